/*
 * An ImageView that the user drags with one finger and pinch-zooms with two, moving itself with
 * layout() and setFrame() inside its parent. Touch events move a mode field between drag, zoom and
 * locked states. A drag is clamped so at most half the view leaves the screen on any side, and
 * each pinch step grows or shrinks every edge by a quarter of the size change, within limits taken
 * from the first global layout. An optional edit button acts as a delete target: while the view
 * overlaps it a flag is set, and on release the view is hidden and its final frame is written into
 * RelativeLayout margins.
 */
package com.galvibex.mobile.view;

import a.a.a.c.k;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.galvibex.mobile.R;

@SuppressLint("AppCompatCustomView")
public class CustomView extends ImageView implements View.OnTouchListener, ViewTreeObserver.OnGlobalLayoutListener {
    public static final String TAG = "customview";
    private ImageView editBtn;
    private float mMaxScale = 4;//图片最大放大倍数
    /**
     * Raw screen coordinates of the last processed touch point. Each move is measured against
     * them, and they are reset after every drag step so that movement is incremental.
     */
    private int xDelta;
    private int yDelta;

    /**
     * Display size in pixels, read once in initView. It bounds drag clamping and is used to derive
     * the right and bottom margins on release.
     */
    private int screen_W;
    private int screen_H;
    /**
     * Size limits set once from the first measured size, at double and half. For example, a
     * 200px-wide view gives MAX_W 400 and MIN_W 100.
     */
    private float MAX_W;
    private float MAX_H;
    private float MIN_W;
    private float MIN_H;

    /**
     * Starts at 0. It becomes DRAG on the first finger, ZOOM on a second finger, and UNABLE on
     * release.
     */
    private int mMode = 0;// 初始状态
    private static final int MODE_DRAG = 1;//拖拉模式
    private static final int MODE_ZOOM = 2;//放大缩小模式
    private static final int MODE_UNABLE = 3;//不可编辑模式

    /**
     * Distance between the first two pointers at the last applied zoom step. The next distance
     * divided by this gives the scale factor.
     */
    private float currentLen;//手指距离

    /**
     * The current_* fields hold the last frame written by setScale. The start_* fields hold the
     * first layout frame and the touch-down point.
     */
    private int current_x, current_y, current_Right, current_Bottom, current_Left, current_Top;
    /**
     * Only start_Top starts at -1, and onLayout uses it as the "not yet captured" marker.
     */
    private int start_x, start_y, start_Right, start_Bottom, start_Left, start_Top = -1;
    private float mImageWidth;
    private float mImageHeight;
    /**
     * Makes onGlobalLayout compute the size limits from the first layout pass only, not from later
     * zoomed sizes.
     */
    private boolean isFirst = false;
    /**
     * Set when a zoom-in leaves the frame covering the full screen height (V) or width (H). While
     * set, a zoom-out keeps the edges pinned to the screen until one edge reaches the screen
     * bound.
     */
    private boolean isControl_V;
    private boolean isControl_H;
    /**
     * Set by showDeleteBackground while the view overlaps the edit button, and read by deleteView
     * on release.
     */
    private boolean isDelete = false;

    private Context context;

    public CustomView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public CustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public CustomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }


    private void initView() {
        DisplayMetrics dm = getResources().getDisplayMetrics();

        screen_W = dm.widthPixels;
        screen_H = dm.heightPixels;

        setOnTouchListener(this);
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registered on attach and removed on detach, so the tree observer does not keep calling a
        // view that has left the window.
        getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        // This callback runs on every layout pass. If the first pass reports a zero size, all
        // limits become 0, and every later zoom-in is refused because the width exceeds MAX_W.
        if (!isFirst) {
            mImageHeight = getHeight();
            mImageWidth = getWidth();
            MAX_W = mImageWidth * 2;
            MAX_H = mImageHeight * 2;
            MIN_W = mImageWidth / 2;
            MIN_H = mImageHeight / 2;
            isFirst = true;
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (start_Top == -1) {
            start_Top = top;
            start_Left = left;
            start_Bottom = bottom;
            start_Right = right;
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        float mImageHeight = getHeight();
        final float mImageWidth = getWidth();
        int halfImageWidth = (int) mImageWidth / 2;
        int halfImageHeight = (int) mImageHeight / 2;
        // Raw screen coordinates are used so that a delta does not change when the view moves
        // under the finger.
        int event_x = (int) event.getRawX(); //触碰点的X坐标
        int event_y = (int) event.getRawY(); //触碰点的Y坐标


        // The mask strips the pointer index bits, so a second-finger ACTION_POINTER_DOWN matches
        // its case.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            //判断手指的模式
            case MotionEvent.ACTION_DOWN://单手按下
                Log.d("customview", "控件按下：：：ID==" + this.getId());
                // Each new gesture starts in drag mode, which also clears the UNABLE state left by
                // the previous release.
                mMode = MODE_DRAG;

                view.requestFocus();//获取焦点
                setEditBtn(true);
                xDelta = (int) event.getRawX();
                yDelta = (int) event.getRawY();

                current_x = (int) event.getRawX();  //触碰点的X坐标
                current_y = (int) event.getRawY();  //触碰点的Y坐标


                start_x = (int) event.getX();  //触碰点的X坐标
                // The y offset inside the view is derived from the raw y minus the view top, while
                // start_x uses the event's local x.
                start_y = current_y - this.getTop();  //触碰点的Y坐标
                break;


            case MotionEvent.ACTION_POINTER_DOWN://二次按下
                if (mMode == MODE_UNABLE) {
                    return true;
                }
                k.a("手指移动按下：：个数", "" + event.getPointerCount());

                // Zoom starts only when exactly two pointers are down. A third pointer leaves both
                // the mode and the baseline distance unchanged.
                if (event.getPointerCount() == 2) {
                    mMode = MODE_ZOOM;
                    currentLen = getLength(event);
                }
                break;
            case MotionEvent.ACTION_UP://手指抬起

                // On release the view is locked, the edit button is restored, and the frame is
                // copied into margins. The margins are needed because positions set by layout()
                // are lost on the parent's next layout pass.
                mMode = MODE_UNABLE;
                view.clearFocus();//清除焦点
                setEditBtn(false);
                // The cast requires the parent to be a RelativeLayout; any other parent throws
                // ClassCastException.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.getLayoutParams();

                layoutParams.leftMargin = this.getLeft();
                layoutParams.topMargin = this.getTop();
                // For example, with screen_W 1080 and a right edge of 700, rightMargin becomes
                // 380.
                layoutParams.rightMargin = screen_W - this.getRight();
                layoutParams.bottomMargin = screen_H - this.getBottom();
                layoutParams.width = this.getWidth();
                layoutParams.height = this.getHeight();


                k.a("手指抬起：：：：", "手指抬起:::::::::::::" + " layoutParams.leftMargin===" + layoutParams.leftMargin +
                        "//n  layoutParams.topMargin==" + layoutParams.topMargin + "//n layoutParams.rightMargin==" +
                        layoutParams.rightMargin + "//n layoutParams.bottomMargin===" + layoutParams.bottomMargin +
                        "//n layoutParams.width===" + layoutParams.width + "//n layoutParams.height===" + layoutParams.height);


                // The view is hidden only if the last move or zoom step left isDelete set.
                deleteView(layoutParams.leftMargin, layoutParams.rightMargin, layoutParams.topMargin, layoutParams.bottomMargin);
                break;
            case MotionEvent.ACTION_MOVE://单手触控移动事件
                // When a finger lifts during a zoom, the mode returns to drag and the deltas are
                // rebased on the remaining finger. This keeps the view from jumping by the whole
                // distance since the last drag.
                if (mMode == MODE_ZOOM && event.getPointerCount() < 2) {
                    mMode = MODE_DRAG;
                    xDelta = (int) event.getRawX();
                    yDelta = (int) event.getRawY();
                }

                int x_move = (int) event.getRawX() - xDelta;
                int y_move = (int) event.getRawY() - yDelta;

                Log.d("customview", "move：：;;;;  mode==" + mMode + "  dx==" + x_move + "  dy==" + y_move);

                if (mMode == MODE_DRAG) {

                    Log.d("customview", "move：：;;;;");
                    int left = getLeft() + x_move;
                    int top = getTop() + y_move;
                    int right = left + getWidth();
                    int bottom = top + getHeight();

                    // Clamps so at most half the width goes off the left edge. For example, with
                    // width 200, a left of -150 becomes -100 and right becomes 100.
                    if (left < -(getWidth() / 2)) {
                        left = -(getWidth() / 2);
                        right = left + getWidth();
                    }
                    // For example, with screen_W 1080 and width 200, right is capped at 1180 and
                    // left becomes 980.
                    if (right > (screen_W + getWidth() / 2)) {
                        right = screen_W + getWidth() / 2;
                        left = right - getWidth();
                    }

                    if (top < -(getHeight() / 2)) {
                        top = -(getHeight() / 2);
                        bottom = top + getHeight();
                    }
                    if (bottom > (screen_H + getHeight() / 2)) {
                        bottom = screen_H + getHeight() / 2;
                        top = bottom - getHeight();
                    }
                    //设置控件的左侧边界，上边界，右侧边界，下边界
                    this.layout(left, top, right, bottom);
                    // Rebasing after each layout makes the next move relative to this position.
                    xDelta = (int) event.getRawX();
                    yDelta = (int) event.getRawY();

                    showDeleteBackground(left, top, right, bottom);

                } else if (mMode == MODE_ZOOM) {
                    try {


                        float endLength = getLength(event);
                        k.a("两个手指尖的距离：：", "currentLen===" + currentLen + "   endLen===" + endLength);

                        // Changes of 5px or less are ignored. currentLen updates only when a step
                        // is applied, so small changes add up until they pass the threshold. For
                        // example, 300 to 330 gives a scale of 1.1.
                        if (Math.abs(endLength - currentLen) > 5f) {
                            setScale(endLength / currentLen);
                            currentLen = endLength;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }


        return false;


    }

    /**
     * 处理放大缩小
     */
    void setScale(float scale) {

        final float mImageWidth = getWidth();

        int mLeft = 0;
        int mTop = 0;
        int mRight = 0;
        int mButtom = 0;


        // The cast comes before the integer division. For example, width 200 at scale 1.1 gives
        // 20/4 = 5px per side, so the width becomes 210. Width 100 at scale 1.02 gives 2/4 = 0, so
        // nothing changes.
        int controlScaleW = (int) (mImageWidth * Math.abs((1 - scale))) / 4;
        int controlScaleH = (int) (getHeight() * Math.abs((1 - scale))) / 4;

        k.a(" 放大还是缩小：：", "scale===" + scale + "  MAX_W===" + MAX_W + "  MIN_W==" + MIN_W + "   view Width::::" + getWidth() + "   view Height::::" + getHeight());


        // The size check runs before the step, so the final width can pass MAX_W, or fall below
        // MIN_W, by one step.
        if (scale > 1 && getWidth() <= MAX_W) {
            k.a(" 放大 ：：", "scale===" + scale);
            mLeft = getLeft() - controlScaleW;
            mTop = getTop() - controlScaleH;
            mRight = getRight() + controlScaleW;
            mButtom = getBottom() + controlScaleH;

            current_Left = mLeft;
            current_Top = mTop;
            current_Right = mRight;
            current_Bottom = mButtom;
            setFrame(mLeft, mTop, mRight, mButtom);
            if (current_Top <= 0 && current_Bottom >= screen_H) {
                Log.e("jj", "屏幕高度=" + this.getHeight());
                isControl_V = true;
            } else {
                isControl_V = false;
            }
            if (current_Left <= 0 && current_Right >= screen_W) {
                isControl_H = true;
            } else {
                isControl_H = false;
            }
        } else if (scale < 1 && getWidth() >= MIN_W) {
            k.a("  缩小：：", "scale===" + scale);
            mLeft = getLeft() + controlScaleW;
            mTop = getTop() + controlScaleH;
            mRight = getRight() - controlScaleW;
            mButtom = getBottom() - controlScaleH;


            // While the view is pinned vertically and the top would leave 0, the top stays at 0
            // and the bottom takes the whole height reduction. Once the bottom would rise above
            // screen_H, it is clamped there and the pin is dropped.
            if (isControl_V && mTop > 0) {
                mTop = 0;
                //底部点需要从变化的底部去算，因为底部是在变化的
                mButtom = getBottom() - controlScaleH * 2;
                if (mButtom < screen_H) {
                    mButtom = screen_H;
                    isControl_V = false;
                }
            }
            // The mirror case: the bottom stays at screen_H and the top takes the whole reduction,
            // until the top would pass 0.
            if (isControl_V && mButtom < screen_H) {
                mButtom = screen_H;
                mTop = getTop() + controlScaleH * 2;
                if (mTop > 0) {
                    mTop = 0;
                    isControl_V = false;
                }
            }
            // These are the horizontal equivalents of the vertical pin rules, using the left and
            // right edges and the width step.
            if (isControl_H && mLeft >= 0) {
                mLeft = 0;
                mRight = getRight() - controlScaleW * 2;
                if (mRight <= screen_W) {
                    mRight = screen_W;
                    isControl_H = false;
                }
            }
            if (isControl_H && mRight <= screen_W) {
                mRight = screen_W;
                //右边是变化的，不能用右边，要用左边
                mLeft = getLeft() + controlScaleW * 2;
                if (mLeft >= 0) {
                    mLeft = 0;
                    isControl_H = false;
                }
            }

            if (isControl_H || isControl_V) {
                setFrame(mLeft, mTop, mRight, mButtom);
                current_Left = mLeft;
                current_Top = mTop;
                current_Right = mRight;
                current_Bottom = mButtom;
            } else {
                setFrame(mLeft, mTop, mRight, mButtom);
                current_Left = mLeft;
                current_Top = mTop;
                current_Right = mRight;
                current_Bottom = mButtom;
            }
        }

        // Uses the view's current frame, whether or not a scale step was applied.
        showDeleteBackground(getLeft(), getTop(), getRight(), getBottom());

    }

    /**
     * Without a button set here, every delete and background feature is skipped by the null
     * checks.
     */
    public void setEditBtn(ImageView editBtn) {
        this.editBtn = editBtn;
    }

    public ImageView getEditBtn() {
        return editBtn;
    }


    /**
     * While a gesture is active the button shows the normal delete background, and otherwise the
     * edit selector.
     */
    private void setEditBtn(boolean show) {
        if (editBtn != null) {
            if (show) {
                editBtn.setBackground(getResources().getDrawable(R.drawable.welink_cloudgame_button_delete_normal));
            } else {
                editBtn.setBackground(getResources().getDrawable(R.drawable.welink_cloudgame_btn_edit_selector));
            }
        }
    }

    /**
     * 显示为移动到删除区域时的背景
     */
    private void showDeleteBackground(int left, int top, int right, int bottom) {
        if (editBtn != null) {
            // The button's width is used as its size on both axes. The view counts as over the
            // button when its top is at or above the button's top plus that width, and the
            // button's left lies within the view's width or at most one button width to its left.
            // For example, with the button at left 500, top 20 and width 80, a view at top 90 and
            // left 450 with width 200 gives mLeft 50, so isDelete is set.
            int deleteDelta = editBtn.getLeft();
            int deleteY = editBtn.getTop();
            int deleteRadio = editBtn.getWidth();
            if (top - (deleteY + deleteRadio) <= 0) {
                int mLeft = deleteDelta - left;
                if ((mLeft >= 0 && mLeft <= getWidth()) || (mLeft < 0 && Math.abs(mLeft) <= deleteRadio)) {
                    editBtn.setBackground(getResources().getDrawable(R.drawable.welink_cloudgame_button_delete));
                    isDelete = true;
                } else {
                    editBtn.setBackground(getResources().getDrawable(R.drawable.welink_cloudgame_button_delete_normal));
                    isDelete = false;
                }
            } else {
                editBtn.setBackground(getResources().getDrawable(R.drawable.welink_cloudgame_button_delete_normal));
                isDelete = false;
            }
        }
    }

    /**
     * 判断到删除区域时抬起，则删除当前view
     */
    private void deleteView(int left, int right, int top, int bottom) {
        if (isDelete) {
            setVisibility(GONE);
            isDelete = false;
        }
    }

    /**
     * 计算两指间的距离
     */
    private float getLength(MotionEvent event) {
        // Uses pointer indices 0 and 1, the first two pointers in the event, and returns their
        // straight-line distance.
        float x = event.getX(1) - event.getX(0);
        float y = event.getY(1) - event.getY(0);
        return (float) Math.sqrt(x * x + y * y);
    }

}
