/*
 * List adapter in which each item is a row of one to four games. bindView shows as many cells as
 * the row has and fills each one's name, picture and player count. It also sets each cell's click
 * handler and the tag on its loading view. It records in cacheHolder which holder shows each cell,
 * under the key row * 10 + column. notifyAnim and errorLoading take that key, find the cell's
 * loading view through the cached holder, and change it only while its tag still equals the key.
 */
package com.syroria.app.activity.gameDetails.version212.doubleSingleH5;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.adapter.BaseSimpleListAdapter;
import com.syroria.app.adapter.BaseViewHolder;
import com.syroria.app.entity.AllGamesEntity;
import com.syroria.app.helper.img.ImageHelper;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.UiUtil;
import com.syroria.app.widget.ShadowLoadingView;

import java.util.List;

public class DosGameGridAdapter extends BaseSimpleListAdapter<List<AllGamesEntity.DataBean.GameBean>, DosGameGridAdapter.ViewHolder> {

    protected String TAG = this.getClass().getSimpleName();

    /**
     * A null listener means taps on a cell do nothing.
     */
    private OnItemClickListener listener;

    /**
     * Maps a cell key to the holder last bound for it. Entries are never removed, so a key can
     * point at a holder that now shows another row; the tag checks catch that case.
     */
    private SparseArray<ViewHolder> cacheHolder = new SparseArray<>();


    public DosGameGridAdapter(Context context, List<List<AllGamesEntity.DataBean.GameBean>> mInfos, OnItemClickListener listener) {
        super(context, mInfos);
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // Counts rows, not games.
        return mInfos.size();
    }

    @Override
    public List<AllGamesEntity.DataBean.GameBean> getItem(int position) {
        return mInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_item_dos_gams;
    }

    @Override
    protected void bindView(final int position, ViewHolder holder, View convertView, List<AllGamesEntity.DataBean.GameBean> dbInfo) {
        final List<AllGamesEntity.DataBean.GameBean> item = mInfos.get(position);
        // The bottom line shows only under the last row.
        if (position == mInfos.size() - 1) {
            holder.game_detail_bottom_line.setVisibility(View.VISIBLE);
        } else {
            holder.game_detail_bottom_line.setVisibility(View.GONE);
        }
        // Extra cells are made INVISIBLE rather than GONE, so they still take their space in the
        // row. A size outside 1 to 4 leaves the visibility from the last bind.
        if (item.size() == 1) {
            holder.game_detail_child_item_1.setVisibility(View.VISIBLE);
            holder.game_detail_child_item_2.setVisibility(View.INVISIBLE);
            holder.game_detail_child_item_3.setVisibility(View.INVISIBLE);
            holder.game_detail_child_item_4.setVisibility(View.INVISIBLE);
        } else if (item.size() == 2) {
            holder.game_detail_child_item_1.setVisibility(View.VISIBLE);
            holder.game_detail_child_item_2.setVisibility(View.VISIBLE);
            holder.game_detail_child_item_3.setVisibility(View.INVISIBLE);
            holder.game_detail_child_item_4.setVisibility(View.INVISIBLE);
        } else if (item.size() == 3) {
            holder.game_detail_child_item_1.setVisibility(View.VISIBLE);
            holder.game_detail_child_item_2.setVisibility(View.VISIBLE);
            holder.game_detail_child_item_3.setVisibility(View.VISIBLE);
            holder.game_detail_child_item_4.setVisibility(View.INVISIBLE);
        } else if (item.size() == 4) {
            holder.game_detail_child_item_1.setVisibility(View.VISIBLE);
            holder.game_detail_child_item_2.setVisibility(View.VISIBLE);
            holder.game_detail_child_item_3.setVisibility(View.VISIBLE);
            holder.game_detail_child_item_4.setVisibility(View.VISIBLE);
        }

        // Only cells that have a game are filled. Hidden cells keep their old content.
        for (int i = 0; i < item.size(); i++) {
            // row index * 10 + column index
            final int realPosition = position * 10 + i;
            // Row 3, column 2 gives key 32. The holder last bound for a key is kept.
            ViewHolder mViewHolder = cacheHolder.get(realPosition);
            // Key 32 is rewritten when another holder binds row 3, so the map follows the latest
            // holder for each cell.
            if (mViewHolder != holder) {
                cacheHolder.put(realPosition, holder);
            }

            final AllGamesEntity.DataBean.GameBean allBean = item.get(i);
            // Cell i is taken as the container's child i.
            View childView = holder.listItemGameDetailLl.getChildAt(i);
            TextView game_name_tv = (TextView) childView.findViewById(R.id.list_item_duo_game_name_tv);
            game_name_tv.setText(allBean.getName());
            ImageView game_iv = (ImageView) childView.findViewById(R.id.list_item_duo_game_iv);
            // A null or empty picture shows the default image. Otherwise the picture loads with 14
            // dp rounded corners.
            if(!TextUtils.isEmpty(allBean.getPic())){
                ImageHelper.getInstance().loadRounded(allBean.getPic(), game_iv, UiUtil.dp2Px(14));
            }else{
                game_iv.setImageResource(R.mipmap.index_default);
            }
            final LinearLayout list_item_duo_game_ll = (LinearLayout) childView.findViewById(R.id.list_item_duo_game_ll);
            TextView list_item_duo_game_play_tv = (TextView) childView.findViewById(R.id.list_item_duo_game_play_tv);
            // Player text is set only for type "1" or for types "3" and "4". Other types, or an
            // empty player value, leave the text empty.
            list_item_duo_game_play_tv.setText("");
            if(!TextUtils.isEmpty(allBean.getPlayer())){
                String type = allBean.getType();
                if("1".equals(type)) {
                    list_item_duo_game_play_tv.setText(allBean.getPlayer()+"对在玩");
                }
                else if("3".equals(type)||"4".equals(type)){
                    list_item_duo_game_play_tv.setText(allBean.getPlayer()+"人在玩");
                }
            }
            ShadowLoadingView shadowLoadingView = (ShadowLoadingView) childView.findViewById(R.id.list_item_duo_game_shadow_loading_view);
            // The tag ties this loading view to its cell key. Suppose this holder is reused from
            // row 0 for row 5. The tag on cell 0 becomes 50, so a later notifyAnim or errorLoading
            // for key 0 still finds the holder but skips the view.
            shadowLoadingView.setTag(realPosition);
            list_item_duo_game_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (listener != null) {

                        // The listener gets the cell key, not the row: key 32 is row 3, column 2.
                        listener.onItemClick(allBean, realPosition);
                    }
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onItemClick(AllGamesEntity.DataBean.GameBean bean, int position);
    }

    @Override
    public ViewHolder getHolder(View convertView) {
        return new ViewHolder(convertView);
    }


    /**
     * 更新动画
     */
    public void notifyAnim(float process, int position) {

        // position is a cell key. If no holder is cached, the cell was never bound and nothing
        // happens.
        ViewHolder viewHolder = cacheHolder.get(position);
        if (viewHolder == null)
            return;
        // The column comes from the key: 32 % 10 gives child 2.
        int index = (position % 10);
        View childView = viewHolder.listItemGameDetailLl.getChildAt(index);
        LogUtil.i(TAG, "position==" + position);
        ShadowLoadingView shadowLoadingView = (ShadowLoadingView) childView.findViewById(R.id.list_item_duo_game_shadow_loading_view);
        if (shadowLoadingView == null) {
            return;
        }
        // Progress goes to the view only while it still shows this cell.
        if ((int) shadowLoadingView.getTag() == position) {
            shadowLoadingView.onProcess(process);
        }
    }

    /**
     * 加载失败
     */
    public void errorLoading(int position) {
        // Same lookup as notifyAnim: the key finds the holder, and key % 10 finds the child.
        ViewHolder viewHolder = cacheHolder.get(position);
        if (viewHolder == null)
            return;
        int index = (position % 10);
        LinearLayout listItemGameDetailLl = viewHolder.listItemGameDetailLl;
        View childView = listItemGameDetailLl.getChildAt(index);
        ShadowLoadingView shadowLoadingView = (ShadowLoadingView) childView.findViewById(R.id.list_item_duo_game_shadow_loading_view);
        if (shadowLoadingView == null) {
            return;
        }
        if ((int) shadowLoadingView.getTag() == position) {
            // On failure the loading view is hidden, again only if its tag still matches.
            shadowLoadingView.setVisibility(View.GONE);
        }
    }

    /**
     * Fields are filled by the row binding class. listItemGameDetailLl holds the cells as its
     * children.
     */
    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.listItemGameDetailLl)
        LinearLayout listItemGameDetailLl;

        @BindView(R.id.game_detail_child_item_1)
        LinearLayout game_detail_child_item_1;

        @BindView(R.id.game_detail_child_item_2)
        LinearLayout game_detail_child_item_2;

        @BindView(R.id.game_detail_child_item_3)
        LinearLayout game_detail_child_item_3;

        @BindView(R.id.game_detail_child_item_4)
        LinearLayout game_detail_child_item_4;
        @BindView(R.id.game_detail_bottom_line)
        View game_detail_bottom_line;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
