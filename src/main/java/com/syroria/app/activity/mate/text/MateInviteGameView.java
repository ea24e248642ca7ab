/*
 * Renders the card shown once two users have added each other as friends: both avatars, a
 * description line and up to three games to play together. setData fills everything from one
 * MateAddFriendEntity.DataBean and keeps its game list. The three click handlers later index into
 * that list to report the tapped game through MateInviteListener. init reads mateGame0Iv, so it
 * relies on the views having been bound first.
 */
package com.syroria.app.activity.mate.text;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroria.app.R;
import com.syroria.app.entity.MateAddFriendEntity;
import com.syroria.app.helper.img.ImageHelper;
import com.syroria.app.utils.UiUtil;
import com.syroria.app.utils.UserUtil;
import com.syroria.app.widget.BaseCustomViewGroup;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

/**
 * 游戏邀请好友
 */

public class MateInviteGameView extends BaseCustomViewGroup<MateAddFriendEntity.DataBean> {

    /**
     * Game list from the latest setData call; the click handlers read positions 0 to 2 from it.
     */
    private List<MateAddFriendEntity.DataBean.GameInfoBean> game_info;

    @BindView(R.id.mate_right_avatar_iv)
    RoundedImageView rightAvatarIv;
    @BindView(R.id.mate_left_avatar_iv)
    RoundedImageView leftAvatarIv;
    @BindView(R.id.des_tv)
    TextView desTv;
    @BindView(R.id.mate_game_0_iv)
    RoundedImageView mateGame0Iv;
    @BindView(R.id.mate_game_0_nick)
    TextView mateGame0Nick;
    @BindView(R.id.mate_game_1_iv)
    RoundedImageView mateGame1Iv;
    @BindView(R.id.mate_game_1_nick)
    TextView mateGame1Nick;
    @BindView(R.id.mate_game_2_iv)
    RoundedImageView mateGame2Iv;
    @BindView(R.id.mate_game_2_nick)
    TextView mateGame2Nick;
    @BindView(R.id.game_list_ll)
    LinearLayout gameListLl;
    @BindView(R.id.item_0_ll)
    LinearLayout item0Ll;
    @BindView(R.id.item_1_ll)
    LinearLayout item1Ll;
    @BindView(R.id.item_2_ll)
    LinearLayout item2Ll;


    @Override
    protected int getLayoutID() {
        return R.layout.custom_view_mate_invite_game;
    }


    public MateInviteGameView(Context context) {
        super(context);
    }

    public MateInviteGameView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MateInviteGameView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init() {
        // Splits the screen width into three equal squares after removing 35dp, 20dp and 15dp
        // twice each. On a 1080px screen at density 3 that gives (1080 - 210 - 120 - 90) / 3 =
        // 220px.
        int width = (UiUtil.getDeviceWidth() - UiUtil.dp2Px(35.0F) * 2 - UiUtil.dp2Px(20.0F) * 2 - UiUtil.dp2Px(15.0F) * 2) / 3;
        // All three images end up holding this same LayoutParams instance, so editing it later
        // affects each of them.
        ViewGroup.LayoutParams layoutParams = mateGame0Iv.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = width;
        mateGame0Iv.setLayoutParams(layoutParams);
        mateGame1Iv.setLayoutParams(layoutParams);
        mateGame2Iv.setLayoutParams(layoutParams);
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void setData(MateAddFriendEntity.DataBean dataBean) {
        setGameInfo(dataBean.getGame_info());
        setAvatarInfo(dataBean);

        // Only a from value of "voice" picks the speed-match wording; any other source gets the
        // generic text.
        if (dataBean.getFrom().equals("voice")) {
            desTv.setText("你们在5分钟cp速配中互加好友，继续约玩聊天吧~");
        } else {
            desTv.setText("你们已经互加好友，可以进入无限聊啦~");
        }

    }


    private void setAvatarInfo(MateAddFriendEntity.DataBean dataBean) {
        // The current user's avatar always goes on the right. The left shows the friend's avatar,
        // taken from friend_avatar_url when this user sent the request and from send_avatar_url
        // otherwise.
        if (dataBean.getSend_uid().equals(UserUtil.getUid())) {
            // 你发的
            String receiveAvatar = dataBean.getFriend_avatar_url();
            ImageHelper.getInstance().load(UserUtil.getAvatar(), rightAvatarIv);
            ImageHelper.getInstance().load(receiveAvatar, leftAvatarIv);
        } else {
            String sendAvatar = dataBean.getSend_avatar_url();
            ImageHelper.getInstance().load(sendAvatar, leftAvatarIv);
            ImageHelper.getInstance().load(UserUtil.getAvatar(), rightAvatarIv);
        }
    }

    private void setGameInfo(List<MateAddFriendEntity.DataBean.GameInfoBean> game_info) {
        this.game_info = game_info;

        // Reset to visible first, because an earlier setData with an empty list may have hidden
        // the row.
        gameListLl.setVisibility(View.VISIBLE);

        // An empty list hides the whole game row. Sizes 1 and 2 show that many slots, and any
        // larger list shows the first three and ignores the rest.
        if (game_info.size() == 0) {
            gameListLl.setVisibility(View.GONE);

        } else if (game_info.size() == 1) {
            item0Ll.setVisibility(View.VISIBLE);
            item1Ll.setVisibility(View.GONE);
            item2Ll.setVisibility(View.GONE);
            MateAddFriendEntity.DataBean.GameInfoBean gameInfoBean = game_info.get(0);
            setInfo(mateGame0Iv, mateGame0Nick, gameInfoBean);

        } else if (game_info.size() == 2) {
            item0Ll.setVisibility(View.VISIBLE);
            item1Ll.setVisibility(View.VISIBLE);
            item2Ll.setVisibility(View.GONE);
            MateAddFriendEntity.DataBean.GameInfoBean gameInfoBean = game_info.get(0);
            setInfo(mateGame0Iv, mateGame0Nick, gameInfoBean);
            MateAddFriendEntity.DataBean.GameInfoBean gameInfoBean2 = game_info.get(1);
            setInfo(mateGame1Iv, mateGame1Nick, gameInfoBean2);

        } else {
            item0Ll.setVisibility(View.VISIBLE);
            item1Ll.setVisibility(View.VISIBLE);
            item2Ll.setVisibility(View.VISIBLE);
            MateAddFriendEntity.DataBean.GameInfoBean gameInfoBean = game_info.get(0);
            setInfo(mateGame0Iv, mateGame0Nick, gameInfoBean);
            MateAddFriendEntity.DataBean.GameInfoBean gameInfoBean2 = game_info.get(1);
            setInfo(mateGame1Iv, mateGame1Nick, gameInfoBean2);
            MateAddFriendEntity.DataBean.GameInfoBean gameInfoBean3 = game_info.get(2);
            setInfo(mateGame2Iv, mateGame2Nick, gameInfoBean3);

        }
    }


    /**
     * Fills one slot: the picture goes into the image and the name into the label.
     */
    private void setInfo(RoundedImageView gameIv, TextView gameNick, MateAddFriendEntity.DataBean.GameInfoBean gameInfoBean) {
        ImageHelper.getInstance().load(gameInfoBean.getPic(), gameIv);
        gameNick.setText(gameInfoBean.getName());
    }




    /**
     * Optional; each click handler checks it for null and does nothing while it is unset.
     */
    private MateInviteListener listener;

    public void setMateInviteListener(MateInviteListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the GameInfoBean behind the tapped image, taken from the list stored by setData.
     */
    public interface MateInviteListener {
        void onGameClicked(MateAddFriendEntity.DataBean.GameInfoBean info);
    }

    /**
     * Slots beyond the list size sit inside GONE containers and cannot be tapped, so only filled
     * positions reach these handlers.
     */
    @OnClick(R.id.mate_game_0_iv)
    public void onMateGame0IvClicked() {
        if (listener != null) {
            listener.onGameClicked(game_info.get(0));
        }
    }

    @OnClick(R.id.mate_game_1_iv)
    public void onMateGame1IvClicked() {
        if (listener != null) {
            listener.onGameClicked(game_info.get(1));
        }
    }

    @OnClick(R.id.mate_game_2_iv)
    public void onMateGame2IvClicked() {
        if (listener != null) {
            listener.onGameClicked(game_info.get(2));
        }
    }

}
