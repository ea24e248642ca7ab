/*
 * Feeds a RecyclerView with post entries plus one trailing footer row, binding every entry into a
 * single shared item layout. An entry that carries a rank banner shows only the banner section;
 * any other entry shows avatar, name, foldable text, pictures or video, recent comments, counters,
 * an ad banner, a game link and a location. Most taps are forwarded to one onItemClickListener set
 * through setOnMsgItemCLickListener, while a few controls start activities directly. Per-row
 * state, meaning the expanded-text flags and the locally added comment counts, lives in maps keyed
 * by adapter position. setList clears both maps, while addList keeps them.
 */
package com.syroria.app.activity.tag;

import android.app.Activity;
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

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.syroria.app.R;
import com.syroria.app.activity.login.WebLoginActivity;
import com.syroria.app.activity.map.MapActivity;
import com.syroria.app.activity.playHome.ver241.PlayerActivity;
import com.syroria.app.activity.playerPostDetail.PlayerPostDetailActivity;
import com.syroria.app.adapter.BaseRecyclerViewHolder;
import com.syroria.app.adapter.FootRecyclerViewHolder;
import com.syroria.app.adapter.FriendChildMsgAdapter;
import com.syroria.app.adapter.TrendsGifImgAdapter;
import com.syroria.app.entity.BannerEntity;
import com.syroria.app.entity.FriendCircleEntity;
import com.syroria.app.entity.GameInfoEntity;
import com.syroria.app.entity.RankBannerEntity;
import com.syroria.app.entity.TrendsCommentEntity;
import com.syroria.app.entity.TrendsRoleEntity;
import com.syroria.app.fragment.index.friend.childFragment.square.child.FriendCircleBannerHolderView;
import com.syroria.app.helper.game.FrameLauncherHelper;
import com.syroria.app.helper.game.GameVerCheckUtil;
import com.syroria.app.helper.img.ImageHelper;
import com.syroria.app.helper.img.ImgThumbUtil;
import com.syroria.app.helper.img.gif.GifListPlayer;
import com.syroria.app.utils.LinkUtil;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.UiUtil;
import com.syroria.app.utils.UserUtil;
import com.syroria.app.utils.rx.RxViewUtil;
import com.syroria.app.widget.AutoGridView;
import com.syroria.app.widget.AutoListView;
import com.syroria.app.widget.ListItemJumpGameItem;
import com.syroria.app.widget.VideoPlayView;
import com.klinker.android.link_builder.Link;
import com.klinker.android.link_builder.LinkBuilder;
import com.klinker.android.link_builder.TouchableMovementMethod;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zhuoqu.emoji.emoji.EmojiconTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

import rx.functions.Action1;

public class LabelAdapter extends RecyclerView.Adapter<BaseRecyclerViewHolder> {
    /**
     * View-type codes; the footer is always the position just after the last entry.
     */
    private static final int TYPE_FOOT = 0;
    private static final int TYPE_NORMAL = 1;

    private static final String TAG = "LabelAdapter";

    /**
     * Read only by injectScroll, which does nothing while this is null.
     */
    private GifListPlayer gifListPlayer;

    private onItemClickListener listener;
    //每条动态本地新增的评论数，初始化为0
    private HashMap<Integer, Integer> cacheCommentMap = new HashMap<>();
    /**
     * The adapter's own list; the constructor and setList copy entries into it, so later changes
     * to the caller's list do not show here.
     */
    private List<FriendCircleEntity.DataBean.DynamicBean.ListBean> info = new ArrayList<>();

    private Context context;
    /**
     * True means the post at that position shows its full text; positions never set read as false,
     * which is the collapsed form.
     */
    private SparseBooleanArray textOpenMap = new SparseBooleanArray();
    private Handler mainHand = new Handler(Looper.getMainLooper());
    /**
     * Footer mode: true shows the progress bar, false shows the text.
     */
    private boolean loadMore = false;
    /**
     * Gate for the per-post recommend icon; when false the icon is hidden on every row.
     */
    private boolean recommend = false;

    public LabelAdapter(Context context, List<FriendCircleEntity.DataBean.DynamicBean.ListBean> list) {

        info.addAll(list);
        this.context = context;

        // Seeds a zero count for every position present at construction, so setTargetCommentNum
        // finds an entry to increment.
        initCacheComment();
    }

    /**
     * Puts 0 for indexes 0 to size-1 and overwrites any existing count; for example, 3 entries
     * give {0:0, 1:0, 2:0}.
     */
    public void initCacheComment() {
        for (int i = 0; i < info.size(); i++) {
            cacheCommentMap.put(i, 0);
        }
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Holder holder = null;
        // Both view types inflate the post layout here, but only non-footer types return this
        // Holder.
        holder = new Holder(LayoutInflater.from(context).inflate(R.layout.recycle_item_friend_child, parent, false));
        // Footer rows get a FootRecyclerViewHolder built from their own layout.
        if (viewType == TYPE_FOOT) {
            View view = LayoutInflater.from(context).inflate(R.layout.recycler_item_foot, parent, false);
            return new FootRecyclerViewHolder(view);
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // With 10 entries, positions 0 to 9 are posts and position 10, the extra row counted by
        // getItemCount, is the footer.
        if (position >= info.size()) {
            return TYPE_FOOT;
        }

        return TYPE_NORMAL;
    }



    @Override
    public void onBindViewHolder(final BaseRecyclerViewHolder holders, final int position) {

        LogUtil.i(TAG, "position:" + position);
        // Equal to info.size() only for the footer row, matching getItemViewType.
        if (position != info.size()) {

            // The cast holds because every non-footer position was given a Holder by
            // onCreateViewHolder.
            final Holder holder = (Holder) holders;

            final FriendCircleEntity.DataBean.DynamicBean.ListBean listBean = info.get(position);

            // A null banner marks a normal post; otherwise the row shows only the rank banner.
            if (listBean.getBanner() == null) {
                //重置点赞动画状态
                holder.loveHeartIv.setTag(position);
                holder.loveHeartIv.setVisibility(View.VISIBLE);
                holder.loveHeartAnimIv.setVisibility(View.GONE);
                // Holders are recycled, so a frame animation left from a previous post is stopped
                // and its background removed; the cast expects the background to be an
                // AnimationDrawable or null.
                AnimationDrawable anim = (AnimationDrawable) holder.loveHeartAnimIv.getBackground();
                if (anim != null) {
                    anim.stop();
                    holder.loveHeartAnimIv.setBackground(null);
                }

                holder.recycleItemContentLl.setVisibility(View.VISIBLE);
                holder.rankBannerLl.setVisibility(View.GONE);

                final TrendsRoleEntity content = listBean.getContent();

                //头像地址
                ImageHelper.getInstance().loadCirImage(listBean.getContent().getAvatar(), holder.listItemFriendChildIv);

                // 设置 文本内容
                this.setContent(position, holder, content, listBean);

                //隐藏推荐标签
                holder.list_item_friend_circle_recommend_ll.setVisibility(View.GONE);
                //昵称
                holder.listItemFriendChildNickTv.setText(content.getNickname());
                //日期
                holder.listItemFriendChildDateTv.setText(content.getShowtime());
                //标签
                holder.listItemFriendChildLabelTv.setText(content.getLabel_name());
                //是否是自己的状态
                if (content.isSelf()) {
                    //不显示关注按钮
                    holder.listItemFriendChildAddFriendTv.setVisibility(View.GONE);

                    holder.list_item_friend_child_delete_iv.setVisibility(View.VISIBLE);
                } else {
                    if (content.isIs_friends()) {
                        holder.listItemFriendChildAddFriendTv.setVisibility(View.GONE);
                    } else {
                        //关注按钮
                        holder.listItemFriendChildAddFriendTv.setVisibility(View.VISIBLE);

                    }
                    holder.list_item_friend_child_delete_iv.setVisibility(View.GONE);
                }

                //标签点击
                holder.listItemFriendChildLabelTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //点击标签 进入对应标签圈
                        if (listener != null) {
                            listener.onLabelClick(position, listBean);
                        }
                    }
                });
                //显示图片
                this.showImage(holder, listBean.getContent().getImg_thumb(), position, listBean, listBean.getContent().getImg());

                //视频
                TrendsRoleEntity roleEntity = listBean.getContent();
                // Only the type string "video" shows the player; any other type hides it.
                if ("video".equals(roleEntity.getType())) {
                    holder.videoPlayView.setData(roleEntity.getVideo());
                } else {
                    holder.videoPlayView.setVisibility(View.GONE);
                }
                //留言数据
                this.showMsg(holder, listBean.getComment().getList(), position, listBean.getContent(), listBean);
                //右下设置
                this.showSeeNum(holder, listBean.getContent(), position);
                //广告banner
                this.showBanner(listBean.getAd(), holder);
                //游戏跳转
                this.showJumpGame(holder, listBean.getContent());

                //设置点击事件
                holder.listItemFriendAvatarRl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onAvatarRlClick(position, listBean);
                        }
                    }
                });
                //名称点击
                holder.listItemFriendChildNickTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onNickNameClick(position, listBean);
                        }
                    }
                });
                //点击进入详情
                holder.listGridViewParent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //点击对应动态
                        if (listener != null) {
                            listener.onItemContentClick(position, listBean);
                        }
                    }
                });
                //点击头像
                holder.listItemFriendChildIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onAvatarClick(position, listBean);
                        }
                    }
                });

                //点击进入详情
                holder.listItemFriendCircleLl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //点击对应动态
                        if (listener != null) {
                            listener.onItemContentClick(position, listBean);
                        }
                    }
                });
                //删除
                holder.deleteRl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        //如果是自己那么需要删除
                        if (content.isSelf() && listener != null) {
                            listener.onDeleteTrendsClick(content.getId(), position);
                        }
                    }
                });
                //加好友按钮
                holder.listItemFriendChildAddFriendTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onAddFriendClick(position, listBean);
                        }
                    }
                });
                // The icon needs both the adapter flag from setRecommendShow and the post's own
                // recommend flag.
                if (recommend) {
                    if (listBean.getContent().isRecommend()) {
                        holder.recommendIv.setVisibility(View.VISIBLE);
                    } else {
                        holder.recommendIv.setVisibility(View.GONE);
                    }
                } else {
                    holder.recommendIv.setVisibility(View.GONE);
                }
                //点击展开更多

                holder.listItemFriendChildMsgMore.setOnClickListener(new View.OnClickListener() {
                    // Opens the post detail directly with the post id and the "jump_comment"
                    // action, without going through the listener.
                    @Override
                    public void onClick(View v) {
                        //点击进入留言板
                        Intent intent = new Intent();
                        intent.putExtra("id", content.getId());
                        intent.putExtra("action", "jump_comment");
                        PlayerPostDetailActivity.start(context, intent, PlayerPostDetailActivity.class);
                    }
                });

                //收藏点击
                RxViewUtil.clicks(holder.collectIv, new Action1() {
                    @Override
                    public void call(Object o) {
                        if (listener != null) {
                            listener.onCollectDynamic(listBean.getContent().getId(), position, listBean.getContent().isIs_collect(), holder.collectIv);
                        }
                    }
                });

                // An empty or null address hides the location row, and the text is reset so a
                // recycled row shows no stale address.
                if (!TextUtils.isEmpty(listBean.getContent().getAddress())) {
                    holder.locationLayout.setVisibility(View.VISIBLE);
                    holder.locationTv.setText(listBean.getContent().getAddress());
                } else {
                    holder.locationLayout.setVisibility(View.GONE);
                    holder.locationTv.setText("");
                }

                holder.locationLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listBean.getContent().getLocation() != null) {
                            // Location is expected as "longitude,latitude". A value without a
                            // comma or with non-numeric parts opens nothing.
                            String[] strLocation = listBean.getContent().getLocation().split(",");
                            if (strLocation.length < 2) return;
                            Intent intent = new Intent();
                            try {
                                intent.putExtra("longitude", Double.valueOf(strLocation[0]));
                                intent.putExtra("latitude", Double.valueOf(strLocation[1]));
                            } catch (NumberFormatException e) {
                                return;
                            }
                            intent.putExtra("address", listBean.getContent().getAddress());
                            intent.putExtra("avatar", listBean.getContent().getAvatar());
                            intent.putExtra("name", listBean.getContent().getNickname());
                            MapActivity.checkPermissionStar(context, intent, MapActivity.class);
                        }
                    }
                });
            } else {
                // Rank-banner rows hide the whole post section; showRankBanner hides the banner
                // again if it turns out to be null.
                holder.recycleItemContentLl.setVisibility(View.GONE);
                holder.rankBannerLl.setVisibility(View.VISIBLE);
                //排行榜条
                this.showRankBanner(listBean.getBanner(), holder);
            }

        } else {
            // Footer row: it shows the state set by setLoadMoreStatus or restStatus at the time
            // this footer is bound.
            FootRecyclerViewHolder footRecyclerViewHolder = (FootRecyclerViewHolder) holders;
            LogUtil.i(TAG, "loadMore:" + loadMore);
            if (loadMore) {
                footRecyclerViewHolder.progressBar.setVisibility(View.VISIBLE);
                footRecyclerViewHolder.textView.setVisibility(View.INVISIBLE);
            } else {
                footRecyclerViewHolder.progressBar.setVisibility(View.INVISIBLE);
                footRecyclerViewHolder.textView.setVisibility(View.VISIBLE);
            }

        }

    }

    /**
     * Shows the game link only when game info carries a flag. A null thumbnail list counts as no
     * images.
     */
    private void showJumpGame(Holder holder, TrendsRoleEntity role) {
        TrendsRoleEntity.GameInfo gameInfo = role.getGame_info();
        if (gameInfo != null && gameInfo.getFlag() != null) {
            holder.listItemJumpGameItem.setVisibility(View.VISIBLE);
            List<String> pics = role.getImg_thumb();
            if (pics == null) pics = new ArrayList<>();
            // The game item is told to use its alternate mode for 2, 3, 5 or more pictures; 0, 1
            // or exactly 4 pictures give 0.
            boolean showGif = pics.size() > 1 && pics.size() != 4;
            // With no pictures the game item gets a 14dp top margin, otherwise 0; both branches
            // set the margin because a recycled holder keeps the previous value.
            if (pics.size() == 0) {
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) holder.listItemJumpGameItem.getLayoutParams();
                lp.topMargin = UiUtil.dp2Px(14);
                holder.listItemJumpGameItem.setLayoutParams(lp);
            } else {
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) holder.listItemJumpGameItem.getLayoutParams();
                lp.topMargin = UiUtil.dp2Px(0);
                holder.listItemJumpGameItem.setLayoutParams(lp);

            }
            holder.listItemJumpGameItem.setData(gameInfo.getPic(), gameInfo.getName(), gameInfo.getFlag(), showGif ? 1 : 0);
        } else {
            holder.listItemJumpGameItem.setVisibility(View.GONE);
        }
    }

    /**
     * Holds the views of one row for both row kinds; the like views are public so a listener
     * receiving the holder through onTrendsLikeClick can reach them.
     */
    public class Holder extends BaseRecyclerViewHolder {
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
        /**
         * Plain divider shown when a post has 1 to 5 comments; see showMsg.
         */
        @BindView(R.id.list_item_friend_child_no_six_msg_line)
        View listItemFriendChildNoSixMsgLine;
        /**
         * "More comments" link, shown only when a post has 6 or more comments.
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

        @BindView(R.id.list_item_friend_child_one_pic_rl) //单单图片布局
                        RelativeLayout onePicRl;

        @BindView(R.id.list_item_friend_child_gif_tv) //一个图片时GIF文件
                        TextView gifTv;

        @BindView(R.id.list_item_friend_child_banner_ll)
        LinearLayout bannerLl;
        @BindView(R.id.list_item_friend_child_banner)
        ConvenientBanner convenientBanner;
        @BindView(R.id.list_item_friend_child_one_pic_gif_view) //专兼容GIF的控件
                                                                GifImageView gifImageView;


        /**
         * Container of the rank-banner row, the counterpart of recycleItemContentLl.
         */
        @BindView(R.id.rank_banner_Ll)
        LinearLayout rankBannerLl;
        @BindView(R.id.run_rank_avatar_iv)
        RoundedImageView runRankAvatarIv;
        @BindView(R.id.run_rank_sex_tv)
        ImageView runRankSexIv;
        @BindView(R.id.flower_rank_run_nick_tv)
        TextView runRankNickTv;
        @BindView(R.id.flower_rank_run_num_tv)
        TextView runRankNumTv;
        @BindView(R.id.run_rank_jump_ll)
        LinearLayout runRankJumpLl;
        @BindView(R.id.list_item_friend_child_flower_tv)
        TextView flowerTv;

        //普通帖子布局
        @BindView(R.id.recycle_item_content_ll)
        LinearLayout recycleItemContentLl;

        //点赞相关控件
        @BindView(R.id.love_heart_anim_iv)
        public ImageView loveHeartAnimIv;
        @BindView(R.id.hear_ll)
        public LinearLayout hearLl;
        @BindView(R.id.love_heart_iv)
        public ImageView loveHeartIv;
        //视频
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

        public Holder(View itemView) {
            super(itemView);
        }
    }


    /**
     * Builds the post text as clickable spans: tapping the body opens details, while the trailing
     * "展开" or " 收起" link flips this position's flag in textOpenMap and refreshes all rows.
     * Collapsed text is cut to about five estimated lines.
     */
    private void setContent(final int position, final Holder holder, final TrendsRoleEntity content,
            final FriendCircleEntity.DataBean.DynamicBean.ListBean listBean) {
        //默认最多显示五行，超出部分折叠
        final int width = (UiUtil.getDeviceWidth() - UiUtil.dp2Px(30)) / UiUtil.dp2Px(16);
        final int totallimit = width * 5;

        // Collapsed form: positions that were never expanded, and any position after setList
        // clears the map.
        if (!(textOpenMap.get(position))) {
            int limit;
            String suffix = "";
            String string = content.getContent();
            // More than five full lines: the text is cut to totallimit-5 so that the
            // five-character "...展开" suffix brings it to exactly totallimit; for example, 130
            // chars at width 20 become 95 chars plus the suffix.
            if (string.length() / width > 5) {
                suffix = "...展开";
                limit = totallimit - 5;
                string = string.substring(0, limit);
            } else if (string.length() / width == 5) {
                if (string.length() + 2 > totallimit) {
                    suffix = "...展开";
                    string = string.substring(0, string.length() - 5);
                }
            }
            if (!TextUtils.isEmpty(suffix)) {
                string = string + suffix;


                // The "展开" link marks this position as expanded and rebinds every row so the full
                // text appears.
                Link linkOpen = LinkUtil.getDefaultLink("展开", context.getResources().getColor(R.color.link_more_color),
                        new Link.OnClickListener() {
                            @Override
                            public void onClick(String clickedText) {
                                textOpenMap.put(position, true);
                                LabelAdapter.this.notifyDataSetChanged();
                            }
                        });
                final String finalString = string;
                String finalString1 = finalString;
                // The body link covers the text without its five-character suffix, so only "展开"
                // toggles and the rest opens details; for example, 95 chars of body in a 100-char
                // string.
                Link linkDetail = LinkUtil.getDefaultLink(finalString1.substring(0, finalString1.length() - 5), Color.parseColor("#34353a"),
                        new Link.OnClickListener() {
                            @Override
                            public void onClick(String clickedText) {
                                if (listener != null) {
                                    listener.onItemContentClick(position, listBean);
                                }
                            }
                        });

                CharSequence text = LinkBuilder.from(context, string).addLink(linkOpen).addLink(linkDetail).build();
                holder.listItemFriendChildContentTv.setText(text);

            } else {
                // Short text gets no suffix, and the whole content is a single details link.
                Link linkDetail = LinkUtil.getDefaultLink(content.getContent(), Color.parseColor("#34353a"),
                        new Link.OnClickListener() {
                            @Override
                            public void onClick(String clickedText) {
                                if (listener != null) {
                                    listener.onItemContentClick(position, listBean);
                                }
                            }
                        });

                CharSequence text = LinkBuilder.from(context, string).addLink(linkDetail).build();
                holder.listItemFriendChildContentTv.setText(text);
            }


        } else {
            // Expanded form: the full text is followed by " 收起", which clears the flag and rebinds
            // every row.
            String string = content.getContent() + " " + "收起";
            //全文
            Link linkOpen = LinkUtil.getDefaultLink(" 收起", context.getResources().getColor(R.color.link_more_color),
                    new Link.OnClickListener() {
                        @Override
                        public void onClick(String clickedText) {
                            textOpenMap.put(position, false);
                            LabelAdapter.this.notifyDataSetChanged();
                        }
                    });

            Link linkDetail = LinkUtil.getDefaultLink(content.getContent(), Color.parseColor("#34353a"), new Link.OnClickListener() {
                @Override
                public void onClick(String clickedText) {
                    if (listener != null) {
                        listener.onItemContentClick(position, listBean);
                    }

                }
            });

            CharSequence text = LinkBuilder.from(context, string)
                    .addLink(linkOpen)
                    .addLink(linkDetail)
                    .build();

            holder.listItemFriendChildContentTv.setText(text);

        }
        // Needed for the link spans to receive taps; without a movement method the spans' click
        // handlers are not triggered.
        holder.listItemFriendChildContentTv.setMovementMethod(TouchableMovementMethod.getInstance());
    }

    /**
     * Fills the rank-banner row: avatar, a sex icon, nickname and a score line. Tapping the jump
     * area runs a game version check, and tapping the banner opens the player's page.
     */
    private void showRankBanner(final RankBannerEntity banner, Holder holder) {
        if (banner == null) {
            //去掉banner间隔
            holder.rankBannerLl.setVisibility(View.GONE);
        } else {
            holder.rankBannerLl.setVisibility(View.VISIBLE);

            ImageHelper.getInstance().load(banner.getAvatar(), holder.runRankAvatarIv);

            String str = banner.getSex();

            // The icon starts visible and is hidden unless the value is exactly "1" or "2"; null,
            // an empty string or any other value hides it.
            holder.runRankSexIv.setVisibility(View.VISIBLE);
            if (str != null && !str.equals("")) {
                //0没选  1男   2女
                if (str.equals("1")) {
                    holder.runRankSexIv.setImageResource(R.mipmap.icon_banner_boy);
                } else if (str.equals("2")) {
                    holder.runRankSexIv.setImageResource(R.mipmap.icon_banner_girl);
                } else {
                    holder.runRankSexIv.setVisibility(View.GONE);
                }
            } else {
                holder.runRankSexIv.setVisibility(View.GONE);
            }
            holder.runRankNickTv.setText(banner.getNickname());
            holder.runRankNumTv.setText("成功逃生：" + banner.getScore() + "次");

            holder.runRankJumpLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // On success, a logged-out user is sent to the login page; otherwise the game
                    // data and local version go to FrameLauncherHelper, which needs context to be
                    // an Activity because of the cast. A failed check does nothing.
                    GameVerCheckUtil.check(banner.getFlag(), new GameVerCheckUtil.CallBack() {
                        @Override
                        public void onSuccess(GameInfoEntity entity, String localVer) {
                            if (!UserUtil.getLogin()) {
                                WebLoginActivity.start(context, WebLoginActivity.class);
                                return;
                            }
                            FrameLauncherHelper.getInstance().checkFrameWithDialog((Activity) context, entity.getData(), localVer);
                        }

                        @Override
                        public void onFail() {

                        }
                    });
                }
            });

            // The whole banner opens the player page for the banner's uid.
            holder.rankBannerLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PlayerActivity.start(context, banner.getUid());
                }
            });
        }
    }

    /**
     * Shows the ad carousel only for a non-empty list; a null or empty list hides its container.
     */
    private void showBanner(final List<BannerEntity.DataBean.ListBean> list, Holder holder) {
        if (list != null && list.size() > 0) {
            holder.bannerLl.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams originalParams = holder.convenientBanner.getLayoutParams();
            // The height is 20% of the usable width; for example, a 1080px screen at 3x density
            // gives (1080-90)*0.2 = 198px.
            originalParams.height = (int) (((UiUtil.getDeviceWidth() - UiUtil.dp2Px(15) * 2)) * 0.2);
            holder.convenientBanner.setLayoutParams(originalParams);

            holder.convenientBanner.setPages(new CBViewHolderCreator<FriendCircleBannerHolderView>() {
                @Override
                public FriendCircleBannerHolderView createHolder() {
                    return new FriendCircleBannerHolderView();
                }
            }, list);
            // A single page neither loops nor gets indicators; two or more pages loop and show
            // focused and unfocused dots.
            if (list.size() == 1) {
                holder.convenientBanner.setCanLoop(false);
            } else {
                holder.convenientBanner.setCanLoop(true);
                holder.convenientBanner.setPageIndicator(new int[] {
                        R.drawable.ic_page_indicator,
                        R.drawable.ic_page_indicator_focused
                });
            }
        } else {
            holder.bannerLl.setVisibility(View.GONE);
        }
    }

    /**
     * Adds one to the local comment count for position; the position needs an existing entry,
     * since unboxing a missing one throws NullPointerException. initCacheComment creates entries,
     * while setList and addList add none.
     */
    public void setTargetCommentNum(int position) {
        Integer value = cacheCommentMap.get(position);
        cacheCommentMap.put(position, value + 1);
    }

    /**
     * Lowers the local count but never below zero; for example, 2 becomes 1 and 0 stays 0. The
     * same missing-entry rule as setTargetCommentNum applies.
     */
    public void removeTargetCommentNum(int position) {
        Integer value = cacheCommentMap.get(position);

        if (value - 1 < 0) {
            return;
        } else {
            cacheCommentMap.put(position, value - 1);
            return;
        }
    }

    /**
     * Shows the view, like, comment and flower counters as the entity's strings and picks the red
     * heart when the user has already liked the post.
     */
    private void showSeeNum(final Holder holder, final TrendsRoleEntity content, final int position) {
        holder.listItemFriendChildSeeNumTv.setText(content.getView_num());
        holder.listItemFriendChildLikeTv.setText(content.getPraise_num());
        holder.listItemFriendChildMsgTv.setText(content.getComment_num());
        holder.flowerTv.setText(content.getFlower_num());
        if (content.isIs_praise()) {
            holder.loveHeartIv.setImageResource(R.mipmap.icon_praise_red);
        } else {
            holder.loveHeartIv.setImageResource(R.mipmap.icon_friend_heart);
        }
        //点赞
        holder.hearLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onTrendsLikeClick(content.getId(), position, holder, content);
                }
            }
        });

        holder.listItemFriendChildMsgTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onCommentClick(content, position);
                }
            }
        });

        holder.flowerTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onSendFlowerClick(content.getId(), content.getNickname(), position, holder.flowerTv, content.getUid(),
                            content);
                }
            }
        });
    }

    /**
     * Binds the inline comment list and picks which follow-up control to show from the post's
     * total comment count.
     */
    private void showMsg(Holder holder, List<TrendsCommentEntity.ListBean> list, final int position, final TrendsRoleEntity content,
            FriendCircleEntity.DataBean.DynamicBean.ListBean listBean) {
        if (list.size() == 0) {
            holder.listItemFriendChildMsgListView.setVisibility(View.GONE);
        } else {
            holder.listItemFriendChildMsgListView.setVisibility(View.VISIBLE);
            // Defaults to 0 when the position has no entry, as after setList.
            int cacheNum = 0;
            if (cacheCommentMap.get(position) != null) {
                cacheNum = cacheCommentMap.get(position);
            }
            // A new adapter is built on every bind and receives this row's position and local
            // count together with the comments.
            FriendChildMsgAdapter adapter = new FriendChildMsgAdapter(context, list, position, cacheNum,
                    new FriendChildMsgAdapter.onItemClickListener() {
                        @Override
                        public void onTagClick(int msgPosition, String msgName, TrendsCommentEntity.ListBean commentEntity, int start,
                                int end) {
                            if (listener != null) {
                                listener.onMsgItemTagClick(msgPosition, msgName, commentEntity, start, end, position);
                            }
                        }

                        @Override
                        public void onTagLongClick(TrendsCommentEntity.ListBean commentEntity, int startPosition) {
                            if (listener != null) {
                                listener.onMsgItemTagLongClick(commentEntity, startPosition, position);
                            }
                        }
                    });
            holder.listItemFriendChildMsgListView.setAdapter(adapter);
        }
        //留言数
        Integer msgNum = Integer.valueOf(content.getComment_num());
        //六条
        if (msgNum >= 6) {
            holder.listItemFriendChildMsgMore.setVisibility(View.VISIBLE);
            holder.listItemFriendChildNoSixMsgLine.setVisibility(View.GONE);
        } else if (msgNum > 0) {
            holder.listItemFriendChildNoSixMsgLine.setVisibility(View.VISIBLE);
            holder.listItemFriendChildMsgMore.setVisibility(View.GONE);
        } else {
            holder.listItemFriendChildNoSixMsgLine.setVisibility(View.GONE);
            holder.listItemFriendChildMsgMore.setVisibility(View.GONE);
        }

    }


    /**
     * Lays out the thumbnails in one of three ways: none, one sized frame, or a grid. pic_list
     * holds thumbnails and imgList the full images at matching indexes.
     */
    private void showImage(Holder holder, final List<String> pic_list, final int position, final FriendCircleEntity.DataBean
            .DynamicBean.ListBean listBean, final List<String> imgList) {

        //隐藏GIF控件
        holder.gifImageView.setVisibility(View.INVISIBLE);

        if (pic_list == null || pic_list.size() == 0) {
            // 动态 帖子没有图片
            holder.onePicRl.setVisibility(View.GONE);
            holder.listItemFriendChildGridView.setVisibility(View.GONE);
        } else if (pic_list.size() == 1) {
            // 动态 帖子 只有一张图
            holder.onePicRl.setVisibility(View.VISIBLE);
            holder.listItemFriendChildGridView.setVisibility(View.GONE);
            ViewGroup.LayoutParams params = holder.onePicRl.getLayoutParams();

            // The single picture is capped at two thirds of the width minus 30dp; integer division
            // comes first, so 990/3*2 = 660px on a 1080px screen at 3x density.
            int maxwidth = (UiUtil.getDeviceWidth() - UiUtil.dp2Px(30)) / 3 * 2;

            // The returned array holds the frame's width at index 0 and its height at index 1.
            int[] size= ImgThumbUtil.getViewWidthAndHeight(pic_list.get(0),maxwidth);

            params.width = size[0];
            params.height = size[1];

            holder.onePicRl.setLayoutParams(params);
            //如果是gif显示gif标志
            if (imgList.get(0).endsWith(".gif")) {
                //gif标识
                holder.gifTv.setVisibility(View.VISIBLE);
            } else {
                holder.gifTv.setVisibility(View.GONE);
            }

            ImageHelper.getInstance().load(pic_list.get(0), holder.listItemFriendChildOnePicIv);

            //点击事件，1秒内防重复点击
            RxViewUtil.clicks(holder.listItemFriendChildOnePicIv, 1000, new Action1() {
                @Override
                public void call(Object o) {
                    if (listener != null) {
                        listener.onImageClick(pic_list.get(0), 0, listBean.getContent().getImg(), listBean.getContent().getImg_thumb());
                    }
                }
            });
        } else {
            // 动态 帖子多张图
            holder.onePicRl.setVisibility(View.GONE);
            holder.listItemFriendChildGridView.setVisibility(View.VISIBLE);
            // Two or more thumbnails go to a grid adapter that also gets the full image list.
            TrendsGifImgAdapter adapter = new TrendsGifImgAdapter(context, pic_list, holder.listItemFriendChildGridView, imgList);
            adapter.setOnGridImageClickListener(new TrendsGifImgAdapter.OnGridImageClickListener() {
                @Override
                public void onImageClick(String image, int position) {
                    if (listener != null) {
                        listener.onImageClick(image, position, listBean.getContent().getImg(), listBean.getContent().getImg_thumb());
                    }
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

    /**
     * Returns one extra row for the footer; an empty list returns 0, so no footer is shown.
     */
    @Override
    public int getItemCount() {
        if (info.size() > 0) {
            return info.size() + 1;
        }
        return 0;
    }

    /**
     * Replaces all items and rebinds. Position-keyed expand state and local comment counts are reset.
     */
    public void setList(List<FriendCircleEntity.DataBean.DynamicBean.ListBean> list) {
        info.clear();
        info.addAll(list);
        textOpenMap.clear();
        // Not refilled with zeros; showMsg treats missing entries as 0.
        cacheCommentMap.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list, not a copy, so changing it alters the rows without any
     * notify.
     */
    public List<FriendCircleEntity.DataBean.DynamicBean.ListBean> getList() {
        return info;
    }

    /**
     * Appends entries and keeps the existing expand flags and counts, which stay valid because
     * earlier positions do not move; no count entries are added for the new positions.
     */
    public void addList(List<FriendCircleEntity.DataBean.DynamicBean.ListBean> list) {
        info.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Sets the flag without notifying, so the footer changes only when it is next bound.
     */
    public void setLoadMoreStatus() {
        loadMore = true;
    }

    /**
     * Clears the footer flag and rebinds every row, which also refreshes the footer.
     */
    public void restStatus() {
        loadMore = false;
        notifyDataSetChanged();
    }

    /**
     * Also sets the flag without notifying; rows pick it up when they are next bound.
     */
    public void setRecommendShow(boolean isShow) {
        recommend = isShow;
    }

    /**
     * Passes the scroll state and the live entry list to the GIF player when one is set.
     */
    public void injectScroll(int scrollState) {
        if (gifListPlayer != null) {
            gifListPlayer.injectOnScroll(scrollState, getList());
        }
    }

    /**
     * Holds one listener and replaces any previous one; null is allowed, since every callback site
     * checks for it.
     */
    public void setOnMsgItemCLickListener(onItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks for row taps; position is the adapter position captured when the row was last
     * bound.
     */
    public interface onItemClickListener {
        void onMsgItemTagClick(int msgPosition, String msgName, TrendsCommentEntity.ListBean commentEntity, int start, int end,
                int position);

        void onMsgItemTagLongClick(TrendsCommentEntity.ListBean commentEntity, int startPosition, int position);

        void onLabelClick(int position, FriendCircleEntity.DataBean.DynamicBean.ListBean listBean);

        void onCommentClick(TrendsRoleEntity content, int position);

        /**
         * Receives the row's holder, giving access to its public like views loveHeartIv,
         * loveHeartAnimIv and hearLl.
         */
        void onTrendsLikeClick(String trendsId, int position, Holder holder, TrendsRoleEntity content);

        void onImageClick(String image, int position, List<String> splashImgListUrl, List<String> thumbImgListUrl);

        void onAvatarRlClick(int position, FriendCircleEntity.DataBean.DynamicBean.ListBean listBean);

        void onNickNameClick(int position, FriendCircleEntity.DataBean.DynamicBean.ListBean listBean);

        void onAvatarClick(int position, FriendCircleEntity.DataBean.DynamicBean.ListBean listBean);

        void onItemContentClick(int position, FriendCircleEntity.DataBean.DynamicBean.ListBean listBean);

        void onDeleteTrendsClick(String trendsId, int position);

        void onAddFriendClick(int position, FriendCircleEntity.DataBean.DynamicBean.ListBean listBean);

        /**
         * Receives the flower counter view itself along with the post id, author name, uid and
         * content.
         */
        void onSendFlowerClick(String trendsId, String trendsName, int position, TextView flowerTv, String uid, TrendsRoleEntity content);

        /**
         * isCollect is the post's collect flag at tap time, and current is the collect icon view.
         */
        void onCollectDynamic(String id, int position, boolean isCollect, View current);
    }

}
