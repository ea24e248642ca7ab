/*
 * A row of dot images that follows a ViewPager: one dot per page, with the current page's dot
 * shown larger and in a different image. bindViewPager builds the dots from the adapter's page
 * count and sets this view as the pager's page-change listener. After that, onPageSelected shrinks
 * the previous dot and enlarges the new one. Outside code gets page events through this view's own
 * setOnPageChangeListener, which receives each event after the dots have been updated.
 */
package com.syroria.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.syroria.app.R;
import com.syroria.app.utils.UiUtil;

public class SimpleIndicator extends LinearLayout implements ViewPager.OnPageChangeListener {

    private int indicatorHeight;
    private int indicatorWidth;
    private int indicatorMargin;

    private int un_selected_indicator_height;
    private int un_selected_indicator_width;

    private int selected_src;
    private int un_selected_src;
    ViewPager viewPager;
    /**
     * Index of the dot now drawn as selected. onPageSelected resets it to its unselected look, and
     * init sets it back to 0.
     */
    private int lastPosition = 0;
    private ViewPager.OnPageChangeListener listener;

    public SimpleIndicator(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttars(context, attrs, defStyleAttr);
    }

    public SimpleIndicator(Context context) {
        this(context, null);
    }

    public SimpleIndicator(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initAttars(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SimpleIndicator);
        // Default sizes are 9 dp for the selected dot, 7 dp for unselected dots and 10 dp for the
        // gap. A resource id of 0 means the built-in shape drawables are used instead.
        indicatorHeight = (int) typedArray.getDimension(0, UiUtil.dp2Px(9));
        indicatorWidth = (int) typedArray.getDimension(2, UiUtil.dp2Px(9));
        indicatorMargin = (int) typedArray.getDimension(1, UiUtil.dp2Px(10));

        un_selected_indicator_height = (int) typedArray.getDimension(4, UiUtil.dp2Px(7));
        un_selected_indicator_width = (int) typedArray.getDimension(6, UiUtil.dp2Px(7));
        selected_src = typedArray.getResourceId(3, 0);
        un_selected_src = typedArray.getResourceId(5, 0);
        typedArray.recycle();
    }

    /**
     * 构建指示器个数
     */
    public void bindViewPager(ViewPager viewPager) {

        // The adapter must be set on the pager before this is called. Calling it again rebuilds
        // the dots from scratch for the current page count.
        this.viewPager = viewPager;
        removeAllViews();
        init();
        // The pager gets this view as its single page-change listener, so a listener set on the
        // pager directly would replace this one. Register through this class instead.
        this.viewPager.setOnPageChangeListener(this);
    }

    private void init() {
        setGravity(Gravity.CENTER);
        PagerAdapter adapter = viewPager.getAdapter();
        if (adapter == null) {
            throw new RuntimeException("must set ViewPage Adapter first");
        }
        int count = adapter.getCount();

        for (int i = 0; i < count; i++) {
            ImageView indicator = new ImageView(getContext());
            LayoutParams layoutParams = new LayoutParams(un_selected_indicator_width, un_selected_indicator_height);
            // Every dot except the first gets the left margin. Resizing later changes only the
            // width and height, so the spacing stays the same.
            if (i != 0) {
                layoutParams.leftMargin = indicatorMargin;
                if (un_selected_src == 0) {
                    indicator.setImageDrawable(getResources().getDrawable(R.drawable.shape_indicator_default));
                } else {
                    indicator.setImageResource(un_selected_src);
                }
            } else {
                layoutParams.width = indicatorWidth;
                layoutParams.height = indicatorHeight;
                if (selected_src == 0) {
                    indicator.setImageDrawable(getResources().getDrawable(R.drawable.shape_indicator_selected));
                } else {
                    indicator.setImageResource(selected_src);
                }
                lastPosition = 0;
            }
            indicator.setLayoutParams(layoutParams);
            addView(indicator);
        }
        // With zero or one page there is nothing to pick between, so the whole row is hidden.
        if (count == 1 || count == 0) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (listener != null) {
            listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    public void setUn_selected_src(ImageView iv) {
        if (un_selected_src == 0) {
            iv.setImageDrawable(getResources().getDrawable(R.drawable.shape_indicator_default));
        } else {
            iv.setImageResource(un_selected_src);
        }
    }

    public void setSelected_src(ImageView iv) {
        if (selected_src == 0) {
            iv.setImageDrawable(getResources().getDrawable(R.drawable.shape_indicator_selected));
        } else {
            iv.setImageResource(selected_src);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Assumes both lastPosition and position are valid child indexes, which holds while the
        // dot count matches the adapter's page count. Moving from page 0 to page 2 sets dot 0 to
        // the unselected size and image, and dot 2 to the selected ones.
        ImageView unSelected_imageView = (ImageView) getChildAt(lastPosition);
        setUn_selected_src(unSelected_imageView);
        ViewGroup.LayoutParams un_layoutParams = unSelected_imageView.getLayoutParams();
        un_layoutParams.width = un_selected_indicator_width;
        un_layoutParams.height = un_selected_indicator_height;
        unSelected_imageView.setLayoutParams(un_layoutParams);

        ImageView selected_imageView = (ImageView) getChildAt(position);
        setSelected_src(selected_imageView);
        ViewGroup.LayoutParams layoutParams = selected_imageView.getLayoutParams();
        layoutParams.height = indicatorHeight;
        layoutParams.width = indicatorWidth;
        selected_imageView.setLayoutParams(layoutParams);
        lastPosition = position;
        // Outside listeners are told only after the dots are updated, so they see the new
        // selection already drawn.
        if (listener != null) {
            listener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (listener != null) {
            listener.onPageScrollStateChanged(state);
        }
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.listener = listener;
    }
}
