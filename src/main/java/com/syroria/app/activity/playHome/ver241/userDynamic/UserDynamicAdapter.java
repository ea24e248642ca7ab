/*
 * Binds one feed entry (a ListBeanX with its TrendsRoleEntity content and comment list) into a
 * recycle_item_friend_child row and turns taps in that row into calls on a single
 * onItemClickListener. bindView resets the heart animation, then fills the row in a fixed order:
 * text, images, video, comments, counters, game link and location. Two position-keyed maps carry
 * state across rebinds: cacheCommentMap holds the reply count each row's comment list opens with,
 * and textOpenMap holds whether its long text is expanded. Because both maps are keyed by row
 * index rather than by entry, they follow the index when the list changes.
 */
package com.syroria.app.activity.playHome.ver241.userDynamic;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.activity.map.MapActivity;
import com.syroria.app.activity.playerPostDetail.PlayerPostDetailActivity;
import com.syroria.app.adapter.BaseSimpleListAdapter;
import com.syroria.app.adapter.BaseViewHolder;
import com.syroria.app.adapter.FriendChildMsgAdapter;
import com.syroria.app.adapter.TrendsGifImgAdapter;
import com.syroria.app.entity.PlayerHomeEntity;
import com.syroria.app.entity.TrendsCommentEntity;
import com.syroria.app.entity.TrendsRoleEntity;
import com.syroria.app.helper.img.ImageHelper;
import com.syroria.app.helper.img.ImgThumbUtil;
import com.syroria.app.utils.LinkUtil;
import com.syroria.app.utils.UiUtil;
import com.syroria.app.utils.rx.RxViewUtil;
import com.syroria.app.widget.AutoGridView;
import com.syroria.app.widget.AutoListView;
import com.syroria.app.widget.ListItemJumpGameItem;
import com.syroria.app.widget.VideoPlayView;
import com.klinker.android.link_builder.Link;
import com.klinker.android.link_builder.LinkBuilder;
import com.klinker.android.link_builder.TouchableMovementMethod;
import com.zhuoqu.emoji.emoji.EmojiconTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

import rx.functions.Action1;

/**
 * 首页动态列表数据adapter
 */

public class UserDynamicAdapter extends BaseSimpleListAdapter<PlayerHomeEntity.DataBean.DynamicBean.ListBeanX, UserDynamicAdapter.Holder> {

    /**
     * Read by showMsg, where a missing key counts as 0, and changed only by initCacheComment,
     * removeTargetCommentNum and setTargetCommentNum. None of these rebinds a row, so a change
     * shows on that row's next bind.
     */
    private HashMap<Integer,Integer> cacheCommentMap = new HashMap<>();//用于保存动态回复评论得数量 key 是在列表中的位置，value是当前展开的个数
    /**
     * A SparseBooleanArray answers false for a position that was never set, so every row starts
     * collapsed. The 展开 link stores true and the 收起 link stores false.
     */
    private SparseBooleanArray textOpenMap = new SparseBooleanArray();//用于控制长文本的展开收起
    /**
     * Null until setOnMsgItemCLickListener is called. Each handler that uses it checks for null
     * first, so those taps do nothing until then. The more-comments and location taps never go
     * through it.
     */
    private onItemClickListener listener ;
    /**
     * infos goes to the superclass before initCacheComment reads mInfos, so every index present at
     * construction starts with 0 shown replies.
     */
    public UserDynamicAdapter(Context mContext, List<PlayerHomeEntity.DataBean.DynamicBean.ListBeanX> infos) {
        super(mContext, infos);
        initCacheComment();
    }

    /**
     * 初始化缓存的结果集，每个位置的展开个数置为0
     */
    public void initCacheComment() {
        // Overwrites each key from 0 to size-1 with 0, so calling this again resets every row's
        // shown replies; for 3 entries the map becomes {0=0, 1=0, 2=0}. Keys at or above the
        // current size, left from an earlier and longer list, keep their values.
        for (int i = 0 ; i < mInfos.size();i++){
            cacheCommentMap.put(i,0);
        }
    }

    /**
     * Every id that Holder binds is looked up inside this layout.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.recycle_item_friend_child;
    }


    /**
     * Fills a reused row for the entry at position. Most visibilities are set in both branches of
     * their check, so the entry shown earlier in this row does not leak through. Each click
     * handler captures this bind's position and entry, and the next bind replaces the handler.
     */
    @Override
    protected void bindView(int position, final Holder holder, View itemView, final PlayerHomeEntity.DataBean.DynamicBean.ListBeanX listBean) {
        // The heart view carries the row position as its tag. The heart is reset to the static
        // icon with the animation view hidden, because a like animation may still be running on
        // this reused row.
        holder.loveHeartIv.setTag(position);
        holder.loveHeartIv.setVisibility(View.VISIBLE);
        holder.loveHeartAnimIv.setVisibility(View.GONE);
        // The background must be an AnimationDrawable or null, or this cast throws. Stopping and
        // removing it means the next bind reads null and skips the block.
        AnimationDrawable loveHeartAnimIvBackground = (AnimationDrawable) holder.loveHeartAnimIv.getBackground();
        if (loveHeartAnimIvBackground != null){
            loveHeartAnimIvBackground.stop();
            holder.loveHeartAnimIv.setBackground(null);
        }

        // Final so the anonymous click handlers below can capture it.
        final TrendsRoleEntity content = listBean.getContent();
        ImageHelper.getInstance().loadCirImage(listBean.getContent().getAvatar(), holder.listItemFriendChildIv);
        // Text comes first; setContent reads textOpenMap at this position to choose between
        // collapsed and expanded text.
        setContent(position, holder, content, listBean);

        // In this adapter the recommend row, and at the end of bindView its icon, are always
        // hidden.
        holder.list_item_friend_circle_recommend_ll.setVisibility(View.GONE);
        holder.listItemFriendChildNickTv.setText(content.getNickname());
        holder.listItemFriendChildDateTv.setText(content.getShowtime());
        //设置标签
        holder.listItemFriendChildLabelTv.setText(content.getLabel_name());
        //是自己的动态时显示删除按钮
        if (content.isSelf()) {
            holder.list_item_friend_child_delete_iv.setVisibility(View.VISIBLE);
        } else {
            holder.list_item_friend_child_delete_iv.setVisibility(View.GONE);
        }
        //设置标签点击跳转事件
        holder.listItemFriendChildLabelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onLabelClick(position,listBean);
            }
        });

/***********************************各种图片，视频事件处理开始********************************/
        //图片
        showImage(holder, listBean.getContent().getImg_thumb(), position,listBean,listBean.getContent().getImg());
        //视频
        TrendsRoleEntity entity = listBean.getContent();
        // The constant comes first, so a null type counts as not a video and hides the player
        // instead of throwing.
        if ("video".equals(entity.getType())) {
            holder.videoPlayView.setData(entity.getVideo());
        } else {
            holder.videoPlayView.setVisibility(View.GONE);
        }
/*************************************各种图片，视频事件处理结束********************************/
        //消息
        showMsg(holder, listBean.getComment().getList(),  position,listBean.getContent(),listBean);
        //观看 评论 点赞，礼物,参数
        showSeeNum(holder,listBean.getContent(),position);
        //跳转游戏
        showJumpGame(holder,listBean.getContent());

/***************************************各种跳转事件***********************************/
        //头像跳转事件
        holder.listItemFriendAvatarRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onAvatarRlClick(position,listBean);
            }
        });
        //昵称跳转事件
        holder.listItemFriendChildNickTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onNickNameClick(position,listBean);
            }
        });
        //整体item跳转事件
        holder.listGridViewParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onItemContentClick(position,listBean);
            }
        });
        //头像跳转事件
        holder.listItemFriendChildIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onAvatarClick(position,listBean);
            }
        });
        //整体item跳转事件
        holder.listItemFriendCircleLl.setOnClickListener(new View.OnClickListener() {
            // Taps on this content block and on the grid's parent both lead to onItemContentClick.
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onItemContentClick(position,listBean);
            }
        });
/****************************************各种跳转事件*****************************************/


/***************************************删除，评论，收藏***********************************/
        //删除
        holder.deleteRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delete area's own visibility is not changed here. This check is what keeps
                // taps on other users' entries from reaching onDeleteTrendsClick.
                if (content.isSelf()) {
                    if (listener != null)
                        listener.onDeleteTrendsClick(content.getId(), position);
                }
            }
        });
        //点击消息view,跳转底下有输入框得帖子正文详情页
        holder.listItemFriendChildMsgMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the detail page directly rather than through listener, so it works with no
                // listener set. id selects the post, and action carries "jump_comment" for the
                // detail page to check.
                Intent intent = new Intent();
                intent.putExtra("id", content.getId());
                //用于跳转时判断传递的Intent是否存在对应的key;
                intent.putExtra("action", "jump_comment");
                    PlayerPostDetailActivity.start(mContext,intent, PlayerPostDetailActivity.class);
            }
        });

        //点击收藏
        RxViewUtil.clicks(holder.collectIv, new Action1() {
            @Override
            public void call(Object o) {
                // isIs_collect is the state when the row was bound, and the collect view itself is
                // handed over along with it.
                if (listener != null)
                    listener.onCollectDynamic(content.getId(),position,content.isIs_collect(),holder.collectIv);
            }
        });

        //如果地址不为空，显示地址,否则隐藏
        if(!TextUtils.isEmpty(listBean.getContent().getAddress())){
            holder.locationLayout.setVisibility(View.VISIBLE);
            holder.locationTv.setText(listBean.getContent().getAddress());
        }else {
            holder.locationLayout.setVisibility(View.GONE);
            // The text is cleared as well, so a hidden location view never keeps a previous
            // entry's address.
            holder.locationTv.setText("");
        }
        // With location "1.5,2.5" the map opens with longitude 1.5 and latitude 2.5. A null
        // location, fewer than two comma-separated parts, or a part that is not a number makes the
        // tap do nothing. Parts after the second are ignored.
        holder.locationLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listBean.getContent().getLocation()!=null) {
                    //location格式为 "经度,纬度"
                    String[] lats = listBean.getContent().getLocation().split(",");
                    if (lats.length < 2) return;
                    Intent intent =new Intent();
                    try {
                        intent.putExtra("longitude",Double.valueOf(lats[0]));
                        intent.putExtra("latitude",Double.valueOf(lats[1]));
                    } catch (NumberFormatException e) {
                        return;
                    }
                    intent.putExtra("address",listBean.getContent().getAddress());
                    intent.putExtra("avatar",listBean.getContent().getAvatar());
                    intent.putExtra("name",listBean.getContent().getNickname());
                    // Address, avatar and nickname travel with the coordinates, and the screen is
                    // started through MapActivity.checkPermissionStar rather than startActivity.
                    MapActivity.checkPermissionStar(mContext, intent, MapActivity.class);
                }
            }
        });
        // Always hidden, like the recommend row above.
        holder.recommendIv.setVisibility(View.GONE);
    }

    /**
     * 设置跳转游戏
     * @param holder
     * @param content
     */
    private void showJumpGame(Holder holder,TrendsRoleEntity content) {
        // The game item is shown only when game_info and its flag are both non-null; otherwise the
        // whole item is hidden.
        TrendsRoleEntity.GameInfo game = content.getGame_info();
        if (game!=null && game.getFlag()!=null){ //关联游戏存在
            holder.listItemJumpGameItem.setVisibility(View.VISIBLE);
            //图片数量超过1并且不等于4时传1，否则传0
            int picNum = 0;
            List<String> pics = content.getImg_thumb();
            if (pics == null) pics = new ArrayList<>();

            // 2, 3, 5 or 9 thumbnails give 1, while 0, 1 or 4 give 0. A null getImg_thumb counts
            // as no images, as in showImage.
            if (pics.size() >1 && pics.size()!=4)
                picNum = 1;
            ViewGroup.MarginLayoutParams layoutParams ;
            // With no thumbnails the game item gets a 14dp top margin; with any thumbnails it gets
            // 0.
            if (pics.size() == 0){
                // The item's layout params must be MarginLayoutParams, or the cast throws.
                layoutParams = (ViewGroup.MarginLayoutParams) holder.listItemJumpGameItem.getLayoutParams();
                layoutParams.topMargin = UiUtil.dp2Px(14);
            }else{
                layoutParams = (ViewGroup.MarginLayoutParams) holder.listItemJumpGameItem.getLayoutParams();
                layoutParams.topMargin = UiUtil.dp2Px(0);
            }
            // Setting the params back is what applies the changed margin; changing topMargin on
            // the object alone does not request a new layout.
            holder.listItemJumpGameItem.setLayoutParams(layoutParams);
            // picNum is 1 for 2, 3, 5 or more thumbnails and 0 otherwise, as computed above.
            holder.listItemJumpGameItem.setData(game.getPic(),game.getName(), game.getFlag(),picNum);
        }else {
            holder.listItemJumpGameItem.setVisibility(View.GONE);
        }
    }


    /**
     * @title 设置观看，评论，点赞
     * @descr
     * @param holder
     * @param content
     * @param position
     * @return
     */
    private void showSeeNum(Holder holder,final TrendsRoleEntity content,final int position) {
        //观看数
        holder.listItemFriendChildSeeNumTv.setText(content.getView_num());

        //点赞数
        holder.listItemFriendChildLikeTv.setText(content.getPraise_num());
        holder.listItemFriendChildMsgTv.setText(content.getComment_num());
        holder.flowerTv.setText(content.getFlower_num());
        //设置点赞的状态,是否已经点赞
        if (content.isIs_praise()) {
            // The heart icon follows is_praise on every bind, so a reused row never keeps the
            // previous entry's red heart.
            holder.loveHeartIv.setImageResource(R.mipmap.icon_praise_red);
        } else {
            holder.loveHeartIv.setImageResource(R.mipmap.icon_friend_heart);
        }
        //点击点赞
        holder.hearLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener receives the holder, whose heart views are public, together with
                // the entry id, the position and the content.
                if (listener != null)
                    listener.onTrendsLikeClick(content.getId(), position, holder, content);
            }
        });
        //消息
        holder.listItemFriendChildMsgTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onCommentClick(content, position);
            }
        });
        //送砖
        holder.flowerTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the flower count view together with the entry's id, nickname, uid and
                // content.
                if (listener != null)
                    listener.onSendFlowerClick(content.getId(), content.getNickname(), position, holder.flowerTv,content.getUid(),content);
            }
        });
    }



    /**
     * Shows the reply list only when msgList, which must not be null, has items. A new
     * FriendChildMsgAdapter is built on each bind and opens with the count cached for this
     * position. The footer below depends on the entry's total comment count, not on how many
     * replies msgList holds.
     */
    private void showMsg(Holder holder, List<TrendsCommentEntity.ListBean> msgList, final int position,final TrendsRoleEntity trendsRoleEntity,PlayerHomeEntity.DataBean.DynamicBean.ListBeanX listBeanX) {
        if (msgList.size() == 0) {
            holder.listItemFriendChildMsgListView.setVisibility(View.GONE);
            holder.list_item_friend_child_msg_line.setVisibility(View.GONE);
        } else {
            //判断显示的回复个数
            holder.listItemFriendChildMsgListView.setVisibility(View.VISIBLE);
            holder.list_item_friend_child_msg_line.setVisibility(View.VISIBLE);
            // A position added after initCacheComment has no key and opens with 0.
            int num = cacheCommentMap.get(position) == null ? 0 :cacheCommentMap.get(position);
            // The tag callbacks add this row's position as msgPosition, so the listener can tell
            // which entry the reply belongs to.
            FriendChildMsgAdapter msgAdapter = new FriendChildMsgAdapter(mContext, msgList, position,num, new FriendChildMsgAdapter.onItemClickListener() {
                @Override
                public void onTagClick(int TagPosition, String clickTag, TrendsCommentEntity.ListBean msg, int indexStart, int indexEnd) {
                    if (listener != null)
                        listener.onMsgItemTagClick(TagPosition, clickTag, msg, indexStart, indexEnd, position);
                }

                @Override
                public void onTagLongClick(TrendsCommentEntity.ListBean msg, int clickPosition) {
                    if (listener != null)
                        listener.onMsgItemTagLongClick(msg, clickPosition, position);
                }
            });
            holder.listItemFriendChildMsgListView.setAdapter(msgAdapter);
        }
        //如果消息达到六条，显示更多评论
        Integer commentNum = Integer.valueOf(trendsRoleEntity.getComment_num());//获取一条动态的所有回复数量
        // Comment_num must be a decimal integer string; anything else, including null, throws
        // NumberFormatException in the line above. For example, "7" shows the more-comments link,
        // "3" shows only the separator, and "0" hides both.
        if (commentNum >= 6) {
            holder.listItemFriendChildMsgMore.setVisibility(View.VISIBLE);
            holder.listItemFriendChildNoSixMsgLine.setVisibility(View.GONE);
        } else if (commentNum > 0) {
            holder.listItemFriendChildNoSixMsgLine.setVisibility(View.VISIBLE);
            holder.listItemFriendChildMsgMore.setVisibility(View.GONE);
        } else {
            holder.listItemFriendChildNoSixMsgLine.setVisibility(View.GONE);
            holder.listItemFriendChildMsgMore.setVisibility(View.GONE);
        }
    }

    /**
     * @title 显示图片
     * @descr
     * @param holder
     * @param infos  缩略图路径
     * @param position
     * @param oriImgs 原图路径
     * @return
     */
    private void showImage(final Holder holder, final List<String> infos, final int position,final PlayerHomeEntity.DataBean.DynamicBean.ListBeanX listBean,final List<String> oriImgs) {
        // A null or empty thumbnail list hides both the single picture and the grid.
        if (infos == null || infos.size() == 0) {
            holder.onePicRl.setVisibility(View.GONE);
            holder.listItemFriendChildGridView.setVisibility(View.GONE);
        } else {
            if (infos.size() == 1) {//适配只有一张图的显示
                holder.onePicRl.setVisibility(View.VISIBLE);
                holder.listItemFriendChildGridView.setVisibility(View.GONE);
                ViewGroup.LayoutParams layoutParams = holder.onePicRl.getLayoutParams();
                // The maximum width is two thirds of the screen width minus 30dp, and the integer
                // division happens first. On a 1080px screen where 30dp is 90px, this gives
                // (990/3)*2 = 660px.
                int maxWidth =(UiUtil.getDeviceWidth() - UiUtil.dp2Px(30))/3*2;
                // ImgThumbUtil returns a width and height for the thumbnail path within that
                // maximum. They are applied to the frame before the image loads.
                int[] size = ImgThumbUtil.getViewWidthAndHeight(infos.get(0),maxWidth);
                layoutParams.width=size[0];
                layoutParams.height=size[1];
                holder.onePicRl.setLayoutParams(layoutParams);
                // The thumbnail is what gets loaded, but the GIF label below checks whether the
                // first original path ends in .gif, so oriImgs needs at least one entry here.
                ImageHelper.getInstance().load(infos.get(0), holder.listItemFriendChildOnePicIv);
                //判断是否是gif图片，
                if (oriImgs.get(0).endsWith(".gif"))
                    holder.gifTv.setVisibility(View.VISIBLE);
                else
                    holder.gifTv.setVisibility(View.GONE);
                // The single picture reports index 0 together with the entry's full original and
                // thumbnail lists.
                RxViewUtil.clicks(holder.listItemFriendChildOnePicIv, 1000,new Action1() {
                    @Override
                    public void call(Object o) {
                        if (listener != null)
                            listener.onImageClick(infos.get(0), 0,listBean.getContent().getImg(),listBean.getContent().getImg_thumb());
                    }
                });
            } else {
                holder.onePicRl.setVisibility(View.GONE);
                holder.listItemFriendChildGridView.setVisibility(View.VISIBLE);
                // Two or more thumbnails go to a grid, and its adapter also receives the grid view
                // and the original paths.
                TrendsGifImgAdapter imgAdapter = new TrendsGifImgAdapter(mContext, infos,holder.listItemFriendChildGridView,oriImgs);
                imgAdapter.setOnGridImageClickListener(new TrendsGifImgAdapter.OnGridImageClickListener() {
                    @Override
                    public void onImageClick(String path, int imgPosition) {
                        if (listener != null)
                            listener.onImageClick(path, imgPosition,listBean.getContent().getImg(),
                                    listBean.getContent().getImg_thumb());
                    }

                    @Override
                    public void onOtherSpaceClick() {
                        // A tap on grid space outside any picture counts as a tap on the entry's
                        // content.
                        if (listener != null)
                            listener.onItemContentClick(position,listBean);
                    }
                });
                holder.listItemFriendChildGridView.setAdapter(imgAdapter);
            }
        }
    }

    /**
     * @title 设置标题内容，长度超出5行后显示更多
     * @descr
     * @param position
     * @param holder
     * @param content 标题的对象
     * @return
     */
    private void setContent(final int position, Holder holder,  final TrendsRoleEntity content,final PlayerHomeEntity.DataBean.DynamicBean.ListBeanX listBeanX) {
        //计算一行多少个文字
        int everyLineChart = (UiUtil.getDeviceWidth() - UiUtil.dp2Px(30)) / UiUtil.dp2Px(16) ;
        //计算5行文字有多少个文字
        int fiveLineChart = everyLineChart * 5;
        // everyLineChart assumes each character is 16dp wide across the screen width minus 30dp.
        // On a 1080px screen at 3px per dp, that is (1080-90)/48 = 20 characters per line, or 100
        // for five lines.
        if (!textOpenMap.get(position)) {
            String textMsg = content.getContent();
            String showText = "";
            // The line count is the length divided by characters per line, rounded down. With 20
            // per line, 130 characters give 6 lines and show the first 95 plus ...展开. 110
            // characters give 5 lines; since any length of at least 100 passes the +2 test, the
            // first 105 are shown. 99 or fewer characters show the full text with no link.
            int i = textMsg.length() / everyLineChart;//获取文字一共有多少行
            boolean isShowMore = true;
            if (i > 5) {
                showText = textMsg.substring(0, fiveLineChart - 5);
            } else if (i == 5) {
                if (textMsg.length() + 2 > fiveLineChart) {
                    showText = textMsg.substring(0, content.getContent().length() - 5);
                }
            } else {
                showText = textMsg;
                isShowMore = false;
            }
            // The 展开 link only marks this position as open and refreshes the whole list; the text
            // itself is rebuilt by the next bind.
            if (isShowMore) {
                String moreText = showText + "...展开";
                Link moreLink = LinkUtil.getDefaultLink("展开",mContext.getResources().getColor(R.color.link_more_color),new Link.OnClickListener() {
                    @Override
                    public void onClick(String clickedText) {
                        textOpenMap.put(position,true);
                        UserDynamicAdapter.this.notifyDataSetChanged();
                    }
                });

                // The visible text is a link too, so a tap on the body opens the entry through
                // onItemContentClick, like other content taps.
                Link textLink = LinkUtil.getDefaultLink(showText, Color.parseColor("#34353a"), new Link.OnClickListener() {
                    @Override
                    public void onClick(String clickedText) {
                        if (listener != null)
                            listener.onItemContentClick(position,listBeanX);
                    }
                });
                CharSequence sequence = LinkBuilder.from(mContext,moreText).addLink(moreLink).addLink(textLink).build();
                holder.listItemFriendChildContentTv.setText(sequence);
            } else {
                Link textLink = LinkUtil.getDefaultLink(content.getContent(), Color.parseColor("#34353a"), new Link.OnClickListener() {
                    @Override
                    public void onClick(String clickedText) {
                        if (listener != null)
                            listener.onItemContentClick(position,listBeanX);
                    }
                });
                CharSequence sequence = LinkBuilder.from(mContext, textMsg).addLink(textLink).build();

                holder.listItemFriendChildContentTv.setText(sequence);
            }
        } else {
            // Expanded: the full text plus a 收起 link, which clears the flag for this position and
            // refreshes the list.
            String textMsg = content.getContent();
            String showText  = textMsg + " 收起";
            Link moreLink = LinkUtil.getDefaultLink(" 收起",mContext.getResources().getColor(R.color.link_more_color),new Link.OnClickListener() {
                @Override
                public void onClick(String clickedText) {
                    textOpenMap.put(position,false);
                    UserDynamicAdapter.this.notifyDataSetChanged();
                }
            });

            Link textLink = LinkUtil.getDefaultLink(textMsg, Color.parseColor("#34353a"), new Link.OnClickListener() {
                @Override
                public void onClick(String clickedText) {
                    if (listener != null)
                        listener.onItemContentClick(position,listBeanX);
                }
            });
            CharSequence sequence = LinkBuilder.from(mContext,showText).addLink(moreLink).addLink(textLink).build();
            holder.listItemFriendChildContentTv.setText(sequence);
        }
        // Without TouchableMovementMethod the link spans would not receive taps.
        holder.listItemFriendChildContentTv.setMovementMethod(TouchableMovementMethod.getInstance());
    }

    @Override
    public Holder getHolder(View view) {
        return new Holder(view);
    }

    /**
     * 减少 某条评论得数量
     * @param position
     */

    public void removeTargetCommentNum(int position) {
        // Never goes below 0: 2 becomes 1, 1 becomes 0, and 0 stays 0.
        Integer oldNum = cacheCommentMap.get(position);
        if ((oldNum-1)<0){
            return;//拦截
        }
        cacheCommentMap.put(position,oldNum-1);
    }

    /**
     * 加  某条评论得数量
     * @param position
     */
    public void setTargetCommentNum(int position){
        // No upper bound; for example, 2 becomes 3. A position without an entry counts from 0,
        // as in showMsg.
        Integer oldNum = cacheCommentMap.get(position);
        cacheCommentMap.put(position,(oldNum == null ? 0 : oldNum)+1);
    }

    /**
     * Replaces any earlier listener, and one listener serves every row. Passing null makes the
     * taps that go through it do nothing.
     */
    public void setOnMsgItemCLickListener(onItemClickListener onMsgItemCLickListener) {
        listener = onMsgItemCLickListener;
    }


    /**
     * Views of one row, filled from the layout ids by UserDynamicAdapter$Holder_ViewBinding. The
     * three heart views are public, so code outside this package that receives a Holder, as
     * onTrendsLikeClick does, can reach them.
     */
    public class Holder extends BaseViewHolder {
        @BindView(R.id.list_item_friend_child_iv)
        ImageView listItemFriendChildIv;
        @BindView(R.id.list_item_friend_child_nick_tv)
        EmojiconTextView listItemFriendChildNickTv;
        @BindView(R.id.list_item_friend_child_date_tv)
        TextView listItemFriendChildDateTv;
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
        /**
         * Separator that showMsg shows when the entry has 1 to 5 comments.
         */
        @BindView(R.id.list_item_friend_child_no_six_msg_line)
        View listItemFriendChildNoSixMsgLine;
        /**
         * Link to the detail page, shown once the entry has 6 or more comments.
         */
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
        /**
         * 评论数
         */
        @BindView(R.id.list_item_friend_child_msg_tv)
        TextView listItemFriendChildMsgTv;
        @BindView(R.id.list_item_friend_circle_ll)
        LinearLayout listItemFriendCircleLl;
        @BindView(R.id.list_item_friend_child_grid_view_parent)
        RelativeLayout listGridViewParent;
        @BindView(R.id.list_item_friend_circle_recommend_ll)
        LinearLayout list_item_friend_circle_recommend_ll;
        @BindView(R.id.list_item_friend_child_recommend_iv)
        ImageView recommendIv;//推荐图标
        /**
         * 删除按钮
         */
        @BindView(R.id.list_item_friend_child_delete_iv)
        ImageView list_item_friend_child_delete_iv;
        /**
         * 有评论时显示的分隔线
         */
        @BindView(R.id.list_item_friend_child_msg_line)
        View list_item_friend_child_msg_line;
        /**
         * Frame that showImage sizes when there is a single picture.
         */
        @BindView(R.id.list_item_friend_child_one_pic_rl)
        RelativeLayout onePicRl;
        @BindView(R.id.list_item_friend_child_gif_tv)
        TextView gifTv;
        @BindView(R.id.list_item_friend_child_one_pic_gif_view)
        GifImageView gifImageView;
        @BindView(R.id.list_item_friend_child_flower_tv)
        TextView flowerTv;
        @BindView(R.id.love_heart_anim_iv)
        public ImageView loveHeartAnimIv;
        @BindView(R.id.hear_ll)
        public LinearLayout hearLl;
        @BindView(R.id.love_heart_iv)
        public ImageView loveHeartIv;
        @BindView(R.id.list_item_friend_child_video_play_view)
        VideoPlayView videoPlayView;
        @BindView(R.id.list_item_friend_child_delete_rl)
        RelativeLayout deleteRl;

        /**
         * Shown only when the entry has a game with a flag; showJumpGame also sets its top margin.
         */
        @BindView(R.id.recycle_item_jump_game)
        ListItemJumpGameItem listItemJumpGameItem;
        @BindView(R.id.list_item_friend_child_collect_iv)
        ImageView collectIv;
        @BindView(R.id.list_item_friend_child_location_layout)
        RelativeLayout locationLayout;
        //地址
        @BindView(R.id.list_item_friend_child_location_tv)
        TextView locationTv;
        public Holder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Callbacks for taps in a row. Most of them carry the row position. onDeleteTrendsClick,
     * onTrendsLikeClick, onSendFlowerClick and onCollectDynamic also carry the entry id taken from
     * content.
     */
    public interface onItemClickListener{
        //点赞被点击
        void onTrendsLikeClick(String id,int position, Holder holder, TrendsRoleEntity content);
        //删除被点击
        void onDeleteTrendsClick(String followId, int position);

        //点击整个item
        void onItemContentClick(int position, PlayerHomeEntity.DataBean.DynamicBean.ListBeanX listBeanX);
        //标签点击
        void onLabelClick(int position,PlayerHomeEntity.DataBean.DynamicBean.ListBeanX listBeanX);
        //消息左侧头像点击跳转
        void onAvatarRlClick(int position,PlayerHomeEntity.DataBean.DynamicBean.ListBeanX listBeanX);
        //昵称点击跳转
        void onNickNameClick(int position,PlayerHomeEntity.DataBean.DynamicBean.ListBeanX listBeanX);
        //消息中头像点击
        void onAvatarClick(int position,PlayerHomeEntity.DataBean.DynamicBean.ListBeanX listBeanX);
        //消息中图片点击，参数一：图片的路径  参数二，图片的下标  参数三，所有原图路径集合  参数四，所有缩略图路径集合
        void onImageClick(String onePicPath, int i,List<String> imgs,List<String> imgThumbs);
        //消息条目里面的span点击，参数：item位置，点击的span，带有原始id的消息对象，要匹配的字符串语句
        void onMsgItemTagClick(int TagPosition, String clickTag, TrendsCommentEntity.ListBean msg, int indexStart, int indexEnd,int msgPosition);
        //消息条目里面的span长按
        void onMsgItemTagLongClick(TrendsCommentEntity.ListBean msg, int clickPosition,int msgPosition);
        //消息item评论被点击
        void onCommentClick(TrendsRoleEntity content, int position);
        //加好友
        void onAddFriendClick(int position,PlayerHomeEntity.DataBean.DynamicBean.ListBeanX listBeanX);
        //送砖
        void onSendFlowerClick(String id,String nickname, int position, TextView flowerTv,String uid,TrendsRoleEntity entity);
        //收藏
        void onCollectDynamic(String id,int position,boolean isCollect,View collectView);
    }
}
