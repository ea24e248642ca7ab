/*
 * Shows post entries in a RecyclerView as a header row, one row per post (avatar, text, pictures,
 * video, comments, counts, location) and a footer row for loading state. The backing list keeps an
 * empty placeholder at index 0 standing for the header, so adapter position i maps to list index i
 * and the footer sits at position info.size(). onBindViewHolder fills each post row through
 * setContent, showImage, showMsg, showSeeNum and showJumpGame, and routes taps to one
 * onItemClickListener set through setOnMsgItemCLickListener. Per-position state lives in
 * textOpenMap (folded or open text) and cacheCommentMap (a count handed to each comment list),
 * while loadMore decides what the footer shows.
 */
package com.syroria.app.activity.collect;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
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
import com.syroria.app.activity.playHome.version2.playerDynamic.PlayerDynamicHeader;
import com.syroria.app.activity.playerPostDetail.PlayerPostDetailActivity;
import com.syroria.app.adapter.BaseRecyclerViewHolder;
import com.syroria.app.adapter.FootRecyclerViewHolder;
import com.syroria.app.adapter.FriendChildMsgAdapter;
import com.syroria.app.adapter.TrendsGifImgAdapter;
import com.syroria.app.entity.CollectIndexEntity;
import com.syroria.app.entity.TrendsCommentEntity;
import com.syroria.app.entity.TrendsRoleEntity;
import com.syroria.app.helper.img.ImageHelper;
import com.syroria.app.helper.img.ImgThumbUtil;
import com.syroria.app.utils.CommonUtil;
import com.syroria.app.utils.LinkUtil;
import com.syroria.app.utils.ToastUtil;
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

public class CollectDynamicAdapter extends RecyclerView.Adapter<BaseRecyclerViewHolder> {
    /**
     * View types: footer 0, post row 1, header -1. getItemViewType picks them by position alone,
     * and onCreateViewHolder maps each one to its layout.
     */
    private static final int TYPE_FOOT = 0;
    private static final int TYPE_NORMAL = 1;
    private static final int TYPE_HEADER = -1;
    /**
     * Index 0 holds an empty placeholder for the header whenever the constructor or addList
     * receives a non-empty list, and real entries start at index 1.
     */
    private List<CollectIndexEntity.DataBean.ListBeanX> info = new ArrayList<>();
    private Context context;
    /**
     * Receives every tap. It stays null until setOnMsgItemCLickListener is called, and each
     * handler checks for null before calling it.
     */
    private onItemClickListener listener;
    /**
     * Maps an adapter position to the count passed to FriendChildMsgAdapter. It is seeded with 0
     * for each starting position and moved by setTargetCommentNum and removeTargetCommentNum.
     */
    private HashMap<Integer, Integer> cacheCommentMap = new HashMap<>();
    /**
     * Maps a position to its expanded flag. A missing key reads as false, so every row starts
     * folded. The state stays with the position, not with the entry.
     */
    private SparseBooleanArray textOpenMap = new SparseBooleanArray();
    /**
     * When true the footer shows a spinner or the offline view. Set by setLoadMoreStatus and
     * cleared by restStatus.
     */
    private boolean loadMore = false;
    private String total = "";


    /**
     * Adds the given entries to the adapter's own list, so later adds or removals on the caller's
     * list do not reach it. initCacheComment then inserts the placeholder and seeds the counts.
     */
    public CollectDynamicAdapter(Context context, List<CollectIndexEntity.DataBean.ListBeanX> info) {
        this.info.addAll(info);
        this.context = context;
        initCacheComment();
    }

    /**
     * With 3 entries the list becomes 4 long with the placeholder first, and keys 0 to 3 map to 0.
     * An empty list gets neither a placeholder nor any keys.
     */
    public void initCacheComment() {
        if (info.size() > 0) {
            CollectIndexEntity.DataBean.ListBeanX item = new CollectIndexEntity.DataBean.ListBeanX();
            info.add(0, item);
        }
        for (int i = 0; i < info.size(); i++) {
            cacheCommentMap.put(i, 0);
        }
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The post row and its Holder are created first. The footer and header types then return
        // their own holders instead, so only TYPE_NORMAL returns this one.
        View view = LayoutInflater.from(context).inflate(R.layout.recycle_item_friend_child, parent, false);
        Holder holder = new Holder(view);
        if (viewType == TYPE_FOOT) {
            view = LayoutInflater.from(context).inflate(R.layout.recycler_item_foot, parent, false);
            return new FootRecyclerViewHolder(view);
        } else if (viewType == TYPE_HEADER) {
            view = LayoutInflater.from(context).inflate(R.layout.home_praise_header_view, parent, false);
            return new PlayerDynamicHeader(view);
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 entries plus the placeholder, position 0 is the header, positions 1 to 3 are
        // posts and position 4 (equal to info.size()) is the footer.
        if (position == 0) {
            return TYPE_HEADER;
        } else if (position >= info.size()) {
            return TYPE_FOOT;
        }
        return TYPE_NORMAL;
    }

    /**
     * Chooses the branch by position rather than by holder class, so the casts below depend on
     * getItemViewType splitting positions the same way.
     */
    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder holder1, final int position) {
        // Position 0 is the header; its total count view is hidden in this list.
        if (position == 0) {
            PlayerDynamicHeader holder = (PlayerDynamicHeader) holder1;
            holder.totalNumTextView.setVisibility(View.GONE);
        } else if (position > 0 && position != info.size()) {
            final Holder holder = (Holder) holder1;
            // Tag, icon and animation are reset on every bind because a recycled holder may still
            // show the heart state of another row.
            holder.loveHeartIv.setTag(position);
            holder.loveHeartIv.setVisibility(View.VISIBLE);
            holder.loveHeartAnimIv.setVisibility(View.GONE);
            // A running frame animation is stopped and its background dropped, so it does not keep
            // playing on the new row. A null background skips this step.
            AnimationDrawable dynamicAnim = (AnimationDrawable) holder.loveHeartAnimIv.getBackground();
            if (dynamicAnim != null) {
                dynamicAnim.stop();
                holder.loveHeartAnimIv.setBackground(null);
            }
            // info.get(position) lines up because the placeholder shifts every entry by one to
            // match adapter positions.
            CollectIndexEntity.DataBean.ListBeanX listBean = info.get(position);
            final TrendsRoleEntity content = listBean.getContent();
            //加载圆形图片
            ImageHelper.getInstance().loadCirImage(listBean.getContent().getAvatar(), holder.listItemFriendChildIv);

            //显示内容
            setContent(position, holder, content, listBean);

            // The recommend block and, near the end, the recommend icon are hidden on every bind
            // in this list.
            holder.list_item_friend_circle_recommend_ll.setVisibility(View.GONE);

            //显示昵称
            holder.listItemFriendChildNickTv.setText(content.getNickname());

            //显示时间
            holder.listItemFriendChildDateTv.setText(content.getShowtime());

            //显示标签
            holder.listItemFriendChildLabelTv.setText(content.getLabel_name());

            //是否显示加好友按钮
            if (content.isSelf()) {
                holder.addFriendTv.setVisibility(View.GONE);
                holder.list_item_friend_child_delete_iv.setVisibility(View.VISIBLE);
            } else {
                // On another user's post the add-friend button shows only when the two are not yet
                // friends. The delete icon shows only on the viewer's own post.
                if (content.isIs_friends()) {
                    holder.addFriendTv.setVisibility(View.GONE);
                } else {
                    holder.addFriendTv.setVisibility(View.VISIBLE);
                }
                holder.list_item_friend_child_delete_iv.setVisibility(View.GONE);
            }

            // Every handler captures this bind's position and entry. setList, addList, restStatus
            // and the fold links call notifyDataSetChanged, which rebinds rows with current
            // values.
            holder.addFriendTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null)
                        listener.onAddFriendClick(position, listBean);

                }
            });
            //标签点击
            holder.listItemFriendChildLabelTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null)
                        listener.onLabelClick(position, listBean);
                }
            });

            //显示图片
            showImage(holder, listBean.getContent().getImg_thumb(), position, listBean, listBean.getContent().getImg());
            //显示视频
            TrendsRoleEntity listBean1 = listBean.getContent();
            // Only type "video" feeds the player; every other type hides it.
            if ("video".equals(listBean1.getType())) {
                holder.videoPlayView.setData(listBean1.getVideo());
            } else {
                holder.videoPlayView.setVisibility(View.GONE);
            }

            //显示评论
            showMsg(holder, listBean.getComment().getList(), position, listBean.getContent(), listBean);

            //显示观看、点赞、评论数量
            showSeeNum(holder, listBean.getContent(), position);

            //显示跳转游戏
            showJumpGame(holder, listBean.getContent());

            /***设置事件***/
            holder.listItemFriendAvatarRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null)
                        listener.onAvatarRlClick(position, listBean);
                }
            });
            holder.listItemFriendChildNickTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null)
                        listener.onNickNameClick(position, listBean);
                }
            });
            holder.listGridViewParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null)
                        listener.onItemContentClick(position, listBean);
                }
            });
            holder.listItemFriendChildIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null)
                        listener.onAvatarClick(position, listBean);
                }
            });
            holder.listItemFriendCircleLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null)
                        listener.onItemContentClick(position, listBean);
                }
            });
            holder.deleteRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports deletion only for the viewer's own post, matching the delete icon
                    // shown above.
                    if (content.isSelf()) {
                        if (listener != null)
                            listener.onDeleteTrendsClick(content.getId(), position);
                    }
                }
            });

            holder.listItemFriendChildMsgMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the post detail screen directly with the post id and the jump_comment
                    // action, without going through the listener.
                    Intent intent = new Intent();
                    intent.putExtra("id", content.getId());
                    intent.putExtra("action", "jump_comment");
                    PlayerPostDetailActivity.start(context, intent, PlayerPostDetailActivity.class);
                }
            });

            // 收藏
            RxViewUtil.clicks(holder.collectIv, new Action1() {
                @Override
                public void call(Object o) {
                    // Passes the collect flag as it was at bind time, along with the icon view
                    // itself.
                    if (listener != null) {
                        listener.onCollectDynamic(content.getId(), position, content.isIs_collect(), holder.collectIv);
                    }
                }
            });


            // TextUtils.isEmpty treats null as empty. A missing address hides the location row and
            // clears its text, so a recycled row shows no earlier address.
            if (!TextUtils.isEmpty(listBean.getContent().getAddress())) {
                holder.locationLayout.setVisibility(View.VISIBLE);
                holder.locationTv.setText(listBean.getContent().getAddress());
            } else {
                holder.locationLayout.setVisibility(View.GONE);
                holder.locationTv.setText("");
            }

            //进入大地图
            holder.locationLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Location is expected as "longitude,latitude". Index 0 is read as longitude
                    // and index 1 as latitude. A string without two numeric parts opens nothing.
                    if(listBean.getContent().getLocation() != null) {
                        // For example, "10.5,20.25" gives longitude 10.5 and latitude 20.25, while
                        // "10.5" splits into one part and returns.
                        String[] locationAttar = listBean.getContent().getLocation().split(",");
                        if (locationAttar.length < 2) {
                            return;
                        }
                        double longitude;
                        double latitude;
                        try {
                            longitude = Double.valueOf(locationAttar[0]);
                            latitude = Double.valueOf(locationAttar[1]);
                        } catch (NumberFormatException e) {
                            return;
                        }
                        Intent intent = new Intent();
                        intent.putExtra("longitude", longitude);
                        intent.putExtra("latitude", latitude);
                        intent.putExtra("address", listBean.getContent().getAddress());
                        intent.putExtra("avatar", listBean.getContent().getAvatar());
                        intent.putExtra("name", listBean.getContent().getNickname());
                        MapActivity.checkPermissionStar(context, intent, MapActivity.class);
                    }
                }
            });

            holder.recommendIv.setVisibility(View.GONE);
        } else {
            FootRecyclerViewHolder holder = (FootRecyclerViewHolder) holder1;
            // With loadMore set, the footer shows the retry view when offline and otherwise the
            // spinner alone.
            if (loadMore) {
                //无网络
                if (!CommonUtil.isNetworkAvailable(context)) {
                    holder.noNetworkView.setVisibility(View.VISIBLE);
                    holder.noNetworkView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                // The network is checked again on tap. If still offline, a toast
                                // appears and the retry view stays. Otherwise the view hides and
                                // onNonetwork is reported. Nothing happens while no listener is
                                // set.
                                if (!CommonUtil.isNetworkAvailable(context)) {
                                    ToastUtil.show("您的网络不大顺畅，请检查网络设置");
                                    return;
                                }
                                holder.noNetworkView.setVisibility(View.GONE);
                                listener.onNonetwork();
                            }
                        }
                    });
                    holder.progressBar.setVisibility(View.INVISIBLE);
                    holder.textView.setVisibility(View.INVISIBLE);
                } else {
                    holder.progressBar.setVisibility(View.VISIBLE);
                    holder.textView.setVisibility(View.GONE);
                    holder.noNetworkView.setVisibility(View.GONE);
                }
            } else {
                holder.noNetworkView.setVisibility(View.GONE);
                holder.progressBar.setVisibility(View.GONE);
                // info.size() counts the placeholder, so the end text needs at least 4 real
                // entries. With fewer it is INVISIBLE and keeps its space.
                if (info.size() >= 5) {
                    holder.textView.setVisibility(View.VISIBLE);
                } else {
                    holder.textView.setVisibility(View.INVISIBLE);
                }
            }
        }

    }

    //显示跳转游戏
    private void showJumpGame(Holder holder, TrendsRoleEntity trendsRoleEntity) {
        // Shows the game entry only when game info and its flag are present. A null getImg_thumb
        // counts as no images.
        TrendsRoleEntity.GameInfo gameEntiy = trendsRoleEntity.getGame_info();
        if (gameEntiy == null || gameEntiy.getFlag() == null) {
            holder.listItemJumpGameItem.setVisibility(View.GONE);
        } else {
            ViewGroup.MarginLayoutParams lp;
            holder.listItemJumpGameItem.setVisibility(View.VISIBLE);
            List<String> imgList = trendsRoleEntity.getImg_thumb();
            int imgCount = imgList == null ? 0 : imgList.size();
            int layoutType = 0;//0-单张img view ;1-多张图片 grideView
            if (imgCount > 1 && imgCount != 4) {
                layoutType = 1;
            }
            if (imgCount == 0) {
                lp = (ViewGroup.MarginLayoutParams) holder.listItemJumpGameItem.getLayoutParams();
                lp.topMargin = UiUtil.dp2Px(14);
            } else {
                lp = (ViewGroup.MarginLayoutParams) holder.listItemJumpGameItem.getLayoutParams();
                lp.topMargin = UiUtil.dp2Px(0);
            }
            holder.listItemJumpGameItem.setLayoutParams(lp);
            holder.listItemJumpGameItem.setData(gameEntiy.getPic(), gameEntiy.getName(), gameEntiy.getFlag(), layoutType);
        }
    }

    /**
     * Folds long text by character count rather than by measured layout. One line holds (device
     * width - 30dp) / 16dp characters and five lines are the limit. A folded text gets an expand
     * link, and an open one gets the full text with a collapse link.
     */
    private void setContent(final int position, Holder holder, final TrendsRoleEntity content, final CollectIndexEntity.DataBean.ListBeanX listBean) {
        //处理内容
        int deviceWidth = UiUtil.getDeviceWidth();
        //减去两边的padding
        deviceWidth -= UiUtil.dp2Px(30);
        //一个文字占大小大约为16dp，得到一行的字符数
        int lineChars = deviceWidth / UiUtil.dp2Px(16);
        //得到五行的字符数
        int fiveLineChars = lineChars * 5;
        // For example, with 990 px left after padding and 48 px per character, lineChars is 20 and
        // fiveLineChars is 100.
        String content1 = "";
        //当前位置的富有文本是否展开
        boolean isHave = textOpenMap.get(position);
        if (!isHave) {
            content1 = content.getContent();
            //内容所占行数
            int lineCount = content1.length() / lineChars;
            //是否需要截断并显示展开
            boolean isSix = false;
            //当超过五行时
            if (lineCount > 5 || (lineCount == 5)) {
                // At exactly five lines the text loses its last 5 characters, so 110 characters
                // keep 105. Longer text is cut to fiveLineChars - 5, which is 95 in the example.
                // The 5-character "...展开" suffix then brings it back to 100.
                if (lineCount == 5) {
                    if ((content1.length() + 2) > fiveLineChars) {
                        content1 = content1.substring(0, content1.length() - 5);
                        isSix = true;
                    }
                } else {
                    //超过5行
                    content1 = content1.substring(0, fiveLineChars - 5);
                    isSix = true;
                }

                //显示5行文案加展开字符
                if (isSix) {
                    //显示五行文案
                    content1 = content1 + "...展开";
                    // Tapping the expand word marks this position open and notifies the whole
                    // adapter. On rebind, the open branch further down runs.
                    Link link = LinkUtil.getDefaultLink("展开", context.getResources().getColor(R.color.link_more_color), new Link.OnClickListener() {
                        @Override
                        public void onClick(String clickedText) {
                            textOpenMap.put(position, true);
                            notifyDataSetChanged();
                        }
                    });
                    // link3 covers the kept text without the 5-character suffix, so a tap on the
                    // body opens the entry and only the expand word toggles.
                    Link link3 = LinkUtil.getDefaultLink(content1.substring(0, content1.length() - 5), Color.parseColor("#34353a"), new Link.OnClickListener() {
                        @Override
                        public void onClick(String clickedText) {
                            if (listener != null)
                                listener.onItemContentClick(position, listBean);
                        }
                    });
                    CharSequence text = LinkBuilder.from(context, content1)
                            .addLink(link)
                            .addLink(link3)
                            .build();
                    holder.listItemFriendChildContentTv.setText(text);
                } else {
                    content1 = content.getContent();
                    //显示所有的文案
                    Link link = LinkUtil.getDefaultLink(content.getContent(), Color.parseColor("#34353a"), new Link.OnClickListener() {
                        @Override
                        public void onClick(String clickedText) {
                            if (listener != null)
                                listener.onItemContentClick(position, listBean);
                        }
                    });
                    CharSequence text = LinkBuilder.from(context, content1)
                            .addLink(link)
                            .build();
                    holder.listItemFriendChildContentTv.setText(text);
                }

            } else {
                content1 = content.getContent();
                //显示所有的文案
                Link link = LinkUtil.getDefaultLink(content.getContent(), Color.parseColor("#34353a"), new Link.OnClickListener() {
                    @Override
                    public void onClick(String clickedText) {
                        if (listener != null)
                            listener.onItemContentClick(position, listBean);
                    }
                });
                CharSequence text = LinkBuilder.from(context, content1)
                        .addLink(link)
                        .build();
                holder.listItemFriendChildContentTv.setText(text);
            }
        } else {
            // Open text gets the collapse word appended. Its link clears the flag and notifies the
            // adapter, so the row folds again.
            content1 = content.getContent();
            //显示收起
            content1 = content1 + " 收起";

            //只可点击 收起
            Link link = LinkUtil.getDefaultLink(" 收起", context.getResources().getColor(R.color.link_more_color), new Link.OnClickListener() {
                @Override
                public void onClick(String clickedText) {
                    textOpenMap.put(position, false);
                    notifyDataSetChanged();
                }
            });
            //可点击文字
            Link link2 = LinkUtil.getDefaultLink(content.getContent(), Color.parseColor("#34353a"), new Link.OnClickListener() {
                @Override
                public void onClick(String clickedText) {
                    if (listener != null)
                        listener.onItemContentClick(position, listBean);
                }
            });
            CharSequence text = LinkBuilder.from(context, content1)
                    .addLink(link)
                    .addLink(link2)
                    .build();
            holder.listItemFriendChildContentTv.setText(text);
        }
        // TouchableMovementMethod lets the link_builder spans react to taps inside the TextView.
        holder.listItemFriendChildContentTv.setMovementMethod(TouchableMovementMethod.getInstance());
    }

    /**
     * A position that is not yet a key, such as one added after construction, counts from 0, as
     * in showMsg.
     */
    public void setTargetCommentNum(int position) {
        Integer integer = cacheCommentMap.get(position);
        if (integer == null) {
            integer = 0;
        }
        // For example, 2 becomes 3, and a position without a key becomes 1. The new count reaches
        // FriendChildMsgAdapter only when showMsg runs again for that row.
        cacheCommentMap.put(position, ++integer);
    }

    /**
     * The cached count never goes below 0; a decrement from 0 is ignored. A missing key unboxes
     * null and throws NullPointerException.
     */
    public void removeTargetCommentNum(int position) {
        Integer integer = cacheCommentMap.get(position);
        // For example, 1 becomes 0 and 0 stays 0.
        if ((integer - 1) < 0) {
            return;
        }
        cacheCommentMap.put(position, --integer);
    }

    //显示观看、点赞、评论、鲜花数量及点击事件
    private void showSeeNum(Holder holder, TrendsRoleEntity content, int position) {
        //访问数量
        holder.listItemFriendChildSeeNumTv.setText(content.getView_num());

        //点赞数量
        holder.listItemFriendChildLikeTv.setText(content.getPraise_num());

        //评论数量
        holder.listItemFriendChildMsgTv.setText(content.getComment_num());

        //鲜花数量
        holder.flowerTv.setText(content.getFlower_num());

        //是否点赞
        if (content.isIs_praise())
            holder.loveHeartIv.setImageResource(R.mipmap.icon_praise_red);
        else {
            holder.loveHeartIv.setImageResource(R.mipmap.icon_friend_heart);
        }

        // The like listener receives this row's holder and entry directly, as well as the post id
        // and position.
        holder.hearLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onTrendsLikeClick(content.getId(), position, holder, content);
            }
        });

        holder.listItemFriendChildMsgTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onCommentClick(content, position);
            }
        });

        // The flower tap passes the post id, nickname, uid, entry and the flower view itself.
        holder.flowerTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onSendFlowerClick(content.getId(), content.getNickname(), position, holder.flowerTv, content.getUid(), content);
            }
        });
    }

    //显示评论
    private void showMsg(Holder holder, List<TrendsCommentEntity.ListBean> content, final int position, TrendsRoleEntity trendsRoleEntity, CollectIndexEntity.DataBean.ListBeanX listBean) {
        // Which comments are listed depends on the entry's comment list, but the see-more and
        // divider choice below depends on the comment_num string, so the two are decided
        // separately.
        if (content.size() == 0) {
            holder.listItemFriendChildMsgListView.setVisibility(View.GONE);
            holder.list_item_friend_child_msg_line.setVisibility(View.GONE);
        } else {
            holder.listItemFriendChildMsgListView.setVisibility(View.VISIBLE);
            holder.list_item_friend_child_msg_line.setVisibility(View.VISIBLE);
            int number = 0;
            // A position without a key passes 0.
            if (cacheCommentMap.get(position) != null) {
                number = cacheCommentMap.get(position);
            }
            // A new FriendChildMsgAdapter is built on every bind. Tag taps come back with the row
            // position added as the last argument.
            FriendChildMsgAdapter adapter = new FriendChildMsgAdapter(context, content, position, number, new FriendChildMsgAdapter.onItemClickListener() {
                @Override
                public void onTagClick(int adapterPosition, String tag, TrendsCommentEntity.ListBean bean, int startIndex, int endIndex) {
                    if (listener != null)
                        listener.onMsgItemTagClick(adapterPosition, tag, bean, startIndex, endIndex, position);
                }

                @Override
                public void onTagLongClick(TrendsCommentEntity.ListBean listBean, int index) {
                    if (listener != null)
                        listener.onMsgItemTagLongClick(listBean, index, position);
                }
            });
            holder.listItemFriendChildMsgListView.setAdapter(adapter);
        }
        //评论数不少于6条时显示查看更多
        Integer comment_num = Integer.valueOf(trendsRoleEntity.getComment_num());
        // comment_num is parsed with Integer.valueOf, so it has to be a decimal integer string. A
        // count of 6 or more shows the see-more link, 1 to 5 shows only the divider, and 0 or less
        // shows neither.
        if (comment_num >= 6) {
            holder.listItemFriendChildMsgMore.setVisibility(View.VISIBLE);
            holder.listItemFriendChildNoSixMsgLine.setVisibility(View.GONE);
        } else if (comment_num > 0) {
            holder.listItemFriendChildNoSixMsgLine.setVisibility(View.VISIBLE);
            holder.listItemFriendChildMsgMore.setVisibility(View.GONE);
        } else {
            //没有评论
            holder.listItemFriendChildNoSixMsgLine.setVisibility(View.GONE);
            holder.listItemFriendChildMsgMore.setVisibility(View.GONE);
        }
    }

    /**
     * pic_list holds thumbnails and imgList the originals. For one picture, imgList.get(0) needs
     * at least one original, and the GIF tag checks the original's name.
     */
    private void showImage(Holder holder, final List<String> pic_list, int position, final CollectIndexEntity.DataBean.ListBeanX listBean, final List<String> imgList) {
        if (pic_list == null || pic_list.size() == 0) {
            holder.onePicRl.setVisibility(View.GONE);
            holder.listItemFriendChildGridView.setVisibility(View.GONE);
        } else if (pic_list.size() == 1) {
            holder.onePicRl.setVisibility(View.VISIBLE);
            holder.listItemFriendChildGridView.setVisibility(View.GONE);
            //填充图片
            ViewGroup.LayoutParams layoutParams = holder.onePicRl.getLayoutParams();
            // The single picture is two thirds of the content width, with integer division first:
            // 990 px gives 330 * 2 = 660 px. ImgThumbUtil returns width then height for that
            // width.
            int width = UiUtil.getDeviceWidth() - UiUtil.dp2Px(30);
            width = width / 3 * 2;
            int[] viewWidthAndHeight = ImgThumbUtil.getViewWidthAndHeight(pic_list.get(0), width);
            layoutParams.width = viewWidthAndHeight[0];
            layoutParams.height = viewWidthAndHeight[1];
            holder.onePicRl.setLayoutParams(layoutParams);
            ImageHelper.getInstance().load(pic_list.get(0), holder.listItemFriendChildOnePicIv);
            //是否展示 GIF 标签
            if (imgList.get(0).endsWith(".gif")) {
                holder.gifTv.setVisibility(View.VISIBLE);
            } else {
                holder.gifTv.setVisibility(View.GONE);
            }
            // Reports index 0 with both lists of the entry; this click goes through
            // RxViewUtil.clicks with 1000 passed.
            RxViewUtil.clicks(holder.listItemFriendChildOnePicIv, 1000, new Action1() {
                @Override
                public void call(Object o) {
                    if (listener != null) {
                        listener.onImageClick(pic_list.get(0), 0, listBean.getContent().getImg(), listBean.getContent().getImg_thumb());
                    }
                }
            });

        } else {
            holder.onePicRl.setVisibility(View.GONE);
            holder.listItemFriendChildGridView.setVisibility(View.VISIBLE);
            TrendsGifImgAdapter adapter = new TrendsGifImgAdapter(context, pic_list, holder.listItemFriendChildGridView, imgList);
            adapter.setOnGridImageClickListener(new TrendsGifImgAdapter.OnGridImageClickListener() {
                // Inside onImageClick, position is the grid index from the parameter, which
                // shadows the row position. onOtherSpaceClick below uses the row position instead.
                @Override
                public void onImageClick(String image, int position) {
                    if (listener != null)
                        listener.onImageClick(image, position, listBean.getContent().getImg(), listBean.getContent().getImg_thumb());
                }

                @Override
                public void onOtherSpaceClick() {
                    if (listener != null) {
                        listener.onItemContentClick(position, listBean);
                    }

                }
            });
            holder.listItemFriendChildGridView.setAdapter(adapter);
        }
    }

    @Override
    public int getItemCount() {

        //如果有家载更多
        if (info.size() > 0) {
            // One extra slot for the footer. With no entries there is neither a header nor a
            // footer.
            return info.size() + 1;
        }
        //没有数据时就显示无
        return 0;
    }

    /**
     * Replaces the entries without adding a placeholder or touching cacheCommentMap, so index 0 of
     * the given list is drawn as the header, not as a post.
     */
    public void setList(List<CollectIndexEntity.DataBean.ListBeanX> info) {
        this.info.clear();
        this.info.addAll(info);
        notifyDataSetChanged();
    }

    /**
     * Appends a page. The placeholder is added only when the adapter was empty and the page is
     * not, so a first page of 3 entries gives size 4. cacheCommentMap gains no keys, so new
     * positions read as 0 in showMsg.
     */
    public void addList(List<CollectIndexEntity.DataBean.ListBeanX> info) {
        if (this.info.isEmpty() && !info.isEmpty()) {
            this.info.add(new CollectIndexEntity.DataBean.ListBeanX());
        }
        this.info.addAll(info);
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list with the placeholder included. A change made through it shows
     * only after a notify call.
     */
    public List<CollectIndexEntity.DataBean.ListBeanX> getList() {
        return info;
    }

    /**
     * Only sets the flag; the footer changes on its next bind.
     */
    public void setLoadMoreStatus() {
        loadMore = true;
    }

    /**
     * Clears the flag and notifies, so the footer leaves the loading state.
     */
    public void restStatus() {
        loadMore = false;
        notifyDataSetChanged();
    }

    public void setDynamicTotal(String total) {
        this.total = total;
    }

    /**
     * The field ids mirror CollectDynamicAdapter$Holder_ViewBinding, which assigns and clears
     * these fields. A field added here needs matching lines there.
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
        @BindView(R.id.list_item_friend_child_add_friend_tv)
        TextView addFriendTv;

        public Holder(View view) {
            super(view);
        }
    }


    /**
     * Positions passed back are adapter positions, which equal indexes into getList() because of
     * the placeholder. onMsgItemTagClick and onMsgItemTagLongClick add the post row position as
     * their last argument.
     */
    public interface onItemClickListener {
        void onTrendsLikeClick(String id, int position, Holder holder, TrendsRoleEntity content);

        void onDeleteTrendsClick(String id, int position);

        void onNickNameClick(int position, CollectIndexEntity.DataBean.ListBeanX listBean);

        void onAvatarClick(int position, CollectIndexEntity.DataBean.ListBeanX listBean);

        void onAvatarRlClick(int position, CollectIndexEntity.DataBean.ListBeanX listBean);

        void onCommentClick(TrendsRoleEntity trendsRoleEntity, int position);

        void onItemContentClick(int position, CollectIndexEntity.DataBean.ListBeanX listBean);

        void onMsgItemTagClick(int adapterPosition, String name, TrendsCommentEntity.ListBean item, int startIndex, int endIndex, int itemPosition);

        void onMsgItemTagLongClick(TrendsCommentEntity.ListBean item, int startIndex, int itemPosition);

        void onImageClick(String image, int position, List<String> pic_ori, List<String> pic_list);

        void onNonetwork();

        void onSendFlowerClick(String id, String nickName, int position, TextView flowerView, String uid, TrendsRoleEntity trendsRoleEntity);

        void onAddFriendClick(int position, CollectIndexEntity.DataBean.ListBeanX listBean);

        void onLabelClick(int position, CollectIndexEntity.DataBean.ListBeanX listBean);

        void onCollectDynamic(String id, int position, boolean collect, View collectView);
    }

    /**
     * Replaces any earlier listener. Passing null silences all callbacks, because each one checks
     * for null.
     */
    public void setOnMsgItemCLickListener(onItemClickListener listener) {
        this.listener = listener;
    }
}
