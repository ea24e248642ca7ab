/*
 * A custom view group whose layout id is R.layout.custom_empty_data. It exposes its four bound
 * child views through getters so callers can set the icon, text and action themselves. Both init
 * and setData do nothing, so the view shows only what the layout and its callers give it.
 */
package com.syroria.app.activity.voiceRoom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.widget.BaseCustomViewGroup;

public class EmptyDataView extends BaseCustomViewGroup {
    @BindView(R.id.no_data_ll)
    View llView;

    @BindView(R.id.no_date_des_iv)
    ImageView descIv;
    @BindView(R.id.no_date_des_tv)
    TextView desTv;
    @BindView(R.id.no_data_oper_tv)
    TextView operTv;

    public EmptyDataView(Context context) {
        super(context);
    }

    public EmptyDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmptyDataView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init() {

    }

    /**
     * These getters return the bound views directly; after the binding is unbound they return
     * null.
     */
    public ImageView getDescIv() {
        return descIv;
    }

    public TextView getDesTv() {
        return desTv;
    }

    public TextView getOperTv() {
        return operTv;
    }
    public View getLlView() {
        return llView;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.custom_empty_data;
    }

    /**
     * Ignores its argument; content is set through the getters instead.
     */
    @Override
    public void setData(Object data) {

    }
}
