/*
 * Fills each row of a tag feed from a ListBean: avatar, nickname, time, label, text, one picture
 * or a picture grid, a nested comment list and the view, like and comment counts. Every tap is
 * routed to one onItemClickListener, and taps are ignored while none is set. bindView, getHolder
 * and getLayoutId override BaseSimpleListAdapter hooks, and mInfos and mContext come from that
 * base class. cacheCommentMap is a per-position counter that the constructor seeds with zeros.
 * setTargetCommentNum and removeTargetCommentNum raise or lower it, and showMsg hands the current
 * value to each new FriendChildMsgAdapter.
 */
package com.syroria.app.activity.tag;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.adapter.BaseSimpleListAdapter;
import com.syroria.app.adapter.BaseViewHolder;
import com.syroria.app.adapter.FriendChildMsgAdapter;
import com.syroria.app.adapter.TrendsImgGridAdapter;
import com.syroria.app.entity.FriendCircleEntity;
import com.syroria.app.entity.TrendsCommentEntity;
import com.syroria.app.entity.TrendsRoleEntity;
import com.syroria.app.helper.img.ImageHelper;
import com.syroria.app.utils.UiUtil;
import com.syroria.app.widget.AutoGridView;
import com.syroria.app.widget.AutoListView;
import com.zhuoqu.emoji.emoji.EmojiconTextView;

import java.util.HashMap;
import java.util.List;

public class TagListAdapter extends BaseSimpleListAdapter<FriendCircleEntity.DataBean.DynamicBean.ListBean, TagListAdapter.ViewHolder> {
    /**
     * Stays null until setOnMsgItemCLickListener is called; each click handler checks it first, so
     * early taps do nothing.
     */
    private onItemClickListener listener;
    /**
     * Maps a list position to a counter. Only positions present when initCacheComment last ran
     * have an entry.
     */
    private HashMap<Integer, Integer> cacheCommentMap = new HashMap<>();

    public TagListAdapter(Context context, List<FriendCircleEntity.DataBean.DynamicBean.ListBean> infos) {
        super(context, infos);
        initCacheComment();
    }

    /**
     * Puts 0 for every index from 0 to size-1; for example, three items give {0:0, 1:0, 2:0}. It
     * resets existing counters too, but it never removes keys past the current size. It must be
     * called again after the list grows so that the new positions get entries.
     */
    public void initCacheComment() {
        for (int i = 0; i < mInfos.size(); i++) {
            cacheCommentMap.put(i, 0);
        }
    }

    /**
     * Rows are recycled, so each visibility, drawable and listener set here is set on every path;
     * otherwise state from a previous item would show. The listeners capture this bind's position
     * and item.
     */
    @Override
    protected void bindView(final int position, ViewHolder holder, View convertView, final FriendCircleEntity.DataBean.DynamicBean.ListBean item) {
        final TrendsRoleEntity trendsRoleEntity = item.getContent();
        //头像
        ImageHelper.getInstance().loadCirImage(item.getContent().getAvatar(), holder.listItemFriendChildIv);
        holder.listItemFriendChildContentTv.setText(trendsRoleEntity.getContent());
        // The recommend section is always hidden in this adapter, as is recommendIv at the end of
        // this method.
        holder.list_item_friend_circle_recommend_ll.setVisibility(View.GONE);
        holder.listItemFriendChildNickTv.setText(trendsRoleEntity.getNickname());
        holder.listItemFriendChildDateTv.setText(trendsRoleEntity.getShowtime());
        holder.listItemFriendChildLabelTv.setText(trendsRoleEntity.getLabel_name());
        // For the viewer's own post, the add-friend button is hidden and a delete icon is put on
        // the date, which the date listener below treats as a delete tap.
        if (trendsRoleEntity.isSelf()) {
            //如果是自己，隐藏加好友
            holder.listItemFriendChildAddFriendTv.setVisibility(View.GONE);
            UiUtil.setTextRightDrawable(mContext, holder.listItemFriendChildDateTv, R.mipmap.icon_trends_delete);
        } else {
            if (trendsRoleEntity.isIs_friends()) {
                //如果已经是好友了,隐藏加好友
                holder.listItemFriendChildAddFriendTv.setVisibility(View.GONE);
            } else {
                holder.listItemFriendChildAddFriendTv.setVisibility(View.VISIBLE);
            }
            // Clearing is needed because a recycled row may still carry the delete icon from an
            // own-post item.
            UiUtil.clearTextDrawable(holder.listItemFriendChildDateTv);
        }
        holder.listItemFriendChildLabelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onLabelClick(position, item);
                }
            }
        });

        //设置图片
        showImage(holder, item.getContent().getImg_thumb(), position, item, item.getContent().getImg());
        //消息
        showMsg(holder, item.getComment().getList(), position, item.getContent(), item);
        //查看人数
        showSeeNum(holder, item.getContent(), position);
        // A tap on the avatar container and a tap on the avatar image itself report through
        // different callbacks.
        holder.listItemFriendAvatarRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onAvatarRlClick(position, item);
                }
            }
        });
        //昵称
        holder.listItemFriendChildNickTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onNickNameClick(position, item);
                }
            }
        });
        //图片部分
        holder.listGridViewParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemContentClick(position, item);
                }
            }
        });
        holder.listItemFriendChildIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onAvatarClick(position, item);
                }
            }
        });
        // A tap on the content layout reports the same onItemContentClick as a tap on the picture
        // area.
        holder.listItemFriendCircleLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemContentClick(position, item);
                }
            }
        });
        // Acts only for own posts and passes the post id, so a tap on another user's date does
        // nothing.
        holder.listItemFriendChildDateTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (trendsRoleEntity.isSelf()) {
                    if (listener != null) {
                        listener.onDeleteTrendsClick(trendsRoleEntity.getId(), position);
                    }
                }
            }
        });
        holder.listItemFriendChildAddFriendTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onAddFriendClick(position, item);
                }
            }
        });
        holder.recommendIv.setVisibility(View.GONE);
    }

    /**
     * Adds one to the counter for position; for example, {2:0} becomes {2:1}. A position without
     * an entry makes the unboxing of num throw a NullPointerException. The new value reaches the
     * row only when showMsg next runs for it.
     */
    public void setTargetCommentNum(int position) {
        Integer num = cacheCommentMap.get(position);
        cacheCommentMap.put(position, num + 1);
    }

    /**
     * Subtracts one but never goes below zero: 2 becomes 1, and 0 stays 0. It has the same
     * missing-entry caveat as setTargetCommentNum.
     */
    public void removeTargetCommentNum(int position) {
        Integer num = cacheCommentMap.get(position);
        if ((num - 1) < 0) {
            return;
        }
        cacheCommentMap.put(position, num - 1);
    }

    /**
     * Shows the view, like and comment counts. The like icon is set on both paths, red when
     * already praised and the heart otherwise, so a recycled row never keeps the wrong icon.
     */
    private void showSeeNum(ViewHolder holder, final TrendsRoleEntity item, final int position) {
        holder.listItemFriendChildSeeNumTv.setText(item.getView_num());
        holder.listItemFriendChildLikeTv.setText(item.getPraise_num());
        holder.listItemFriendChildMsgTv.setText(item.getComment_num());
        if (item.isIs_praise()) {
            UiUtil.setTextLeftDrawable(mContext, holder.listItemFriendChildLikeTv, R.mipmap.icon_praise_red);
        } else {
            UiUtil.setTextLeftDrawable(mContext, holder.listItemFriendChildLikeTv, R.mipmap.icon_friend_heart);
        }
        holder.listItemFriendChildLikeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // Like taps pass the post id and row position, not the item.
                    listener.onTrendsLikeClick(item.getId(), position);
                }
            }
        });
        holder.listItemFriendChildMsgTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onCommentClick(item, position);
                }
            }
        });
    }

    /**
     * An empty comment list hides both the list and its divider. Otherwise, each bind builds a new
     * FriendChildMsgAdapter that gets the row position and the cached counter.
     */
    private void showMsg(ViewHolder holder, final List<TrendsCommentEntity.ListBean> msgList, final int position, TrendsRoleEntity trendsRoleEntity, FriendCircleEntity.DataBean.DynamicBean.ListBean item) {
        if (msgList.size() == 0) {
            holder.listItemFriendChildMsgListView.setVisibility(View.GONE);
            holder.listItemFriendChildMsgListViewLine.setVisibility(View.GONE);
        } else {
            holder.listItemFriendChildMsgListView.setVisibility(View.VISIBLE);
            holder.listItemFriendChildMsgListViewLine.setVisibility(View.VISIBLE);
            // A missing entry falls back to 0 here, unlike the increment and decrement methods.
            int num = cacheCommentMap.get(position) == null ? 0 : cacheCommentMap.get(position);
            FriendChildMsgAdapter childMsgAdapter = new FriendChildMsgAdapter(mContext, msgList, position, num, new FriendChildMsgAdapter.onItemClickListener() {
                @Override
                public void onTagClick(int commentPosition, String targetId, TrendsCommentEntity.ListBean listBean, int commentId, int itemPosition) {
                    if (listener != null) {
                        // Appends the row position as the last argument so the listener knows
                        // which post the tapped comment belongs to.
                        listener.onMsgItemTagClick(commentPosition, targetId, listBean, commentId, itemPosition, position);
                    }
                }

                @Override
                public void onTagLongClick(TrendsCommentEntity.ListBean listBean, int listPosition) {
                    if (listener != null) {
                        listener.onMsgItemTagLongClick(listBean, listPosition, position);
                    }
                }
            });
            holder.listItemFriendChildMsgListView.setAdapter(childMsgAdapter);
        }
        // The footer depends on comment_num, not on the size of the shown list. For example, 6 or
        // more shows "more" and hides the short line, 3 shows only the short line, and 0 hides
        // both.
        Integer integer = Integer.valueOf(trendsRoleEntity.getComment_num());
        if (integer >= 6) {
            //如果不少于6条,展示加载更多
            holder.listItemFriendChildMsgMore.setVisibility(View.VISIBLE);
            holder.listItemFriendChildNoSixMsgLine.setVisibility(View.GONE);
        } else if (integer > 0) {
            //如果大于0条小于6条,展示短线
            holder.listItemFriendChildNoSixMsgLine.setVisibility(View.VISIBLE);
            holder.listItemFriendChildMsgMore.setVisibility(View.GONE);
        } else {
            //没有评论了,不展示
            holder.listItemFriendChildNoSixMsgLine.setVisibility(View.GONE);
            holder.listItemFriendChildMsgMore.setVisibility(View.GONE);
        }
    }


    /**
     * imgList holds thumbnails to display, and imgBigList goes only to the grid adapter. The cases
     * are no pictures, exactly one picture, and a grid for two or more.
     */
    private void showImage(ViewHolder holder, final List<String> imgList, final int position, final FriendCircleEntity.DataBean.DynamicBean.ListBean item, List<String> imgBigList) {
        if (imgList == null || imgList.size() == 0) {
            holder.listItemFriendChildOnePicIv.setVisibility(View.GONE);
            holder.listItemFriendChildGridView.setVisibility(View.GONE);
        } else if (imgList.size() == 1) {
            holder.listItemFriendChildOnePicIv.setVisibility(View.VISIBLE);
            holder.listItemFriendChildGridView.setVisibility(View.GONE);
            // The single picture is made square. For example, if getDeviceWidth returns 1080 and
            // dp2Px(26) returns 78, it becomes 1002 by 1002.
            ViewGroup.LayoutParams params = holder.listItemFriendChildOnePicIv.getLayoutParams();
            params.width = UiUtil.getDeviceWidth() - UiUtil.dp2Px(26.0F);
            params.height = params.width;
            holder.listItemFriendChildOnePicIv.setLayoutParams(params);
            ImageHelper.getInstance().load(imgList.get(0), holder.listItemFriendChildOnePicIv);
            holder.listItemFriendChildOnePicIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        // Index 0 is passed along with the full and thumbnail lists so the
                        // listener can open the picture in context.
                        listener.onImageClick(imgList.get(0), 0, item.getContent().getImg(), item.getContent().getImg_thumb());
                    }
                }
            });
        } else {
            holder.listItemFriendChildOnePicIv.setVisibility(View.GONE);
            holder.listItemFriendChildGridView.setVisibility(View.VISIBLE);
            // A fresh grid adapter is built on each bind, so a recycled row never shows the
            // previous item's pictures.
            final TrendsImgGridAdapter gridImageAdapter = new TrendsImgGridAdapter(mContext, imgList, holder.listItemFriendChildGridView,imgBigList);
            gridImageAdapter.setOnGridImageClickListener(new TrendsImgGridAdapter.OnGridImageClickListener() {
                @Override
                public void onImageClick(String url, int position1) {
                    if (listener != null) {
                        listener.onImageClick(url, position1, item.getContent().getImg(), item.getContent().getImg_thumb());
                    }
                }

                // Taps on the grid's empty space count as a content tap, matching taps on the
                // picture area parent.
                @Override
                public void onOtherSpaceClick() {
                    if (listener != null) {
                        listener.onItemContentClick(position, item);
                    }
                }
            });
            holder.listItemFriendChildGridView.setAdapter(gridImageAdapter);
        }
    }

    @Override
    public ViewHolder getHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    /**
     * Replaces any earlier listener; passing null disables every callback.
     */
    public void setOnMsgItemCLickListener(onItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_item_friend_child;
    }

    /**
     * Positions are list positions. In the two comment callbacks, the last argument is the row
     * position that showMsg adds. The fifth argument of onMsgItemTagClick receives the value that
     * FriendChildMsgAdapter reports as itemPosition.
     */
    public interface onItemClickListener {
        void onMsgItemTagClick(int position, String targetId, TrendsCommentEntity.ListBean item, int commentId, int deleteCommentId, int position1);

        void onMsgItemTagLongClick(TrendsCommentEntity.ListBean item, int position, int position1);

        void onAvatarRlClick(int position, FriendCircleEntity.DataBean.DynamicBean.ListBean item);

        void onAvatarClick(int position, FriendCircleEntity.DataBean.DynamicBean.ListBean item);

        void onNickNameClick(int position, FriendCircleEntity.DataBean.DynamicBean.ListBean item);

        void onItemContentClick(int position, FriendCircleEntity.DataBean.DynamicBean.ListBean item);

        /**
         * Receives the tapped URL, its index in the displayed list, and both the full and
         * thumbnail lists of the post.
         */
        void onImageClick(String url, int position1, List<String> img, List<String> img_thumb);

        void onCommentClick(TrendsRoleEntity item, int position);

        /**
         * Like and delete get the post id string rather than the list item.
         */
        void onTrendsLikeClick(String id, int position);

        void onDeleteTrendsClick(String id, int position);

        void onLabelClick(int position, FriendCircleEntity.DataBean.DynamicBean.ListBean item);

        void onAddFriendClick(int position, FriendCircleEntity.DataBean.DynamicBean.ListBean item);

    }

    /**
     * Package-private fields filled by TagListAdapter$ViewHolder_ViewBinding, which sits in the
     * same package and writes them directly.
     */
    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.list_item_friend_child_iv)
        ImageView listItemFriendChildIv;
        @BindView(R.id.list_item_friend_child_nick_tv)
        EmojiconTextView listItemFriendChildNickTv;
        @BindView(R.id.list_item_friend_child_date_tv)
        TextView listItemFriendChildDateTv;
        @BindView(R.id.list_item_friend_child_add_friend_tv)
        TextView listItemFriendChildAddFriendTv;
        @BindView(R.id.list_item_friend_child_content_tv)
        EmojiconTextView listItemFriendChildContentTv;
        @BindView(R.id.list_item_friend_child_more_tv)
        TextView listItemFriendChildMoreTv;
        @BindView(R.id.list_item_friend_child_grid_view)
        AutoGridView listItemFriendChildGridView;
        @BindView(R.id.list_item_friend_child_one_pic_iv)
        ImageView listItemFriendChildOnePicIv;
        @BindView(R.id.list_item_friend_child_msg_list_view)
        AutoListView listItemFriendChildMsgListView;
        @BindView(R.id.list_item_friend_child_msg_list_view_line)
        View listItemFriendChildMsgListViewLine;
        @BindView(R.id.list_item_friend_child_no_six_msg_line)
        View listItemFriendChildNoSixMsgLine;
        @BindView(R.id.list_item_friend_child_msg_more)
        TextView listItemFriendChildMsgMore;
        @BindView(R.id.list_item_friend_avatar_rl)
        RelativeLayout listItemFriendAvatarRl;
        @BindView(R.id.list_item_friend_child_label_tv)
        TextView listItemFriendChildLabelTv;
        @BindView(R.id.list_item_friend_child_see_num_tv)
        TextView listItemFriendChildSeeNumTv;
        @BindView(R.id.list_item_friend_child_like_tv)
        TextView listItemFriendChildLikeTv;
        @BindView(R.id.list_item_friend_child_msg_tv)
        TextView listItemFriendChildMsgTv;
        @BindView(R.id.list_item_friend_circle_ll)
        LinearLayout listItemFriendCircleLl;
        @BindView(R.id.list_item_friend_child_grid_view_parent)
        RelativeLayout listGridViewParent;
        @BindView(R.id.list_item_friend_circle_recommend_ll)
        LinearLayout list_item_friend_circle_recommend_ll;
        @BindView(R.id.list_item_friend_child_recommend_iv)
        ImageView recommendIv;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
