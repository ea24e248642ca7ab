/*
 * Shows an incoming game invite with the sender's avatar, nick and game name, and lets the user
 * accept, refuse or close it. Accepting makes the top ChattingActivity or VoiceMateActivity leave
 * its match, then launches the game through BeInviteGameLauncher. For type-5 invites, accepting
 * also rewrites the stored history with the sender. Refusing sends a refusal and marks the
 * matching history message. Both paths cancel the invite's notification and dismiss, and isShow
 * tracks whether the dialog is open.
 */
package com.syroria.app.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroria.app.R;
import com.syroria.app.activity.BaseActivity;
import com.syroria.app.activity.mate.text.voice.VoiceMateActivity;
import com.syroria.app.entity.CustomIMMsgEntity;
import com.syroria.app.helper.game.BeInviteGameLauncher;
import com.syroria.app.helper.img.ImageHelper;
import com.syroria.app.im.acitivity.chatting.ChattingActivity;
import com.syroria.app.im.helper.IMInviteNotificationHelper;
import com.syroria.app.im.helper.InviteGameControl;
import com.syroria.app.im.helper.MsgSendHelper;
import com.syroria.app.manager.ActivityManager;
import com.syroria.app.utils.JsonParser;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.UserUtil;
import com.im2.entity.Message;
import com.im2.helper.MsgHelper;
import com.im2.interfaces.MsgNotifyListener;
import com.zhuoqu.emoji.emoji.EmojiconTextView;

import java.util.List;

public class GameInviteNotifyDialog extends BaseDialog implements DialogInterface.OnDismissListener {
    @BindView(R.id.dialog_game_invite_notify_iv)
    ImageView dialogGameInviteNotifyIv;
    @BindView(R.id.dialog_game_invite_notify_name_tv)
    EmojiconTextView dialogGameInviteNotifyNameTv;
    @BindView(R.id.dialog_game_invite_notify_game_name_tv)
    TextView dialogGameInviteNotifyGameNameTv;
    @BindView(R.id.dialog_game_invite_notify_accept_iv)
    TextView dialogGameInviteNotifyAcceptIv;
    @BindView(R.id.dialog_game_invite_notify_refused_iv)
    TextView dialogGameInviteNotifyRefusedIv;
    @BindView(R.id.invite_dialog_close_iv)
    ImageView closeIv;
    /**
     * Set by show() and read by the accept and refuse handlers, so those clicks rely on show()
     * having run first.
     */
    private CustomIMMsgEntity entity;
    private boolean from_back_ground = false;
    private boolean isSend = false;
    private boolean checked = false;

    private boolean isShow = false;

    public GameInviteNotifyDialog(Activity activity) {
        super(activity);
        from_back_ground = false;
    }

    /**
     * Stores the caller's flag; the one-argument constructor sets it to false.
     */
    public GameInviteNotifyDialog(Activity activity, boolean from_back_ground) {
        super(activity);
        this.from_back_ground = from_back_ground;
    }


    /**
     * Stores the entity before filling the views. Blocks the back key and outside taps, then fills
     * in the avatar, the nick, and the game name wrapped in 《》.
     */
    public void show(CustomIMMsgEntity entity) {
        this.entity = entity;
        isShow = true;
        mDialog.setOnDismissListener(this);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);
        LogUtil.i(TAG, "avatar:" + this.entity.getMsg_sender_avatar() + " nick:" + this.entity.getMsg_sender_nick());
        LogUtil.i(TAG, "json:" + JsonParser.objectToString(entity));
        ImageHelper.getInstance().loadCirImage(this.entity.getMsg_sender_avatar(), dialogGameInviteNotifyIv);
        dialogGameInviteNotifyNameTv.setText(this.entity.getMsg_sender_nick());
        dialogGameInviteNotifyGameNameTv.setText("《" + this.entity.getGame_name() + "》");
    }

    public CustomIMMsgEntity getEntity() {
        return entity;
    }

    @OnClick(R.id.dialog_game_invite_notify_accept_iv)
    public void onDialogGameInviteNotifyAcceptIvClicked() {
        // leaveMatch runs before the launch request, so the current match is left first.
        checkMating();
        BeInviteGameLauncher.getInstance().InviteLauncherGame(mActivity, entity, new BeInviteGameLauncher.InviteListener() {
            @Override
            public void onResReady() {
                BaseActivity acitivity = ActivityManager.getTopActivity();
                if (acitivity instanceof ChattingActivity) {
                    if (((ChattingActivity) acitivity).checkFromMate()) {
                        acitivity.finishActivity();
                    }
                }
                if (acitivity instanceof VoiceMateActivity) {
                    acitivity.finishActivity();
                }
            }
        });
        // The history update and the notification cancel run right after the launch request,
        // without waiting for onResReady.
        checkIsNewInviteAcceptStyle(entity);
        IMInviteNotificationHelper.getInstance().cancelNotify(entity);
        dismiss();
    }

    /**
     * Checks only the top activity; activities of any other type are left alone.
     */
    private void checkMating() {
        BaseActivity acitivity = ActivityManager.getTopActivity();
        if (acitivity instanceof ChattingActivity) {
            ((ChattingActivity) acitivity).leaveMatch();
        }
        if (acitivity instanceof VoiceMateActivity) {
            ((VoiceMateActivity) acitivity).leaveMatch();
        }
    }

    @OnClick(R.id.invite_dialog_close_iv)
    public void onCloseIvClicked() {
        dismiss();
    }

    /**
     * For type-5 invites, fetches history with the sender and walks it from the last index to the
     * first. The accepted invite's message is removed and its content id is filtered. Every other
     * type-5 entry with status 10001 gets a refusal sent, is marked with status -10002, and is
     * reported through InviteGameControl.
     */
    private void checkIsNewInviteAcceptStyle(final CustomIMMsgEntity entity) {
        if (entity.getMsg_type() == 5) {
            MsgHelper.getHelper().getHistory(entity.getMsg_sender_id(), UserUtil.getUid(), 1, 0L, 50, new MsgNotifyListener() {
                @Override
                public void onMessageNotify(List<Message> messages, int i, boolean b, String s, String s1, boolean b1) {
                    for (int k = 0; k < messages.size(); k++) {
                        // m runs from -size up to -1, so |m|-1 counts down; with 3 messages, k =
                        // 0, 1, 2 reads indexes 2, 1, 0.
                        int m = k - messages.size();
                        Message msg = messages.get(Math.abs(m) - 1);
                        LogUtil.i(TAG, "Js:" + JsonParser.objectToString(msg));
                        CustomIMMsgEntity tmp = CustomIMMsgEntity.parseMsg(msg);
                        // Messages that do not parse into an entity are skipped.
                        if (tmp != null) {
                            if (tmp.getMsg_id() != null && tmp.getMsg_id().equals(entity.getMsg_id())) {
                                CustomIMMsgEntity.removeMsg(msg);
                                MsgHelper.getHelper().putFilterMsg(msg.getContent_id());
                            } else {
                                if (tmp.getMsg_type() == 5) {
                                    //这里是刷新之前的邀请数据(邀请或者拒绝)
                                    if (tmp.getMsg_status() == 10001) {
                                        MsgSendHelper.sendRefusedInviteMsg(tmp.getMsg_sender_id(),
                                                tmp.getMsg_id(),
                                                tmp.getGame_pic(),
                                                tmp.getGame_name(),
                                                tmp.getGameFlag(),
                                                null,
                                                tmp.getApp_ver(),
                                                tmp.getMsg_sender_nick(),
                                                tmp.getMsg_type(),
                                                tmp.getGame_type()
                                        );
                                        CustomIMMsgEntity.sysMsg(tmp, msg, -10002, "[邀请拒绝]", msg.getSend_uid());
                                        InviteGameControl.sendRefusedMsg(
                                                msg.getSend_uid(),
                                                tmp.getMsg_id()
                                        );
                                    }
                                }
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Sends the refusal, updates the history copy, cancels the notification and dismisses, in that
     * order.
     */
    @OnClick(R.id.dialog_game_invite_notify_refused_iv)
    public void onDialogGameInviteNotifyRefusedIvClicked() {
        //这里是发送拒绝邀请的操作
        MsgSendHelper.sendRefusedInviteMsg(
                entity.getMsg_sender_id(),
                entity.getMsg_id(),
                entity.getGame_pic(),
                entity.getGame_name(),
                entity.getGameFlag(),
                null,
                entity.getApp_ver(),
                entity.getMsg_sender_nick(),
                entity.getMsg_type(),
                entity.getGame_type()
        );
        checkIsNewRefusedInviteStyle(entity);
        IMInviteNotificationHelper.getInstance().cancelNotify(entity);
        dismiss();
    }

    /**
     * Scans from the last index down, marks only the first message whose id matches the refused
     * invite with status -10002, and stops. Invites that are not type 5 skip this step.
     */
    private void checkIsNewRefusedInviteStyle(final CustomIMMsgEntity entity) {
        if (entity.getMsg_type() == 5) {
            MsgHelper.getHelper().getHistory(entity.getMsg_sender_id(), UserUtil.getUid(), 1, 0L, 50, new MsgNotifyListener() {
                @Override
                public void onMessageNotify(List<Message> messages, int i, boolean b, String s, String s1, boolean b1) {
                    for (int k = 0; k < messages.size(); k++) {
                        int m = k - messages.size();
                        Message mgg = messages.get(Math.abs(m) - 1);
                        CustomIMMsgEntity tmp = CustomIMMsgEntity.parseMsg(mgg);
                        if (tmp != null && tmp.getMsg_id() != null && tmp.getMsg_id().equals(entity.getMsg_id())) {
                            LogUtil.i(TAG, "新版发出的邀请 拒绝邀请 需同步数据");
                            CustomIMMsgEntity.sysMsg(tmp, mgg, -10002, "[邀请拒绝]", mgg.getSend_uid());
                            break;
                        }
                    }
                }
            });
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        isShow = false;
        LogUtil.i(TAG, "onDismiss");
    }

    public boolean isShow() {
        return isShow;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_game_invite_notify;
    }
}
