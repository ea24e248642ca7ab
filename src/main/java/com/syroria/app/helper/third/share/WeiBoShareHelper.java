/*
 * Shares web pages and images to Weibo through a WbShareHandler that the constructor sets up, so
 * the helper must be built before any share. The URL overload downloads the picture into the cache
 * directory and, on success, hands the decoded bitmap to the bitmap overload, which builds a
 * message with a title text object and a web-page object. The result comes back as an Intent,
 * which the hosting code passes to onNewIntent; there the SDK callback posts an EventBus event for
 * success, cancel or failure.
 */
package com.syroria.app.helper.third.share;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.syroria.app.callback.FileDownLoadCallBack;
import com.syroria.app.common.Constant;
import com.syroria.app.event.BaseEvent;
import com.syroria.app.manager.FileDownloadManager;
import com.syroria.app.utils.BitmapUtil;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.ToastUtil;
import com.syroria.app.utils.UnixUtil;
import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.api.BaseMediaObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.sina.weibo.sdk.utils.Utility;

import de.greenrobot.event.EventBus;

import java.util.UUID;

import okhttp3.Request;

/**
 * 微博的分享的帮助类
 */

public class WeiBoShareHelper {

    /**
     * Passed together with the redirect URL and scope into the AuthInfo used by WbSdk.install.
     */
    private static final String WEIBO_KEY = "YOUR_WEIBO_APP_KEY";
    private static final String WEIBO_REDIRECT_URL = "https://api.weibo.com/oauth2/default.html";
    private static final String WEIBO_SCOPE = "email";

    /**
     * Used for the install check, for sending, and for reading the result intent, so all three go
     * through the same registered handler.
     */
    private WbShareHandler shareHandler;
    private Activity activity;

    public WeiBoShareHelper(Activity activity) {
        this.activity = activity;
        // 初始化SDK
        WbSdk.install(activity, new AuthInfo(activity, WEIBO_KEY, WEIBO_REDIRECT_URL, WEIBO_SCOPE));
        // 创建shareHandler
        shareHandler = new WbShareHandler(activity);
        shareHandler.registerApp();
    }

    /**
     * Returns at once. A download error only logs and shows a toast, and posts no share event.
     */
    public void share(final String title, final String content, final String pic, final String url) {
        final String filePath = Constant.PIC_CACHE_DIR + UnixUtil.getUnixStamp() + "_" + UUID.randomUUID() + ".jpg";
        // A download error shows a message and sends no share. The downloaded file is not removed
        // on success either.
        FileDownloadManager.getInstance().downloadFile(pic, filePath, null, new FileDownLoadCallBack() {
            @Override
            public void onResponse(String file) {
                LogUtil.i("WeiBoShareHelper", "下载成功");
                // The bitmap decoded from disk is passed on as the thumbnail.
                Bitmap shareBitmap = BitmapUtil.getDiskBitmap(filePath);
                share(title, content, shareBitmap, url);
            }

            @Override
            public void onProgress(double progress, double total) {

            }

            @Override
            public void onError(Request request, Exception e) {
                LogUtil.i("WeiBoShareHelper", "下载失败");
                ToastUtil.show("分享图片下载失败");
            }
        });
    }

    /**
     * If Weibo is not installed, it shows a toast and returns without posting any event.
     */
    public void share(String title, String content, Bitmap picScreen, String url) {
        // 判断微博是否已安装
        if (!shareHandler.isWbAppInstalled()) {
            ToastUtil.show("未安装微博应用");
            return;
        }

        WeiboMultiMessage message = new WeiboMultiMessage();

        // The title is used twice: as the text object and as the web-page title.
        message.textObject = getTextObj(title);
        message.mediaObject = getWebpageObj(title, content, picScreen, url);

        shareHandler.shareMessage(message, true);
    }


    /**
     * 分享图片
     */
    public void shareImage(Bitmap picScreen) {
        // 判断微博是否已安装
        if (!shareHandler.isWbAppInstalled()) {
            ToastUtil.show("未安装微博应用");
            return;
        }

        WeiboMultiMessage message = new WeiboMultiMessage();

        // Only an image object is set, so this share carries no text or link.
        message.imageObject = getImageObj(picScreen);
        shareHandler.shareMessage(message, true);
    }

    private BaseMediaObject getWebpageObj(String title, String description, Bitmap picScreen, String url) {
        WebpageObject mediaObject = new WebpageObject();
        // A fresh GUID is generated on each call, so every web-page object gets its own id.
        mediaObject.identify = Utility.generateGUID();
        mediaObject.title = title;
        mediaObject.description = description;
        mediaObject.setThumbImage(picScreen);
        mediaObject.actionUrl = url;
        // The description also serves as the default text.
        mediaObject.defaultText = description;

        return mediaObject;
    }

    private TextObject getTextObj(String text) {
        TextObject textObject = new TextObject();
        textObject.text = text;
        return textObject;
    }

    private com.sina.weibo.sdk.api.ImageObject getImageObj(Bitmap bitmap) {
        com.sina.weibo.sdk.api.ImageObject imageObject = new com.sina.weibo.sdk.api.ImageObject();
        imageObject.setImageObject(bitmap);
        return imageObject;
    }

    /**
     * Must receive the intent Weibo returns; doResultIntent reads it and calls exactly one of the
     * three callbacks below.
     */
    public void onNewIntent(Intent intent) {
        shareHandler.doResultIntent(intent, new WbShareCallback() {
            @Override
            public void onWbShareSuccess() {
                // The success event name starts with "wb_" while the fail name starts with
                // "weibo_", so listeners must match both spellings exactly. Every Weibo event
                // carries the value "2".
                BaseEvent event = new BaseEvent("wb_share_success");
                event.setValue("2");
                EventBus.getDefault().post(event);
                LogUtil.i("WeiBoShareHelper", "分享微博成功");
            }

            @Override
            public void onWbShareCancel() {
                // Cancel and fail post identical events, so listeners cannot tell them apart.
                BaseEvent event = new BaseEvent("weibo_share_fail");
                event.setValue("2");
                EventBus.getDefault().post(event);
            }

            @Override
            public void onWbShareFail() {
                BaseEvent event = new BaseEvent("weibo_share_fail");
                event.setValue("2");
                EventBus.getDefault().post(event);
            }
        });
    }
}
