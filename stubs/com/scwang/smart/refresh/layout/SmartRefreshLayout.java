// Stand-in for com.scwang.smart.refresh.layout.SmartRefreshLayout (SmartRefreshLayout 2.x API; the support-library
// build is not served on Maven Central). The pull gesture and spinner are the support library's
// SwipeRefreshLayout, which this layout wraps around its content.
package com.scwang.smart.refresh.layout;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.scwang.smart.refresh.header.DefaultHeader;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private final SwipeRefreshLayout mSwipeLayout;
    private RefreshHeader mRefreshHeader;
    private OnRefreshListener mRefreshListener;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mSwipeLayout = new SwipeRefreshLayout(context);
        mSwipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (mRefreshListener != null) {
                    mRefreshListener.onRefresh(SmartRefreshLayout.this);
                } else {
                    // nobody refreshes: end the gesture at once
                    mSwipeLayout.setRefreshing(false);
                }
            }
        });
    }

    /** Moves the inflated content into the pull-to-refresh layout. */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        int count = getChildCount();
        View content;
        if (count == 1) {
            content = getChildAt(0);
            removeViewAt(0);
        } else {
            FrameLayout holder = new FrameLayout(getContext());
            while (getChildCount() > 0) {
                View child = getChildAt(0);
                ViewGroup.LayoutParams params = child.getLayoutParams();
                removeViewAt(0);
                holder.addView(child, params);
            }
            content = holder;
        }
        mSwipeLayout.addView(content, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        super.addView(mSwipeLayout, -1, new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @NonNull
    @Override
    public ViewGroup getLayout() {
        return this;
    }

    @Override
    public RefreshLayout setRefreshHeader(@NonNull RefreshHeader header) {
        mRefreshHeader = header;
        if (header instanceof DefaultHeader) {
            int background = ((DefaultHeader) header).getReFreshLayoutBackGround();
            if (background != 0) {
                setBackgroundResource(background);
            }
        }
        return this;
    }

    public RefreshHeader getRefreshHeader() {
        return mRefreshHeader;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        mSwipeLayout.setEnabled(enabled);
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        mSwipeLayout.setRefreshing(false);
        return this;
    }

    @Override
    public RefreshLayout finishRefresh(boolean success) {
        return finishRefresh();
    }

    /** Shows the spinner and calls the refresh listener, as a pull would. */
    @Override
    public boolean autoRefresh() {
        if (mSwipeLayout.isRefreshing()) {
            return false;
        }
        mSwipeLayout.setRefreshing(true);
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
        return true;
    }

    @Override
    public boolean isRefreshing() {
        return mSwipeLayout.isRefreshing();
    }
}
