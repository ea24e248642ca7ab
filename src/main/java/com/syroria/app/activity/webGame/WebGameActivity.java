/*
 * Hosts an HTML5 game in an X5 WebView and connects it to native voice recording, voice chat,
 * sharing and invite events. beforeInit parses the game entity from the launch intent, fixes the
 * orientation from its screen type and starts the GCloud voice engine. init and initParam then
 * bind the keyboard and build the WebView, exposing a WebJsUtil to the page as "mobileJs" and
 * loading the URL either at once or after a game package download. Native callbacks (the
 * GVoiceHelper listener, VoiceChatHelper, EventBus events and the start/stop lifecycle) are
 * forwarded to the page through webJsUtil's sub-utilities, and voiceMode decides whether voice
 * feedback is drawn natively or handed to JavaScript. When a new intent needs a different
 * orientation, the activity calls finishActivity and onDestroy posts the cached intent as a
 * "rest_game_activity" event.
 */
package com.syroria.app.activity.webGame;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.support.annotation.FloatRange;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroria.app.R;
import com.syroria.app.activity.BaseActivity;
import com.syroria.app.activity.web.WebActivity;
import com.syroria.app.callback.GameJsCallBack;
import com.syroria.app.dialog.CustomDialog;
import com.syroria.app.dialog.ShareDialog;
import com.syroria.app.entity.CustomIMMsgEntity;
import com.syroria.app.entity.GameInfoEntity;
import com.syroria.app.event.BaseEvent;
import com.syroria.app.helper.game.GameStatusUtil;
import com.syroria.app.helper.game.OutGameDownLoadHelper;
import com.syroria.app.helper.js.VoiceJsUtil;
import com.syroria.app.helper.js.WebJsUtil;
import com.syroria.app.helper.third.share.QQShareHelper;
import com.syroria.app.helper.third.share.WeiBoShareHelper;
import com.syroria.app.helper.voice.GVoiceHelper;
import com.syroria.app.helper.voicechat.OnVoiceChatEventListener;
import com.syroria.app.helper.voicechat.VoiceChatHelper;
import com.syroria.app.im.helper.MsgSendHelper;
import com.syroria.app.manager.FileDownloadManager;
import com.syroria.app.utils.CommonUtil;
import com.syroria.app.utils.DeviceUtil;
import com.syroria.app.utils.JsonParser;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.ToastUtil;
import com.syroria.app.utils.UserUtil;
import com.syroria.app.widget.EmojiKeyBoardView;
import com.syroria.app.widget.EmojiKeyboardLayout;
import com.syroria.app.widget.MyWebView;
import com.syroria.app.widget.PullRefreshListView4MVP;
import com.syroria.app.widget.VoiceTipsView;
import com.tencent.gcloud.voice.GCloudVoiceEngine;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

public class WebGameActivity extends BaseActivity<IWebGamePresenter> implements IWebGameView {
    public static final String FLAG = "WebGameActivity";
    public static final String SCREEN = "screen";
    /**
     * When the SCREEN extra equals this value, beforeInit turns on full screen and requests an
     * action-bar overlay window.
     */
    public static final String FULL_SCREEN = "0";

    /**
     * initWebView reads this extra: null or empty loads the URL directly, OUT_GAME waits for the
     * package download first, and ON_LINE shows the h5Back button and then loads. ON_LINE also
     * makes onDestroy notify the presenter and makes h5Back ask for confirmation.
     */
    public static final String GAME_TYPE = "game_type";
    public static final String GAME_ENTITY = "game_entity";
    public static final String GAME_FLAG = "game_flag";
    public static final String OUR = "1";
    public static final String OUT_GAME = "2";
    public static final String ON_LINE = "3";

    public static final String SCREEN_MODE = "screen_mode";

    static {
        // Loads the native GCloudVoice library when the class is first loaded, so it is already
        // present when beforeInit calls GCloudVoiceEngine.init.
        System.loadLibrary("GCloudVoice");
    }

    private QQShareHelper helper;
    @BindView(R.id.emoji_layout)
    EmojiKeyboardLayout emojiKeyboardLayout;
    @BindView(R.id.keyborad)
    EmojiKeyBoardView keyborad;

    @BindView(R.id.voice_tips_view)
    VoiceTipsView voiceTipsView;

    @BindView(R.id.game_ll)
    LinearLayout gameLL;

    @BindView(R.id.h5_back)
    ImageView h5Back;

    private String mTitle;
    /**
     * Set to true again in init and to false in onDestroy after super.onDestroy; other code reads
     * and changes it through getLoading and setLoading.
     */
    private boolean loading = true;
    /**
     * While true, onBackPressed drops the hardware back key. It is only changed from outside,
     * through setGameResReady.
     */
    private boolean game_res_ready = false;

    /**
     * Despite its name, this is the WebView that runs the game; the web clients, the JS bridge and
     * every page call go through it.
     */
    @BindView(R.id.game_web_view)
    MyWebView loginWebView;

    /**
     * Puts only the "url" extra in the intent. FLAG_ACTIVITY_NEW_TASK allows the launch from a
     * Context that is not an Activity.
     */
    public static void start(Context self, String url) {
        Intent intent = new Intent();
        intent.putExtra("url", url);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        BaseActivity.start(self, intent, WebGameActivity.class);
    }

    private GameInfoEntity.DataBean dataBean;
    private String gameFlag;
    /**
     * Defaults to LOCAL. In LOCAL mode the recording callbacks update the native voiceTipsView and
     * show toasts; in any other mode the same events go to the page through voiceJsUtil.
     */
    private VoiceJsUtil.VoiceConfig.VoiceMode voiceMode = VoiceJsUtil.VoiceConfig.VoiceMode.LOCAL;

    @Override
    protected void init() {
        LogUtil.i(TAG, "init");
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        loading = true;
        // Taken from the launch intent here and replaced in onNewIntent. initGVoice reads
        // GAME_FLAG from getIntent() separately.
        gameFlag = getIntent().getStringExtra(GAME_FLAG);
        // initParam creates webJsUtil, so every later use of webJsUtil (onStart, onEvent, the
        // voice listeners) depends on this call having run.
        initParam(getIntent());
        helper = new QQShareHelper(self);
        weiBoShareHelper = new WeiBoShareHelper(self);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        UserUtil.refreshUserInfo();
        emojiKeyboardLayout.bindEmojiKeyboard(keyborad);
        // A touch down anywhere in the emoji layout hides both the system keyboard and the emoji
        // panel.
        emojiKeyboardLayout.setOnViewTouchListener(new PullRefreshListView4MVP.onViewTouchListener() {
            @Override
            public void onTouchDown() {
                keyborad.hideSystemBoard();
                keyborad.hideEmoji();
            }
        });

        // Keeps the raw screen_type that beforeInit used to pick the orientation, so onNewIntent
        // can tell whether a new game needs the other orientation.
        screenOrientation = dataBean.getGame().getScreen_type();

        keyborad.getVoiceTv().setVoiceTipView(voiceTipsView);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LogUtil.i(TAG, "onConfigurationChanged:");
    }

    @Override
    protected void initFinish() {
        // Hides the system bars once setup has finished; supportKuPaiMobile calls this again on
        // resume.
        hideSystemNav();
    }

    /**
     * Set in onNewIntent when the orientation has to change. onDestroy then skips
     * webJsUtil.onDestroy and posts the cached intent.
     */
    private boolean restActivity = false;

    @Override
    protected void onNewIntent(Intent intent) {

        LogUtil.i(TAG, "onNewIntent");
        // An intent without "url" is handed to weiBoShareHelper as a share callback; an intent
        // with one starts a new game.
        if (intent.getStringExtra("url") == null) {
            weiBoShareHelper.onNewIntent(intent);
        } else {
            // Clears the WebView cache and hides every keyboard panel before the new game's data
            // replaces dataBean.
            restCache();
            dataBean = JsonParser.getObject(GameInfoEntity.DataBean.class, intent.getStringExtra
                    (GAME_ENTITY));
            int screen_type = dataBean.getGame().getScreen_type();
            LogUtil.i(TAG, "screen_type:" + screen_type);
            gameFlag = intent.getStringExtra(GAME_FLAG);
            // Example: the current game is portrait (screenOrientation 1) and the new one has
            // screen_type 2. The intent is cached, restActivity is set and the activity finishes,
            // so a new instance can lock landscape in beforeInit. When the values match, initParam
            // reloads in this instance, which rebuilds the web clients and webJsUtil.
            if (screenOrientation != screen_type) {
                cacheIntent = intent;
                restActivity = true;
                finishActivity();
            } else {
                initParam(intent);
            }
        }
    }

    private void restCache() {
        loginWebView.clearCache();
        keyborad.hideAll();
    }

    private void initParam(Intent intent) {
        // If there is no title extra, mTitle is null and webChromeClient later fills the bar with
        // the page's own title.
        mTitle = intent.getStringExtra("title");
        setNavTitle(mTitle);
        initWebView(intent);

        if (getToolBar() != null) {
            // The toolbar back button steps back through the WebView history first. Only when
            // there is no history does it hide the soft input and close the activity.
            getToolBar().getBackBtn().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (loginWebView.canGoBack()) {
                        loginWebView.goBack();
                    } else {
                        CommonUtil.hideSoftInput(self);
                        finish();
                    }
                }
            });
        }
    }

    @Subscribe
    public void onEvent(BaseEvent event) {
        if (event.getEvent().equals("invite_friend_by_web")) {

        } else if (event.getEvent().equals("invite_time_out")) {
            CustomIMMsgEntity customIMMsgEntity = (CustomIMMsgEntity) event.getObject();
            String msg_recipient_id = customIMMsgEntity.getMsg_recipient_id();
            String msg_recipient_name = customIMMsgEntity.getMsg_recipient_name();
            LogUtil.i(TAG, "调用JS onInviteTimeOut");
            webJsUtil.gameJsUtil.onInviteTimeOut(msg_recipient_id, msg_recipient_name);
        } else if (event.getEvent().equals("send_invite_success")) {
            CustomIMMsgEntity customIMMsgEntity = (CustomIMMsgEntity) event.getObject();
            String msg_recipient_id = customIMMsgEntity.getMsg_recipient_id();
            String msg_recipient_name = customIMMsgEntity.getMsg_recipient_name();
            LogUtil.i(TAG, "调用JS onSendInviteSuccess");
            webJsUtil.gameJsUtil.onSendInviteSuccess(msg_recipient_id, msg_recipient_name);
        } else if (event.getEvent().equals("invite_refused")) {
            CustomIMMsgEntity customIMMsgEntity = (CustomIMMsgEntity) event.getObject();
            String id = customIMMsgEntity.getMsg_sender_id();
            String name = customIMMsgEntity.getMsg_sender_nick();
            webJsUtil.gameJsUtil.onInviteRefused(id, name);
        } else if (event.getEvent().equals("wx_share_success") || event.getEvent()
                .equals("qq_share_success") || event.getEvent().equals("wb_share_success")
                || event.getEvent().equals("friend_circle_share_success")) {


            String data = event.getValue();
            LogUtil.i(TAG, "分享成功:" + data);
            webJsUtil.gameJsUtil.onShareClick(data);

        } else if (event.getEvent().equals("share_dialog_dismiss")) {

        } else if (event.getEvent().equals("wx_share_fail") || event.getEvent()
                .equals("qq_share_fail") || event.getEvent().equals("weibo_share_fail")) {
            String data = event.getValue();
            webJsUtil.gameJsUtil.onShareFailed(data);
        } else if (event.getEvent().equals("screen_event")) {
            String data = event.getValue();
            webJsUtil.gameJsUtil.onScreenEvent(data);
        }
    }

    /**
     * Builds the same flags as hideSystemNav minus SYSTEM_UI_FLAG_HIDE_NAVIGATION. The navigation
     * bar may then stay visible while the status bar stays hidden and the layout stays full screen
     * and stable.
     */
    private int getShowInputFlags() {
        //进入全屏
        int uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN;
        uiOptions |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        uiOptions |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
        //布局稳定
        uiOptions |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        //设置为沉浸式
        uiOptions |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        return uiOptions;
    }

    private int screenOrientation;

    private void hideSystemNav() {

        // IMMERSIVE_STICKY and the related flags exist only from KitKat onward, so older versions
        // keep their default system bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            final View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

            uiOptions |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            uiOptions |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
            uiOptions |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            final int hideFlags = uiOptions;
            decorView.setSystemUiVisibility(hideFlags);

            // Puts the bars back after the system shows them. If the FULLSCREEN bit is cleared,
            // the input-friendly flags are applied. If visibility is exactly FULLSCREEN, the full
            // hide flags are applied again. Any other combination, for example FULLSCREEN |
            // HIDE_NAVIGATION, is left as it is.
            decorView.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
                @Override
                public void onSystemUiVisibilityChange(int visibility) {
                    if (isFinishing()) {
                        return;
                    }
                    if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                        decorView.setSystemUiVisibility(getShowInputFlags());
                    } else if (visibility == View.SYSTEM_UI_FLAG_FULLSCREEN) {
                        decorView.setSystemUiVisibility(hideFlags);
                    }
                }
            });
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // webJsUtil is assigned only inside initWebView, which is why it is checked for null
        // before the resume is forwarded to it.
        if (webJsUtil != null) {
            webJsUtil.onResume();
        }
        supportKuPaiMobile();
    }

    /**
     * Only on API 19 (Android 4.4) is the system bar hiding applied again on every resume.
     */
    private void supportKuPaiMobile() {
        //针对 Android 4.4 酷派手机的特殊处理，重新隐藏系统栏
        if (Build.VERSION.SDK_INT == 19) {
            hideSystemNav();
        }
    }

    private AnimationDrawable animationDrawable;
    private ShareDialog shareDialog;

    private WeiBoShareHelper weiBoShareHelper;

    /**
     * Creates a new GVoiceHelper tagged with the launch intent's GAME_FLAG and attaches
     * voiceJSListener to it. The same helper is then given to the keyboard and to webJsUtil, so
     * both drive one recorder.
     */
    public void initGVoice() {
        String gameFlag = getIntent().getStringExtra(GAME_FLAG);
        gVoiceHelper = new GVoiceHelper();
        gVoiceHelper.setFlag(gameFlag);
        gVoiceHelper.init(voiceJSListener);
        keyborad.setGvoiceHelper(gVoiceHelper);
        webJsUtil.setGVoiceHelper(gVoiceHelper);
    }

    /**
     * Replaces the listener on the shared VoiceChatHelper. Volume values reach the page as
     * strings; a recorded value of 0.5 becomes "0.5" through the "" + value concatenation.
     */
    public void initVoiceChat() {
        VoiceChatHelper.getHelper().setOnVoiceChatEventListener(new OnVoiceChatEventListener() {
            @Override
            public void onAudioVolumeIndication(String string) {
                if (isFinishing()) {
                    return;
                }
                webJsUtil.voiceChatJsUtil.onAudioVolumeIndication(string);
            }

            @Override
            public void onAudioRecordValue(double value) {
                if (isFinishing()) {
                    return;
                }
                webJsUtil.voiceChatJsUtil.onAudioLocalVolume("" + value);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Once game resources are marked ready, the hardware back key is dropped; leaving still
        // works through the toolbar back button and h5Back.
        if (!game_res_ready) {
            super.onBackPressed();
        }
    }

    private GVoiceHelper gVoiceHelper;
    /**
     * Bridges GVoiceHelper results to the page or to native UI. Most callbacks stop early once the
     * activity is finishing. Callbacks that touch views post their work with runOnUiThread.
     */
    private GVoiceHelper.VoiceJSListener voiceJSListener = new GVoiceHelper.VoiceJSListener() {
        @Override
        public void onUploadFile(int result, String path, String fileID, long time) {
            if (isFinishing()) {
                return;
            }
            // Only result 11 counts as an upload success: the id is stored in file_Id and sent to
            // the page with the recording time. On failure, the page always gets the local path,
            // and only LOCAL mode also shows a network toast.
            if (result == 11) {
                //成功
                file_Id = fileID;
                webJsUtil.voiceJsUtil.upLoadFileSuccess(fileID, time);
            } else {
                if (voiceMode == VoiceJsUtil.VoiceConfig.VoiceMode.LOCAL) {
                    ToastUtil.show(R.string.net_work_bad);
                    webJsUtil.voiceJsUtil.upLoadVoiceError(path);
                } else {
                    webJsUtil.voiceJsUtil.upLoadVoiceError(path);
                }
            }
        }

        @Override
        public void onApplyMessageKey(int result) {
            if (isFinishing()) {
                return;
            }
            // Only result 7 is passed to the page as a successful voice init; any other result is
            // dropped here.
            if (result == 7) {
                webJsUtil.voiceJsUtil.voiceInitSuccess(result);
            }
        }

        @Override
        public void onDownLoadFile(int result, String path, String fileID) {
            if (isFinishing()) {
                return;
            }
            // Result 13 means the file downloaded to path, which is then played right away. On
            // failure, the page is told the file id, with a toast added only in LOCAL mode.
            if (result == 13) {
                //成功
                if (gVoiceHelper != null) {
                    gVoiceHelper.playRecord(path);
                }
            } else {
                if (voiceMode == VoiceJsUtil.VoiceConfig.VoiceMode.LOCAL) {
                    ToastUtil.show(R.string.net_work_bad);
                    webJsUtil.voiceJsUtil.playVoiceError(fileID);
                } else {
                    webJsUtil.voiceJsUtil.playVoiceError(fileID);
                }
            }
        }

        @Override
        public void onApplyMessageKeyError(int code) {
            if (isFinishing()) {
                return;
            }
            // The page is always told the error code; only LOCAL mode also shows a toast
            // containing it.
            if (voiceMode == VoiceJsUtil.VoiceConfig.VoiceMode.LOCAL) {
                ToastUtil.show("申请key失败 code: " + code);
                webJsUtil.voiceJsUtil.onApplyMessageKeyError(code);
            } else {
                webJsUtil.voiceJsUtil.onApplyMessageKeyError(code);
            }
        }

        @Override
        public void initError(int code) {
            if (isFinishing()) {
                return;
            }
            // The page hears about every init error. Code 4105 additionally starts a fresh engine
            // init, which can call back into this same listener.
            webJsUtil.voiceJsUtil.initError(code);
            if (code == 4105) {
                //重新初始化
                ToastUtil.show("初始化未成功-重新初始化中");
                GCloudVoiceEngine.getInstance().init(getApplicationContext(), WebGameActivity.this);
            }
        }

        @Override
        public void unVoiceUnPermission() {
            if (isFinishing()) {
                return;
            }
            // In LOCAL mode the permission failure is shown only natively, through the tips view
            // and a toast, and the page is not told. In other modes only the page is told.
            if (voiceMode == VoiceJsUtil.VoiceConfig.VoiceMode.LOCAL) {
                voiceTipsView.unVoiceUnPermission();
                ToastUtil.show(R.string.un_permission);
            } else {
                webJsUtil.voiceJsUtil.unVoiceUnPermission();
            }

        }

        @Override
        public void onMicLevelChange(final int level) {
            if (isFinishing()) {
                return;
            }
            // The microphone level is handed to the UI thread before the tips view or the page is
            // updated.
            WebGameActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (voiceMode == VoiceJsUtil.VoiceConfig.VoiceMode.LOCAL) {
                        voiceTipsView.onMicLevelChange(level);
                    } else {
                        webJsUtil.voiceJsUtil.onMicLevelChange(level);
                    }
                }
            });

        }

        @Override
        public void micLessOneSec() {
            if (isFinishing()) {
                return;
            }
            WebGameActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (voiceMode == VoiceJsUtil.VoiceConfig.VoiceMode.LOCAL) {
                        voiceTipsView.onMicLessOnSec();
                    } else {
                        webJsUtil.voiceJsUtil.micLessOneSec();
                    }
                }
            });

        }

        @Override
        public void onStopRecord(final String filePath) {
            if (isFinishing()) {
                return;
            }
            WebGameActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (voiceMode == VoiceJsUtil.VoiceConfig.VoiceMode.LOCAL) {
                        voiceTipsView.onStopRecording();
                    } else {
                        webJsUtil.voiceJsUtil.onStopRecord(filePath);
                    }
                }
            });

        }

        @Override
        public void onCancelRecord() {
            if (isFinishing()) {
                return;
            }
            WebGameActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (voiceMode == VoiceJsUtil.VoiceConfig.VoiceMode.LOCAL) {
                        voiceTipsView.onCancelRecord();
                    } else {
                        webJsUtil.voiceJsUtil.onCancelRecord();
                    }
                }
            });

        }

        @Override
        public void onRecordStart() {
            WebGameActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (voiceMode == VoiceJsUtil.VoiceConfig.VoiceMode.LOCAL) {
                        voiceTipsView.onRecordStart();
                    } else {
                        webJsUtil.voiceJsUtil.onRecordStart();
                    }
                }
            });

        }
    };

    /**
     * Holds the intent that needs the other orientation, from onNewIntent until onDestroy posts
     * it.
     */
    private Intent cacheIntent;

    @Override
    protected void beforeInit() {
        // Runs before init. Window.requestFeature below only takes effect before the content view
        // is set, so this step depends on being called ahead of layout inflation.
        dataBean = JsonParser.getObject(GameInfoEntity.DataBean.class, getIntent()
                .getStringExtra(GAME_ENTITY));
        // A screen_type of 1 locks portrait; every other value, including 0, locks landscape.
        if (dataBean.getGame().getScreen_type() == 1) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        GCloudVoiceEngine.getInstance().init(getApplicationContext(), this);
        String screen = getIntent().getStringExtra(SCREEN);
        if (screen != null && screen.equals(FULL_SCREEN)) {
            setFullScreen(true);
            getWindow().requestFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
        }
    }

    @Override
    public IWebGamePresenter getPresenter() {
        return new WebGamePresenterImpl(this);
    }

    private WebJsUtil webJsUtil;


    /**
     * Every call builds a new WebJsUtil and registers it again as "mobileJs", so a reload through
     * onNewIntent replaces the bridge. Any exception is caught and only logged, which leaves the
     * page unloaded.
     */
    private void initWebView(Intent intent) {
        try {
            loginWebView.setWebViewClient(webViewClient);
            loginWebView.setWebChromeClient(webChromeClient);
            webJsUtil = new WebJsUtil(this, loginWebView);
            // Turns off remote inspection of this WebView's content.
            loginWebView.setWebContentsDebuggingEnabled(false);
            webJsUtil.setKeyBoard(keyborad);
            loginWebView.addJavascriptInterface(webJsUtil, "mobileJs");
            String url = intent.getStringExtra("url");
            String mode = intent.getStringExtra("mode");
            LogUtil.i(TAG, "地址为:" + url);
            String game_type = intent.getStringExtra(GAME_TYPE);
            LogUtil.i(TAG, "GAME_TYPE: " + game_type);
            loginWebView.setGameType(game_type);
            // Example: an empty GAME_TYPE loads url at once, "2" downloads the package through
            // outGameStart before loading, and "3" shows h5Back and then loads.
            if (game_type == null || game_type.equals("")) {
                loginWebView.loadUrl(url);
            } else {
                if (game_type.equals(OUT_GAME)) {
                    outGameStart(url);
                } else if (game_type.equals(ON_LINE)) {
                    h5Back.setVisibility(View.VISIBLE);
                    loginWebView.loadUrl(url);
                }
            }
        } catch (Exception e) {
            LogUtil.i(TAG, "异常：" + e.getMessage());
            e.printStackTrace();
        }

    }

    /**
     * percent runs from 0 to 1 and is shown truncated to a whole percent: 0.427 becomes 42. Hiding
     * the view also resets the text to its placeholder.
     */
    private void showOutGameAnim(boolean anim, @FloatRange(from = 0.0, to = 1.0) float
            percent) {
        if (anim) {
            outGameAnimTv.setText("加载中" + (int) (percent * 100) + "%");
            outGameAnimView.setVisibility(View.VISIBLE);
        } else {
            outGameAnimView.setVisibility(View.GONE);
            outGameAnimTv.setText("加载中N/A%");
        }

    }

    @BindView(R.id.out_game_anim_view)
    LinearLayout outGameAnimView;
    @BindView(R.id.out_game_anim_iv)
    ImageView outGameAnimIv;
    @BindView(R.id.out_game_anim_tv)
    TextView outGameAnimTv;

    /**
     * The image's background must be an AnimationDrawable for the cast to work. checkGame reports
     * through the listener: an error shows a toast and closes the activity, start and progress
     * show the percentage overlay, and once resources are ready the animation stops and the
     * original url is loaded.
     */
    private void outGameStart(final String url) {
        animationDrawable = (AnimationDrawable) outGameAnimIv.getBackground();
        OutGameDownLoadHelper.getInstance().checkGame(dataBean, gameFlag, new OutGameDownLoadHelper
                .OutGameDownLoadListener() {

            @Override
            public void onError(String msg) {
                if (isFinishing()) {
                    return;
                }
                ToastUtil.show("游戏异常~请重启再试");
                finishActivity();
            }

            @Override
            public void onGameDownStart() {
                if (isFinishing()) {
                    return;
                }
                animationDrawable.start();
                showOutGameAnim(true, 0f);
            }

            @Override
            public void onGameDownProgress(double received, double lenght, float percent) {
                if (isFinishing()) {
                    return;
                }
                showOutGameAnim(true, percent);
            }

            @Override
            public void onGameDownResReady(String localPath) {
                if (isFinishing()) {
                    return;
                }
                animationDrawable.stop();
                showOutGameAnim(false, 0);
                LogUtil.i(TAG, "第三方游戏即将加载:" + url);
                loginWebView.loadUrl(url);
            }
        });
    }


    @Override
    protected void onStop() {
        super.onStop();
        LogUtil.i(TAG, "onStop");
        // Paired with onStart, so the page is told every time the activity goes to the background
        // or returns to the foreground.
        webJsUtil.gameJsUtil.didEnterBackground();
    }

    @Override
    protected void onStart() {
        super.onStart();
        LogUtil.i(TAG, "onStart");
        webJsUtil.gameJsUtil.willEnterForeground();
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onDestroy() {
        // Teardown order matters. The JS bridge is destroyed unless a restart is pending. Next
        // come cancelling the zip download, clearing voice, clearing message timers and blanking
        // the page, and for online games telling the presenter that the player left. The WebView
        // itself is destroyed only after super.onDestroy, and the restart event comes last.
        LogUtil.i(TAG, "onDestory");
        if (!restActivity) {
            webJsUtil.onDestroy();
        }
        if (dataBean != null) {
            FileDownloadManager.getInstance().cancelDownLoad(dataBean.getGame().getZip_url());
        }

        if (gVoiceHelper != null) {
            gVoiceHelper.clear();
        }
        MsgSendHelper.clearAllTimer();
        String game_type = getIntent().getStringExtra(GAME_TYPE);
        LogUtil.i(TAG, "Game_type:" + game_type);
        if (game_type != null && game_type.equals(ON_LINE)) {
            loginWebView.loadUrl("about:blank");
            presenter.H5leaveGame(gameFlag);
        } else {
            loginWebView.loadUrl("about:blank");
        }

        // Resets gameJsUtil's progress value to -1 before the activity is destroyed.
        webJsUtil.gameJsUtil.current_percent = -1;
        super.onDestroy();
        loading = false;

        if (loginWebView != null) {
            loginWebView.onDestroy();
        }

        // Carries the cached intent to EventBus subscribers so the game that needs the other
        // orientation can be started again.
        if (restActivity) {
            BaseEvent baseEvent = new BaseEvent("rest_game_activity");
            baseEvent.setObject(cacheIntent);
            EventBus.getDefault().post(baseEvent);
        }

    }


    public boolean getLoading() {
        return loading;
    }

    private void injectJs(WebView view) {
        view.loadUrl("javascript: var allLinks = document.getElementsByTagName('a'); if (allLinks) {var i;for (i=0; i<allLinks.length; i++) {var link = allLinks[i];var target = link.getAttribute('target'); if (target && target == '_top') {link.setAttribute('target','_blank');link.href = 'newtab:'+link.href;}}}");
    }

    /**
     * The page title fills the navigation bar only when the launch intent gave no title.
     */
    private WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView wv, String title) {
            super.onReceivedTitle(wv, title);
            if (isFinishing()) {
                return;
            }
            if (mTitle == null || mTitle.equals("")) {
                setNavTitle(title);
            }
        }
    };

    /**
     * The error, page-start and page-finish callbacks are skipped once the activity is finishing,
     * and otherwise handed to MyWebView's own handlers.
     */
    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String
                failingUrl) {
            if (isFinishing()) {
                return;
            }
            if (loginWebView != null)
                loginWebView.onReceiveError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            if (isFinishing()) {
                return;
            }
            if (loginWebView != null) {
                LogUtil.i(TAG, "onPageStarted:" + url);
                loginWebView.onPageStarted(view, url, favicon);
            }
        }

        @Override
        public void onLoadResource(WebView webView, String s) {
            super.onLoadResource(webView, s);

        }

        // If DeviceUtil.getChannel() equals the literal checked here, a dialog lets the user
        // continue or cancel the load. Pressing back, acted on at key up, cancels and closes the
        // dialog. On every other channel the load is cancelled at once.
        @Override
        public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
            if (DeviceUtil.getChannel().equals("google")) {
                AlertDialog.Builder localBuilder = new AlertDialog.Builder(self);
                localBuilder.setMessage("ssl证书验证失败");
                localBuilder.setPositiveButton("继续", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        handler.proceed();
                    }
                });

                localBuilder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        handler.cancel();
                    }
                });
                localBuilder.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent keyEvent) {
                        if ((keyEvent.getAction() == KeyEvent.ACTION_UP) && (keyCode ==
                                KeyEvent.KEYCODE_BACK)) {
                            handler.cancel();
                            dialog.dismiss();
                            return true;
                        }
                        return false;
                    }
                });
                localBuilder.create().show();
            } else {
                handler.cancel();
            }
        }

        // The substring test looks at the whole URL, query string included. A match on the first
        // literal opens the URL in WebActivity; a match on the second is consumed without loading.
        // Every other URL falls through to the default behaviour.
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            LogUtil.e(TAG, "shouldOverrideUrlLoading:" + url);
            if (url.contains("google")) {
                WebActivity.start(self, url);
                return true;
            } else if (url.contains("taobao.com")) {
                LogUtil.e(TAG, "有链接尝试打开淘宝 进行拦截:" + url);
                return true;
            } else {
                return super.shouldOverrideUrlLoading(view, url);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (isFinishing()) {
                return;
            }
            if (loginWebView != null)
                loginWebView.onPageFinished(view, url);
        }
    };
    /**
     * The id of the most recent successful voice upload, set in onUploadFile.
     */
    private String file_Id;

    /**
     * 关闭录音界面
     */
    public void closeVoiceTips() {
        if (isFinishing()) {
            return;
        }
        if (gVoiceHelper != null) {
            gVoiceHelper.cancelRecord();
        }
        voiceTipsView.hide();
    }

    /**
     * Only starts the download. Playback happens later in onDownLoadFile, and only when the result
     * is 13.
     */
    public void playRecord(String fileID) {
        if (gVoiceHelper != null) {
            gVoiceHelper.downLoadRecord(fileID);
        }
    }

    /**
     * voiceMode drives the routing in voiceJSListener; the mode is passed on to gVoiceHelper only
     * if that helper already exists.
     */
    public void setVoiceMode(VoiceJsUtil.VoiceConfig.VoiceMode mode) {
        voiceMode = mode;
        if (gVoiceHelper != null) {
            gVoiceHelper.setVoiceMode(mode);
        }
    }

    public MyWebView getWebView() {
        return loginWebView;
    }

    public QQShareHelper getQQHelper() {
        return helper;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every activity result is passed to the QQ share helper.
        helper.onActivityResult(requestCode, resultCode, data);
    }

    public WeiBoShareHelper getWeiBoShareHelper() {
        return weiBoShareHelper;
    }

    public void setGameResReady(boolean value) {
        this.game_res_ready = value;
    }

    /**
     * Passes the current game's version and the version supplied by the caller to
     * GameStatusUtil.getGameFrameExist and returns its result unchanged.
     */
    public int getGameFrameResReady(String version) {
        return GameStatusUtil.getGameFrameExist(dataBean.getGame().getVersion(), version);
    }

    public GameInfoEntity.DataBean getGameEntity() {
        return dataBean;
    }

    /**
     * The status comes back asynchronously through backFunction, since the page is asked through
     * gameJsUtil.
     */
    public void getCurrentGameStatus(GameJsCallBack backFunction) {
        webJsUtil.gameJsUtil.getShowInvitation(backFunction);
    }


    /**
     * h5Back appears only for ON_LINE games, and there it asks for confirmation before leaving.
     * For any other game type it leaves at once.
     */
    @OnClick(R.id.h5_back)
    public void onViewClicked() {
        String game_type = getIntent().getStringExtra(GAME_TYPE);
        if (game_type != null && game_type.equals(ON_LINE)) {
            final CustomDialog dialog = new CustomDialog(self);
            dialog.showCusDialog(null, "你确定要离开游戏吗？", "取消", "确定");
            dialog.setConfirmClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    finishActivity();
                }
            });
        } else {
            finishActivity();
        }
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_game_web;
    }


    @Override
    protected boolean supportEventBus() {
        return true;
    }

    public void setShareDialog(ShareDialog shareDialog) {
        this.shareDialog = shareDialog;
    }

    public ShareDialog getShareDialog() {
        return shareDialog;
    }

    /**
     * Set and read only through the public accessors below; nothing else in this class uses it.
     */
    private boolean game_start = false;

    public void setGameStart(boolean story_start) {
        this.game_start = story_start;
    }

    public boolean getGameStart() {
        return game_start;
    }

    public String getGameFlag() {
        return gameFlag;
    }
}
