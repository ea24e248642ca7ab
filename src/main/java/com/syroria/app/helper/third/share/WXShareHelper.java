/*
 * Sends web-page and image shares to WeChat chats or the timeline through the IWXAPI that the
 * constructor creates and registers. Each path first checks that WeChat is installed and supports
 * the API. The screenshot-URL overloads download the picture into the cache directory, turn it
 * into a thumbnail or fall back to the launcher icon, send, and then delete the file. After a
 * web-page share with a bitmap thumbnail, the helper attaches itself to the top BaseActivity and
 * starts a four-second timer that sets the static POST_EVENT flag. A later onResume call turns
 * that flag into a success or fail EventBus event and resets it.
 */
package com.syroria.app.helper.third.share;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.syroria.app.R;
import com.syroria.app.activity.BaseActivity;
import com.syroria.app.callback.FileDownLoadCallBack;
import com.syroria.app.common.Constant;
import com.syroria.app.event.BaseEvent;
import com.syroria.app.manager.ActivityManager;
import com.syroria.app.manager.FileDownloadManager;
import com.syroria.app.utils.BitmapUtil;
import com.syroria.app.utils.CommonUtil;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.ToastUtil;
import com.syroria.app.utils.UnixUtil;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXImageObject;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.UUID;

import okhttp3.Request;

/**
 * 微信分享的帮助类
 */

public class WXShareHelper {

    /**
     * The same app id goes to both createWXAPI and registerApp, so the two calls always agree.
     */
    private static final String WX_API_KEY = "YOUR_WX_APP_ID";
    // 支持朋友圈的最低微信版本
    private static final int TIMELINE_SUPPORTED_SDK_INT = 553779201;

    /**
     * Built once in the constructor and used by every share path, both for the install and API
     * check and for sendReq.
     */
    private IWXAPI mIWXAPI;
    /**
     * Only used to load the launcher-icon fallback thumbnail inside the download callbacks.
     */
    private Activity mActivity;

    private final String TAG = "WXShareHelper";

    public WXShareHelper(Activity activity) {
        mActivity = activity;
        mIWXAPI = WXAPIFactory.createWXAPI(mActivity, WX_API_KEY, false);
        // 将该app注册到微信
        mIWXAPI.registerApp(WX_API_KEY);
    }

    /**
     * Shares a web page to a single chat. When WeChat is missing or unsupported, it only logs and
     * shows a toast, and posts no event.
     */
    public void shareWXFriend(final String title, final String content, Bitmap bitmap, final String url) {
        if (mIWXAPI.isWXAppInstalled() && mIWXAPI.isWXAppSupportAPI()) {
            // Cropped and scaled by centerSquareScaleBitmap to 200 before sending. The timeline
            // overload scales its bitmap the same way.
            bitmap = BitmapUtil.centerSquareScaleBitmap(bitmap, 200);
            sendWeixinReq(SendMessageToWX.Req.WXSceneSession, title, content, bitmap, url);
        } else {
            LogUtil.i(TAG, "未安装微信应用");
            ToastUtil.show("未安装微信应用");
        }
    }

    /**
     * Returns at once; all the work happens in the download callbacks, on whatever thread the
     * download manager uses for them.
     */
    public void shareWxFriend(final String title, final String content, final String screenUrl, final String url) {
        // The file name is the current Unix stamp plus a random UUID, so each download writes to
        // its own path.
        final String filePath = Constant.PIC_CACHE_DIR + UnixUtil.getUnixStamp() + "_" + UUID.randomUUID() + ".jpg";
        FileDownloadManager.getInstance().downloadFile(screenUrl, filePath, null, new FileDownLoadCallBack() {
            @Override
            public void onResponse(String file) {
                // Decodes the file this call chose. A null result means the file could not be
                // read, and the launcher icon is used instead.
                final Bitmap origin = BitmapUtil.getDiskBitmap(filePath);
                Bitmap shareBitmap;
                if (origin != null) {
                    // The 200-square crop is encoded to bytes and decoded back, so the thumbnail
                    // sent is the re-decoded copy. If that round trip yields null, it falls back
                    // to the launcher icon too.
                    byte[] bytes = BitmapUtil.bmpToByteArray(BitmapUtil.centerSquareScaleBitmap(origin, 200), false);
                    shareBitmap = BitmapUtil.Bytes2Bimap(bytes);
                    if (shareBitmap == null) {
                        shareBitmap = BitmapFactory.decodeResource(mActivity.getResources(), R.mipmap.ic_launcher);
                    }
                } else {
                    shareBitmap = BitmapFactory.decodeResource(mActivity.getResources(), R.mipmap.ic_launcher);
                }

                // 判断是否微信
                if (mIWXAPI.isWXAppInstalled() && mIWXAPI.isWXAppSupportAPI()) {
                    // WeChat is only checked after the download, so a missing app still costs a
                    // full download before the toast.
                    sendWeixinReq(SendMessageToWX.Req.WXSceneSession, title, content, shareBitmap, url);
                } else {
                    ToastUtil.show("未安装微信应用");
                }
                // 删除文件
                File imgFile = new File(filePath);
                // The cached file is removed whether or not anything was sent, because the
                // thumbnail is already held in memory.
                if (imgFile.exists()) {
                    imgFile.delete();
                }
            }

            @Override
            public void onProgress(double progress, double total) {

            }

            // A failed download sends nothing but posts the fail event and shows a message.
            @Override
            public void onError(Request request, Exception e) {
                BaseEvent event = new BaseEvent("wx_share_fail");
                event.setValue("0");
                EventBus.getDefault().post(event);
                ToastUtil.show("分享失败");
            }
        });
    }

    /**
     * The byte thumbnail is used as given, with no 200 crop. This path starts no timer and
     * registers nothing with the activity, so it never sets POST_EVENT.
     */
    public void shareWXFriend(final String title, final String content, final byte[] thumbBmp, final String url) {
        if (mIWXAPI.isWXAppInstalled() && mIWXAPI.isWXAppSupportAPI()) {
            sendWeixinReqWithBytes(SendMessageToWX.Req.WXSceneSession, title, content, thumbBmp, url);
        } else {
            LogUtil.i(TAG, "未安装微信应用");
            ToastUtil.show("未安装微信应用");
        }
    }

    /**
     * 以字节数组缩略图分享网页
     */
    private void sendWeixinReqWithBytes(int wxSceneTimeline, final String title, final String content, byte[] thumbData, final String url) {
        // Builds the same web-page message as sendWeixinReq, but sets thumbData directly and skips
        // the activity registration and the delayed flag.
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;

        WXMediaMessage msg = new WXMediaMessage(webpage);

        msg.title = title;
        msg.thumbData = thumbData;
        msg.description = content;

        //构造一个Req

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        //描述一个事物的对象 唯一标示
        req.transaction = String.valueOf(System.currentTimeMillis());
        //用于分享内容的对象
        req.message = msg;
        // The scene is used exactly as passed in; its only caller passes the chat scene, whatever
        // the parameter name says.
        req.scene = wxSceneTimeline;

        mIWXAPI.sendReq(req);
    }

    /**
     * 分享朋友圈
     *
     * @param title
     * @param content
     * @param bitmap
     */
    public void shareWXFriendCircle(final String title, final String content, Bitmap bitmap, final String url) {
        // Besides install and API support, a timeline share needs the reported API level to reach
        // TIMELINE_SUPPORTED_SDK_INT.
        if (mIWXAPI.isWXAppInstalled() && mIWXAPI.isWXAppSupportAPI()) {
            int wxSdkVersion = mIWXAPI.getWXAppSupportAPI();
            // Only a level strictly below the constant is refused; an equal level takes the send
            // branch.
            if (wxSdkVersion < TIMELINE_SUPPORTED_SDK_INT && wxSdkVersion != TIMELINE_SUPPORTED_SDK_INT) {
                LogUtil.i(TAG, "您的微信版本还不支持朋友圈");
                ToastUtil.show("您的微信版本还不支持朋友圈");
            } else {
                // The bitmap is cropped and scaled to 200 before sending.
                bitmap = BitmapUtil.centerSquareScaleBitmap(bitmap, 200);
                sendWeixinReq(SendMessageToWX.Req.WXSceneTimeline, title, content, bitmap, url);
            }
        } else {
            LogUtil.i(TAG, "未安装微信应用");
            ToastUtil.show("未安装微信应用");
        }
    }

    /**
     * The timeline twin of the screenshot chat overload. It uses the same download, thumbnail
     * fallback and cleanup, but sends to the timeline scene, and it applies no API-level check.
     */
    public void shareWXFriendCircle(final String title, final String content, final String screenUrl, final String url) {
        final String filePath = Constant.PIC_CACHE_DIR + UnixUtil.getUnixStamp() + "_" + UUID.randomUUID() + ".jpg";
        FileDownloadManager.getInstance().downloadFile(screenUrl, filePath, null, new FileDownLoadCallBack() {
            @Override
            public void onResponse(String file) {
                final Bitmap origin = BitmapUtil.getDiskBitmap(filePath);
                Bitmap shareBitmap;
                if (origin != null) {
                    byte[] bytes = BitmapUtil.bmpToByteArray(BitmapUtil.centerSquareScaleBitmap(origin, 200), false);
                    shareBitmap = BitmapUtil.Bytes2Bimap(bytes);
                    if (shareBitmap == null) {
                        shareBitmap = BitmapFactory.decodeResource(mActivity.getResources(), R.mipmap.ic_launcher);
                    }
                } else {
                    shareBitmap = BitmapFactory.decodeResource(mActivity.getResources(), R.mipmap.ic_launcher);
                }

                // 判断是否微信
                if (mIWXAPI.isWXAppInstalled() && mIWXAPI.isWXAppSupportAPI()) {
                    sendWeixinReq(SendMessageToWX.Req.WXSceneTimeline, title, content, shareBitmap, url);
                } else {
                    ToastUtil.show("未安装微信应用");
                }
                // 删除文件
                File imgFile = new File(filePath);
                if (imgFile.exists()) {
                    imgFile.delete();
                }
            }

            @Override
            public void onProgress(double progress, double total) {

            }

            @Override
            public void onError(Request request, Exception e) {
                // Same failure path as the chat overload: a fail event with value "0", a toast,
                // and no send.
                BaseEvent event = new BaseEvent("wx_share_fail");
                event.setValue("0");
                EventBus.getDefault().post(event);
                ToastUtil.show("分享失败");
            }
        });
    }

    /**
     * 分享图片到微信
     *
     * @param bitmap
     */
    public void shareImageByWx(Bitmap bitmap) {
        // Goes through shareImage, so the timeline API-level gate applies here even though the
        // target is a chat.
        shareImage(SendMessageToWX.Req.WXSceneSession, bitmap);
    }

    /**
     * 分享图片到微信朋友圈
     *
     * @param bitmap
     */
    public void shareImageByCircle(Bitmap bitmap) {
        shareImage(SendMessageToWX.Req.WXSceneTimeline, bitmap);
    }

    /**
     * Sends the bitmap itself as an image message, with no title, thumbnail or delayed success
     * flag. The API-level gate applies whatever the target scene is.
     */
    private void shareImage(int target, Bitmap bitmap) {
        if (mIWXAPI.isWXAppInstalled() && mIWXAPI.isWXAppSupportAPI()) {
            int wxSdkVersion = mIWXAPI.getWXAppSupportAPI();
            if (wxSdkVersion < TIMELINE_SUPPORTED_SDK_INT && wxSdkVersion != TIMELINE_SUPPORTED_SDK_INT) {
                LogUtil.i(TAG, "您的微信版本还不支持朋友圈");
                ToastUtil.show("您的微信版本还不支持朋友圈");
            } else {
                WXImageObject imgObj = new WXImageObject(bitmap);
                WXMediaMessage msg = new WXMediaMessage(imgObj);
                //构造一个Req
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // The id comes from the current millisecond, so two sends within the same
                // millisecond get the same transaction.
                req.transaction = String.valueOf(System.currentTimeMillis());
                req.message = msg;
                req.scene = target;
                mIWXAPI.sendReq(req);
            }
        } else {
            LogUtil.i(TAG, "未安装微信应用");
            ToastUtil.show("未安装微信应用");
        }
    }

    /**
     * 微信的分享
     *
     * @param target
     * @param title
     * @param content
     * @param bitmap
     */
    private void sendWeixinReq(int target, final String title, final String content, final Bitmap bitmap, final String url) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;

        WXMediaMessage msg = new WXMediaMessage(webpage);

        msg.title = title;
        // Receives whatever bitmap the caller prepared; every caller in this class has already
        // cropped it to 200 or used the launcher icon.
        msg.setThumbImage(bitmap);
        // 描述
        LogUtil.i(TAG, "content:" + content);
        msg.description = content;

        //构造一个Req

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        //描述一个事物的对象 唯一标示
        req.transaction = String.valueOf(System.currentTimeMillis());
        //用于分享内容的对象
        req.message = msg;
        req.scene = target;

        mIWXAPI.sendReq(req);

        // The top activity keeps this helper until onResume clears it. The four-second timer
        // posted below is what later counts as success: if onResume runs before it fires,
        // removeCallbacks cancels it and the share is reported as failed.
        BaseActivity baseActivity = ActivityManager.getTopActivity(CommonUtil.getTopActivity());
        if (baseActivity != null) {
            baseActivity.setWxShareHelper(this);
        }
        // 延时4s
        handler.postDelayed(shareRunnable, 4 * 1000);
    }

    /**
     * Bound to the main looper, so shareRunnable runs on the UI thread. As a field initializer it
     * exists before the constructor body runs.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Static, so a single flag is shared by every instance. Only shareRunnable sets it, and
     * onResume clears it.
     */
    public static boolean POST_EVENT = false;
    /**
     * Timing example: returning to the app after 2 s cancels this runnable, so a fail event is
     * posted. Returning after 6 s finds the flag true, so a success event is posted.
     */
    private Runnable shareRunnable = new Runnable() {
        @Override
        public void run() {
            // 标记分享成功
            POST_EVENT = true;
        }
    };

    /**
     * Reports the outcome of the last timed share: success if the four-second timer fired,
     * otherwise a fail event and a toast. Both branches post the value "0".
     */
    public void onResume() {
        // Removed first so a pending timer cannot set the flag after the outcome has already been
        // decided.
        handler.removeCallbacks(shareRunnable);
        if (POST_EVENT) {
            // 如果分享成功, 则发送事件。
            BaseEvent event = new BaseEvent("wx_share_success");
            event.setValue("0");
            EventBus.getDefault().post(event);
            // Each branch detaches the helper from the top activity, so the next resume does not
            // report this share again.
            BaseActivity activity = ActivityManager.getTopActivity();
            if (activity != null) {
                activity.setWxShareHelper(null);
            }
        } else {
            // 如果取消或失败, 则发送事件。
            BaseEvent event = new BaseEvent("wx_share_fail");
            event.setValue("0");
            EventBus.getDefault().post(event);
            BaseActivity activity = ActivityManager.getTopActivity();
            ToastUtil.show("分享失败");
            if (activity != null) {
                activity.setWxShareHelper(null);
            }
        }
        // Reset so the next timed share starts from false.
        POST_EVENT = false;
    }

}
