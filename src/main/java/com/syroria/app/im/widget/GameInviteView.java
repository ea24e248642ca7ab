/*
 * Chat card for a game invitation with a status title, an optional game name, a picture, and an
 * invite button whose label depends on which side of the chat the message sits. setRes fills the
 * card, and taps on the button go to the InviteGameListener if one is set.
 */
package com.syroria.app.im.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroria.app.R;
import com.syroria.app.helper.img.ImageHelper;
import com.syroria.app.im.acitivity.chatting.ChattingAdapter;
import com.syroria.app.widget.BaseCustomViewGroup;
import com.makeramen.roundedimageview.RoundedImageView;

public class GameInviteView extends BaseCustomViewGroup {

    @BindView(R.id.round_iv)
    RoundedImageView roundIv;
    @BindView(R.id.game_name)
    TextView         gameName;
    @BindView(R.id.invite_status_tv)
    TextView         inviteStatusTv;
    @BindView(R.id.invite_again_tv)
    TextView         inviteAgainTv;


    private InviteGameListener listener;

    public GameInviteView(Context context) {
        super(context);
    }

    public GameInviteView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GameInviteView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.custom_view_game_invite;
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


    public void setRes(String title, String gameNameStr, String pic, ChattingAdapter.ChattingType
            mineUser) {
        inviteStatusTv.setText(title);

        // A null or empty name hides the view with GONE, so it takes no space instead of leaving a
        // blank row.
        if (gameNameStr != null && !gameNameStr.equals("")) {
            gameName.setVisibility(VISIBLE);
            gameName.setText(gameNameStr);
        } else {
            gameName.setVisibility(GONE);
        }
        ImageHelper.getInstance().load(pic, roundIv);
        // The RIGHT type gets "再次邀请" (invite again) and every other type gets "发起邀请" (start an
        // invite). Only the label differs; a tap always calls the same onInviteClicked.
        if (mineUser == ChattingAdapter.ChattingType.RIGHT) {//用户自己
            inviteAgainTv.setText("再次邀请");
        } else {
            inviteAgainTv.setText("发起邀请");
        }
    }

    public void setInviteGameListener(InviteGameListener listener) {
        this.listener = listener;
    }
}
