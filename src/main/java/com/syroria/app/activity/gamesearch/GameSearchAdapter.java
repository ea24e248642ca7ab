/*
 * Fills a list of game search results, one row per result, and reuses row views through a
 * ViewHolder kept as the view's tag. Each row shows the result's picture, name and player count. A
 * tap on the row passes that result to the listener given at construction. Items come from the
 * base adapter's mInfos list. The divider view of every row is hidden when the list holds exactly
 * one result.
 */
package com.syroria.app.activity.gamesearch;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syroria.app.R;
import com.syroria.app.adapter.BaseListAdapter;
import com.syroria.app.entity.GameSearchEntity;
import com.syroria.app.helper.img.ImageHelper;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class GameSearchAdapter extends BaseListAdapter<GameSearchEntity.DataBean.ResultBean> {

    private onItemClickListener listener;

    public GameSearchAdapter(Context context, List<GameSearchEntity.DataBean.ResultBean> info
            , onItemClickListener listener) {
        super(context, info);
        this.listener = listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A fresh row is inflated, and its holder stored as the tag, only when no recycled view is
        // passed in; a recycled view already carries its holder.
        if (null == convertView) {
            convertView = View.inflate(mContext, R.layout.list_item_game_search, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final GameSearchEntity.DataBean.ResultBean resultBean = mInfos.get(position);
        ImageHelper.getInstance().load(resultBean.getPic(),holder.listItemGameSearchIv);

        holder.listItemGameSearchNameTv.setText(resultBean.getName());
        // Type "1" gets a different suffix after the player count than every other type. Because
        // the comparison starts from the literal, a null type takes the second branch without
        // throwing.
        if ("1".equals(resultBean.getType()))
            holder.listItemGameSearchOnlineIv.setText(resultBean.getPlayer() + "对在玩");
        else
            holder.listItemGameSearchOnlineIv.setText(resultBean.getPlayer() + "人在玩");

        // The listener is set again on every call, so a recycled row reports the result at its
        // current position. With a null listener, taps do nothing.
        holder.listItemGameSearchLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onItemClick(resultBean);
            }
        });

        if(mInfos.size()==1)
            holder.list_item_game_search_line.setVisibility(View.INVISIBLE);
        else
            holder.list_item_game_search_line.setVisibility(View.VISIBLE);
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.list_item_game_search_iv)
        RoundedImageView listItemGameSearchIv;
        @BindView(R.id.list_item_game_search_name_tv)
        TextView listItemGameSearchNameTv;
        @BindView(R.id.list_item_game_search_online_iv)
        TextView listItemGameSearchOnlineIv;
        @BindView(R.id.list_item_game_search_ll)
        LinearLayout listItemGameSearchLl;
        @BindView(R.id.list_item_game_search_line)
        View list_item_game_search_line;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public interface onItemClickListener {
        void onItemClick(GameSearchEntity.DataBean.ResultBean resultBean);
    }
}
