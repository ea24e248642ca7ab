// Stand-in for com.scwang.smart.refresh.header.DefaultHeader (a refresh header for SmartRefreshLayout; not served
// on Maven Central). It keeps the background that SmartRefreshLayout shows behind the pulled content.
package com.scwang.smart.refresh.header;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.scwang.smart.refresh.layout.api.RefreshHeader;

public class DefaultHeader extends FrameLayout implements RefreshHeader {

    @DrawableRes
    private int mRefreshLayoutBackground = 0;

    public DefaultHeader(Context context) {
        this(context, null);
    }

    public DefaultHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The drawable shown behind the content of the refresh layout this header is set on. */
    public void setReFreshLayoutBackGround(@DrawableRes int drawableId) {
        mRefreshLayoutBackground = drawableId;
    }

    public int getReFreshLayoutBackGround() {
        return mRefreshLayoutBackground;
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }
}
