/*
 * A horizontal scroll view whose touch handling can be switched off entirely, and which can report
 * itself as horizontally scrollable whenever its children are wider than the screen. That flag is
 * recomputed on each layout from the first child's left edge to the last child's right edge. When
 * the `hScrollDispatchEnable` attribute is false, the edge glows are replaced with tinted ones on
 * API 21 and above.
 */
package com.syroria.lib_widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EdgeEffect;
import android.widget.HorizontalScrollView;

import com.framework.utils.DeviceUtils;
import com.framework.utils.RefInvoker;

import timber.log.Timber;

public class ExtendHorizontalScrollView extends HorizontalScrollView {

    /**
     * 是否分发触摸事件
     */
    private boolean allowDispatch=true;

    /**
     * 是否允许水平方向滚动时事件由自己处理
     */
    public boolean mEnableHScrollDispatch=true;

    /**
     * 内容是否溢出
     */
    private boolean contentOverflows=false;

    /**
     * This constructor skips initAttributes, so mEnableHScrollDispatch stays true and the edge
     * glow is not replaced.
     */
    public ExtendHorizontalScrollView(Context context) {
        super(context);
    }

    public ExtendHorizontalScrollView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    /**
     * 设置是否分发触摸事件
     */
    public void setIsAllowDispatch(boolean isAllowDispatch) {
        this.allowDispatch = isAllowDispatch;
    }


    private void initAttributes(Context context, AttributeSet attrs) {
        // Reads its flag from the ExtendRecyclerView styleable, so both views share the
        // `hScrollDispatchEnable` attribute.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ExtendRecyclerView);
        mEnableHScrollDispatch = a.getBoolean(R.styleable.ExtendRecyclerView_hScrollDispatchEnable, true);
        a.recycle();
        // Runs after the flag is read, because setEdgeEffect only acts when the flag is false.
        setEdgeEffect(context);
    }

    protected void setEdgeEffect(Context context) {
        if (!mEnableHScrollDispatch) {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                EdgeEffect edgeEffectLeft = new EdgeEffect(context);
                int edgeColor=context.getResources().getColor(R.color.yw_3354ba3d);
                edgeEffectLeft.setColor(edgeColor);
                EdgeEffect edgeEffectRight = new EdgeEffect(context);
                edgeEffectRight.setColor(edgeColor);
                // Writes the platform's private glow fields by name through reflection; this only
                // has an effect if HorizontalScrollView has fields with these names.
                RefInvoker.setFieldValue(this, "mEdgeGlowLeft", edgeEffectLeft);
                RefInvoker.setFieldValue(this, "mEdgeGlowRight", edgeEffectRight);
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // When dispatch is off, super is never called and false is returned, so neither this view
        // nor its children see any touch.
        return allowDispatch&&super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        // With the flag off and content overflowing, this reports true in both directions even at
        // a scroll end, so callers that ask before taking a gesture leave it to this view.
        boolean result = (!mEnableHScrollDispatch && contentOverflows) || super.canScrollHorizontally(direction);
        Timber.d("mEnableHScrollDispatch" + (result));
        return result;
    }

    @Override
    public boolean canScrollVertically(int direction) {
        return super.canScrollVertically(direction);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        int count=getChildCount();
        if(count>0){
            View lastView=getChildAt(count-1);
            View childView=getChildAt(0);
            // The span runs from the first child's left to the last child's right, which covers
            // the children laid out between them.
            int childViewWidth=lastView.getRight()-childView.getLeft();
            // Overflow is judged against the device's full screen width rather than this view's
            // own width.
            int scrollViewWidth=DeviceUtils.getDeviceWidthPixels(getContext());
            if(childViewWidth<=scrollViewWidth){
                contentOverflows=false;
            }else {
                contentOverflows=true;
            }
        }
    }
}
