/*
 * A three-tab header kept in step with a ViewPager, where each tab has a text and an underline.
 * Each highlight method shows one tab's underline and selected color and resets the other two.
 * Tapping a tab highlights it and moves the pager to the same index. bindViewPager installs a page
 * listener that highlights the tab for a newly selected page, then forwards every event to the
 * caller's listener. bindViewPager must be called before any tab is tapped, because the click
 * handlers use the stored pager.
 */
package com.syroria.app.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroria.app.R;

public class TripleCollapsingTab extends BaseCustomViewGroup {

    @BindView(R.id.tab1_tv)
    TextView tab1Tv;
    @BindView(R.id.tab1_line)
    View tab1Line;

    @BindView(R.id.tab2_tv)
    TextView tab2Tv;
    @BindView(R.id.tab2_line)
    View tab2Line;

    @BindView(R.id.tab3_tv)
    TextView tab3Tv;
    @BindView(R.id.tab3_line)
    View tab3Line;

    private ViewPager viewPager;

    public TripleCollapsingTab(Context context) {
        super(context);
    }

    public TripleCollapsingTab(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TripleCollapsingTab(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.custom_view_triple_collapsing_tab;
    }

    @Override
    protected void init() {

    }

    @Override
    public void setData(Object data) {

    }


    /**
     * Replaces any page listener set earlier on the pager through this method. listener is called
     * for every event without a null check, so it must not be null.
     */
    public void bindViewPager(ViewPager viewPager, final ViewPager.OnPageChangeListener listener) {
        this.viewPager = viewPager;

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {

                // Only pages 0 to 2 map to tabs; for any other position the highlight stays as it
                // was and the event is still forwarded.
                if (position == 0) {
                    setTab1Selected();
                } else if (position == 1) {
                    setTab2Selected();
                } else if (position == 2) {
                    setTab3Selected();
                }
                listener.onPageSelected(position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                listener.onPageScrollStateChanged(state);
            }
        });
    }

    private void setTab1Selected() {
        tab1Line.setVisibility(VISIBLE);
        tab2Line.setVisibility(INVISIBLE);
        tab3Line.setVisibility(INVISIBLE);

        // The first color marks the selected tab and the second the other two; the three highlight
        // methods differ only in which tab gets the first.
        tab1Tv.setTextColor(Color.parseColor("#34353a"));
        tab2Tv.setTextColor(Color.parseColor("#a4a7ae"));
        tab3Tv.setTextColor(Color.parseColor("#a4a7ae"));

    }

    private void setTab2Selected() {
        tab1Line.setVisibility(INVISIBLE);
        tab2Line.setVisibility(VISIBLE);
        tab3Line.setVisibility(INVISIBLE);

        tab1Tv.setTextColor(Color.parseColor("#a4a7ae"));
        tab2Tv.setTextColor(Color.parseColor("#34353a"));
        tab3Tv.setTextColor(Color.parseColor("#a4a7ae"));
    }

    private void setTab3Selected() {
        tab1Line.setVisibility(INVISIBLE);
        tab2Line.setVisibility(INVISIBLE);
        tab3Line.setVisibility(VISIBLE);

        tab1Tv.setTextColor(Color.parseColor("#a4a7ae"));
        tab2Tv.setTextColor(Color.parseColor("#a4a7ae"));
        tab3Tv.setTextColor(Color.parseColor("#34353a"));
    }

    @OnClick(R.id.tab1_rl)
    public void onTab1Clicked() {
        setTab1Selected();
        // When the page actually changes, setCurrentItem also fires onPageSelected, which repeats
        // this highlight and leaves the same state.
        viewPager.setCurrentItem(0);
    }

    @OnClick(R.id.tab2_rl)
    public void onTab2Clicked() {
        setTab2Selected();
        viewPager.setCurrentItem(1);
    }

    @OnClick(R.id.tab3_rl)
    public void onTab3Clicked() {
        setTab3Selected();
        viewPager.setCurrentItem(2);
    }
}
