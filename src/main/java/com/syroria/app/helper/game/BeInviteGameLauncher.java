/*
 * Starts a game on the invited side of a game invitation, through a process-wide singleton. Each
 * entry point stores the caller activity and a new LoadingDialog in shared fields, then asks
 * GameVerCheckUtil to check the game by its flag. On success, the game's frame_type picks the
 * route. A value of "1" goes through FrameLauncherHelper.checkFrame, whose listener drives the
 * dialog and, once resources are ready, sends an accept message and calls
 * FrameLauncherHelper.inviteStart on the top activity. Values "2" and "3" hand off to
 * OutGameHelper and OnLineGameHelper, and a failed check shows a network toast.
 */
package com.syroria.app.helper.game;

import android.app.Activity;

import com.syroria.app.R;
import com.syroria.app.activity.BaseActivity;
import com.syroria.app.dialog.LoadingDialog;
import com.syroria.app.entity.CustomIMMsgEntity;
import com.syroria.app.entity.GameInfoEntity;
import com.syroria.app.im.helper.MsgSendHelper;
import com.syroria.app.manager.ActivityManager;
import com.syroria.app.utils.CommonUtil;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.ToastUtil;

/**
 * 被邀请方加载游戏
 *
 */
public class BeInviteGameLauncher {
    /**
     * Volatile, so the double-checked locking in getInstance sees a fully constructed instance.
     */
    private static volatile BeInviteGameLauncher instance;
    /**
     * Activity and dialog of the most recent launch. Because the instance is shared, a later call
     * replaces them, and callbacks of any earlier launch still pending then read the newer values.
     */
    private Activity mActivity;
    private LoadingDialog loadingDialog;

    private BeInviteGameLauncher() {
    }

    /**
     * Lazily creates the single instance. The second null test inside the lock stops two threads
     * that both passed the first test from each creating one.
     */
    public static BeInviteGameLauncher getInstance() {
        if (instance == null) {
            synchronized (BeInviteGameLauncher.class) {
                if (instance == null) {
                    instance = new BeInviteGameLauncher();
                }
            }
        }
        return instance;
    }

    /**
     * Optional hook that the three-argument launcher calls after a type "1" game has been started.
     */
    public interface InviteListener {
        void onResReady();
    }

    /**
     * Same as the three-argument form with no listener.
     */
    public void InviteLauncherGame(final Activity activity, final CustomIMMsgEntity imMsgEntity) {
        InviteLauncherGame(activity, imMsgEntity, null);
    }

    /**
     * imMsgEntity supplies the game flag, name, op and id, plus the message fields for the accept
     * reply. It must be non-null, since its getters run before any check.
     */
    public void InviteLauncherGame(final Activity activity, final CustomIMMsgEntity imMsgEntity, final InviteListener listener) {
        mActivity = activity;
        // The dialog is only created here; in this class it is first shown from onMainFrameStart.
        loadingDialog = new LoadingDialog(activity, imMsgEntity.getGame_name());
        GameVerCheckUtil.check(imMsgEntity.getGameFlag(), new GameVerCheckUtil.CallBack() {
            @Override
            public void onSuccess(final GameInfoEntity entity, final String gamePath) {
                //框架类型  1，内框架游戏   2,无框架游戏  3，在线游戏
                String frame_type = entity.getData().getGame().getFrame_type();

                LogUtil.i("InviteLauncherGame", "frame_type" + frame_type);

                // frame_type must be non-null because equals is called on it. Any value other than
                // "1", "2" or "3" falls through every branch and nothing is launched.
                if (frame_type.equals("1")) {//内框架游戏
                    FrameLauncherHelper.getInstance().checkFrame(activity, entity.getData(), gamePath, new SimpleFrameDownLoadListener() {
                        @Override
                        protected void onError(Exception e, String msg) {
                            // The dismiss and toast run only when a dialog exists and an activity
                            // has been recorded.
                            if (loadingDialog != null) {
                                if (mActivity == null) {
                                    return;
                                }
                                loadingDialog.dismiss();

                                ToastUtil.show(msg);
                            }
                        }

                        @Override
                        public void onMainFrameStart(int main_frame) {
                            if (loadingDialog != null) {

                                if (mActivity == null) {
                                    return;
                                }
                                loadingDialog.show("正在更新.");

                            }
                        }

                        @Override
                        protected void onMainProgress(double total, double current, float progress, int mainFrameStatus) {
                            // Progress is the fraction handed over by the frame listener and is
                            // passed straight to the dialog.
                            if (mActivity == null) {
                                return;
                            }
                            if (loadingDialog != null)
                                loadingDialog.onLoading(progress);
                        }


                        @Override
                        protected void onFrameResReaDy(GameInfoEntity.DataBean entity, String path, FrameLauncherHelper.LauncherType launcherType, String invite_json) {
                            if (mActivity == null) {
                                return;
                            }

                            //发送已启动游戏 消息,发送方没结束就不发
                            if (!imMsgEntity.getMsg_sender_id().equals("")&&imMsgEntity.getMsg_status()!=10006) {
                                // The accept reply is skipped for an empty sender id or a status
                                // of 10006. For example, sender id "u1" with status 0 sends it,
                                // while the same id with status 10006 does not. The sender id must
                                // be non-null.
                                MsgSendHelper.sendAcceptInviteMsg(imMsgEntity.getMsg_sender_id(), imMsgEntity.getMsg_id(), imMsgEntity.getMsg_type(),
                                        imMsgEntity.getGame_op(),
                                        imMsgEntity.getGame_id(),
                                        imMsgEntity.getGameFlag(),
                                        imMsgEntity.getGame_name(), null);
                            }

                            loadingDialog.dismiss();

                            // The game starts on the current top activity as resolved through
                            // ActivityManager, not on the activity passed in.
                            BaseActivity topActivity = ActivityManager.getTopActivity(CommonUtil.getTopActivity());
                            // Only an invite_type of exactly "appiont" selects
                            // LauncherType.APPIONT; null or any other value uses NORMAL. The
                            // launcherType argument of this callback is not consulted.
                            if (imMsgEntity.getInvite_type()!=null&&imMsgEntity.getInvite_type().equals("appiont")){
                                FrameLauncherHelper.inviteStart(topActivity, path, imMsgEntity.getGame_op(), imMsgEntity.getGame_id(), entity, FrameLauncherHelper.LauncherType.APPIONT);
                            }else{
                                FrameLauncherHelper.inviteStart(topActivity, path, imMsgEntity.getGame_op(), imMsgEntity.getGame_id(), entity, FrameLauncherHelper.LauncherType.NORMAL);
                            }

                            // The listener hears about readiness only after inviteStart has been
                            // called.
                            if (listener != null) {
                                listener.onResReady();
                            }
                        }

                    });
                } else if (frame_type.equals("2")) {//外框架游戏
                    // Types "2" and "3" never touch the loading dialog and start on the activity
                    // argument.
                    OutGameHelper.getInstance().inviteStart(activity, gamePath, imMsgEntity.getGame_op(), imMsgEntity.getGame_id(), entity.getData());

                } else if (frame_type.equals("3")) {//在线游戏
                    OnLineGameHelper.getInstance().inviteStart(activity, gamePath, imMsgEntity.getGame_op(), imMsgEntity.getGame_id(), entity.getData());
                }

            }

            @Override
            public void onFail() {
                // Only a failed version check reaches here; no dialog has been shown yet at this
                // point.
                ToastUtil.show(R.string.net_work_bad);
            }

        });
    }



        /**
         * Variant that takes the invitation fields as separate strings instead of a message
         * entity. It always launches with LauncherType.NORMAL and accepts no InviteListener.
         */
        public void InviteLauncherGame(final Activity activity, final String game_name, final String gameFlag,final String op, final
        String id,
           final String msg_send_id,   final String msg_id) {
        mActivity = activity;
        loadingDialog = new LoadingDialog(activity, game_name);
        GameVerCheckUtil.check(gameFlag, new GameVerCheckUtil.CallBack() {
            @Override
            public void onSuccess(final GameInfoEntity entity, final String gamePath) {
                String frame_type = entity.getData().getGame().getFrame_type();

                LogUtil.i("InviteLauncherGame", "frame_type" + frame_type);
                if (frame_type.equals("1")) {
                    FrameLauncherHelper.getInstance().checkFrame(activity, entity.getData(), gamePath, new SimpleFrameDownLoadListener() {
                        @Override
                        protected void onError(Exception e, String msg) {
                            if (loadingDialog != null) {
                                if (mActivity == null) {
                                    return;
                                }
                                loadingDialog.dismiss();

                                ToastUtil.show(msg);
                            }
                        }

                        @Override
                        public void onMainFrameStart(int main_frame) {
                            if (loadingDialog != null) {

                                if (mActivity == null) {
                                    return;
                                }
                                loadingDialog.show("正在更新.");

                            }
                        }

                        @Override
                        protected void onMainProgress(double total, double current, float progress, int mainFrameStatus) {
                            if (mActivity == null) {
                                return;
                            }
                            if (loadingDialog != null)
                                loadingDialog.onLoading(progress);
                        }


                        @Override
                        protected void onFrameResReaDy(GameInfoEntity.DataBean entity, String path, FrameLauncherHelper.LauncherType launcherType, String invite_json) {
                            if (mActivity == null) {
                                return;
                            }

                            //发送已启动游戏 消息      不是被邀推送才发
                            if (!msg_send_id.equals("")) {
                                // Only an empty msg_send_id skips the reply, and msg_send_id must
                                // be non-null. This path sends through sendAcceptInviteMsG with
                                // the fixed value 1 rather than the full message fields.
                                MsgSendHelper.sendAcceptInviteMsG(msg_send_id, msg_id,1, null);
                            }

                            loadingDialog.dismiss();
                            // As in the entity form, the game starts on the top activity rather
                            // than on the activity argument.
                            FrameLauncherHelper.inviteStart(ActivityManager.getTopActivity(CommonUtil.getTopActivity()), path, op, id, entity, FrameLauncherHelper.LauncherType.NORMAL);

                        }

                    });
                } else if (frame_type.equals("2")) {
                    // Same routing as the entity form, using the op and id strings directly.
                    OutGameHelper.getInstance().inviteStart(activity, gamePath, op, id, entity.getData());

                } else if (frame_type.equals("3")) {
                    OnLineGameHelper.getInstance().inviteStart(activity, gamePath, op, id, entity.getData());
                }

            }

            @Override
            public void onFail() {
                ToastUtil.show(R.string.net_work_bad);
            }
        });
    }

    public interface InviteGameListener {
        void onIntoGame();

    }

}
