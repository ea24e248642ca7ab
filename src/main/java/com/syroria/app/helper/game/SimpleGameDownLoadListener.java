/*
 * Adapter for GameDownLoadHelper.GameDownLoadListener. It routes main-frame and game-frame
 * progress to separate hooks, sends all failures to a single onError with fixed tips, and turns
 * onResReady into onResReaDy. Most overrides are final, so subclasses can change only
 * onMainFrameStart, onMainFrameSuccess and onGameFrameStart beyond the four abstract hooks.
 */
package com.syroria.app.helper.game;

import okhttp3.Request;

public abstract class SimpleGameDownLoadListener implements GameDownLoadHelper.GameDownLoadListener {

    @Override
    public void onMainFrameStart(int type) {

    }

    @Override
    public final void onMainFrameError(Request request, Exception e) {
        onError(e, "主框架错误");
    }

    @Override
    public final void onMainFrameProgress(double total, double progress, float per, int type) {
        onMainProgress(total, progress, per,type);
    }

    @Override
    public final void onMainFrameUnZip() {

    }

    @Override
    public final void UnZIPError() {
        onError(null, "解压错误");

    }

    @Override
    public void onMainFrameSuccess(String gamePath) {

    }

    @Override
    public final void ZIPMainFrameSuccess(String gameMainPath) {

    }


    /**
     * Game download errors come with no exception, so onError gets null.
     */
    @Override
    public final void onGameFrameError() {
        onError(null, "下载游戏出错");
    }

    @Override
    public final void onGameFrameProgress(double total, double progress, float per) {
        onGameProgress(total, progress, per);
    }

    @Override
    public void onGameFrameStart() {

    }

    @Override
    public final void onGameFrameUnZip() {

    }

    @Override
    public final void onGameFrameSuccess(String path) {

    }

    /**
     * Always passes isExits as false, so subclasses cannot learn from this path whether resources
     * already existed.
     */
    @Override
    public final void onResReady(String pathXML, final GameLauncherHelper.LauncherType type, String game_flag, String invite_json) {
        onResReaDy(pathXML, type,game_flag,invite_json,false);

    }


    /**
     * Main progress carries a type argument, which game progress does not have.
     */
    protected abstract void onMainProgress(double total, double progress, float per,int type);
    protected abstract void onGameProgress(double total, double progress, float per);
    protected abstract void onError(Exception e, String tips);

    protected abstract void onResReaDy(String pathHtml, final GameLauncherHelper.LauncherType type, String game_flag, String invite_json,boolean isExits);


}
