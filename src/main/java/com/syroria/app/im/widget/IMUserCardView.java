/*
 * Fills a chat user card from an IMUserCardEntity. The avatar is loaded into a rounded image, and
 * age, province and city are joined into one line in an emoji-capable text view. A "recently
 * playing" row appears only when a game name is present. The base class inflates the layout from
 * getLayoutID and binds the fields, so setData is the only step a caller drives.
 */
package com.syroria.app.im.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.entity.IMUserCardEntity;
import com.syroria.app.helper.img.ImageHelper;
import com.syroria.app.utils.LinkUtil;
import com.syroria.app.widget.BaseCustomViewGroup;
import com.klinker.android.link_builder.Link;
import com.klinker.android.link_builder.LinkBuilder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zhuoqu.emoji.emoji.EmojiconTextView;

/**
 * IM用户卡自定义组件
 */
public class IMUserCardView extends BaseCustomViewGroup<IMUserCardEntity> {

    @BindView(R.id.im_card_nick_tv)
    EmojiconTextView imCardNickTv;

    @BindView(R.id.im_card_play_game_tv)
    TextView imCardPlayGameTv;
    @BindView(R.id.im_card_avatar_iv)
    RoundedImageView imCardAvatarIv;
    @BindView(R.id.im_card_play_game_ll)
    LinearLayout imCardPlayGameLl;

    public IMUserCardView(Context context) {
        super(context);
    }

    public IMUserCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IMUserCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init() {


    }

    @Override
    protected int getLayoutID() {
        // The layout must contain all four ids bound above, because the binding class looks each
        // one up as required.
        return R.layout.custom_view_im_user_card;
    }

    @Override
    public void setData(IMUserCardEntity data) {
        // The avatar URL is handed to the shared ImageHelper, which targets the rounded image
        // view.
        ImageHelper.getInstance().load(data.getAvatar_url(), imCardAvatarIv);

        // The age prefix depends on the location. With age "25" and both province and city empty,
        // it becomes "25岁  ". With any location part present it becomes "25岁 • ", giving "25岁 •
        // Province  City".
        String showNickStr = "";
        String age = data.getAge();
        String province = data.getProvince();//省
        String city = data.getCity();//市
        if (age != null && !age.equals("")) {
            if (province.equals("") && city.equals("")) {
                showNickStr = age + "岁  ";
            } else {
                showNickStr = age + "岁 • ";
            }
        }
        // Province and city are appended even when empty, so the two-space gap between them is
        // always present.
        imCardNickTv.setText(showNickStr + province + "  " + city);

        //游戏链接颜色 #ffea00
        String play_game = data.getPlaygame();
        if (play_game != null && !play_game.equals("")) {
            imCardPlayGameLl.setVisibility(VISIBLE);
            CharSequence newMsgContent = "最近在玩  " + play_game;
            // Only the game name inside the sentence becomes a link, coloured #ffea00 through
            // LinkUtil.
            Link gameLink = LinkUtil.getDefaultLink(play_game, "#ffea00");
            CharSequence sequence = LinkBuilder.from(mContext, newMsgContent)
                    .addLink(gameLink)
                    .build();
            imCardPlayGameTv.setText(sequence);
        } else {
            // GONE takes the row out of layout, so the card shrinks when there is no game to show.
            imCardPlayGameLl.setVisibility(GONE);
        }


    }
}
