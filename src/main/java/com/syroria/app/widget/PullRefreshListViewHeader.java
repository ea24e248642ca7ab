package com.syroria.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syroria.app.R;
import com.syroria.app.utils.UiUtil;

/**
 * Pull-to-refresh header of PullRefreshListView4MVP. Its visible height follows the finger
 * (setVisiableHeight); the content (R.id.xlistview_header_content) holds the arrow, the spinner,
 * the hint and the last refresh time (R.id.xlistview_header_time).
 * States: 0 pull to refresh, 1 release to refresh, 2 refreshing, 3 refresh finished.
 */
public class PullRefreshListViewHeader extends LinearLayout {
    public static final int STATE_NORMAL = 0;
    public static final int STATE_READY = 1;
    public static final int STATE_REFRESHING = 2;
    public static final int STATE_FINISH = 3;

    private static final int ROTATE_ANIM_DURATION = 180;

    private LinearLayout mContainer;
    private ImageView mArrowImageView;
    private ProgressBar mProgressBar;
    private TextView mHintTextView;
    private int mState = STATE_NORMAL;
    private Animation mRotateUpAnim;
    private Animation mRotateDownAnim;

    public PullRefreshListViewHeader(Context context) {
        super(context);
        initView(context);
    }

    public PullRefreshListViewHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        // The header starts with no height; the list stretches it while pulling.
        mContainer = new LinearLayout(context);
        mContainer.setGravity(Gravity.BOTTOM);
        addView(mContainer, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        setGravity(Gravity.BOTTOM);

        RelativeLayout content = new RelativeLayout(context);
        content.setId(R.id.xlistview_header_content);
        mContainer.addView(content, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, UiUtil.dp2Px(60)));

        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        texts.setGravity(Gravity.CENTER);
        mHintTextView = new TextView(context);
        mHintTextView.setText(R.string.pull_refresh_header_hint_normal);
        mHintTextView.setTextSize(13);
        texts.addView(mHintTextView);
        TextView timeView = new TextView(context);
        timeView.setId(R.id.xlistview_header_time);
        timeView.setTextSize(11);
        texts.addView(timeView);
        RelativeLayout.LayoutParams textsParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textsParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        texts.setId(View.generateViewId());
        content.addView(texts, textsParams);

        mArrowImageView = new ImageView(context);
        RelativeLayout.LayoutParams arrowParams = new RelativeLayout.LayoutParams(UiUtil.dp2Px(24), UiUtil.dp2Px(24));
        arrowParams.addRule(RelativeLayout.LEFT_OF, texts.getId());
        arrowParams.addRule(RelativeLayout.CENTER_VERTICAL);
        arrowParams.rightMargin = UiUtil.dp2Px(12);
        content.addView(mArrowImageView, arrowParams);

        mProgressBar = new ProgressBar(context);
        mProgressBar.setVisibility(View.INVISIBLE);
        RelativeLayout.LayoutParams progressParams = new RelativeLayout.LayoutParams(UiUtil.dp2Px(24), UiUtil.dp2Px(24));
        progressParams.addRule(RelativeLayout.LEFT_OF, texts.getId());
        progressParams.addRule(RelativeLayout.CENTER_VERTICAL);
        progressParams.rightMargin = UiUtil.dp2Px(12);
        content.addView(mProgressBar, progressParams);

        mRotateUpAnim = new RotateAnimation(0.0f, -180.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        mRotateUpAnim.setDuration(ROTATE_ANIM_DURATION);
        mRotateUpAnim.setFillAfter(true);
        mRotateDownAnim = new RotateAnimation(-180.0f, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        mRotateDownAnim.setDuration(ROTATE_ANIM_DURATION);
        mRotateDownAnim.setFillAfter(true);
    }

    /**
     * style is a drawable resource for the arrow.
     */
    public void setArrowImgStyle(int style) {
        mArrowImageView.setImageResource(style);
    }

    /**
     * style is a drawable resource for the refreshing spinner.
     */
    public void setProgressStyle(int style) {
        mProgressBar.setIndeterminateDrawable(getResources().getDrawable(style));
    }

    public void setState(int state) {
        if (state == mState) {
            return;
        }
        if (state == STATE_REFRESHING) {
            mArrowImageView.clearAnimation();
            mArrowImageView.setVisibility(View.INVISIBLE);
            mProgressBar.setVisibility(View.VISIBLE);
        } else {
            mArrowImageView.setVisibility(state == STATE_FINISH ? View.INVISIBLE : View.VISIBLE);
            mProgressBar.setVisibility(View.INVISIBLE);
        }
        switch (state) {
            case STATE_NORMAL:
                if (mState == STATE_READY) {
                    mArrowImageView.startAnimation(mRotateDownAnim);
                } else {
                    mArrowImageView.clearAnimation();
                }
                mHintTextView.setText(R.string.pull_refresh_header_hint_normal);
                break;
            case STATE_READY:
                mArrowImageView.clearAnimation();
                mArrowImageView.startAnimation(mRotateUpAnim);
                mHintTextView.setText(R.string.pull_refresh_header_hint_ready);
                break;
            case STATE_REFRESHING:
                mHintTextView.setText(R.string.pull_refresh_header_hint_loading);
                break;
            case STATE_FINISH:
                mArrowImageView.clearAnimation();
                mHintTextView.setText(R.string.pull_refresh_header_hint_finish);
                break;
            default:
                break;
        }
        mState = state;
    }

    public void setVisiableHeight(int height) {
        if (height < 0) {
            height = 0;
        }
        LayoutParams lp = (LayoutParams) mContainer.getLayoutParams();
        lp.height = height;
        mContainer.setLayoutParams(lp);
    }

    public int getVisiableHeight() {
        return mContainer.getLayoutParams().height;
    }

    /**
     * The height the header is pulled open to now; above 0 while a pull refresh shows.
     */
    public int getRefreshHeight() {
        return getVisiableHeight();
    }
}
