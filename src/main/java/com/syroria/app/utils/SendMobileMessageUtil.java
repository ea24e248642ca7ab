/*
 * Opens the device's messaging app with the recipient and pre-filled text set; nothing is sent
 * until the user sends it there.
 */
package com.syroria.app.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class SendMobileMessageUtil {
    /**
     * 发送一条短信
     *
     * @param context
     * @param phoneNum 发给谁
     * @param msg      发送的内容
     */
    public static void send(Context context, String phoneNum, String msg) {
        Intent sendIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phoneNum));
        sendIntent.putExtra("sms_body", msg);
        context.startActivity(sendIntent);
    }
}
