/*
 * Adapter for FrameDownLoadHelper.FrameDownLoadListener. It turns download and unzip failures into
 * onError with a fixed tip and forwards main-frame progress and ready events to three abstract
 * hooks. The other events are left as no-ops that subclasses may override.
 */
package com.syroria.app.helper.game;

import com.syroria.app.entity.GameInfoEntity;

import okhttp3.Request;

public abstract class SimpleFrameDownLoadListener implements FrameDownLoadHelper.FrameDownLoadListener {



    @Override
    public void onMainFrameStart(int type) {

    }

    /**
     * Passes the download exception on with a fixed update-error tip; the request itself is
     * dropped.
     */
    @Override
    public void onMainFrameError(Request request, Exception e) {
        onError(e, "游戏更新错误");
    }


    @Override
    public void onMainFrameProgress(double total, double progress, float per, int type) {
        onMainProgress(total, progress, per,type);
    }


    @Override
    public void onMainFrameUnZip() {

    }

    /**
     * Unzip failures carry no exception here, so the hook gets null with a fixed unzip-error tip.
     */
    @Override
    public void UnZIPError() {
        onError(null, "游戏解压错误");

    }

    @Override
    public void onMainFrameSuccess(String gamePath) {

    }

    @Override
    public void ZIPMainFrameSuccess(String gameMainPath) {

    }



    /**
     * Forwards all four ready arguments unchanged to the subclass hook.
     */
    @Override
    public void onFrameResReady(GameInfoEntity.DataBean gameInfo, String gameFlag, FrameLauncherHelper.LauncherType type, String invite_json) {
        onFrameResReaDy(gameInfo,gameFlag,type,invite_json);

    }


    /**
     * Subclasses implement these three hooks, and every event they get passes through the
     * overrides above.
     */
    protected abstract void onMainProgress(double total, double progress, float per, int type);
    protected abstract void onError(Exception e, String tips);

    protected abstract void onFrameResReaDy(GameInfoEntity.DataBean gameInfo, String gameFlag, final FrameLauncherHelper.LauncherType type, String invite_json);




}
