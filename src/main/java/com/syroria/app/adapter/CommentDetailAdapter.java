/*
 * Lists CommentRecordEntity ListBean entries with avatar, nickname, a sex icon beside the
 * nickname, and the show time. getView recycles rows through a ViewHolder kept in the view's tag
 * and inflates list_item_comment_detail only for a new row. It then reads the item at position
 * from the inherited mInfos and binds it. A tap on the row's LinearLayout sends the item's uid to
 * the optional listener.
 */
package com.syroria.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syroria.app.R;
import com.syroria.app.entity.CommentRecordEntity;
import com.syroria.app.helper.img.ImageHelper;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.UiUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class CommentDetailAdapter extends BaseListAdapter<CommentRecordEntity.DataBean.ListBean> {
    private ListItemClickListener listener;
    public CommentDetailAdapter(Context context, List<CommentRecordEntity.DataBean.ListBean> infos, ListItemClickListener listener) {
        super(context, infos);
        this.listener = listener;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A fresh row is inflated without a parent and its holder saved as the tag, so recycled
        // rows skip the id lookups.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.list_item_comment_detail, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final CommentRecordEntity.DataBean.ListBean data = mInfos.get(position);
        // The avatar is loaded through the shared ImageHelper instance into the RoundedImageView.
        ImageHelper.getInstance().load(data.getAvatar(), holder.listItemCommentDetailImage);
        holder.listItemCommentDetailNameSex.setText(data.getNickname());
        // Logs the raw sex value under the inherited TAG before it is compared.
        LogUtil.i(TAG,"sex=="+data.getSex());
        // getSex() must not be null. "1" adds the boy icon and "2" the girl icon; any other value
        // clears the right icon.
        if (data.getSex().equals("1")) {
            UiUtil.setTextRightDrawable(mContext, holder.listItemCommentDetailNameSex, R.mipmap.icon_boy_stroke);
        } else if (data.getSex().equals("2")) {
            UiUtil.setTextRightDrawable(mContext, holder.listItemCommentDetailNameSex, R.mipmap.icon_girl_stroke);
        } else {
            // The explicit else matters for recycled rows: without it, the TextView would keep the
            // icon set for the item it showed before.
            UiUtil.setTextRightDrawable(mContext, holder.listItemCommentDetailNameSex, 0);
        }
        holder.listItemCommentDetailDate.setText(data.getShowtime());
        // The click handler is set on every bind so it captures the current data, not the data of
        // the row's earlier item.
        holder.listItemCommentDetailLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener!=null){
                    listener.onItemClick(data.getUid());
                }
            }
        });


        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.list_item_comment_detail_image)
        RoundedImageView listItemCommentDetailImage;
        @BindView(R.id.list_item_comment_detail_name_sex)
        TextView listItemCommentDetailNameSex;
        @BindView(R.id.list_item_comment_detail_date)
        TextView listItemCommentDetailDate;
        @BindView(R.id.list_item_comment_detail_ll)
        LinearLayout listItemCommentDetailLl;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
    public interface ListItemClickListener {
        public void onItemClick(String uid);
    }
}
