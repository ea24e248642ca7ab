/*
 * Wraps a GCloud voice engine to record, upload, download and play short voice messages, and
 * reports each step to a listener. init configures the engine, installs the notify callback, and
 * starts a daemon Timer that every 500 ms posts a message so the main-looper handler calls Poll.
 * It then requests a message key. readyRecord and stopRecord do nothing useful until the
 * OnApplyMessageKey callback succeeds and sets messageKey. While recording, micRunnable reads the
 * microphone level every 300 ms on micHandler until removeMicHandler runs. clear cancels the
 * timer, stops mic polling and drops the listener, and resumeListener attaches a new one.
 */
package com.syroria.app.helper.voice;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.syroria.app.Application;
import com.syroria.app.R;
import com.syroria.app.common.Constant;
import com.syroria.app.helper.js.VoiceJsUtil;
import com.syroria.app.utils.CommonUtil;
import com.syroria.app.utils.FileUtil;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.ToastUtil;
import com.tencent.gcloud.voice.GCloudVoiceEngine;
import com.tencent.gcloud.voice.IGCloudVoiceNotify;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 腾讯游戏云语音工具类
 */

public class GVoiceHelper {
    private final String TAG = getClass().getSimpleName();
    private Context context;
    private GCloudVoiceEngine engine = null;
    /**
     * Set true only by a successful OnApplyMessageKey callback, and nothing here resets it;
     * readyRecord and stopRecord return early while it is false.
     */
    private boolean messageKey = false;
    /**
     * Receives every callback. It becomes null after clear, so each call site null-checks it.
     */
    private VoiceJSListener jsListener;
  //  腾讯游戏云AppID
    private static String appID = "YOUR_GVOICE_APP_ID";
   //  腾讯游戏云AppKey
    private static String appKey = "YOUR_GVOICE_APP_KEY";
    // OpenId
    private static String openID = Long.toString(System.currentTimeMillis());
    /**
     * Daemon timer created in init that feeds the poll handler; clear cancels it and sets it to
     * null.
     */
    private Timer timer;
    // 开始录音时间
    private long startTime;
    // 录音时长
    private long user_time;
    // 录音本地路径
    private String filePath;
    // 下载下来的录音本地路径
    private String downRecordPath;
    /**
     * 10 * 1000 = 10000, passed as the timeout argument of UploadRecordedFile and
     * DownloadRecordedFile.
     */
    private static final int TIME_OUT = 10 * 1000;
    // 用handler在主线程重复调用Poll
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Only what == 1 is handled, and the timer task in init is what sends these messages.
            if (msg.what == 1) {
                engine.Poll();
            }

        }
    };

    /**
     * Defaults to LOCAL. In MIC_LEVEL mode stopRecord skips the one-second minimum and the upload,
     * and the delayed start callback fires regardless of isMicLess.
     */
    private VoiceJsUtil.VoiceConfig.VoiceMode voiceMode = VoiceJsUtil.VoiceConfig.VoiceMode.LOCAL;

    /**
     * Must run before any other method, since engine stays null until here. The key request result
     * arrives later through OnApplyMessageKey; only a nonzero immediate return is handled here.
     */
    public void init(VoiceJSListener listener) {
        engine = GCloudVoiceEngine.getInstance();
        engine.SetAppInfo(appID, appKey, openID);

        engine.Init();
        // 离线语音消息模式
        engine.SetMode(1);
        // 设置语音通知渠道
        setNotify(listener);
        // The task runs on the timer thread, so it only posts what = 1 to the main-looper handler
        // instead of calling Poll itself.
        TimerTask task = new TimerTask() {

            @Override
            public void run() {
                Message message = new Message();
                message.what = 1;
                handler.sendMessage(message);
            }
        };
        // true makes the timer thread a daemon; the first run is after 500 ms, then every 500 ms.
        timer = new Timer(true);
        timer.schedule(task, 500, 500);
        int ret = engine.ApplyMessageKey(7000);
        // A nonzero return is reported through initError, and clear then stops polling and
        // detaches the listener, but only when a listener was supplied.
        if (ret != 0) {
            if (jsListener != null) {
                jsListener.initError(ret);
                clear();
            }
        }
        LogUtil.i(TAG, "执行申请key:" + ret);

    }

    public GCloudVoiceEngine getEngine() {
        return engine;
    }

    /**
     * The listener is stored before registration because every callback reads
     * GVoiceHelper.this.jsListener at delivery time. That lets it see a later replacement from
     * resumeListener, or null from clear.
     */
    private void setNotify(final VoiceJSListener jsListener) {
        this.jsListener = jsListener;
        engine.SetNotify(new IGCloudVoiceNotify() {
            @Override
            public void OnUploadFile(final int code, final String filePath, final String fileID) {
                LogUtil.i(TAG, "OnUploadFile CallBack " + "code=" + code + " filePath:" + filePath + " fileID:" + fileID);
                // Callback bodies are posted to the main-looper handler so that listener calls
                // happen on the main thread.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The listener call is skipped once cleared, but the statistics call after
                        // it still runs. It reports user_time / 1000 whole seconds, e.g. 3500 ms
                        // becomes 3, with the flag from setFlag.
                        if (GVoiceHelper.this.jsListener != null) {
                            GVoiceHelper.this.jsListener.onUploadFile(code, filePath, fileID, user_time);
                        }
                        // 统计语音时长
                        GVoiceStatisticsUtil.msgTimerStatistics(user_time / 1000, flag);
                    }
                });

            }

            @Override
            public void OnDownloadFile(final int code, final String filePath, final String fileID) {
                LogUtil.i(TAG, "OnDownloadFile CallBack " + "code=" + code + " filePath:" + filePath + " fileID:" + fileID);

                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (GVoiceHelper.this.jsListener != null) {
                            GVoiceHelper.this.jsListener.onDownLoadFile(code, filePath, fileID);
                        }
                    }
                });
            }

            @Override
            public void OnPlayRecordedFile(final int code, final String s) {
                LogUtil.i(TAG, "OnPlayRecordedFile:" + code + "-->s:" + s);
            }

            @Override
            public void OnApplyMessageKey(final int code) {
                // Only code 7 counts as success: it sets messageKey, which unlocks recording, and
                // notifies onApplyMessageKey. Any other code goes to onApplyMessageKeyError and
                // leaves messageKey unchanged.
                if (code == 7) {
                    LogUtil.i(TAG, "申请key成功 OnApplyMessageKey:" + code);
                    messageKey = true;
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (GVoiceHelper.this.jsListener != null) {
                                GVoiceHelper.this.jsListener.onApplyMessageKey(code);
                            }
                        }
                    });

                } else {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (GVoiceHelper.this.jsListener != null) {
                                GVoiceHelper.this.jsListener.onApplyMessageKeyError(code);
                            }
                        }
                    });
                }
            }

            // The room, status, member, recording-data, speech-to-text and role callbacks are
            // empty, so those events are ignored.
            @Override
            public void OnJoinRoom(final int code, final String s, final int i1) {
            }

            @Override
            public void OnStatusUpdate(final int code, final String s, final int status) {
            }

            @Override
            public void OnQuitRoom(final int code, final String s) {
            }

            @Override
            public void OnMemberVoice(final int[] members, final int count) {
            }

            @Override
            public void OnMemberVoice(final String s, final int i1, final int i2) {
            }

            @Override
            public void OnRecording(final char[] pAudioData, final int nDataLength) {
            }

            @Override
            public void OnSpeechToText(final int code, final String s, final String s1) {
            }

            @Override
            public void OnStreamSpeechToText(final int code, final int i, final String s, final String s1) {
            }

            @Override
            public void OnRoleChanged(final int code, final String s, final int i1, final int i2) {
            }

        });
    }


    /**
     * Leaves engine and messageKey untouched; a later resumeListener reattaches a listener but
     * does not restart the Poll timer.
     */
    public void clear() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (micHandler != null) {
            removeMicHandler();
        }
        jsListener = null;
    }


    /**
     * Reset by readyRecord and set by stopRecord for recordings under one second. The delayed
     * start callback reads it to skip onRecordStart for a recording that has already ended.
     */
    private boolean isMicLess = false;

    /**
     * 准备录音
     */
    public void readyRecord() {
        // Without a message key the listener gets initError(4105) and no recording starts.
        if (!messageKey) {
            LogUtil.i(TAG, "语音初始化失败");
            if (jsListener != null) {
                jsListener.initError(4105);
            }
            return;
        }
        LogUtil.i(TAG, "开始录音");
        isMicLess = false;
        startTime = System.currentTimeMillis();
        // The file name is the start time in milliseconds plus .dat, so each recording gets its
        // own file in the cache dir.
        filePath = Constant.CACHE_DIR + String.valueOf(startTime) + ".dat";
        LogUtil.i(TAG, "路径:" + filePath);
        engine.StartRecording(filePath);
        // Starts the 300 ms mic-level loop immediately.
        micHandler.post(micRunnable);
        // 延迟200ms回调录音开始
        micHandler.postDelayed(new Runnable() {
            // If stopRecord ran within these 200 ms on a recording under one second, isMicLess is
            // already true and onRecordStart is skipped, except in MIC_LEVEL mode.
            @Override
            public void run() {
                // 如果小于1秒 不设置 onRecordStart 回调
                if (!isMicLess || voiceMode == VoiceJsUtil.VoiceConfig.VoiceMode.MIC_LEVEL) {
                    if (jsListener != null) {
                        jsListener.onRecordStart();
                    }
                }

            }
        }, 200);


    }

    /**
     * 结束录音
     */
    public void stopRecord() {
        if (!messageKey) {
            return;
        }
        // Duration is measured from startTime set in readyRecord. Example: start 10000, end 10800
        // gives 800 ms, which is under 1000, so outside MIC_LEVEL mode the file is deleted and
        // micLessOneSec fires.
        engine.StopRecording();
        long endTime = System.currentTimeMillis();
        // 小于1秒 默认不上传
        if (endTime - startTime < 1000 && voiceMode != VoiceJsUtil.VoiceConfig.VoiceMode.MIC_LEVEL) {
            // 时间小于1秒
            if (jsListener != null) {
                jsListener.micLessOneSec();
            }
            isMicLess = true;
            FileUtil.deleteFile(filePath);
            LogUtil.i(TAG, "时间不足1秒");

        } else {
            LogUtil.i(TAG, "录音完成");
            long fileSize = FileUtil.getFileSize(filePath);
            LogUtil.i(TAG, "文件长度:" + fileSize);
            // A zero-length file is treated as missing microphone permission, and nothing is
            // uploaded.
            if (fileSize == 0) {
                if (jsListener != null) {
                    jsListener.unVoiceUnPermission();
                }
            } else {
                // 返回自己发送的语音长度
                if (voiceMode != VoiceJsUtil.VoiceConfig.VoiceMode.MIC_LEVEL) {
                    engine.UploadRecordedFile(filePath, TIME_OUT);
                }
                // user_time is set only on this path, so OnUploadFile reports this duration. In
                // MIC_LEVEL mode there is no upload, but onStopRecord still receives the path.
                user_time = endTime - startTime;
                if (jsListener != null) {
                    jsListener.onStopRecord(filePath);
                }
            }

        }
        // Mic polling stops on every path that passed the key check.
        removeMicHandler();
    }

    /**
     * 取消录音
     */
    public void cancelRecord() {
        // filePath is null or empty only before the first recording. It is kept after stopRecord,
        // so a later cancel deletes that file and calls StopRecording again.
        if (filePath == null || filePath.equals("")) {
            return;
        }
        FileUtil.deleteFile(filePath);
        removeMicHandler();
        engine.StopRecording();
        LogUtil.i(TAG, "取消录音");
        if (jsListener != null) {
            jsListener.onCancelRecord();
        }
    }

    /**
     * Re-posts itself every 300 ms, so it keeps running until removeMicHandler removes it.
     */
    private Runnable micRunnable = new Runnable() {

        @Override
        public void run() {
            final int level = engine.GetMicLevel(); // 获取麦克风音量
            if (jsListener != null) {
                jsListener.onMicLevelChange(level);
            }
            micHandler.postDelayed(micRunnable, 300); // 300毫秒后自动重复调用
        }

    };

    /**
     * Created with the no-argument constructor, so it uses the looper of the thread that
     * constructs this helper.
     */
    private Handler micHandler = new Handler();

    public void removeMicHandler() {
        micHandler.removeCallbacks(micRunnable);
    }

    // 播放录音
    public void playRecord(String filePath) {
        // The toast is only a warning; playback is attempted whatever the network state.
        if (!CommonUtil.isNetworkAvailable(Application.context)) {
            ToastUtil.show(R.string.net_work_bad);
        }
        engine.PlayRecordedFile(filePath);
    }

    // 停止播放录音
    public void stopPlayRecord() {
        engine.StopPlayFile();
    }

    // 打开扬声器
    public void openSpeaker() {
        engine.EnableSpeakerOn(true);
    }

    // 关闭扬声器
    public void closeSpeaker() {
        engine.EnableSpeakerOn(false);
    }

    /**
     * Downloads are cached as CACHE_DIR + fileId + .dat. An existing non-empty file plays at once,
     * while a missing or zero-length one is downloaded again. A download does not play here; its
     * result reaches onDownLoadFile through OnDownloadFile.
     */
    public void downLoadRecord(String fileId) {
        downRecordPath = Constant.CACHE_DIR + fileId + ".dat";
        File file = new File(downRecordPath);
        LogUtil.i(TAG, "长度:" + FileUtil.getFileSize(file.getAbsolutePath()));
        // 文件不为空并且存在
        if (!file.exists()) {
            // 不存在的 开始下载
            LogUtil.i(TAG, "录音不存在 开始下载播放");
            engine.DownloadRecordedFile(fileId, downRecordPath, TIME_OUT);
        } else {
            long fileSize = FileUtil.getFileSize(file.getAbsolutePath());
            if (fileSize != 0) {
                playRecord(downRecordPath);
                LogUtil.i(TAG, "录音已存在 直接播放");
            } else {
                LogUtil.i(TAG, "录音文件异常，重新下载");
                engine.DownloadRecordedFile(fileId, downRecordPath, TIME_OUT);
            }
        }
    }

    /**
     * Adds the upload, download and message-key results to the recording events of
     * BaseVoiceListener.
     */
    public interface VoiceJSListener extends BaseVoiceListener {

        /**
         * user_time is the recording length in milliseconds computed by stopRecord.
         */
        void onUploadFile(int code, String filePath, String fileID, long user_time);

        void onDownLoadFile(int code, String filePath, String fileID);

        // 申请Key成功
        void onApplyMessageKey(int code);

        // 申请Key失败
        void onApplyMessageKeyError(int code);

        // 初始化失败
        void initError(int errorCode);
    }

    public interface BaseVoiceListener {

        // 录音开始
        void onRecordStart();

        // 录音结束
        void onStopRecord(String filePath);

        // 录音被取消
        void onCancelRecord();

        // 麦克音量变化
        void onMicLevelChange(int level);

        // 录音少于1秒
        void micLessOneSec();

        // 未开启麦音
        void unVoiceUnPermission();
    }

    /**
     * Takes effect from the next readyRecord and stopRecord.
     */
    public void setVoiceMode(VoiceJsUtil.VoiceConfig.VoiceMode voiceMode) {
        this.voiceMode = voiceMode;
    }

    /**
     * Sent along with the duration statistics of each upload callback.
     */
    public void setFlag(String flag) {
        this.flag = flag;
    }

    private String flag;


    /**
     * Replaces the listener without re-registering with the engine; this works because the
     * callbacks read the field when they run.
     */
    public void resumeListener(VoiceJSListener jsListener) {
        this.jsListener = jsListener;
    }


}
