/*
 * Renders CommentRecordEntity ListBean entries as rows with avatar, nickname plus sex icon, show
 * time, and content text taken from getName. Each getView call reuses a convertView's tagged
 * ViewHolder, or inflates list_item_comment_record and binds a new holder. It then takes the item
 * at position from the inherited mInfos. A tap on the row's LinearLayout passes the item's uid to
 * the listener if one was given.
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

public class CommentRecordAdapter extends BaseListAdapter<CommentRecordEntity.DataBean.ListBean> {
    private ListItemClickListener listener;
    public CommentRecordAdapter(Context context, List<CommentRecordEntity.DataBean.ListBean> infos,ListItemClickListener listener) {
        super(context, infos);
        this.listener = listener;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // Only a new row is inflated and looked up; its holder is stored as the tag so a later
        // reuse of this view casts it back.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.list_item_comment_record, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final CommentRecordEntity.DataBean.ListBean data = mInfos.get(position);
        // Avatar loading goes through ImageHelper's single shared instance.
        ImageHelper.getInstance().load(data.getAvatar(), holder.listItemCommentListImage);
        holder.listItemCommentListNameSex.setText(data.getNickname());
        LogUtil.i(TAG,"sex=="+data.getSex());
        // getSex() must not be null. "1" adds the boy icon and "2" the girl icon; any other value
        // clears the right icon.
        if (data.getSex().equals("1")) {
            UiUtil.setTextRightDrawable(mContext, holder.listItemCommentListNameSex, R.mipmap.icon_boy_stroke);
        } else if (data.getSex().equals("2")) {
            UiUtil.setTextRightDrawable(mContext, holder.listItemCommentListNameSex, R.mipmap.icon_girl_stroke);
        } else {
            // Clearing the icon explicitly keeps a reused row from showing the previous item's sex
            // icon.
            UiUtil.setTextRightDrawable(mContext, holder.listItemCommentListNameSex, 0);
        }
        holder.listItemCommentListDate.setText(data.getShowtime());
        // The content line shows the item's getName value.
        holder.listItemPlayerHomeCommentContent.setText(data.getName());
        // The handler is set again on each bind so its captured data matches the item now in this
        // row; with a null listener, a tap does nothing.
        holder.list_item_comment_record_ll.setOnClickListener(new View.OnClickListener() {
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
        @BindView(R.id.list_item_comment_record_image)
        RoundedImageView listItemCommentListImage;
        @BindView(R.id.list_item_comment_record_name_sex)
        TextView listItemCommentListNameSex;
        @BindView(R.id.list_item_comment_record_date)
        TextView listItemCommentListDate;
        @BindView(R.id.list_item_comment_record_content)
        TextView listItemPlayerHomeCommentContent;
        @BindView(R.id.list_item_comment_record_ll)
        LinearLayout list_item_comment_record_ll;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
    public interface ListItemClickListener {
        public void onItemClick(String uid);
    }
}
