/*
 * Starts a web game hosted online by opening WebGameActivity on the game's remote URL. Both entry
 * points first request record-audio permission, then ask VoiceRoomHelper to leave any voice room.
 * Only after both steps succeed do they build the URL with query parameters and an Intent with
 * fixed extras. The activity is started on the main thread through a shared Handler.
 */
package com.syroria.app.helper.game;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.syroria.app.activity.webGame.WebGameActivity;
import com.syroria.app.entity.GameInfoEntity;
import com.syroria.app.helper.VoiceRoomHelper;
import com.syroria.app.helper.permission.OnGrantedPermissionListener;
import com.syroria.app.helper.permission.PermissionHelper;
import com.syroria.app.utils.JsonParser;
import com.syroria.app.utils.LogUtil;

import java.net.URLEncoder;

/**
 * 在线网页游戏的代理类
 */

public class OnLineGameHelper {

    /**
     * Lazily created singleton using double-checked locking; volatile makes the published instance
     * fully built.
     */
    private static volatile OnLineGameHelper instance;

    public static OnLineGameHelper getInstance() {
        if (instance == null) {
            synchronized (OnLineGameHelper.class) {
                if (instance == null) {
                    instance = new OnLineGameHelper();
                }
            }
        }
        return instance;
    }

    private String TAG = "OutGameHelper";
    private OnLineGameHelper() {
        // 不让外部构造
    }
    /**
     * Bound to the main Looper, so launches posted here run on the UI thread whichever thread the
     * quit callback arrives on.
     */
    private static Handler handler = new Handler(Looper.getMainLooper());



    /**
     * Opens the game with flag, op and id taken from an invite. mActivity must really be an
     * Activity, since it is cast for the permission and voice-room calls.
     */
    public void inviteStart(final Context mActivity  , final String flag, final String op, final String id, final GameInfoEntity.DataBean entity){

        PermissionHelper.getHelper().checkRecordAudioPermission(((Activity) mActivity), new OnGrantedPermissionListener() {
            @Override
            public void onGrantedPermissionListener() {
                VoiceRoomHelper.getHelper().dealVoiceRoomQuitFromGame(((Activity) mActivity), new VoiceRoomHelper.OnRequestQuitListener() {
                    @Override
                    public void onRequestQuitSuccessListener() {
                        String game_url = entity.getGame().getZip_url();
                        // The separator depends on whether the URL already has a query. Example:
                        // "g.html" becomes "g.html?flag=a&op=b&id=c", and "g.html?x=1" becomes
                        // "g.html?x=1&flag=a&op=b&id=c".
                        if(game_url.contains("?")){
                            game_url = game_url+"&flag="+flag+"&op="+op+"&id="+id;
                        }else{
                            game_url = game_url+"?flag="+flag+"&op="+op+"&id="+id;
                        }

                        Intent intent = new Intent();
                        intent.putExtra("url",game_url);
                        // game_type "3" and screen "0" are the fixed values this helper sends; the
                        // local-file helper sends game_type "2" instead.
                        intent.putExtra("game_type","3");
                        intent.putExtra("screen","0");
                        // The entity goes across as a JSON string, since the Intent carries it as
                        // text.
                        intent.putExtra("game_entity", JsonParser.objectToString(entity));
                        intent.putExtra("game_flag", flag);
                        // Needed because the start may come from a non-Activity Context, which
                        // cannot start an activity without a new task.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                WebGameActivity.start(mActivity,intent,WebGameActivity.class);
                            }
                        });
                    }
                });
            }
        });
    }


    /**
     * Normal launches add only the flag. Any other LauncherType also adds the invite list, so
     * invite_json must not be null in that case.
     */
    public void start(final Activity mActivity  , final GameInfoEntity.DataBean data, final String flag, final FrameLauncherHelper.LauncherType type, final String invite_json){

        PermissionHelper.getHelper().checkRecordAudioPermission(mActivity, new OnGrantedPermissionListener() {
            @Override
            public void onGrantedPermissionListener() {
                VoiceRoomHelper.getHelper().dealVoiceRoomQuitFromGame(mActivity, new VoiceRoomHelper.OnRequestQuitListener() {
                    @Override
                    public void onRequestQuitSuccessListener() {
                        String game_url = "";

                        // Only NORMAL skips the invite list; every other type takes the invite
                        // branch.
                        if(type == FrameLauncherHelper.LauncherType.NORMAL){
                             game_url = data.getGame().getZip_url();

                            if(game_url.contains("?")){
                                game_url = game_url+"&flag="+flag;
                            }else{
                                game_url = game_url+"?flag="+flag;
                            }
                            LogUtil.i(TAG,"正常进入游戏:"+game_url);

                        }else{
                            // URL-encodes the JSON so its quotes, braces and ampersands do not
                            // break the query string. The single-argument encode uses the platform
                            // default charset.
                            String encode = URLEncoder.encode(invite_json);
                            game_url = data.getGame().getZip_url();

                            // Uses the same '?' or '&' choice as inviteStart, so any existing
                            // query on zip_url is kept.
                            if(game_url.contains("?")){
                                game_url = game_url+"&flag="+flag+"&invite_list="+encode;
                            }else{
                                game_url = game_url+"?flag="+flag+"&invite_list="+encode;
                            }
                            LogUtil.i(TAG,"邀请他人进入游戏:"+game_url);

                        }
                        Intent intent = new Intent();
                        intent.putExtra("url",game_url);
                        intent.putExtra("game_type","3");
                        intent.putExtra("screen","0");
                        intent.putExtra("game_entity", JsonParser.objectToString(data));
                        intent.putExtra("game_flag", flag);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // Posting defers the start to the main thread even when the callback is
                        // already on it.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                WebGameActivity.start(mActivity,intent,WebGameActivity.class);

                            }
                        });

                    }
                });
            }
        });
    }
}
