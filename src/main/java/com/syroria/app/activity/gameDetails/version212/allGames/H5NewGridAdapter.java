/*
 * Fills the grid of games inside one category row of H5NewGameAdapter. Each cell shows one game
 * with a rounded image, its name and an optional player count. Cells are reused through
 * convertView, whose tag carries the holder, so views are looked up only when a cell is first
 * inflated. A tap on a cell passes that game to the listener shared with H5NewGameAdapter.
 */
package com.syroria.app.activity.gameDetails.version212.allGames;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syroria.app.R;
import com.syroria.app.adapter.BaseListAdapter;
import com.syroria.app.entity.AllGamesEntity;
import com.syroria.app.helper.img.ImageHelper;
import com.syroria.app.utils.UiUtil;
import com.syroria.app.widget.ShadowLoadingView;

import java.util.List;

public class H5NewGridAdapter extends BaseListAdapter<AllGamesEntity.DataBean.GameBean> {
    private H5NewGameAdapter.OnItemClickListener listener;
    private int width = (UiUtil.getDeviceWidth() - UiUtil.dp2Px(75.0F) - UiUtil.dp2Px(200.0F)) / 4;

    public H5NewGridAdapter(Context context, List<AllGamesEntity.DataBean.GameBean> mInfos, H5NewGameAdapter.OnItemClickListener listener) {
        super(context, mInfos);
        this.listener = listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final AllGamesEntity.DataBean.GameBean data = mInfos.get(position);
        ViewHolder holder = null;
        // A new cell is inflated with no parent, and its holder is stored as the tag; a reused
        // convertView already carries one from this branch.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.list_item_dos_game, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // An empty or null picture URL falls back to the default image, which also replaces any
        // image left in a reused cell.
        if (!TextUtils.isEmpty(data.getPic())) {
            ImageHelper.getInstance().loadRounded(data.getPic(), holder.imageView, UiUtil.dp2Px(14.0F));

        } else {
            holder.imageView.setImageResource(R.mipmap.index_default);
        }

        // The text is cleared first, so a reused cell does not keep another game's count. Type "1"
        // gets the 对 suffix and types "3" and "4" get the 人 suffix; for example, player "5" with
        // type "4" shows 5人在玩. Other types stay empty.
        holder.playing_num.setText("");
        if (!TextUtils.isEmpty(data.getPlayer())) {
            String type = data.getType();
            if ("1".equals(type)) {
                holder.playing_num.setText(data.getPlayer() + "对在玩");
            } else if ("3".equals(type) || "4".equals(type)) {
                holder.playing_num.setText(data.getPlayer() + "人在玩");
            }
        }

        holder.name.setText(data.getName());
        // A new click listener is set on every call, so a tap reports the game now shown in the
        // cell rather than an earlier one. The listener field is read at click time, and if it is
        // null the tap is ignored.
        holder.gameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(data, 0);
                }
            }
        });


        return convertView;
    }

    /**
     * Holds the views of one cell; ButterKnife.bind fills the annotated fields from the inflated
     * view.
     */
    class ViewHolder {
        @BindView(R.id.list_item_duo_game_iv)
        ImageView imageView;
        @BindView(R.id.list_item_duo_game_ll)
        LinearLayout gameLayout;
        @BindView(R.id.list_item_duo_game_name_tv)
        TextView name;
        @BindView(R.id.list_item_duo_game_shadow_loading_view)
        ShadowLoadingView list_item_duo_game_shadow_loading_view;
        @BindView(R.id.list_item_duo_game_play_tv)
        TextView playing_num;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
