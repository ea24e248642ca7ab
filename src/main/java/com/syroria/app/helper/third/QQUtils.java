package com.syroria.app.helper.third;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

/**
 * Opens a QQ chat with a number through QQ's own URL scheme; without QQ installed it says so.
 */
public class QQUtils {

    private static final String TAG = "QQUtils";

    public static void startChart(Context context, String qq) {
        String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + qq;
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            if (!(context instanceof android.app.Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.i(TAG, "QQ not installed: " + e.getMessage());
            Toast.makeText(context, "未安装QQ应用", Toast.LENGTH_SHORT).show();
        }
    }
}
