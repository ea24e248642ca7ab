/*
 * Lets a vertical drag that starts on this banner scroll a bound CustomScrollView instead.
 * onInterceptTouchEvent records the raw down point. Once a move is more vertical than horizontal,
 * it takes over the gesture and saves the scroll view's offset. onTouchEvent then scrolls the
 * scroll view by the finger's travel from that saved offset, and on release calls the scroll
 * view's leaveBackAnim. bindScroll must be called before any drag or release reaches this view.
 */
package com.syroria.app.activity.playHome.ver241;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * 玩家个人主页上半部分banner
 */
public class BannerView extends RelativeLayout {

    private float lastDownX;

    private float lastDownY;

    private CustomScrollView scrollView;

    /**
     * Scroll offset of the bound view at the moment this view took over the gesture; each drag is
     * applied relative to it.
     */
    private int lastScrollY = 0;

    public BannerView(Context context) {
        super(context);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Log.i("BannerView", "BannerView onTouchEvent:" + event.getAction());
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                float x = event.getRawX();
                float y = event.getRawY();
                float moveY = y - lastDownY;
                float moveX = x - lastDownX;
                // Raw screen coordinates keep the distance steady while the banner itself moves
                // with the scroll. For example, an offset of 100 at takeover with the finger 30 px
                // lower gives scrollTo(0, 70).
                float v = lastScrollY - moveY;
                int scrollY = scrollView.getScrollY();
                scrollView.scrollTo(0, (int) v);
                break;
            case MotionEvent.ACTION_UP:
                leaveBackAnim();
                break;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        Log.i("BannerView", "BannerView dispatchTouchEvent:" + event.getAction());
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        Log.i("BannerView", "BannerView onInterceptTouchEvent:" + event.getAction());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastDownX = event.getRawX();
                lastDownY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float x = event.getRawX();
                float y = event.getRawY();
                float moveY = y - lastDownY;
                float moveX = x - lastDownX;
                // Ties and mostly sideways moves stay with the children; only a clearly vertical
                // move is taken over.
                if (Math.abs(moveY) > Math.abs(moveX)) {
                    lastScrollY = scrollView.getScrollY();
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(event);
    }

    private void leaveBackAnim() {
        scrollView.leaveBackAnim();
    }

    public void bindScroll(CustomScrollView scrollView) {
        this.scrollView = scrollView;
    }
}
