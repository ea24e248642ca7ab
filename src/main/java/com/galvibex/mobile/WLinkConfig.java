/*
 * Exposes a static API for setup, stream settings, game start and exit, and virtual input. Each
 * call passes its arguments unchanged to the object returned by b.c(). There are two exceptions:
 * openDebug only sets the static flag k.a, and init first keeps the application context in the
 * static field application. setVideoScreen is the only instance method and is reached through the
 * singleton that getInstance creates on first use.
 */
package com.galvibex.mobile;

import a.a.a.a.b;
import a.a.a.c.k;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.SurfaceView;

import com.galvibex.mobile.callback.ResutCallBackListener;
import com.galvibex.mobile.game.GameListener;
import com.galvibex.mobile.game.GameSdkBaseView;

//视频流，触屏事件
public class WLinkConfig {
    private static String TAG = "GAMEUTILS_LOG";
    /**
     * Set only by init; it stays null until init has run.
     */
    public static Context application;

    public  void setVideoScreen(int screen) {
        b.c().c(screen);
    }

    private WLinkConfig() {
    }
    //单例模式
    private static WLinkConfig instance = null;

    /**
     * Double-checked creation. The unlocked test skips the lock once an instance exists. The
     * locked test stops two threads that both saw null from each creating an instance. init locks
     * on the same WLinkConfig.class monitor.
     */
    public static WLinkConfig getInstance() {

        if (instance == null) {
            synchronized (WLinkConfig.class) {
                if (instance == null) {
                    instance = new WLinkConfig();
                }
            }
        }
        return instance;
    }


    /**
     * 拿应用 的上下文
     */
    public static synchronized void init(String appname, Application application, ResutCallBackListener initListener) {
        // The object stored is the one getApplicationContext returns. A null application throws
        // NullPointerException here, before b.c() is reached.
        WLinkConfig.application = application.getApplicationContext();
        b.c().a(appname, application, initListener);
    }

    public static void setUserId(String userId, String token, String pushid, Application application, ResutCallBackListener initListener) {
        b.c().a(userId, token, pushid, application, initListener);
    }

    /***
     * 软解还是硬解开发者自选
     */
    public static void initMimeType(Context context, int mimeType) {
        b.c().a(context, mimeType);
    }

    /***
     * 设置码率
     */
    public static void setBitrate(Context context, int color) {
        b.c().b(context, color);
    }

    /**
     * 设置帧数
     *
     * @param context
     * @param color
     */
    public static void setFPS(Context context, int color) {
        b.c().c(context, color);
    }

    /**
     * 设置分辨率
     *
     * @param context
     * @param width
     * @param height
     */
    public static void setResolution(Context context, int width, int height) {
        b.c().a(context, width, height);
    }

    /**
     * 获取分辨率
     *
     * @param context
     */
    public static String[] getResolution(Context context) {
        return b.c().a(context);
    }

    /**
     * 设置使用tcp还是udp
     *
     * @param context
     */
    public static void setUDP(Context context, int i) {
        b.c().e(context, i);
    }

    /**
     * 设置协议
     */
    public static void setProto(Context context, int i) {
        b.c().d(context, i);
    }


    public static void startGame(Activity activity, SurfaceView region_surface, GameListener gs, String url, String gsmDir, int width, int height) {
        // This shorter overload passes 0 as the final width11 argument.
        startGame(activity, region_surface, gs, url, gsmDir, width, height, 0);
    }

    public static void startGame(Activity activity, SurfaceView region_surface, GameListener gs, String url, String gsmDir, int width, int height, int width11) {
        b.c().a(activity, region_surface, gs, url, gsmDir, width, height, width11);
    }

    public static void exitGame() {
        b.c().a();
    }

    public static void setGameModel(int i) {
        b.c().b(i);
    }

    public static String setGameDisplay(int i) {
        return b.c().a(i);
    }

    public static String setGameDisplay() {
        return b.c().b();
    }

    public static void openDebug(boolean open){
        // Leaves b.c() untouched; only the static flag k.a changes, and any code that reads it
        // afterwards sees the new value.
        k.a=open;
    }

    //虚拟键   -----------------------------------------------------------------
    public static void onValueChanged(int id, int state, int nLeftG, int nLeftX, int nLeftY) {
        // The left and right variants take identical arguments and differ only in which method of
        // b.c() receives them, a here and b in onValueChangedRight.
        b.c().a(id, state, nLeftG, nLeftX, nLeftY);
    }

    public static void onValueChangedRight(int id, int state, int nLeftG, int nLeftX, int nLeftY) {
        b.c().b(id, state, nLeftG, nLeftX, nLeftY);
    }

    public static void setGamePadView(GameSdkBaseView customerLayout) {
        b.c().a(customerLayout);
    }

    public static void xuni_shoubing(int keyID, int state) {
        b.c().a(keyID, state);
    }
}
