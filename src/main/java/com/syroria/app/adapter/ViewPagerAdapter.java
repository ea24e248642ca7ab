/*
 * Serves one fragment per TabBean to a ViewPager and takes each page title from the same bean, so
 * a title changed later shows after a refresh. A null list gives zero pages.
 */
package com.syroria.app.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.syroria.app.entity.TabBean;
import com.syroria.app.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * viewPager的适配器
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {

    private final String TAG =getClass().getSimpleName();
    private List<TabBean> tabDetailList = new ArrayList<>();

    public ViewPagerAdapter(FragmentManager fm, List<TabBean> tabList) {
        super(fm);
        // The caller's list is kept by reference, replacing the initial empty list, and may be
        // null.
        this.tabDetailList = tabList;
    }

    @Override
    public Fragment getItem(int position) {
       return tabDetailList!=null?tabDetailList.get(position).getFragment():null;
    }

    @Override
    public int getCount() {
        return tabDetailList!=null?tabDetailList.size():0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String title=tabDetailList!=null?tabDetailList.get(position).getTitle():"";
        LogUtil.i(TAG,"title:"+title);
        return title;
    }

    /**
     * 设置指定页的标题并刷新
     */
    public void setPageTitle(int position,String title){
        LogUtil.i(TAG,"setPageTitle:"+position+",title："+title);
        // Out-of-range positions are ignored, and the size call needs a non-null list;
        // notifyDataSetChanged lets observers read the new title back through getPageTitle.
        if (position<0||position>=tabDetailList.size()){
            return;
        }
        tabDetailList.get(position).setTitle(title);
        notifyDataSetChanged();
    }
}
