package com.syroria.app.activity.login;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.activity.BaseActivity;
import com.syroria.app.activity.login.localLogin.LocalLoginActivity;
import com.syroria.app.activity.web.PublicWebJs;
import com.syroria.app.entity.LoginEntity;
import com.syroria.app.event.BaseEvent;
import com.syroria.app.helper.UrlFactory;
import com.syroria.app.helper.third.login.ThirdLoginHelper;
import com.syroria.app.utils.CommonUtil;
import com.syroria.app.utils.DeviceUtil;
import com.syroria.app.utils.JsonParser;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.SPUtil;
import com.syroria.app.utils.UmengUtil;
import com.syroria.app.utils.UserUtil;
import com.syroria.app.widget.PublicWebView;
import com.syroria.app.widget.SteepToolBar;
import com.syroria.app.widget.ToolBar;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.net.URLDecoder;

public class WebLoginActivity extends BaseActivity<IWebLoginPresenter> implements IWebLoginView {
    @BindView(R.id.login_web_view)
    PublicWebView    loginWebView;
    private SteepToolBar steepToolBar;
    /**
     * Value of the "action" int extra, 0 when absent; updated by onNewIntent and passed to
     * UserUtil after login.
     */
    private int loginType;

    /**
     * Static flag set outside this class; onResume consumes it once by calling
     * ThirdLoginHelper.onWxLogin with thirdLoginListener.
     */
    public static boolean isThirdLogin;
    public static final String FLAG = "flag";
    /**
     * When the FROM extra equals CARD_FRAGMENT, leaving through the back button or back key with
     * no web history posts "login_back_from_card_fragment".
     */
    public static final String FROM = "from";
    public static final String CARD_FRAGMENT = "card_fragment";
    public static final String URL = "url";
    private static final String FORGET_PASS_WORD ="1";
    /**
     * Latest intent delivered to the screen. onNewIntent replaces it without setIntent, so
     * getIntent() still returns the launch intent for the FLAG and FROM checks, while the
     * post-login step uses this one.
     */
    private Intent currentIntent;

    /**
     * Picks the login screen for a caller-supplied intent, keeping its extras. If the
     * "first_login_out" preference is non-empty, it adds the login URL as the "url" extra and
     * retargets the intent at this class; otherwise the same intent goes to
     * LocalLoginActivity.start.
     */
    public static void start(Context context, Intent extra,Class<?> clazz){
        if (!SPUtil.getString("first_login_out", "").equals("")){
            extra.putExtra("url", UrlFactory.createLoginUrl());
            extra.setClass(context, WebLoginActivity.class);
            context.startActivity(extra);
        }else{
            LocalLoginActivity.start(context,extra,LocalLoginActivity.class);
        }
    }

    /**
     * Runs the same choice with a fresh, empty Intent.
     */
    public static void start(Context context, Class<?> c) {
        start(context,new Intent(),LocalLoginActivity.class);
    }

    /**
     * Setup order: toolbar, action extra, current intent, web view, then a visible back button
     * with the back icon. The button walks back through web history. With none left, it posts the
     * card-fragment event when FROM asks for it, hides the keyboard and finishes.
     */
    @Override
    protected void init() {
        steepToolBar = new SteepToolBar(self);
        steepToolBar.setTitle("");
        loginType = getIntent().getIntExtra("action", 0);
        currentIntent = getIntent();
        initWebView();
        steepToolBar.getBackButton().setImageResource(R.mipmap.icon_nav_back);
        steepToolBar.getBackButton().setVisibility(View.VISIBLE);
        steepToolBar.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (loginWebView.canGoBack()) {
                    loginWebView.goBack();
                } else {
                    String from = getIntent().getStringExtra(FROM);
                    if (from != null && from.equals(CARD_FRAGMENT)) {
                        EventBus.getDefault().post(new BaseEvent<>("login_back_from_card_fragment"));
                    }
                    CommonUtil.hideSoftInput(self);
                    finish();
                }
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        loginType = intent.getIntExtra("action", 0);
        this.currentIntent = intent;
    }

    /**
     * Runs the PublicWebView's own onDestroy after the activity's; the null check skips it when
     * the field is not bound.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (loginWebView!=null){
            loginWebView.onDestroy();
        }
    }

    @Override
    protected ToolBar.ToolBarConfig getToolBarConfig() {
        return new ToolBar.ToolBarConfig()
                .setSteepToolBar(steepToolBar)
                .setHasSteepTheme(true);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_login;
    }

    @Override
    protected boolean needRepairSoftPut() {
        return true;
    }

    /**
     * Copies each page title into the toolbar; onJsConfirm keeps the default behaviour.
     */
    private WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            setNavTitle(title);
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
            return super.onJsConfirm(view, url, message, result);
        }
    };
    /**
     * Forwards load callbacks to the PublicWebView's handlers, skipping them while the bound field
     * is null.
     */
    private WebViewClient webViewClient = new WebViewClient() {

        @Override
        public void onReceivedError(WebView webView, int i, String s, String s1) {
            if (loginWebView == null) {
                return;
            }
            loginWebView.onReceiveError(webView, i, s, s1);
        }

        // Handles a certificate failure. For the one distribution channel tested here, a dialog
        // reports the failure and lets the user continue (proceed) or cancel; on every other
        // channel the load is cancelled at once.
        @Override
        public void onReceivedSslError(WebView view, final SslErrorHandler mHandler, SslError error) {
            if (DeviceUtil.getChannel().equals("google")){
                AlertDialog.Builder builder = new AlertDialog.Builder(self);
                builder.setMessage("ssl证书验证失败");
                builder.setPositiveButton("继续", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mHandler.proceed();
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mHandler.cancel();
                    }
                });
                builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        // Acts on the back key only on release and consumes it, so the dialog's
                        // default back handling does not run; the handler is cancelled and the
                        // dialog dismissed.
                        if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                            mHandler.cancel();
                            dialog.dismiss();
                            return true;
                        }
                        return false;
                    }
                });
                builder.create().show();
            }else{
                mHandler.cancel();
            }
        }

        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
            super.onPageStarted(webView, s, bitmap);
            if (loginWebView == null) {
                return;
            }
            LogUtil.i(TAG, "onPageStarted: " + s);
            loginWebView.onPageStarted(webView, s, bitmap);
        }


        @Override
        public void onPageFinished(WebView webView, String s) {
            super.onPageFinished(webView, s);
            if (loginWebView == null) {
                return;
            }
            loginWebView.onPageFinished(webView, s);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            LogUtil.i(TAG, "url:" + url);
            if (url.contains("http://pro//qq")) {
                ThirdLoginHelper.getInstance(self).QQLogin(WebLoginActivity.this, thirdLoginListener);
                return true;
            } else if (url.contains("http://pro//weixin")) {
                ThirdLoginHelper.getInstance(self).WxLogin();
                return true;
            } else if (url.contains("http://pro//weibo")) {
                ThirdLoginHelper.getInstance(self).WeiBoLogin(self, thirdLoginListener);
                return true;
            } else if (url.contains("http://pro//yxh")) {
                ThirdLoginHelper.getInstance(self).YXHLogin(self, thirdLoginListener);
                return true;
            }else{
                // This FLAG check reads getIntent(), the launch intent, not currentIntent.
                String flag = WebLoginActivity.this.getIntent().getStringExtra(FLAG);
                if (flag!=null&&flag.equals(FORGET_PASS_WORD)&&url.contains("http://pro//")){
                    BaseEvent baseEvent = new BaseEvent<>("forget_pass_success");
                    baseEvent.setValue(url);
                    EventBus.getDefault().post(baseEvent);
                    WebLoginActivity.this.finish();
                } else if (localLogin("http://pro//", url, ThirdLoginHelper.LOGIN_TYPE.LOCAL)) {
                    return true;
                }
            }
            return super.shouldOverrideUrlLoading(view, url);
        }
    };

    /**
     * Receives credentials from every third-party flow started here and forwards them to
     * presenter.login4Third. It returns early while the presenter field is null, and onFail does
     * nothing.
     */
    private ThirdLoginHelper.onThirdLoginListener thirdLoginListener = new ThirdLoginHelper.onThirdLoginListener() {
        @Override
        public void onLogin(ThirdLoginHelper.LOGIN_TYPE type, String token, String openid) {
            LogUtil.i(TAG, "openID:" + openid + "Login Type:" + type);
            if (presenter==null){
                return;
            }

            presenter.login4Third(type, token, openid);

        }

        @Override
        public void onFail() {

        }
    };

    /**
     * The clients and the "mobileJs" bridge are attached before loadUrl, so the first page goes
     * through them. In reset mode the URL extra is loaded; otherwise UrlFactory.createLoginUrl()
     * is.
     */
    private void initWebView() {

        loginWebView.setWebViewClient(webViewClient);
        loginWebView.setWebChromeClient(webChromeClient);
        loginWebView.addJavascriptInterface(new PublicWebJs(this), "mobileJs");
        String flag = getIntent().getStringExtra(FLAG);
        if (flag!=null&&flag.equals(FORGET_PASS_WORD)){
            loginWebView.loadUrl(getIntent().getStringExtra(URL));
        }else{
            loginWebView.loadUrl(UrlFactory.createLoginUrl());
        }
    }

    /**
     * Returning true opts this screen into the base activity's EventBus handling, which onEvent
     * depends on.
     */
    @Override
    protected boolean supportEventBus() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isThirdLogin) {
            ThirdLoginHelper.getInstance(self).onWxLogin(thirdLoginListener);
            isThirdLogin = false;
        }
    }

    /**
     * Same rule as the toolbar back button: web history first, then the optional card-fragment
     * event, hiding the keyboard and finishing.
     */
    @Override
    public void onBackPressed() {
        if (loginWebView.canGoBack()) {
            loginWebView.goBack();
        } else {
            String from = getIntent().getStringExtra(FROM);
            if (from!=null&&from.equals(CARD_FRAGMENT)){
                EventBus.getDefault().post(new BaseEvent<>("login_back_from_card_fragment"));
            }
            CommonUtil.hideSoftInput(self);
            finish();
        }
    }

    @Override
    protected IWebLoginPresenter getPresenter() {
        return new WebLoginPresenterImpl(this);

    }
    /**
     * Only an instance launched without a flag (null or empty) reacts. It logs in with the posted
     * URL as type FORGET, so the reset screen that posted the event ignores it.
     */
    @Subscribe
    public void onEvent(BaseEvent baseEvent){
        if (baseEvent.getEvent().equals("forget_pass_success")){
            String flag=getIntent().getStringExtra(FLAG);
            if (flag==null||flag.equals("")){
                localLogin("http://pro//", baseEvent.getValue(), ThirdLoginHelper.LOGIN_TYPE.FORGET);
            }
        }
    }

    private boolean localLogin(String lOCAL_PRE, String url, ThirdLoginHelper.LOGIN_TYPE local) {
        if (url.contains(lOCAL_PRE)) {
            String decodeJson = URLDecoder.decode(url.substring(lOCAL_PRE.length(), url.length()));
            LogUtil.i(TAG, "decodeJson:" + decodeJson);
            LoginEntity loginReq = JsonParser.getObject(LoginEntity.class, decodeJson);
            if (loginReq != null&&loginReq.getCode()==10000) {
                LoginEntity.DataBean dataBean = loginReq.getData();
                UserUtil.saveLoginInfo(dataBean);
                presenter.getUserInfo(dataBean, local);
                return true;
            }
        }
        return false;
    }

    /**
     * Login proceeds directly when the uid matches the last stored one, when none was stored, or
     * for type FORGET; otherwise a warning dialog is shown. Example: last uid "a1", new uid "b2",
     * type LOCAL warns. Both paths get currentIntent rather than the launch intent.
     */
    @Override
    public void getUserInfoSuccess(ThirdLoginHelper.LOGIN_TYPE login_type, LoginEntity.DataBean dataBean) {
        UmengUtil.loginClick();
        String newUid=dataBean.getUid();
        String oldUid= UserUtil.getLastUid();
        if (newUid.equals(oldUid)||TextUtils.isEmpty(oldUid)||login_type== ThirdLoginHelper.LOGIN_TYPE.FORGET){
            UserUtil.afterLoginAction(login_type,dataBean,self,loginType,currentIntent);
        }else{
            UserUtil.showWarningDialog(login_type,dataBean,self,loginType,currentIntent);
        }

    }

    /**
     * Every activity result goes to ThirdLoginHelper, which can report a login through
     * thirdLoginListener.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        ThirdLoginHelper.getInstance(self).onActivityResult(requestCode, resultCode, data, thirdLoginListener);
    }


}
