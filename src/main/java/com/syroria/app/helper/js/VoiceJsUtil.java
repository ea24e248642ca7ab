/*
 * Bridge between page JavaScript and the native GVoice recording features of WebGameActivity.
 * Annotated methods let the page initialise the engine, record, play a recording and choose a
 * voice mode. The plain methods report native events back to the page as Api calls through
 * LoadJsUtil. Recording goes through a GVoiceHelper supplied later by setGVoiceHelper, so
 * startRecord and stopRecord do nothing until it is set, and a null jsUtil turns every callback
 * into a no-op.
 */
package com.syroria.app.helper.js;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.syroria.app.activity.webGame.WebGameActivity;
import com.syroria.app.helper.voice.GVoiceHelper;

public class VoiceJsUtil {

    /**
     * Null until setGVoiceHelper is called; the record methods check it on each call.
     */
    private GVoiceHelper GVoiceHelper;

    private WebGameActivity activity;

    private LoadJsUtil jsUtil;

    private VoiceConfig config;

    public void setGVoiceHelper(com.syroria.app.helper.voice.GVoiceHelper GVoiceHelper) {
        this.GVoiceHelper = GVoiceHelper;
    }

    public com.syroria.app.helper.voice.GVoiceHelper getGVoiceHelper() {
        return GVoiceHelper;
    }

    public VoiceJsUtil(Activity activity, LoadJsUtil jsUtil) {
        this.activity = (WebGameActivity) activity;
        this.jsUtil = jsUtil;
        config = new VoiceConfig();
    }

    /**
     * Initialisation is delegated to the activity, which is expected to create the helper and pass
     * it to setGVoiceHelper.
     */
    @JavascriptInterface
    public void GvoiceInit() {
        activity.initGVoice();
    }

    @JavascriptInterface
    public void startRecord() {
        if (getGVoiceHelper() != null) {
            getGVoiceHelper().readyRecord();
        }
    }

    @JavascriptInterface
    public void stopRecord() {
        if (getGVoiceHelper() != null) {
            getGVoiceHelper().stopRecord();
        }
    }

    @JavascriptInterface
    public void playRecord(final String url) {
        // The URL is passed to the activity unchanged, on the WebView's calling thread.
        activity.playRecord(url);
    }

    @JavascriptInterface
    public void setVoiceMode(final String mode) {
        // Page calls arrive on a WebView thread, so the mode change is moved to the UI thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // "0" selects LOCAL, "1" selects H5 and "2" selects MIC_LEVEL. Any other string is
                // ignored, and a null mode throws on the UI thread.
                if (mode.equals("0")) {
                    activity.setVoiceMode(VoiceConfig.VoiceMode.LOCAL);
                } else if (mode.equals("1")) {
                    activity.setVoiceMode(VoiceConfig.VoiceMode.H5);
                } else if (mode.equals("2")) {
                    activity.setVoiceMode(VoiceConfig.VoiceMode.MIC_LEVEL);
                }
            }
        });
    }

    /**
     * 语音引擎初始化成功
     * @param i
     */
    public void voiceInitSuccess(int i) {
        if (jsUtil != null) {
            jsUtil.loadJs(LoadJsUtil.VOICE_INIT_SUCCESS);
        }
    }

    /**
     * 语音上传失败
     */
    public void upLoadVoiceError(String errorMsg) {
        if (jsUtil != null) {
            jsUtil.loadJs(LoadJsUtil.UP_LOAD_VOICE_ERROR, 1, errorMsg);
        }
    }

    /**
     * 语音播放失败
     */
    public void playVoiceError(String errorMsg) {
        if (jsUtil != null) {
            jsUtil.loadJs(LoadJsUtil.PLAY_VOICE_ERROR, 1, errorMsg);
        }
    }

    /**
     * 放语音时开麦权限准备失败
     */
    public void unVoiceUnPermission() {
        if (jsUtil != null) {
            jsUtil.loadJs(LoadJsUtil.UN_VOICE_UN_PERMISSION);
        }
    }

    /**
     * 话筒音量改变时
     *
     * @param volumn
     */
    public void onMicLevelChange(int volumn) {
        if (jsUtil != null) {
            // The level is sent as a string; for example, 35 becomes
            // javascript:Api.onMicLevelChange('35').
            jsUtil.loadJs(LoadJsUtil.ON_MIC_LEVEL_CHANGE, 1, String.valueOf(volumn));
        }
    }

    public void micLessOneSec() {
        if (jsUtil != null) {
            jsUtil.loadJs(LoadJsUtil.MIC_LESS_ONE_SEC);
        }
    }

    /**
     * 用户成功结束录音时
     *
     * @param voiceTime
     */
    public void onStopRecord(String voiceTime) {
        if (jsUtil != null) {
            jsUtil.loadJs(LoadJsUtil.ON_STOP_RECORD);
        }
    }

    /**
     * 取消录音
     */
    public void onCancelRecord() {
        if (jsUtil != null) {
            jsUtil.loadJs(LoadJsUtil.ON_CANCEL_RECORD);
        }
    }

    /**
     * 原生语音开始录音
     */
    public void onRecordStart() {
        if (jsUtil != null) {
            jsUtil.loadJs(LoadJsUtil.ON_RECORD_START);
        }
    }

    /**
     * h5聊天上传完语音文件时
     *
     * @param fileID
     * @param voiceTime
     */
    public void upLoadFileSuccess(String fileID, long voiceTime) {
        if (jsUtil != null) {
            // Two arguments make the page call Api.upLoadFileSuccess with both values as strings;
            // for example, "abc" and 3000 give Api.upLoadFileSuccess('abc','3000').
            jsUtil.loadJs(LoadJsUtil.UP_LOAD_FILE_SUCCESS, 2, fileID, String.valueOf(voiceTime));
        }
    }

    /**
     * 语音申请key失败
     * @param errorCode
     */
    public void onApplyMessageKeyError(int errorCode) {
        if (jsUtil != null) {
            // The error code is turned into a string by concatenation and passed as the single
            // quoted argument.
            jsUtil.loadJs(LoadJsUtil.ON_APPLY_MESSAGE_KEY_ERROR, 1, "" + errorCode);
        }
    }

    /**
     * 语音初始化失败
     * @param i
     */
    public void initError(int i) {
        if (jsUtil != null) {
            jsUtil.loadJs(LoadJsUtil.INIT_ERROR, 1, "" + i);
        }
    }

    /**
     * Holds the VoiceMode values that setVoiceMode chooses between and passes to the activity.
     */
    public static class VoiceConfig {
        public static enum VoiceMode {
            H5, LOCAL, MIC_LEVEL
        }
    }
}
