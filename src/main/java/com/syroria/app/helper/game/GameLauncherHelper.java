package com.syroria.app.helper.game;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.syroria.app.activity.webGame.WebGameActivity;
import com.syroria.app.entity.GameInfoEntity;
import com.syroria.app.utils.LogUtil;

/**
 * <p>
 * 游戏启动工具类
 * <p>
 * <p>
 * 废弃类
 */
@Deprecated
public class GameLauncherHelper {
    private static String TAG = "GameLauncherHelper";
    private static volatile GameLauncherHelper instance;


    /**
     * start compares only against NORMAL, so any other value takes the invite path.
     */
    public enum LauncherType {
        NORMAL, //正常启动
        TARGET //通过别人的邀请启动
    }

    private GameLauncherHelper() {

    }

    public static GameLauncherHelper getInstance() {
        if (instance == null) {
            synchronized (GameLauncherHelper.class) {
                if (instance == null) {
                    instance = new GameLauncherHelper();
                }
            }
        }
        return instance;
    }

    public void checkGame(GameInfoEntity.DataBean entity, String flag
            , GameDownLoadHelper.GameDownLoadListener listener) {
        // Normal launch: NORMAL with an empty target id and name, which start does not read for
        // NORMAL.
        checkGame(entity, flag, listener, LauncherType.NORMAL, "", "");
    }

    /**
     * @param entity    详细信息实体
     * @param flag      游戏标识符
     * @param listener  下载回调监听
     * @param type      类型
     * @param target_id 若类型为TARGET，类型对应的userId
     */
    public void checkGame(
            GameInfoEntity.DataBean entity, String flag
            , GameDownLoadHelper.GameDownLoadListener listener, LauncherType type, String target_id, String target_name) {
        //检查所有状态
        GameDownLoadHelper.getInstance().checkInfo(flag, entity, listener, type, target_id, target_name);
    }

    /**
     * 游戏开始
     *
     * @param context
     */
    public static void start(Context context, String flag, LauncherType type, String target_id, String target_name) {
        String url;
        // NORMAL adds only flag; any other type, null included, adds invite_target_id and
        // invite_target_name. Only the name goes through Uri.encode, so "A B" becomes "A%20B",
        // while flag and target_id go in as given.
        if (type == LauncherType.NORMAL) {
            url = "file://" + GameDownLoadHelper.getInstance().getMAIN_UNZIP_PATH() + "index.html?flag=" + flag;
            LogUtil.i(TAG, "正常进入游戏:" + url);
        } else {
            url = "file://" + GameDownLoadHelper.getInstance().getMAIN_UNZIP_PATH() + "index.html?flag=" + flag + "&invite_target_id=" + target_id + "&invite_target_name=" + Uri.encode(target_name);
            LogUtil.i(TAG, "邀请他人进入游戏:" + url);
        }
        Intent intent = new Intent();
        intent.putExtra("url", url);
        intent.putExtra("screen", "0"); // 0 横屏 1 竖屏
        WebGameActivity.start(context, intent, WebGameActivity.class);
    }

    public static void inviteStart(Context context, String flag, String op, String id) {
        // op and id are appended exactly as the caller gives them, without Uri.encode.
        String url = "file://" + GameDownLoadHelper.getInstance().getMAIN_UNZIP_PATH() + "index.html?flag=" + flag + "&op=" + op + "&id=" + id;
        LogUtil.i(TAG, "通过邀请进入游戏:" + url);
        Intent intent = new Intent();
        intent.putExtra("url", url);
        intent.putExtra("screen", "0"); // 0 横屏 1 竖屏
        WebGameActivity.start(context, intent, WebGameActivity.class);
    }

    /**
     * 房间创建启动
     * op=app_create 区分是否创建模式
     *
     * @param context
     * @param flag
     */
    public static void createRoom(Context context, String flag) {
        LogUtil.i(TAG, "创建房间进入");
        String url = "file://" + GameDownLoadHelper.getInstance().getMAIN_UNZIP_PATH() + "index.html?flag=" + flag + "&op=app_create";
        Intent intent = new Intent();
        intent.putExtra("url", url);
        LogUtil.i(TAG, "url:" + url);
        intent.putExtra("screen", "0"); // 0 横屏 1 竖屏
        WebGameActivity.start(context, intent, WebGameActivity.class);
    }
}
