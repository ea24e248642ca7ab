/*
 * Overlay shown after the user likes someone, offering to close it or to open a chat with that
 * person. showGuide makes it visible, stores the friend's uid, nickname, a random description and
 * playgame, and loads both avatars. onJumpToChattingTvClicked later reads those stored fields, so
 * showGuide must run before that click. The chat path refreshes the user's info, builds a card of
 * the user's own profile as JSON and starts ChattingActivity with it.
 */
package com.syroria.app.fragment.index.card;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroria.app.R;
import com.syroria.app.callback.BaseCallBack;
import com.syroria.app.entity.IMUserCardEntity;
import com.syroria.app.entity.UserInfoEntity;
import com.syroria.app.helper.img.ImageHelper;
import com.syroria.app.im.acitivity.chatting.ChattingActivity;
import com.syroria.app.utils.JsonParser;
import com.syroria.app.utils.UserUtil;
import com.syroria.app.widget.BaseCustomViewGroup;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class LikeNotifyView extends BaseCustomViewGroup {
    @BindView(R.id.user_avatar_iv)
    RoundedImageView userAvatarIv;
    @BindView(R.id.friend_avatar_iv)
    RoundedImageView friendAvatarIv;
    @BindView(R.id.friend_shadow_iv)
    RoundedImageView friendShadowIv;
    @BindView(R.id.img_love_iv)
    ImageView imgLoveIv;
    @BindView(R.id.close_guide_tv)
    TextView closeGuideTv;
    @BindView(R.id.jump_to_chatting_tv)
    TextView jumpToChattingTv;
    /**
     * Set only by showGuide and null until then; onJumpToChattingTvClicked puts them into the chat
     * intent.
     */
    private String friend_uid;
    private String friend_nick_name;
    private String randomDes;
    private String playgame;

    public LikeNotifyView(Context context) {
        super(context);
    }

    public LikeNotifyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LikeNotifyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected int getLayoutID() {
        return R.layout.custom_view_like_notify;
    }

    @Override
    protected void init() {
        // Swallows clicks on the overlay
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }

    @Override
    public void setData(Object data) {

    }


    /**
     * Calling again overwrites the stored friend, so the chat button always targets the most
     * recent one.
     */
    public void showGuide(String friend_avatar, String friend_nick_name, String friend_uid, String randomDes, String playgame) {
        setVisibility(View.VISIBLE);
        this.friend_uid = friend_uid;
        this.friend_nick_name = friend_nick_name;
        this.randomDes = randomDes;
        this.playgame = playgame;
        ImageHelper.getInstance().load(friend_avatar, friendAvatarIv);
        ImageHelper.getInstance().load(UserUtil.getAvatar(), userAvatarIv);
    }

    @OnClick(R.id.close_guide_tv)
    public void onCloseGuideTvClicked() {
        setVisibility(GONE);
    }

    /**
     * The intent is built only inside onSuccess, so if the refresh never succeeds, no chat opens
     * and the overlay stays visible.
     */
    @OnClick(R.id.jump_to_chatting_tv)
    public void onJumpToChattingTvClicked() {
        UserUtil.refreshUserInfo(new BaseCallBack<UserInfoEntity>() {
            @Override
            public void onSuccess(UserInfoEntity entity) {
                Intent intent = new Intent();
                IMUserCardEntity userCardEntity = new IMUserCardEntity();
                // An empty value means no card image was found, which triggers the fallback to the
                // big avatar below.
                String avatarUrl = "";
                UserInfoEntity.DataBean data = entity.getData();
                List<UserInfoEntity.DataBean.UserCardBean> card_list = data.getCard_list();
                // Takes the image of the first card whose stat is not "0". For example, with stats
                // "0", "1", "1" the second card's image is used; if every stat is "0", the big
                // avatar is used instead.
                for (int i = 0; i < card_list.size(); i++) {
                    if (!card_list.get(i).getStat().equals("0")) {
                        avatarUrl = card_list.get(i).getImg();
                        break;
                    }
                }
                userCardEntity.setAvatar_url(avatarUrl.equals("") ? data.getAvatarBig() : avatarUrl);
                userCardEntity.setCity(data.getCity());
                userCardEntity.setProvince(data.getProvince());
                userCardEntity.setAge(data.getAge());
                userCardEntity.setPlaygame(playgame);
                // The uid is the current user's, so the card describes the sender, not the friend.
                userCardEntity.setUid(UserUtil.getUid());

                // The profile card travels as JSON text, while the card title, random description
                // and friend identity go as separate extras.
                intent.putExtra("send_custom_msg", JsonParser.objectToString(userCardEntity));
                intent.putExtra("send_custom_msg_title", "[交友名片]");
                intent.putExtra("send_msg", randomDes);
                intent.putExtra("friend_uid", friend_uid);
                intent.putExtra("friend_name", friend_nick_name);
                ChattingActivity.start(mContext, intent, ChattingActivity.class);
                // Hidden after the chat starts, so the overlay is gone when the user comes back to
                // this screen.
                setVisibility(GONE);
            }
        }, null);

    }
}
