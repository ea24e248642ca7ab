/*
 * Handles one broadcast action whose string extra holds a JSON body, and turns its integer "type"
 * into navigation: type 1 opens an app looked up by package name through the AppManager2 service,
 * and type 2 opens the feedback screen. Any other action, an empty body, an unknown type, an empty
 * package name or an unknown app does nothing.
 */
package com.syroria.lib_support.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.gamedetail.AppManager2;
import app.gamedetail.AppModel;
import app.gamedetail.Router;

import com.syroria.lib_framework.BaseApplication;
import com.framework.utils.JSONUtils;

import org.json.JSONObject;

public class NotificationReceiver extends BroadcastReceiver {

    private AppManager2 appManager;

    public NotificationReceiver() {
        // The service is fetched once, when the receiver is constructed, by the name "virtualApp".
        appManager = (AppManager2) BaseApplication.Companion.getService("virtualApp");
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (TextUtils.isEmpty(action))
            return;


        if ("intent.action.push_notification".equals(action)) {
            String jsonStr = intent.getStringExtra("com.disklpay.app.extra.push_notification");
            if (TextUtils.isEmpty(jsonStr))
                return;

            JSONObject body = JSONUtils.parseJSONObjectFromString(jsonStr);
            int type = JSONUtils.getInt("type", body);
            if (type == 1) {//打开应用
                String packageName = JSONUtils.getString("packageName", body);
                if (!TextUtils.isEmpty(packageName)) {
                    AppModel appModel = appManager.getAppModel(packageName);
                    if (appModel != null) {

                        // Status 4 launches the app directly; any other status opens the
                        // recent-play screen instead.
                        if (appModel.getStatus() == 4) {
                            appManager.launchApp(appModel);
                        } else {
                            // Navigation starts from a broadcast, outside any activity task, which
                            // is why the new-task flag is set.
                            Router.getInstance().build("/virtualApp/recentPlay")
                                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    .navigation();
                        }

                    }
                }

            } else if (type == 2) {//打开问题反馈
                Router.getInstance().build("/app/feedback")
                        .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .navigation();

            }

        }
    }
}
