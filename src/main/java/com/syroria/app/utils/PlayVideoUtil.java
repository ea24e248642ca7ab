/*
 * Starts a video player activity for a URL after checking connectivity. On Wi-Fi it starts at
 * once. On another network it first shows a data-usage warning dialog and starts only when the
 * user confirms. With no network it shows a toast, and a null or empty URL does nothing. The two
 * playVideo overloads differ only in opening PortraitVideoActivity when orientation is "portrait".
 */
package com.syroria.app.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import com.syroria.app.R;
import com.syroria.app.activity.video.PortraitVideoActivity;
import com.syroria.app.activity.video.VideoActivity;
import com.syroria.app.dialog.CustomDialog;

/**
 * 播放视频统一方法类（含有对网络状态判断，大小屏等判断，并且跳转大小屏页面）
 */
public class PlayVideoUtil {

    /**
     * 播放视频
     *
     * @param context
     * @param videoUrl 视频路径
     */
    public static void playVideo(final Context context, final String videoUrl) {
        // A null or empty URL returns silently, with no toast and no dialog.
        if (!TextUtils.isEmpty(videoUrl)) {
            if (CommonUtil.isNetworkAvailable(context)) {
                if (CommonUtil.isWifi(context)) {
                    //播放视频
                    VideoActivity.start(context, videoUrl);
                } else {
                    //显示4G流量加载视频提示
                    final CustomDialog dialog = new CustomDialog(context);
                    // The buttons are labelled cancel first and continue second. The confirm
                    // listener closes the dialog, then starts playback with the captured context
                    // and URL.
                    dialog.showCusDialog("温馨提示",
                            context.getResources().getString(R.string.warning_4G_watch_video),
                            "取消观看",
                            "继续观看");
                    // The back key cancels the dialog but a touch outside it does not, so the user
                    // has to choose a button or press back.
                    dialog.setCancelable(true);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.setConfirmClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.cancel();
                            //播放视频
                            VideoActivity.start(context, videoUrl);
                        }
                    });
                    // Cancelling with the back key only closes the dialog; playback is not started
                    // on this path.
                    dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialogInterface) {
                            dialog.cancel();
                        }
                    });
                }
            } else {
                ToastUtil.show(R.string.net_work_bad);
            }
        }
    }

    /**
     * 播放视频
     *
     * @param context
     * @param videoUrl    视频路径
     * @param orientation 视频方向，"portrait"为竖屏
     */
    public static void playVideo(final Context context, final String videoUrl, final String orientation) {
        // Same flow as the two-argument overload. orientation is compared with equals, so it must
        // not be null. Any value other than exactly "portrait", including a different case, opens
        // the landscape VideoActivity.
        if (!TextUtils.isEmpty(videoUrl)) {
            if (CommonUtil.isNetworkAvailable(context)) {
                if (CommonUtil.isWifi(context)) {
                    //播放视频
                    if (orientation.equals("portrait")) {
                        //竖屏视频
                        PortraitVideoActivity.start(context, videoUrl);
                    } else {
                        //横屏视频
                        VideoActivity.start(context, videoUrl);
                    }
                } else {
                    //显示4G流量加载视频提示
                    final CustomDialog dialog = new CustomDialog(context);
                    dialog.showCusDialog("温馨提示",
                            context.getResources().getString(R.string.warning_4G_watch_video),
                            "取消观看",
                            "继续观看");
                    dialog.setCancelable(true);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.setConfirmClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The captured orientation is checked again when the user confirms,
                            // giving the same activity choice as the Wi-Fi path.
                            dialog.cancel();
                            //播放视频
                            if (orientation.equals("portrait")) {
                                //竖屏视频
                                PortraitVideoActivity.start(context, videoUrl);
                            } else {
                                //横屏视频
                                VideoActivity.start(context, videoUrl);
                            }
                        }
                    });
                    dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialogInterface) {
                            dialog.cancel();
                        }
                    });
                }
            } else {
                ToastUtil.show(R.string.net_work_bad);
            }
        }
    }

}
