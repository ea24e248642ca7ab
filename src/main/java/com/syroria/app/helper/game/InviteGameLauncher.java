/*
 * Launches a game for a flag through a singleton. It first fetches game info with
 * GameVerCheckUtil. It then asks FrameLauncherHelper.checkFrame to prepare the frame, and drives a
 * LoadingDialog from the listener's progress, error and ready events. When resources are ready it
 * calls FrameLauncherHelper.start with the launch type and invite JSON, then dismisses the dialog.
 */
package com.syroria.app.helper.game;

import android.app.Activity;

import com.syroria.app.R;
import com.syroria.app.dialog.LoadingDialog;
import com.syroria.app.entity.GameInfoEntity;
import com.syroria.app.utils.ToastUtil;

/**
 * 启动游戏的管理类
 */
public class InviteGameLauncher {

    /**
     * Double-checked locking; volatile keeps another thread from seeing a half-built instance.
     */
    private static volatile InviteGameLauncher instance;
    private Activity mActivity;
    private LoadingDialog loadingDialog;

    private InviteGameLauncher() {

    }

    public static InviteGameLauncher getInstance() {
        if (instance == null) {
            synchronized (InviteGameLauncher.class) {
                if (instance == null) {
                    instance = new InviteGameLauncher();
                }
            }
        }
        return instance;
    }


    /**
     * 启动
     * @param activity
     * @param loadingTips
     * @param game_flag
     * @param invite_json
     * @param type
     */
    public void LauncherGame(final Activity activity,
                             String loadingTips,
                             final String game_flag,
                             final String invite_json,
                             final FrameLauncherHelper.LauncherType type){
        // The listener reads these fields, not captured locals, so it always works on the activity
        // and dialog from the latest call. Each LauncherGame call replaces them.
        this.mActivity = activity;
        loadingDialog = new LoadingDialog(activity, loadingTips);
        // The version check and frame preparation run in order. checkFrame starts only after game
        // info has arrived.
        GameVerCheckUtil.check(game_flag, new GameVerCheckUtil.CallBack() {
            @Override
            public void onSuccess(final GameInfoEntity entity, final String gameFlag) {
                //绑定主框架
                FrameLauncherHelper.getInstance().checkFrame(activity, entity.getData(), gameFlag,
                        new SimpleFrameDownLoadListener() {
                            // Shows the error tips in the dialog and then schedules its dismissal.
                            @Override
                            protected void onError(Exception e, String tips) {
                                if (loadingDialog != null && mActivity != null) {
                                    loadingDialog.show(tips);
                                }
                                loadingDialog.postDismiss();
                            }

                            // An update is starting, so the dialog switches to the update text
                            // before progress arrives.
                            @Override
                            public void onMainFrameStart(int type) {
                                if (loadingDialog != null && mActivity != null) {
                                    loadingDialog.show(R.string.game_upte);
                                }
                            }

                            // Does nothing if no activity was ever set. Otherwise it starts the
                            // game first and closes the loading dialog after.
                            @Override
                            protected void onFrameResReaDy(GameInfoEntity.DataBean bean, String game, FrameLauncherHelper.LauncherType type, String inviteJson) {
                                if (mActivity == null) {
                                    return;
                                }
                                FrameLauncherHelper.start(mActivity, bean, game, type, inviteJson);
                                loadingDialog.dismiss();
                            }

                            // per is passed to the dialog as is; the value is the one the frame
                            // download reports.
                            @Override
                            protected void onMainProgress(double total, double progress, float per, int type) {
                                if (mActivity == null) {
                                    return;
                                }
                                if (loadingDialog != null) {
                                    loadingDialog.onLoading(per);
                                }
                            }
                        },type,invite_json);
            }

            // Fetch failure ends the launch with a toast only, and no frame check starts.
            @Override
            public void onFail() {
                ToastUtil.show(R.string.net_work_bad);
            }
        });

    }
}
