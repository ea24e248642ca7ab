/*
 * Prepares the frame needed to create a game room, then creates the room through
 * FrameLauncherHelper.createRoom. A singleton keeps the caller activity and a LoadingDialog in
 * shared fields. GameVerCheckUtil.check runs first, and on success FrameLauncherHelper.checkFrame
 * reports start, progress, errors and readiness. Each ending path (error, ready or failed check)
 * clears both fields, and isAlive clears them early once the activity is finishing.
 */
package com.syroria.app.helper.game;

import android.app.Activity;

import com.syroria.app.R;
import com.syroria.app.dialog.LoadingDialog;
import com.syroria.app.entity.GameInfoEntity;
import com.syroria.app.utils.ToastUtil;

/**
 *  创建房间加载游戏
 *
 */
public class CreateRoomLauncher {
    private static volatile CreateRoomLauncher instance;
    private Activity mActivity;
    private LoadingDialog loadingDialog;

    private CreateRoomLauncher() {
    }

    public static CreateRoomLauncher getInstance() {
        if (instance == null) {
            synchronized (CreateRoomLauncher.class) {
                if (instance == null) {
                    instance = new CreateRoomLauncher();
                }
            }
        }
        return instance;
    }

    /**
     * Returns true only for a recorded activity that is not finishing. Otherwise it drops the
     * activity and the dialog, so the remaining callbacks of the same launch do nothing.
     */
    private boolean isAlive() {
        if (mActivity != null && !mActivity.isFinishing()) {
            return true;
        }
        mActivity = null;
        loadingDialog = null;
        return false;
    }

    public void createRoom(final Activity activity, final String game_name, final String flag) {
        mActivity = activity;
        loadingDialog = new LoadingDialog(activity, game_name);
        GameVerCheckUtil.check(flag, new GameVerCheckUtil.CallBack() {
            @Override
            public void onSuccess(final GameInfoEntity entity, final String gamePath) {
                FrameLauncherHelper.getInstance().checkFrame(activity, entity.getData(), gamePath, new SimpleFrameDownLoadListener() {
                    @Override
                    protected void onError(Exception e, String msg) {
                        // The error text appears in the dialog only while the activity is alive.
                        // postDismiss then runs whenever a dialog exists, even if the activity is
                        // finishing.
                        if (loadingDialog != null && mActivity != null && !mActivity.isFinishing()) {
                            loadingDialog.show(msg);
                        }
                        if (loadingDialog != null) {
                            loadingDialog.postDismiss();
                        }
                        mActivity = null;
                        loadingDialog = null;
                    }

                    @Override
                    public void onMainFrameStart(int main_frame) {
                        // If the dialog was already cleared, this returns before isAlive is
                        // evaluated.
                        if (loadingDialog != null) {

                            if (!isAlive()) {
                                return;
                            }
                            loadingDialog.show(R.string.game_upte);

                        }
                    }

                    @Override
                    protected void onMainProgress(double total, double current, float progress, int mainFrameStatus) {
                        // Checked before every progress update, so ticks after the activity
                        // finishes are dropped.
                        if (!isAlive()) {
                            return;
                        }
                        if (loadingDialog != null)
                            loadingDialog.onLoading(progress);
                    }

                    @Override
                    protected void onFrameResReaDy(GameInfoEntity.DataBean entity, String path, FrameLauncherHelper.LauncherType launcherType, String invite_json) {
                        if (!isAlive()) {
                            return;
                        }
                        // Creates the room with the activity originally passed to createRoom, then
                        // dismisses and releases the dialog so the singleton holds no activity.
                        FrameLauncherHelper.createRoom(activity,path,entity);
                        loadingDialog.dismiss();
                        mActivity = null;
                        loadingDialog = null;


                    }
                });
            }

            @Override
            public void onFail() {
                // A failed check still releases the activity and dialog stored at the start.
                ToastUtil.show(R.string.net_work_bad);
                mActivity = null;
                loadingDialog = null;

            }
        });

    }


}
