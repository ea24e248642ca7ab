/*
 * Chat card for a finished game that shows the game name, picture and an avatar, and picks badge
 * and ribbon images from the match result. setInfo fills the card each time it is used. A tap on
 * the invite-again text goes to the InviteGameListener set through setInviteGameListener, if any.
 */
package com.syroria.app.im.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroria.app.R;
import com.syroria.app.helper.img.ImageHelper;
import com.syroria.app.utils.UserUtil;
import com.syroria.app.widget.BaseCustomViewGroup;
import com.makeramen.roundedimageview.RoundedImageView;

public class GameInfoView extends BaseCustomViewGroup {


    @BindView(R.id.round_iv)
    RoundedImageView       roundIv;
    @BindView(R.id.im_item_game_info_victory_avatar_iv)
    ImageView imItemGameInfoVictoryAvatarIv;
    @BindView(R.id.im_item_game_info_avatar_iv)
    ImageView imItemGameInfoAvatarIv;
    @BindView(R.id.im_item_game_info_ribbon_iv)
    ImageView imItemGameInfoRibbonIv;
    @BindView(R.id.game_name)
    TextView  gameName;
    @BindView(R.id.invite_again_tv)
    TextView  inviteAgainTv;

    /**
     * Null until setInviteGameListener is called, and taps do nothing until then.
     */
    private InviteGameListener listener;


    public GameInfoView(Context context) {
        super(context);
    }

    public GameInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GameInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.custom_view_game_info;
    }

    @Override
    protected void init() {

    }

    @Override
    public void setData(Object data) {

    }


    @OnClick(R.id.invite_again_tv)
    public void onViewClicked() {
        if (listener != null) {
            listener.onInviteClicked();
        }
    }

    public interface InviteGameListener {
        void onInviteClicked();
    }


    /*result值对应关系：
  	* 1平局 0为有winuid对应的用户为胜利者
   */
    public void setInfo(String name, String pic, String uavaterUrl, String winuid, String result) {
        // In result, "0" means winuid won, and winuid is compared with UserUtil.getUid() to choose
        // victory or fail images; "1" is a tie. For example, result "0" with winuid equal to the
        // current uid shows the victory avatar and ribbon.
        gameName.setText(name);
        ImageHelper.getInstance().loadCirImage(  uavaterUrl ,imItemGameInfoAvatarIv);
        // Reset to visible on every call because the tie branch hides it; a reused view would
        // otherwise keep the hidden avatar from an earlier tie.
        imItemGameInfoAvatarIv.setVisibility(VISIBLE);
        ImageHelper.getInstance().load(pic, roundIv);

        if (result != null && result.equals("0")) {
            if (winuid.equals(UserUtil.getUid())) {
                imItemGameInfoVictoryAvatarIv.setImageResource(R.mipmap.icon_game_info_victory_avatar);
                imItemGameInfoRibbonIv.setImageResource(R.mipmap.icon_game_info_victory);
            } else {
                imItemGameInfoVictoryAvatarIv.setImageResource(R.mipmap.icon_game_info_fail_avatar);
                imItemGameInfoRibbonIv.setImageResource(R.mipmap.icon_game_info_fail_ribbon);
            }
        } else if (result != null && result.equals("1")) {
            // INVISIBLE rather than GONE keeps the avatar's space, so the card's layout does not
            // shift for a tie.
            imItemGameInfoAvatarIv.setVisibility(INVISIBLE);
            imItemGameInfoVictoryAvatarIv.setImageResource(R.mipmap.icon_game_info_tie_avatar);
            imItemGameInfoRibbonIv.setImageResource(R.mipmap.icon_ribbon_ted);
        } else {
            // Any result other than "0" or "1", including null, is shown with the loss images.
            imItemGameInfoVictoryAvatarIv.setImageResource(R.mipmap.icon_game_info_fail_avatar);
            imItemGameInfoRibbonIv.setImageResource(R.mipmap.icon_game_info_fail_ribbon);
        }
    }

    public void setInviteGameListener(InviteGameListener listener) {
        this.listener = listener;
    }
}
