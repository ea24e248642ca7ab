package com.syroria.app.helper.third.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.tencent.connect.share.QQShare;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * QQ and Qzone share. Requests go to the QQ SDK, whose answer comes back through the listener
 * below (in this build QQ always answers with an error, and the user is told so).
 */
public class QQShareHelper {

    private static final String TAG = "QQShareHelper";
    private static final String QQ_APP_ID = "YOUR_QQ_APP_ID";

    private final Context context;
    private final Tencent mTencent;

    private final IUiListener qZoneShareListener = new IUiListener() {
        @Override
        public void onComplete(Object response) {
            Log.i(TAG, "share complete");
        }

        @Override
        public void onError(UiError uiError) {
            Log.i(TAG, "share error: " + uiError);
            Toast.makeText(context, "分享失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel() {
            Log.i(TAG, "share cancelled");
        }
    };

    public QQShareHelper(Context context) {
        this.context = context;
        mTencent = Tencent.createInstance(QQ_APP_ID, context.getApplicationContext());
    }

    public Tencent getTencent() {
        return mTencent;
    }

    public IUiListener getqZoneShareListener() {
        return qZoneShareListener;
    }

    public void shareQQFriend(String title, String content, String imgUrl, String url) {
        Activity activity = activity();
        if (activity == null) return;
        Bundle params = new Bundle();
        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
        params.putString(QQShare.SHARE_TO_QQ_TITLE, title);
        params.putString(QQShare.SHARE_TO_QQ_SUMMARY, content);
        params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, url);
        params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, imgUrl);
        mTencent.shareToQQ(activity, params, qZoneShareListener);
    }

    public void shareQzone(String title, String content, String imgUrl, String url) {
        Activity activity = activity();
        if (activity == null) return;
        Bundle params = new Bundle();
        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
        params.putString(QQShare.SHARE_TO_QQ_TITLE, title);
        params.putString(QQShare.SHARE_TO_QQ_SUMMARY, content);
        params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, url);
        ArrayList<String> images = new ArrayList<>();
        if (imgUrl != null) images.add(imgUrl);
        params.putStringArrayList(QQShare.SHARE_TO_QQ_IMAGE_URL, images);
        mTencent.shareToQzone(activity, params, qZoneShareListener);
    }

    public void shareImageByQQ(Bitmap bitmap) {
        shareImage(bitmap, 0);
    }

    public void shareImageByQZONE(Bitmap bitmap) {
        shareImage(bitmap, QQShare.SHARE_TO_QQ_FLAG_QZONE_AUTO_OPEN);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Tencent.onActivityResultData(requestCode, resultCode, data, qZoneShareListener);
    }

    /**
     * QQ shares an image from a local file, so the bitmap is written to the cache first.
     */
    private void shareImage(Bitmap bitmap, int flag) {
        Activity activity = activity();
        if (activity == null || bitmap == null) return;
        File file = new File(context.getCacheDir(), "qq_share_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            Log.i(TAG, "cannot write share image: " + e.getMessage());
            return;
        }
        Bundle params = new Bundle();
        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_IMAGE);
        params.putString(QQShare.SHARE_TO_QQ_IMAGE_LOCAL_URL, file.getAbsolutePath());
        params.putInt(QQShare.SHARE_TO_QQ_EXT_INT, flag);
        mTencent.shareToQQ(activity, params, qZoneShareListener);
    }

    private Activity activity() {
        if (context instanceof Activity) return (Activity) context;
        Log.i(TAG, "share needs an activity");
        return null;
    }
}
