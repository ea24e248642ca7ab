/*
 * Wraps a menu content view in a LinearLayout and runs its slide-in and slide-out animations,
 * loaded from resources. show() makes the content visible and starts the in animation. dismiss()
 * starts the out animation, and when it ends the content is hidden, its animation is cleared, and
 * the registered callback is told the exit has finished.
 */
package com.galvibex.mobile.view;

import a.a.a.c.k;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import com.galvibex.mobile.R;

public class GloudDialogContentView extends LinearLayout {
    private Context mContext;
    private View mContentView;

    private AnimationSet mInMenuAnimationSet;
    private AnimationSet mOutMenuAnimationSet;
    private IGloudDialog mIGloudDialog;

    public GloudDialogContentView(Context context, View contentView) {
        super(context);
        mContentView = contentView;
        mContext = context;
        initAnim();
        addView(mContentView);
        // Content starts hidden, so it appears only through show().
        mContentView.setVisibility(GONE);
    }

    private void initAnim() {
        // The cast requires the animation resource's root to be a set; otherwise it throws
        // ClassCastException.
        mOutMenuAnimationSet = (AnimationSet) AnimationUtils.loadAnimation(mContext, R.anim.welink_cloudgame_menu_more_y_out);
        mOutMenuAnimationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                k.a("onAnimationEnd"+(mIGloudDialog != null));
                if (mContentView.getVisibility() == VISIBLE)
                    mContentView.setVisibility(GONE);
                // Clearing the animation lets the check in dismiss() pass again the next time.
                mContentView.clearAnimation();
                if (mIGloudDialog != null) mIGloudDialog.OutAnimFinish();

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        mInMenuAnimationSet = (AnimationSet) AnimationUtils.loadAnimation(mContext, R.anim.welink_cloudgame_menu_more_y_in);
        mInMenuAnimationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * 显示menu时的动画
     */
    public void show() {
        mContentView.setVisibility(VISIBLE);
        mContentView.startAnimation(mInMenuAnimationSet);
    }

    /**
     * menu退隐时的动画
     */
    public void dismiss() {
        // The out animation starts only while the content has no animation attached, so repeated
        // calls during a running exit do nothing.
        if (mContentView.getAnimation() == null) {
            mContentView.startAnimation(mOutMenuAnimationSet);
        }
    }

    public IGloudDialog getmIGloudDialog() {
        return mIGloudDialog;
    }

    /**
     * 设置menu动画监听函数
     */
    public void setmIGloudDialog(IGloudDialog iGloudDialog) {
        // The callback may be null; the end handler checks for that before calling it.
        this.mIGloudDialog = iGloudDialog;
    }

    /**
     * menu 动画监听函数 接口定义
     */
    public interface IGloudDialog {
        /**
         * menu退隐动画结束时调用
         */
        void OutAnimFinish();
    }


}
