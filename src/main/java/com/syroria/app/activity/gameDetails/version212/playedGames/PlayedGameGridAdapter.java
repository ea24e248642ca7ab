/*
 * List adapter that lays out games as a grid, with each list row showing up to four games from one
 * inner list. getView fills each cell with a name, an icon, an optional player count and a click
 * handler. It also registers the row's holder in cacheHolder under the key row * 10 + column.
 * notifyAnim and errorLoading are called from outside with such a key; they find the cell through
 * cacheHolder and act on its ShadowLoadingView only while that view's tag still equals the key.
 * Click listeners receive the same key as their position.
 */
package com.syroria.app.activity.gameDetails.version212.playedGames;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syroria.app.R;
import com.syroria.app.entity.AllGamesEntity;
import com.syroria.app.helper.img.ImageHelper;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.UiUtil;
import com.syroria.app.widget.ShadowLoadingView;

import java.util.ArrayList;
import java.util.List;

public class PlayedGameGridAdapter extends BaseAdapter {

    protected String TAG = getClass().getSimpleName();

    protected LayoutInflater mInflater = null;

    protected Context mContext;

    protected List<List<AllGamesEntity.DataBean.GameBean>> mInfos = new ArrayList<>();

    /**
     * Maps a cell key (row * 10 + column) to the holder that last drew it. notifyAnim and
     * errorLoading look cells up here.
     */
    private SparseArray<ViewHolder> cacheHolder = new SparseArray<>();

    private PlayedGameGridAdapter.OnItemClickListener listener;

    /**
     * When false, every cell's player count is hidden; the fragment sets it to false before
     * attaching the adapter.
     */
    private boolean needCount = true;

    public PlayedGameGridAdapter(Context pContext, List<List<AllGamesEntity.DataBean.GameBean>> pInfos, PlayedGameGridAdapter.OnItemClickListener listener) {
        mContext = pContext;
        // The caller's list is kept by reference, so clear() empties it for the caller too; a null
        // list is replaced by an empty one below.
        mInfos = pInfos;
        mInflater = LayoutInflater.from(pContext);
        if (mInfos == null) {
            mInfos = new ArrayList<List<AllGamesEntity.DataBean.GameBean>>();
        }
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
    public View getView(final int position, View convertView, final ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.list_item_dos_gams, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (PlayedGameGridAdapter.ViewHolder) convertView.getTag();
        }

        // Only the last row shows the bottom divider, and a recycled row needs it reset in both
        // directions.
        if (mInfos.size() - 1 == position) {
            holder.game_detail_bottom_line.setVisibility(View.VISIBLE);
        } else {
            holder.game_detail_bottom_line.setVisibility(View.GONE);
        }

        final List<AllGamesEntity.DataBean.GameBean> list = mInfos.get(position);
        // Cells past the row's game count become INVISIBLE rather than GONE, so a short row keeps
        // its cells at their grid positions; for example, 3 games show cells 1 to 3 and hide cell
        // 4. A row of size zero or above four matches no branch and keeps the visibility the
        // recycled view had.
        if (list.size() == 1) {
            holder.game_detail_child_item_1.setVisibility(View.VISIBLE);
            holder.game_detail_child_item_2.setVisibility(View.INVISIBLE);
            holder.game_detail_child_item_3.setVisibility(View.INVISIBLE);
            holder.game_detail_child_item_4.setVisibility(View.INVISIBLE);
        } else if (list.size() == 2) {
            holder.game_detail_child_item_1.setVisibility(View.VISIBLE);
            holder.game_detail_child_item_2.setVisibility(View.VISIBLE);
            holder.game_detail_child_item_3.setVisibility(View.INVISIBLE);
            holder.game_detail_child_item_4.setVisibility(View.INVISIBLE);
        } else if (list.size() == 3) {
            holder.game_detail_child_item_1.setVisibility(View.VISIBLE);
            holder.game_detail_child_item_2.setVisibility(View.VISIBLE);
            holder.game_detail_child_item_3.setVisibility(View.VISIBLE);
            holder.game_detail_child_item_4.setVisibility(View.INVISIBLE);
        } else if (list.size() == 4) {
            holder.game_detail_child_item_1.setVisibility(View.VISIBLE);
            holder.game_detail_child_item_2.setVisibility(View.VISIBLE);
            holder.game_detail_child_item_3.setVisibility(View.VISIBLE);
            holder.game_detail_child_item_4.setVisibility(View.VISIBLE);
        }

        // Worked key: row 3, column 2 gives 32, and notifyAnim later recovers column 2 as 32 % 10,
        // which works only while rows have fewer than ten cells.
        for (int i = 0; i < list.size(); i++) {
            // row * 10 + column identifies the cell in cacheHolder
            final int realPosition = position * 10 + i;
            // The holder now drawing a key is stored, so a recycled holder is
            // re-registered.
            if (cacheHolder.get(realPosition) != holder) {
                // Old keys are never removed, so one holder can sit under keys from rows it no
                // longer shows; the tag check in notifyAnim and errorLoading tells these apart.
                cacheHolder.put(realPosition, holder);
            }
            final AllGamesEntity.DataBean.GameBean allBean = list.get(i);
            View childView = null;
            // Cell i is the i-th child of listItemGameDetailLl, so the row layout needs a child
            // for every game in the row.
            childView = holder.listItemGameDetailLl.getChildAt(i);

            TextView nameTv = (TextView) childView.findViewById(R.id.list_item_duo_game_name_tv);
            nameTv.setText(allBean.getName());

            ImageView iconIv = (ImageView) childView.findViewById(R.id.list_item_duo_game_iv);
            // Type "2" loads smallpic and every other type loads pic, both with 14dp rounded
            // corners.
            if (allBean.getType().equals("2")) {
                ImageHelper.getInstance().loadRounded(allBean.getSmallpic(), iconIv, UiUtil.dp2Px(14.0F));
            } else {
                ImageHelper.getInstance().loadRounded(allBean.getPic(), iconIv, UiUtil.dp2Px(14.0F));
            }
            LinearLayout rl = (LinearLayout) childView.findViewById(R.id.list_item_duo_game_ll);
            TextView countTv = (TextView) childView.findViewById(R.id.list_item_duo_game_play_tv);
            if (needCount) {
                countTv.setVisibility(View.VISIBLE);
                // With no player value the text is cleared. Type "1" uses a different
                // suffix from the rest.
                if (!TextUtils.isEmpty(allBean.getPlayer())) {
                    if ("1".equals(allBean.getType())) {
                        countTv.setText(allBean.getPlayer() + "对在玩");
                    } else {
                        countTv.setText(allBean.getPlayer() + "人在玩");
                    }

                } else {
                    countTv.setText("");
                }
            } else {
                countTv.setVisibility(View.GONE);
            }

            ShadowLoadingView shadowLoadingView = (ShadowLoadingView) childView.findViewById(R.id.list_item_duo_game_shadow_loading_view);
            // The tag records which key this loading view currently draws; notifyAnim and
            // errorLoading compare against it before touching the view.
            shadowLoadingView.setTag(realPosition);
            // The listener gets the cell key, not the adapter position; for example, the second
            // game of row 1 reports 11.
            rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(allBean, realPosition);
                    }
                }
            });
        }
        return convertView;
    }

    /**
     * Passes progress to the loading view of the cell with this key, and returns at once for a key
     * that was never drawn. Example: a holder first drew row 0 and was then recycled for row 5.
     * Key 1 still maps to that holder, but child 1's tag is now 51, so a call for key 1 is
     * ignored.
     */
    public void notifyAnim(final float progress, final int position) {
        ViewHolder holder = cacheHolder.get(position);
        if (holder == null)
            return;
        View childView = holder.listItemGameDetailLl.getChildAt(position % 10);

        LogUtil.i(TAG,"position=="+position);
        final ShadowLoadingView shadowLoadingView = (ShadowLoadingView) childView.findViewById(R.id.list_item_duo_game_shadow_loading_view);
        if(shadowLoadingView==null){
            return;
        }
        if ((int) shadowLoadingView.getTag() == position) {
            shadowLoadingView.onProcess(progress);
        }
    }

    /**
     * Same lookup and tag check as notifyAnim; on a match the loading view is hidden with GONE.
     */
    public void errorLoading(final int position) {
        ViewHolder holder = cacheHolder.get(position);
        if (holder == null)
            return;
        View childView = holder.listItemGameDetailLl.getChildAt(position % 10);

        final ShadowLoadingView shadowLoadingView = (ShadowLoadingView) childView.findViewById(R.id.list_item_duo_game_shadow_loading_view);
        if(shadowLoadingView==null){
            return;
        }
        if ((int) shadowLoadingView.getTag() == position) {
            shadowLoadingView.setVisibility(View.GONE);
        }
    }

    /**
     * Empties the row list, which is shared with the caller, and redraws; cacheHolder keeps its
     * entries.
     */
    public void clear() {
        mInfos.clear();
        notifyDataSetChanged();
    }

    public void setNeedCount(boolean needCount) {
        this.needCount = needCount;
    }

    /**
     * Receives the tapped game and its cell key (row * 10 + column).
     */
    public interface OnItemClickListener {
        void onItemClick(AllGamesEntity.DataBean.GameBean itemBean, int position);
    }

    /**
     * Holds the row container, its four cell layouts and the bottom divider, bound through the
     * generated ViewBinding.
     */
    class ViewHolder {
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

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
