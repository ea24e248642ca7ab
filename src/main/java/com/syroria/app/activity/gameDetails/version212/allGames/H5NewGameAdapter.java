/*
 * Lists game categories, each row showing a title, an icon and a grid of that category's games.
 * Binding a row builds a new H5NewGridAdapter over the category's games and hands it the same
 * listener. Taps on any game in any grid therefore reach the one listener given at construction.
 * BaseSimpleListAdapter supplies the data list and context, and this class supplies the layout id,
 * the holder and the per-row binding.
 */
package com.syroria.app.activity.gameDetails.version212.allGames;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.adapter.BaseSimpleListAdapter;
import com.syroria.app.adapter.BaseViewHolder;
import com.syroria.app.entity.AllGamesEntity;
import com.syroria.app.widget.AutoGridView;

import java.util.List;

public class H5NewGameAdapter extends BaseSimpleListAdapter<AllGamesEntity.DataBean.GameH5NewBean, H5NewGameAdapter.ViewHolder> {
    private OnItemClickListener listener;

    protected String TAG = getClass().getSimpleName();
    /**
     * Row icons cycle through these four images by position.
     */
    private int[] pics = new int[]{R.mipmap.multi_tag_img, R.mipmap.double_tag_img
            , R.mipmap.single_tag_img, R.mipmap.h5_tag_img};

    public H5NewGameAdapter(Context context, List<AllGamesEntity.DataBean.GameH5NewBean> mInfos, OnItemClickListener listener) {
        super(context, mInfos);
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return mInfos.size();
    }

    @Override
    public AllGamesEntity.DataBean.GameH5NewBean getItem(int position) {
        return mInfos.get(position);
    }

    @Override
    protected void bindView(int i, ViewHolder holder, View view, AllGamesEntity.DataBean.GameH5NewBean entity) {
        holder.titleTextView.setText(entity.getName());
        // i % 4 picks the icon: row 0 gets the first, row 5 the second, and so on, so any row
        // count stays inside the array.
        holder.imageView.setImageResource(pics[i % 4]);
        // A fresh grid adapter is made on every bind, so a reused row never keeps another
        // category's grid.
        H5NewGridAdapter gridAdapter = new H5NewGridAdapter(mContext, entity.getList(), listener);
        holder.gridView.setAdapter(gridAdapter);
    }

    @Override
    public H5NewGameAdapter.ViewHolder getHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so an entry's id changes whenever entries before it are
        // added or removed.
        return i;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_item_h5_new_game;
    }

    class ViewHolder extends BaseViewHolder{
        @BindView(R.id.game_type_title)
        TextView titleTextView;
        @BindView(R.id.list_item_grid_view)
        AutoGridView gridView;
        @BindView(R.id.image_icon)
        ImageView imageView;
        @BindView(R.id.game_detail_bottom_line)
        View game_detail_bottom_line;

        public ViewHolder(View view) {
            super(view);
        }
    }

    public interface OnItemClickListener {
        /**
         * H5NewGridAdapter calls this with the tapped game and 0 as the second argument.
         */
        void onItemClick(AllGamesEntity.DataBean.GameBean isItem, int game_id);
    }
}
