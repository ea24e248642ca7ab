/*
 * ListView adapter for the messages under a post. Each row shows an avatar, nickname,
 * emoji-capable content, time, and, when present, a nested list of replies rendered by
 * PostDetailCommentAdapter. getView recycles row views through the ViewHolder tag, fills them from
 * mInfos at the position, and wires clicks. Row and reply events all go to the single
 * onItemClickListener set by setOnItemClickListener, with the row position appended so the
 * receiver knows which message a reply event came from. Each forward is skipped while no listener
 * is set.
 */
package com.syroria.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syroria.app.R;
import com.syroria.app.entity.TrendsCommentEntity;
import com.syroria.app.helper.img.ImageHelper;
import com.syroria.app.widget.AutoListView;
import com.zhuoqu.emoji.emoji.EmojiconTextView;

import java.util.List;

/**
 * 类描述：帖子详情留言list
 */

public class PlayerPostDetailMsgAdapter extends BaseListAdapter<TrendsCommentEntity.ListBean> {
    /**
     * May stay null; every callback checks it before use, so events are dropped until one is set.
     */
    private onItemClickListener listener;

    public PlayerPostDetailMsgAdapter(Context context, List<TrendsCommentEntity.ListBean> list) {
        super(context, list);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // First use of a row: inflate, bind, and store the holder in the tag so recycled views
        // skip the view lookups.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.list_item_player_post_detail_msg, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // The divider is hidden only for the first message. Because views are recycled, the else
        // branch must restore visibility, or a view reused from position 0 would keep its divider
        // hidden.
        if (position == 0)
            viewHolder.list_item_player_post_detail_line.setVisibility(View.GONE);
        else
            viewHolder.list_item_player_post_detail_line.setVisibility(View.VISIBLE);


        final TrendsCommentEntity.ListBean listBean = mInfos.get(position);
        //头像的
        ImageHelper.getInstance().loadCirImage(listBean.getAvatar(), viewHolder.listItemPlayerPostDetailCrIv);
        //留言内容
        viewHolder.listItemPlayerPostDetailContentTv.setText(listBean.getContent());
        //昵称
        viewHolder.listItemPlayerPostDetailNickTv.setText(listBean.getNickname());
        //获取评论
        final List<TrendsCommentEntity.ListBean> reply_list = listBean.getReply_list();
        viewHolder.dateTv.setText(listBean.getShowtime());
        //设置适配器
        if (reply_list == null || reply_list.size() == 0) {
            viewHolder.comment4CommentList.setVisibility(View.GONE);
        } else {
            viewHolder.comment4CommentList.setVisibility(View.VISIBLE);
            //评论(展示)
            PostDetailCommentAdapter commentAdapter = new PostDetailCommentAdapter(mContext, reply_list, new PostDetailCommentAdapter.onItemClickListener() {
                @Override
                public void onTagClick(int index, String tag, TrendsCommentEntity.ListBean item, int type, int parentPosition) {
                    if (listener != null) {
                        listener.onTagClick(index, tag, item, type, parentPosition , position);
                    }
                }

                @Override
                public void onTagLongClick(TrendsCommentEntity.ListBean item, int parentPosition) {

                    if (listener != null)
                        listener.onMsgItemTagLongClick(item, parentPosition ,position);
                }
            });
            //列表
            viewHolder.comment4CommentList.setAdapter(commentAdapter);
        }

        //临时控件头像点击
        viewHolder.listItemPlayerPostDetailCrIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The listener field is read when the tap happens, not when the row is bound, so a
                // listener set after binding still receives the event.
                if (listener != null)
                    listener.onAvatarClick(position, listBean.getUid());
            }
        });

        //主评论去点击
        viewHolder.comment4TrendsRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (listener != null) {

                    listener.onItemContentClick(position, listBean);
                }

            }
        });
        //主评论长按
        viewHolder.comment4TrendsRl.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                if (listener != null) {
                    listener.onItemContentLongClick(position, listBean);
                }

                // Returning true consumes the long press, so the ordinary click listener on the
                // same layout does not also fire.
                return true;
            }
        });


        return convertView;
    }

    /**
     * Replaces any earlier listener; rows already on screen use it on their next event because the
     * callbacks read the field at event time.
     */
    public void setOnItemClickListener(onItemClickListener listener) {
        this.listener = listener;
    }

    class ViewHolder {
        @BindView(R.id.list_item_player_post_detail_cr_iv)
        ImageView listItemPlayerPostDetailCrIv;
        @BindView(R.id.list_item_player_post_detail_nick_tv)
        TextView listItemPlayerPostDetailNickTv;
        @BindView(R.id.list_item_player_post_detail_content_tv)
        EmojiconTextView listItemPlayerPostDetailContentTv;
        @BindView(R.id.list_item_player_post_detail_list)
        AutoListView comment4CommentList;
        @BindView(R.id.comment_4_trends_rl)
        RelativeLayout comment4TrendsRl;
        @BindView(R.id.list_item_player_post_detail_line)
        View list_item_player_post_detail_line;
        @BindView(R.id.list_item_player_post_detail_date_tv)
        TextView dateTv;

        ViewHolder(View view) {
            // ButterKnife.bind finds the matching binding class to fill the fields; the holder
            // keeps no reference to the row view itself.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 每条数据单击事件 item 点击
     */
    public interface  onItemClickListener {
        /**
         * 评论中TAG点击
         *
         * @param tagId       第几个rich text
         * @param tag         被点击的tag
         * @param item        被点击的 item
         * @param type        第1中点击 or 第2中点击
         * @param parentPosition 评论列表中的下标
         * @param position 留言的下标
         */
        void onTagClick(int tagId, String tag, TrendsCommentEntity.ListBean item, int type, int parentPosition ,int position);

        /**
         * 评论中的评论的长按
         *
         * @param bean           留言信息
         * @param parentPosition 评论列表中的下标
         * @param position 留言的下标
         */
        void onMsgItemTagLongClick(TrendsCommentEntity.ListBean bean, int parentPosition , int position);

        /**
         * 临时控件的头像点击
         *
         * @param position 下标
         * @param uid      id
         */
        void onAvatarClick(int position, String uid);

        /**
         * 主评论内容点击
         *
         * @param position 下标
         * @param infoBean 信息
         */
        void onItemContentClick(int position, TrendsCommentEntity.ListBean infoBean);

        /**
         * 主评论内容长按
         *
         * @param position 下标
         * @param infoBean 信息
         */
        void onItemContentLongClick(int position, TrendsCommentEntity.ListBean infoBean);
    }
}
