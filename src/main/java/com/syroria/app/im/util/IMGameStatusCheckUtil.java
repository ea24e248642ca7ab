/*
 * Reports whether the web game screen tracked by ActivityManager is in a started game, and returns
 * false when no such activity is registered, so IM invitations can be blocked during play.
 */
package com.syroria.app.im.util;

import com.syroria.app.activity.webGame.WebGameActivity;
import com.syroria.app.manager.ActivityManager;
import com.syroria.app.utils.LogUtil;

/**
 * 网页游戏状态的检测
 * 主要用于IM中的相关所有邀请处于游戏状态时是不可进行的
 * 1.首先需要获取gameactivity 的单例对象
 * 2.获取gameactivity 中当前的游戏挑战状态
 */
public class IMGameStatusCheckUtil {
    private static String TAG = "IMGameStatusCheckUtil";

    public static boolean checkInGame(){
        WebGameActivity w = ActivityManager.getWebGameActivity();
        LogUtil.i(TAG,"webGameActivity:"+w);
        if(null != w) return w.getGameStart();
        return  false;
    }

}
