/*
 * Reacts to incoming game-invite IM messages according to their msg_status code. Depending on the
 * code it sends an in-game reply, shows or hides the invite dialog, starts the game, or rewrites
 * the stored invite message. executeInvite is the single entry point. Refusal, cancellation,
 * in-game, timeout and acceptance codes are handed to the main-thread handler, while a new invite
 * (10001) is checked on the calling thread before any dialog is posted. The handlers find the
 * invite by msg_id either in the open chat's adapter list, which they edit and refresh directly,
 * or in the sender's fetched history, which they update through CustomIMMsgEntity.
 */
package com.syroria.app.im.helper;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.syroria.app.activity.BaseActivity;
import com.syroria.app.activity.mate.text.voice.VoiceMateActivity;
import com.syroria.app.activity.splash.SplashActivity;
import com.syroria.app.activity.webGame.WebGameActivity;
import com.syroria.app.callback.GameJsCallBack;
import com.syroria.app.dialog.GameInviteNotifyDialog;
import com.syroria.app.entity.CustomIMMsgEntity;
import com.syroria.app.helper.game.BeInviteGameLauncher;
import com.syroria.app.helper.game.FrameDownLoadHelper;
import com.syroria.app.im.acitivity.chatting.ChattingActivity;
import com.syroria.app.im.acitivity.chatting.ChattingAdapter;
import com.syroria.app.im.util.IMGameStatusCheckUtil;
import com.syroria.app.manager.ActivityManager;
import com.syroria.app.utils.JsonParser;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.ToastUtil;
import com.syroria.app.utils.UserUtil;
import com.im2.entity.Message;
import com.im2.helper.MsgHelper;
import com.im2.interfaces.MsgNotifyListener;

import java.util.List;

/**
 * 接收邀请消息
 */
public class IMInviteReceiveHelper {
    /**
     * Bound to the main looper, so every posted runnable, including dialog and adapter work, runs
     * on the UI thread whatever thread executeInvite was called from.
     */
    private static Handler handler = new Handler(Looper.getMainLooper());
    private static final String TAG = "IMInviteReceiveHelper";

    /**
     * A null entity or a status not listed in the switch does nothing. For example, status -10004
     * only posts cancelInvite, while 10001 decides right here between an in-game reply, dropping
     * the invite, or checkDialog.
     */
    public static void executeInvite(final CustomIMMsgEntity object) {
        if (object == null) {
            return;
        }
        Log.i(TAG, "executeInvite:" + object.getMsg_status());
        switch (object.getMsg_status()) {
            // These negative statuses are only forwarded to the main thread; all of their work
            // happens inside the posted handler.
            case -10002:
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        refusedInvite(object);
                    }
                });
                break;
            case -10003:
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        inGameInvite(object);
                    }
                });
                break;
            case -10004:
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        cancelInvite(object);
                    }
                });
                break;
            // A new invite. The checks run in order and the first that applies wins: already in a
            // game, splash screen on top, game download running, then a web game that is still
            // loading or reports it is playing. Each of these except the splash case answers the
            // sender with an in-game message instead of showing the invite.
            case 10001:
                LogUtil.i(TAG, "11111111");
                if (IMGameStatusCheckUtil.checkInGame()) {
                    LogUtil.i(TAG, "当前正在游戏");
                    LogUtil.i(TAG, "2222222222");
                    InviteGameControl.sendInGameMsg(object.getMsg_sender_id(), object.getMsg_id());
                    return;
                }

                // While the splash screen is on top the invite is dropped without any reply to the
                // sender.
                if (ActivityManager.getTopActivity() instanceof SplashActivity) {
                    Log.i(TAG,"正在闪屏页 屏蔽");
                    return;
                }
                // 游戏下载中
                if (FrameDownLoadHelper.downloading) {
                    InviteGameControl.sendInGameMsg(object.getMsg_sender_id(), object.getMsg_id());
                    return;
                }

                BaseActivity topActivity = ActivityManager.getTopActivity();

                if (topActivity instanceof WebGameActivity) {
                    LogUtil.i(TAG, "当前页是游戏Web");
                    WebGameActivity activity = (WebGameActivity) topActivity;
                    if (activity.getLoading()) {
                        LogUtil.i(TAG, "还在加载动画中");
                        InviteGameControl.sendInGameMsg(object.getMsg_sender_id(), object.getMsg_id());
                        LogUtil.i(TAG, "3333333");
                        return;
                    }
                    // The game status comes back through a callback; only the exact string "1"
                    // counts as playing, and any other value falls through to the dialog check.
                    activity.getCurrentGameStatus(new GameJsCallBack() {
                        @Override
                        public void onGameStatusBack(String status) {
                            if (status.equals("1")) {
                                LogUtil.i(TAG, "正在游戏中");
                                InviteGameControl.sendInGameMsg(object.getMsg_sender_id(), object.getMsg_id());
                                LogUtil.i(TAG, "44444444");
                            } else {
                                checkDialog(object);
                            }
                        }
                    });
                } else {
                    checkDialog(object);
                }
                break;

            // An accepted invite. The gate is the same as for 10001 except that there is no
            // splash-screen check; when nothing blocks it, acceptInviteBack is posted to the main
            // thread.
            case 10006:
                if (IMGameStatusCheckUtil.checkInGame()) {
                    LogUtil.i(TAG, "当前正在游戏");
                    InviteGameControl.sendInGameMsg(object.getMsg_sender_id(), object.getMsg_id());
                    return;
                }

                // 游戏下载中
                if (FrameDownLoadHelper.downloading) {
                    InviteGameControl.sendInGameMsg(object.getMsg_sender_id(), object.getMsg_id());
                    return;
                }

                BaseActivity acceptActivity = ActivityManager.getTopActivity();

                if (acceptActivity instanceof WebGameActivity) {
                    LogUtil.i(TAG, "当前页是游戏Web");
                    WebGameActivity activity = (WebGameActivity) acceptActivity;
                    if (activity.getLoading()) {
                        LogUtil.i(TAG, "还在加载动画中");
                        InviteGameControl.sendInGameMsg(object.getMsg_sender_id(), object.getMsg_id());
                        return;
                    }
                    activity.getCurrentGameStatus(new GameJsCallBack() {
                        @Override
                        public void onGameStatusBack(String status) {
                            if (status.equals("1")) {
                                LogUtil.i(TAG, "正在游戏中");
                                InviteGameControl.sendInGameMsg(object.getMsg_sender_id(), object.getMsg_id());
                            } else {
                                // Posted so acceptInviteBack runs on the main looper in this
                                // branch too, the same as in the non-web branch below.
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        acceptInviteBack(object);
                                    }
                                });
                            }
                        }
                    });
                } else {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            acceptInviteBack(object);
                        }
                    });
                }

                break;

            // Status -10000 is handled by timeOutInvite on the main thread.
            case -10000:
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        timeOutInvite(object);
                    }
                });
                break;

        }
    }

    /**
     * Launches the game for an accepted invite, then removes the invite message. It returns before
     * launching when the voice-mate screen is on top, or when a chat opened from matching is on
     * top with a friend other than the sender. The launcher receives the ChattingActivity found by
     * name, not the top activity.
     */
    private static void acceptInviteBack(CustomIMMsgEntity entity) {
        LogUtil.i(TAG, "对方已接受邀请，正在进入游戏。 同步启动准备进行游戏");
        BaseActivity targetActivity = ActivityManager.getTargetActivity("ChattingActivity");
        BaseActivity topActivity = ActivityManager.getTopActivity();
        if (topActivity instanceof ChattingActivity) {
            if (((ChattingActivity) targetActivity).checkFromMate()) {
                String friendID = ((ChattingActivity) topActivity).getFriendID();
                if (!entity.getMsg_sender_id().equals(friendID)) {
                    return;
                }
            }
        }
        if (topActivity instanceof VoiceMateActivity) {
            return;
        }
        // The launch comes before the cleanup, so the invite is removed only after the launcher
        // call returns.
        BeInviteGameLauncher.getInstance().InviteLauncherGame(targetActivity, entity);
        // 允许启动游戏 改删除对方消息
        if (targetActivity instanceof ChattingActivity){
            ChattingActivity activity = (ChattingActivity) targetActivity;
            // When the open chat is with the sender, the invite is removed both from storage and
            // from the visible adapter list. Otherwise it is removed from the fetched history
            // instead.
            if (activity.getFriendID().equals(entity.getMsg_sender_id())) {
                // 刚好当前页
                ChattingAdapter adapter = activity.getAdapter();
                List<Message> lists = adapter.getLists();
                // The index Math.abs(i - size) - 1 walks the list from its end. With 3 messages, i
                // = 0, 1, 2 reads indices 2, 1, 0, so the newest matching invite is found first.
                // Returning right after the remove keeps the loop off the shrunken list.
                for (int i = 0; i < lists.size(); i++) {
                    Message message = lists.get(Math.abs(i - lists.size()) - 1);
                    CustomIMMsgEntity parse = CustomIMMsgEntity.parseMsg(message);
                    if (parse != null && parse.getMsg_id() != null && parse.getMsg_id().equals(entity.getMsg_id())) {
                        CustomIMMsgEntity.removeMsg(message);
                        lists.remove(message);
                        adapter.notifyDataSetChanged();
                        return;
                    }
                }
            } else {
                acceptInviteMsg(entity);
            }
        } else {
            acceptInviteMsg(entity);
        }
    }

    /**
     * Fetches the sender's history with the current user and deletes the first invite, searching
     * newest-first, whose msg_id equals the accepted one. It changes no UI and does nothing when
     * no message matches.
     */
    private static void acceptInviteMsg(final CustomIMMsgEntity object) {
        MsgHelper.getHelper().getHistory(object.getMsg_sender_id(), UserUtil.getUid(), 1, 0L, 50, new MsgNotifyListener() {
            @Override
            public void onMessageNotify(List<Message> object1, int code, boolean doLater, String desc, String timeKey, boolean hasReceiveNew) {
                for (int i = 0; i < object1.size(); i++) {
                    final Message message = object1.get(Math.abs(i - object1.size()) - 1);
                    LogUtil.i(TAG, "Js:" + JsonParser.objectToString(message));
                    CustomIMMsgEntity parseInvite = CustomIMMsgEntity.parseMsg(message);
                    if (parseInvite != null && parseInvite.getMsg_id() != null && parseInvite.getMsg_id().equals(object.getMsg_id())) {
                        CustomIMMsgEntity.removeMsg(message);
                        break;
                    }
                }
            }
        });
    }


    /**
     * 超时邀请
     */
    private static void timeOutInvite(CustomIMMsgEntity entity) {
        // The timeout is skipped when the top screen is the chat with the sender. A null top
        // activity also skips it.
        final BaseActivity topActivity = ActivityManager.getTopActivity();
        if (topActivity != null) {
            GameInviteNotifyDialog dialog = topActivity.getGameInviteNotifyDialog();
            if (topActivity instanceof ChattingActivity) {
                if (!((ChattingActivity) topActivity).getFriendID().equals(entity.getMsg_sender_id())) {
                    timeOutMsg(entity, dialog);
                }
            } else {
                timeOutMsg(entity, dialog);
            }
        }
    }

    /**
     * Dismisses the dialog only when it shows this msg_id, then marks the stored invite with
     * status -10003 and the text [邀请超时]. All of this, the history update included, runs only while
     * a dialog is showing.
     */
    private static void timeOutMsg(final CustomIMMsgEntity object, GameInviteNotifyDialog dialog) {
        if (dialog != null && dialog.isShow()) {
            if (dialog.getEntity().getMsg_id().equals(object.getMsg_id())) {
                dialog.dismiss();
            }

            MsgHelper.getHelper().getHistory(object.getMsg_sender_id(), UserUtil.getUid(), 1, 0L, 50, new MsgNotifyListener() {
                @Override
                public void onMessageNotify(List<Message> object1, int code, boolean doLater, String desc, String timeKey, boolean hasReceiveNew) {
                    for (int i = 0; i < object1.size(); i++) {
                        // Same newest-first index walk as in acceptInviteBack; the break stops
                        // after the first match, so only one message is rewritten.
                        final Message message = object1.get(Math.abs(i - object1.size()) - 1);
                        LogUtil.i("IMInviteReceiveHelper", "json:" + JsonParser.objectToString(object1));
                        CustomIMMsgEntity o1 = CustomIMMsgEntity.parseMsg(message);
                        if (o1 != null && o1.getMsg_id() != null && o1.getMsg_id().equals(object.getMsg_id())) {
                            CustomIMMsgEntity.sysMsg(o1, message, -10003, "[邀请超时]", object.getMsg_sender_id());
                            break;
                        }
                    }
                }
            });
        }
    }

    /**
     * Decides whether a new invite gets a popup. A chat opened from matching drops it, and a chat
     * with the sender hides the fast-reply bar instead of showing a dialog. Any other chat or
     * screen shows the dialog, and nothing happens when there is no top activity.
     */
    private static void checkDialog(CustomIMMsgEntity object) {
        LogUtil.i(TAG,"展示弹窗检测");
        BaseActivity topActivity = ActivityManager.getTopActivity();
        LogUtil.i(TAG,"topActivity:"+topActivity);
        if (topActivity != null) {
            if (topActivity instanceof ChattingActivity){
                ChattingActivity chattingActivity = (ChattingActivity) topActivity;
                // 是否来自配对
                if (chattingActivity.checkFromMate()) {
                    return;
                }
                if (!chattingActivity.getFriendID().equals(object.getMsg_sender_id())) {
                    showDialog(chattingActivity, object);
                } else {
                    // 取消快捷回复栏
                    chattingActivity.hideFastReply();
                }
            } else {
                showDialog(topActivity, object);
            }
        }
    }

    /**
     * If the activity's dialog is already showing, the new invite is passed to that dialog.
     * Otherwise the activity's own showInviteNotifyDialog is called. Either way this runs on the
     * main looper.
     */
    private static void showDialog(final BaseActivity topActivity, final CustomIMMsgEntity object) {
        LogUtil.i(TAG, "showDialog");
        handler.post(new Runnable() {
            @Override
            public void run() {
                GameInviteNotifyDialog gameInviteNotifyDialog = topActivity.getGameInviteNotifyDialog();
                if (gameInviteNotifyDialog != null && gameInviteNotifyDialog.isShow()) {
                    gameInviteNotifyDialog.show(object);
                } else {
                    LogUtil.i(TAG, "222222222222222222222222");
                    topActivity.showInviteNotifyDialog(object);
                }
            }
        });
    }

    // 对方已经在游戏中
    private static void inGameInvite(CustomIMMsgEntity entity) {
        // Only a toast is shown; the entity is not read.
        ToastUtil.show("对方正在游戏中");
    }


    /**
     * Hides any showing invite dialog on the top screen, then marks the canceled invite with
     * -10004 and [邀请取消]. The mark goes into the adapter list when the chat with the sender is
     * open, and into the fetched history otherwise.
     */
    private static void cancelInvite(CustomIMMsgEntity entity) {
        // 隐藏弹窗
        closeDialog();

        // 是否是聊天页
        BaseActivity targetActivity = ActivityManager.getTargetActivity("ChattingActivity");
        if (targetActivity instanceof ChattingActivity) {
            // 聊天页
            ChattingActivity activity = (ChattingActivity) targetActivity;
            Log.i("IMInviteReceiveHelper", "getUID:" + activity.getFriendID());
            if (activity.getFriendID().equals(entity.getMsg_sender_id())) {
                // 刚好当前页
                ChattingAdapter adapter = activity.getAdapter();
                List<Message> lists = adapter.getLists();
                for (int i = 0; i < lists.size(); i++) {
                    Message message = lists.get(Math.abs(i - lists.size()) - 1);
                    CustomIMMsgEntity parse = CustomIMMsgEntity.parseMsg(message);
                    if (parse != null && parse.getMsg_id() != null && parse.getMsg_id().equals(entity.getMsg_id())) {
                        CustomIMMsgEntity.sysMsg(parse, message, -10004, "[邀请取消]", entity.getMsg_sender_id());
                        adapter.notifyDataSetChanged();
                        break;
                    }
                }
            } else {
                // 不是这个页
                GameInviteNotifyDialog dialog = targetActivity.getGameInviteNotifyDialog();
                // This check dismisses the chat screen's dialog only when its entity has the same
                // msg_id as the canceled invite.
                if (dialog != null && dialog.isShow()) {
                    if (dialog.getEntity().getMsg_id().equals(entity.getMsg_id())) {
                        dialog.dismiss();
                    }
                }
                cancelMsg(entity);
            }
        } else {
            // 其他页面
            if (targetActivity != null) {
                GameInviteNotifyDialog dialog = targetActivity.getGameInviteNotifyDialog();
                if (dialog != null && dialog.isShow()) {
                    if (dialog.getEntity().getMsg_id().equals(entity.getMsg_id())) {
                        dialog.dismiss();
                    }
                }
            }
            cancelMsg(entity);
        }
    }

    /**
     * Reads the top activity's dialog on each call and dismisses it only if shown, whichever
     * invite it displays.
     */
    private static void closeDialog() {
        BaseActivity topActivity = ActivityManager.getTopActivity();
        if (topActivity != null && topActivity.getGameInviteNotifyDialog() != null) {
            if (topActivity.getGameInviteNotifyDialog().isShow()) {
                topActivity.getGameInviteNotifyDialog().dismiss();
            }
        }
    }

    /**
     * Same newest-first history search as acceptInviteMsg, but the match is rewritten as a cancel
     * system message instead of being deleted.
     */
    private static void cancelMsg(final CustomIMMsgEntity object) {
        MsgHelper.getHelper().getHistory(object.getMsg_sender_id(), UserUtil.getUid(), 1, 0L, 50, new MsgNotifyListener() {
            @Override
            public void onMessageNotify(List<Message> object1, int code, boolean doLater, String desc, String timeKey, boolean hasReceiveNew) {
                for (int i = 0; i < object1.size(); i++) {
                    final Message message = object1.get(Math.abs(i - object1.size()) - 1);
                    CustomIMMsgEntity o1 = CustomIMMsgEntity.parseMsg(message);
                    if (o1 != null && o1.getMsg_id() != null && o1.getMsg_id().equals(object.getMsg_id())) {
                        CustomIMMsgEntity.sysMsg(o1, message, -10004, "[邀请取消]", object.getMsg_sender_id());
                        break;
                    }
                }
            }
        });
    }

    // 对方已经拒绝游戏

    private static void refusedInvite(CustomIMMsgEntity entity) {
        // 是否是聊天页
        BaseActivity targetActivity = ActivityManager.getTargetActivity("ChattingActivity");
        // Follows the pattern of cancelInvite for refusals, marking the invite with -10002 and
        // [邀请拒绝], but it never touches a dialog.
        if (targetActivity instanceof ChattingActivity) {
            // 聊天页
            ChattingActivity activity = (ChattingActivity) targetActivity;
            // Only the open chat with the sender has its list edited in place;
            // notifyDataSetChanged is called so the rewritten message is redrawn.
            if (activity.getFriendID().equals(entity.getMsg_sender_id())) {
                // 刚好当前页
                ChattingAdapter adapter = activity.getAdapter();
                List<Message> lists = adapter.getLists();
                for (int i = 0; i < lists.size(); i++) {
                    Message message = lists.get(Math.abs(i - lists.size()) - 1);
                    CustomIMMsgEntity parse = CustomIMMsgEntity.parseMsg(message);
                    if (parse != null && parse.getMsg_id() != null && parse.getMsg_id().equals(entity.getMsg_id())) {
                        CustomIMMsgEntity.sysMsg(parse, message, -10002, "[邀请拒绝]", entity.getMsg_sender_id());
                        adapter.notifyDataSetChanged();
                        break;
                    }
                }
            } else {
                // 不是这个页
                refusedMsg(entity);
            }
        } else {
            // 其他页面
            refusedMsg(entity);
        }
    }

    /**
     * History-based path used when the sender's chat is not the one found. No adapter is refreshed
     * here, and only the first newest-first match is rewritten.
     */
    private static void refusedMsg(final CustomIMMsgEntity object) {
        Log.i(TAG,"object :"+object.getMsg_sender_id()+"msg_id"+object.getMsg_id());
        MsgHelper.getHelper().getHistory(object.getMsg_sender_id(), UserUtil.getUid(), 1, 0L, 50, new MsgNotifyListener() {
            @Override
            public void onMessageNotify(List<Message> object1, int code, boolean doLater, String desc, String timeKey, boolean hasReceiveNew) {
                for (int i = 0; i < object1.size(); i++) {
                    final Message message = object1.get(Math.abs(i - object1.size()) - 1);
                    CustomIMMsgEntity o1 = CustomIMMsgEntity.parseMsg(message);
                    JsonParser.objectToString(message);
                    if (o1 != null && o1.getMsg_id() != null && o1.getMsg_id().equals(object.getMsg_id())) {
                        CustomIMMsgEntity.sysMsg(o1, message, -10002, "[邀请拒绝]", object.getMsg_sender_id());
                        break;
                    }
                }
            }
        });
    }
}
