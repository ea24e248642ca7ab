/*
 * Shows rows of up to three game entries in a list, with each row backed by one inner list of
 * IndexDuoEntity. getView fills a row's children from its inner list, tags each child's loading
 * view with a key that packs the row and child index, and caches the row holder under that key.
 * notifyAnim and errorLoading take the same key, pick the child by key % 10, and act only if that
 * child's tag still equals the key, so a row view reused for another row ignores stale updates.
 * Child clicks report the entity and its packed key to the listener.
 */
package com.syroria.app.adapter;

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
import com.syroria.app.entity.IndexDuoEntity;
import com.syroria.app.helper.img.ImageHelper;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.widget.ShadowLoadingView;

import java.util.ArrayList;
import java.util.List;

public class GameDetailListGridAdapter extends BaseAdapter {
    /**
     * The simple class name, used as the log tag in notifyAnim.
     */
    protected String TAG = this.getClass().getSimpleName();
    protected LayoutInflater mInflater = null;
    protected Context mContext;
    protected List<List<IndexDuoEntity>> mInfos = new ArrayList<>();
    private SparseArray<ViewHolder> cacheHolder = new SparseArray<>();
    private OnItemClickListener listener;

    public GameDetailListGridAdapter(Context mContext, List<List<IndexDuoEntity>> mInfos, OnItemClickListener listener) {
        this.mContext = mContext;
        // The caller's list is kept, not copied. A null list is replaced with an empty one, so
        // getCount returns 0.
        this.mInfos = mInfos;
        mInflater = LayoutInflater.from(mContext);
        if (mInfos == null) {
            this.mInfos = new ArrayList<>();
        }
        this.listener = listener;
    }


    @Override
    public int getCount() {
        return mInfos.size();
    }

    @Override
    public List<IndexDuoEntity> getItem(int i) {
        return mInfos.get(i);
    }


    @Override
    public long getItemId(int i) {
        // The row position also serves as its ID.
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        final ViewHolder holder;

        if (view == null) {
            view = View.inflate(mContext, R.layout.list_item_game_detail, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        List<IndexDuoEntity> infos = mInfos.get(position);
        int size = infos.size();
        // One entry shows only the first child and two entries show the first two; any other size,
        // including zero or more than three, shows all three. INVISIBLE keeps the hidden
        // children's space, so the visible ones keep their place.
        if (size == 1) {
            holder.game_detail_child_item_1.setVisibility(View.VISIBLE);
            holder.game_detail_child_item_2.setVisibility(View.INVISIBLE);
            holder.game_detail_child_item_3.setVisibility(View.INVISIBLE);

        } else if (infos.size() == 2) {
            holder.game_detail_child_item_1.setVisibility(View.VISIBLE);
            holder.game_detail_child_item_2.setVisibility(View.VISIBLE);
            holder.game_detail_child_item_3.setVisibility(View.INVISIBLE);
        } else {
            holder.game_detail_child_item_1.setVisibility(View.VISIBLE);
            holder.game_detail_child_item_2.setVisibility(View.VISIBLE);
            holder.game_detail_child_item_3.setVisibility(View.VISIBLE);
        }

        // Entry i fills child i of the container, so the container needs at least as many children
        // as the row has entries.
        for (int i = 0; i < infos.size(); i++) {
            // Row position and child index packed into one key
            final int realPosition = position * 10 + i;
            // Keeps the holder last bound for each key. Row views are reused, so the loading
            // view's tag is what shows whether that holder still displays this key.
            cacheHolder.put(realPosition, holder);
            final IndexDuoEntity allBean = infos.get(i);
            View childView = holder.listItemGameDetailLl.getChildAt(i);
            TextView textView = (TextView) childView.findViewById(R.id.list_item_duo_game_name_tv);
            textView.setText(allBean.getName());
            ImageView imageView = (ImageView) childView.findViewById(R.id.list_item_duo_game_iv);
            ImageHelper.getInstance().load(allBean.getPic(), imageView);
            LinearLayout linearLayout = (LinearLayout) childView.findViewById(R.id.list_item_duo_game_ll);
            TextView tv_play = (TextView) childView.findViewById(R.id.list_item_duo_game_play_tv);
            // Cleared first so a reused row does not keep an earlier entry's count; the type rule
            // is the same as in GameDetailDuoGameAdapter.
            tv_play.setText("");
            if (!TextUtils.isEmpty(allBean.getPlayer())) {
                final String type = allBean.getType();
                if ("1".equals(type))
                    tv_play.setText(allBean.getPlayer() + "对在玩");
                else if ("3".equals(type))
                    tv_play.setText(allBean.getPlayer() + "人在玩");

            }
            ShadowLoadingView loadingView = (ShadowLoadingView) childView.findViewById(R.id.list_item_duo_game_shadow_loading_view);
            // The tag is rewritten on every bind, which lets notifyAnim and errorLoading tell a
            // reused row from the one a key was cached for.
            loadingView.setTag(realPosition);

            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The listener receives the packed key, not the row position; row 4, child
                        // 2 gives 42.
                        listener.onItemClick(allBean, realPosition);
                    }
                }
            });

        }
        return view;
    }

    class ViewHolder {
        @BindView(R.id.listItemGameDetailLl)
        LinearLayout listItemGameDetailLl;
        @BindView(R.id.game_detail_child_item_1)
        LinearLayout game_detail_child_item_1;
        @BindView(R.id.game_detail_child_item_2)
        LinearLayout game_detail_child_item_2;
        @BindView(R.id.game_detail_child_item_3)
        LinearLayout game_detail_child_item_3;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    public void notifyAnim(float process, int position) {
        ViewHolder holder = cacheHolder.get(position);
        if (holder == null)
            return;
        // Recovers the child index from the key: key 42 gives child 2 of the holder cached for row
        // 4.
        View childView = holder.listItemGameDetailLl.getChildAt(position % 10);
        LogUtil.i(TAG, "position==" + position);
        ShadowLoadingView loadingView = (ShadowLoadingView) childView.findViewById(R.id.list_item_duo_game_shadow_loading_view);
        if (null == loadingView )
            return;
        // If the row view has since been bound to another row, the tag holds that row's key and
        // the progress is dropped.
        if ((int)loadingView.getTag() == position)
            loadingView.onProcess(process);
    }

    public void errorLoading(int position) {
        ViewHolder holder = cacheHolder.get(position);
        if (holder == null)
            return;
        View childView = holder.listItemGameDetailLl.getChildAt(position % 10);
        ShadowLoadingView loadingView = (ShadowLoadingView) childView.findViewById(R.id.list_item_duo_game_shadow_loading_view);
        if (null == loadingView )
            return;
        // Uses the same tag check as notifyAnim; a match hides the loading view with GONE.
        if ((int)loadingView.getTag() == position) {
            loadingView.setVisibility(View.GONE);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(IndexDuoEntity indexDuoEntity, int position);
    }

}
