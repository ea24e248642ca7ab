/*
 * Adapter for the replies nested inside one post message. Each row renders a single line of
 * nickname, a reply marker, target nickname, colon and content through RichTextView, marking three
 * parts as tappable tags in the post message color. Tag taps and long presses go to the listener
 * supplied at construction, which PlayerPostDetailMsgAdapter uses to add the message position. A
 * long press sets longClick for one second, so a tag tap arriving in that window is ignored.
 */
package com.syroria.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syroria.app.R;
import com.syroria.app.entity.TrendsCommentEntity;
import com.syroria.app.widget.RichTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：帖子详情留言list - 留言的留言用的适配器
 */

public class PostDetailCommentAdapter extends BaseListAdapter<TrendsCommentEntity.ListBean> {

    private onItemClickListener listener;
    /**
     * Shared by all rows of this adapter rather than kept per row, so a long press on any reply
     * mutes tag taps on every reply for the next second.
     */
    private boolean longClick = false;

    public PostDetailCommentAdapter(Context context, List<TrendsCommentEntity.ListBean> list, onItemClickListener listener) {
        super(context, list);
        this.listener = listener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.list_item_post_detail_comment, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Hides the divider under the last reply only. With three replies, positions 0 and 1 show
        // it and position 2 hides it, since 2 + 1 == 3. Recycled rows need the else branch to show
        // it again.
        if ((position + 1) == mInfos.size()) {
            viewHolder.lastLine.setVisibility(View.GONE);
        } else {
            viewHolder.lastLine.setVisibility(View.VISIBLE);
        }

        final TrendsCommentEntity.ListBean listBean = mInfos.get(position);

        String string4Show = listBean.getNickname() + "回复" + listBean.getNicknameTo() + " :   " + listBean.getContent();

        // 可点击的关键字
        List<String> keys = new ArrayList<>();
        keys.add(listBean.getNickname()); // 回复人昵称
        keys.add(listBean.getNicknameTo()); // 被回复人昵称
        keys.add(listBean.getContent()); // 回复内容

        // 得到tag对应的颜色值
        int colorID = mContext.getResources().getColor(R.color.post_trend_msg_color);

        viewHolder.comment4CommentTv.setRichText(string4Show, colorID, keys,
                new RichTextView.onTagChangeListener() {
                    @Override
                    public void onTagClick(int tagId, String tag, int offset) {
                        //文字点击，长按后的1秒内忽略
                        if (listener != null && !longClick) {
                            // RichTextView's offset is passed on in the item type slot, and
                            // position becomes parentPosition in the outer adapter.
                            listener.onTagClick(tagId, tag, listBean, offset, position);
                        }
                    }
                });

        final ViewHolder holder = viewHolder;
        holder.comment4CommentTv.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                longClick = true;
                if (listener != null)
                    listener.onTagLongClick(listBean, position);

                // The reset runs through the view's message queue after 1000 ms. longClick is
                // already true before the listener runs, so taps that arrive while the long press
                // is being handled are dropped too.
                holder.comment4CommentTv.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        longClick = false;
                    }
                }, 1000);
                return true;
            }
        });

        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.comment_4_comment_tv)
        RichTextView comment4CommentTv;
        @BindView(R.id.last_line)
        View lastLine;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public interface onItemClickListener {

        /**
         * 评论中的评论的点击
         *
         * @param tagId          第几个rich text
         * @param tag            被点击的tag
         * @param item           被点击的 item
         * @param type           第1中点击 or 第2中点击
         * @param parentPosition 列表中的下标
         */
        void onTagClick(int tagId, String tag, TrendsCommentEntity.ListBean item, int type, int parentPosition);

        /**
         * 评论中的评论的长按
         *
         * @param item           被点击的 item
         * @param parentPosition 列表中的下标
         */
        void onTagLongClick(TrendsCommentEntity.ListBean item, int parentPosition);
    }
}
