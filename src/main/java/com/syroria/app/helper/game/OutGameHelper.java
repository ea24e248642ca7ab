package com.syroria.app.helper.game;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.syroria.app.activity.webGame.WebGameActivity;
import com.syroria.app.common.Constant;
import com.syroria.app.entity.GameInfoEntity;
import com.syroria.app.helper.VoiceRoomHelper;
import com.syroria.app.helper.permission.OnGrantedPermissionListener;
import com.syroria.app.helper.permission.PermissionHelper;
import com.syroria.app.utils.JsonParser;
import com.syroria.app.utils.LogUtil;

import java.net.URLEncoder;

/**
 * 外部游戏的代理类
 */

public class OutGameHelper {

    private static volatile OutGameHelper instance;

    public static OutGameHelper getInstance() {
        if (instance == null) {
            synchronized (OutGameHelper.class) {
                if (instance == null) {
                    instance = new OutGameHelper();
                }
            }
        }
        return instance;
    }

    private String TAG = "OutGameHelper";
    private OutGameHelper() {
        // 不让外部构造
    }
    /**
     * Main-looper Handler shared by all calls, so WebGameActivity is always started on the UI
     * thread.
     */
    private static Handler handler = new Handler(Looper.getMainLooper());



    /**
     * mActivity must be an Activity because of the casts below. The game files must already be
     * unpacked under the flag folder, for example by OutGameDownLoadHelper.checkGame.
     */
    public void inviteStart(final Context mActivity  , final String flag, final String op, final String id, final GameInfoEntity.DataBean entity){

        PermissionHelper.getHelper().checkRecordAudioPermission(((Activity) mActivity), new OnGrantedPermissionListener() {
            @Override
            public void onGrantedPermissionListener() {
                VoiceRoomHelper.getHelper().dealVoiceRoomQuitFromGame(((Activity) mActivity), new VoiceRoomHelper.OnRequestQuitListener() {
                    @Override
                    public void onRequestQuitSuccessListener() {
                        String index_url = "file://"+ Constant.getInstance().getOutGameDir()+
                                flag+"/index.html?flag="+flag+"&op="+op+"&id="+id;
                        LogUtil.i(TAG,"url:"+index_url);

                        Intent intent = new Intent();
                        intent.putExtra("url",index_url);
                        // game_type "2" marks this local-file launch, where OnLineGameHelper sends
                        // "3" for its remote URL.
                        intent.putExtra("game_type","2");
                        intent.putExtra("screen","0");
                        intent.putExtra("game_entity", JsonParser.objectToString(entity));
                        intent.putExtra("game_flag", flag);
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
     * NORMAL launches pass only the flag. Any other type also passes the URL-encoded invite list,
     * which needs a non-null invite_json.
     */
    public void start(final Activity mActivity  , final GameInfoEntity.DataBean data, final String flag, final FrameLauncherHelper.LauncherType type, final String invite_json){

        PermissionHelper.getHelper().checkRecordAudioPermission(mActivity, new OnGrantedPermissionListener() {
            @Override
            public void onGrantedPermissionListener() {
                VoiceRoomHelper.getHelper().dealVoiceRoomQuitFromGame(mActivity, new VoiceRoomHelper.OnRequestQuitListener() {
                    @Override
                    public void onRequestQuitSuccessListener() {
                        String index_url = "";

                        if(type == FrameLauncherHelper.LauncherType.NORMAL){
                            index_url = "file://"+ Constant.getInstance().getOutGameDir()+  flag+"/index.html?flag="+flag;
                            LogUtil.i(TAG,"正常进入游戏:"+index_url);

                        }else{
                            // Encoding keeps the JSON's reserved characters from splitting the
                            // query. The single-argument form uses the platform default charset.
                            String encode = URLEncoder.encode(invite_json);
                             index_url = "file://"+ Constant.getInstance().getOutGameDir()+  flag+"/index.html?flag="+flag+"&invite_list="+encode;
                            LogUtil.i(TAG,"邀请他人进入游戏:"+index_url);

                        }
                        Intent intent = new Intent();
                        intent.putExtra("url",index_url);
                        intent.putExtra("game_type","2");
                        intent.putExtra("screen","0");
                        intent.putExtra("game_entity", JsonParser.objectToString(data));
                        intent.putExtra("game_flag", flag);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // The start is posted, not run inline, so it happens on the main thread
                        // after the quit callback returns.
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
