/*
 * A view group that only inflates the custom_view_comment_default_bg layout through the base
 * class's getLayoutID hook; init and setData are empty, so it keeps no state and ignores any data
 * given to it.
 */
package com.syroria.app.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.syroria.app.R;

public class CommentDefaultBGView extends BaseCustomViewGroup {

    public CommentDefaultBGView(Context context) {
        super(context);
    }

    public CommentDefaultBGView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommentDefaultBGView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.custom_view_comment_default_bg;
    }

    @Override
    protected void init() {

    }

    @Override
    public void setData(Object data) {

    }

}
