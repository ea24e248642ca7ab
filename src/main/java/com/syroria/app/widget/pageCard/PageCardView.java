/*
 * Shows a two-card swipe stack. The top card follows the finger and, once dragged far enough
 * sideways, flies off screen and is reused as the bottom card with fresh content from the adapter.
 * setPageView builds the stack, and setTouch attaches the drag handler to whichever card is on
 * top. On each move, moveView, rotaView and moveNextCard update the card's position, its tilt and
 * the under card's scale. On release, backView springs the card back or removeCard throws it out,
 * and rightNextCard and leftNextCard do the same throw without touch. The shared moving and
 * backing flags block a new gesture or throw while an animation runs, and listener callbacks
 * report each stage.
 */
package com.syroria.app.widget.pageCard;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;

import com.syroria.app.ainim.EvaluateAnim;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.UiUtil;
import com.syroria.app.widget.pageTouch.PageTouchBaseAdapter;

public class PageCardView extends FrameLayout {

    private static final String TAG = "PageCardView";

    //当前选中卡片的位置
    private int selectedPosition = 0;
    //显示的位置
    private int currentIndex = 1;
    private int i = 0;

    /**
     * Only two card views exist and they are reused in turn, so the adapter is asked for a new
     * index each time one leaves.
     */
    private static final int MAX_PAGE = 2;

    //初始位置
    private int show_center_ori_x;
    /**
     * Resting top-left position of every card, computed in childLayout; cards are reset to it when
     * they spring back or are recycled.
     */
    private int show_center_ori_y;

    //孩子 宽高
    private int show_width;
    private int show_height;

    // 底层卡片缩放
    private static final float UNDER_CARD_PERCENT = 0.85f;

    //最大角度
    private static final float MAX_ROTATE =  6f;

    //四周的padding
    private static final int LEFT_PADDING = UiUtil.dp2Px(15);
    private static final int RIGHT_PADDING = UiUtil.dp2Px(15);
    private static final int BOTTOM_PADDING = UiUtil.dp2Px(15);
    private static final int TOP_PADDING = UiUtil.dp2Px(49);


    //判定为滑动的最小偏移量
    public static final int OFFSET_SHIELD = 20;

    /**
     * Horizontal drag in pixels that counts as 100 percent: releasing past it removes the card,
     * and it also scales the slide percent, rotation and under-card growth. On a 1080 px wide
     * screen it is 270.
     */
    private int offsetControl =  UiUtil.getDeviceWidth() / 4;

    private PageTouchBaseAdapter adapter;
    //是否开始控制改变中心孩子
    private boolean control_start = false ;

    //按下位置
    private int downX;
    /**
     * Raw screen coordinates of ACTION_DOWN, shared by all touch listeners because only the top
     * card has one at a time.
     */
    private int downY;

    private onPageSlideListener listener;

    public enum Move{
        LEFT , RIGHT
    }

    //是否在运动状态
    private boolean moving = false;

    /**
     * True while the spring-back animation runs; together with moving it makes touch input and the
     * next-card methods return early.
     */
    private boolean backing = false;

    public enum Slide {
        LEFT,RIGHT
    }

    /**
     * onSlide fires during a drag with the horizontal percent, which can exceed 1. onSlideBack
     * fires when a spring-back starts. onCardRemove gets the position of the leaving card.
     * onSlideCard gets the new top card and its position, with a null status for the first card.
     */
    public interface onPageSlideListener{
        void onSlide(Slide status,float percent,View view);
        void onSlideBack(View view);
        void onCardRemove(Slide status,int position,View view,Mode mode);
        void onSlideCard(Slide status,int position,View cardView);
    }

    /**
     * Tells onCardRemove whether the card left by a drag or by rightNextCard or leftNextCard.
     */
    public enum Mode {
        TOUCH, METHOD
    }


    public PageCardView(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public PageCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public PageCardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        LogUtil.i(TAG," w:"+w+" h:"+h);
    }

    /**
     * Sizes the cards from getWidth and getHeight through childLayout, so it needs this view to
     * have been laid out first.
     */
    public void setPageView(PageTouchBaseAdapter adapter) {
        //先移除，再设置
        this.adapter = adapter;
        removeAllViews();
        // Adapter positions 0 and 1 are filled below, so the first recycled card asks for index 2
        // after the increment.
        currentIndex = 1;
        selectedPosition = 0;
        initView();
    }

    /**
     * Each new view is inserted at child index 0, so adapter position 0 ends on top at index 1 and
     * position 1 sits under it, scaled to UNDER_CARD_PERCENT.
     */
    private void initView() {
        for (int i = 0; i < MAX_PAGE; i++) {
            //保证copyView 数量只有需要的那几个
            final View view = adapter.getView(i, null);
            LogUtil.i(TAG, "view:" + view);
            addView(view, 0);
            childLayout(view, i);
            if (i == 0) {
                setTouch((PageCardChildView) view);
                //首张卡片回调
                if (listener != null) {
                    listener.onSlideCard(null,selectedPosition, view);
                }
            }
        }
    }


    /**
     * Only the top card gets a listener; removeTouch clears it before the card moves to the
     * bottom.
     */
    private void setTouch(final PageCardChildView view) {
        view.setPageTouchListener(new PageCardChildView.PageTouchListener() {
            @Override
            public void onTouch(MotionEvent event) {
                // Events that arrive during a throw or spring-back are dropped, DOWN included, so
                // a gesture that starts mid-animation keeps the earlier down point.
                if (backing || moving) {
                    return;
                }
                int x ;
                int y ;
                float distanceX;
                float distanceY;
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = (int) event.getRawX();
                        downY = (int) event.getRawY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        x = (int) event.getRawX();
                        y = (int) event.getRawY();
                        distanceX = Math.abs(x - downX);
                        distanceY = Math.abs(y - downY);
                        // Movement under OFFSET_SHIELD px on both axes is ignored until the drag
                        // starts. After that, control_start lets every move through, even if the
                        // finger returns near the start.
                        if (distanceX < OFFSET_SHIELD && distanceY < OFFSET_SHIELD && !control_start) {
                            //偏移过小，不处理
                        } else {
                            control_start = true;
                            moveView(x - downX, y - downY, view);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        control_start = false;
                        x = (int) event.getRawX();
                        y = (int) event.getRawY();
                        int horizontal = x - downX;
                        distanceX = Math.abs(x - downX);
                        distanceY = Math.abs(y - downY);
                        if (distanceX < OFFSET_SHIELD && distanceY < OFFSET_SHIELD) {
                            //点击事件
                        } else {
                            // Only the horizontal distance decides. With offsetControl at 270, a
                            // release at 200 px springs back and a release at -300 px sends the
                            // card off to the left.
                            if (Math.abs(horizontal) * 1.0f / (offsetControl * 1.0f) < 1) {
                                backView(view);
                            } else {
                                //移动卡片
                                removeCard(view, horizontal,Mode.TOUCH);
                            }
                        }
                        break;
                }
            }
        });
    }


    /**
     * Throws the top card off screen horizontally in 200 ms, then recycles it as the bottom card
     * and promotes the other card. moving stays true until the last frame, so no second throw can
     * start.
     */
    private void removeCard(final PageCardChildView view, int horizontal, final Mode touch) {
        if (moving) {
            return;
        }
        moving = true;
        view.setMoving(true);
        float xx = view.getX();
        final float start = xx;
        final Slide slide;
        final float stop;
        // The direction comes from the sign of the drag, and the end x is plus or minus the device
        // width, which is off screen on that side.
        if (horizontal > 0) {
            slide = Slide.RIGHT;
            stop = UiUtil.getDeviceWidth() * 1.0f;
        } else {
            slide = Slide.LEFT;
            stop = -UiUtil.getDeviceWidth() * 1.0f;
        }
        ValueAnimator animator1 = ValueAnimator.ofFloat(start, stop);
        animator1.setDuration(200);
        animator1.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                view.setX(value);
                // Recycling runs in the update callback on the frame whose fraction reaches 1,
                // which is the animator's final frame.
                if (animation.getAnimatedFraction() == 1) {
                    removeTouch(view, slide,selectedPosition,touch);
                    // Removing the card and re-adding it at index 0 puts it under the other card,
                    // which becomes index 1 and so the top.
                    removeView(view);
                    addView(view, 0);
                    currentIndex++;
                    // The recycled view is handed back to the adapter to be filled with the next
                    // position's content.
                    adapter.getView(currentIndex, view);
                    View child = getChildAt(getRealPosition(0));
                    setTouch((PageCardChildView) child);
                    // The increment comes after onCardRemove received the old value, so the two
                    // callbacks report consecutive positions.
                    selectedPosition ++ ;
                    if (listener != null) {
                        listener.onSlideCard(slide,selectedPosition, child);
                    }
                    moving = false;
                    view.setMoving(false);
                }
            }
        });
        animator1.start();
    }


    /**
     * Detaches touch and resets position, rotation and scale so the card rests under the new top
     * card as in childLayout. It then reports the removal with the position the card held.
     */
    private void removeTouch(final PageCardChildView view, final Slide slide, final int position, Mode mode) {
        view.setPageTouchListener(null);
        view.setX(show_center_ori_x);
        view.setY(show_center_ori_y);
        view.setScaleX(UNDER_CARD_PERCENT);
        view.setScaleY(UNDER_CARD_PERCENT);
        view.setRotation(0);
        if (listener != null) {
            listener.onCardRemove(slide, position, view,mode);
        }
    }


    /**
     * Springs the top card back to its origin in 500 ms with overshoot, and shrinks the under card
     * back from whatever scale the drag gave it.
     */
    private void backView(final PageCardChildView view) {
        if(backing){
            return;
        }
        backing = true;
        float oldx = view.getX();
        final float oldy = view.getY();
        final ValueAnimator animator = ValueAnimator.ofInt((int) oldx, show_center_ori_x);
        animator.setDuration(500);
        animator.setInterpolator(new OvershootInterpolator());
        // getRealPosition(1) is the under card.
        final View child = getChildAt(getRealPosition(1));
        final float childStartScale = child.getScaleX();
        final float rotation = view.getRotation();
        LogUtil.i(TAG, "rotation:" + rotation);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                final float percent = animation.getAnimatedFraction();
                int value = (int) animation.getAnimatedValue();
                int yy = EvaluateAnim.getValue(percent, (int) oldy, show_center_ori_y);
                view.setX(value);
                view.setY(yy);
                // Rotation is kept between 0 and 360. A right tilt such as 3 degrees returns to 0
                // and a left tilt such as 357 returns to 360, so the card turns back the short
                // way.
                float rotate = (rotation < 180) ? EvaluateAnim.getFloatValue(percent, rotation, 0) : EvaluateAnim.getFloatValue(percent, rotation, 360);
                LogUtil.i(TAG, "rotate:" + rotate);
                view.setRotation(rotate);
                float scale = EvaluateAnim.getFloatValue(percent, childStartScale, UNDER_CARD_PERCENT);
                child.setScaleY(scale);
                child.setScaleX(scale);
                if (percent == 1) {
                    backing = false;
                }
            }
        });
        animator.start();
        // Fired right after start, not when the animation ends; backing stays true until the final
        // frame.
        if(listener!=null){
            listener.onSlideBack(view);
        }
    }


    /**
     * Places the card at the origin plus the drag offset, reports the horizontal percent, tilts
     * the card, and grows the under card by whichever axis moved more.
     */
    private void moveView(int x, int y, View view) {
        view.setX(show_center_ori_x + x);
        view.setY(show_center_ori_y + y);
        // Not clamped: a 540 px drag with offsetControl at 270 reports 2.0.
        final float screenXpercent = Math.abs(x * 1.0f) / (offsetControl * 1.0f);
        LogUtil.i(TAG, "x:" + x + "y: " + y + "percent:" + screenXpercent);
        if (x < 0) {
            if (listener != null) {
                listener.onSlide(Slide.LEFT, screenXpercent, view);
            }
        } else {
            if (listener != null) {
                listener.onSlide(Slide.RIGHT, screenXpercent, view);
            }
        }
        rotaView(x, y, view);
        //控制卡片下一个,取大
        if (Math.abs(x) > Math.abs(y)) {
            // Vertical drags grow the under card too, using the same offsetControl divisor.
            moveNextCard(screenXpercent);
        } else {
            float screenYpernect = Math.abs(y * 1.0f) / (offsetControl * 1.0f);
            moveNextCard(screenYpernect);
        }
    }


    //中心卡片旋转
    private void rotaView(int x, int y, View view) {
        // Offsets under 5 px count as none, so a near-vertical drag shows no tilt. Tilt grows
        // linearly up to MAX_ROTATE degrees at offsetControl and stays there.
        if (Math.abs(x) < 5) {
            x = 0;
        }
        float screenXpercent = Math.abs(x * 1.0f) / (offsetControl * 1.0f);
        if (screenXpercent > 1) {
            screenXpercent = 1f;
        }
        if (x > 0) {
            //右移
            view.setRotation(screenXpercent * MAX_ROTATE);
        } else {
            // A left tilt is stored as 360 minus the angle: -135 px with offsetControl at 270
            // gives 357. An x of 0 also lands here as 360, which is the same as upright.
            view.setRotation(360 - screenXpercent * MAX_ROTATE);
        }
    }

    /**
     * Enlarges the bottom child's layout size by 10 percent, truncated to whole pixels; the stored
     * card sizes are left unchanged.
     */
    public void test() {
        final View child = getChildAt(0);
        LogUtil.i(TAG,"宽高:"+child.getWidth()+","+child.getHeight());
        //放大1.1倍
        ViewGroup.LayoutParams params = child.getLayoutParams();
        params.width = (int) (child.getWidth() * 1.1f);
        params.height = (int)(child.getHeight() * 1.1f);
        child.setLayoutParams(params);
    }

    /**
     * Scales the under card linearly from UNDER_CARD_PERCENT at 0 to full size at 1, so 0.5 gives
     * 0.85 + 0.15 * 0.5 = 0.925; above 1 it stays at 1.
     */
    private void moveNextCard(float screenXpercent) {
        final View child = getChildAt(getRealPosition(1));
        float scale = UNDER_CARD_PERCENT;
        if (screenXpercent <= 1) {
            scale += (1.0f-UNDER_CARD_PERCENT) * screenXpercent;
        } else {
            scale = 1.0f;
        }
        child.setScaleX(scale);
        child.setScaleY(scale);
    }

    /**
     * Throws the top card to the right without touch, driving moveView from 0 to this view's width
     * in 300 ms so drag callbacks fire as they would for a finger. It then recycles the card the
     * same way removeCard does, with Mode.METHOD.
     */
    public void rightNextCard() {
        if (moving || backing) {
            return;
        }
        moving = true;
        ValueAnimator animator = ValueAnimator.ofInt(0, getWidth());
        animator.setDuration(300);
        final PageCardChildView view = (PageCardChildView) getChildAt(getRealPosition(0));
        view.setMoving(true);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                // The offset is relative to the origin, so the card ends one view width to the
                // right of where it rests.
                moveView(value, 0, view);
                if (animation.getAnimatedFraction() == 1) {
                    moving = false;
                    //去除监听
                    removeTouch(view, Slide.RIGHT,selectedPosition,Mode.METHOD);
                    //放到最底层复用
                    removeView(view);
                    addView(view, 0);
                    currentIndex++;
                    adapter.getView(currentIndex, view);
                    View child = getChildAt(getRealPosition(0));
                    setTouch((PageCardChildView) child);
                    selectedPosition ++ ;
                    if (listener != null) {
                        listener.onSlideCard(Slide.RIGHT,selectedPosition, child);
                    }
                    moving = false;
                    view.setMoving(false);
                }
            }
        });
        animator.start();
    }


    /**
     * Mirror of rightNextCard toward negative x, reporting Slide.LEFT.
     */
    public void leftNextCard() {
        if (moving || backing) {
            return;
        }
        moving = true;
        ValueAnimator animator = ValueAnimator.ofInt(0, -getWidth());
        animator.setDuration(300);
        final PageCardChildView view = (PageCardChildView) getChildAt(getRealPosition(0));
        view.setMoving(true);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                moveView(value, 0, view);
                if (animation.getAnimatedFraction() == 1) {
                    moving = false;
                    //去除监听
                    removeTouch(view, Slide.LEFT,selectedPosition,Mode.METHOD);
                    //放到最底层复用
                    removeView(view);
                    addView(view, 0);
                    currentIndex++;
                    adapter.getView(currentIndex, view);
                    View child = getChildAt(getRealPosition(0));
                    setTouch((PageCardChildView) child);
                    selectedPosition ++ ;
                    if (listener != null) {
                        listener.onSlideCard(Slide.LEFT,selectedPosition, child);
                    }
                    moving = false;
                    view.setMoving(false);
                }
            }
        });
        animator.start();
    }

    /**
     * Sizes a card to this view minus the padding and places it at the origin. Both cards give the
     * same size and origin, so the shared fields take the same values twice.
     */
    private void childLayout(View view, int i) {
        final int width = getWidth();
        final int height = getHeight();
        final ViewGroup.LayoutParams params = view.getLayoutParams();
        show_width = width - LEFT_PADDING - RIGHT_PADDING;
        show_height = height - TOP_PADDING - BOTTOM_PADDING;
        params.width = show_width;
        params.height = show_height;
        // Centred horizontally, which equals LEFT_PADDING because both side paddings match: a
        // width of 1080 with 45 px padding gives a card width of 990 and an x of 45.
        show_center_ori_x = (width - show_width) / 2;
        // Bottom-aligned with BOTTOM_PADDING below the card, which leaves TOP_PADDING above it.
        show_center_ori_y = height - show_height - BOTTOM_PADDING;
        view.setX(show_center_ori_x);
        view.setY(show_center_ori_y);
        view.setLayoutParams(params);
        // The second card starts as the under card, so it is shrunk.
        if (i == 1) {
            //缩放
            view.setScaleX(UNDER_CARD_PERCENT);
            view.setScaleY(UNDER_CARD_PERCENT);
        }

    }

    public void setOnPageSlideListener(onPageSlideListener listener) {
        this.listener = listener;
    }

    //逻辑位置转为子View索引，0为最顶层
    private int getRealPosition(int position) {
        // Maps logical card 0 (the top) to child index 1 and any other position to child index 0,
        // matching the draw order in which the last child is on top.
        if (position == 0) {
            return 1;
        } else {
            return 0;
        }
    }

}
