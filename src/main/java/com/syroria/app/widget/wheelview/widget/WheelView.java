package com.syroria.app.widget.wheelview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.syroria.app.widget.wheelview.adapter.ArrayWheelAdapter;

import java.util.List;

/**
 * 滚轮选择器: 可见 wheelSize 项, 中间一项为选中项; 停止滚动时对齐到最近的一项并回调.
 */
public class WheelView<T> extends ListView {

    public enum Skin {
        Common, Holo, None
    }

    public static class WheelViewStyle {
        public int backgroundColor = -1;
        public int holoBorderColor = -1;
        public int textColor = -1;
        public int selectedTextColor = -1;
        /** sp */
        public int textSize = -1;
        /** sp */
        public int selectedTextSize = -1;
    }

    public interface OnWheelItemSelectedListener<T> {
        void onItemSelected(int position, T t);
    }

    private static final int DEFAULT_ITEM_HEIGHT_DP = 40;

    private int itemHeight;
    private int wheelSize = 3;
    private int selection = 0;
    private Skin skin = Skin.None;
    private WheelViewStyle style = new WheelViewStyle();
    private ArrayWheelAdapter<T> wheelAdapter;
    private OnWheelItemSelectedListener<T> onWheelItemSelectedListener;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        itemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_ITEM_HEIGHT_DP,
                getResources().getDisplayMetrics());
        setVerticalScrollBarEnabled(false);
        setDivider(null);
        setDividerHeight(0);
        setSelector(android.R.color.transparent);
        setClipToPadding(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        borderPaint.setStrokeWidth(2);
        updatePadding();
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE) {
                    snapToCenter();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                refreshVisibleStyles(centerPosition());
            }
        });
    }

    public int getItemHeight() {
        return itemHeight;
    }

    public void setWheelAdapter(ArrayWheelAdapter<T> adapter) {
        this.wheelAdapter = adapter;
        adapter.setWheelView(this);
        setAdapter(adapter);
    }

    public void setWheelData(List<T> data) {
        if (wheelAdapter == null) {
            throw new IllegalStateException("setWheelAdapter must be called before setWheelData");
        }
        wheelAdapter.setData(data);
        if (selection >= data.size()) {
            selection = Math.max(0, data.size() - 1);
        }
        setSelection(selection);
    }

    /** 可见项数, 取奇数 (偶数加一). */
    public void setWheelSize(int wheelSize) {
        this.wheelSize = wheelSize % 2 == 0 ? wheelSize + 1 : wheelSize;
        updatePadding();
        requestLayout();
    }

    public void setSkin(Skin skin) {
        this.skin = skin;
        invalidate();
    }

    public void setStyle(WheelViewStyle style) {
        this.style = style;
        if (style.backgroundColor != -1) {
            setBackgroundColor(style.backgroundColor);
        }
        if (wheelAdapter != null) {
            wheelAdapter.notifyDataSetChanged();
        }
        invalidate();
    }

    public void setOnWheelItemSelectedListener(OnWheelItemSelectedListener<T> listener) {
        this.onWheelItemSelectedListener = listener;
    }

    /** 选中第 position 项 (放到中间) 并回调. */
    @Override
    public void setSelection(int position) {
        int count = wheelAdapter == null ? 0 : wheelAdapter.getCount();
        if (count == 0) {
            selection = 0;
            return;
        }
        position = Math.max(0, Math.min(count - 1, position));
        setSelectionFromTop(position, 0);
        onSelected(position);
    }

    public int getSelection() {
        return selection;
    }

    public T getSelectionItem() {
        return wheelAdapter == null || wheelAdapter.getCount() == 0 ? null : wheelAdapter.getItem(selection);
    }

    /** 按 style 设置一项的文字颜色与大小. */
    public void applyItemStyle(TextView textView, boolean selected) {
        int color = selected ? style.selectedTextColor : style.textColor;
        int size = selected ? style.selectedTextSize : style.textSize;
        textView.setTextColor(color != -1 ? color : (selected ? Color.BLACK : Color.GRAY));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size != -1 ? size : (selected ? 16 : 14));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(itemHeight * wheelSize, MeasureSpec.EXACTLY));
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (skin == Skin.None) {
            return;
        }
        int top = getPaddingTop();
        int bottom = top + itemHeight;
        borderPaint.setColor(style.holoBorderColor != -1 ? style.holoBorderColor : Color.LTGRAY);
        canvas.drawLine(0, top, getWidth(), top, borderPaint);
        canvas.drawLine(0, bottom, getWidth(), bottom, borderPaint);
    }

    private void updatePadding() {
        int pad = itemHeight * (wheelSize / 2);
        setPadding(getPaddingLeft(), pad, getPaddingRight(), pad);
    }

    /** 中线所在项的位置. */
    private int centerPosition() {
        int center = getPaddingTop() + itemHeight / 2;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getTop() <= center && child.getBottom() > center) {
                return getFirstVisiblePosition() + i;
            }
        }
        if (getChildCount() > 0 && getChildAt(0).getTop() > center) {
            return getFirstVisiblePosition();
        }
        return getLastVisiblePosition();
    }

    private void snapToCenter() {
        int count = wheelAdapter == null ? 0 : wheelAdapter.getCount();
        if (count == 0 || getChildCount() == 0) {
            return;
        }
        int position = Math.max(0, Math.min(count - 1, centerPosition()));
        View child = getChildAt(position - getFirstVisiblePosition());
        if (child != null && child.getTop() != getPaddingTop()) {
            smoothScrollToPositionFromTop(position, 0, 100);
        }
        onSelected(position);
    }

    private void onSelected(int position) {
        selection = position;
        refreshVisibleStyles(position);
        if (onWheelItemSelectedListener != null && wheelAdapter != null && position < wheelAdapter.getCount()) {
            onWheelItemSelectedListener.onItemSelected(position, wheelAdapter.getItem(position));
        }
    }

    private void refreshVisibleStyles(int centerPosition) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof TextView) {
                applyItemStyle((TextView) child, getFirstVisiblePosition() + i == centerPosition);
            }
        }
    }
}
