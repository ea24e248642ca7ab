/*
 * Fills the rows of a ranked intimacy list from ListBean items that BaseListAdapter holds in
 * mInfos. getView reuses a recycled row through the Holder stored as its tag, and it loads the
 * avatar through ImageHelper. For the first three positions it shows a rank image in place of the
 * rank text. It also picks a row background that depends on how many items the list holds.
 * Nickname and number text are set on every row.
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
import com.syroria.app.adapter.BaseListAdapter;
import com.syroria.app.entity.IntimacyEntity;
import com.syroria.app.helper.img.ImageHelper;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class IntimacyTopAdapter extends BaseListAdapter<IntimacyEntity.DataBean.ListBean> {

    public IntimacyTopAdapter(Context context, List<IntimacyEntity.DataBean.ListBean> datas){
        super(context,datas);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder ;
        // A null convertView means no recycled row is available. A new row is inflated, its views
        // are bound once through the Holder, and the Holder is kept as the tag so that reuse skips
        // the lookups.
        if(convertView == null){
            convertView = View.inflate(mContext, R.layout.list_item_intimacy,null);
            holder = new Holder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (Holder) convertView.getTag();
        }
        IntimacyEntity.DataBean.ListBean bean = mInfos.get(position);
        ImageHelper.getInstance().load(bean.getAvatar(), holder.listItemIntimacyIv);
        // The background depends on both position and list size. With one item, position 0 gets
        // shape_rank_fillet_bg. With two items, position 0 gets shape_yes_flower_bg and position 1
        // gets shape_rank_bottom_bg. With three or more, position 1 is white and position 2 gets
        // shape_rank_bottom_bg.
        if(position ==0){
            if(mInfos.size()== 1){
                holder.listItemIntimacyLl.setBackground(mContext.getResources().getDrawable(R.drawable.shape_rank_fillet_bg));
            }else{
                holder.listItemIntimacyLl.setBackground(mContext.getResources().getDrawable(R.drawable.shape_yes_flower_bg));
            }
            holder.listItemIntimacyRankIv.setImageResource(R.mipmap.intimacy_first);
            // For these top positions the rank text is hidden and the rank image is shown in its
            // place.
            holder.listItemIntimacyRankTv.setVisibility(View.GONE);
            holder.listItemIntimacyRankIv.setVisibility(View.VISIBLE);
        }else if (position ==1){
            if(mInfos.size() == 2){
                holder.listItemIntimacyLl.setBackground(mContext.getResources().getDrawable(R.drawable.shape_rank_bottom_bg));
            }else{
                holder.listItemIntimacyLl.setBackground(mContext.getResources().getDrawable(R.color.white));
            }
            holder.listItemIntimacyRankIv.setImageResource(R.mipmap.intimacy_second);
            holder.listItemIntimacyRankTv.setVisibility(View.GONE);
            holder.listItemIntimacyRankIv.setVisibility(View.VISIBLE);
        }else if (position == 2){
            holder.listItemIntimacyLl.setBackground(mContext.getResources().getDrawable(R.drawable.shape_rank_bottom_bg));
            holder.listItemIntimacyRankIv.setImageResource(R.mipmap.intimacy_third);
            holder.listItemIntimacyRankTv.setVisibility(View.GONE);
            holder.listItemIntimacyRankIv.setVisibility(View.VISIBLE);
        }
        // Name and number are set on every position, so a recycled row never keeps the previous
        // item's text.
        holder.listItemIntimacyNickname.setText( bean.getNickname());
        holder.listItemIntimacyNum.setText( bean.getNum());

        return convertView;
    }


    class Holder {
        @BindView(R.id.list_item_intimacy_rank_iv)
        ImageView listItemIntimacyRankIv;
        @BindView(R.id.list_item_intimacy_rank_tv)
        TextView listItemIntimacyRankTv;
        @BindView(R.id.list_item_intimacy_iv)
        RoundedImageView listItemIntimacyIv;
        @BindView(R.id.list_item_intimacy_nickname)
        TextView listItemIntimacyNickname;
        @BindView(R.id.list_item_intimacy_num)
        TextView listItemIntimacyNum;
        @BindView(R.id.list_item_intimacy_ll)
        LinearLayout listItemIntimacyLl;
        Holder(View view){
            ButterKnife.bind(this,view);
        }
    }
}
