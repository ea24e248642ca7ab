/*
 * Plays a two-stage heart animation. playAnim flies loveIv along a quadratic Bezier curve from the
 * right edge of the screen, halfway down, to a target position while its size follows the
 * animation fraction. textAnim then grows the add icon from 0 to 13dp and hides it. The stages
 * chain through the first animator's update listener once its fraction passes 0.98. Both animators
 * are kept in fields so that a new call cancels the running one instead of letting two of them
 * drive the same view.
 */
package com.syroria.app.widget;

import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.ainim.EvaluateAnim;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.UiUtil;

public class FindFriendLoveAnimView extends BaseCustomViewGroup {


    public FindFriendLoveAnimView(Context context) {
        super(context);
    }

    @Override
    public void setData(Object data) {

    }

    public FindFriendLoveAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FindFriendLoveAnimView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @BindView(R.id.love_iv)
    ImageView loveIv;
    @BindView(R.id.find_friend_add_iv)
    ImageView addIv;
    @BindView(R.id.add_tv_rl)
    RelativeLayout addTvRl;

    /**
     * Null until the first run; each is replaced on every call after the old one is cancelled.
     */
    private ValueAnimator animator, textAnim;


    @Override
    protected int getLayoutID() {
        return R.layout.custom_view_find_friend_love_anim;
    }

    @Override
    protected void init() {
    }

    /**
     * True on API level 21 and above.
     */
    public boolean isMore21Version() {
        Boolean isNewVersion = false;
        if (Build.VERSION.SDK_INT >= 21) {
            isNewVersion = true;
        }
        return isNewVersion;
    }

    /**
     * location must hold at least two ints, x then y. The heart's top-left is placed through
     * layout margins, so these values are used directly as margins in the parent.
     */
    public void playAnim(int[] location) {
        if (animator != null) {
            animator.cancel();
        }

        int[] startLocation = new int[]{UiUtil.getDeviceWidth(), UiUtil.getDeviceHeight() / 2};

        Log.i(TAG, "start x:" + startLocation[0] + "---y:" + startLocation[1] + " end x" + location[0] + " end Y:" + location[1]);
        Point startPoint = new Point(startLocation[0], startLocation[1]);
        // The end point shifts location by half of 30dp on each axis. At a density of 3, 30dp is
        // 90px, so location (100, 300) ends at (145, 345).
        Point endPoint = new Point(location[0] + UiUtil.dp2Px(30) /2 , location[1]+ UiUtil.dp2Px(30) /2);
        // The control point sits at mid-width and halfway between the start and end heights. On a
        // 1080x1920 screen, start is (1080, 960), and with that end point the control is (540,
        // (960+345)/2) = (540, 652) after integer division.
        Point controllPoint = new Point(UiUtil.getDeviceWidth() / 2, (startPoint.y + endPoint.y) / 2);

        animator = ValueAnimator.ofObject(new BizierEvaluator2(controllPoint), startPoint, endPoint);
        // The flight lasts one second.
        animator.setDuration(1000);
        loveIv.setVisibility(VISIBLE);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Point point = (Point) animation.getAnimatedValue();
                // The cast requires loveIv's parent to give it MarginLayoutParams; otherwise every
                // update throws ClassCastException.
                ViewGroup.MarginLayoutParams parmas = (ViewGroup.MarginLayoutParams) loveIv.getLayoutParams();
                parmas.leftMargin = point.x;
                parmas.topMargin = point.y;
                // Width and height are set to the same value on each frame, taken from
                // EvaluateAnim.getValue with the current fraction, 100dp and 0dp.
                Integer imgSize = EvaluateAnim.getValue(animation.getAnimatedFraction(), UiUtil.dp2Px(100), UiUtil.dp2Px(0));
                parmas.height = imgSize;
                parmas.width = imgSize;
                loveIv.setLayoutParams(parmas);
                LogUtil.i(TAG, "animation:" + animation.getAnimatedFraction());
                // Frames need not land exactly on 1.0, so the end is detected past 0.98. More than
                // one frame can pass this test; textAnim() then cancels and restarts its animation
                // rather than stacking a second one.
                if (animation.getAnimatedFraction() > 0.98) {
                    // The heart is reset to 100dp at the parent's origin with full alpha before it
                    // is hidden, so the next run starts from a known state.
                    parmas.height = UiUtil.dp2Px(100);
                    parmas.width = UiUtil.dp2Px(100);
                    parmas.topMargin = 0;
                    parmas.leftMargin = 0;
                    loveIv.setVisibility(GONE);
                    loveIv.setAlpha(1);

                    textAnim();

                }

            }
        });
        animator.start();


    }

    private void textAnim() {
        if (textAnim != null) {
            textAnim.cancel();
        }
        addIv.setVisibility(VISIBLE);
        // Grows addIv from 0 to 13dp over 700ms, setting equal width and height on each frame.
        textAnim = ValueAnimator.ofInt(0, UiUtil.dp2Px(13));
        textAnim.setDuration(700);
        textAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ViewGroup.LayoutParams parmas = addIv.getLayoutParams();
                int imgSize = (int) animation.getAnimatedValue();
                parmas.height = imgSize;
                parmas.width = imgSize;
                addIv.setLayoutParams(parmas);


                // The icon is hidden right at the end, so it is visible only while it grows.
                if (animation.getAnimatedFraction() > 0.98) {
                    addIv.setVisibility(GONE);
                }
            }
        });
        textAnim.start();
    }

    private int getStatusBarHeight() {
        int result = 0;
        // Looks up the platform's status_bar_height dimension by name. If none exists, the id is 0
        // and the method returns 0.
        int resourceId = mContext.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = mContext.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    // Moves a point along a quadratic Bezier curve through the control point.
    public class BizierEvaluator2 implements TypeEvaluator<Point> {
        /**
         * Fixed for the evaluator's lifetime; start and end come from the animator on each call.
         */
        private Point controllPoint;

        public BizierEvaluator2(Point controllPoint) {
            this.controllPoint = controllPoint;
        }


        @Override
        public Point evaluate(float fraction, Point startValue, Point endValue) {
            float leftFraction = 1 - fraction;
            // A new Point is built on each call, so values the animator handed out earlier are
            // never changed.
            Point point = new Point();
            // Quadratic Bezier (1-t)^2*start + 2t(1-t)*control + t^2*end, truncated toward zero by
            // the int cast. With start (1080, 960), control (540, 652), end (145, 345) and t =
            // 0.5, x = 270 + 270 + 36.25 = 576.25, giving 576, and y = 240 + 326 + 86.25 = 652.25,
            // giving 652.
            point.x = (int) (leftFraction * leftFraction * startValue.x + 2 * fraction * leftFraction * controllPoint.x + fraction * fraction * endValue.x);
            point.y = (int) (leftFraction * leftFraction * (startValue.y) + 2 * fraction * leftFraction * (controllPoint.y) + fraction * fraction * (endValue.y));
            return point;
        }
    }

}
