/*
 * Renders the replies under one received comment as rows of tappable rich text. Each row shows a
 * fixed prefix, the replied-to nickname and the reply content. The nickname and the content are
 * registered as tags drawn in a single highlight color. A tap on a tag goes to the caller's
 * listener together with the reply and its row position. As in the outer comment adapter that
 * creates this one, rows reuse their ViewHolder through the view tag.
 */
package com.syroria.app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syroria.app.R;
import com.syroria.app.entity.ReceiveCommentEntity;
import com.syroria.app.widget.RichTextView;

import java.util.ArrayList;
import java.util.List;

public class ReceiveCommentReplyAdapter extends BaseListAdapter<ReceiveCommentEntity.DataBean.ListBean.ReplyListBean> {
    private onItemClickListener listener;

    public ReceiveCommentReplyAdapter(Context context, List<ReceiveCommentEntity.DataBean.ListBean.ReplyListBean> infos, onItemClickListener listener) {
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
        // The divider shows under every row except the last. With three replies, positions 0 and 1
        // show it, and position 2 hides it because 2 + 1 == 3.
        if (position + 1 != mInfos.size()) {
            holder.lastLine.setVisibility(View.VISIBLE);
        } else {
            holder.lastLine.setVisibility(View.GONE);
        }
        final ReceiveCommentEntity.DataBean.ListBean.ReplyListBean replyListBean = mInfos.get(position);
        String text = "回复 " + replyListBean.getNicknameTo() + ":   " + replyListBean.getContent();
        // Tags are listed nickname first, then content, and both also appear verbatim inside text.
        List<String> tags = new ArrayList<>();
        tags.add(replyListBean.getNicknameTo());
        tags.add(replyListBean.getContent());
        holder.listItemReceiveReplyTv.setRichText(text, Color.parseColor("#2bb0f8"), tags, new RichTextView.onTagChangeListener() {
            @Override
            public void onTagClick(int layoutPosition, String tag, int tagPosition) {
                if (listener != null) {
                    // position is this reply's row. The outer comment adapter receives it as
                    // replyPosition.
                    listener.onTagClick(layoutPosition, tag, replyListBean, tagPosition, position);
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
        void onTagClick(int layoutPosition, String tag, ReceiveCommentEntity.DataBean.ListBean.ReplyListBean reply, int tagPosition, int position);
    }
}
