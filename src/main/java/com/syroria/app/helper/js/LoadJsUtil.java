/*
 * Calls JavaScript functions in a MyWebView page by building javascript: URLs from a function name
 * and up to two string arguments, then loading them. loadJs posts the load to the view's UI
 * thread, so it can be called from any thread, and it logs instead of throwing if building or
 * loading fails. The constants name the page-side functions that the voice helpers invoke. Each
 * argument is escaped and wrapped in single quotes so that it stays one JavaScript string literal.
 */
package com.syroria.app.helper.js;

import android.util.Log;

import com.syroria.app.utils.LogUtil;
import com.syroria.app.widget.MyWebView;

public class LoadJsUtil {

    /**
     * Page-side function names. Most are members of an Api object, while names without a dot, such
     * as ON_GAME_PROGRESS, ON_RESUME and ON_SHARE_SUCCESS, are called as global functions.
     */
    public static final String DID_ENTER_BACKGROUND = "Api.didEnterBackground";

    public static final String WILL_ENTER_FOREGROUND = "Api.willEnterForeground";

    public static final String ON_SCREEN_EVENT = "Api.onScreenEvent";

    public static final String GET_SHOW_INVITATION = "Api.getShowInvitation";

    public static final String ON_INVITE_FRIEND_SUCCESS = "Api.onInviteFriendSuccess";

    public static final String ON_INVITE_REFUSED = "Api.onInviteRefused";

    public static final String WILL_LEAVE_GAME = "Api.willLeaveGame";

    public static final String DOWN_LOAD_GAME_FRAME_ERROR = "Api.downLoadGameFrameError";

    public static final String INIT_ERROR = "Api.initError";

    public static final String ON_RECORD_START = "Api.onRecordStart";

    public static final String ON_CANCEL_RECORD = "Api.onCancelRecord";

    public static final String ON_SEND_INVITE_SUCCESS = "Api.onSendInviteSuccess";

    public static final String ON_INVITE_TIME_OUT = "Api.onInviteTimeOut";

    public static final String ON_AGE_GROUP_CALL_BACK = "Api.onAgeGroupCallBack";

    public static final String VOICE_INIT_SUCCESS = "Api.voiceInitSuccess";

    public static final String ON_STOP_RECORD = "Api.onStopRecord";

    public static final String ON_MIC_LEVEL_CHANGE = "Api.onMicLevelChange";

    public static final String PLAY_VOICE_ERROR = "Api.playVoiceError";

    public static final String UP_LOAD_VOICE_ERROR = "Api.upLoadVoiceError";

    public static final String MIC_LESS_ONE_SEC = "Api.micLessOneSec";

    public static final String ON_APPLY_MESSAGE_KEY_ERROR = "Api.onApplyMessageKeyError";

    public static final String UN_VOICE_UN_PERMISSION = "Api.unVoiceUnPermission";

    public static final String TICK_OUT = "Api.kickOut";

    public static final String SET_TXT = "Api.inputMsg";

    public static final String ON_AUDIO_VOLUME_INDICATION = "Api.onAudioVolumeIndication";

    public static final String ON_AUDIO_LOCAL_VOLUME = "Api.onAudioLocalVolume";

    public static final String ON_GAME_PROGRESS = "onGameProgress";

    public static final String ON_GAME_DOWNLOAD_SUCCESS = "Api.onGameDownLoadSuccess";

    public static final String ON_RESUME_GAME = "Api.onResume";

    public static final String ON_RESUME = "onResume";

    public static final String ON_SHARE_SUCCESS = "onShareSuccess";

    public static final String ON_SHARE_FAIL = "Api.onShareFailed";

    public static final String ON_SHARE_FAIl_PUBLIC = "onShareFail";

    public static final String ON_SHARE_CLICK = "Api.onShareClick";

    public static final String UP_LOAD_FILE_SUCCESS = "Api.upLoadFileSuccess";

    private MyWebView webView;

    /**
     * The runtime class's simple name, so a subclass logs under its own name.
     */
    private final String TAG = getClass().getSimpleName();

    public LoadJsUtil(MyWebView webView) {
        this.webView = webView;
    }

    /**
     * 无属性调用
     * @param jsName
     */
    public void loadJs(final String jsName) {
        // Posting moves the load onto the UI thread, because WebView methods must run on that
        // thread and the callers here run on other threads.
        webView.post(new Runnable() {
            @Override
            public void run() {
                try {
                    webView.loadUrl(createParam(jsName, 0));
                } catch (Exception e){
                    Log.i(TAG, "error:" + e.getMessage());
                }
            }
        });
    }

    /**
     * 有属性调用
     * @param jsName
     * @param argNum
     * @param args
     */
    public void loadJs(final String jsName, final int argNum, final String... args) {
        // argNum, not args.length, chooses the call form. Extra args are ignored, and fewer args
        // than argNum throws an index error inside createParam, which the catch below logs.
        webView.post(new Runnable() {
            @Override
            public void run() {
                try {
                    webView.loadUrl(createParam(jsName, argNum, args));
                } catch (Exception e){
                    Log.i(TAG, "error:" + e.getMessage());
                }
            }
        });
    }

    /**
     * 生成加载的url
     *
     * @param jsName
     * @param argNum
     * @param args
     * @return
     */
    private String createParam(String jsName, int argNum, String... args) {
        String jsUrl = "";
        // For example, createParam("Api.inputMsg", 1, "it's") gives
        // javascript:Api.inputMsg('it\'s'), and with 0 it gives javascript:Api.inputMsg().
        if (argNum == 0) {
            jsUrl = "javascript:" + jsName + "()";
        } else if (argNum == 1) {
            jsUrl = "javascript:" + jsName + "('" + escapeJs(args[0]) + "')";
        } else if (argNum == 2) {
            // Two arguments become two quoted, comma-separated strings; any argNum other than 0, 1
            // or 2 leaves jsUrl as the empty string.
            jsUrl = "javascript:" + jsName + "('" + escapeJs(args[0]) + "','" + escapeJs(args[1]) + "')";
        }

        LogUtil.i(TAG, "js方法为：---" + jsUrl);

        return jsUrl;
    }

    /**
     * 转义参数，使其只能作为js单引号字符串的内容
     */
    private String escapeJs(String value) {
        if (value == null) {
            return null;
        }
        // Backslashes are doubled first; if quotes were escaped first, the backslash added before
        // each quote would then be doubled and the quote would end the literal. A null value comes
        // back as null, and concatenation then writes the text null between the quotes.
        return value.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
    }

    /**
     * 原生回调用 js广告回调
     * @param postion
     */
    public void callbackToWeb(int postion) {
        // Unlike loadJs, this loads at once on the calling thread, so the caller must already be
        // on the WebView's thread; an int needs no escaping.
        webView.loadUrl("javascript:adCallback('" + postion + "')");
    }
}
