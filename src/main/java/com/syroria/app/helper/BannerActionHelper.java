/*
 * Dispatches a tapped banner or notification item by its url_type. Game URLs go to
 * FrameLauncherHelper, video URLs to PlayVideoUtil, and active URLs open WebActivity with the
 * item's title. The two overloads differ in the entity they accept and in that the BannerEntity
 * version requires login for games, opening WebLoginActivity otherwise. A type that matches no
 * case does nothing.
 */
package com.syroria.app.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.syroria.app.activity.login.WebLoginActivity;
import com.syroria.app.activity.web.WebActivity;
import com.syroria.app.entity.BannerEntity;
import com.syroria.app.entity.SystemNotifyMsg;
import com.syroria.app.helper.game.FrameLauncherHelper;
import com.syroria.app.utils.PlayVideoUtil;
import com.syroria.app.utils.UserUtil;

public class BannerActionHelper {

    /**
     * The game case casts context to Activity, so callers must pass an Activity; a null url_type
     * makes the String switch throw NullPointerException.
     */
    public static void  startAction(final Context context, SystemNotifyMsg.DataBean.ListBean banner) {
        String type = banner.getUrl_type();
        switch (type) {
            case "game":
                String game_url= banner.getUrl();
                FrameLauncherHelper.getInstance().startGame((Activity) context,game_url);
                break;
            case "video":
                PlayVideoUtil.playVideo(context,banner.getUrl());
                break;
            case "active":
                String url = banner.getUrl();
                // An empty or null URL for an active item is ignored, so no blank page is opened.
                if (TextUtils.isEmpty(url)){
                    return;
                } else {
                    String title = banner.getTitle();
                    Intent intent = ActionHelper.createUrlIntent(url, title);
                    WebActivity.start(context,intent,WebActivity.class);
                }
                break;
        }
    }

    public static void startAction(final Context context, BannerEntity.DataBean.ListBean banner) {
        String type = banner.getUrl_type();
        switch (type) {
            case "game":
                String game_url= banner.getUrl();
                // A user who is not logged in is sent to the login screen, and the game is not
                // started.
                if (UserUtil.getLogin()){
                    FrameLauncherHelper.getInstance().startGame((Activity) context,game_url);
                }else {
                    WebLoginActivity.start(context,WebLoginActivity.class);
                }
                break;
            case "video":
                PlayVideoUtil.playVideo(context,banner.getUrl());
                break;
            case "active":
                String url = banner.getUrl();
                if (TextUtils.isEmpty(url)){
                    return;
                } else {
                    String title = banner.getTitle();
                    Intent intent = ActionHelper.createUrlIntent(url, title);
                    WebActivity.start(context,intent,WebActivity.class);
                }
                break;
        }
    }
}
