/*
 * Offers a room owner's actions for one seat in a bottom sheet. setParam stores the seat and a
 * listener, then relabels the seal and mute rows from the seat's current state. Tapping either row
 * dismisses the sheet and reports the opposite command to the listener. Each label and the command
 * it sends come from the same state test, so the text shown names the command a tap delivers.
 */
package com.syroria.app.activity.voiceRoom;

import android.app.Activity;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroria.app.R;
import com.syroria.app.dialog.BaseBottomDialog;

public class VoiceRoomOwnerControlDialog extends BaseBottomDialog {

    @BindView(R.id.seal_txt)
    TextView sealTxt;
    @BindView(R.id.mute_txt)
    TextView muteTxt;
    @BindView(R.id.cancel_txt)
    TextView cancelTxt;

    private VoiceRoomSitBean bean;

    public VoiceRoomOwnerControlDialog(Activity activity) {
        super(activity);
    }

    @Override
    protected void init() {
        // Before setParam runs, bean is null and the rows keep the text from the layout.
        if (bean == null) {
            return;
        }
        if (bean.getStatus() == VoiceRoomSitStatusEnum.SEAL.getCode()) {
            sealTxt.setText(VoiceRoomCommandEnum.SEAL_CLOSE_OWNER.getMsg());
        } else {
            sealTxt.setText(VoiceRoomCommandEnum.SEAL_OWNER.getMsg());
        }
        // A mute_status of 1 counts as muted; any other value offers muting.
        if (bean.getMute_status() == 1) {
            muteTxt.setText(VoiceRoomCommandEnum.MUTE_CLOSE_OWNER.getMsg());
        } else {
            muteTxt.setText(VoiceRoomCommandEnum.MUTE_OWNER.getMsg());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_voice_room_owner_control;
    }

    public void setParam(VoiceRoomSitBean bean, OnOwnerControlListener listener) {
        this.bean = bean;
        this.listener = listener;
        init();
    }

    @OnClick(R.id.seal_txt)
    void sealTxt() {
        // The sheet is dismissed before the listener runs, so the listener's work happens after
        // the dismiss call.
        dismiss();
        if (listener != null) {
            if (bean.getStatus() == VoiceRoomSitStatusEnum.SEAL.getCode()) {
                listener.onOwnerControlListener(VoiceRoomCommandEnum.SEAL_CLOSE_OWNER);
            } else {
                listener.onOwnerControlListener(VoiceRoomCommandEnum.SEAL_OWNER);
            }
        }
    }

    @OnClick(R.id.mute_txt)
    void muteTxt() {
        dismiss();
        if (listener != null) {
            if (bean.getMute_status() == 1) {
                listener.onOwnerControlListener(VoiceRoomCommandEnum.MUTE_CLOSE_OWNER);
            } else {
                listener.onOwnerControlListener(VoiceRoomCommandEnum.MUTE_OWNER);
            }
        }
    }

    @OnClick(R.id.cancel_txt)
    void cancelTxt() {
        dismiss();
    }

    OnOwnerControlListener listener;

    public interface OnOwnerControlListener {
        void onOwnerControlListener(VoiceRoomCommandEnum command);
    }
}
