/*
 * Fills each row of a scrolling feed of posts. A row shows either a flower-rank banner, a pair of
 * female/male banner cards, or a full post with avatar, text, pictures or video, recent comments,
 * an ad carousel, counters, a game link and a location. getView reuses the ViewHolder stored on a
 * recycled view, picks the row kind, and passes the post to helper methods. Most taps go to one
 * onItemClickListener, while a few open activities directly. Two maps keyed by row position
 * persist across rebinds: expanded-text flags and per-row comment counts.
 */
package com.syroria.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.syroria.app.R;
import com.syroria.app.activity.indexEntry.flowerRank.FlowerRankActivity;
import com.syroria.app.activity.indexEntry.rank.RankActivity;
import com.syroria.app.activity.map.MapActivity;
import com.syroria.app.activity.playHome.ver241.PlayerActivity;
import com.syroria.app.activity.playerPostDetail.PlayerPostDetailActivity;
import com.syroria.app.entity.BannerEntity;
import com.syroria.app.entity.FriendCircleEntity;
import com.syroria.app.entity.GodBannerEntity;
import com.syroria.app.entity.RankBannerEntity;
import com.syroria.app.entity.TrendsCommentEntity;
import com.syroria.app.entity.TrendsRoleEntity;
import com.syroria.app.fragment.index.friend.childFragment.square.child.FriendCircleBannerHolderView;
import com.syroria.app.helper.img.ImageHelper;
import com.syroria.app.helper.img.ImgThumbUtil;
import com.syroria.app.utils.LinkUtil;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.UiUtil;
import com.syroria.app.utils.UmengUtil;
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
import com.uuzuche.lib_zxing.DisplayUtil;
import com.zhuoqu.emoji.emoji.EmojiconTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

import rx.functions.Action1;

/**
 * The items are ListBean entries. mContext, mInfos and TAG come from BaseListAdapter. Row kind is
 * decided per item in getView, so one list can mix banners and posts in any order.
 */
public class FriendCircleListAdapter extends BaseListAdapter<FriendCircleEntity.DataBean.DynamicBean.ListBean> {

    /**
     * Keyed by row index, not post id, so a count belongs to whatever item sits at that index.
     * Each count is passed to FriendChildMsgAdapter as its cache count, and the increment and
     * decrement methods below adjust it.
     */
    private HashMap<Integer, Integer> cacheCommentMap = new HashMap<>(); //缓存即时评论的列表数量
    /**
     * Keyed by row index. A missing key reads false, so every row starts collapsed. A stale true
     * would expand whichever post later sits at that index, so clearTextOpenStatus empties the
     * whole map.
     */
    private SparseBooleanArray textOpenMap = new SparseBooleanArray();//展开文本map
    private Handler mainHand = new Handler(Looper.getMainLooper());
    /**
     * Can stay null. Every tap that goes through it checks for null first and does nothing without
     * it.
     */
    private onItemClickListener listener;
    private boolean recommend = false;//为true时所有条目都显示推荐图标
    private int currentType;
    /**
     * Width of one banner card: the device width less 40 dp, halved. For example, if dp2Px(40)
     * returns 120 on a 1080-pixel screen, this is (1080 - 120) / 2 = 480. It is computed once, in
     * the constructor.
     */
    private int with;
    /**
     * Only when this is true can a post show the not-a-friend recommend bar with its arrow.
     */
    private boolean isFriendCircle = true;


    public FriendCircleListAdapter(Context mContext, List<FriendCircleEntity.DataBean.DynamicBean.ListBean> mInfos, boolean isFriendCircle) {
        super(mContext, mInfos);
        // Must run after super, because initCacheComment reads mInfos, which the base class
        // stores.
        initCacheComment();
        this.isFriendCircle = isFriendCircle;
        with = (UiUtil.getDeviceWidth() - UiUtil.dp2Px(40)) / 2;
    }

    /**
     * Binds one row. Row views are recycled, so every visibility set here is set in both
     * directions. Otherwise a previous post's icons, links or sections would remain. Listeners are
     * also replaced on each call, so their closures always refer to the current row's item.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LogUtil.i(TAG, " getView:" + position);
        ViewHolder holder;
        // On first use the row is inflated and its views are bound once through ViewHolder. The
        // holder rides on the view's tag, so later reuse skips the lookups.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.list_item_friend_child, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The heart is reset to its static state: the heart image is shown and the animation view
        // hidden. A recycled view may still show the like animation from its previous row.
        holder.loveHeartIv.setTag(position);
        holder.loveHeartIv.setVisibility(View.VISIBLE);
        holder.loveHeartAnimIv.setVisibility(View.GONE);
        // If an animation background is still attached, it is stopped and then removed. The next
        // row to use this view then starts without a running or leftover frame sequence.
        AnimationDrawable ad = (AnimationDrawable) holder.loveHeartAnimIv.getBackground();
        if (ad != null) {
            ad.stop();
            holder.loveHeartAnimIv.setBackground(null);
        }

        // INVISIBLE rather than GONE, so the GIF view keeps its layout space while hidden.
        holder.onePicGifView.setVisibility(View.INVISIBLE);

        FriendCircleEntity.DataBean.DynamicBean.ListBean listBean = mInfos.get(position);

        final TrendsRoleEntity content = listBean.getContent();

        RankBannerEntity rankBanner = listBean.getBanner();

        List<GodBannerEntity> godBannerList = listBean.getGodBannerList();
        LogUtil.i(TAG, "godBannerList:" + godBannerList);
        // A row is a post only when it has no rank banner and its god banner list is null or
        // empty. If both banners are present, the rank banner wins. For example, a null rankBanner
        // with a two-entry list shows the god cards. Banner rows return early, leaving the post
        // views unbound but hidden.
        if (rankBanner == null && (godBannerList == null || godBannerList.size() == 0)) {
            holder.rankBannerLl.setVisibility(View.GONE);
            holder.godBannerRoot.setVisibility(View.GONE);
            holder.listItemFriendCircleLl.setVisibility(View.VISIBLE);
        } else {
            if (rankBanner != null) {
                showRankBanner(rankBanner, holder);
            } else {
                showGodBannerList(godBannerList, holder);
            }
            return convertView;
        }
        // Pinned posts hide the link that leads to more comments and the divider line, and show the
        // pin icon.
        if (listBean.getContent().isTop()) {
            holder.listItemFriendChildMsgMore.setVisibility(View.GONE);//清除更多渲染
            holder.listItemFriendChildNoSixMsgLine.setVisibility(View.GONE);
            holder.icon_top.setVisibility(View.VISIBLE);
        } else {
            holder.icon_top.setVisibility(View.GONE);
            // The count decides the comment footer. Six or more shows the more-comments link, 1 to
            // 5 shows only the line, and 0 hides both. For example, 6 gives the link and 3 gives
            // the line.
            Integer commentS = Integer.valueOf(content.getComment_num());


            if (commentS >= 6) {
                holder.listItemFriendChildMsgMore.setVisibility(View.VISIBLE);
                holder.listItemFriendChildNoSixMsgLine.setVisibility(View.GONE);
            } else if (commentS > 0) {
                holder.listItemFriendChildNoSixMsgLine.setVisibility(View.VISIBLE);
                holder.listItemFriendChildMsgMore.setVisibility(View.GONE);
            } else {
                holder.listItemFriendChildNoSixMsgLine.setVisibility(View.GONE);
                holder.listItemFriendChildMsgMore.setVisibility(View.GONE);
            }
        }

        // The recommend bar needs all four conditions: feed mode is on, the post is recommended,
        // the author is not a friend, and the author is not the current user. If any one fails,
        // the bar is hidden.
        if (isFriendCircle && listBean.getContent().isRecommend() && !listBean.getContent().isIs_friends() && !UserUtil.isSelf(listBean.getContent().getUid())) {
            holder.list_item_friend_circle_recommend_ll.setVisibility(View.VISIBLE);

            holder.list_item_friend_circle_arrow_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The arrow view itself goes to the listener along with the post id.
                        listener.onNoRecommendClick(content.getId(), holder.list_item_friend_circle_arrow_iv);
                    }
                }
            });
        } else {
            holder.list_item_friend_circle_recommend_ll.setVisibility(View.GONE);
        }

        //头像
        ImageHelper.getInstance().loadCirImage(listBean.getContent().getAvatar(), holder.listItemFriendChildIv);

        //内容
        setContent(position, holder, content);

        ///用户名


        holder.listItemFriendChildNickTv.setText(content.getNickname());

        holder.listItemFriendChildDateTv.setText(content.getShowtime());

        holder.listItemFriendChildLabelTv.setText(content.getLabel_name());

        // Own posts show the delete icon and never the add-friend button. Other people's posts
        // hide delete and show add-friend only when the author is not already a friend.
        if (content.isSelf()) {
            holder.listItemFriendChildAddFriendTv.setVisibility(View.GONE);
            holder.list_item_friend_child_delete_iv.setVisibility(View.VISIBLE);
        } else {
            if (content.isIs_friends()) {
                holder.listItemFriendChildAddFriendTv.setVisibility(View.GONE);
            } else {
                holder.listItemFriendChildAddFriendTv.setVisibility(View.VISIBLE);
            }
            holder.list_item_friend_child_delete_iv.setVisibility(View.GONE);
        }
        holder.listItemFriendChildLabelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onLabelClick(listBean.getContent());
                }
            }
        });
        //全部图片
        showImage(holder, listBean.getContent().getImg_thumb(), position, listBean, listBean.getContent().getImg());
        TrendsRoleEntity roleEntity = listBean.getContent();
        // Only posts whose type equals "video" get player data. Every other type, including null,
        // hides the player.
        if ("video".equals(roleEntity.getType())) {
            holder.videoPlayView.setData(roleEntity.getVideo());
        } else {
            holder.videoPlayView.setVisibility(View.GONE);
        }

        //最新评论
        showMsg(holder, listBean.getComment().getList(), position, listBean.getContent());

        //广告
        showBanner(listBean.getAd(), holder);

        //展示浏览信息，包括（花，观看等）
        showSeeNum(holder, listBean.getContent(), position);

        //跳转游戏配置
        showGameJump(holder, listBean.getContent());


        // Setting recommend to true forces the recommend icon on every row. Otherwise each post's
        // own flag decides.
        if (recommend) {
            holder.recommendIv.setVisibility(View.VISIBLE);
        } else {
            if (listBean.getContent().isRecommend()) {
                holder.recommendIv.setVisibility(View.VISIBLE);
            } else {
                holder.recommendIv.setVisibility(View.GONE);
            }
        }
        // The location row depends only on the address text. An empty or null address hides it and
        // clears the text, so a recycled row cannot keep an old place name. The tap below reads
        // the separate location field.
        if (!TextUtils.isEmpty(listBean.getContent().getAddress())) {
            holder.locationLayout.setVisibility(View.VISIBLE);
            holder.locationTv.setText(listBean.getContent().getAddress());
        } else {
            holder.locationLayout.setVisibility(View.GONE);
            holder.locationTv.setText("");
        }
        // location must be "longitude,latitude". For "116.4,39.9", 116.4 becomes longitude and
        // 39.9 becomes latitude. Fewer than two parts or a non-numeric part opens nothing.
        holder.locationLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listBean.getContent().getLocation()) {
                    String[] locationInfo = listBean.getContent().getLocation().split(",");
                    if (locationInfo.length < 2) return;
                    Intent i = new Intent();
                    try {
                        i.putExtra("longitude", Double.valueOf(locationInfo[0]));
                        i.putExtra("latitude", Double.valueOf(locationInfo[1]));
                    } catch (NumberFormatException e) {
                        return;
                    }
                    i.putExtra("address", listBean.getContent().getAddress());
                    i.putExtra("avatar", listBean.getContent().getAvatar());
                    i.putExtra("name", listBean.getContent().getNickname());
                    MapActivity.checkPermissionStar(mContext, i, MapActivity.class);
                }
            }
        });
        //点击事件
        holder.listItemFriendAvatarRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAvatarRlClick(listBean.getContent());
                }
            }
        });

        holder.listItemFriendChildNickTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onNickNameClick(listBean.getContent());
                }
            }
        });

        holder.listGridViewParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemContentClick(listBean.getContent());
                }
            }
        });

        holder.listItemFriendChildIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAvatarClick(listBean.getContent());
                }
            }
        });

        holder.listItemFriendCircleLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.i(TAG, "listItemFriendCircleLl onClick ");
                if (listener != null) {
                    listener.onItemContentClick(listBean.getContent());
                }
            }
        });


        // deleteRl itself is never hidden here, so taps on other people's posts reach this
        // listener. The isSelf check makes those taps do nothing.
        holder.deleteRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (content.isSelf()) {
                    if (listener != null) {
                        listener.onDeleteTrendsClick(content.getId(), position);
                    }
                }
            }
        });

        holder.listItemFriendChildAddFriendTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAddFriendClick(listBean.getContent());
                }
            }
        });

        // Opens the post detail page directly, without the listener. The "jump_comment" action
        // goes along with the post id.
        holder.listItemFriendChildMsgMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.i(TAG, "listItemFriendChildMsgMore onClick ");

                Intent i = new Intent();
                i.putExtra("id", content.getId());
                i.putExtra("action", "jump_comment");
                PlayerPostDetailActivity.start(mContext, i, PlayerPostDetailActivity.class);
            }
        });

        // Passes the current collect state together with the view, so the receiver can tell which
        // way the tap toggles.
        RxViewUtil.clicks(holder.collectIv, new Action1() {
            @Override
            public void call(Object o) {
                if (listener != null) {
                    listener.onCollectDynamic(listBean.getContent().getId(), position, listBean.getContent().isIs_collect(), holder.collectIv);
                }
            }
        });

        return convertView;
    }

    /**
     * Shows the game jump bar only when game info with a non-null flag exists. A null
     * getImg_thumb() counts as no images. type is 1 for 2, 3 or 5 and more thumbnails, and 0 for
     * 0, 1 or 4.
     */
    private void showGameJump(ViewHolder holder, TrendsRoleEntity contentBean) {
        TrendsRoleEntity.GameInfo gameInfo = contentBean.getGame_info();
        if (gameInfo == null || gameInfo.getFlag() == null) {
            holder.listItemJumpGameItem.setVisibility(View.GONE);
        } else {
            holder.listItemJumpGameItem.setVisibility(View.VISIBLE);
            int type = 0;
            List<String> thumList = contentBean.getImg_thumb();
            if (thumList == null) thumList = new ArrayList<>();
            if (thumList.size() > 1 && thumList.size() != 4) {
                type = 1;
            } else {
                type = 0;
            }
            ViewGroup.MarginLayoutParams mfb;
            // The top margin is 14 dp when the post has no thumbnails and 0 otherwise. It is
            // written into the item's existing layout params and then reapplied.
            if (thumList.size() == 0) {
                mfb = (ViewGroup.MarginLayoutParams) holder.listItemJumpGameItem.getLayoutParams();
                mfb.topMargin = UiUtil.dp2Px(14);
            } else {
                mfb = (ViewGroup.MarginLayoutParams) holder.listItemJumpGameItem.getLayoutParams();
                mfb.topMargin = UiUtil.dp2Px(0);
            }
            holder.listItemJumpGameItem.setLayoutParams(mfb);

            holder.listItemJumpGameItem.setData(gameInfo.getPic(), gameInfo.getName(), gameInfo.getFlag(), type);

        }

    }

    @Override
    public void clear() {

    }

    /**
     * Called from getView only with a non-null, non-empty list. It hides the post and rank
     * sections and sizes the cards from the card width. For example, with a card width of 480 the
     * backgrounds are 480 by 252 (480 / 1.9 = 252.6, truncated), and the portraits are 171 wide
     * (480 / 2.8 = 171.4) by 274 high (171.4 * 1.6).
     */
    private void showGodBannerList(List<GodBannerEntity> godBannerList, ViewHolder holder) {
        if (godBannerList == null) {
            holder.godBannerRoot.setVisibility(View.GONE);
        } else {
            holder.rankBannerLl.setVisibility(View.GONE);
            holder.godBannerRoot.setVisibility(View.VISIBLE);
            holder.listItemFriendCircleLl.setVisibility(View.GONE);


            LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(UiUtil.getDeviceWidth(), UiUtil.dp2Px(39) + (int) (with / 1.9));
            holder.godBannerLayout.setLayoutParams(ll);

            // One params object is shared by both background views, so the female and male
            // backgrounds always get the same size.
            ViewGroup.LayoutParams lp = holder.godWomanBgImageView.getLayoutParams();
            lp.width = with;
            lp.height = (int) (with / 1.9);
            holder.godWomanBgImageView.setLayoutParams(lp);
            holder.godManBgImageView.setLayoutParams(lp);

            ViewGroup.LayoutParams wlp = holder.godWomanPicBgIv.getLayoutParams();
            // The portrait frame is the portrait size plus a small border: 3 dp wider, and 1.552
            // times the base width plus 5 dp tall.
            wlp.width = (int) (with / 2.8 + UiUtil.dp2Px(3));
            wlp.height = (int) (with / 2.8 * 1.552 + UiUtil.dp2Px(5));
            holder.godWomanPicBgIv.setLayoutParams(wlp);
            holder.godWomanPicBgIv.setImageResource(R.mipmap.god_banner_icon_bg);

            ViewGroup.LayoutParams mlp = holder.godManPicBgIv.getLayoutParams();
            mlp.width = (int) (with / 2.8 + UiUtil.dp2Px(3));
            mlp.height = (int) (with / 2.8 * 1.552 + UiUtil.dp2Px(5));
            holder.godManPicBgIv.setLayoutParams(mlp);
            holder.godManPicBgIv.setImageResource(R.mipmap.god_banner_icon_bg);

            // Each entry fills one side. Sex "2" fills the left card; any other value, including
            // null, fills the right card. If two entries map to the same side, the later one
            // overwrites the earlier. A side with no entry keeps whatever content it had before.
            for (int i = 0; i < godBannerList.size(); i++) {
                GodBannerEntity banner = godBannerList.get(i);
                if ("2".equals(banner.getSex())) {
                    loadRoundPic(holder.godWomanBgImageView, R.mipmap.god_banner_woman_bg);
                    ImageHelper.getInstance().load(banner.getCardImg(), holder.godWomanPicIv);//女
                    holder.godBannerWomanLogo.setImageResource(R.mipmap.god_banner_woman_logo_icon);//方框
                    holder.godBannerWomanName.setText(banner.getNickname());
                    RxViewUtil.clicks(holder.godWomanPicIv, new Action1() {
                        @Override
                        public void call(Object o) {
                            UmengUtil.square_queen_playerhome();
                            PlayerActivity.start(mContext, banner.getUid());
                        }
                    });
                    RxViewUtil.clicks(holder.godBannerLeftReLayout, new Action1() {
                        @Override
                        public void call(Object o) {
                            UmengUtil.square_queen_list();
                            Intent intent = new Intent();
                            // The left card opens the rank page on tab 1 with the female internal
                            // tab. The right card uses tab 2 and the male internal tab.
                            intent.putExtra("tab", 1);
                            intent.putExtra("internalTab", "rank_internal_tab_woman");
                            RankActivity.start(mContext, intent, RankActivity.class);
                        }
                    });

                } else {
                    loadRoundPic(holder.godManBgImageView, R.mipmap.god_banner_man_bg);
                    ImageHelper.getInstance().load(banner.getCardImg(), holder.godManPicIv);//男
                    holder.godBannerManLogo.setImageResource(R.mipmap.god_banner_man_logo_icon);
                    holder.godBannerManName.setText(banner.getNickname());
                    RxViewUtil.clicks(holder.godManPicIv, new Action1() {
                        @Override
                        public void call(Object o) {
                            UmengUtil.square_king_playerhome();
                            PlayerActivity.start(mContext, banner.getUid());
                        }
                    });
                    RxViewUtil.clicks(holder.godBannerRightReLayout, new Action1() {
                        @Override
                        public void call(Object o) {
                            UmengUtil.square_king_list();
                            Intent intent = new Intent();
                            intent.putExtra("tab", 2);
                            intent.putExtra("internalTab", "rank_internal_tab_man");
                            RankActivity.start(mContext, intent, RankActivity.class);
                        }
                    });


                }
            }

            // The portrait sizes are set after the loop, so they apply even to a side that no
            // entry filled.
            ViewGroup.LayoutParams wr = holder.godWomanPicIv.getLayoutParams();
            wr.width = (int) (with / 2.8);
            wr.height = (int) (with / 2.8 * 1.6);
            holder.godWomanPicIv.setLayoutParams(wr);

            ViewGroup.LayoutParams mr = holder.godManPicIv.getLayoutParams();
            mr.width = (int) (with / 2.8);
            mr.height = (int) (with / 2.8 * 1.6);
            holder.godManPicIv.setLayoutParams(mr);

            ViewGroup.LayoutParams mn = holder.godBannerWomanNameShadow.getLayoutParams();
            // The name shadow is 4 dp narrower than the portrait, and the name text (below) is 14
            // dp narrower. For a portrait 171 wide, the shadow is 171 - dip2px(4).
            mn.width = (int) (with / 2.8 - DisplayUtil.dip2px(mContext, 4));
            holder.godBannerWomanNameShadow.setLayoutParams(mn);

            ViewGroup.LayoutParams mnm = holder.godBannerManNameShadow.getLayoutParams();
            mnm.width = (int) (with / 2.8 - DisplayUtil.dip2px(mContext, 4));
            holder.godBannerManNameShadow.setLayoutParams(mnm);

            ViewGroup.LayoutParams m = holder.godBannerWomanName.getLayoutParams();
            m.width = (int) (with / 2.8 - DisplayUtil.dip2px(mContext, 14));
            holder.godBannerWomanName.setLayoutParams(m);

            ViewGroup.LayoutParams mm = holder.godBannerManName.getLayoutParams();
            mm.width = (int) (with / 2.8 - DisplayUtil.dip2px(mContext, 14));
            holder.godBannerManName.setLayoutParams(mm);
        }
    }

    /**
     * 处理圆角bitmap drawable
     *
     * @param iv
     * @param res
     */
    private void loadRoundPic(ImageView iv, int res) {
        // The resource is decoded on every call, with no caching. The result is wrapped with a 5
        // dp corner radius, and that drawable replaces the image.
        Bitmap resource = BitmapFactory.decodeResource(mContext.getResources(), res);
        RoundedBitmapDrawable circularBitmapDrawable =
                RoundedBitmapDrawableFactory.create(mContext.getResources(), resource);
        circularBitmapDrawable.setCornerRadius(UiUtil.dp2Px(5));
        iv.setImageDrawable(circularBitmapDrawable);
    }

    /**
     * Guesses how many characters fit on one line: (device width - 30 dp) / 16 dp. Five lines is
     * the limit. For example, with 990 px available and 48 px per character, lineNum is 20 and
     * beyondNum is 100. content.getContent() must not be null, because its length is read.
     */
    private void setContent(final int position, final ViewHolder holder, final TrendsRoleEntity content) {

        int lineNum = (UiUtil.getDeviceWidth() - UiUtil.dp2Px(30)) / UiUtil.dp2Px(16);

        int beyondNum = lineNum * 5;
        // Collapsed path, which also covers positions with no entry in the map.
        if (!textOpenMap.get(position)) {

            String contentStr = content.getContent();
            String beyondStr = "";

            boolean needShowMore = false;
            // Worked cases with lineNum 20. Length 150 gives 150 / 20 = 7, so 95 characters are
            // kept plus "...展开". Length 105 gives exactly 5, and 107 > 100, so 100 characters are
            // kept. Length 97 gives 4, so the whole text is shown.
            if (contentStr.length() / lineNum > 5) {
                beyondStr = contentStr.substring(0, beyondNum - 5);
                needShowMore = true;
            } else if (contentStr.length() / lineNum == 5) {
                if (contentStr.length() + 2 > beyondNum) {
                    needShowMore = true;
                    beyondStr = contentStr.substring(0, contentStr.length() - 5);
                } else {
                    needShowMore = false;
                }
            } else {
                beyondStr = contentStr;
                needShowMore = false;
            }
            if (needShowMore) {
                String str = "...展开";
                String finalContent = beyondStr + str;
                // Tapping the expand link marks this position as open and redraws the whole list.
                // setContent then takes the expanded path for this row.
                Link moreLink = LinkUtil.getDefaultLink("展开", mContext.getResources().getColor(R.color.link_more_color), new Link.OnClickListener() {
                    @Override
                    public void onClick(String clickedText) {
                        textOpenMap.put(position, true);
                        notifyDataSetChanged();
                    }
                });

                // The kept text becomes its own link in the body colour, so a tap on the text
                // opens the post through onItemContentClick.
                Link contentLink = LinkUtil.getDefaultLink(beyondStr, Color.parseColor("#34353a"), new Link.OnClickListener() {
                    @Override
                    public void onClick(String clickedText) {
                        if (listener != null) {
                            listener.onItemContentClick(content);
                        }
                    }
                });

                CharSequence mContentSequenceable = LinkBuilder.from(mContext, finalContent)
                        .addLink(moreLink)
                        .addLink(contentLink)
                        .build();

                holder.listItemFriendChildContentTv.setText(mContentSequenceable);
            } else {
                // Short path: the full text is shown with no suffix, and the whole text is one
                // tappable link.
                Link contentLink = LinkUtil.getDefaultLink(content.getContent(), Color.parseColor("#34353a"), new Link.OnClickListener() {
                    @Override
                    public void onClick(String clickedText) {
                        if (listener != null) {
                            listener.onItemContentClick(content);
                        }
                    }
                });

                CharSequence mContentSequenceable = LinkBuilder.from(mContext, contentStr)
                        .addLink(contentLink)
                        .build();

                holder.listItemFriendChildContentTv.setText(mContentSequenceable);
            }


        } else {
            String contentStr = content.getContent();


            // Expanded path: the full text is followed by " 收起". Tapping that suffix clears the
            // flag and redraws, which collapses the row again.
            String finalContent = contentStr + " 收起";

            Link moreLink = LinkUtil.getDefaultLink(" 收起", mContext.getResources().getColor(R.color.link_more_color), new Link.OnClickListener() {
                @Override
                public void onClick(String clickedText) {
                    textOpenMap.put(position, false);
                    notifyDataSetChanged();
                }
            });

            Link contentLink = LinkUtil.getDefaultLink(contentStr, Color.parseColor("#34353a"), new Link.OnClickListener() {
                @Override
                public void onClick(String clickedText) {
                    if (listener != null) {
                        listener.onItemContentClick(content);
                    }
                }
            });

            CharSequence mContentSequenceable = LinkBuilder.from(mContext, finalContent)
                    .addLink(moreLink)
                    .addLink(contentLink)
                    .build();
            holder.listItemFriendChildContentTv.setText(mContentSequenceable);

        }
        // Without a movement method the link spans would not react to taps. It is set on both
        // paths because the view is reused.
        holder.listItemFriendChildContentTv.setMovementMethod(TouchableMovementMethod.getInstance());
    }

    /**
     * getView calls this only when rankBanner is not null. The sex icon is made visible first and
     * then hidden if needed, because a recycled row may have hidden it.
     */
    private void showRankBanner(RankBannerEntity rankBanner, ViewHolder holder) {
        if (rankBanner == null) {
            holder.rankBannerLl.setVisibility(View.GONE);
        } else {
            holder.listItemFriendCircleLl.setVisibility(View.GONE);
            holder.rankBannerLl.setVisibility(View.VISIBLE);
            holder.godBannerRoot.setVisibility(View.GONE);
            ImageHelper.getInstance().load(rankBanner.getAvatar(), holder.flowerRankAvatarIv);
            String sex = rankBanner.getSex();
            holder.flowerRankSexIv.setVisibility(View.VISIBLE);
            // Sex "1" shows the boy icon and "2" shows the girl icon. null, an empty string or any
            // other value hides the icon.
            if (sex == null || sex.equals("")) {
                holder.flowerRankSexIv.setVisibility(View.GONE);
            } else {
                if (sex.equals("1")) {
                    holder.flowerRankSexIv.setImageResource(R.mipmap.icon_banner_boy);
                } else if (sex.equals("2")) {
                    holder.flowerRankSexIv.setImageResource(R.mipmap.icon_banner_girl);
                } else {
                    holder.flowerRankSexIv.setVisibility(View.GONE);
                }
            }
            holder.flowerRankNickTv.setText(rankBanner.getNickname());
            holder.flowerRankFlowerNumTv.setText(rankBanner.getNum());
            // Two tap targets on one banner: the jump area opens the flower rank page, and the
            // rest of the banner opens the ranked user's player page.
            holder.flowerRankJumpLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FlowerRankActivity.start(mContext, FlowerRankActivity.class);
                }
            });
            holder.rankBannerLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PlayerActivity.start(mContext, rankBanner.getUid());
                }
            });

        }
    }

    /**
     * Counts are shown as the entity holds them. The heart turns red when the current user has
     * already praised the post. The like tap passes the holder, whose heart and like-count fields
     * are public.
     */
    private void showSeeNum(final ViewHolder holder, final TrendsRoleEntity entity, final int position) {
        holder.listItemFriendChildSeeNumTv.setText(entity.getView_num());
        holder.listItemFriendChildLikeTv.setText(entity.getPraise_num());
        holder.listItemFriendChildMsgTv.setText(entity.getComment_num());
        holder.flowerTv.setText(entity.getFlower_num());

        if (entity.isIs_praise()) {
            holder.loveHeartIv.setImageResource(R.mipmap.icon_praise_red);
        } else {
            holder.loveHeartIv.setImageResource(R.mipmap.icon_friend_heart);
        }

        holder.hearLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onTrendsLikeClick(entity.getId(), position, holder, entity);
                }
            }
        });
        holder.listItemFriendChildMsgTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCommentClick(entity, position);
                }
            }
        });

        holder.flowerTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The flower view itself is passed along with the post id, nickname, row
                    // index, author uid and entity.
                    listener.onSendFlowerClick(entity.getId(), entity.getNickname(), position, holder.flowerTv, entity.getUid(), entity);
                }
            }
        });

    }

    /**
     * An empty list hides both the comment list and its line. Otherwise a new
     * FriendChildMsgAdapter is built on each bind, using the cached count for this position.
     */
    private void showMsg(ViewHolder holder, List<TrendsCommentEntity.ListBean> list, final int position, final TrendsRoleEntity roleEntity) {
        if (list.size() == 0) {
            holder.listItemFriendChildMsgListView.setVisibility(View.GONE);
            holder.list_item_friend_child_msg_line.setVisibility(View.GONE);
        } else {
            holder.list_item_friend_child_msg_line.setVisibility(View.VISIBLE);
            holder.listItemFriendChildMsgListView.setVisibility(View.VISIBLE);

            int mCacheCount = 0;
            // A position that initCacheComment never seeded has no entry, so the count stays 0.
            if (cacheCommentMap.get(position) != null) {
                mCacheCount = cacheCommentMap.get(position);
            }

            FriendChildMsgAdapter adapter = new FriendChildMsgAdapter(mContext, list, position, mCacheCount, new FriendChildMsgAdapter.onItemClickListener() {
                @Override
                public void onTagClick(int index, String tagText, TrendsCommentEntity.ListBean listBean, int parentPosition, int chindlPosition) {
                    if (listener != null) {
                        // The fourth and fifth values are passed on as FriendChildMsgAdapter
                        // reports them. The sixth is this adapter's row index.
                        listener.onMsgItemTagClick(index, tagText, listBean, parentPosition, chindlPosition, position);
                    }
                }

                @Override
                public void onTagLongClick(TrendsCommentEntity.ListBean listBean, int parentPosition) {
                    if (listener != null) {
                        listener.onMsgItemTagLongClick(listBean, parentPosition, position);
                    }
                }
            });
            holder.listItemFriendChildMsgListView.setAdapter(adapter);

        }

    }

    /**
     * A null or empty ad list hides the carousel. Otherwise its height is 36% of the width left
     * after 15 dp on each side. For example, 1080 minus 90 is 990, and 990 * 0.36 = 356.4, which
     * becomes 356.
     */
    private void showBanner(List<BannerEntity.DataBean.ListBean> ad, ViewHolder holder) {
        if (ad == null || ad.size() <= 0) {
            holder.bannerLl.setVisibility(View.GONE);
        } else {
            holder.bannerLl.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams lp = holder.convenientBanner.getLayoutParams();
            int imgWidth = (int) ((UiUtil.getDeviceWidth() - UiUtil.dp2Px(15) * 2) * 0.36);
            lp.height = imgWidth;
            holder.convenientBanner.setLayoutParams(lp);
            holder.convenientBanner.setPages(new CBViewHolderCreator<FriendCircleBannerHolderView>() {
                @Override
                public FriendCircleBannerHolderView createHolder() {
                    return new FriendCircleBannerHolderView();
                }
            }, ad);
            // A single page neither loops nor sets an indicator. Two or more pages loop and get
            // the two-state indicator.
            if (ad.size() == 1) {
                holder.convenientBanner.setCanLoop(false);
            } else {
                holder.convenientBanner.setCanLoop(true);
                holder.convenientBanner.setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused});
            }
        }
    }

    /**
     * pic_list holds thumbnails, which are displayed. imgList holds the originals, passed on for
     * taps. None hides both image views. Exactly one shows a single sized picture. Two or more go
     * to the grid adapter.
     */
    private void showImage(ViewHolder holder, final List<String> pic_list, final int position, final FriendCircleEntity.DataBean.DynamicBean.ListBean listBean, List<String> imgList) {
        if (pic_list == null || pic_list.size() == 0) {
            holder.OnePicRl.setVisibility(View.GONE);
            holder.listItemFriendChildGridView.setVisibility(View.GONE);
            return;
        }
        if (pic_list.size() == 1) {
            holder.OnePicRl.setVisibility(View.VISIBLE);
            holder.listItemFriendChildGridView.setVisibility(View.GONE);

            ViewGroup.LayoutParams lp = holder.OnePicRl.getLayoutParams();
            // The single picture is fitted into two thirds of the width left after 30 dp. Integer
            // division happens first: 990 / 3 = 330, then times 2 gives 660.
            int bigOneWidth = (UiUtil.getDeviceWidth() - UiUtil.dp2Px(30)) / 3 * 2;

            int[] widthHeight = ImgThumbUtil.getViewWidthAndHeight(pic_list.get(0), bigOneWidth);
            lp.width = widthHeight[0];
            lp.height = widthHeight[1];
            holder.OnePicRl.setLayoutParams(lp);

            ImageHelper.getInstance().load(pic_list.get(0), holder.listItemFriendChildOnePicIv);

            // The GIF label depends on the original's extension, not the thumbnail's. This
            // requires imgList to have at least one entry whenever there is one thumbnail.
            if (imgList.get(0).endsWith(".gif")) {
                holder.gifTv.setVisibility(View.VISIBLE);
            } else {
                holder.gifTv.setVisibility(View.GONE);
            }
            RxViewUtil.clicks(holder.OnePicRl, 1000, new Action1() {
                @Override
                public void call(Object o) {
                    if (listener != null) {
                        listener.onImageClick(pic_list.get(0), 0, listBean.getContent().getImg(), listBean.getContent().getImg_thumb());
                    }
                }
            });
        } else {
            holder.OnePicRl.setVisibility(View.GONE);
            holder.listItemFriendChildGridView.setVisibility(View.VISIBLE);
            final TrendsImgGridAdapter adapter = new TrendsImgGridAdapter(
                    mContext, pic_list, holder.listItemFriendChildGridView,
                    imgList);
            adapter.setOnGridImageClickListener(
                    new TrendsImgGridAdapter.OnGridImageClickListener() {

                        @Override
                        public void onImageClick(String url,
                                                 int currentPostion) {
                            if (listener != null) {
                                listener.onImageClick(url, currentPostion, listBean.getContent().getImg(), listBean.getContent().getImg_thumb());
                            }

                        }

                        @Override
                        public void onOtherSpaceClick() {
                            if (listener != null) {
                                listener.onItemContentClick(listBean.getContent());
                            }
                        }

                    });
            holder.listItemFriendChildGridView.setAdapter(adapter);
        }
    }

    /**
     * Writes 0 for every index currently in mInfos. Keys at or beyond the current size are left as
     * they were.
     */
    public void initCacheComment() {
        for (int i = 0; i < mInfos.size(); i++) {
            cacheCommentMap.put(i, 0);
        }
    }

    /**
     * 在确保id存在的情况下，另外添加之前加载成功的评论数量的map
     */
    public void setTargetCommentNum(int index) {
        // The index must already be in the map. A missing entry unboxes as null and throws a
        // NullPointerException.
        Integer integer = cacheCommentMap.get(index);
        cacheCommentMap.put(index, integer + 1);
    }

    /**
     * Never drops below 0, and ignores an index that is not in the map. For example, a count of 1
     * becomes 0, and a count of 0 stays 0.
     */
    public void removeTargetCommentNum(int index) {
        Integer integer = cacheCommentMap.get(index);
        if (integer == null) {
            return;
        }
        if (integer - 1 < 0) {
            return;
        }
        cacheCommentMap.put(index, integer - 1);
    }

    /**
     * Only stored. It takes effect on rows as getView binds them next, because no redraw is
     * requested here.
     */
    public void setRecommendShow(boolean b) {
        this.recommend = b;
    }

    /**
     * Collapses every row's text on their next bind. No redraw is requested here.
     */
    public void clearTextOpenStatus() {
        textOpenMap.clear();
    }

    public void setCurrentType(int currentType) {
        this.currentType = currentType;
    }

    /**
     * Holds every view of one row, so getView finds them without repeated lookups. Fields are not
     * private, because the binding class in this package assigns them. The heart views and the
     * like count are public.
     */
    public class ViewHolder {

        @BindView(R.id.love_heart_anim_iv)
        public ImageView loveHeartAnimIv;
        @BindView(R.id.hear_ll)
        public LinearLayout hearLl;
        @BindView(R.id.love_heart_iv)
        public ImageView loveHeartIv;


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
        public TextView listItemFriendChildLikeTv;
        @BindView(R.id.list_item_friend_child_msg_tv)
        TextView listItemFriendChildMsgTv;
        @BindView(R.id.list_item_friend_child_recommend_iv)
        ImageView recommendIv;
        @BindView(R.id.list_item_friend_circle_ll)
        LinearLayout listItemFriendCircleLl;
        @BindView(R.id.list_item_friend_circle_recommend_ll)
        LinearLayout list_item_friend_circle_recommend_ll;
        @BindView(R.id.list_item_friend_circle_arrow_iv)
        ImageView list_item_friend_circle_arrow_iv;
        @BindView(R.id.list_item_friend_child_grid_view_parent)
        RelativeLayout listGridViewParent;
        @BindView(R.id.list_item_friend_child_delete_iv)
        ImageView list_item_friend_child_delete_iv;
        @BindView(R.id.list_item_friend_child_msg_line)
        View list_item_friend_child_msg_line;
        @BindView(R.id.icon_top)
        ImageView icon_top;//置顶按钮
        @BindView(R.id.list_item_friend_child_one_pic_rl)
        RelativeLayout OnePicRl;
        @BindView(R.id.list_item_friend_child_gif_tv)
        TextView gifTv;
        @BindView(R.id.list_item_friend_child_banner_ll)
        LinearLayout bannerLl;
        @BindView(R.id.list_item_friend_child_banner)
        ConvenientBanner convenientBanner;
        @BindView(R.id.list_item_friend_child_one_pic_gif_view)
        GifImageView onePicGifView;


        @BindView(R.id.flower_rank_flower_avatar_iv)
        RoundedImageView flowerRankAvatarIv;
        @BindView(R.id.flower_rank_flower_sex_tv)
        ImageView flowerRankSexIv;
        @BindView(R.id.flower_rank_flower_nick_tv)
        TextView flowerRankNickTv;
        @BindView(R.id.flower_rank_flower_num_tv)
        TextView flowerRankFlowerNumTv;
        @BindView(R.id.flower_rank_jump_ll)
        LinearLayout flowerRankJumpLl;
        @BindView(R.id.rank_banner_Ll)
        LinearLayout rankBannerLl;


        @BindView(R.id.list_item_friend_child_flower_tv)
        TextView flowerTv;
        @BindView(R.id.list_item_friend_child_delete_rl)
        RelativeLayout deleteRl;
        @BindView(R.id.list_item_friend_child_video_play_view)
        VideoPlayView videoPlayView;


        @BindView(R.id.god_banner_Ll)
        LinearLayout godBannerRoot;
        @BindView(R.id.god_banner_woman_bg)
        ImageView godWomanBgImageView;
        @BindView(R.id.god_banner_man_bg)
        ImageView godManBgImageView;

        @BindView(R.id.god_banner_woman_pic_bg_iv)
        ImageView godWomanPicBgIv;
        @BindView(R.id.god_banner_man_pic_bg_iv)
        ImageView godManPicBgIv;

        @BindView(R.id.god_banner_man_pic_iv)
        RoundedImageView godManPicIv;
        @BindView(R.id.god_banner_woman_pic_iv)
        RoundedImageView godWomanPicIv;
        @BindView(R.id.god_banner_layout)
        LinearLayout godBannerLayout;

        @BindView(R.id.god_banner_woman_logo)
        ImageView godBannerWomanLogo;
        @BindView(R.id.god_banner_man_logo)
        ImageView godBannerManLogo;
        @BindView(R.id.god_banner_left_relayout)
        RelativeLayout godBannerLeftReLayout;
        @BindView(R.id.god_banner_right_relayout)
        RelativeLayout godBannerRightReLayout;

        @BindView(R.id.list_item_jump_game_item)
        ListItemJumpGameItem listItemJumpGameItem;

        @BindView(R.id.god_banner_woman_name)
        TextView godBannerWomanName;
        @BindView(R.id.god_banner_man_name)
        TextView godBannerManName;

        @BindView(R.id.god_banner_woman_name_shadow)
        View godBannerWomanNameShadow;
        @BindView(R.id.god_banner_man_name_shadow)
        View godBannerManNameShadow;

        @BindView(R.id.list_item_friend_child_collect_iv)
        ImageView collectIv;

        @BindView(R.id.list_item_friend_child_location_layout)
        RelativeLayout locationLayout;
        @BindView(R.id.list_item_friend_child_location_tv)
        TextView locationTv;

        /**
         * ButterKnife.bind locates the matching binding class for this holder and fills every
         * annotated field from view. A missing id fails at this point.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Only one listener is kept. A later call replaces the earlier one, and null turns off all
     * forwarded taps.
     */
    public void setOnMsgItemCLickListener(onItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Taps forwarded from rows. Most methods receive the post entity; some add the row index or
     * the view that was tapped.
     */
    public interface onItemClickListener {
        void onTrendsLikeClick(String entityId, int position, FriendCircleListAdapter.ViewHolder holder, TrendsRoleEntity entity);

        void onSendFlowerClick(String trendsId, String trendsUserName, int position, TextView send_flower_tv, String uid, TrendsRoleEntity entity);

        /**
         * In the call from showMsg, position and parentPosition receive the comment adapter's
         * parent and child positions. outSidePosition is this adapter's row index.
         */
        void onMsgItemTagClick(int index, String tagText, TrendsCommentEntity.ListBean listBean, int position, int parentPosition, int outSidePosition);

        void onMsgItemTagLongClick(TrendsCommentEntity.ListBean listBean, int position, int outSidePosition);

        void onImageClick(String url, int position, List<String> imgList, List<String> imgThumbList);

        void onItemContentClick(TrendsRoleEntity entity);

        void onAvatarRlClick(TrendsRoleEntity entity);

        void onNickNameClick(TrendsRoleEntity entity);

        void onAvatarClick(TrendsRoleEntity entity);

        void onAddFriendClick(TrendsRoleEntity content);

        void onDeleteTrendsClick(String trendsId, int position);

        void onNoRecommendClick(String trendsId, ImageView imageView);

        void onCommentClick(TrendsRoleEntity entity, int position);

        void onLabelClick(TrendsRoleEntity entity);

        /**
         * pass is the post's collect state as it was before the tap.
         */
        void onCollectDynamic(String moodId, int position, boolean pass, View collectIv);
    }
}
