/*
 * Dialog built from dialog_voice_room_invite; its accept and refuse buttons are wired through
 * ButterKnife @OnClick, and each shows the same toast text.
 */
package com.syroria.app.activity.voiceRoom;

import android.app.Activity;

import butterknife.OnClick;

import com.syroria.app.R;
import com.syroria.app.dialog.BaseDialog;
import com.syroria.app.utils.ToastUtil;

/**
 * 语音房间邀请弹框
 */
public class VoiceRoomInviteDialog extends BaseDialog {
    public VoiceRoomInviteDialog(Activity activity) {
        super(activity);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_voice_room_invite;
    }

    @OnClick(R.id.accept_btn)
    void acceptBtn() {
        ToastUtil.show("维护中。。。");
    }

    @OnClick(R.id.refuse_btn)
    void refuseBtn() {
        ToastUtil.show("维护中。。。");
    }

    public void setParam(VoiceRoomInviteBean inviteBean) {

    }
}
