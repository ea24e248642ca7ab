/*
 * Exposes native app features to pages in a web view through methods marked @JavascriptInterface.
 * Page scripts call these methods to read device and user state, open app screens, share content
 * and launch other apps. Most calls only build an Intent or hand off to a helper. Work that must
 * run on the main thread is posted with runOnUiThread, because bridge calls arrive on a background
 * thread. The token, cookie and signed params are released only after isOwnPage checks the host of
 * the page now shown. Only the two-argument constructor sets up jsUtil, which onResume,
 * onShareSuccess, onShareFail, setBase64Pic and onDestroy use to call back into the page.
 */
package com.syroria.app.activity.web;

import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.syroria.app.activity.BaseActivity;
import com.syroria.app.activity.buyZB.BuyZhuoBiActivity;
import com.syroria.app.activity.dailytask.DailyTaskActivity;
import com.syroria.app.activity.gameDetails.version212.AllGamesActivity;
import com.syroria.app.activity.invite.InviteActivity;
import com.syroria.app.activity.invite.contacts.ContactsActivity;
import com.syroria.app.activity.login.ForgetPassWordActivity;
import com.syroria.app.activity.login.WebLoginActivity;
import com.syroria.app.activity.main.MainActivity;
import com.syroria.app.activity.playHome.ver241.PlayerActivity;
import com.syroria.app.activity.postTrends.PostTrendsActivity;
import com.syroria.app.activity.poster.PosterActivity;
import com.syroria.app.activity.recordvoice.RecordVoiceActivity;
import com.syroria.app.activity.sign.sign240.Sign240Activity;
import com.syroria.app.activity.tag.LabelActivity;
import com.syroria.app.activity.task.NoviceTaskActivity;
import com.syroria.app.activity.voiceRoom.AwakeVoiceRoomBean;
import com.syroria.app.activity.voiceRoomList.VoiceRoomListActivity;
import com.syroria.app.dialog.ShareDialog;
import com.syroria.app.entity.GameInfoEntity;
import com.syroria.app.entity.ShareInfo;
import com.syroria.app.event.BaseEvent;
import com.syroria.app.exception.JSException;
import com.syroria.app.helper.ActionHelper;
import com.syroria.app.helper.HttpHelper;
import com.syroria.app.helper.UrlFactory;
import com.syroria.app.helper.VoiceRoomHelper;
import com.syroria.app.helper.WithdrawHelper;
import com.syroria.app.helper.game.FrameLauncherHelper;
import com.syroria.app.helper.game.GameVerCheckUtil;
import com.syroria.app.helper.js.LoadJsUtil;
import com.syroria.app.helper.permission.OnGrantedPermissionListener;
import com.syroria.app.helper.permission.PermissionHelper;
import com.syroria.app.helper.third.QQUtils;
import com.syroria.app.helper.third.share.QQShareHelper;
import com.syroria.app.helper.third.share.WXShareHelper;
import com.syroria.app.helper.third.share.WeiBoShareHelper;
import com.syroria.app.im.acitivity.friendList.FriendListActivity;
import com.syroria.app.utils.Base64Util;
import com.syroria.app.utils.BitmapUtil;
import com.syroria.app.utils.BrushSimulatorUtil;
import com.syroria.app.utils.DeviceUtil;
import com.syroria.app.utils.EmulatorCheckUtil;
import com.syroria.app.utils.JsonParser;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.MD5Utils;
import com.syroria.app.utils.ToastUtil;
import com.syroria.app.utils.UmengUtil;
import com.syroria.app.utils.UserUtil;
import com.syroria.app.widget.PublicWebView;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public class PublicWebJs {

    /**
     * Screen hosting the page. Every navigation starts from it, and isOwnPage searches its window
     * for the web view.
     */
    private BaseActivity activity;
    /**
     * Calls functions inside the page. It stays null after the one-argument constructor, so the
     * methods that push events into the page need the two-argument one.
     */
    private PublicLoadJsUtil jsUtil;

    private final String TAG = getClass().getSimpleName();

    private LoadJsUtil loadJsUtil;

    /**
     * QQ share helper, also handed out through getQQHelper and used by share types 1 and 2 and
     * shareImageByQQ.
     */
    private QQShareHelper helper;
    private WeiBoShareHelper weiBoShareHelper;
    /**
     * Only the two-argument constructor assigns this, so share types 3 and 4 and
     * shareImageByWeChat depend on it.
     */
    private WXShareHelper wxShareHelper;


    /**
     * Every yes/no getter here answers "1" or "0", not only login state: the multi-APK flag,
     * WeChat installed and VPN connected use the same pair.
     */
    private static final String LOGIN = "1";
    private static final String UN_LOGIN = "0";

    /**
     * Lighter setup: no host check, no jsUtil and no WeChat share helper.
     */
    public PublicWebJs(BaseActivity activity) {
        this.activity = activity;
        helper = new QQShareHelper(activity);
        weiBoShareHelper = new WeiBoShareHelper(activity);
    }

    /**
     * 构造函数
     * 活动界面里面的调用
     *
     * @param activity
     * @param webView
     */
    @SuppressLint("JavascriptInterface")
    public PublicWebJs(BaseActivity activity, PublicWebView webView) {
        // Runs before any field is set, so an unsupported screen fails with a JSException and no
        // half-built bridge is left.
        checkActivity(activity);
        this.activity = activity;

        jsUtil = new PublicLoadJsUtil(webView);

        helper = new QQShareHelper(activity);
        weiBoShareHelper = new WeiBoShareHelper(activity);
        wxShareHelper = new WXShareHelper(activity);
    }

    public QQShareHelper getQQHelper() {
        return helper;
    }

    /**
     * Only a WebActivity or an InviteActivity host passes; the empty branch is the accepting case.
     */
    private void checkActivity(BaseActivity activity) {
        if (activity instanceof WebActivity || activity instanceof InviteActivity) {

        } else {
            throw new JSException("不能用非WebActivity来初始化该构造函数");
        }
    }

    /**
     * 获取设备平台
     *
     * @return
     */
    @JavascriptInterface
    public String getDevicePlatform() {
        // Spaces are stripped from the model name, so a model reported as "Pixel 7" comes back as
        // "Pixel7".
        String versionName = Build.MODEL.replaceAll(" ", "");
        return versionName;
    }

    /**
     * 获取是否是多插件渠道
     *
     * @return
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
     * 打开游戏列表
     */
    @JavascriptInterface
    public void openGameList() {
        AllGamesActivity.start(activity, AllGamesActivity.class);
    }

    /**
     * 打开紫音开播界面
     */
    @JavascriptInterface
    public void openBill() {
        PosterActivity.start(activity, PosterActivity.class);
    }

    @JavascriptInterface
    public void postLabel(String tagId) {
        Intent extra = new Intent();
        extra.putExtra("target_tag_id", tagId);
        PostTrendsActivity.start(activity, extra, PostTrendsActivity.class);
    }

    @JavascriptInterface
    public void openVoiceRoomList() {

        // The screen is started from the UI thread rather than the bridge thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                VoiceRoomListActivity.start(activity, VoiceRoomListActivity.class);
            }
        });
    }

    @JavascriptInterface
    public void showPhotoLibrary() {

        // The cast requires a WebActivity host; an InviteActivity host does not satisfy it.
        WebActivity wa = (WebActivity) activity;

        wa.showPic4JS();

    }


    @JavascriptInterface
    public void openTargetVoiceRoom(String room_id) {

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The room id from the page travels as the bean's tribe id, which the voice room
                // helper uses to enter that room.
                AwakeVoiceRoomBean bean = new AwakeVoiceRoomBean();
                bean.setTribe_id(room_id);
                VoiceRoomHelper.getHelper().webAwakeVoiceRoom(activity, bean);
            }
        });
    }


    @JavascriptInterface
    public void openPostBeautifulVoice() {
        Intent extra = new Intent();
        //代表发布美音的动态
        extra.putExtra("record_type", 2);
        RecordVoiceActivity.start(activity, extra, RecordVoiceActivity.class);
    }

    /**
     * 打开花钱控
     */
    @JavascriptInterface
    public void openFlowerBank() {

        Intent extra = new Intent();
        // MainActivity receives a numeric action code as an extra. This method sends 80001,
        // openSquare sends 10022, goIndexPage sends 1000 and goGameList sends 1001.
        extra.putExtra("action", 80001);
        MainActivity.start(activity, extra, MainActivity.class);


    }

    @JavascriptInterface
    public void wakeWeChat() {

        // The app registers with the SDK first. The call stops with a toast when WeChat is
        // missing, does not support the API, or the client is detected as a simulator.
        IWXAPI api = WXAPIFactory.createWXAPI(activity, "YOUR_WX_APP_ID", false);
        api.registerApp("YOUR_WX_APP_ID");
        if (!api.isWXAppInstalled() || !api.isWXAppSupportAPI()) {
            ToastUtil.show("未安装微信应用");
            return;
        }
        if (BrushSimulatorUtil.isClientSimulator()) {
            ToastUtil.show("不支持模拟器");
            return;
        }
        PackageManager packageManager = activity.getPackageManager();
        Intent it = new Intent();
        // The install check above guards this call, since getLaunchIntentForPackage returns null
        // for a package that is not installed.
        Intent intent = packageManager.getLaunchIntentForPackage("com.tencent.mm");
        activity.startActivity(intent);
    }

    /**
     * 打开广场
     */
    @JavascriptInterface
    public void openSquare() {

        Intent extra = new Intent();
        extra.putExtra("action", 10022);
        MainActivity.start(activity, extra, MainActivity.class);

    }


    /**
     * 跳转到任务中心
     */
    @JavascriptInterface
    public void goTaskPage() {
        DailyTaskActivity.start(activity, DailyTaskActivity.class);
    }

    /**
     * 跳转到购买卓币界面
     */
    @JavascriptInterface
    public void goBuyZBPage() {
        BuyZhuoBiActivity.start(activity, BuyZhuoBiActivity.class);
    }


    /**
     * 截屏回调
     */
    @JavascriptInterface
    public void capturePic(String base64) {
        LogUtil.i(TAG, "base64:" + base64);
        // Base64Util writes the decoded image to a file and returns its path. The media scanner is
        // told about the file only if it exists, so the image shows up in the gallery.
        String imgPath = Base64Util.base64ToImage(base64);
        File f = new File(imgPath);
        if (f.exists()) {
            Uri url = Uri.fromFile(f);
            activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, url));
        }
    }

    /**
     * 获取客户端版本号
     *
     * @return
     */
    @JavascriptInterface
    public String getClientVer() {
        return DeviceUtil.getAppVersionName();
    }

    /**
     * 获取卓币数
     *
     * @return
     */
    @JavascriptInterface
    public String getCoin() {
        return UserUtil.getCoin();
    }

    /**
     * 打开新的link页面
     *
     * @param url
     */
    @JavascriptInterface
    public void webStartPage(String url) {
        WebActivity.start(activity, url);
    }


    /**
     * 面向webLogin界面
     * 通过页面跳转带入key值
     * 默认带到修改密码界面
     *
     * @param url
     */
    @JavascriptInterface
    public void loginWebStartPage(String url, String flag) {
        // Both values go through unchanged as the "url" and "flag" extras, and the forgot-password
        // screen interprets them.
        Intent extra = new Intent();
        extra.putExtra("url", url);
        extra.putExtra("flag", flag);
        ForgetPassWordActivity.start(activity, extra, ForgetPassWordActivity.class);
    }


    @JavascriptInterface
    public void goIndexPage() {
        Intent extra = new Intent();
        extra.putExtra("action", 1000);
        MainActivity.start(activity, extra, MainActivity.class);
    }

    @JavascriptInterface
    public void copyText(String text) {
        // Replaces the clipboard contents with the given text.
        ClipboardManager cmb = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(text);
    }


    /**
     * @param text 标题
     * @param img  图片url
     * @param desc 描述
     * @param url  跳转url
     */
    @JavascriptInterface
    public void showShareDialog(String text, String desc, String img, String url, String from) {
        // Arguments arrive as title, description, image url, target url and source, and are
        // forwarded in that order. The two trailing params are empty strings.
        new ShareDialog(activity, helper, weiBoShareHelper, null).setParams(text, desc, img, url, from, "", "");
    }


    @JavascriptInterface
    public void launchApp(String appPackage, String url) {
        // An installed app opens through its launcher intent, except a package name containing
        // "yizhe", which DeviceUtil.openYiZhe handles. When the app is not installed, url goes to
        // DeviceUtil.goChorme instead.
        if (DeviceUtil.isAppInstalled(activity, appPackage)) {
            if (appPackage.contains("yizhe")) {
                DeviceUtil.openYiZhe(activity);
            } else {
                Intent intent = activity.getPackageManager().getLaunchIntentForPackage(appPackage);
                activity.startActivity(intent);
            }
        } else {
            DeviceUtil.goChorme(activity, url);
        }
    }


    @JavascriptInterface
    public String getInstallWeChat() {
        // Answers "1" only when WeChat is installed and supports the API; otherwise it answers
        // "0".
        IWXAPI api = WXAPIFactory.createWXAPI(activity, "YOUR_WX_APP_ID", false);
        api.registerApp("YOUR_WX_APP_ID");
        if (!api.isWXAppInstalled() || !api.isWXAppSupportAPI()) {

            return UN_LOGIN;
        }
        return LOGIN;
    }


    @JavascriptInterface
    public void wakeQQChat(String chatQQ) {
        QQUtils.startChart(activity, chatQQ);
    }


    @JavascriptInterface
    public void goPlayerHome(String target_uid) {
        PlayerActivity.start(activity, target_uid);
    }

    @JavascriptInterface
    public String getSCookie() {
        // Pages on other hosts get an empty string instead of the cookie.
        return isOwnPage() ? UserUtil.getCookie() : "";
    }


    @JavascriptInterface
    public void goSign() {
        // A logged-out user is sent to login with request code 30001, and the sign screen is not
        // opened.
        if (!UserUtil.getLogin()) {
            ActionHelper.startLogin(activity, 30001);
            return;
        }
        Sign240Activity.start(activity, Sign240Activity.class);
    }


    @JavascriptInterface
    public void goTask() {
        NoviceTaskActivity.start(activity, NoviceTaskActivity.class);
    }


    /**
     * 是否登入
     *
     * @return
     */
    @JavascriptInterface
    public String getUserLogin() {
        Log.i(TAG, "getUserLogin:");
        if (UserUtil.getLogin()) {
            return LOGIN;
        } else {
            return UN_LOGIN;
        }
    }

    @JavascriptInterface
    public void goGameList() {

        Intent extra = new Intent();
        extra.putExtra("action", 1001);
        MainActivity.start(activity, extra, MainActivity.class);

    }

    @JavascriptInterface
    public String getServiceId() {
        return DeviceUtil.getServiceId();
    }

    @JavascriptInterface
    public String getUserUid() {
        return UserUtil.getUid();
    }

    @JavascriptInterface
    public String getUserToken() {
        // The token is released only to the app's own pages; any other page gets "".
        return isOwnPage() ? UserUtil.getToken() : "";
    }

    @JavascriptInterface
    public String MD5Params(String params) {
        if (!isOwnPage()) {
            return "";
        }
        // The page gets an MD5 of its params with MD5Utils.v_key appended, in UTF-8. It can then
        // sign requests without ever seeing the key.
        params = params + MD5Utils.v_key;
        return MD5Utils.MD5Encode(params, "UTF-8");
    }

    /**
     * The user's token and cookie, and signatures with the app's key, go only to a page of the app's own
     * hosts: those of the API and web page bases (or of the "syroria.api.host" setting). The page now
     * shown in the screen's web view is read on the UI thread.
     */
    private boolean isOwnPage() {
        // WebView.getUrl must run on the UI thread, but this method is called from the bridge
        // thread. The FutureTask carries the url back, and page.get() blocks until the UI thread
        // has run it.
        FutureTask<String> page = new FutureTask<>(new Callable<String>() {
            @Override
            public String call() {
                return pageUrl(activity.getWindow().getDecorView());
            }
        });
        activity.runOnUiThread(page);
        try {
            // When no web view is found, the url is null and Uri.parse throws; the catch then
            // returns false. Hosts must match exactly, so a subdomain or a look-alike host fails,
            // while scheme and port are not compared.
            String host = Uri.parse(page.get()).getHost();
            return host != null && (host.equals(Uri.parse(UrlFactory.baseUrl()).getHost())
                    || host.equals(Uri.parse(HttpHelper.BASE_URL).getHost())
                    || host.equals(Uri.parse(HttpHelper.BASE_WEB_URL).getHost()));
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Depth-first search of the view tree for the first WebView in child order. A WebView is
     * tested before ViewGroup, so the search never descends into one. A WebView whose getUrl is
     * null makes the loop keep checking later siblings, and the result is null when none has a
     * url.
     */
    private static String pageUrl(View view) {
        if (view instanceof WebView) {
            return ((WebView) view).getUrl();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String url = pageUrl(((ViewGroup) view).getChildAt(i));
                if (url != null) {
                    return url;
                }
            }
        }
        return null;
    }

    @JavascriptInterface
    public String getLastAccount() {
        return UserUtil.getLastAccount();
    }

    @JavascriptInterface
    public String getLastLoginType() {
        return UserUtil.getLastLoginType();
    }

    @JavascriptInterface
    public void finish() {
        activity.finish();
    }

    @JavascriptInterface
    public String getLastUid() {
        return UserUtil.getLastUid();
    }

    @JavascriptInterface
    public void startLogin() {
        WebLoginActivity.start(activity, WebLoginActivity.class);
    }


    /**
     * 暴露给Activity调用
     */
    public void onResume() {
        // Both a global onResume and Api.onResume are invoked, so a page may define either one.
        jsUtil.loadJs("onResume");
        jsUtil.loadJs("Api.onResume");
    }


    /**
     * 打开指定游戏
     */
    @JavascriptInterface
    public void openTargetGame(final String id) {

        // The game's version is checked first. On success its data goes to FrameLauncherHelper,
        // which may show a dialog before launching; on failure nothing happens.
        GameVerCheckUtil.check(id, new GameVerCheckUtil.CallBack() {
            @Override
            public void onSuccess(GameInfoEntity gameInfoEntity, String openGameFrom) {
                GameInfoEntity.DataBean data = gameInfoEntity.getData();
                FrameLauncherHelper.getInstance().checkFrameWithDialog(activity, data, openGameFrom);
            }

            @Override
            public void onFail() {

            }
        });

    }

    @JavascriptInterface
    public void openMainTab(String value) {
        // Posts an "open_main" event carrying the tab value on the default EventBus, where
        // subscribers decide what to open.
        BaseEvent<String> e = new BaseEvent<>("open_main");
        e.setValue(value);
        EventBus.getDefault().post(e);
    }


    /**
     * 打开我的好友
     */
    @JavascriptInterface
    public void openMyFriend() {
        // A logged-out user is sent to login with request code 10003 instead. The friend list and
        // its analytics event follow only when the user is logged in.
        if (!UserUtil.getLogin()) {
            ActionHelper.startLogin(activity, 10003);
            return;
        }
        FriendListActivity.start(activity, FriendListActivity.class);
        UmengUtil.top_friend();
    }

    /**
     * 打开话题
     */
    @JavascriptInterface
    public void openLabel(String labelId) {
        Intent extra = new Intent();
        extra.putExtra("label_id", labelId);
        LabelActivity.start(activity, extra, LabelActivity.class);
        UmengUtil.trendsTag();
    }


    /**
     * 打开指定话题发布
     *
     * @param tagId 话题id
     */
    @JavascriptInterface
    public void postTrend(String tagId) {
        Intent extra = new Intent();
        extra.putExtra("target_tag_id", tagId);
        PostTrendsActivity.start(activity, extra, PostTrendsActivity.class);
    }


    public void onShareSuccess(String content) {
        LogUtil.i(TAG, "onShareSuccess:" + content);
        // Reports the share result to the page's onShareSuccess function, passing content as its
        // argument.
        jsUtil.loadJs("onShareSuccess", 1, content);
    }


    public void onShareFail(String content) {
        LogUtil.i(TAG, "onShareSuccess:" + content);
        jsUtil.loadJs("onShareFail", 1, content);
    }

    public void setBase64Pic(String b64) {
        // Hands the base64 picture to the page's getPic function.
        jsUtil.loadJs("getPic", 1, b64);
    }


    public void onDestroy() {
        // Tells the page through Api.willLeaveGame that the screen is closing.
        jsUtil.loadJs("Api.willLeaveGame");
    }


    @JavascriptInterface
    public void showToast(String msg) {
        ToastUtil.show(msg);
    }


    /**
     * 这个是调用Web截图之后的反馈
     * 直接通过type来进行类型判断
     * 进而分出到
     * qzone 空间
     * wxTimeLine朋友圈
     * QQ分享
     * 微信好友
     * 微博分享
     * 分享的类型
     * 0未分享
     * 1QQ好友
     * 2QQ空间
     * 3微信好友
     * 4微信朋友圈
     * 5.微博
     *
     * @param json
     */
    @JavascriptInterface
    public void share(String json) {

        // Empty json, json that does not parse, and type 0 or any unknown type all end without
        // sharing.
        if (TextUtils.isEmpty(json)) {
            return;
        }

        ShareInfo shareInfo = JsonParser.getObject(ShareInfo.class, json);

        if (shareInfo == null) {
            return;
        }

        // Types 1 and 2 go to the QQ helper, 3 and 4 to the WeChat helper, and 5 to the Weibo
        // helper. Each receives title, content, icon url and target url.
        switch (shareInfo.getType()) {

            case 1:

                helper.shareQQFriend(shareInfo.getTitle(), shareInfo.getContent(), shareInfo.getIcon_url(), shareInfo.getUrl());

                break;
            case 2:

                helper.shareQzone(shareInfo.getTitle(), shareInfo.getContent(), shareInfo.getIcon_url(), shareInfo.getUrl());

                break;
            case 3:

                wxShareHelper.shareWxFriend(shareInfo.getTitle(), shareInfo.getContent(), shareInfo.getIcon_url(), shareInfo.getUrl());

                break;
            case 4:
                wxShareHelper.shareWXFriendCircle(shareInfo.getTitle(), shareInfo.getContent(), shareInfo.getIcon_url(), shareInfo.getUrl());
                break;
            case 5:
                weiBoShareHelper.share(shareInfo.getTitle(), shareInfo.getContent(), shareInfo.getIcon_url(), shareInfo.getUrl());
                break;
            default:
                break;
        }

    }

    @JavascriptInterface
    public void openContactsInvite() {

        LogUtil.i(TAG,"openContactsInvite ");



        // The permission check is posted to the UI thread, and the contacts screen opens only from
        // the granted callback. If permission is refused, nothing opens here.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                PermissionHelper.getHelper().checkContactsPermission(activity, new OnGrantedPermissionListener() {
                    @Override
                    public void onGrantedPermissionListener() {

                        LogUtil.i(TAG,"READ_CONTACTS openContactsInvite onGrantedPermissionListener");

                        ContactsActivity.start(activity);
                    }
                });
            }
        });




    }



    @JavascriptInterface
    public String checkEmulator(){
        // Returns EmulatorCheckUtil's result string directly to the page; no callback is passed.
        return EmulatorCheckUtil.getSingleInstance().check(activity, null);
    }

    @JavascriptInterface
    public String getIsVpnConnected(){
        if(DeviceUtil.isVpnConnected()){
            return LOGIN;
        }else {
            return UN_LOGIN;
        }

    }


    @JavascriptInterface
    public String getChannel(){
        return DeviceUtil.getChannel();
    }



    @JavascriptInterface
    public void openAliapyWithdraw(){
        WithdrawHelper.getInstance().openAlipayWithdraw(activity);

    }


    @JavascriptInterface
    public void openWxWithdraw(){
        WithdrawHelper.getInstance().openWxWithdraw(activity);
    }


    @JavascriptInterface
    public void openPosterActivity(){
        Intent extra = new Intent();
        PosterActivity.start(activity, extra, PosterActivity.class);
    }

    @JavascriptInterface
    public String getPhoneModel(){
        // Model name with spaces stripped, followed by the SDK level. For example, "Pixel 7" on
        // SDK 33 gives "机型 Pixel7版本号 33", with no space before 版本号.
        String versionName = Build.MODEL.replaceAll(" ", "");
        StringBuffer buffer = new StringBuffer();
        buffer.append("机型 ");
        buffer.append(versionName);
        buffer.append("版本号 ");
        buffer.append(String.valueOf(DeviceUtil.getAndroidSDKVersion()));
        return buffer.toString();
    }



    @JavascriptInterface
    public void shareImageByQQ(String base64,final String way){
        // Decoding the image and loading the bitmap happen on the bridge thread; only the share
        // call is posted to the UI thread. A way of "0" shares to a QQ friend, "1" to QZone, and
        // any other value shares nothing.
        final String path = Base64Util.base64ToImage(base64);
        final Bitmap diskBitmap = BitmapUtil.getDiskBitmap(path);

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (way.equals("0")){
                    getQQHelper().shareImageByQQ(diskBitmap);
                }else if (way.equals("1")){
                    getQQHelper().shareImageByQZONE(diskBitmap);
                }
            }
        });

    }

    @JavascriptInterface
    public void shareImageByWeChat(String base64,final String way){

        // Same flow as shareImageByQQ. A way of "0" sends the image to a WeChat friend and "1" to
        // the friends circle.
        final String path = Base64Util.base64ToImage(base64);
        final Bitmap diskBitmap = BitmapUtil.getDiskBitmap(path);

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (way.equals("0")){
                    wxShareHelper.shareImageByWx(diskBitmap);
                }else if (way.equals("1")){
                    wxShareHelper.shareImageByCircle(diskBitmap);
                }
            }
        });
    }

    @JavascriptInterface
    public String getClient(){
        // Fixed platform name the page can branch on.
        return "Android";
    }



}
