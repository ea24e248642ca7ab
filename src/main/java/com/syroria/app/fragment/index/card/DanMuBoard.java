/*
 * Placeholder board view: it only inflates custom_view_danmu_board. init and setData are empty, so
 * any object passed to setData has no effect. It extends BaseCustomViewGroup without a type
 * argument.
 */
package com.syroria.app.fragment.index.card;

import android.content.Context;
import android.util.AttributeSet;

import com.syroria.app.R;
import com.syroria.app.widget.BaseCustomViewGroup;

public class DanMuBoard extends BaseCustomViewGroup {
    public DanMuBoard(Context context) {
        super(context);
    }

    public DanMuBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DanMuBoard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.custom_view_danmu_board;
    }

    @Override
    protected void init() {
    }

    @Override
    public void setData(Object object) {

    }
}
