/*
 * Renders the replies nested under one received reply as rich-text rows, with a divider under
 * every row except the last. Each row shows the addressee's nickname and the reply text as tags.
 * Tag clicks are forwarded, with the clicked reply and this row's position, to the listener given
 * at construction when it is non-null.
 */
package com.syroria.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syroria.app.R;
import com.syroria.app.entity.ReceiveReplyEntity;
import com.syroria.app.widget.RichTextView;

import java.util.ArrayList;
import java.util.List;

public class ReceiveReplyChildReplyAdapter extends BaseListAdapter<ReceiveReplyEntity.DataBean.ListBean.ReplyListBean> {
    private onItemClickListener listener;

    public ReceiveReplyChildReplyAdapter(Context context, List<ReceiveReplyEntity.DataBean.ListBean.ReplyListBean> infos, onItemClickListener listener) {
        super(context, infos);
        this.listener = listener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.list_item_receive_comment_reply, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // With three replies, positions 0 and 1 show the divider and position 2 (position + 1 ==
        // size) hides it.
        if (position + 1 != mInfos.size()) {
            holder.lastLine.setVisibility(View.VISIBLE);
        } else {
            holder.lastLine.setVisibility(View.GONE);
        }
        final ReceiveReplyEntity.DataBean.ListBean.ReplyListBean replyListBean = mInfos.get(position);
        // The text is the reply prefix, the addressee nickname, a colon and three spaces, then the
        // content. The same two strings are passed as tags, so RichTextView colours them with
        // friend_cir_msg_color and reports clicks on them.
        String content = "回复 " + replyListBean.getNicknameTo() + ":   " + replyListBean.getContent();
        List<String> tags = new ArrayList<>();
        tags.add(replyListBean.getNicknameTo());
        tags.add(replyListBean.getContent());
        holder.listItemReceiveReplyTv.setRichText(content, mContext.getResources().getColor(R.color.friend_cir_msg_color), tags,
                new RichTextView.onTagChangeListener() {
                    @Override
                    public void onTagClick(int postion, String value, int startIndex) {
                        if (listener != null) {
                            // This row's own position goes into the parentPosition slot, next to
                            // RichTextView's tag index and start offset.
                            listener.onTagClick(postion, value, replyListBean, startIndex, position);
                        }
                    }
                });
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.list_item_receive_reply_tv)
        RichTextView listItemReceiveReplyTv;
        @BindView(R.id.last_line)
        View lastLine;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public interface onItemClickListener {
        void onTagClick(int i, String value, ReceiveReplyEntity.DataBean.ListBean.ReplyListBean replyListBean, int startIndex, int parentPosition);
    }
}
