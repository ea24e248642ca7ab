/*
 * Stacks four adapter-supplied page layouts in a FrameLayout and lets the user drag the top card
 * sideways to dismiss it, while the cards beneath grow into the freed slots. Touches reach the top
 * card's PageTouchChildView through setTouchEvent. Drags run through moveView, which offsets and
 * tilts the top card and calls moveNextPage to grow the two cards beneath by drag progress. On
 * release, backView animates everything back, or removePage animates the card off screen;
 * rightNextPage and leftNextPage run the same dismissal without a drag. A dismissed layout is
 * moved to the bottom, reset to back-layer margins and refilled by the adapter, so the same four
 * views are recycled, and the shared moving, backing and locked flags drop touches during
 * animations or after locked().
 */
package com.syroria.app.widget.pageTouch;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;

import com.syroria.app.R;
import com.syroria.app.ainim.EvaluateAnim;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.UiUtil;

/**
 * 可左右滑走的卡片堆叠布局
 */

public class PageTouchView extends FrameLayout {
    private String TAG = "PageTouchView";
    /**
     * Used both as the number of pages built and by getRealPosition, which maps stack positions 0
     * to 3 onto child indexes 3 to 0.
     */
    private int MAX_PAGE = 4;  //布局页数必须为四页

    private PageTouchBaseAdapter adapter;
    private int downX;  //按下的时候
    private int downY;
    /**
     * Release threshold and the divisor for every progress rate. On a 1080 px wide screen it is
     * 270, so a drag of 270 px or more dismisses the card, and a drag of 135 px gives a rate of
     * 0.5.
     */
    private int offsetControl = UiUtil.getDeviceWidth() / 4;  //滑动距离的控制值，如果这个值大于xxx就时滑走了否则没有滑走
    /**
     * Adapter index of the item most recently bound to a card. It starts at 3 because initView
     * binds items 0 to 3, so the first dismissal binds item 4.
     */
    private int currentPosition = MAX_PAGE - 1;  //当前页位置 初始化为总页数的最大值
    /**
     * Degrees of tilt reached when the horizontal drag equals offsetControl; rotateView clamps
     * larger drags to this angle.
     */
    private float MAX_ROTATE = 6;  //最大旋转角度为6度

    /**
     * Margins of the top card's child, recorded by childLayout for position 0. Every layer
     * position is computed as these values plus a layer inset.
     */
    private int baseLeftPadding;
    private int baseRightPadding;
    private int baseTopPadding;
    /**
     * Image widths for the three layers, derived in childLayout from firstCardImgWidth minus twice
     * the layer's side inset.
     */
    private  int FIRST_IMG_WIDTH;
    private  int SEC_IMG_WIDTH;
    private  int THR_IMG_WIDTH;
    /**
     * Side inset added to the base margins for the second card; the two fields below give the top
     * offset and the insets for the third and fourth cards.
     */
    private int SEC_LEFT_RIGHT_PADDING = UiUtil.dp2Px(10);  //第二层卡片的左右间距
    private int SEC_TOP_PADDING = UiUtil.dp2Px(9);
    private int THR_LEFT_RIGHT_PADDING = UiUtil.dp2Px(25);  //最底层卡片的左右间距
    private int THR_TOP_PADDING = UiUtil.dp2Px(13);
    /**
     * Adapter index of the item on the top card. Every dismissal increments it together with
     * currentPosition, so currentPosition stays equal to selectedPosition + 3.
     */
    private int selectedPosition = 0;                 //选中选中的位置
    /**
     * Set once a move leaves the 20 px tap square, so that later moves stay a drag even if the
     * finger returns near its start; cleared on ACTION_UP.
     */
    private boolean control_start = false;
    /**
     * True from the start of a dismissal until its final frame. It makes the touch handler return
     * early and stops a second dismissal from starting.
     */
    private boolean moving = false;        //动画是否正在移动
    /**
     * Set on each frame of the backView animation and cleared once its progress reaches 1.
     */
    private boolean backing = false;       //动画是否正在归位
    /**
     * Must be set through setFirstCardImgWidth before setPageView, because childLayout derives the
     * three image widths from it when laying out page 0.
     */
    private int firstCardImgWidth;   //第一张卡片的图片宽度

    private PageTouchListener pageTouchListener;   //监听事件

    private int MAX_SIZE = 0;  //最大可选择数
    private View convertViewCache;  //缓存的view

    /**
     * Set only by locked() and cleared only by setPageView; while true the drag handler ignores
     * every event.
     */
    private boolean locked = false;          //是否锁定事件

    public PageTouchView(Context context) {
        super(context);
    }

    public PageTouchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PageTouchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 获取当前选择的位置
     */
    public int getCurrentPosition() {
        // Returns the adapter index of the top card (selectedPosition), not currentPosition, which
        // is three items ahead.
        return selectedPosition;
    }

    /**
     * 设置viewpage
     */
    public void setPageView(PageTouchBaseAdapter adapter) {
        this.adapter = adapter;

        // Clearing locked and both counters means each call starts again from item 0 with touches
        // enabled.
        locked = false;

        // Clears old pages first so that exactly four children remain, which is what
        // getRealPosition and the recycling steps assume.
        removeAllViews();  //移除所有布局

        currentPosition = MAX_PAGE - 1;
        selectedPosition = 0;

        initView();
        // setViewHeight reads getLayoutParams, which is null for a view that has no layout params
        // yet, so this call needs the view to be attached to a parent layout first.
        setViewHeight();  //一开始设置容器(整个viewpage)的热高度

        // Registering a click listener marks the container clickable, so touches that its children
        // do not consume end here and are not passed to views behind it.
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * 重新加载试图的高度
     */
    private void setViewHeight() {
        ViewGroup.LayoutParams params = getLayoutParams();
        // Fixed height regardless of how tall the cards are.
        params.height = UiUtil.dp2Px(1200);
        this.setLayoutParams(params);
    }


    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    /**
     * 获取基本的padding值
     */
    private void getBasePaddding(View layout, int position) {
        if (position == 0 && layout instanceof PageTouchChildView) {
            baseLeftPadding = layout.getPaddingLeft();
            baseRightPadding = layout.getPaddingRight();
        }
    }

    /**
     * 获取数据实际的子控件
     */
    private PageTouchChildView getPageChild(ViewGroup parent) {
        // Returns the first direct child that is a PageTouchChildView, or null. Callers cast its
        // params to MarginLayoutParams and use them without a null check, so each page layout
        // needs one as a direct child.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View view = parent.getChildAt(i);
            if (view instanceof PageTouchChildView) {
                return (PageTouchChildView) view;
            }
        }

        return null;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    private void initView() {
        // Order matters: position 0 is laid out first and records the base margins that positions
        // 1 to 3 add their insets to.
        for (int i = 0; i < MAX_PAGE; i++) {
            //这里触发了 图片的重绘显示
            View pageLayout = adapter.getView(i, null);
            // Inserting at index 0 puts each later page behind the earlier ones. After the loop,
            // page 0 is child index 3, which FrameLayout draws last, on top.
            this.addView(pageLayout, 0);
            childLayout(pageLayout, i);
            if (i == 0) {
                // Only the top card gets a drag listener; removePage later hands the listener to
                // the next top card.
                setTouchEvent(pageLayout);   //设置最上面的添加touchevent事件
            }
        }
    }

    /**
     * 布局的子view
     */
    private void childLayout(View page, int position) {
        if (position == 1) {
            //第二页
            PageTouchChildView childView = getPageChild((ViewGroup) page);
            MarginLayoutParams pageLayoutParams = (MarginLayoutParams) childView.getLayoutParams();
            // Second layer: base margins plus the second-layer insets, so it sits slightly lower
            // and narrower than the top card.
            pageLayoutParams.topMargin = SEC_TOP_PADDING + baseTopPadding;
            pageLayoutParams.leftMargin = SEC_LEFT_RIGHT_PADDING + baseLeftPadding;
            pageLayoutParams.rightMargin = SEC_LEFT_RIGHT_PADDING + baseRightPadding;
            childView.setLayoutParams(pageLayoutParams);
        } else if (position == 2 || position == 3) {
            //第三页给padding
            PageTouchChildView childView = getPageChild((ViewGroup) page);
            MarginLayoutParams pageLayoutParams = (MarginLayoutParams) childView.getLayoutParams();
            // Positions 2 and 3 share the third-layer margins. The fourth card therefore lies
            // exactly behind the third and is covered by it until the third card moves up.
            pageLayoutParams.topMargin = THR_TOP_PADDING + baseTopPadding;
            pageLayoutParams.leftMargin = THR_LEFT_RIGHT_PADDING + baseLeftPadding;
            pageLayoutParams.rightMargin = THR_LEFT_RIGHT_PADDING + baseRightPadding;
            childView.setLayoutParams(pageLayoutParams);
        } else if (position == 0) {
            PageTouchChildView childView = getPageChild((ViewGroup) page);
            MarginLayoutParams pageLayoutParams = (MarginLayoutParams) childView.getLayoutParams();
            //记录第一页的个属性
            baseLeftPadding = pageLayoutParams.leftMargin;
            // The base values come from the top card's own margins as declared in its layout, so
            // the other layers are positioned relative to them.
            baseRightPadding = pageLayoutParams.rightMargin;
            //解决布局 针对21版本之前
            if (isMore21Version()) {
                // On API 21 and above the top margin is used as declared.
                baseTopPadding = pageLayoutParams.topMargin;
            } else {
                // Below API 21, 16 dp is taken off the recorded top margin, and that value is
                // added to every layer's top margin.
                baseTopPadding = pageLayoutParams.topMargin - UiUtil.dp2Px(16);
            }
            childView.setLayoutParams(pageLayoutParams);


            //图片的宽度
            FIRST_IMG_WIDTH = firstCardImgWidth;
            // Example: firstCardImgWidth 300 px and a second-layer inset of 30 px give 300 - 60 =
            // 240 px. With a third-layer inset of 75 px the third width is 150 px.
            SEC_IMG_WIDTH = firstCardImgWidth - (SEC_LEFT_RIGHT_PADDING *2);
            THR_IMG_WIDTH = firstCardImgWidth - (THR_LEFT_RIGHT_PADDING *2);
            LogUtil.i(TAG,"left right:"+ baseLeftPadding + " top:"+ baseTopPadding + "FIRST_IMG_WIDTH"+ FIRST_IMG_WIDTH + "--SEC_IMG_WIDTH:" + SEC_IMG_WIDTH + "--THR_IMG_WIDTH"+THR_IMG_WIDTH);
        }
    }

    /**
     * 判断版本是高于21版本还是低于之前版本
     */
    public boolean isMore21Version() {
        // Returns true for API level 21 or higher, including 21 itself.
        int version = Build.VERSION.SDK_INT;
        return version >= 21;
    }

    /**
     * 设置touch事件
     */
    @SuppressLint("ClickableViewAccessibility")
    private void setTouchEvent(View pageLayout) {
        //设置子 view事件
        final PageTouchChildView childView = getPageChild((ViewGroup) pageLayout);
        childView.setTouchListener(new PageTouchChildView.onTouchListener() {
            @Override
            public void onTouch(MotionEvent event) {
                // Events that arrive while a dismissal or return animation runs are dropped, so
                // the card cannot be grabbed mid-animation.
                if (moving || backing) {
                    return;
                }
                if (locked) {
                    return;
                }

                switch (event.getAction()) {
                    // Raw screen coordinates are used, so the card's own movement during the drag
                    // does not shift the reference point.
                    case MotionEvent.ACTION_DOWN:
                        downX = ((int) event.getRawX());
                        downY = ((int) event.getRawY());
                        break;
                    case MotionEvent.ACTION_UP:
                        control_start = false;
                        int upX = ((int) event.getRawX());
                        int upY = ((int) event.getRawY());
                        // The sign of x chooses the direction: positive dismisses to the right,
                        // negative to the left.
                        int x = upX - downX;

                        // A release within 20 px of the down point on both axes counts as a tap
                        // and leaves the card where it is.
                        if (Math.abs(upX - downX) < 20 && Math.abs(upY - downY) < 20) {
                            //点击事件
                        } else {
                            // Example with offsetControl 270: releasing at x = 200 gives 0.74, so
                            // the card returns; releasing at x = -300 gives 1.11, so the card is
                            // dismissed to the left.
                            if ((Math.abs(x) * 1f / (offsetControl * 1f)) < 1) {
                                //归位
                                backView(childView);
                            } else {
                                //移除
                                removePage(childView, x);
                            }
                        }

                        break;
                    case MotionEvent.ACTION_MOVE:
                        int moveX = ((int) event.getRawX());
                        int moveY = ((int) event.getRawY());
                        float offsetX = Math.abs(moveX - downX);
                        float offsetY = Math.abs(moveY - downY);
                        LogUtil.i(TAG,"x:" + offsetX + " -->y:" + offsetY);
                        //点击事件
                        if (offsetX < 20 && offsetY < 20 && !control_start) {
                            // Small moves before a drag has started are ignored, so a tap does not
                            // nudge the card.
                            return;
                        }
                        control_start = true;
                        // Offsets are measured from the down point, not from the previous event,
                        // so each call sets the card's absolute position.
                        moveView(moveX - downX, moveY - downY, childView);
                        break;
                }
            }
        });
    }

    /**
     * 移除页面的事件
     */
    private void removePage(final PageTouchChildView childView, int x) {
        // Guards against a second dismissal while one is running.
        if (moving) {
            return;
        }

        // moving is cleared only on the final animation frame, so the touch handler stays blocked
        // for the whole run.
        moving = true;
        childView.setMoving(true);

        LogUtil.i(TAG, "x" + x);

        // The same params object is changed in place on every frame; the start margins are
        // captured once as the interpolation origin.
        final MarginLayoutParams layoutParams = (MarginLayoutParams) childView.getLayoutParams();
        final int leftMargin = layoutParams.leftMargin;
        final int rightMargin = layoutParams.rightMargin;
        //判断向左还是向右移除
        if (x > 0) {  //向右移动
            // Moving the left margin to the device width, while the right margin goes to minus the
            // card width, slides the card fully past the right edge without changing its width.
            // The cards beneath are not animated here; they keep the positions set by the last
            // drag frame.
            EvaluateAnim anim = new EvaluateAnim(leftMargin, UiUtil.getDeviceWidth(), new EvaluateAnim.onViewChangeListener() {
                @Override
                public void onChange(int size, float interpolatedTime) {
                    layoutParams.leftMargin = size;
                    layoutParams.rightMargin = EvaluateAnim.getValue(interpolatedTime, rightMargin, -childView.getWidth());
                    childView.setLayoutParams(layoutParams);

                    LogUtil.i(TAG, "interpolatedTime:" + interpolatedTime);

                    // The recycling below runs only on the frame whose interpolatedTime equals 1.
                    if (interpolatedTime == 1) {
                        final View parent = (View) childView.getParent();

                        //移除点击事件
                        removeTouch(parent);  //移出的卡片不再响应touch事件
                        // The touch listener is removed first so the recycled card cannot be
                        // dragged. Removing the view and adding it back at index 0 sends it to the
                        // bottom of the drawing order.
                        PageTouchView.this.removeView(parent);
                        PageTouchView.this.addView(parent, 0);

                        // getRealPosition(3) is child index 0, which is the view just moved. Its
                        // margins are reset to the back layer and its drag tilt is cleared.
                        setLastOnePageParam(PageTouchView.this.getChildAt(getRealPosition(MAX_PAGE - 1)));

                        // Incremented before binding. With the initial value 3, the first
                        // dismissal binds adapter item 4 to the recycled view.
                        currentPosition++;

                        LogUtil.i(TAG, "\u6267\u884c---- like\u79fb\u51fa position:" + currentPosition);

                        // The return value is ignored, so the adapter has to fill the passed view
                        // in place rather than return a new one.
                        adapter.getView(currentPosition, parent);
                        // Child index 3 is now the former second card, which becomes draggable.
                        setTouchEvent(PageTouchView.this.getChildAt(getRealPosition(0)));

                        // The listener receives the new top index together with the view that was
                        // just dismissed and is now at the bottom.
                        selectedPosition++;
                        if (null != pageTouchListener) {
                            pageTouchListener.onSelectedPage(selectedPosition, childView, Move.RIGHT);
                        }

                        // Flags are cleared last, so touches stay blocked until rebinding and
                        // listener callbacks have finished.
                        moving = false;
                        childView.setMoving(false);
                    }
                }
            });
            anim.setDuration(200);
            anim.setRepeatMode(Animation.RESTART);
            anim.setInterpolator(new LinearInterpolator());
            this.startAnimation(anim);

            // Fires as the dismissal starts, before the card leaves; onSelectedPage follows on the
            // last frame.
            if (null != pageTouchListener) {
                pageTouchListener.onViewMoveRightUp(childView);
            }
        } else {  //向左移动
            // Mirror of the right case: the left margin goes to minus the card width and the right
            // margin to the device width, so the card exits past the left edge.
            EvaluateAnim anim = new EvaluateAnim(leftMargin, -childView.getWidth(), new EvaluateAnim.onViewChangeListener() {
                @Override
                public void onChange(int size, float interpolatedTime) {
                    layoutParams.leftMargin = size;
                    layoutParams.rightMargin = EvaluateAnim.getValue(interpolatedTime, rightMargin, UiUtil.getDeviceWidth());
                    childView.setLayoutParams(layoutParams);

                    LogUtil.i(TAG, " left interpolatedTime:" + interpolatedTime);

                    // Same recycling as the right dismissal, reported with Move.LEFT.
                    if (interpolatedTime == 1) {
                        final View parent = (View) childView.getParent();

                        //移除点击事件
                        removeTouch(parent);
                        PageTouchView.this.removeView(parent);
                        PageTouchView.this.addView(parent, 0);

                        setLastOnePageParam(PageTouchView.this.getChildAt(getRealPosition(MAX_PAGE - 1)));

                        currentPosition++;

                        LogUtil.i(TAG, "\u6267\u884c---- no like \u79fb\u51fa position:" + currentPosition);

                        adapter.getView(currentPosition, parent);
                        setTouchEvent(PageTouchView.this.getChildAt(getRealPosition(0)));

                        selectedPosition++;
                        if (null != pageTouchListener) {
                            pageTouchListener.onSelectedPage(selectedPosition, childView, Move.LEFT);
                        }

                        moving = false;
                        childView.setMoving(false);
                    }
                }
            });
            anim.setDuration(200);
            anim.setRepeatMode(Animation.RESTART);
            anim.setInterpolator(new LinearInterpolator());
            this.startAnimation(anim);

            if (null != pageTouchListener) {
                pageTouchListener.onViewMoveLeftUp(childView);
            }
        }

    }

    /**
     * 移除touch
     */
    private void removeTouch(View view) {
        PageTouchChildView view1 = getPageChild((ViewGroup) view);
        // Detaching the listener stops a card that has left the top from driving drags.
        view1.setTouchListener(null);
    }

    /**
     * 移动到最后一位设置参数
     */
    private void setLastOnePageParam(View view) {
        PageTouchChildView childView = getPageChild((ViewGroup) view);
        MarginLayoutParams pageLayoutParams = (MarginLayoutParams) childView.getLayoutParams();
        pageLayoutParams.topMargin = THR_TOP_PADDING + baseTopPadding;
        pageLayoutParams.leftMargin = THR_LEFT_RIGHT_PADDING + baseLeftPadding;
        pageLayoutParams.rightMargin = THR_LEFT_RIGHT_PADDING + baseRightPadding;
        childView.setLayoutParams(pageLayoutParams);
        // The dismissed card still carries its drag tilt, so rotation is reset before it reappears
        // at the back.
        childView.setRotation(0);
    }

    /**
     * 回位 也就是小距离滑动之后都恢复到原动
     */
    private void backView(final PageTouchChildView view) {
        // backing is set only inside the first animation frame, so this guard works only once a
        // return animation is already producing frames.
        if (backing) return;

        //都需要回退到初始化状态
        final MarginLayoutParams layoutParams = (MarginLayoutParams) view.getLayoutParams();
        // The current drag position of the top card is the start of each interpolation below.
        final int leftMargin = layoutParams.leftMargin;
        final int rightMargin = layoutParams.rightMargin;
        final int topMargin = layoutParams.topMargin;

        //第二个布局
        final PageTouchChildView view1 = getPageChild((ViewGroup) PageTouchView.this.getChildAt(getRealPosition(1)));
        // The second card starts from wherever moveNextPage last placed it.
        final MarginLayoutParams layoutParams1 = (MarginLayoutParams) view1.getLayoutParams();
        final int leftMargin1 = layoutParams1.leftMargin;
        final int rightMargin1 = layoutParams1.rightMargin;
        final int topMargin1 = layoutParams1.topMargin;

        // The second card's inner layout padding is captured so that it can be animated back from
        // the value moveNextPage left.
        final View layout = view1.findViewById(R.id.page_touch_iv_rl);
        final int paddingLeft = layout.getPaddingLeft();

        //第三个布局
        final PageTouchChildView view2 = getPageChild((ViewGroup) PageTouchView.this.getChildAt(getRealPosition(2)));
        final MarginLayoutParams layoutParams2 = (MarginLayoutParams) view2.getLayoutParams();
        final int leftMargin2 = layoutParams2.leftMargin;
        final int rightMargin2 = layoutParams2.rightMargin;
        final int topMargin2 = layoutParams2.topMargin;

        // The left margin animates back to the base value; the frame callback moves everything
        // else by the same progress.
        EvaluateAnim anim = new EvaluateAnim(leftMargin, baseLeftPadding, new EvaluateAnim.onViewChangeListener() {
            @Override
            public void onChange(int size, float interpolatedTime) {
                //第一个布局动画
                int right = EvaluateAnim.getValue(interpolatedTime, rightMargin, baseRightPadding);
                int top = EvaluateAnim.getValue(interpolatedTime, topMargin, baseTopPadding);
                layoutParams.leftMargin = size;
                layoutParams.rightMargin = right;
                layoutParams.topMargin = top;
                view.setLayoutParams(layoutParams);

                // rotateView stores left tilts as 360 minus the angle, for example 354. Values of
                // 180 or more are driven up to 360 and smaller values down to 0, so each takes the
                // short way back to upright.
                if(view.getRotation() < 180){
                    view.setRotation(EvaluateAnim.getValue(interpolatedTime, (int)view.getRotation(), 0));
                }else{
                    view.setRotation(EvaluateAnim.getValue(interpolatedTime, (int)view.getRotation(), 360));
                }

                // The inner padding of the second card returns to the second-layer inset as
                // progress advances.
                int paddingWidth = EvaluateAnim.getValue(interpolatedTime, paddingLeft, SEC_LEFT_RIGHT_PADDING);

                //图片间距控制
                if(paddingWidth != SEC_LEFT_RIGHT_PADDING){
                    // Until the padding reaches the inset, 1 dp is taken off each side; the final
                    // value is set exactly.
                    layout.setPadding(paddingWidth - UiUtil.dp2Px(1), 0, paddingWidth - UiUtil.dp2Px(1), 0);
                }else{
                    layout.setPadding(paddingWidth, 0, paddingWidth, 0);
                }

                //第二层动画
                int rightMargin_1 = EvaluateAnim.getValue(interpolatedTime, rightMargin1, baseRightPadding + SEC_LEFT_RIGHT_PADDING);
                // The second card returns to the second-layer margins.
                int leftMargin_1 = EvaluateAnim.getValue(interpolatedTime, leftMargin1, baseLeftPadding + SEC_LEFT_RIGHT_PADDING);
                int topMargin_1 = EvaluateAnim.getValue(interpolatedTime, topMargin1, baseTopPadding + SEC_TOP_PADDING);
                layoutParams1.rightMargin = rightMargin_1;
                layoutParams1.leftMargin = leftMargin_1;
                layoutParams1.topMargin = topMargin_1;
                view1.setLayoutParams(layoutParams1);

                //第three
                int rightMargin_2 = EvaluateAnim.getValue(interpolatedTime, rightMargin2, baseRightPadding + THR_LEFT_RIGHT_PADDING);
                // The third card returns to the third-layer margins.
                int leftMargin_2 = EvaluateAnim.getValue(interpolatedTime, leftMargin2, baseLeftPadding + THR_LEFT_RIGHT_PADDING);
                int topMargin_2 = EvaluateAnim.getValue(interpolatedTime, topMargin2, baseTopPadding + THR_TOP_PADDING);
                layoutParams2.rightMargin = rightMargin_2;
                layoutParams2.leftMargin = leftMargin_2;
                layoutParams2.topMargin = topMargin_2;
                view2.setLayoutParams(layoutParams2);

                // backing is set on every frame, so it is true for the whole return and blocks
                // touches.
                PageTouchView.this.backing = true;

                LogUtil.i(TAG, "interpolatedTime:" + interpolatedTime);

                // Cleared once progress reaches 1, which lets the next drag start.
                if (interpolatedTime >= 1) {
                    PageTouchView.this.backing = false;
                }
            }
        });
        anim.setDuration(500);
        anim.setRepeatMode(Animation.RESTART);
        // The overshoot interpolator carries the cards slightly past their targets before they
        // settle.
        anim.setInterpolator(new OvershootInterpolator());
        this.startAnimation(anim);

        // Fires as the return starts, not when it ends.
        if (null != pageTouchListener) {
            pageTouchListener.backView(view);
        }
    }

    /**
     * 移动控制
     */
    private void moveView(int x, int y, PageTouchChildView view) {
        // The params are edited in place and applied at the end, so the margins and the rotation
        // change in the same frame.
        MarginLayoutParams layoutParams = (MarginLayoutParams) view.getLayoutParams();
        float interpolatedTime = 0;
        LogUtil.i(TAG, "X:" + x  + "----Y:" + y);

        if (x < 0) {
            //向左
            layoutParams.leftMargin = baseLeftPadding - Math.abs(x);
            // Both side margins shift by the same amount, so the card keeps its width; the top
            // margin follows the vertical drag.
            layoutParams.rightMargin = baseRightPadding + Math.abs(x);
            layoutParams.topMargin = baseTopPadding + y;

            // Example: with offsetControl 270, x = -135 gives a rate of 0.5. The rate is not
            // clamped and exceeds 1 past the threshold.
            interpolatedTime = Math.abs(x) * 1f / (offsetControl * 1f);
            if (null != pageTouchListener) {
                pageTouchListener.onViewMoveLeft(interpolatedTime, view);
            }
        } else {
            //向右
            layoutParams.leftMargin = baseLeftPadding + Math.abs(x);
            layoutParams.rightMargin = baseRightPadding - Math.abs(x);
            layoutParams.topMargin = baseTopPadding + y;

            // The rate for a rightward drag; at x = 0 it is 0.
            interpolatedTime = x * 1.0f / (offsetControl * 1f);
            if (null != pageTouchListener) {
                pageTouchListener.onViewMoveRight(interpolatedTime, view);
            }
        }
        // The dominant axis drives the cards beneath, so a mostly vertical drag also grows them,
        // by |y| / offsetControl.
        if(Math.abs(x) > Math.abs(y)){
            //这里是给下面卡片加效果
            moveNextPage(interpolatedTime);
        }else{
            moveNextPage(Math.abs(y) * 1f / (offsetControl * 1f));
        }
        // Tilt depends only on the horizontal offset.
        rotateView(x, y, view);

        view.setLayoutParams(layoutParams);
    }

    //正在移动的时候 旋转feverview
    private void rotateView(int x, int y, PageTouchChildView view) {
        // Horizontal jitter under 5 px is treated as zero tilt.
        if (Math.abs(x) < 5) {
            x = 0;
        }

        // Example with offsetControl 270: x = 135 gives 0.5, so the tilt is 3 degrees. x = -540
        // clamps to 1, so the tilt is 360 - 6 = 354.
        float rotate = Math.abs(x) * 1f / (offsetControl * 1f);
        if (rotate > 1) {
            rotate = 1;
        }
        if (x > 0) {
            view.setRotation(rotate * MAX_ROTATE);
        } else {
            view.setRotation(360 - (rotate * MAX_ROTATE));
        }

    }


    /**
     * 位数1 2 的 图片和布局 也就是图片和布局的大小等拖动变化
     *
     * @param interpolatedTime 当前移动的比例
     */
    private void moveNextPage(float interpolatedTime) {
        // Stack position 1 is child index 2, the second card.
        PageTouchChildView view1 = getPageChild((ViewGroup) getChildAt(getRealPosition(1)));
        MarginLayoutParams layoutParams1 = (MarginLayoutParams) view1.getLayoutParams();
        View layout = view1.findViewById(R.id.page_touch_iv_rl);
        // At a rate of 1 or more the second card snaps to the top card's margins with no inner
        // padding, so past the threshold it already looks like the top card.
        if (interpolatedTime >= 1) {
            layoutParams1.leftMargin = baseLeftPadding;
            layoutParams1.rightMargin = baseRightPadding;
            layoutParams1.topMargin = baseTopPadding;
            layout.setPadding(0, 0, 0, 0);
        } else {
            // As the rate goes from 0 to 1, the margins move from second-layer values to the base
            // values, and the inner padding shrinks from the inset to 0.
            layoutParams1.leftMargin = EvaluateAnim.getValue(interpolatedTime, baseLeftPadding + SEC_LEFT_RIGHT_PADDING, baseLeftPadding);
            layoutParams1.rightMargin = EvaluateAnim.getValue(interpolatedTime, baseRightPadding + SEC_LEFT_RIGHT_PADDING, baseRightPadding);
            layoutParams1.topMargin = EvaluateAnim.getValue(interpolatedTime, baseTopPadding + SEC_TOP_PADDING, baseTopPadding);
            int paddingLeft = EvaluateAnim.getValue(interpolatedTime, SEC_LEFT_RIGHT_PADDING, 0);
            layout.setPadding(paddingLeft, 0, paddingLeft, 0);
        }
        view1.setLayoutParams(layoutParams1);

        //第三个布局
        PageTouchChildView view2 = getPageChild((ViewGroup) getChildAt(getRealPosition(2)));
        // The third card moves from third-layer to second-layer margins; the fourth card is left
        // unchanged.
        MarginLayoutParams layoutParams2 = (MarginLayoutParams) view2.getLayoutParams();

        if (interpolatedTime >= 1) {
            layoutParams2.leftMargin = baseLeftPadding + SEC_LEFT_RIGHT_PADDING;
            layoutParams2.rightMargin = baseRightPadding + SEC_LEFT_RIGHT_PADDING;
            layoutParams2.topMargin = baseTopPadding + SEC_TOP_PADDING;
        } else {
            layoutParams2.leftMargin = EvaluateAnim.getValue(interpolatedTime, baseLeftPadding + THR_LEFT_RIGHT_PADDING, baseLeftPadding + SEC_LEFT_RIGHT_PADDING);
            layoutParams2.rightMargin = EvaluateAnim.getValue(interpolatedTime, baseRightPadding + THR_LEFT_RIGHT_PADDING, baseRightPadding + SEC_LEFT_RIGHT_PADDING);
            layoutParams2.topMargin = EvaluateAnim.getValue(interpolatedTime, baseTopPadding + THR_TOP_PADDING, baseTopPadding + SEC_TOP_PADDING);
        }
        view2.setLayoutParams(layoutParams2);
    }


    public void setFirstCardImgWidth(int width){
        // Must be called before setPageView for the image widths derived in childLayout to use it.
        this.firstCardImgWidth = width;
    }

    /**
     * 向右移动一页
     */
    public void rightNextPage() {
        // Only moving is checked, so this runs even after locked() or while the cards are
        // returning.
        if (moving) return;

        moving = true;

        // The top card is child index 3.
        final PageTouchChildView childView = getPageChild((ViewGroup) this.getChildAt(getRealPosition(0)));

        final MarginLayoutParams layoutParams = (MarginLayoutParams) childView.getLayoutParams();
        final int leftMargin = layoutParams.leftMargin;
        final int rightMargin = layoutParams.rightMargin;

        // Same exit as a rightward drag dismissal, but with no drag having moved the cards
        // beneath; each frame grows them through moveNextPage.
        EvaluateAnim anim = new EvaluateAnim(leftMargin, UiUtil.getDeviceWidth(), new EvaluateAnim.onViewChangeListener() {
            @Override
            public void onChange(int size, float interpolatedTime) {
                layoutParams.leftMargin = size;
                layoutParams.rightMargin = EvaluateAnim.getValue(interpolatedTime, rightMargin, -childView.getWidth());
                childView.setLayoutParams(layoutParams);

                LogUtil.i(TAG, "interpolatedTime:" + interpolatedTime);

                moveNextPage(interpolatedTime);

                // Recycles the card as removePage does and reports Move.RIGHT; onViewMoveRightUp
                // is not called on this path.
                if (interpolatedTime == 1) {
                    final View parent = (View) childView.getParent();
                    //移除点击事件
                    removeTouch(parent);
                    PageTouchView.this.removeView(parent);
                    PageTouchView.this.addView(parent, 0);

                    setLastOnePageParam(PageTouchView.this.getChildAt(getRealPosition(MAX_PAGE - 1)));

                    currentPosition++;

                    LogUtil.i(TAG, "\u6267\u884c---- like\u79fb\u51fa position:" + currentPosition);

                    adapter.getView(currentPosition, parent);
                    setTouchEvent(PageTouchView.this.getChildAt(getRealPosition(0)));

                    selectedPosition++;
                    if (null != pageTouchListener) {
                        pageTouchListener.onSelectedPage(selectedPosition, childView, Move.RIGHT);
                    }

                    childView.setMoving(false);

                    moving = false;


                }
            }
        });
        // 200 ms with linear progress, matching the drag dismissal.
        anim.setDuration(200);
        anim.setRepeatMode(Animation.RESTART);
        anim.setInterpolator(new LinearInterpolator());
        this.startAnimation(anim);
    }

    /**
     * 向左移动一页
     */
    public void leftNextPage() {
        // Mirror of rightNextPage: the card exits to the left and onSelectedPage reports
        // Move.LEFT.
        if (moving) return;

        moving = true;

        final PageTouchChildView childView = getPageChild((ViewGroup) this.getChildAt(getRealPosition(0)));

        final MarginLayoutParams layoutParams = (MarginLayoutParams) childView.getLayoutParams();
        final int leftMargin = layoutParams.leftMargin;
        final int rightMargin = layoutParams.rightMargin;

        // The left margin goes to minus the card width while the right margin goes to the device
        // width.
        EvaluateAnim anim = new EvaluateAnim(leftMargin, -childView.getWidth(), new EvaluateAnim.onViewChangeListener() {
            @Override
            public void onChange(int size, float interpolatedTime) {
                layoutParams.leftMargin = size;
                layoutParams.rightMargin = EvaluateAnim.getValue(interpolatedTime, rightMargin, UiUtil.getDeviceWidth());
                childView.setLayoutParams(layoutParams);

                moveNextPage(interpolatedTime);

                LogUtil.i(TAG, "interpolatedTime:" + interpolatedTime);

                if (interpolatedTime == 1) {
                    final View parent = (View) childView.getParent();

                    //移除点击事件
                    removeTouch(parent);
                    PageTouchView.this.removeView(parent);
                    PageTouchView.this.addView(parent, 0);

                    setLastOnePageParam(PageTouchView.this.getChildAt(getRealPosition(MAX_PAGE - 1)));

                    currentPosition++;

                    LogUtil.i(TAG, "\u6267\u884c---- no like \u79fb\u51fa position:" + currentPosition);

                    adapter.getView(currentPosition, parent);
                    setTouchEvent(PageTouchView.this.getChildAt(getRealPosition(0)));

                    selectedPosition++;
                    if (null != pageTouchListener) {
                        pageTouchListener.onSelectedPage(selectedPosition, childView, Move.LEFT);
                    }

                    moving = false;

                    childView.setMoving(false);

                }
            }
        });
        anim.setDuration(200);
        anim.setRepeatMode(Animation.RESTART);
        anim.setInterpolator(new LinearInterpolator());
        this.startAnimation(anim);
    }

    //滚动方向
    public enum Move {
        /**
         * Direction reported to onSelectedPage.
         */
        LEFT, RIGHT;
    }

    /**
     * 取得当前页面真实的位置，
     *
     * @return 0 在最上面  3在最下面
     */
    private int getRealPosition(int position) {
        // Maps stack positions to child indexes (0 to 3, 1 to 2, 2 to 1, 3 to 0); any other value
        // is returned unchanged.
        if (position == 0) {
            return MAX_PAGE - 1;
        }
        if (position == 1) {
            return MAX_PAGE - 2;
        }
        if (position == 2) {
            return MAX_PAGE - 3;
        }
        if (position == 3) {
            return MAX_PAGE - 4;    //0
        }
        return position;
    }


    public void setMaxSize(int size) {
        this.MAX_SIZE = size;
    }

    /**
     * 锁定事件
     */
    public void locked() {
        // Only setPageView clears this flag. The drag handler checks it, but rightNextPage and
        // leftNextPage do not.
        this.locked = true;
    }

    public void setOnPageTouchListener(PageTouchListener listener) {
        // Only one listener is held; every callback site checks for null, so passing null turns
        // callbacks off.
        this.pageTouchListener = listener;
    }

    /**
     * 拖拽操作监听
     */
    public interface PageTouchListener {
        //滑动显示的方向,rate 是滑动的进度
        void onViewMoveRight(float rate, View view);

        /**
         * For both move callbacks the rate is |x| / offsetControl without clamping, so it rises
         * above 1 once the drag passes the dismissal threshold.
         */
        void onViewMoveLeft(float rate, View view);

        //选中
        void onSelectedPage(int index, View view, Move move);

        //触发放回
        void backView(View view);

        //触发右移
        void onViewMoveRightUp(View view);

        //触发左移
        void onViewMoveLeftUp(View view);

    }
}
