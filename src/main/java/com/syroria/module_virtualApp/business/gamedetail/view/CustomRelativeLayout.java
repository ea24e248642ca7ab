/*
 * Intercepts touches inside a horizontal band, between the toolbar height and 50 px below the
 * pass-through height, and hands them to the first two children directly, choosing the target by
 * gesture direction. Touches outside the band use normal RelativeLayout dispatch. The DOWN
 * position stored here is the origin that later MOVE and UP events are measured against. Both
 * setters should be called before touches arrive, because both heights start at 0, which makes the
 * band y between 0 and 50.
 */
package com.syroria.module_virtualApp.business.gamedetail.view;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class CustomRelativeLayout extends RelativeLayout {

    public CustomRelativeLayout(Context context) {
        super(context);
    }

    public CustomRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public CustomRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    private int toolBarHeight = 0;//获取toolbar的高度
    private int passThroughHeight = 0;//点击事件穿透的临界点
    /**
     * Origin of the current gesture, recorded on ACTION_DOWN and compared with each MOVE and UP
     * position to decide whether the gesture is horizontal or vertical.
     */
    private float downY = 0;
    private float downX = 0;
    private float upY = 0;
    private float upX = 0;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //toolbar下方到穿透临界点之间的触摸事件由本容器分发给子View,否则按默认方式传递
        if (ev.getY() >toolBarHeight && ev.getY() < passThroughHeight + 50) {

            // DOWN goes to both children so each can start tracking the gesture, which means the
            // layout must hold at least two children.
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {

                downY = ev.getY();
                downX = ev.getX();

                getChildAt(0).dispatchTouchEvent(ev);
                getChildAt(1).dispatchTouchEvent(ev);

                return true;
            }else if (ev.getAction() == MotionEvent.ACTION_MOVE) {

                float posY = ev.getY();
                float posX = ev.getX();

                //如果是横向滚动则交给第一个子View
                if (Math.abs(posY - downY) <= Math.abs(posX - downX)) {
                    getChildAt(0).dispatchTouchEvent(ev);
                    //如果是纵向滚动则交给第二个子View
                } else {
                    //靠近穿透临界点时，第一个子View也收到事件
                    if(ev.getY() < passThroughHeight + 50 && ev.getY() > passThroughHeight - 50 ){

                        getChildAt(0).dispatchTouchEvent(ev);
                    }
                    getChildAt(1).dispatchTouchEvent(ev);
                }

                return true;
            }else if (ev.getAction() == MotionEvent.ACTION_UP) {

                upY = ev.getY();
                upX = ev.getX();

                float offY = Math.abs(upY - downY);
                float offX = Math.abs(upX - downX);

                //横向滚动
                if (offY <= offX) {
                    getChildAt(0).dispatchTouchEvent(ev);
                } else {
                    // A near-tap that drifted slightly more vertically, for example offX 3 and
                    // offY 5, still reaches the first child so it receives a complete press and
                    // release.
                    if(offY < 15 && offX < 15){
                        getChildAt(0).dispatchTouchEvent(ev);
                    }
                    getChildAt(1).dispatchTouchEvent(ev);
                }

                return true;
            }else if (ev.getAction() == MotionEvent.ACTION_CANCEL) {
                // CANCEL goes to both children because both may have received the DOWN.
                getChildAt(0).dispatchTouchEvent(ev);
                getChildAt(1).dispatchTouchEvent(ev);
                return true;
            }
            // Other actions inside the band are consumed without reaching any
            // child.
            return true;
        }else {
            // Outside the band the normal RelativeLayout dispatch applies.
            return super.dispatchTouchEvent(ev);
        }
    }

    public void setPassThroughHeight(int passThroughHeight) {
        this.passThroughHeight = passThroughHeight;
    }

    public void setToolBarHeight(int toolBarHeight) {
        this.toolBarHeight = toolBarHeight;
    }
}
