/*
 * Fills the rows of a list of another player's posts. Each row shows the poster, the text, either
 * one enlarged picture or a grid of thumbnails, a nested comment list and view, like and comment
 * counts. getView inflates or reuses a row, reaches its views through ViewHolder, then hands off
 * to showImage, showMsg and showSeeNum. Every tap becomes a call on the one onItemClickListener
 * set by setOnMsgItemCLickListener, carrying the row position and data, and taps do nothing while
 * no listener is set. cacheCommentMap holds a per-position count that setTargetCommentNum and
 * removeTargetCommentNum change and showMsg passes to each new FriendChildMsgAdapter.
 */
package com.syroria.app.activity.playHome;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syroria.app.R;
import com.syroria.app.adapter.BaseListAdapter;
import com.syroria.app.adapter.FriendChildMsgAdapter;
import com.syroria.app.adapter.TrendsImgGridAdapter;
import com.syroria.app.entity.PlayerHomeEntity;
import com.syroria.app.entity.TrendsCommentEntity;
import com.syroria.app.entity.TrendsRoleEntity;
import com.syroria.app.helper.img.ImageHelper;
import com.syroria.app.utils.UiUtil;
import com.syroria.app.widget.AutoGridView;
import com.syroria.app.widget.AutoListView;
import com.zhuoqu.emoji.emoji.EmojiconTextView;

import java.util.HashMap;
import java.util.List;

/**
 * 他人空间
 */
public class PlayerHomeAdapter extends BaseListAdapter<PlayerHomeEntity.DataBean.DynamicBean.ListBeanX> {

    /**
     * Keyed by row position in mInfos, not by post id, so each count stays tied to a position
     * rather than to a post.
     */
    private  HashMap<Integer, Integer> cacheCommentMap =new HashMap<>();

    public PlayerHomeAdapter(Context mContext, List<PlayerHomeEntity.DataBean.DynamicBean.ListBeanX> infos) {
        super(mContext, infos);
        initCacheComment();
    }

    /**
     * Puts 0 for every index below mInfos.size(). Keys at or past that size keep whatever value
     * they already had, since only existing indices are written.
     */
    public void initCacheComment(){
        for (int i = 0; i <mInfos.size() ; i++) {
            cacheCommentMap.put(i,0);
        }
    }

    /**
     * Binds one post to a row. The holder is stored as the view's tag on inflation, so a recycled
     * convertView skips both inflation and the view lookups. All listeners are set again on every
     * call, so each one captures this call's position and listBean rather than those of the item
     * the row showed before.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder vh;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.list_item_friend_home, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        final PlayerHomeEntity.DataBean.DynamicBean.ListBeanX listBean = mInfos.get(position);
        final TrendsRoleEntity content = listBean.getContent();
        ImageHelper.getInstance().loadCirImage(listBean.getContent().getAvatar(), vh.listItemFriendChildIv);
        vh.listItemFriendChildContentTv.setText(content.getContent());
        vh.listItemFriendChildNickTv.setText(content.getNickname());
        vh.listItemFriendChildDateTv.setText(content.getShowtime());
        vh.listItemFriendChildLabelTv.setText(content.getLabel_name());

        // For the viewer's own post, the date gets a delete icon on its right, and the date click
        // below deletes. Otherwise the icon is cleared, which matters because a recycled row may
        // still carry it from an own post.
        if (content.isSelf()) {
            vh.listItemFriendChildAddFriendTv.setVisibility(View.GONE);
            UiUtil.setTextRightDrawable(mContext, vh.listItemFriendChildDateTv, R.mipmap.icon_trends_delete);
        } else {
            if ( content.isIs_friends()) {
                vh.listItemFriendChildAddFriendTv.setVisibility(View.GONE);
            }else{
                vh.listItemFriendChildAddFriendTv.setVisibility(View.GONE);
            }
            UiUtil.clearTextDrawable(vh.listItemFriendChildDateTv);
        }
        vh.listItemFriendChildLabelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onLabelClick(position, listBean);
                }
            }
        });
        // The thumbnail list decides the layout; the full-size img list is passed along for the
        // picture viewer opened on click.
        showImage(vh, listBean.getContent().getImg_thumb(), position, listBean,listBean.getContent().getImg());
        showMsg(vh, listBean.getComment().getList(), position, listBean.getContent());
        showSeeNum(vh, listBean.getContent(), position);
        vh.listItemFriendAvatarRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAvatarRlClick(position, listBean);
                }
            }
        });
        vh.listItemFriendChildNickTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onNickNameClick(position, listBean);
                }
            }
        });
        // Both the grid's parent layout and the whole content block report onItemContentClick, so
        // a tap around the pictures opens the post as well.
        vh.listGridViewParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemContentClick(position, listBean);
                }
            }
        });
        vh.listItemFriendChildIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAvatarClick(position, listBean);
                }
            }
        });
        vh.listItemFriendCircleLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemContentClick(position, listBean);
                }
            }
        });
        vh.listItemFriendChildDateTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The check runs at tap time on the captured content, so tapping the date of
                // someone else's post does nothing.
                if (content.isSelf()) {
                    if (listener != null) listener.onDeleteTrendsClick(content.getId(), position);
                }
            }
        });

        vh.listItemFriendChildAddFriendTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (listener != null) {
                    listener.onAddFriendClick(position, listBean);
                }

            }
        });

        return convertView;
    }


    /**
     * Writes the view, like and comment counts as text straight from the entity. The like icon is
     * chosen on every bind, red when the viewer has praised, so a reused row never keeps another
     * post's icon. A like tap passes the post id and a comment tap passes the entity, each with
     * the row position.
     */
    private void showSeeNum(ViewHolder vh, final TrendsRoleEntity content, final int position) {

        vh.listItemFriendChildSeeNumTv.setText(content.getView_num());
        vh.listItemFriendChildLikeTv.setText(content.getPraise_num());
        vh.listItemFriendChildMsgTv.setText(content.getComment_num());
        //判断点赞
        if (content.isIs_praise()) {
            UiUtil.setTextLeftDrawable(mContext, vh.listItemFriendChildLikeTv, R.mipmap.icon_praise_red);
        } else {
            UiUtil.setTextLeftDrawable(mContext, vh.listItemFriendChildLikeTv, R.mipmap.icon_friend_heart);
        }

        vh.listItemFriendChildLikeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onTrendsLikeClick(content.getId(), position);
                }
            }
        });
        vh.listItemFriendChildMsgTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onCommentClick(content, position);
                }
            }
        });
    }

    /**
     * Shows the nested comment list only when msgList has entries, building a new
     * FriendChildMsgAdapter on each bind with this row's cached count. The footer is then decided
     * from comment_num, the post's total, not from the size of msgList.
     */
    private void showMsg(final ViewHolder vh, List<TrendsCommentEntity.ListBean> msgList, final int position, TrendsRoleEntity content) {

        //评论列表的情况
        if (msgList.size() == 0) {
            vh.listItemFriendChildMsgListView.setVisibility(View.GONE);
            vh.listItemFriendChildMsgListViewLine.setVisibility(View.GONE);
        } else {
            vh.listItemFriendChildMsgListView.setVisibility(View.VISIBLE);
            vh.listItemFriendChildMsgListViewLine.setVisibility(View.VISIBLE);
            // A position with no cache entry, such as a row added after construction, is read as
            // 0.
            int commentNum =(cacheCommentMap.get(position)==null)?0 :cacheCommentMap.get(position);
            // Tag clicks inside the nested list are forwarded with the outer row position
            // appended, so the listener can tell which post they belong to.
            FriendChildMsgAdapter friendChildMsgAdapter = new FriendChildMsgAdapter(mContext, msgList, position,commentNum, new FriendChildMsgAdapter.onItemClickListener() {
                @Override
                public void onTagClick(int msgPosition, String tag, TrendsCommentEntity.ListBean msgEntity,
                                       int tagClickPosition, int tagType) {
                    if (listener != null) {
                        listener.onMsgItemTagClick(msgPosition, tag, msgEntity, tagClickPosition, tagType,position);
                    }
                }

                @Override
                public void onTagLongClick(TrendsCommentEntity.ListBean listBean, int msgPosition) {
                    if (listener != null) {
                        listener.onMsgItemTagLongClick(listBean, msgPosition,position);
                    }
                }
            });
            vh.listItemFriendChildMsgListView.setAdapter(friendChildMsgAdapter);
        }

        //判断评论是否达到6个
        Integer msgCount = Integer.valueOf(content.getComment_num());
        if (msgCount >= 6) {
            vh.listItemFriendChildMsgMore.setVisibility(View.VISIBLE);
            vh.listItemFriendChildNoSixMsgLine.setVisibility(View.GONE);
        } else {
            if (msgCount > 0) {
                vh.listItemFriendChildNoSixMsgLine.setVisibility(View.VISIBLE);
                vh.listItemFriendChildMsgMore.setVisibility(View.GONE);
            } else {
                //隐藏所有的评论
                vh.listItemFriendChildNoSixMsgLine.setVisibility(View.GONE);
                vh.listItemFriendChildMsgMore.setVisibility(View.GONE);
            }
        }
    }




    /**
     * picList holds the thumbnails. A null or empty list hides both picture views, a single entry
     * shows one square image, and two or more fill the grid.
     */
    private void showImage(ViewHolder vh, List<String> picList, int position, PlayerHomeEntity.DataBean.DynamicBean.ListBeanX listBean , List<String> imgList) {

        if (picList == null || picList.size() == 0) {
            vh.listItemFriendChildOnePicIv.setVisibility(View.GONE);
            vh.listItemFriendChildGridView.setVisibility(View.GONE);
        } else {

            if (picList.size() == 1) {
                vh.listItemFriendChildOnePicIv.setVisibility(View.VISIBLE);
                vh.listItemFriendChildGridView.setVisibility(View.GONE);
                ViewGroup.LayoutParams params = vh.listItemFriendChildOnePicIv.getLayoutParams();
                // The single image is made square, the screen width minus 26 dp. For example, on a
                // 1080 px screen where dp2Px(26) gives 78, it is 1002 by 1002 px.
                params.height = params.width = UiUtil.getDeviceWidth() - UiUtil.dp2Px(26);
                vh.listItemFriendChildOnePicIv.setLayoutParams(params);
                ImageHelper.getInstance().load(picList.get(0), vh.listItemFriendChildOnePicIv);
                vh.listItemFriendChildOnePicIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Passes index 0 together with both the full and the thumbnail lists, so
                        // the viewer can open at the first picture.
                        if (listener != null) listener.onImageClick(picList.get(0), 0, listBean.getContent().getImg(), listBean.getContent().getImg_thumb());
                    }
                });
            } else {
                vh.listItemFriendChildOnePicIv.setVisibility(View.GONE);
                vh.listItemFriendChildGridView.setVisibility(View.VISIBLE);
                // The grid adapter receives the grid view itself and the full-size list, alongside
                // the thumbnails it displays.
                TrendsImgGridAdapter gridAdapter = new TrendsImgGridAdapter(mContext, picList, vh.listItemFriendChildGridView,imgList);
                gridAdapter.setOnGridImageClickListener(new TrendsImgGridAdapter.OnGridImageClickListener() {
                    @Override
                    public void onImageClick(String url, int position) {
                        // Here position is the tapped picture's index in the grid, which shadows
                        // the row position.
                        if (listener != null) listener.onImageClick(url, position, listBean.getContent().getImg(), listBean.getContent().getImg_thumb());
                    }

                    @Override
                    public void onOtherSpaceClick() {
                        // onOtherSpaceClick has no parameter of its own, so position here is the
                        // row position from showImage.
                        if (listener != null) listener.onItemContentClick(position, listBean);
                    }
                });
                vh.listItemFriendChildGridView.setAdapter(gridAdapter);
            }
        }
    }

    /******添加评论数逻辑**/
    public void setTargetCommentNum(int targetPosition){
        // A position without an entry, such as a row added by load-more, counts from 0.
        Integer cnum =  cacheCommentMap.get(targetPosition);
        // Adds one to the row's cached count. For example, 2 becomes 3, and the next showMsg for
        // that row passes 3 to FriendChildMsgAdapter.
        cacheCommentMap.put(targetPosition,(cnum == null ? 0 : cnum)+1);
    }
    /**
     * Expects the position to already have an entry, as given by initCacheComment or
     * setTargetCommentNum. The count never drops below 0, so a count of 0 stays 0.
     */
    public void removeTargetCommentNum(int targetPosition){
        Integer cnum =  cacheCommentMap.get(targetPosition);
        if ((cnum-1)<0){return;}
        cacheCommentMap.put(targetPosition,cnum-1);
    }
    private boolean recommend = false;

    public void setRecommendShow(boolean show) {
        recommend = show;
    }

    /**
     * Holds one row's views. ButterKnife.bind fills every annotated field from convertView through
     * the binding class in this package, so each field must keep package access and its id must
     * exist in list_item_friend_home.
     */
    class ViewHolder {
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

        ViewHolder(View convertView) {
            ButterKnife.bind(this, convertView);
        }

    }

    /**
     * A single listener serves every row and every nested list. It is null until set, and each
     * handler checks it before calling.
     */
    private onItemClickListener listener;

    public void setOnMsgItemCLickListener(onItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Each callback carries the outer row position. Comment-tag callbacks add the comment's
     * position within the nested list, and onDeleteTrendsClick and onTrendsLikeClick take the post
     * id in place of the list bean.
     */
    public interface onItemClickListener {

        void onAvatarClick(int position, PlayerHomeEntity.DataBean.DynamicBean.ListBeanX listBean);

        void onDeleteTrendsClick(String trendId, int position);

        void onAddFriendClick(int position, PlayerHomeEntity.DataBean.DynamicBean.ListBeanX listBean);

        void onLabelClick(int position, PlayerHomeEntity.DataBean.DynamicBean.ListBeanX listBean);

        /**
         * position is the picture index: 0 for a single picture, otherwise the grid index.
         */
        void onImageClick(String msg,int position, List<String> imgList, List<String> imgThumbList);

        void onTrendsLikeClick(String trendsId, int position);

        void onCommentClick(TrendsRoleEntity content, int position);

        void onMsgItemTagLongClick(TrendsCommentEntity.ListBean msgEntity, int childPosition, int position);

        void onItemContentClick(int position, PlayerHomeEntity.DataBean.DynamicBean.ListBeanX listBean);

        void onAvatarRlClick(int position, PlayerHomeEntity.DataBean.DynamicBean.ListBeanX listBean);

        void onNickNameClick(int position, PlayerHomeEntity.DataBean.DynamicBean.ListBeanX listBean);

        /**
         * The last argument is the outer row position appended by showMsg; the arguments before it
         * come unchanged from FriendChildMsgAdapter.
         */
        void onMsgItemTagClick(int msgPojsition, String str, TrendsCommentEntity.ListBean msgEntity, int posi, int tagType,int position);


    }
}
