/*
 * Supplies the IM SDK's notification settings: icon, app label, the quiet, vibrate and sound
 * flags, and the intent for a tapped notification. The three flags are static, so init() and the
 * setters on any instance change what every instance reports. init() enables notifications and
 * loads the stored sound and vibration choices, but only when getIMKit() returns a kit; otherwise
 * nothing changes. Building the tap intent resets the launcher badge, then targets the private
 * message screen when an activity is in the foreground, or the main screen otherwise.
 */
package com.syroria.app.im.helper;

import android.content.Intent;

import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.aop.Pointcut;
import com.alibaba.mobileim.aop.custom.IMNotification;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.conversation.YWMessage;
import com.alibaba.mobileim.utility.IMSmilyCache;
import com.syroria.app.Application;
import com.syroria.app.R;
import com.syroria.app.activity.main.MainActivity;
import com.syroria.app.event.BaseEvent;
import com.syroria.app.im.acitivity.message.PrivateMessageActivity;
import com.syroria.app.manager.ActivityManager;
import com.syroria.app.utils.LogUtil;

import de.greenrobot.event.EventBus;

public class IMNotificationInitHelper extends IMNotification {

    /**
     * Static and shared by all instances; false by default, and only setNeedQuiet changes it.
     */
    private static boolean mNeedQuiet;
    /**
     * Defaults of vibrate on and sound off hold until init() reads the stored preferences.
     */
    private static boolean mNeedVibrator = true;
    private static boolean mNeedSound = false;
    private final String TAG = getClass().getSimpleName();

    public IMNotificationInitHelper(Pointcut pointcut) {
        super(pointcut);
    }

    public static void init() {
        // 初始化通知栏配置
        YWIMKit imKit = IMLoginHelper.getInstance().getIMKit();
        // A null kit leaves notifications disabled and both flags at their current values.
        if (imKit != null) {
            imKit.setEnableNotification(true);

            //设置声音和震动
            mNeedSound = KVStoreHelper.getNeedSound() == 1;
            mNeedVibrator = KVStoreHelper.getNeedVibration() == 1;

        }

    }

    @Override
    public int getNotificationIconResID() {
        return R.mipmap.ic_launcher;
    }

    /**
     * 获取用于在通知栏显示的tips。Sdk会显示“------ ：xxxxtips”，这样格式；
     */
    @Override
    public String getAppName() {
        return "桌趣";
    }

    /**
     * Instance setter on a static field, so the change affects every instance.
     */
    public void setNeedQuiet(boolean needQuiet) {
        mNeedQuiet = needQuiet;
    }

    @Override
    public boolean needQuiet(YWConversation conversation, YWMessage msg) {
        // Conversation and message are ignored, so one setting covers all messages; the same holds
        // for needVibrator and needSound.
        return mNeedQuiet;

    }

    public void setNeedVibrator(boolean needVibrator) {
        mNeedVibrator = needVibrator;
    }

    @Override
    public boolean needVibrator(YWConversation conversation, YWMessage msg) {
        return mNeedVibrator;

    }

    public void setNeedSound(boolean needSound) {
        mNeedSound = needSound;
    }

    @Override
    public boolean needSound(YWConversation conversation, YWMessage msg) {
        return mNeedSound;
    }


    @Override
    public String getTicker(YWConversation conversation, YWMessage message, int totalUnReadCount) {
        return null;
    }

    @Override
    public int getNotificationSoundResId() {
        /*
         * 返回0，使用默认铃声
         */
        return 0;
    }


    /**
     * 获取如何显示消息提醒,默认为：消息的内容，可以自定义更复杂的消息样式
     *
     * @return CharSequence
     */

    @Override
    public CharSequence getNotificationTips(YWConversation conversation, YWMessage message, int totalUnReadCount, IMSmilyCache smilyCache) {
        return null;
    }

    /**
     * 点击通知后的跳转：应用在前台时进入私信界面，否则进入主界面
     */
    @Override
    public Intent getCustomNotificationIntent(YWConversation conversation, YWMessage message, int totalUnReadCount) {

        LogUtil.i(TAG, "未读数:" + totalUnReadCount);

        //清除桌面角标未读数
        IMLoginHelper.getInstance().getIMKit().setShortcutBadger(0);
        String authorUserId = message.getAuthorUserId();
        // The foreground check alone picks the target activity; both branches put action 2001 and
        // the author id under the same keys.
        if (ActivityManager.hasActivityInForeground()) {
            LogUtil.i(TAG, "应用在前台");
            LogUtil.i(TAG, "authorUserId:" + authorUserId);
            Intent intent = new Intent(Application.context, PrivateMessageActivity.class);
            // FLAG_ACTIVITY_NEW_TASK is needed because the intent is started from the application
            // context, not from an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("action", 2001);
            intent.putExtra("action_value", authorUserId);
            //发送通知刷新界面
            EventBus.getDefault().post(new BaseEvent<>("im_message"));
            return intent;
        } else {
            LogUtil.i(TAG, "应用在后台");
            LogUtil.i(TAG, "authorUserId:" + authorUserId);
            Intent intent = new Intent(Application.context, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("action", 2001);
            intent.putExtra("action_value", authorUserId);
            return intent;
        }


    }
}
