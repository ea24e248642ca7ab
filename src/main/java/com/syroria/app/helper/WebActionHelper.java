package com.syroria.app.helper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.syroria.app.activity.login.WebLoginActivity;
import com.syroria.app.activity.voiceRoom.AwakeVoiceRoomBean;
import com.syroria.app.entity.WebAction;
import com.syroria.app.helper.game.BeInviteGameLauncher;
import com.syroria.app.utils.JsonParser;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.UserUtil;

import java.net.URLDecoder;

/**
 * 描述：外部app跳转uri处理
 */

public class WebActionHelper {
    private static String TAG = "WebActionHelper";

    /**
     * Handles a deep-link intent. Intents without data are ignored; otherwise the decoded link is
     * sent to the first branch whose prefix it contains.
     */
    public static void checkScheme(Activity activity, Intent intent) {
        String scheme = intent.getScheme();
        Uri data = intent.getData();
        LogUtil.i(TAG, "scheme:" + scheme);
        if (data != null) {
            LogUtil.i(TAG, "data:" + data.toString());
            // The whole link is percent-decoded before matching, so "%7B" becomes "{" and the JSON
            // after the prefix can be parsed; a '+' also turns into a space.
            String action;
            try {
                action = URLDecoder.decode(data.toString());
            } catch (IllegalArgumentException e) {
                LogUtil.i(TAG, "decode failed:" + e.getMessage());
                return;
            }
            LogUtil.i(TAG, "action:" + action);
            // The game prefix is tested first, so a link containing both prefixes goes to the game
            // branch.
            if (action.contains("zhuoqu://open/")) {
                // When logged out, the intent is handed to the login screen with extras intact,
                // and action 40001 marks this branch.
                if (!UserUtil.getLogin()) {
                    intent.putExtra("action", 40001);
                    WebLoginActivity.start(activity, intent, WebLoginActivity.class);
                } else {
                    String json = action.substring("zhuoqu://open/".length(), action.length());
                    WebAction webAction = JsonParser.getObject(WebAction.class, json);
                    LogUtil.i(TAG, "截取的json:" + json);
                    // A link that does not parse does nothing and shows no message.
                    if (webAction != null) {
                        BeInviteGameLauncher.getInstance().InviteLauncherGame(activity,
                                webAction.getGame_name(),
                                webAction.getFlag(),
                                webAction.getOp(),
                                webAction.getId(), "", "");
                    }
                }
            } else if (action.contains("zhuoqu://voiceroom/")) {
                // Same login hand-off as the game branch, with action 40002 marking the voice-room
                // branch.
                if (!UserUtil.getLogin()) {
                    intent.putExtra("action", 40002);
                    WebLoginActivity.start(activity, intent, WebLoginActivity.class);
                } else {
                    String json = action.substring("zhuoqu://voiceroom/".length(), action.length());
                    AwakeVoiceRoomBean roomBean = JsonParser.getObject(AwakeVoiceRoomBean.class, json);
                    LogUtil.i(TAG, "截取的json:" + json);
                    if (roomBean != null) {
                        VoiceRoomHelper.getHelper().webAwakeVoiceRoom(activity, roomBean);
                    }
                }
            }
        }
    }
}
