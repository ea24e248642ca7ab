/*
 * Lists the comments under one post as rich-text rows whose names and content are clickable tags.
 * getView composes each row's text and a matching list of tag strings and hands both to
 * RichTextView.setRichText. Tag clicks and long presses go to the listener together with the row's
 * bean and position. A long press sets a flag, shared by every row, that blocks tag clicks for one
 * second, so the click ending a long press is not reported too. getCount caps how many comments
 * show, based on commentNum, which callers can change through setCommentNum.
 */
package com.syroria.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syroria.app.R;
import com.syroria.app.entity.TrendsCommentEntity;
import com.syroria.app.utils.UiUtil;
import com.syroria.app.widget.RichTextView;

import java.util.ArrayList;
import java.util.List;

public class FriendChildMsgAdapter extends BaseListAdapter<TrendsCommentEntity.ListBean> {
    private onItemClickListener listener;
    private int position;
    private int commentNum = 0;
    /**
     * True from a long press until the posted reset runs 1000 ms later. It is shared by all rows,
     * so during that second no row's tag clicks reach the listener.
     */
    private boolean longClick = false;


    public FriendChildMsgAdapter(Context context, List<TrendsCommentEntity.ListBean> mInfos,
                                 int position, int commentNum, onItemClickListener listener) {
        super(context, mInfos);
        this.listener = listener;
        this.position = position;
        this.commentNum = commentNum;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.list_item_friend_child_msg_list, null);
            holder = new ViewHolder(convertView);
            // The line width is set once per inflated view, since it depends only on the screen
            // width.
            holder.listItemFriendChildMsgTv.setMaxLineWidth(UiUtil.getDeviceWidth() - UiUtil.dp2Px(26), 13);


            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();

        }

        final TrendsCommentEntity.ListBean listBean = mInfos.get(position);

        String toName;
        // A reply reads "nickname 回复 nicknameTo :   content"; a plain comment drops the reply
        // part. For A replying to B with "hi", the text is "A 回复 B :   hi".
        if (listBean.isCommentTemp()) {
            toName = listBean.getNickname() + " 回复 " + listBean.getNicknameTo() + " :   " + listBean.getContent();
        } else {
            toName = listBean.getNickname() + " :   " + listBean.getContent();
        }

        List<String> tagList = new ArrayList<>();

        // The tag strings mirror pieces of the composed text. For the reply above they are "A", "B
        // :   " and "hi", which leaves 回复 out.
        if (listBean.isCommentTemp()) {
            tagList.add(listBean.getNickname());
            tagList.add(listBean.getNicknameTo() + " :   ");
            tagList.add(listBean.getContent());
        } else {
            tagList.add(listBean.getNickname() + " :   ");
            tagList.add(listBean.getContent());
        }

        holder.listItemFriendChildMsgTv.setRichText(toName,
                mContext.getResources().getColor(R.color.friend_cir_msg_color),
                tagList,
                new RichTextView.onTagChangeListener() {
                    @Override
                    public void onTagClick(int tagPos, String tagName, int length) {
                        if (listener != null && !longClick) {
                            // The listener gets the tag index, its text, the bean, the length
                            // reported by the view and this row's position.
                            listener.onTagClick(tagPos, tagName, listBean, length, position);
                        }
                    }
                });

        holder.listItemFriendChildMsgTv.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                longClick = true;
                if (listener != null) {
                    listener.onTagLongClick(listBean, position);
                }

                holder.listItemFriendChildMsgTv.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        longClick = false;
                    }
                }, 1000);

                // Returning true consumes the long press.
                return true;
            }
        });

        return convertView;
    }

    //处理评论数量问题
    @Override
    public int getCount() {
        // Counts at most five loaded comments, plus commentNum, never more than are loaded. For
        // example, 8 loaded with commentNum 2 gives 7, and 3 loaded with commentNum 2 gives 3.
        if (mInfos.size() > 5) {
            return Math.min(mInfos.size(), commentNum + 5);
        }
        return mInfos.size();
    }

    /**
     * getCount reads this value on every call, so the new value shows once the list asks for its
     * count again.
     */
    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public int getCommentNum() {
        return this.commentNum;
    }

    class ViewHolder {
        @BindView(R.id.list_item_friend_child_msg_tv)
        RichTextView listItemFriendChildMsgTv;
        @BindView(R.id.msg_item_rl)
        RelativeLayout msgItemRl;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public interface onItemClickListener {
        void onTagClick(int pos, String tag, TrendsCommentEntity.ListBean bean, int position, int i);

        void onTagLongClick(TrendsCommentEntity.ListBean bean, int i);
    }
}
