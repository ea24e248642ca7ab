package com.syroria.app.widget.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * 包住 PhotoView 的 ViewPager 页: 多指缩放时 PhotoView 可能抛出 IllegalArgumentException, 这里吞掉.
 */
public class PhotoViewRelativeLayout extends RelativeLayout {

    public PhotoViewRelativeLayout(Context context) {
        super(context);
    }

    public PhotoViewRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        try {
            return super.dispatchTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
