// Stand-in for FlycoTabLayout's CommonTabLayout (com.flyco.tablayout, jcenter-only, not served):
// a plain horizontal row of tabs (icon above title), one selected at a time. Only the calls the
// project makes: setTabData, setOnTabSelectListener, setCurrentTab, getCurrentTab, getTabCount,
// getIconView, getTitleView.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

public class CommonTabLayout extends LinearLayout {
    private final ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    private final ArrayList<View> tabViews = new ArrayList<>();
    private OnTabSelectListener listener;
    private int currentTab = 0;
    private int textSelectColor = Color.parseColor("#FF333333");
    private int textUnselectColor = Color.parseColor("#FF999999");

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
    }

    public void setTabData(ArrayList<CustomTabEntity> tabEntitys) {
        if (tabEntitys == null || tabEntitys.size() == 0) {
            throw new IllegalStateException("TabEntitys can not be NULL or EMPTY !");
        }
        tabEntities.clear();
        tabEntities.addAll(tabEntitys);
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        removeAllViews();
        tabViews.clear();
        for (int i = 0; i < tabEntities.size(); i++) {
            final int position = i;
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            ImageView icon = new ImageView(getContext());
            icon.setId(android.R.id.icon);
            TextView title = new TextView(getContext());
            title.setId(android.R.id.title);
            title.setGravity(Gravity.CENTER);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            String text = tabEntities.get(i).getTabTitle();
            title.setText(text);
            title.setVisibility(text == null || text.length() == 0 ? GONE : VISIBLE);
            tab.addView(icon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            tab.addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (currentTab != position) {
                        setCurrentTab(position, false);
                    } else if (listener != null) {
                        listener.onTabReselect(position);
                    }
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
            tabViews.add(tab);
        }
        if (currentTab >= tabViews.size()) {
            currentTab = 0;
        }
        updateTabSelection(currentTab);
    }

    private void updateTabSelection(int position) {
        for (int i = 0; i < tabViews.size(); i++) {
            boolean selected = i == position;
            CustomTabEntity entity = tabEntities.get(i);
            ImageView icon = getIconView(i);
            if (entity.getTabIconByDrawable()) {
                icon.setImageDrawable(selected ? entity.getTabSelectedDrawable() : entity.getTabUnselectedDrawable());
            } else {
                icon.setImageResource(selected ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon());
            }
            TextView title = getTitleView(i);
            title.setTextColor(selected ? textSelectColor : textUnselectColor);
            title.getPaint().setFakeBoldText(selected);
            tabViews.get(i).setSelected(selected);
        }
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public void setCurrentTab(int currentTab) {
        setCurrentTab(currentTab, false);
    }

    /** Selects the tab and tells the listener, so a bound pager follows. */
    public void setCurrentTab(int currentTab, boolean smoothScroll) {
        if (currentTab < 0 || currentTab >= tabViews.size()) {
            return;
        }
        this.currentTab = currentTab;
        updateTabSelection(currentTab);
        if (listener != null) {
            listener.onTabSelect(currentTab, smoothScroll);
        }
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public int getTabCount() {
        return tabViews.size();
    }

    public ImageView getIconView(int tab) {
        return (ImageView) tabViews.get(tab).findViewById(android.R.id.icon);
    }

    public TextView getTitleView(int tab) {
        return (TextView) tabViews.get(tab).findViewById(android.R.id.title);
    }

    public void setTextSelectColor(int textSelectColor) {
        this.textSelectColor = textSelectColor;
        updateTabSelection(currentTab);
    }

    public void setTextUnselectColor(int textUnselectColor) {
        this.textUnselectColor = textUnselectColor;
        updateTabSelection(currentTab);
    }
}
