/*
 * Supplies the pages of a swipeable game list, one page per inner list. Each page holds a grid
 * bound to a GameListGridViewAdapter that shares the listener and the fromIm flag. Page views are
 * built once per position and kept in a sparse array: instantiateItem adds the cached view back to
 * the container, and destroyItem only detaches it, so a returning page keeps its grid and adapter.
 * The page count comes from the constructor, so lists needs an entry for every position below
 * count.
 */
package com.syroria.app.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.syroria.app.R;
import com.syroria.app.dialog.IMGameListDialog;
import com.syroria.app.entity.IMGameListEntity;
import com.syroria.app.widget.AutoGridView;

import java.util.List;

public class GameListPagerAdapter extends PagerAdapter {

    private Context context;
    private int count;
    private List< List<IMGameListEntity.DataBean.GameListBean>> lists;
    private SparseArray<View> mViewArray;
    private IMGameListDialog.onGameItemClickListener listener;
    private boolean fromIm;

    public GameListPagerAdapter(Context context, int count, List<List< IMGameListEntity.DataBean.GameListBean>> lists,IMGameListDialog.onGameItemClickListener listener,boolean fromIm) {
        this.context = context;
        this.count = count;
        this.lists = lists;
        mViewArray = new SparseArray<>(count);
        this.listener = listener;
        this.fromIm = fromIm;
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key returned by instantiateItem is the page view itself, so a match is just equality
        // with that view.
        return view.equals(object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View itemView = mViewArray.get(position);
        if (itemView == null) {
            itemView = getView(container, position);
            mViewArray.put(position, itemView);
        }

        container.addView(itemView);
        return itemView;
    }

    private View getView(ViewGroup container,final int position) {
        View itemView = View.inflate(context, R.layout.list_item_dialog_game_list_view_pager, null);
        AutoGridView view = (AutoGridView) itemView.findViewById(R.id.dialog_game_list_grid_view);
        List<IMGameListEntity.DataBean.GameListBean> list = lists.get(position);
        view.setAdapter(new GameListGridViewAdapter(context,list,listener,fromIm));
        return itemView;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The view stays in mViewArray, so the next instantiateItem for this position re-adds it
        // instead of inflating again.
        container.removeView(mViewArray.get(position));
    }


}
