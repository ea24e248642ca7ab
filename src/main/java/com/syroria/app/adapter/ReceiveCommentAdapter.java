/*
 * Adapts a list of received-comment entries to list rows and passes the user's taps back to a
 * listener the caller supplies. getView reuses a row when the list hands one back, keeping its
 * ViewHolder in the row's tag. It then fills the avatar, nickname, quoted comment text, title and
 * time, and builds a nested ReceiveCommentReplyAdapter for the entry's replies. The entry's
 * deleted and read flags decide whether the reply button, the reply list and the unread marker are
 * visible. Taps on the reply button, the avatar, the row body or a tag inside a reply become
 * onReply, onAvatarClick or onItemClick calls, each carrying the entry and its row position.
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
import com.syroria.app.entity.ReceiveCommentEntity;
import com.syroria.app.helper.img.ImageHelper;
import com.syroria.app.widget.AutoListView;
import com.zhuoqu.emoji.emoji.EmojiconTextView;

import java.util.List;

public class ReceiveCommentAdapter extends BaseListAdapter<ReceiveCommentEntity.DataBean.ListBean> {
    /**
     * May be null. Every click path checks it before calling, so a null listener leaves the rows
     * inert.
     */
    private onItemClickListener listener;

    public ReceiveCommentAdapter(Context context, List<ReceiveCommentEntity.DataBean.ListBean> infos, onItemClickListener listener) {
        super(context, infos);
        this.listener = listener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A row is inflated only when no recycled row is given, so each row view has exactly one
        // ViewHolder. The tag is the only link from a reused row back to its holder.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.list_item_receive_comment, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final ReceiveCommentEntity.DataBean.ListBean item = getItem(position);
        ImageHelper.getInstance().loadCirImage(item.getAvatar(),
                holder.listItemReceiveCommentAvatarIv);
        holder.listItemReceiveCommentNickTv.setText(item.getNickname());
        // The line is a fixed prefix followed by the comment content in double quotes. The title
        // goes into the separate content view.
        holder.listItemReceiveCommentCommentTv.setText("评论了你的动态 " +
                "  \"" + item.getContent() + "\"");
        holder.listItemReceiveCommentContentTv.setText(item.getTitle());

        List<ReceiveCommentEntity.DataBean.ListBean.ReplyListBean> replyList = item.getReply_list();
        holder.listItemReceiveCommentDateTv.setText(item.getShowtime());
        // A new reply adapter is built on every bind, so the nested list shows this entry's
        // replies even when the row was recycled from another entry. With no replies the nested
        // list is only hidden, and it keeps whatever adapter it had before.
        if (replyList.size() == 0) {
            holder.listItemReceiveReplyListView.setVisibility(View.GONE);
        } else {
            holder.listItemReceiveReplyListView.setVisibility(View.VISIBLE);
            ReceiveCommentReplyAdapter adapter = new ReceiveCommentReplyAdapter(mContext,
                    replyList, new ReceiveCommentReplyAdapter.onItemClickListener() {
                @Override
                public void onTagClick(int tagIndex, String tag, ReceiveCommentEntity.DataBean.ListBean.ReplyListBean reply, int tagPosition, int replyPosition) {
                    // A tag tap inside a reply is handled like a tap on the row body, with the
                    // same deleted check, and it passes this row's unread-marker view along.
                    if (listener != null && !item.isIs_del()) {
                        listener.onItemClick(item, holder.listItemRegPointTv, position);
                    }
                }
            });
            holder.listItemReceiveReplyListView.setAdapter(adapter);
        }
        // The reply button is hidden when either the entry or its comment is flagged deleted.
        // Visibility is set in both branches because a recycled row keeps the previous entry's
        // state.
        if (item.isIs_del() || item.isIs_com_del()) {
            holder.listItemReceiveCommentReplyTv.setVisibility(View.GONE);
        } else {
            holder.listItemReceiveCommentReplyTv.setVisibility(View.VISIBLE);
        }
        // Unread entries show the marker. Both branches set it, for the same recycling reason.
        if (item.isIs_read()) {
            holder.listItemRegPointTv.setVisibility(View.GONE);
        } else {
            holder.listItemRegPointTv.setVisibility(View.VISIBLE);
        }
        // Click listeners are replaced on every bind, so the captured item and position match the
        // current entry and not the one a recycled row last showed.
        holder.listItemReceiveCommentReplyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onReply(item, position);
                }
            }
        });
        holder.listItemReceiveCommentAvatarIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAvatarClick(item, position);
                }
            }
        });
        holder.listItemReceiveCommentRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Row-body taps are ignored for deleted entries, while reply-button and avatar
                // taps still go through.
                if (listener != null && !item.isIs_del()) {
                    listener.onItemClick(item, holder.listItemRegPointTv, position);
                }
            }
        });
        return convertView;
    }

    /**
     * ButterKnife.bind in the constructor lets ReceiveCommentAdapter$ViewHolder_ViewBinding fill
     * these fields. They are package-visible so that class can assign them directly.
     */
    class ViewHolder {
        @BindView(R.id.list_item_receive_comment_avatar_iv)
        ImageView listItemReceiveCommentAvatarIv;
        @BindView(R.id.list_item_receive_comment_nick_tv)
        EmojiconTextView listItemReceiveCommentNickTv;
        @BindView(R.id.list_item_receive_comment_comment_tv)
        EmojiconTextView listItemReceiveCommentCommentTv;
        @BindView(R.id.list_item_receive_comment_content_tv)
        EmojiconTextView listItemReceiveCommentContentTv;
        @BindView(R.id.list_item_receive_comment_date_tv)
        TextView listItemReceiveCommentDateTv;
        @BindView(R.id.list_item_receive_comment_reply_tv)
        TextView listItemReceiveCommentReplyTv;
        @BindView(R.id.receive_comment_reply_list)
        AutoListView listItemReceiveReplyListView;
        @BindView(R.id.list_item_receive_comment_rl)
        LinearLayout listItemReceiveCommentRl;
        @BindView(R.id.list_item_reg_point_tv)
        TextView listItemRegPointTv;
        @BindView(R.id.first_line)
        View firstLine;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Callbacks for a row's interactions. position is the adapter position of the top-level entry,
     * and onItemClick also receives that row's unread-marker view.
     */
    public interface onItemClickListener {
        void onReply(ReceiveCommentEntity.DataBean.ListBean bean, int position);

        void onAvatarClick(ReceiveCommentEntity.DataBean.ListBean bean, int position);

        void onItemClick(ReceiveCommentEntity.DataBean.ListBean bean, TextView pointTv, int position);
    }
}
