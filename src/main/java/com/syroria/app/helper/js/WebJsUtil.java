/*
 * Exposes native app state and navigation to JavaScript in a web page. The @JavascriptInterface
 * methods either return user, device and build values as strings or open activities and close the
 * host activity. The two-argument constructor builds a LoadJsUtil on the web view. For a
 * WebGameActivity it also creates the voice, game and voice-chat helpers and registers them,
 * together with an ad interface, on that view. Calls in the other direction go through LoadJsUtil:
 * onResume and onDestroy invoke named functions in the page, and yes/no answers are returned as
 * the strings "1" and "0".
 */
package com.syroria.app.helper.js;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.syroria.app.activity.login.ForgetPassWordActivity;
import com.syroria.app.activity.main.MainActivity;
import com.syroria.app.activity.sign.sign240.Sign240Activity;
import com.syroria.app.activity.task.NoviceTaskActivity;
import com.syroria.app.activity.web.WebActivity;
import com.syroria.app.activity.webGame.H5AdJsInterfaces;
import com.syroria.app.activity.webGame.WebGameActivity;
import com.syroria.app.dialog.GameShowInfoDialog;
import com.syroria.app.entity.GameUserEntity;
import com.syroria.app.exception.JSException;
import com.syroria.app.helper.ActionHelper;
import com.syroria.app.helper.HttpHelper;
import com.syroria.app.helper.third.QQUtils;
import com.syroria.app.helper.voice.GVoiceHelper;
import com.syroria.app.listener.LoadListener;
import com.syroria.app.manager.APIManager;
import com.syroria.app.utils.DeviceUtil;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.MD5Utils;
import com.syroria.app.utils.ToastUtil;
import com.syroria.app.utils.UserUtil;
import com.syroria.app.widget.EmojiKeyBoardView;
import com.syroria.app.widget.MyWebView;

/**
 *  js调用本地接口类
 */
@Deprecated
public class WebJsUtil {
    /**
     * Log tag taken from the runtime class name; only getSCookie uses it.
     */
    private final String TAG = getClass().getSimpleName();
    /**
     * Host activity used as the context for navigation, the player dialog and finish().
     */
    private Activity activity;
    /**
     * Calls into the page; assigned only by the two-argument constructor, so onResume and
     * onDestroy need an instance built that way.
     */
    private LoadJsUtil jsUtil;
    /**
     * Returned to the page as "1"/"0" for true/false by both getUserLogin and getMultiAPk, even
     * though getMultiAPk is not about login.
     */
    private final static String LOGIN = "1";
    private final static String UN_LOGIN = "0";

    /**
     * Keeps only the activity: no LoadJsUtil or helpers are created, so only methods that use the
     * activity or static utilities work on this instance.
     */
    public WebJsUtil(Activity activity) {
        this.activity = activity;
    }

    /**
     * Created only in the WebGameActivity branch of the two-argument constructor and null
     * otherwise; setGVoiceHelper and setKeyBoard dereference voiceJsUtil and gameJsUtil, so they
     * need that branch.
     */
    public VoiceJsUtil voiceJsUtil;
    public GameJsUtil gameJsUtil;
    public VoiceChatJsUtil voiceChatJsUtil;


    @SuppressLint("JavascriptInterface")
    public WebJsUtil(final Activity activity, MyWebView webView) {
        // WebGameActivity is tested before WebActivity, so the game branch wins if an activity
        // matches both; any other activity type throws JSException.
        if (activity instanceof WebGameActivity) {
            this.activity = activity;
            jsUtil = new LoadJsUtil(webView);
            voiceJsUtil = new VoiceJsUtil(activity, jsUtil);
            gameJsUtil = new GameJsUtil(activity, jsUtil);
            voiceChatJsUtil = new VoiceChatJsUtil(activity, jsUtil);
            // The second argument of addJavascriptInterface is the global name the page uses to
            // reach each object, e.g. window.gameJs.
            webView.addJavascriptInterface(new H5AdJsInterfaces(activity, webView),
                    "h5ad");   //抽取广告接口
            webView.addJavascriptInterface(gameJsUtil, "gameJs");
            webView.addJavascriptInterface(voiceJsUtil, "voiceJs");
            webView.addJavascriptInterface(voiceChatJsUtil, "voiceChatJs");

        }else if (activity instanceof WebActivity){
            this.activity = activity;
            // A plain WebActivity gets only the LoadJsUtil, so no helper objects are registered on
            // its web view.
            jsUtil = new LoadJsUtil(webView);

        }else{
            throw new JSException("不能用非WebActivity来初始化该构造函数");
        }

    }

    @JavascriptInterface
    public String getCoin() {
        return UserUtil.getCoin();
    }

    /**
     * 打开网址
     */
    @JavascriptInterface
    public void webStartPage(String url) {
        WebActivity.start(activity, url);
    }


    /**
     * 网页内部跳转函数，跳转之后会关闭loginActivity
     * @param url
     * @param flag js传回来之后放在intent里面
     */
    @JavascriptInterface
    public void loginWebStartPage(String url,String flag){
        Intent intent = new Intent();
        intent.putExtra("url",url);
        intent.putExtra("flag",flag);
        ForgetPassWordActivity.start(activity,intent,ForgetPassWordActivity.class);
    }

    /**
     * 打开QQ聊天窗口
     */
    @JavascriptInterface
    public void wakeQQChat(String number) {
        QQUtils.startChart(activity, number);
    }

    /**
     * 跳转主页的接口
     */
    @JavascriptInterface
    public void goPlayerHome(final String uid) {

        // Fetches the player's profile for uid through APIManager.getGameUserInfoAPI and shows it
        // in a GameShowInfoDialog; the dialog is opened from presenterDestroy, while onSuccess
        // does nothing.
        HttpHelper.getInstance().loadServer(APIManager.getGameUserInfoAPI(uid), null, new LoadListener<GameUserEntity>() {
            @Override
            protected void presenterDestroy(String key, final GameUserEntity object) {
                // Building and showing the dialog is posted with runOnUiThread because views must
                // be created on the UI thread.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        new GameShowInfoDialog(activity).show(object.getData(), uid);
                    }
                });
            }

            @Override
            public void onSuccess(String key, GameUserEntity object) {

            }
        });

    }

    /**
     * 得到加密的cookie
     */
    @JavascriptInterface
    public String getSCookie() {
        LogUtil.i(TAG, " getSCookie");
        return UserUtil.getCookie();
    }

    /**
     * 前往签到
     */
    @JavascriptInterface
    public void goSign() {
        // Without a login, this opens the login screen with code 30001 and returns, so only
        // logged-in users reach the sign-in page.
        if (!UserUtil.getLogin()) {
            ActionHelper.startLogin(activity, 30001);
            return;
        }
        Sign240Activity.start(activity, Sign240Activity.class);
    }

    /**
     * 判断是否为多包
     */
    @JavascriptInterface
    public String getMultiAPk() {
        if (DeviceUtil.MULTI_APK) {
            return LOGIN;
        } else {
            return UN_LOGIN;
        }
    }

    /**
     * 跳转到任务界面
     */
    @JavascriptInterface
    public void goTask() {
        NoviceTaskActivity.start(activity, NoviceTaskActivity.class);
    }

    /**
     * 判断是否登录
     */
    @JavascriptInterface
    public String getUserLogin() {
        if (UserUtil.getLogin()) {
            return LOGIN;
        } else {
            return UN_LOGIN;
        }
    }

    /**
     * 跳转到游戏模块
     */
    @JavascriptInterface
    public void goGameList() {
        Intent intent = new Intent();
        // MainActivity is started with the integer extra "action" set to 1001.
        intent.putExtra("action", 1001);
        MainActivity.start(activity, intent, MainActivity.class);
    }

    /**
     * 得到设备Id
     */
    @JavascriptInterface
    public String getServiceId() {
        return DeviceUtil.getServiceId();
    }

    /**
     * 得到UID
     */
    @JavascriptInterface
    public String getUserUid() {
        return UserUtil.getUid();
    }

    /**
     * 得到Token
     */
    @JavascriptInterface
    public String getUserToken() {
        return UserUtil.getToken();
    }

    /**
     * 安全校验
     */
    @JavascriptInterface
    public String MD5Params(String params){
            // Appends MD5Utils.v_key to the given params and returns the MD5 digest of that
            // string, encoded as UTF-8.
            return MD5Utils.MD5Encode(params + MD5Utils.v_key,"UTF-8");
    }

    /**
     * 得到最后登录的账号
     */
    @JavascriptInterface
    public String getLastAccount(){
        return UserUtil.getLastAccount();
    }

    /**
     * 得到最后登录的方式
     */
    @JavascriptInterface
    public String getLastLoginType(){
        return UserUtil.getLastLoginType();
    }

    /**
     * 退出当前Activity
     */
    @JavascriptInterface
    public void finish() {
        activity.finish();
    }

    /**
     * 得到最后登录的uid
     */
    @JavascriptInterface
    public String getLastUid(){
        return UserUtil.getLastUid();
    }


    public void onResume() {
        // Both a global onResume and Api.onResume are invoked, so a page that defines either
        // function is notified when the host resumes.
        jsUtil.loadJs("onResume");
        jsUtil.loadJs("Api.onResume");
    }

    public void onDestroy() {
        // Tells the page it is being left by calling Api.willLeaveGame through LoadJsUtil.
        jsUtil.loadJs("Api.willLeaveGame");
    }

    @JavascriptInterface
    public void showToast(String toast) {
        ToastUtil.show(toast);
    }

    public void setKeyBoard(EmojiKeyBoardView keyBoardView){
      gameJsUtil.setKeyBorad(keyBoardView);
    }

    public void setGVoiceHelper(GVoiceHelper gvoiceHelper) {
        voiceJsUtil.setGVoiceHelper(gvoiceHelper);

    }

    /**
     * 得到从哪个平台访问的
     */
    @JavascriptInterface
    public String getClient(){
        return "Android";
    }

    /**返回当前的版本号***/
    @JavascriptInterface
    public String getClientVer(){
        return DeviceUtil.getAppVersionName();
    }

    /**返回当前渠道号***/
    @JavascriptInterface
    public String getChannel(){
        return DeviceUtil.getChannel();
    }

}
