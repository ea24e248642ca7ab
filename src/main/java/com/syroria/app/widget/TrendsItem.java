/*
 * A custom view group that only names its layout resource for the base class; init and setData are
 * empty, so any data passed in is ignored.
 */
package com.syroria.app.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.syroria.app.R;

public class TrendsItem extends BaseCustomViewGroup {
    public TrendsItem(Context context) {
        super(context);
    }

    public TrendsItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TrendsItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.custom_view_trends_item;
    }

    @Override
    protected void init() {

    }

    /**
     * The raw base type makes the data arrive as Object.
     */
    @Override
    public void setData(Object data) {

    }
}
