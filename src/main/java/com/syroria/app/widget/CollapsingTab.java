/*
 * Two-tab header, "hot" and "new", kept in step with a ViewPager. Tapping a tab restyles both
 * labels and moves the pager to page 0 or 1. A page change from swiping restyles them too, then
 * forwards the event to the caller's listener. bindViewPager must run before any tab click, since
 * the click handlers use the stored pager. No tab is restyled until the first selection or click.
 */
package com.syroria.app.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroria.app.R;

public class CollapsingTab extends BaseCustomViewGroup {
    @BindView(R.id.hot_tv)
    TextView hotTv;
    @BindView(R.id.hot_line)
    View hotLine;

    @BindView(R.id.new_tv)
    TextView newTv;
    @BindView(R.id.new_line)
    View newLine;

    @BindView(R.id.hot_rl)
    RelativeLayout hotRl;
    @BindView(R.id.new_rl)
    RelativeLayout newRl;

    /**
     * Null until bindViewPager is called.
     */
    private ViewPager viewPager;

    public CollapsingTab(Context context) {
        super(context);
    }

    public CollapsingTab(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CollapsingTab(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * listener must be non-null, because every callback is forwarded to it without a check.
     */
    public void bindViewPager(ViewPager viewPager, final ViewPager.OnPageChangeListener listener){
        this.viewPager = viewPager;
        // setOnPageChangeListener replaces any single listener set on the pager earlier.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                // Any page other than 0 selects the "new" tab, so a third page would also
                // highlight it.
                if (position == 0){
                    setHotSelected();
                }else {
                    setNewSelected();
                }
                listener.onPageSelected(position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                listener.onPageScrollStateChanged(state);
            }
        });
    }

    @Override
    protected int getLayoutID() {
        return R.layout.custom_view_collapsing_tab;
    }

    @Override
    protected void init() {

    }

    /**
     * The selected tab gets a visible underline, fake bold and the darker color; the other tab
     * gets the opposite.
     */
    private void setHotSelected() {
        hotLine.setVisibility(VISIBLE);
        newLine.setVisibility(INVISIBLE);
        hotTv.getPaint().setFakeBoldText(true);
        newTv.getPaint().setFakeBoldText(false);
        hotTv.setTextColor(Color.parseColor("#34353a"));
        newTv.setTextColor(Color.parseColor("#a4a7ae"));
    }

    @OnClick(R.id.hot_rl)
    public void onHotRlClicked() {
        setHotSelected();
        // If the page actually changes, onPageSelected fires and applies the same style again.
        viewPager.setCurrentItem(0);
    }

    @OnClick(R.id.new_rl)
    public void onNewRlClicked() {
        setNewSelected();
        viewPager.setCurrentItem(1);
    }

    private void setNewSelected() {
        hotLine.setVisibility(INVISIBLE);
        newLine.setVisibility(VISIBLE);
        hotTv.getPaint().setFakeBoldText(false);
        newTv.getPaint().setFakeBoldText(true);
        hotTv.setTextColor(Color.parseColor("#a4a7ae"));
        newTv.setTextColor(Color.parseColor("#34353a"));
    }

    @Override
    public void setData(Object data) {

    }
}
