/*
 * Fills reusable card views with one person's profile from a list of FindFriendEntity list beans:
 * first avatar image, shortened nickname, photo count, game tag, sex and age, location and voice
 * clip length. getView recycles a convertView by keeping its Holder in the view's tag, first
 * resets the bullet-comment and like-animation views, then fills each part through the private
 * setters. A tap on the avatar opens CardPreViewActivity with the bean as JSON. Each getView call
 * and each tap on flower, like, dislike or voice goes to the one onPageLoadListener set through
 * setOnPageLoadListener, if there is one. Click handlers read the listener field when tapped, so a
 * listener set later still reaches cards that are already bound.
 */
package com.syroria.app.widget.pageCard;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.activity.findFriend.CardPreViewActivity;
import com.syroria.app.adapter.BaseViewHolder;
import com.syroria.app.entity.FindFriendEntity;
import com.syroria.app.helper.img.ImageHelper;
import com.syroria.app.utils.JsonParser;
import com.syroria.app.utils.LinkUtil;
import com.syroria.app.utils.UiUtil;
import com.syroria.app.utils.rx.RxViewUtil;
import com.syroria.app.widget.danmu.DanMuKuView;
import com.syroria.app.widget.pageTouch.PageTouchBaseAdapter;
import com.klinker.android.link_builder.Link;
import com.klinker.android.link_builder.LinkBuilder;
import com.zhuoqu.emoji.emoji.EmojiconTextView;

import java.util.List;

import rx.functions.Action1;

/**
 * 卡片样式适配器
 */
public class PageCardViewAdapter extends PageTouchBaseAdapter<FindFriendEntity.DataBean.ListBean> {

    public PageCardViewAdapter(Context mContext) {
        super(mContext);
    }

    public PageCardViewAdapter(Context mContext, List<FindFriendEntity.DataBean.ListBean> mList) {
        super(mContext, mList);
    }

    /**
     * Null until setOnPageLoadListener is called, and every use checks for null, so cards still
     * bind and render without a listener.
     */
    private onPageLoadListener listener;

    @Override
    public View getView(int position, View convertView) {
        Holder holder;

        // A fresh view gets its Holder stored in the tag, and a recycled view must carry a Holder
        // made here, because the cast below depends on it.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.page_card_view, null);
            holder = new Holder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        // These resets run before the position check, so an out-of-range or reused view never
        // shows the previous card's bullet comments, open toolbar or like animation.
        holder.danMuKuView.clear();
        holder.danMuOpenView.closeToolBar();
        holder.danMuOpenView.setVisibility(View.VISIBLE);
        holder.centerLikeAnimIv.setVisibility(View.INVISIBLE);

        // With 3 items, position 3 returns the view carrying only the resets above and no profile
        // data.
        if (position > getList().size() - 1) {
            return convertView;
        }

        final FindFriendEntity.DataBean.ListBean mListBean = getList().get(position);
        //显示头像数组内的第1张图
        if (mListBean.getImg().size() > 0) {
            FindFriendEntity.DataBean.ListBean.ImgBean mImgBean = mListBean.getImg().get(0);
            ImageHelper.getInstance().load(mImgBean.getImg(), holder.cardAvatarIv);
        } else {
            holder.cardAvatarIv.setImageDrawable(null);
        }

        //设置昵称
        String nick = mListBean.getNickname();
        // A nickname longer than 7 characters is cut, so "ABCDEFGHIJ" becomes "ABCDEFG..."; one of
        // 7 or fewer is kept as is.
        if (nick.length() > 7) {
            nick = nick.substring(0, 7) + "...";
        }
        holder.cardNickTv.setText(nick);

        // The listener is replaced on every bind, and the captured mListBean makes the tap open
        // the card bound now, passed as JSON under the "img_json_flag" extra.
        holder.cardAvatarIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent();
                mIntent.putExtra("img_json_flag", JsonParser.objectToString(mListBean));
                CardPreViewActivity.start(mContext, mIntent, CardPreViewActivity.class);
            }
        });

        //Ta的图片无数量的时候preview默认隐藏
        String previewNum = mListBean.getNum();
        // An empty or "0" count hides the badge with INVISIBLE, which keeps its layout space.
        if (previewNum.equals("") || previewNum.equals("0")) {
            holder.cardPreviewTv.setVisibility(View.INVISIBLE);
        } else {
            holder.cardPreviewTv.setText(previewNum);  //设置Ta的图片数量
            holder.cardPreviewTv.setVisibility(View.VISIBLE);
        }

        //非玩游戏用户隐藏标签
        String playGame = mListBean.getPlaygame();
        // A null or empty game hides the whole tag row with GONE; otherwise the game name inside
        // the text is made a link through LinkUtil and LinkBuilder.
        if(playGame != null && !playGame.equals("")) {
            holder.cardPlayGameLl.setVisibility(View.VISIBLE);
            String strDefault = "Ta也玩  " + playGame;
            Link defaultLink = LinkUtil.getDefaultLink(playGame, "#ffea00");
            final CharSequence text = LinkBuilder.from(mContext, strDefault)
                    .addLink(defaultLink)
                    .build();
            holder.cardPlayGameTv.setText(text);
        }else{
            holder.cardPlayGameLl.setVisibility(View.GONE);
        }

        setSex(holder, mListBean);
        setLocation(holder, mListBean);
        setVoice(holder, mListBean, position);

        //弹幕初始化操作
        if (position == 0) {
            setDanMu(holder);
        }
        // The listener hears of the bind after all profile fields are filled and before the tap
        // handlers below are attached.
        if (listener != null) {
            listener.getView(position);
        }

        // Each handler captures position, so its callback reports the position this view was last
        // bound to.
        holder.cardFlowerIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onFlowerClicked(position);
                }
            }
        });

        holder.cardLikeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCardLikeClicked(position);
                }
            }
        });

        holder.cardNoLikeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCardNoLikeClicked(position);
                }
            }
        });

        return convertView;
    }

    /**
     * 弹幕设置
     */
    private void setDanMu(Holder holder) {
    }

    /**
     * 语音
     */
    private void setVoice(final Holder holder, final FindFriendEntity.DataBean.ListBean mListBean, final int position) {
        // A missing or empty duration is treated as "0" before parsing.
        String sec = mListBean.getSec();
        if (sec == null || sec.equals("")) {
            sec = "0";
        }
        // Integer division drops the remainder: "3500" gives 3 and shows 3'', while "800" gives 0
        // and hides the voice row.
        int time = Integer.valueOf(sec) / 1000;
        if (time == 0) {
            holder.pageCardVoiceLl.setVisibility(View.GONE);
        } else {
            holder.pageCardVoiceLl.setVisibility(View.VISIBLE);
            holder.pageCardVoiceTv.setText(time + "\'\'");
        }

        // The current background must be an AnimationDrawable. Stopping it and setting a new
        // frame_card_voice drawable keeps a recycled card from showing a previous card's playing
        // state.
        final AnimationDrawable animationDrawable = (AnimationDrawable) holder.pageCardVoiceIv.getBackground();
        animationDrawable.stop();
        holder.pageCardVoiceIv.setBackground(mContext.getResources().getDrawable(R.drawable.frame_card_voice));

        // The tap passes the raw getSec value rather than the normalized one, plus the two voice
        // views so the listener can update them while playing.
        RxViewUtil.clicks(holder.pageCardVoiceLl, 1000, new Action1() {
            @Override
            public void call(Object o) {
                if (listener != null) {
                    listener.onVoiceClicked(position, mListBean.getVoice(), mListBean.getSec(), holder.pageCardVoiceTv,
                            holder.pageCardVoiceIv);
                }
            }
        });
    }

    /**
     * 设置卡片地址
     *
     * @param holder    持有者
     * @param mListBean 卡片实体类
     */
    private void setLocation(Holder holder, FindFriendEntity.DataBean.ListBean mListBean) {
        //显示地址(拼接字符串)
        String provinceStr = mListBean.getProvince();
        String cityStr = mListBean.getCity();
        String descStr = mListBean.getDesc();
        // All three empty hides the line. Otherwise an empty province shows desc only, so province
        // "", city "B", desc "C" shows "C", while "A", "B", "C" shows "A  B  C".
        if (provinceStr.equals("") && cityStr.equals("") && descStr.equals("")) {
            holder.pageCardLocationTv.setVisibility(View.GONE);
        } else {
            String setDescStr;
            if (mListBean.getProvince().equals("")) {
                setDescStr = mListBean.getDesc();
            } else {
                setDescStr = mListBean.getProvince() + "  " + mListBean.getCity() + "  " + mListBean.getDesc();
            }
            holder.pageCardLocationTv.setText(setDescStr);
            holder.pageCardLocationTv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置年龄与性别
     *
     * @param holder    持有者
     * @param mListBean 卡片实体类
     */
    private void setSex(Holder holder, FindFriendEntity.DataBean.ListBean mListBean) {
        //设置性别年龄ui
        String sexStr = mListBean.getSex();
        // "1" sets the find_friend_boy icon and cir_30_5791eb_bg background, and "2" sets
        // find_friend_girl and cir_30_ff7471_bg. Any other value only clears the text's left
        // drawable.
        if (sexStr.equals("1")) {
            UiUtil.setTextLeftDrawable(mContext, holder.pageCardAgeTv, R.mipmap.find_friend_boy);
            holder.pageCardAgeSexll.setBackground(
                    mContext.getResources().getDrawable(R.drawable.cir_30_5791eb_bg));
        } else if (sexStr.equals("2")) {
            UiUtil.setTextLeftDrawable(mContext, holder.pageCardAgeTv, R.mipmap.find_friend_girl);
            holder.pageCardAgeSexll.setBackground(
                    mContext.getResources().getDrawable(R.drawable.cir_30_ff7471_bg));
        } else {
            UiUtil.clearTextDrawable(holder.pageCardAgeTv);
        }

        //根据年龄是否为空来改变显示
        String ageStr = mListBean.getAge();
        // An empty age hides just the age text with GONE; the container keeps whatever background
        // was set above.
        if (ageStr.equals("")) {
            holder.pageCardAgeTv.setVisibility(View.GONE);
        } else {
            holder.pageCardAgeTv.setVisibility(View.VISIBLE);
            holder.pageCardAgeTv.setText(ageStr);
        }
    }

    /**
     * Replaces any earlier listener, and passing null turns all callbacks off.
     */
    public void setOnPageLoadListener(onPageLoadListener listener) {
        this.listener = listener;
    }

    /**
     * Every callback gets the adapter position the card was bound with, and getView fires once per
     * bind of a valid position.
     */
    public interface onPageLoadListener {
        void getView(int position);

        void onFlowerClicked(int position);

        void onCardLikeClicked(int position);

        void onCardNoLikeClicked(int position);

        void onVoiceClicked(int position, String media, String sec, TextView pageCardVoiceTv, ImageView pageCardVoiceIv);
    }

    public class Holder extends BaseViewHolder {
        @BindView(R.id.card_avatar_iv)
        CardImageView cardAvatarIv;

        @BindView(R.id.card_nick_tv)
        EmojiconTextView cardNickTv;

        @BindView(R.id.page_card_preview_tv)
        TextView cardPreviewTv;

        @BindView(R.id.card_play_game_tv)
        TextView cardPlayGameTv;

        @BindView(R.id.card_play_game_ll)
        LinearLayout cardPlayGameLl;

        @BindView(R.id.page_card_age_sex_ll)
        LinearLayout pageCardAgeSexll;

        @BindView(R.id.page_card_age_tv)
        TextView pageCardAgeTv;

        @BindView(R.id.page_card_location_tv)
        TextView pageCardLocationTv;

        @BindView(R.id.page_card_voice_iv)
        ImageView pageCardVoiceIv;

        @BindView(R.id.page_card_voice_tv)
        TextView pageCardVoiceTv;

        @BindView(R.id.page_card_voice_ll)
        RelativeLayout pageCardVoiceLl;

        @BindView(R.id.card_center_like_anim_iv)
        ImageView centerLikeAnimIv;

        @BindView(R.id.dan_mu_ku_view)
        DanMuKuView danMuKuView;

        /**
         * Each bind closes its toolbar and makes it visible again.
         */
        @BindView(R.id.danmu_open_view)
        DanMuOpenView danMuOpenView;

        @BindView(R.id.card_flower_iv)
        ImageView cardFlowerIv;   //送花按钮

        @BindView(R.id.card_like_iv)
        ImageView cardLikeIv;   //喜欢按钮

        @BindView(R.id.card_no_like_iv)
        ImageView cardNoLikeIv; //不喜欢按钮

        public Holder(View itemView) {
            super(itemView);
        }
    }
}
