/*
 * show places a non-interactive popup just above the anchor. createAnimImg then adds one heart
 * image at once and posts seven more with growing random delays. Each image gets a random size,
 * start x and rotation, and its own ValueAnimator. The animator moves the image from the bottom of
 * the popup to a random end point over 800 ms while its alpha fades from 1 to 0. Every animator is
 * collected in animatorList so clearAnim, run on dismissal, can drop pending posts, cancel the
 * animators and remove all images.
 */
package com.syroria.app.dialog;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Point;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.syroria.app.R;
import com.syroria.app.ainim.BizierEvaluator;
import com.syroria.app.utils.UiUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 亲密度弹窗，在目标控件上方播放爱心飘散动画
 */
public class IMIntimacyPop {

    private final String TAG = this.getClass().getSimpleName();

    private Activity mActivity;
    private View targetView;

    private PopupWindow mPopupWindow;
    /**
     * 随机产生的图片最小宽高
     */
    private int MIN_IMG_SIZE = UiUtil.dp2Px(10);
    /**
     * 随机产生的图片最大宽高
     */
    private int MAX_IMG_SIZE = UiUtil.dp2Px(16);

    /**
     * Pixel bounds used only for picking random positions and the end height; the popup itself is
     * sized wrap-content.
     */
    private int POP_WIDTH = UiUtil.dp2Px(50);
    private int POP_HEIGHT = UiUtil.dp2Px(55);
    /**
     * 一次产生的图片数量
     */
    private static final int CREATE_NUM = 8;

    private RelativeLayout imgContent;

    /**
     * One Runnable is shared by all delayed posts, so a single removeCallbacks cancels every
     * pending image at once.
     */
    private Runnable addImageRunnable = new Runnable() {
        @Override
        public void run() {
            ImageView imageView = getImageView();
            imgContent.addView(imageView);
        }
    };

    /**
     * Grows by one per image and is emptied only by clearAnim.
     */
    private List<ValueAnimator> animatorList = new ArrayList<>();

    public IMIntimacyPop(Activity mActivity, View targetView) {
        this.mActivity = mActivity;
        this.targetView = targetView;
    }

    public void show() {

        View v = LayoutInflater.from(mActivity).inflate(R.layout.pop_window_im_intimacy, null);

        mPopupWindow = new PopupWindow(v, RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT, true);

        // These override the focusable true given to the constructor, so the popup takes no focus
        // or touches and input reaches the activity underneath.
        mPopupWindow.setFocusable(false);
        mPopupWindow.setTouchable(false);
        mPopupWindow.setOutsideTouchable(false);
        // With clipping disabled the popup may be placed partly outside the screen.
        mPopupWindow.setClippingEnabled(false);

        int[] location = new int[2];
        this.targetView.getLocationOnScreen(location);

        // Example: an anchor whose top is at y=500 with height 60 puts the popup at y=460, at the
        // anchor's left x.
        mPopupWindow.showAtLocation(this.targetView, Gravity.NO_GRAVITY, location[0], location[1] - targetView.getHeight() + 20);

        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                clearAnim();
            }
        });


        // Set only here, so clearAnim needs show to have run first.
        imgContent = v.findViewById(R.id.img_content);

        createAnimImg();

    }

    public void clearAnim() {

        // Prevents images still pending from being added after the clear.
        imgContent.removeCallbacks(addImageRunnable);

        for (int i = 0; i < animatorList.size(); i++) {
            animatorList.get(i).cancel();
        }

        // Views are removed after their animators are cancelled, so no update touches a detached
        // view.
        imgContent.removeAllViews();
        animatorList.clear();
    }

    private void createAnimImg() {
        for (int i = 0; i < CREATE_NUM; i++) {
            // The first image appears at once. Image i is posted after getRandom(80,120)*i ms,
            // e.g. i=3 with 100 gives 300 ms. Each delay is drawn separately, so two images can
            // land at the same time.
            if (i == 0) {
                ImageView imageView = getImageView();
                imgContent.addView(imageView);
            } else {
                imgContent.postDelayed(addImageRunnable, getRandom(80, 120) * i);
            }
        }
    }

    private ImageView getImageView() {

        RelativeLayout.LayoutParams imgLaParams = getImgLaParams();
        final ImageView imageView = new ImageView(mActivity);
        imageView.setLayoutParams(imgLaParams);

        // Tilts each heart by -30 to 30 degrees.
        imageView.setRotation(getRandom(-30, 30));

        imageView.setImageResource(R.mipmap.icon_love_intimacy);
        // Positions are margins from the container's bottom-left. The image ends with its top edge
        // POP_HEIGHT above the bottom.
        Point startPoint = new Point(imgLaParams.leftMargin, 0);
        Point centerPoint = new Point(getCenterX(), getCenterY());
        Point endPoint = new Point(getEndX(), POP_HEIGHT - imgLaParams.height);
        // BizierEvaluator, given the random centerPoint, supplies the Point for each frame between
        // startPoint and endPoint.
        ValueAnimator animator = ValueAnimator.ofObject(new BizierEvaluator(centerPoint), startPoint, endPoint);
        animator.setDuration(800);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Point point = (Point) animation.getAnimatedValue();
                // bottomMargin works as the y offset because the params carry ALIGN_PARENT_BOTTOM,
                // so a larger y lifts the image.
                ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) imageView.getLayoutParams();
                margin.leftMargin = point.x;
                margin.bottomMargin = point.y;
                imageView.setLayoutParams(margin);
                float fraction = animation.getAnimatedFraction();
                // Alpha follows the animated fraction, e.g. 0.25 gives alpha 0.75.
                imageView.setAlpha(1f - fraction);
            }
        });
        animator.start();
        // Finished images stay in imgContent, invisible, until clearAnim removes them.
        animatorList.add(animator);
        return imageView;
    }

    private int getEndX() {
        // Keeps the end point off the outer fifths, e.g. a width of 100 px gives 20 to 80.
        return getRandom(POP_WIDTH / 5, POP_WIDTH - POP_WIDTH / 5);
    }

    private int getCenterY() {
        return getRandom((POP_HEIGHT / 2), POP_HEIGHT / 2 + 25);
    }

    private int getCenterX() {
        return getRandom((POP_WIDTH / 2) - 20, POP_WIDTH / 2 + 20);
    }

    private RelativeLayout.LayoutParams getImgLaParams() {
        int size = getRandom(MIN_IMG_SIZE, MAX_IMG_SIZE);
        // Keeps the whole image inside POP_WIDTH, since the left margin is at most the width minus
        // the size.
        int x = getRandom(0, POP_WIDTH - size);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size, size);
        params.leftMargin = x;
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        return params;
    }

    private int getRandom(int min, int max) {
        // Both ends are inclusive: for (80,120), random*41 truncates to 0..40, giving 80..120. The
        // int cast truncates toward zero, so for (-30,30) values just below zero become 0 and 0 is
        // drawn slightly more often.
        return (int) (min + Math.random() * (max - min + 1));
    }

    public void dismiss() {
        // Makes dismiss a no-op before show.
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
    }

}
