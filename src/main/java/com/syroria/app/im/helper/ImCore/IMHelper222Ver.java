/*
 * Connects the current user to the IM SDK and routes each pushed message to the app's helpers,
 * notifications and event bus. init starts the SDK with the application context and then calls
 * login. login registers the love-ling and message listeners, and logs in to the SDK, only when a
 * user is logged in, but it always registers the connection listener. Single-chat JSON is parsed
 * into a Message and filtered first by its msg_type and then by the inner custom type; game pushes
 * are then sent on by a numeric msg_type. The helper is a lazily created singleton whose one
 * MediaPlayer field is replaced on each push sound.
 */
package com.syroria.app.im.helper.ImCore;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.util.Log;

import com.syroria.app.Application;
import com.syroria.app.R;
import com.syroria.app.activity.BaseActivity;
import com.syroria.app.activity.mate.text.love.LoveLingActivity;
import com.syroria.app.entity.CustomIMMsgEntity;
import com.syroria.app.entity.MateEntity;
import com.syroria.app.event.BaseEvent;
import com.syroria.app.event.GameInfoEvent;
import com.syroria.app.helper.NotificationHelper;
import com.syroria.app.helper.VoiceRoomHelper;
import com.syroria.app.im.acitivity.chatting.ChattingActivity;
import com.syroria.app.im.helper.CustomMsgHelper;
import com.syroria.app.im.helper.CustomTribeMsgHelper;
import com.syroria.app.im.helper.IMInviteReceiveHelper;
import com.syroria.app.im.helper.IMMatchHelper;
import com.syroria.app.manager.ActivityManager;
import com.syroria.app.utils.JsonParser;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.SPUtil;
import com.syroria.app.utils.ToastUtil;
import com.syroria.app.utils.UserUtil;
import com.im2.config.ssl.IMConnectInfo;
import com.im2.entity.CustomMsg;
import com.im2.entity.Message;
import com.im2.entity.OffLineMsg;
import com.im2.helper.ImSDK;
import com.im2.helper.MsgHelper;
import com.im2.interfaces.IMConnectListener;
import com.im2.interfaces.ImMsgListener;
import com.im2.interfaces.TokenInitCallBack;
import com.im2.util.JsonParserIM;

import de.greenrobot.event.EventBus;

import java.util.List;

public class IMHelper222Ver {
    /**
     * Sent together with the current uid on every SDK login and read nowhere else in this class.
     */
    private static final String APP_KEY = "YOUR_IM_APP_KEY";

    /**
     * Volatile so that the double-checked lock in getHelper hands other threads a fully built
     * instance.
     */
    private static volatile IMHelper222Ver helper;
    private final String TAG = getClass().getSimpleName();
    /**
     * Holds the last push-sound player; msgPushRing releases it before creating the next one, so
     * at most one player is held here.
     */
    private MediaPlayer mediaPlayer;

    private IMHelper222Ver() {
    }

    /**
     * The unsynchronized check skips the lock once the instance exists, and the second check
     * inside the lock stops two threads from each creating one.
     */
    public static IMHelper222Ver getHelper() {
        if (helper == null) {
            synchronized (IMHelper222Ver.class) {
                if (helper == null)
                    helper = new IMHelper222Ver();
            }
        }
        return helper;
    }
    /**
     * The SDK is initialised with the application context before login runs, so it exists when
     * login registers its listeners.
     */
    public void init() {
        Log.i("im_log_tag","init");
        ImSDK.getHelper().init(Application.context);
        login();
    }
    /**
     * 登录IM SDK
     */
    public void login() {
        // With no logged-in user, there is no SDK login and no love-ling or message listener; the
        // connection listener below is still registered.
        if (UserUtil.getLogin()){
            //登录IMSDK，appKey为平台key
            ImSDK.getHelper().login(APP_KEY, UserUtil.getUid(), new TokenInitCallBack() {
                /**
                 * 初始化成功
                 * @param imConnectInfo 返回初始化结果
                 */
                @Override
                public void onInitSuccess(IMConnectInfo imConnectInfo) {

                }

                /**
                 * 初始化失败
                 * @param msg 返回错误信息
                 */
                @Override
                public void onFail(String msg) {

                }
            });
            //恋爱铃推送:打开邀请页
            IMMatchHelper.getInstance().setLoveLingListener(new IMMatchHelper.LoveLingListener() {
                @Override
                public void onLoveLingPush(MateEntity.DataBean object) {
                    // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the
                    // application context, not from an activity.
                    Intent intent = new Intent().addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // The pushed entity is serialised to JSON so it can travel as a string extra
                    // under LoveLingActivity.JSON.
                    intent.putExtra(LoveLingActivity.JSON, JsonParser.objectToString(object));
                    LoveLingActivity.start(Application.context, intent, LoveLingActivity.class);
                }
            });
            //设置消息监听
            ImSDK.getHelper().setMsgListener(new ImMsgListener() {
                /**
                 * 获取推送并运行获取msg_type解析
                 * @param strJson 消息推送
                 */
                @Override
                public void onMessage(String strJson) {
                    Message message = JsonParserIM.getObject(Message.class, strJson);
                    // A null parse result ends the handling of this push.
                    if (message == null) return;
                    // Types other than single_msg and group_msg match no case and are ignored.
                    switch (message.getType()) {
                        case "single_msg": //单聊
                            String msg_type = message.getMsg_type();
                            // Match pushes go straight to IMMatchHelper and skip the notification,
                            // sound and vibration.
                            if (msg_type.equals("match")) {
                                String content = message.getContent();//获取消息实体
                                IMMatchHelper.getInstance().parseMatch(content);
                                return;
                            }

                            // Every other single-chat message reaches the notification helper
                            // before any of the filtering below.
                            NotificationHelper.getInstance().parseNotify(message);
                            // isui messages arrive silently; all others vibrate and ring, and each
                            // of these still depends on its own stored on/off setting.
                            if (!msg_type.equals("isui")) {
                                msgPushVibrate();
                                msgPushRing();
                            }

                            // Only isui and ext messages go on to be parsed as a CustomMsg; any
                            // other msg_type has already been notified and stops here.
                            if (!msg_type.equals("isui") && !msg_type.equals("ext"))
                                return;
                            String content = message.getContent();
                            CustomMsg msg = JsonParser.getObject(CustomMsg.class, content);
                            if (msg == null) return;
                            Log.i(TAG, "type:" + msg.getType());
                            Log.i(TAG, "content:" + content + "type:" + msg.getType());
                            // notice payloads become trend notifications before the sender check,
                            // so they are handled even when this user sent them.
                            if (msg.getType().equals("notice")) {
                                NotificationHelper.getInstance().parseTrendsNotification(msg);
                                return;
                            }

                            //此处为自己发的return
                            String send_uid = message.getSend_uid();
                            // Without this check, the user's own echoed messages would fire
                            // invites and game events.
                            if (send_uid.equals(UserUtil.getUid())) return;

                            // Both game and no_ui content carry a nested CustomIMMsgEntity, which
                            // is sent on according to its numeric msg_type.
                            if (msg.getType().equals("game")
                                    || msg.getType().equals("no_ui")) {
                                // Game push
                                String msgContent = msg.getContent();
                                CustomIMMsgEntity entity = JsonParser.getObject(CustomIMMsgEntity.class, msgContent);
                                if (entity == null) return;
                                // msg_type 1 and 5 go to two different invite handlers, 4 closes
                                // the open chat, and 3 announces a finished game; any other value
                                // is ignored.
                                if (entity.getMsg_type() == 1) {
                                    //邀请
                                    CustomMsgHelper.getInstance().executeInvite(entity);
                                }else if (entity.getMsg_type() == 4){
                                    finishChatting(entity);
                                }else if (entity.getMsg_type() == 5){
                                    IMInviteReceiveHelper.executeInvite(entity);
                                }else if (entity.getMsg_type() == 3){
                                    // game_info_id takes the entity's game_info_status value; the
                                    // three ids are wrapped in a GameInfoEvent posted under the
                                    // on_game_finish key.
                                    String victory_id = entity.getVictory_id();
                                    String game_info_id = entity.getGame_info_status();
                                    String failed_id = entity.getFail_id();
                                    BaseEvent<GameInfoEvent> event = new BaseEvent<>("on_game_finish");
                                    event.setObject(new GameInfoEvent(victory_id,game_info_id,failed_id));
                                    EventBus.getDefault().post(event);
                                }
                            }
                            break;

                        case "group_msg": //群聊
                            // Group payloads go unparsed to CustomTribeMsgHelper, with no sound,
                            // vibration or sender check here.
                            String msgContent = message.getContent();//获取消息实体
                            CustomTribeMsgHelper.getInstance().execute(msgContent);
                            break;
                    }
                }

                /**
                 * 此方法接受撤回返回字段
                 * @param strJson 返回JSON格式数据
                 */
                @Override
                public void withDrawMessage(String strJson) {
                    // The recall payload supplies the client content id of the recalled message.
                    OffLineMsg.Send send = JsonParserIM.getObject(OffLineMsg.Send.class, strJson);
                    if (send == null) return;
                    //根据client id查找本地消息
                    Message msg = MsgHelper.getHelper().getMsgByClientId(send.getClient_content_id());
                    // Recalls for messages not stored locally are ignored.
                    if (msg == null) return;

                    Log.i(TAG, "withDrawMessage:" + JsonParser.objectToString(msg));
                    //通知撤回消息
                    NotificationHelper.getInstance().withDrawMsg(msg);
                }
            });
        }


        //监听网络连接状态
        ImSDK.getHelper().setConnectListener(new IMConnectListener() {
            @Override
            public void onConnectSuccess(List<IMConnectInfo.UnReadMsg> list) {
                // Only when unread messages arrive with the connection are listeners told through
                // im_message and an open chat screen asked to check offline messages.
                if (list.size() > 0) {
                    EventBus.getDefault().post(new BaseEvent<>("im_message"));
                    BaseActivity topActivity = ActivityManager.getTopActivity();
                    if (topActivity instanceof ChattingActivity){
                        ((ChattingActivity) topActivity).checkOffLineMsg();
                    }

                }
                // This runs after every successful connection, whether or not there were unread
                // messages.
                VoiceRoomHelper.getHelper().getTryVoiceRoomInfo();
            }

            @Override
            public void onConnectError(String errorMsg, String error_code) {
                // The error is logged and the SDK's message text is shown to the user unchanged.
                LogUtil.i(TAG, "onConnectError:" + errorMsg + "error_code" + error_code);
                ToastUtil.show(errorMsg);
            }

            @Override
            public void onTryConnect() {

            }
        });
    }

    /**
     * A null or empty sender id aborts; otherwise the chat screen is closed when one is found.
     */
    private void finishChatting(CustomIMMsgEntity entity) {
        String msg_sender_id = entity.getMsg_sender_id();
        if (msg_sender_id == null || msg_sender_id.equals("")){
            return;
        }
        // The screen is found by its class name string and the sender id is not compared with it,
        // so whichever conversation is open gets closed; the toast appears only in that case.
        BaseActivity activity = ActivityManager.getTargetActivity("ChattingActivity");
        if (activity != null && activity instanceof ChattingActivity){
            activity.finish();
            ToastUtil.show("对方将你拉入黑名单，无法继续聊天");
        }

    }

    public void loginOut(){
        ImSDK.getHelper().loginOut();
    }

    /**
     * Plays only when the stored voice_status is voice_on; the default is voice_off.
     */
    private void msgPushRing() {
        String string = SPUtil.getString("voice_status", "voice_off");
        if (string.equals("voice_on")) {
            if (mediaPlayer == null) {
                mediaPlayer = MediaPlayer.create(Application.context, R.raw.msg_push);
                mediaPlayer.start();
            } else {
                // Any previous player is stopped if still playing and then released before a fresh
                // one is created, so quick pushes restart the sound rather than stacking players.
                if (mediaPlayer.isPlaying()) mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(Application.context, R.raw.msg_push);
                mediaPlayer.setVolume(1.0f, 1.0f);
                mediaPlayer.start();
            }
        }
    }

    private void msgPushVibrate() {
        // message_push is posted on every call, even when vibration is off.
        EventBus.getDefault().post(new BaseEvent<>("message_push"));
        String vibrate = SPUtil.getString("vibrate_status", "vibrate_off");
        if (vibrate.equals("vibrate_on")) {
            Vibrator vibrator = (Vibrator) Application.context.getSystemService(Context.
                    VIBRATOR_SERVICE);
            if (vibrator == null) {
                return;
            }
            // The values are millisecond durations: wait 350, vibrate 100, wait 350, vibrate 100;
            // a repeat index of -1 plays the pattern once.
            long[] pattern = {350, 100, 350, 100};   //等待与震动交替
            vibrator.vibrate(pattern, -1);
        }
    }

}
