/*
 * Two-thumb range picker that maps thumb positions on a horizontal track to whole numbers from 18
 * to 60. On the first global layout the inflated layout sets the track width and places both
 * thumbs from current_start and current_end. Dragging a thumb adds the finger's horizontal travel
 * since touch-down to that thumb's committed margin. The margin is then clamped to the track and
 * kept short of the other thumb's committed position, converted to a value, and both values go to
 * the listener. Releasing or cancelling the touch commits both margins as the base for the next
 * drag.
 */
package com.syroria.app.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syroria.app.R;
import com.syroria.app.utils.UiUtil;

public class RangeSeekBar extends FrameLayout {

    /**
     * Segment between the thumbs; its left and right margins are set to the same values as the
     * left and right thumb containers' margins.
     */
    private View in_line;
    private TextView left_text;
    private ImageView left_btn;
    private View out_line;
    private TextView right_text;
    private ImageView right_btn;

    private LinearLayout left_ll;
    private LinearLayout right_ll;
    /**
     * Raw screen X recorded at ACTION_DOWN; each move measures its offset from here, not from the
     * previous move event.
     */
    private float lastX;
    private RelativeLayout line_rl;
    private String TAG = "RangeSeekBar2";

    private OnRangeListener listener;

    private boolean isInit = false;
    /**
     * Lower bound for the left margin; it stays 0, so any left margin at or below zero snaps to 0.
     */
    private int left_max_move = 0;
    /**
     * Track width in pixels, read from line_rl on the first layout and 0 before it; both margins
     * are clamped to it and divided by it to get values.
     */
    private int right_max_move = 0;

    private int RANGE_START = 18;
    private int RANGE_END = 60;

    /**
     * Values shown by the labels and passed to the listener; the defaults cover the full range.
     */
    private int current_start = RANGE_START;
    private int current_end = RANGE_END;


    /**
     * Committed pixel margins of the right and left thumb containers, updated only by the initial
     * placement and when a touch ends.
     */
    private int current_right = 0;
    private int current_left = 0;
    protected Context mContext;

    //枚举移动类型
    public enum MOVE_TYPE{
        /**
         * Selects which thumb a touch event moves.
         */
        LEFT, RIGHT
    }

    public RangeSeekBar(Context context) {
        super(context);
        initConfig(context, null);
    }
    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initConfig(context, attrs);
    }

    public RangeSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initConfig(context, attrs);
    }



    /**
     * Later calls return at once once isInit is set, so the layout is inflated and added only
     * once; the views are looked up in the inflated tree before it is attached.
     */
    private void initConfig(Context context, AttributeSet attrs) {
        if (isInit){
            return;
        }
        this.mContext = context;

        View inflate = LayoutInflater.from(mContext).inflate(getLayoutID(), null);
        in_line = inflate.findViewById(R.id.in_line);
        left_text = inflate.findViewById(R.id.left_text);
        left_btn = inflate.findViewById(R.id.left_btn);
        out_line = inflate.findViewById(R.id.out_line);
        right_text = inflate.findViewById(R.id.right_text);
        right_btn = inflate.findViewById(R.id.right_btn);
        left_ll = inflate.findViewById(R.id.left_ll);
        right_ll = inflate.findViewById(R.id.right_ll);
        line_rl = inflate.findViewById(R.id.line_rl);
        this.addView(inflate);

        init();


        isInit = true;

    }

    @SuppressLint("ClickableViewAccessibility")
    private void init() {
        Log.i(TAG, "init:");
        //监听获取RelativeLayout的宽高
        this.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The track's top margin is label height plus half the thumb height minus 1dp, so
                // the line runs through the thumb centers below the labels; a 40px label, a 32px
                // thumb and 1dp of 3px give 53.
                int height = left_text.getHeight();
                int i = left_btn.getHeight()/2;

                Log.i(TAG, "height:"+height+"i :"+ i);
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) line_rl.getLayoutParams();
                marginLayoutParams.topMargin = height + i - UiUtil.dp2Px(1.0F);
                line_rl.setLayoutParams(marginLayoutParams);
                //获取RelativeLayout的宽度
                right_max_move = line_rl.getWidth();

                //设置当前范围
                setCurrentRange();
                // Removing the listener limits placement to the first layout pass; otherwise every
                // later pass would re-place the thumbs from the stored values.
                getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });

        //设置左侧按钮触摸监听
        left_btn.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes the gesture so this listener keeps receiving the MOVE,
                // UP and CANCEL events.
                onSeekTouch(event, MOVE_TYPE.LEFT);
                return true;
            }
        });
        //设置右侧按钮触摸监听
        right_btn.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                onSeekTouch(event, MOVE_TYPE.RIGHT);
                return true;
            }
        });


    }

    /**
     * DOWN stores the start point, MOVE repositions the given thumb from it, and UP or CANCEL
     * saves the resulting margins.
     */
    private void onSeekTouch(MotionEvent event, MOVE_TYPE type) {

        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                //记录按下时的坐标
                lastX = event.getRawX();
                break;
            case MotionEvent.ACTION_MOVE:
                //当前光标坐标
                float currentX = event.getRawX();
                //左侧按钮
                if (type == MOVE_TYPE.LEFT){
                    updateLeftView(currentX);
                }
                if (type == MOVE_TYPE.RIGHT){
                    updateRightView(currentX);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                //记录当前位置
                RelativeLayout.LayoutParams left_ll_params = (RelativeLayout.LayoutParams) left_ll.getLayoutParams();
                current_left = left_ll_params.leftMargin;
                //记录当前位置
                RelativeLayout.LayoutParams right_ll_params = (RelativeLayout.LayoutParams) right_ll.getLayoutParams();
                current_right = right_ll_params.rightMargin;

                break;
        }
    }

    //右侧按钮
    private void updateRightView(float currentX) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) right_ll.getLayoutParams();
        ViewGroup.MarginLayoutParams inLineRightParams = (ViewGroup.MarginLayoutParams) in_line.getLayoutParams();
        float test = currentX - lastX;
        // The offset is negated because the right thumb is placed by its right margin: moving the
        // finger 30px left gives padding 30 and moves the thumb 30px further from the right edge.
        int padding = test < 0 ? (int) Math.abs(test) : (int) (0 - test);
        layoutParams.rightMargin = current_right + padding;
        inLineRightParams.rightMargin = padding + current_right;
        // Clamps in order to the track width, then to zero, then so the right margin never exceeds
        // the width minus the left thumb's committed margin.
        if (layoutParams.rightMargin >= right_max_move){
            layoutParams.rightMargin = right_max_move;
            inLineRightParams.rightMargin =  right_max_move;
        }
        if (layoutParams.rightMargin <= 0){
            layoutParams.rightMargin = 0;
            inLineRightParams.rightMargin =  0;
        }
        if (layoutParams.rightMargin >= right_max_move - current_left){
            layoutParams.rightMargin = right_max_move - current_left;
            inLineRightParams.rightMargin =  right_max_move - current_left;
        }

        // Distance of the thumb from the track's left end; width 420 and rightMargin 105 give 315,
        // fraction 0.75 and value (int)(18 + 31.5) = 49.
        int i2 = right_max_move - layoutParams.rightMargin;
        float v = i2 / (float) right_max_move;
        Integer evaluate = evaluate(v, RANGE_START, RANGE_END);

        // A value below the current start keeps the previous end instead.
        if (evaluate < current_start){
            evaluate = current_end;
        }

        right_text.setText(evaluate + "");

        current_end = evaluate;

        //设置右侧下面按钮位置
        in_line.setLayoutParams(inLineRightParams);
        right_ll.setLayoutParams(layoutParams);

        //回调
        if (listener != null){
            listener.onRange(current_start, current_end);
        }
    }

    //左侧按钮
    private void updateLeftView(float currentX) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) left_ll.getLayoutParams();
        ViewGroup.MarginLayoutParams inLineRightParams = (ViewGroup.MarginLayoutParams) in_line.getLayoutParams();
        // Drag offset from touch-down; a positive offset moves the left thumb right.
        int padding = (int) (currentX - lastX);
        layoutParams.leftMargin = current_left + padding;
        inLineRightParams.leftMargin = padding + current_left;
        if (layoutParams.leftMargin <= left_max_move){
            layoutParams.leftMargin = 0;
            inLineRightParams.leftMargin =  0;
        }
        if (layoutParams.leftMargin >= right_max_move){
            layoutParams.leftMargin = right_max_move;
            inLineRightParams.leftMargin =  right_max_move;
        }
        // The last clamp keeps the left margin within the width minus the right thumb's committed
        // margin, so it stops where the right thumb sits.
        if (layoutParams.leftMargin >= right_max_move - current_right){
            layoutParams.leftMargin = right_max_move - current_right;
            inLineRightParams.leftMargin =  right_max_move - current_right;

        }
        //设置左侧下面按钮位置
        in_line.setLayoutParams(inLineRightParams);

        left_ll.setLayoutParams(layoutParams);

        int i = layoutParams.leftMargin;

        // Width 420 and leftMargin 210 give fraction 0.5 and value 18 + 21 = 39.
        float v = i / (float) right_max_move;

        Integer evaluate = evaluate(v, RANGE_START, RANGE_END);
        current_start = evaluate;

        // When the start reaches the top of the range the right thumb container is hidden, and it
        // is shown again once the start drops below it.
        if (current_start >= RANGE_END){
            right_ll.setVisibility(INVISIBLE);
        }else {
            right_ll.setVisibility(VISIBLE);
        }
        left_text.setText(evaluate + "");

        //回调
        if (listener != null){
            listener.onRange(current_start, current_end);
        }
    }

    /**
     * 设置现在范围值
     * @param start
     * @param end
     */
    public void setRangeValue(String start, String end){
        // Integer.parseInt throws NumberFormatException on non-numeric text. The values are only
        // stored; the views move to them only when setCurrentRange runs on the first layout, so
        // this must be called before that layout to appear on screen.
        this.current_start  = Integer.parseInt(start);
        this.current_end  = Integer.parseInt(end);
    }

    /**
     * 设置当前范围
     */
    private void setCurrentRange() {

        //当前坐标
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) left_ll.getLayoutParams();
        ViewGroup.MarginLayoutParams inLineRightParams = (ViewGroup.MarginLayoutParams) in_line.getLayoutParams();
        Log.i(TAG, "current_start"+current_start);
        // The left margin is the start's share of the range times the width, plus one pixel,
        // truncated; start 39 on a 420px track gives 21/42*420 + 1 = 211, and start 18 gives 1.
        float offsetStart = current_start - RANGE_START;
        float offsetEnd = RANGE_END - RANGE_START;
        float start = offsetStart / offsetEnd * right_max_move + 1.0F;
        Log.i(TAG, "i1:"+start+"offset_start:"+offsetStart+" offsetend:"+offsetEnd);
        int i1 = (int) start;
        layoutParams.leftMargin = i1;
        inLineRightParams.leftMargin = i1;
        in_line.setLayoutParams(inLineRightParams);
        left_ll.setLayoutParams(layoutParams);
        left_text.setText(current_start + "");
        //记录当前位置
        current_left = i1;


        //当前坐标
        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) right_ll.getLayoutParams();
        ViewGroup.MarginLayoutParams inLineRightParams2 = (ViewGroup.MarginLayoutParams) in_line.getLayoutParams();
        // The right margin is the end's distance below the top as a share of the range times the
        // width; end 49 on a 420px track gives 11/42*420 = 110, and end 60 gives 0.
        int i1_2 = Math.abs(current_end - RANGE_END);
        float end = i1_2 / offsetEnd;

        int i1_3 = (int) (end * right_max_move);
        layoutParams2.rightMargin = i1_3;
        inLineRightParams2.rightMargin =  i1_3;

        in_line.setLayoutParams(inLineRightParams2);
        right_ll.setLayoutParams(layoutParams2);

        right_text.setText(current_end + "");
        //记录当前位置
        current_right = i1_3;


        // Hides the right thumb container when the start already equals the top of the range.
        if (current_start == RANGE_END){
            right_ll.setVisibility(INVISIBLE);
        }

        //回调
        if (listener != null){
            listener.onRange(current_start, current_end);
        }

    }


    /**
     * Setting it before the first layout also delivers the callback from the initial placement.
     */
    public void setOnRangeListener(OnRangeListener listener) {
        this.listener = listener;
    }

    /**
     * Linear interpolation from startInt to endInt, truncated toward zero by the int cast; with
     * the range used here, fraction 0 gives 18 and fraction 1 gives 60.
     */
    private Integer evaluate(float fraction, Integer startInt, Integer endInt) {
        int result =  (int)(startInt + fraction * (endInt - startInt));

        return result;
    }


    /**
     * Receives the start and end after the initial placement and after every drag move of either
     * thumb.
     */
    public interface OnRangeListener {
        void onRange(int minValue, int maxValue);
    }

    private int getLayoutID() {
        return R.layout.view_range_seek_bar;
    }
}
