/*
 * Lays out the items of a BaseSuitAdapter in a horizontal row, but only when the adapter holds
 * exactly two items. Each item is sized as a two_width square, and a 2dp spacer view goes between
 * the items. Any other item count leaves the row as it was.
 */
package com.syroria.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.utils.UiUtil;

import java.util.List;

public class GifGridView extends BaseCustomViewGroup {
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.horizontal_ll)
    LinearLayout horizontalLl;
    private Context context;
    private int itemNum;

    /**
     * With a device width of 1080, where dp2Px(30) returns 90 and dp2Px(2) returns 6, the result
     * is (1080-90-6)/2 = 492.
     */
    private int two_width = (UiUtil.getDeviceWidth() - UiUtil.dp2Px(30) - UiUtil.dp2Px(2)) / 2;
    /**
     * With the same numbers, (1080-90-12)/3 = 326.
     */
    private int three_width = (UiUtil.getDeviceWidth() - UiUtil.dp2Px(30) - UiUtil.dp2Px(2) * 2) / 3;
    private int horizontalLine = UiUtil.dp2Px(2);

    @Override
    protected int getLayoutID() {
        return R.layout.cutsom_view_suit_grid_view;
    }

    public GifGridView(Context context) {
        super(context);
        initAts(context, null);
    }

    public GifGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAts(context, attrs);
    }

    public GifGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAts(context, attrs);
    }

    @Override
    protected void init() {

    }

    private void initAts(Context context, AttributeSet attrs) {
        this.context = context;
        // The array is recycled straight away, without reading any attribute values.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SuitGridView);
        typedArray.recycle();
    }

    public <T> void setAdapter(BaseSuitAdapter<T> listAdapter) {
        List<T> lists = listAdapter.getLists();
        // Only a list of exactly two items is laid out; an empty list or a list of three items
        // adds nothing.
        if (lists.size() == 2) {
            // Clearing first keeps repeated setAdapter calls from piling up children.
            horizontalLl.removeAllViews();
            for (int i = 0; i < lists.size(); i++) {
                View view = listAdapter.bindView(i, null, lists.get(i));
                view.setLayoutParams(new ViewGroup.LayoutParams(two_width, two_width));
                horizontalLl.addView(view);
                // A spacer goes only between items, so two items give three children: item,
                // spacer, item.
                if (i != (lists.size() - 1)) {
                    View line = new View(mContext);
                    line.setLayoutParams(new ViewGroup.LayoutParams(horizontalLine, horizontalLine));
                    horizontalLl.addView(line);
                }
            }
        }
        Log.i(TAG, "size:" + horizontalLl.getChildCount());
    }

    @Override
    public void setData(Object data) {

    }
}
