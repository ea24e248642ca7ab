/*
 * Hosts a test screen that pairs a Tencent WebView with a GCloud voice engine. The engine is
 * fetched and initialised in beforeInit; init then sets up the web view and starts a daemon timer
 * whose task posts message 1 every 500 ms, so engine.Poll runs on the handler's thread. The play,
 * upload, download and key buttons call the engine directly with the cache-file paths and log the
 * returned codes. The web view intercepts URLs carrying a fixed prefix, decodes a JSON login
 * result from the rest and saves it. onDestroy stops the timer, drops queued messages and destroys
 * the web view.
 */
package com.syroria.app.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroria.app.R;
import com.syroria.app.common.Constant;
import com.syroria.app.entity.LoginEntity;
import com.syroria.app.helper.js.WebJsUtil;
import com.syroria.app.presenter.IBasePresenter;
import com.syroria.app.utils.JsonParser;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.NetWorkUtil;
import com.syroria.app.utils.UserUtil;
import com.tencent.gcloud.voice.GCloudVoiceEngine;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.net.URLDecoder;
import java.util.Timer;
import java.util.TimerTask;

public class TestAudioActivity extends ExtraBaseActivity {

    /**
     * Static and shared across instances; handleMessage dereferences it on every poll, so it must
     * be assigned before the first message 1 is handled.
     */
    private static GCloudVoiceEngine engine;

    private static String openID;
    /**
     * Set in initGVoice: upload reads the recording path, download writes to the download path
     * using _fileID, and play reads that same download path.
     */
    private static String _recordingPath, _downloadPath, _fileID;

    private static String appID = "YOUR_APP_ID", appKey = "YOUR_APP_KEY";

    static {
        System.loadLibrary("GCloudVoice");
        // Fixed once per process when the class loads, as the current time in milliseconds; for
        // example 1500000000000 becomes the string "1500000000000".
        openID = Long.toString(System.currentTimeMillis());
    }

    /**
     * Created by a field initialiser, so it binds to the looper of the thread that builds the
     * activity; messages posted from the timer thread are therefore handled there, not on the
     * timer thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only what == 1 triggers a poll; any other message just gets the default handling.
            if (msg.what == 1) {
                engine.Poll();
            }
            super.handleMessage(msg);
        }
    };

    @BindView(R.id.record_download)
    Button recordDownload;
    @BindView(R.id.record_key)
    Button recordKey;
    @BindView(R.id.web_view)
    WebView webView;

    @BindView(R.id.record_start)
    Button recordStart;
    @BindView(R.id.record_stop)
    Button recordStop;
    @BindView(R.id.record_play)
    Button recordPlay;
    @BindView(R.id.record_upload)
    Button recordUpload;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_test_audio;
    }

    @Override
    protected IBasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void init() {
        initWebView();
        initGVoice();
    }

    private Timer timer;

    private void initGVoice() {
        // The task only posts a message and does not call the engine itself, which keeps engine
        // calls on the handler's thread.
        TimerTask timerTask = new TimerTask() {

            public void run() {
                Message message = new Message();
                message.what = 1;
                handler.sendMessage(message);
            }
        };
        _recordingPath = Constant.CACHE_DIR + "recording.dat";
        _downloadPath = Constant.CACHE_DIR + "download.dat";

        // A daemon timer, so its thread does not keep the process alive; the first run comes 500
        // ms after scheduling and later runs follow every 500 ms.
        timer = new Timer(true);
        timer.schedule(timerTask, 500, 500);
    }

    @Override
    protected void beforeInit() {
        engine = GCloudVoiceEngine.getInstance();
        engine.init(getApplicationContext(), this);
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface", "AddJavascriptInterface"})
    private void initWebView() {
        WebSettings settings = webView.getSettings();
        webView.clearCache(true);
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        NetWorkUtil.setWebUserAgent(settings);
        webView.setWebViewClient(webViewClient);
        webView.addJavascriptInterface(new WebJsUtil(self), "mobileJs");
    }

    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
            super.onPageStarted(webView, s, bitmap);
        }

        @Override
        public void onPageFinished(WebView webView, String s) {
            super.onPageFinished(webView, s);
        }

        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            LogUtil.i(TAG, "url:" + url);
            if (url.contains("http://pro//")) {
                url = url.substring("http://pro//".length(), url.length());
                String decodeJson = URLDecoder.decode(url);
                LogUtil.i(TAG, "decodeJson:" + decodeJson);
                LoginEntity loginEntity = JsonParser.getObject(LoginEntity.class, decodeJson);
                if (loginEntity != null && loginEntity.getCode() == 10000) {
                    UserUtil.saveLoginInfo(loginEntity.getData());
                    return true;
                }
            }
            return super.shouldOverrideUrlLoading(view, url);
        }
    };

    @Override
    protected void onDestroy() {
        // Cancelling first stops further scheduled posts, and the removeCallbacksAndMessages(null)
        // call that follows drops any poll messages already queued.
        if (timer != null) {
            timer.cancel();
        }
        handler.removeCallbacksAndMessages(null);
        webView.destroy();
        super.onDestroy();
    }

    @OnClick(R.id.record_start)
    public void onRecordStartClicked() {
    }

    @OnClick(R.id.record_stop)
    public void onRecordStopClicked() {
    }

    @OnClick(R.id.record_play)
    public void onRecordPlayClicked() {
        // 调用播放录音接口，参数为录音文件路径
        engine.PlayRecordedFile(_downloadPath);
    }

    @OnClick(R.id.record_upload)
    public void onRecordUploadClicked() {
        // 上传录音文件，输入录音文件路径和上传超时时间
        int code = engine.UploadRecordedFile(_recordingPath, 10000);
        LogUtil.i(TAG, "发送文件:" + code);
    }

    @OnClick(R.id.record_download)
    public void onRecordDownloadClicked() {
        // Downloads the file identified by _fileID into the download path, which the play button
        // then reads; the result code is only logged.
        int code = engine.DownloadRecordedFile(_fileID, _downloadPath, 5000);
        LogUtil.i(TAG, "下载文件:" + code);
    }

    @OnClick(R.id.record_key)
    public void onViewClicked() {
        // Passes 7000 to the engine; as with the other engine calls here, the return code is
        // logged and not checked.
        int code = engine.ApplyMessageKey(7000);
        LogUtil.i(TAG, "执行申请key:" + code);
    }
}
