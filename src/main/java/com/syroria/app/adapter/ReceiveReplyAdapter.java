/*
 * Fills each row of a list of received replies with an avatar, a nickname, a prefixed quote of the
 * reply text, the title, a timestamp, an optional nested list of further replies, a reply button
 * and an unread marker. getView reuses or inflates a row and binds the ListBean at that position.
 * It wires clicks on the avatar, the reply button, the row body and the nested reply tags to the
 * listener given at construction. Row and nested-tag clicks are dropped for deleted items, and
 * every callback is skipped while the listener is null.
 */
package com.syroria.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syroria.app.R;
import com.syroria.app.entity.ReceiveReplyEntity;
import com.syroria.app.helper.img.ImageHelper;
import com.syroria.app.widget.AutoListView;
import com.zhuoqu.emoji.emoji.EmojiconTextView;

import java.util.List;

public class ReceiveReplyAdapter extends BaseListAdapter<ReceiveReplyEntity.DataBean.ListBean> {

    private onItemClickListener listener;

    public ReceiveReplyAdapter(Context context, List<ReceiveReplyEntity.DataBean.ListBean> infos, onItemClickListener listener) {
        super(context, infos);
        this.listener = listener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Rows are recycled: a row is inflated and its holder stored as the tag only when no old
        // view is offered, otherwise the holder is read back from the tag. So every visibility and
        // listener below is set in both branches to overwrite the previous item's state.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.list_item_receive_reply, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final ReceiveReplyEntity.DataBean.ListBean item = getItem(position);

        ImageHelper.getInstance().loadCirImage(item.getAvatar(), holder.listItemReceiveReplyAvatarIv);
        holder.listItemReceiveReplyNickTv.setText(item.getNickname());
        // A reply_type of "0" selects the replied-to-your-comment prefix, and any other value the
        // replied-to-your-reply prefix, followed by three spaces and the quoted content.
        // reply_type must be non-null, since equals is called on it.
        if (item.getReply_type().equals("0")) {
            holder.listItemReceiveCommentCommentTv.setText("回复了你的评论" + "   \"" + item.getContent() + "\"");
        } else {
            holder.listItemReceiveCommentCommentTv.setText("回复了你的回复" + "   \"" + item.getContent() + "\"");
        }
        String content = holder.listItemReceiveCommentCommentTv.getText().toString();
        String newContent = content.substring(content.length() - 4, content.length());

        holder.listItemReceiveReplyContentTv.setText(item.getTitle());

        List<ReceiveReplyEntity.DataBean.ListBean.ReplyListBean> reply_list = item.getReply_list();

        holder.listItemReceiveReplyDateTv.setText(item.getShowtime());
        // An empty reply_list hides the nested list; otherwise a new child adapter is built over
        // this item's replies on every bind. reply_list must be non-null here.
        if (reply_list.size() == 0) {
            holder.receiveReplyReplyList.setVisibility(View.GONE);
        } else {
            holder.receiveReplyReplyList.setVisibility(View.VISIBLE);
            ReceiveReplyChildReplyAdapter adapter = new ReceiveReplyChildReplyAdapter(mContext, reply_list, new ReceiveReplyChildReplyAdapter.onItemClickListener() {
                @Override
                public void onTagClick(int i, String tag, ReceiveReplyEntity.DataBean.ListBean.ReplyListBean replyListBean, int endIndex, int parentPosition) {
                    // The tag click ignores which tag was hit. It forwards the outer item, its
                    // unread-marker view and the outer position, exactly like the row-body click,
                    // and is likewise dropped when is_del is set.
                    if (listener != null && !item.isIs_del()) {
                        listener.onItemClick(item, holder.listItemRegPointTv, position);
                    }
                }
            });
            holder.receiveReplyReplyList.setAdapter(adapter);
        }

        // The reply button is hidden when either the item or its comment is marked deleted.
        if (item.isIs_del() || item.isIs_com_del()) {
            holder.listItemReceiveReplyReplyTv.setVisibility(View.GONE);
        } else {
            holder.listItemReceiveReplyReplyTv.setVisibility(View.VISIBLE);
        }

        // The unread marker shows only while is_read is false; onItemClick receives this same
        // marker view.
        if (item.isIs_read()) {
            holder.listItemRegPointTv.setVisibility(View.GONE);
        } else {
            holder.listItemRegPointTv.setVisibility(View.VISIBLE);
        }

        holder.listItemReceiveReplyReplyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onReply(item, position);
                }
            }
        });
        holder.listItemReceiveReplyAvatarIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAvatarClick(item, position);
                }
            }
        });
        holder.listItemReceiveReplyRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null && !item.isIs_del()) {
                    listener.onItemClick(item, holder.listItemRegPointTv, position);
                }
            }
        });

        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.list_item_receive_reply_avatar_iv)
        ImageView listItemReceiveReplyAvatarIv;
        @BindView(R.id.list_item_receive_reply_nick_tv)
        EmojiconTextView listItemReceiveReplyNickTv;
        @BindView(R.id.list_item_receive_comment_comment_tv)
        EmojiconTextView listItemReceiveCommentCommentTv;
        @BindView(R.id.list_item_receive_reply_content_tv)
        EmojiconTextView listItemReceiveReplyContentTv;
        @BindView(R.id.receive_reply_reply_list)
        AutoListView receiveReplyReplyList;
        @BindView(R.id.list_item_receive_reply_date_tv)
        TextView listItemReceiveReplyDateTv;
        @BindView(R.id.list_item_receive_reply_reply_tv)
        TextView listItemReceiveReplyReplyTv;
        @BindView(R.id.list_item_receive_reply_rl)
        LinearLayout listItemReceiveReplyRl;
        @BindView(R.id.list_item_reg_point_tv)
        TextView listItemRegPointTv;
        @BindView(R.id.first_line)
        View firstLine;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Callbacks for the three click targets of a row; onItemClick additionally gets the clicked
     * row's unread-marker view.
     */
    public interface onItemClickListener {
        void onReply(ReceiveReplyEntity.DataBean.ListBean item, int position);

        void onAvatarClick(ReceiveReplyEntity.DataBean.ListBean item, int position);

        void onItemClick(ReceiveReplyEntity.DataBean.ListBean item, TextView pointTv, int position);
    }
}
