/*
 * Pages through user card images in a PagerAdapter, inflating one page per list entry. Each page
 * view is cached by position in mViewArray, so returning to a position reuses it instead of
 * inflating again. setList replaces the entries in place and empties the cache. Because
 * getItemPosition returns POSITION_NONE, every page is dropped and recreated after
 * notifyDataSetChanged.
 */
package com.syroria.app.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.syroria.app.R;
import com.syroria.app.entity.PlayerHomeEntity;
import com.syroria.app.helper.img.ImageHelper;
import com.syroria.app.utils.UiUtil;

import java.util.List;

public class UserCardAdapter extends PagerAdapter {
    private Context context;
    private List<PlayerHomeEntity.DataBean.UserCardBean> list;
    /**
     * Page views keyed by position. destroyItem only detaches them, so entries stay cached until
     * setList clears the array.
     */
    private SparseArray<View> mViewArray = new SparseArray<>();
    private String userid;

    public UserCardAdapter(Context context, List<PlayerHomeEntity.DataBean.UserCardBean> list, String userid) {
        this.context = context;
        // Held by reference, so setList clears and refills the caller's list object.
        this.list = list;
        this.userid = userid;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = mViewArray.get(position);
        if (view == null) {
            view = getView(container, position);
            mViewArray.put(position, view);
        }
        // A cached view is added back here, which relies on destroyItem having removed it from the
        // container earlier.
        container.addView(view);
        return view;
    }

    private View getView(ViewGroup container, int position) {
        View view = View.inflate(context, R.layout.page_item_user_card, null);
        ImageView image = (ImageView) view.findViewById(R.id.page_item_user_card_iv);
        image.getLayoutParams();
        UiUtil.getDeviceWidth();

        String imgUrl = list.get(position).getImg();
        ImageHelper.getInstance().load(imgUrl, image);

        return view;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the page view itself as the key, so identity comparison is
        // enough.
        return view == o;
    }

    /**
     * 移除页面
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public void setList(List<PlayerHomeEntity.DataBean.UserCardBean> list) {
        this.list.clear();
        this.list.addAll(list);
        mViewArray.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        // Treating every page as gone forces full recreation after setList, which matches the
        // cleared view cache.
        return POSITION_NONE;
    }
}
