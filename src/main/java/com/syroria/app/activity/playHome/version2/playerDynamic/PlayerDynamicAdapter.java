/*
 * Feeds a RecyclerView with a player's dynamic posts: one header row, one row per post, and a
 * trailing load-more footer. The backing list info holds an empty placeholder at index 0 for the
 * header, so adapter positions equal list indices, and getItemCount adds one slot after the last
 * entry for the footer. For a post row, onBindViewHolder calls setContent, showImage, showMsg,
 * showSeeNum and showJumpGame to fill the Holder views. Most taps are forwarded to the single
 * onItemClickListener. Per-row state lives in textOpenMap (expanded text) and cacheCommentMap
 * (comment counter), both keyed by adapter position, so this state belongs to positions rather
 * than to posts.
 */
package com.syroria.app.activity.playHome.version2.playerDynamic;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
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
import com.syroria.app.adapter.BaseRecyclerViewHolder;
import com.syroria.app.adapter.FootRecyclerViewHolder;
import com.syroria.app.adapter.FriendChildMsgAdapter;
import com.syroria.app.adapter.TrendsGifImgAdapter;
import com.syroria.app.entity.PlayerHomeEntity;
import com.syroria.app.entity.TrendsCommentEntity;
import com.syroria.app.entity.TrendsRoleEntity;
import com.syroria.app.helper.img.ImageHelper;
import com.syroria.app.helper.img.ImgThumbUtil;
import com.syroria.app.helper.img.gif.GifListPlayer;
import com.syroria.app.utils.LinkUtil;
import com.syroria.app.utils.LogUtil;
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

public class PlayerDynamicAdapter extends RecyclerView.Adapter<BaseRecyclerViewHolder> {

    //上拉加载更多
    private static final int TYPE_FOOT = 0;

    /**
     * View types returned by getItemViewType. TYPE_HEADER is for position 0, TYPE_NORMAL is for
     * posts, and TYPE_FOOT is for the slot after the last entry. onCreateViewHolder inflates a
     * different layout for each.
     */
    private static final int TYPE_HEADER = -1;

    private static final int TYPE_NORMAL = 1;

    private Context context;

    private onItemClickListener listener;

    /**
     * Per-position counter, seeded at 0 by initCacheComment. setTargetCommentNum raises it and
     * removeTargetCommentNum lowers it. showMsg hands it to each row's FriendChildMsgAdapter as
     * its starting comment count.
     */
    private HashMap<Integer,Integer> cacheCommentMap=new HashMap<>();



    /**
     * Entries that back the rows. Once initCacheComment has run, index 0 is the blank header
     * entry. Adapter position info.size() has no entry, because that position is the footer.
     */
    private List<PlayerHomeEntity.DataBean.DynamicBean.ListBeanX> info = new ArrayList<>();
    private Handler mainHand = new Handler(Looper.getMainLooper());

    private int lastPlayGifPosition = -1;
    /**
     * Maps position to "text expanded". A missing key reads as false, so every row starts
     * collapsed.
     */
    private SparseBooleanArray textOpenMap = new SparseBooleanArray();

    public GifListPlayer getGifListPlayer() {
        return gifListPlayer;
    }

    /**
     * Exposed through getGifListPlayer and fed scroll values by injectScroll.
     */
    private GifListPlayer gifListPlayer = new GifListPlayer();

    /**
     * Copies the given entries instead of keeping the caller's list, then inserts the header
     * placeholder. An empty list gets no placeholder, which keeps getItemCount at 0, so neither
     * header nor footer shows.
     */
    public PlayerDynamicAdapter(Context context, List<PlayerHomeEntity.DataBean.DynamicBean.ListBeanX> list) {
        info.addAll(list);
        this.context = context;
        initCacheComment();
    }

    //首位插入空数据作为头部占位
    public void initCacheComment(){
        // Example: three posts become four entries at positions 0 to 3. getItemCount then returns
        // 5, with the footer at position 4.
        if (info.size()>0){
            PlayerHomeEntity.DataBean.DynamicBean.ListBeanX data = new PlayerHomeEntity.DataBean.DynamicBean.ListBeanX();
            info.add(0,data);
        }
        // Seeds a zero counter for every position, including the header. Positions added later by
        // addList get no entry and rely on the null handling in setTargetCommentNum and showMsg.
        for (int i = 0; i < info.size(); i++) {
           cacheCommentMap.put(i,0);
        }
    }



    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A post Holder is built first but returned only for TYPE_NORMAL. The footer and header
        // branches inflate their own layouts and return their own holder types.
        View view = LayoutInflater.from(context).inflate(R.layout.recycle_item_friend_child, parent, false);
        Holder viewHolder = new Holder(view);
        if (viewType == TYPE_FOOT) {
            View view1 = LayoutInflater.from(context).inflate(R.layout.recycler_item_foot, parent, false);
            return new FootRecyclerViewHolder(view1);
        } else if (viewType == TYPE_HEADER) {
            View headView = LayoutInflater.from(context).inflate(R.layout.home_praise_header_view, parent, false);
            return new PlayerDynamicHeader(headView);
        }
        return viewHolder;

    }



    @Override
    public int getItemViewType(int position) {
        // Position 0 is always the header. Positions 1 to info.size() - 1 are posts, and
        // info.size() is the footer. Example: with 5 entries, position 5 gives TYPE_FOOT.
        if (position == 0) {
            return TYPE_HEADER;
        } else if (position < info.size()) {
            return TYPE_NORMAL;
        }
        return TYPE_FOOT;
    }

    /**
     * Read when the footer is bound: true shows its progress bar. setLoadMoreStatus only sets the
     * flag, so the footer changes at its next bind. restStatus clears the flag and rebinds every
     * row.
     */
    private boolean loadMore = false;

    /**
     * Shown in the header as 全部动态(total); for example "12" displays 全部动态(12). An empty value
     * leaves the header's text unchanged.
     */
    private String total="";

    //刷新状态
    public void setLoadMoreStatus() {
        loadMore = true;
    }

    public void restStatus() {
        loadMore = false;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final BaseRecyclerViewHolder baseholder, int position) {
        // The branches follow getItemViewType. Position 0 is cast to the header holder, post
        // positions to Holder, and the rest to the footer holder. Each cast holds only while both
        // methods agree on where the header and footer sit.
        if (position == 0) {
            PlayerDynamicHeader headerHolder = (PlayerDynamicHeader) baseholder;
            if (headerHolder.totalNumTextView != null) {
                headerHolder.totalNumTextView.setVisibility(View.VISIBLE);
                StringBuffer buffer = new StringBuffer();
                if (!TextUtils.isEmpty(total)){
                    String totalStr = buffer.append("全部动态").append("(").append(total).append(")").toString();
                    headerHolder.totalNumTextView.setText(totalStr);
                }
            }
        } else if(position > 0 && position != info.size() ){
            final Holder holder=(Holder)baseholder;
            final PlayerHomeEntity.DataBean.DynamicBean.ListBeanX listBean = info.get(position);
            final TrendsRoleEntity content = listBean.getContent();

                // Holders are reused across rows, so the heart is reset first. The static icon is
                // shown, the animated one is hidden, and any animation left on its background is
                // stopped and removed. The tag records which position this heart now belongs to.
                holder.loveHeartIv.setTag(position);
                holder.loveHeartIv.setVisibility(View.VISIBLE);
                holder.loveHeartAnimIv.setVisibility(View.GONE);
                AnimationDrawable animationDrawable= (AnimationDrawable) holder.loveHeartAnimIv.getBackground();
                if (animationDrawable!=null){
                    animationDrawable.stop();
                    holder.loveHeartAnimIv.setBackground(null);
                }

            //头像加载
            ImageHelper.getInstance().loadCirImage(listBean.getContent().getAvatar(), holder.listItemFriendChildIv);
            //解析内容
            setContent(position,holder, content,listBean);
            // The recommend block is hidden on every post row, and the recommend icon is hidden
            // further down.
            holder.list_item_friend_circle_recommend_ll.setVisibility(View.GONE);
            holder.listItemFriendChildNickTv.setText(content.getNickname());
            holder.listItemFriendChildDateTv.setText(content.getShowtime());
            holder.listItemFriendChildLabelTv.setText(content.getLabel_name());
            // Only the poster's own entries show the delete icon. The delete click below checks
            // isSelf again before forwarding.
            if (content.isSelf()){
                holder.list_item_friend_child_delete_iv.setVisibility(View.VISIBLE);
            }else{
                holder.list_item_friend_child_delete_iv.setVisibility(View.GONE);
            }
                holder.listItemFriendChildLabelTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (null != listener) {
                            listener.onLabelClick(position, listBean);
                        }
                    }
                });
                //解析图片
                showImage(holder, listBean.getContent().getImg_thumb(),position,listBean,listBean.getContent().getImg());
                TrendsRoleEntity trendsRoleEntity = listBean.getContent();
                // Only the "video" type hands its video to VideoPlayView. Any other type hides the
                // view here.
                if ("video".equals(trendsRoleEntity.getType())) {
                    holder.videoPlayView.setData(trendsRoleEntity.getVideo());
                }else {
                    holder.videoPlayView.setVisibility(View.GONE);
                }
                //解析评论
                showMsg(holder,listBean.getComment().getList(),position,listBean.getContent(),listBean);
                //解析浏览量,点赞量
                showSeeNum(holder,listBean.getContent(),position);

                //显示跳转游戏
                showJumpGame(holder,listBean.getContent());
                holder.listItemFriendAvatarRl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onAvatarRlClick(position, listBean);
                        }
                    }
                });
                holder.listItemFriendChildNickTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onNickNameClick(position, listBean);
                        }
                    }
                });

                // The picture area's parent and, below, the whole post block both report
                // onItemContentClick with this position and entry.
                holder.listGridViewParent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (null != listener) {
                            listener.onItemContentClick(position,  listBean);
                        }
                    }
                });


                holder.listItemFriendChildIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onAvatarClick(position, listBean);
                        }

                    }
                });

                holder.listItemFriendCircleLl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (null != listener) {
                            listener.onItemContentClick(position,  listBean);
                        }
                    }
                });

                //删除动态
            holder.deleteRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The delete area takes taps on every row, but only a post marked self
                    // forwards its id and position to onDeleteTrendsClick.
                    if (content.isSelf()){
                        if (listener != null) {
                            listener.onDeleteTrendsClick(content.getId(),position);
                        }
                    }
                }
            });


            // Opens the post detail screen directly rather than through the listener. It passes
            // the post id and the action "jump_comment".
            holder.listItemFriendChildMsgMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.putExtra("id",content.getId());
                    intent.putExtra("action","jump_comment");
                    PlayerPostDetailActivity.start(context,intent, PlayerPostDetailActivity.class);
                }
            });

            // Passes the collect state as it was at bind time, along with the icon view, so the
            // listener receives both the old state and the view to update.
            RxViewUtil.clicks(holder.collectIv,new Action1() {
                @Override
                public void call(Object o) {
                    if (listener != null) {
                        listener.onCollectDynamic(content.getId(),position,content.isIs_collect(),holder.collectIv);
                    }
                }
            });

            // A missing or empty address hides the location row and blanks its text, so a reused
            // holder shows no address left over from another post.
            if (!TextUtils.isEmpty(listBean.getContent().getAddress())) {
                holder.locationLayout.setVisibility(View.VISIBLE);
                holder.locationTv.setText(listBean.getContent().getAddress());
            } else {
                holder.locationLayout.setVisibility(View.GONE);
                holder.locationTv.setText("");
            }
            holder.locationLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Location must be "longitude,latitude": part 0 becomes longitude and part 1
                    // latitude. A value without two numeric parts opens nothing.
                    if (listBean.getContent().getLocation() != null){
                        String[] locations = listBean.getContent().getLocation().split(",");
                        if (locations.length < 2) return;
                        Intent intent = new Intent();
                        try {
                            intent.putExtra("longitude",Double.valueOf(locations[0]));
                            intent.putExtra("latitude",Double.valueOf(locations[1]));
                        } catch (NumberFormatException e) {
                            return;
                        }
                        intent.putExtra("address",listBean.getContent().getAddress());
                        intent.putExtra("avatar",listBean.getContent().getAvatar());
                        intent.putExtra("name",listBean.getContent().getNickname());
                        MapActivity.checkPermissionStar(context,intent,MapActivity.class);
                    }
                }
            });

            holder.recommendIv.setVisibility(View.GONE);

        } else {
            FootRecyclerViewHolder footHolder = (FootRecyclerViewHolder) baseholder;
            LogUtil.i("LabelAdapter", "loadMore:" + loadMore);
            // While loading, the progress bar shows and the end text is hidden. Otherwise the
            // progress bar is hidden and the end text depends on the entry count.
            if (loadMore) {
                footHolder.progressBar.setVisibility(View.VISIBLE);
                footHolder.textView.setVisibility(View.INVISIBLE);
            } else {
                footHolder.progressBar.setVisibility(View.INVISIBLE);
                // info.size() includes the header placeholder. The end text therefore appears only
                // once info holds at least 5 entries, which is four posts when the constructor
                // added the placeholder.
                if (info.size() >= 5) {
                    footHolder.textView.setVisibility(View.VISIBLE);
                } else {
                    footHolder.textView.setVisibility(View.INVISIBLE);
                }
            }

        }

    }

    /**
     * Shows the game link only when game_info and its flag are both present. Otherwise the item is
     * hidden and nothing else is set.
     */
    private void showJumpGame(Holder holder,TrendsRoleEntity trendsRoleEntity) {
        TrendsRoleEntity.GameInfo gameInfo = trendsRoleEntity.getGame_info();
        if (gameInfo == null || gameInfo.getFlag() == null) {
            holder.listItemJumpGameItem.setVisibility(View.GONE);
            return;
        }
        holder.listItemJumpGameItem.setVisibility(View.VISIBLE);
        // A null getImg_thumb() counts as no images.
        List<String> sources = trendsRoleEntity.getImg_thumb();
        if (sources == null) sources = new ArrayList<>();
        // type is 1 for 2, 3, or 5 or more images, and 0 for none, one, or exactly four. Example:
        // 3 images give 1, and 4 images give 0.
        int type = 0;
        if (sources.size() > 1 && sources.size() != 4) {
            type = 1;
        }

        ViewGroup.MarginLayoutParams params = null;
        // With no images the game item gets a 14dp top margin, and otherwise 0. The layout params
        // must be MarginLayoutParams for this cast to succeed.
        if (sources.size()==0){
            params = (ViewGroup.MarginLayoutParams)holder.listItemJumpGameItem.getLayoutParams();
            params.topMargin = UiUtil.dp2Px(14);
        }else{
            params = (ViewGroup.MarginLayoutParams)holder.listItemJumpGameItem.getLayoutParams();
            params.topMargin = UiUtil.dp2Px(0);
        }
        holder.listItemJumpGameItem.setLayoutParams(params);
        holder.listItemJumpGameItem.setData(gameInfo.getPic(),gameInfo.getName(),gameInfo.getFlag(),type);
    }

    /**
     * Renders the post text either collapsed, truncated with a 展开 link, or in full with a 收起 link,
     * depending on textOpenMap at this position. Line count is estimated from character count, not
     * measured from rendered text.
     */
    private void setContent(int position, Holder holder, TrendsRoleEntity content,PlayerHomeEntity.DataBean.DynamicBean.ListBeanX listBean) {
        //适配器宽度
        int adapterWidth = UiUtil.getDeviceWidth() - UiUtil.dp2Px(30);
        //获取单行显示个数
        int singleNum = adapterWidth / UiUtil.dp2Px(16);
        //展示操作最大限制
        int maxLimitShowLine = singleNum * 5;

        // singleNum is the number of characters assumed to fit on one line at 16dp each, within
        // the device width less 30dp. Example: with a 1080px width, and dp2Px giving 90 for 30 and
        // 48 for 16, adapterWidth is 990, singleNum is 20 and maxLimitShowLine is 100.
        if (!textOpenMap.get(position)) {
            String showStr = content.getContent();

            // Continuing that example: 130 characters give showLine 6 and are cut to the first 95.
            // 105 characters give 5, and because 107 exceeds 100 they are cut to length minus 5,
            // which is 100. 90 characters give 4 and are shown whole.
            int showLine = showStr.length()/singleNum;
            boolean isOverSize = false;
            String outSizeStr = "";
            //超过五行
            if (showLine>5){
                isOverSize=true;
                // Cutting to the limit minus five leaves room for the five characters of "...展开",
                // so 95 + 5 fills the 100-character limit.
                outSizeStr = showStr.substring(0,maxLimitShowLine-5);
            }else if (showLine==5){
                // At exactly five estimated lines, the text is cut only when its length plus two
                // would pass the limit. With a limit of 100, lengths from 99 up are cut.
                if (showStr.length()+2>maxLimitShowLine){
                    isOverSize=true;
                    outSizeStr = showStr.substring(0,showStr.length()-5);
                }
            }else{
                outSizeStr =showStr;
                isOverSize=false;
            }

            // Builds the text with two clickable spans. Tapping 展开 marks this position expanded
            // and rebinds every row. Tapping the visible text reports a content click.
            if (isOverSize){
                String realStr = outSizeStr + "..." + "展开";
                Link openLink = LinkUtil.getDefaultLink("展开", context.getResources().getColor(R.color.link_more_color),  new Link.OnClickListener() {
                    @Override
                    public void onClick(String clickText) {
                        textOpenMap.put(position, true);
                        PlayerDynamicAdapter.this.notifyDataSetChanged();
                    }

                });
                Link contentLink = LinkUtil.getDefaultLink(outSizeStr, Color.parseColor("#34353a"),  new Link.OnClickListener() {
                    @Override
                    public void onClick(String clickText) {
                        if (null != listener) {
                            listener.onItemContentClick(position,  listBean);
                        }
                    }

                });
                CharSequence realStr1 = LinkBuilder.from(context, realStr)
                        .addLink(openLink).addLink(contentLink)
                        .build();
                holder.listItemFriendChildContentTv.setText(realStr1);
            }else{
                Link contentLink = LinkUtil.getDefaultLink(content.getContent(), Color.parseColor("#34353a"),  new Link.OnClickListener() {
                    @Override
                    public void onClick(String clickText) {
                        if (null != listener) {
                            listener.onItemContentClick(position,  listBean);
                        }
                    }

                });
                CharSequence realStr1 = LinkBuilder.from(context, showStr)
                        .addLink(contentLink)
                        .build();
                holder.listItemFriendChildContentTv.setText(realStr1);
            }
        } else {
            String realSource = content.getContent();
            String realStr = realSource + " " + "收起";
            // The label " 收起" includes the leading space, so it matches the tail appended to
            // realStr.
            Link openLink = LinkUtil.getDefaultLink(" 收起", context.getResources().getColor(R.color.link_more_color),  new Link.OnClickListener() {
                @Override
                public void onClick(String clickText) {
                    // Clears the flag for this position only and rebinds, which sends the row back
                    // through the collapsed branch.
                    textOpenMap.put(position, false);
                    PlayerDynamicAdapter.this.notifyDataSetChanged();
                }

            });
            Link contentLink = LinkUtil.getDefaultLink(realSource, Color.parseColor("#34353a"), new Link.OnClickListener() {
                @Override
                public void onClick(String clickText) {
                    if (null != listener) {
                        listener.onItemContentClick(position,  listBean);
                    }
                }

            });
            CharSequence realStr1 = LinkBuilder.from(context, realStr)
                    .addLink(openLink).addLink(contentLink)
                    .build();
            holder.listItemFriendChildContentTv.setText(realStr1);
        }
        // TouchableMovementMethod lets the link spans built above receive taps on this TextView.
        holder.listItemFriendChildContentTv.setMovementMethod(TouchableMovementMethod.getInstance());
    }

    //设置跟内容评论
    public void setTargetCommentNum(int position) {
        // A position without an entry, such as a row added by addList, counts from 0. Each call
        // adds one.
        Integer commentCount = cacheCommentMap.get(position);
        int realComment = (commentCount == null ? 0 : commentCount)+1;
        cacheCommentMap.put(position, realComment);
    }

    //减少跟内容评论
    public void removeTargetCommentNum(int position) {
        Integer commentCount = cacheCommentMap.get(position);
        // Decrements the counter but never stores a value below 0. A stored 0 therefore stays 0.
        int realComment = commentCount-1;
        if (realComment<0){
            return;
        }
        cacheCommentMap.put(position, realComment);
    }

    //显示浏览量
    private void showSeeNum(final Holder holder, final TrendsRoleEntity content, final int position) {
        // Counts are shown as the entity returns them. The heart icon follows isIs_praise and
        // shows red when the post is already praised.
        holder.listItemFriendChildSeeNumTv.setText(content.getView_num());
        holder.listItemFriendChildLikeTv.setText(content.getPraise_num());
        holder.listItemFriendChildMsgTv.setText(content.getComment_num());
        holder.flowerTv.setText(content.getFlower_num());
        if (content.isIs_praise()){
            holder.loveHeartIv.setImageResource(R.mipmap.icon_praise_red);
        }else{
            holder.loveHeartIv.setImageResource(R.mipmap.icon_friend_heart);
        }

        holder.hearLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Passes the holder, whose heart views are public, together with the entity,
                    // so the listener can read the post and reach this row's views.
                    listener.onTrendsLikeClick(content.getId(),position,holder,content);
                }
            }
        });
        holder.listItemFriendChildMsgTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    listener.onCommentClick(content,position);
                }
            }
        });

        holder.flowerTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Hands over the flower TextView and the poster's uid along with the post id,
                    // nickname and position.
                    listener.onSendFlowerClick(content.getId(),content.getNickname(),position,holder.flowerTv,
                            content.getUid(),content);
                }
            }
        });
    }

    //显示评论
    private void showMsg(final Holder mHolder, final List<TrendsCommentEntity.ListBean> listBeanList,final int position, final TrendsRoleEntity entity, final PlayerHomeEntity.DataBean.DynamicBean.ListBeanX x) {
        // Shows the comment preview list and its divider only when the post's comment list is
        // non-empty.
        if (listBeanList.size() == 0) {
            mHolder.listItemFriendChildMsgListView.setVisibility(View.GONE);
            mHolder.list_item_friend_child_msg_line.setVisibility(View.GONE);
        } else {
            mHolder.listItemFriendChildMsgListView.setVisibility(View.VISIBLE);
            mHolder.list_item_friend_child_msg_line.setVisibility(View.VISIBLE);
            // The counter from cacheCommentMap, or 0 when this position has none, becomes the
            // starting count of a new FriendChildMsgAdapter.
            int defaultCommentNum = 0;
            if (cacheCommentMap.get(position)==null){
                defaultCommentNum = 0;
            }else{
                defaultCommentNum = cacheCommentMap.get(position);
            }
            // A new inner adapter is created on each bind. Its callbacks append this row's adapter
            // position as recycleViewPosition.
            FriendChildMsgAdapter adapter = new FriendChildMsgAdapter(context, listBeanList, position, defaultCommentNum, new FriendChildMsgAdapter.onItemClickListener() {

                @Override
                public void onTagClick(int type, String uid, TrendsCommentEntity.ListBean commentItem, int pos, int position1) {
                    if (listener != null) {
                        listener.onMsgItemTagClick(type, uid,commentItem, pos, position1,position);
                    }
                }

                @Override
                public void onTagLongClick(TrendsCommentEntity.ListBean commentItem, int pos) {
                    if (listener != null) {
                        listener.onMsgItemTagLongClick(commentItem,pos,position);
                    }
                }
            });
            mHolder.listItemFriendChildMsgListView.setAdapter(adapter);
        }

        // The "more" link and the short divider depend on the post's comment_num, not on the size
        // of the list shown. Example: 6 or more shows the more link, 1 to 5 shows the divider, and
        // 0 hides both.
        Integer commentNum = Integer.valueOf(entity.getComment_num());
        if (commentNum >= 6) {
            mHolder.listItemFriendChildMsgMore.setVisibility(View.VISIBLE);
            mHolder.listItemFriendChildNoSixMsgLine.setVisibility(View.GONE);
        }else if(commentNum>0){
            mHolder.listItemFriendChildNoSixMsgLine.setVisibility(View.VISIBLE);
            mHolder.listItemFriendChildMsgMore.setVisibility(View.GONE);
        }else{
            mHolder.listItemFriendChildNoSixMsgLine.setVisibility(View.GONE);
            mHolder.listItemFriendChildMsgMore.setVisibility(View.GONE);
        }
    }


    /**
     * pic_list holds thumbnails and imgList the full images, index for index. Thumbnails are what
     * gets loaded, while the full list decides the GIF badge.
     */
    private void showImage(final Holder holder, final List<String> pic_list, final int position,final PlayerHomeEntity.DataBean.DynamicBean.ListBeanX listBean,List<String> imgList) {
        if (pic_list == null || pic_list.size() == 0) {
            holder.onePicRl.setVisibility(View.GONE);
            holder.listItemFriendChildGridView.setVisibility(View.GONE);
        } else  {
            if (pic_list.size() == 1) {
                holder.onePicRl.setVisibility(View.VISIBLE);
                holder.listItemFriendChildGridView.setVisibility(View.GONE);
                ViewGroup.LayoutParams lp = holder.onePicRl.getLayoutParams();
                // Integer math divides before it multiplies. Example: with a 990px content width,
                // the single picture is limited to 990 / 3 * 2 = 660px wide, and ImgThumbUtil
                // derives the size from the thumbnail within that limit.
                int maxLimitWidth = (UiUtil.getDeviceWidth()-UiUtil.dp2Px(30))/3*2;
                int[] sizeArray = ImgThumbUtil.getViewWidthAndHeight(pic_list.get(0),maxLimitWidth);
                lp.width = sizeArray[0];
                lp.height =sizeArray[1];
                holder.onePicRl.setLayoutParams(lp);
                ImageHelper.getInstance().load(pic_list.get(0),holder.listItemFriendChildOnePicIv);
                // The badge checks the full image URL at the same index, so imgList must have at
                // least one entry whenever pic_list does.
                if (imgList.get(0).endsWith(".gif")) {
                    holder.gifTv.setVisibility(View.VISIBLE);
                }else {
                    holder.gifTv.setVisibility(View.GONE);
                }
                RxViewUtil.clicks(holder.listItemFriendChildOnePicIv,1000, new Action1() {
                    @Override
                    public void call(Object o) {
                        if (listener != null){
                            // Reports the thumbnail URL at index 0, along with the post's full and
                            // thumbnail lists.
                            listener.onImageClick(pic_list.get(0), 0,listBean.getContent().getImg(),listBean.getContent().getImg_thumb());
                        }
                    }
                });
            } else {
                holder.onePicRl.setVisibility(View.GONE);
                holder.listItemFriendChildGridView.setVisibility(View.VISIBLE);

                //多图宫格展示
                TrendsGifImgAdapter adapter = new TrendsGifImgAdapter(
                        context, pic_list, holder.listItemFriendChildGridView,imgList);
                // A grid tap reports the tapped URL and its index. Taps on empty grid space count
                // as a content click.
                adapter.setOnGridImageClickListener(new TrendsGifImgAdapter.OnGridImageClickListener() {
                    @Override
                    public void onImageClick(String url, int pos) {
                        if (listener != null) {
                            listener.onImageClick(url,pos,listBean.getContent().getImg(),listBean.getContent().getImg_thumb());
                        }
                    }

                    @Override
                    public void onOtherSpaceClick() {
                        if (listener != null) {
                            listener.onItemContentClick(position,  listBean);
                        }
                    }
                });
                holder.listItemFriendChildGridView.setAdapter(adapter);
            }
        }
    }

    //获取类型数量
    @Override
    public int getItemCount() {
        // Adds one slot for the footer. An empty list yields 0, so neither header nor footer is
        // shown.
        if (info.size() >0){
            return info.size()+1;
        }
        return 0;
    }

    /**
     * Replaces all entries. Unlike the constructor, it adds no placeholder and leaves
     * cacheCommentMap as it is. Index 0 of the new list therefore takes the header position.
     */
    public void setList(List<PlayerHomeEntity.DataBean.DynamicBean.ListBeanX> list) {
        this.info.clear();
        this.info.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Appends after the current entries without touching the placeholder or cacheCommentMap. The
     * new positions start with no counter entry.
     */
    public void addList(List<PlayerHomeEntity.DataBean.DynamicBean.ListBeanX> list) {
        this.info.addAll(list);
        notifyDataSetChanged();

    }

    public List<PlayerHomeEntity.DataBean.DynamicBean.ListBeanX> getList() {
        return info;
    }

    /**
     * Hands the scroll value and the whole list, header placeholder included, to gifListPlayer.
     * List indices there match adapter positions.
     */
    public void injectScroll(int scroll) {
        List<PlayerHomeEntity.DataBean.DynamicBean.ListBeanX> list = getList();
        gifListPlayer.injectScroll(scroll,list);
    }

    /**
     * Only stores the value. The header shows it at its next bind, for example after restStatus or
     * setList.
     */
    public void setDynamicTotal(String total) {
        this.total = total;
    }

    /**
     * Views of one post row, assigned by PlayerDynamicAdapter$Holder_ViewBinding from the ids in
     * the annotations. Fields are package-private so that binding class, in the same package, can
     * set them.
     */
    public class Holder extends BaseRecyclerViewHolder {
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
        @BindView(R.id.list_item_friend_child_delete_iv)
        ImageView list_item_friend_child_delete_iv;
        @BindView(R.id.list_item_friend_child_msg_line)
        View list_item_friend_child_msg_line;
        @BindView(R.id.list_item_friend_child_one_pic_rl)
        RelativeLayout onePicRl;
        @BindView(R.id.list_item_friend_child_gif_tv)
        TextView gifTv;
        @BindView(R.id.list_item_friend_child_one_pic_gif_view)
        GifImageView gifImageView;
        @BindView(R.id.list_item_friend_child_flower_tv)
        TextView flowerTv;
        /**
         * These three are public, unlike the rest, so code in other packages can reach the heart
         * views through the Holder it gets in onTrendsLikeClick.
         */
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
        @BindView(R.id.recycle_item_jump_game)
        ListItemJumpGameItem listItemJumpGameItem;
        @BindView(R.id.list_item_friend_child_collect_iv)
        ImageView collectIv;
        @BindView(R.id.list_item_friend_child_location_layout)
        RelativeLayout locationLayout;
        @BindView(R.id.list_item_friend_child_location_tv)
        TextView locationTv;
        public Holder(View view) {
            super(view);


        }
    }


    /**
     * Stores the single listener that row callbacks go to. Until one is set, every callback that
     * checks it does nothing.
     */
    public void setOnMsgItemCLickListener(onItemClickListener mOnMsgItemClickListener) {
        this.listener = mOnMsgItemClickListener;
    }


    /**
     * Row callbacks. The position arguments are adapter positions, which include the header, so
     * the first post is at 1.
     */
    public interface onItemClickListener {
        void onItemContentClick(int position, PlayerHomeEntity.DataBean.DynamicBean.ListBeanX itemList);
        void onTrendsLikeClick(String rid,int position,Holder holder,TrendsRoleEntity content);
        void onCommentClick(TrendsRoleEntity content,int position);
        void onSendFlowerClick(String rid, String nickname, int position, TextView flowerTv,String uid,TrendsRoleEntity content);
        /**
         * pos and position come from FriendChildMsgAdapter. recycleViewPosition is this adapter's
         * position of the post.
         */
        void onMsgItemTagClick(int type, String uid, TrendsCommentEntity.ListBean value, int pos, int position,int recycleViewPosition);
        void onMsgItemTagLongClick(TrendsCommentEntity.ListBean commentItem, int pos, int recycleViewPosition);
        void onDeleteTrendsClick(String rid, int position);
        void onImageClick(String url, int position, List<String> imglist, List<String> thumbnailList);
        void onLabelClick(int position, PlayerHomeEntity.DataBean.DynamicBean.ListBeanX itemList);
        void onAddFriendClick(int position, PlayerHomeEntity.DataBean.DynamicBean.ListBeanX itemList);
        void onNickNameClick(int position, PlayerHomeEntity.DataBean.DynamicBean.ListBeanX itemList);
        void onAvatarRlClick(int position, PlayerHomeEntity.DataBean.DynamicBean.ListBeanX itemList);
        void onAvatarClick(int position, PlayerHomeEntity.DataBean.DynamicBean.ListBeanX itemList);
        /**
         * isCollect is the state as it was at bind time, and collectView is the row's collect
         * icon.
         */
        void onCollectDynamic(String rid,int recycleViewPosition, boolean isCollect, View collectView);

    }
}
