/*
 * Fills a ranked intimacy list with one row per IntimacyEntity list entry. getView reuses a
 * recycled row when it gets one and reads its Holder from the view tag; otherwise it inflates
 * list_item_intimacy and binds a new Holder through ButterKnife. It then loads the avatar, picks
 * the rank badge from the row position, and sets the nickname and count. Tapping the row opens
 * PlayerActivity for that entry's uid.
 */
package com.syroria.app.activity.intimacy;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syroria.app.R;
import com.syroria.app.activity.playHome.ver241.PlayerActivity;
import com.syroria.app.adapter.BaseListAdapter;
import com.syroria.app.entity.IntimacyEntity;
import com.syroria.app.helper.img.ImageHelper;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

/**
 * 用户亲密度
 */
public class IntimacyAdapter extends BaseListAdapter<IntimacyEntity.DataBean.ListBean> {

    public IntimacyAdapter(Context context, List<IntimacyEntity.DataBean.ListBean> infos) {
        super(context, infos);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        // A null convertView means there is no row to recycle. The new Holder is stored as the tag
        // so later calls with this view skip inflation and lookups.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.list_item_intimacy, null);
            holder = new Holder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        final IntimacyEntity.DataBean.ListBean data = mInfos.get(position);

        ImageHelper.getInstance().load(data.getAvatar(), holder.listItemIntimacyIv);
        // Every branch sets the background and both rank views' visibility, because a recycled row
        // keeps whatever the previous position left. The first three positions show a medal image,
        // and only the first gets the flower background. Later rows show the 1-based rank as text,
        // so position 3 shows 4.
        if (position == 0) {
            holder.listItemIntimacyLl.setBackground(mContext.getResources().getDrawable(R.drawable.shape_yes_flower_bg));
            holder.listItemIntimacyRankIv.setImageResource(R.mipmap.intimacy_first);
            holder.listItemIntimacyRankTv.setVisibility(View.GONE);
            holder.listItemIntimacyRankIv.setVisibility(View.VISIBLE);
        } else if (position == 1) {
            holder.listItemIntimacyLl.setBackground(mContext.getResources().getDrawable(R.color.white));
            holder.listItemIntimacyRankIv.setImageResource(R.mipmap.intimacy_second);
            holder.listItemIntimacyRankTv.setVisibility(View.GONE);
            holder.listItemIntimacyRankIv.setVisibility(View.VISIBLE);
        } else if (position == 2) {
            holder.listItemIntimacyLl.setBackground(mContext.getResources().getDrawable(R.color.white));
            holder.listItemIntimacyRankIv.setImageResource(R.mipmap.intimacy_third);
            holder.listItemIntimacyRankTv.setVisibility(View.GONE);
            holder.listItemIntimacyRankIv.setVisibility(View.VISIBLE);
        } else {
            holder.listItemIntimacyLl.setBackground(mContext.getResources().getDrawable(R.color.white));
            holder.listItemIntimacyRankTv.setText(String.valueOf(position + 1));
            holder.listItemIntimacyRankTv.setVisibility(View.VISIBLE);
            holder.listItemIntimacyRankIv.setVisibility(View.GONE);
        }
        holder.listItemIntimacyNickname.setText(data.getNickname());
        holder.listItemIntimacyNum.setText(data.getNum());

        // A new listener is set on each bind so the click uses this position's data rather than
        // the entry the recycled row showed before.
        holder.listItemIntimacyLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PlayerActivity.start(mContext, data.getUid());
            }
        });

        return convertView;
    }

    /**
     * Holds one row's views. The constructor binds them through ButterKnife, so it must be given
     * an inflated list_item_intimacy view.
     */
    class Holder {
        @BindView(R.id.list_item_intimacy_ll)
        LinearLayout listItemIntimacyLl;
        @BindView(R.id.list_item_intimacy_rank_iv)
        ImageView listItemIntimacyRankIv;
        @BindView(R.id.list_item_intimacy_iv)
        RoundedImageView listItemIntimacyIv;
        @BindView(R.id.list_item_intimacy_nickname)
        TextView listItemIntimacyNickname;
        @BindView(R.id.list_item_intimacy_num)
        TextView listItemIntimacyNum;
        @BindView(R.id.list_item_intimacy_rank_tv)
        TextView listItemIntimacyRankTv;

        Holder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
