package com.syroria.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.syroria.app.R;
import com.syroria.app.utils.UiUtil;

/**
 * Load-more footer of PullRefreshListView4MVP. Pulling up past the end raises its bottom margin
 * (setBottomMargin). States: 0 normal, 1 release to load, 2 loading, 3 no more data.
 */
public class PullRefreshListViewFooter extends LinearLayout {
    public static final int STATE_NORMAL = 0;
    public static final int STATE_READY = 1;
    public static final int STATE_LOADING = 2;
    public static final int STATE_NO_MORE = 3;

    private LinearLayout mContentView;
    private ProgressBar mProgressBar;
    private TextView mHintView;

    public PullRefreshListViewFooter(Context context) {
        super(context);
        initView(context);
    }

    public PullRefreshListViewFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        mContentView = new LinearLayout(context);
        mContentView.setOrientation(HORIZONTAL);
        mContentView.setGravity(Gravity.CENTER);
        int padding = UiUtil.dp2Px(10);
        mContentView.setPadding(0, padding, 0, padding);
        mProgressBar = new ProgressBar(context);
        mProgressBar.setVisibility(View.GONE);
        LayoutParams progressParams = new LayoutParams(UiUtil.dp2Px(20), UiUtil.dp2Px(20));
        progressParams.rightMargin = UiUtil.dp2Px(8);
        mContentView.addView(mProgressBar, progressParams);
        mHintView = new TextView(context);
        mHintView.setTextSize(13);
        mHintView.setText(R.string.pull_refresh_footer_hint_normal);
        mContentView.addView(mHintView);
        addView(mContentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * style is a drawable resource for the loading spinner.
     */
    public void setProgressStyle(int style) {
        mProgressBar.setIndeterminateDrawable(getResources().getDrawable(style));
    }

    public void setState(int state) {
        mHintView.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(state == STATE_LOADING ? View.VISIBLE : View.GONE);
        switch (state) {
            case STATE_READY:
                mHintView.setText(R.string.pull_refresh_footer_hint_ready);
                break;
            case STATE_LOADING:
                mHintView.setText(R.string.pull_refresh_footer_hint_loading);
                break;
            case STATE_NO_MORE:
                mHintView.setText(R.string.pull_refresh_footer_hint_no_more);
                break;
            default:
                mHintView.setText(R.string.pull_refresh_footer_hint_normal);
                break;
        }
    }

    /**
     * Shows text in place of the hint, for a list that has no more pages.
     */
    public void setNoMoreShow(String text) {
        mProgressBar.setVisibility(View.GONE);
        mHintView.setVisibility(View.VISIBLE);
        mHintView.setText(text);
    }

    public void setBottomMargin(int height) {
        if (height < 0) {
            return;
        }
        LayoutParams lp = (LayoutParams) mContentView.getLayoutParams();
        lp.bottomMargin = height;
        mContentView.setLayoutParams(lp);
    }

    public int getBottomMargin() {
        return ((LayoutParams) mContentView.getLayoutParams()).bottomMargin;
    }

    /**
     * The least height of the footer's content, in pixels.
     */
    public void setBaseHeight(int height) {
        mContentView.setMinimumHeight(height);
    }

    public void hide() {
        LayoutParams lp = (LayoutParams) mContentView.getLayoutParams();
        lp.height = 0;
        mContentView.setLayoutParams(lp);
    }

    public void show() {
        LayoutParams lp = (LayoutParams) mContentView.getLayoutParams();
        lp.height = LayoutParams.WRAP_CONTENT;
        mContentView.setLayoutParams(lp);
    }
}
