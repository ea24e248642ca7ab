/*
 * Shows games one per row through BaseListAdapter's getView, as an image with a loading overlay of
 * equal height, and reports image taps through TeamItemClickListener. getView records each holder
 * under its position and tags the overlay with that position. notifyAnim and errorLoading can then
 * drive or hide the overlay of the row still showing that position. notifyDataSetChanged empties
 * the map before the list redraws.
 */
package com.syroria.app.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syroria.app.R;
import com.syroria.app.entity.AllGamesEntity;
import com.syroria.app.helper.img.ImageHelper;
import com.syroria.app.utils.UiUtil;
import com.syroria.app.widget.ShadowLoadingView;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class IndexPlayGameAdapter extends BaseListAdapter<AllGamesEntity.DataBean.GameBean> {
    private TeamItemClickListener listener;
    private SparseArray<ViewHolder> cacheHolder = new SparseArray<>();
    private int height;

    public IndexPlayGameAdapter(Context context, List<AllGamesEntity.DataBean.GameBean> list) {
        super(context, list);
        // Same ratio as the grouped adapter but with 40dp taken off: at 1080 px width and density
        // 3, (1080 - 120) / 3.67 ≈ 261.58, so 261.
        height = (int)((UiUtil.getDeviceWidth() - UiUtil.dp2Px(40)) / 3.67);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Heights are set only when a row view is first made; a reused convertView keeps them, and
        // its holder comes back from the view tag.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.list_item_index_team_game, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
            ViewGroup.LayoutParams layoutParams = holder.listItemTeamGameIv.getLayoutParams();
            layoutParams.height = height;
            holder.listItemTeamGameIv.setLayoutParams(layoutParams);
            ViewGroup.LayoutParams layoutParams1 = holder.loadingView.getLayoutParams();
            layoutParams1.height = height;
            holder.loadingView.setLayoutParams(layoutParams1);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ImageHelper.getInstance().load(mInfos.get(position).getPic(), holder.listItemTeamGameIv);

        holder.listItemTeamGameIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // Uses the position captured at bind, and looks the entry up in mInfos only
                    // when clicked.
                    listener.onTeamItemClick(position, mInfos.get(position));
                }
            }
        });

        holder.loadingView.setTag(position);
        // When a view is reused for another row its tag is overwritten, so the old position's
        // cache entry fails the tag check.
        cacheHolder.put(position, holder);
        return convertView;
    }

    @Override
    public void notifyDataSetChanged() {
        cacheHolder.clear();
        super.notifyDataSetChanged();
    }

    public void notifyAnim(float progress, int pos) {
        ViewHolder holder = cacheHolder.get(pos);
        if (holder != null && (int)holder.loadingView.getTag() == pos) {
            holder.loadingView.onProcess(progress);
        }
    }

    public void errorLoading(int pos) {
        ViewHolder holder = cacheHolder.get(pos);
        if (holder != null && (int)holder.loadingView.getTag() == pos) {
            holder.loadingView.setVisibility(View.GONE);
        }
    }


    class ViewHolder {
        @BindView(R.id.list_item_team_game_iv)
        RoundedImageView listItemTeamGameIv;
        @BindView(R.id.list_item_team_game_shadow)
        ShadowLoadingView loadingView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public interface TeamItemClickListener {
        void onTeamItemClick(int item, AllGamesEntity.DataBean.GameBean gameBean);
    }

    public void setOnTeamItemClickListener(TeamItemClickListener listener) {
        this.listener = listener;
    }
}
