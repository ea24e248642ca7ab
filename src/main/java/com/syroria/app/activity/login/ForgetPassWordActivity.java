package com.syroria.app.activity.login;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.activity.ExtraBaseActivity;
import com.syroria.app.activity.web.PublicWebJs;
import com.syroria.app.entity.LoginEntity;
import com.syroria.app.event.BaseEvent;
import com.syroria.app.helper.UrlFactory;
import com.syroria.app.helper.third.login.ThirdLoginHelper;
import com.syroria.app.utils.CommonUtil;
import com.syroria.app.utils.JsonParser;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.UserUtil;
import com.syroria.app.widget.PublicWebView;
import com.syroria.app.widget.SteepToolBar;
import com.syroria.app.widget.ToolBar;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.net.URLDecoder;

public class ForgetPassWordActivity  extends ExtraBaseActivity<IWebLoginPresenter> implements IWebLoginView {
    @BindView(R.id.login_web_view)
    PublicWebView    loginWebView;
    /**
     * Created in init and handed to the base activity through getToolBarConfig.
     */
    private SteepToolBar steepToolBar;
    /**
     * Value of the "action" int extra, 0 when absent; refreshed on each new intent and passed to
     * UserUtil once the login completes.
     */
    private int loginType;

    /**
     * Static flag set outside this class; onResume consumes it once, calling
     * ThirdLoginHelper.onWxLogin with thirdLoginListener and then clearing it.
     */
    public static boolean isThirdLogin;
    public static final String FLAG = "flag";
    public static final String URL = "url";
    /**
     * FLAG value that switches the screen into password-reset mode, both for the URL loaded and
     * for how marker URLs are handled.
     */
    private static final String FORGET_PASS_WORD ="1";
    /**
     * Sets up the toolbar, reads the action extra and loads the page before wiring the back
     * button. The button steps back through web history first and closes the screen only when
     * there is nothing left to go back to.
     */
    @Override
    protected void init() {
        steepToolBar = new SteepToolBar(self);
        steepToolBar.setTitle("");
        loginType = getIntent().getIntExtra("action", 0);
        initWebView();
        steepToolBar.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (loginWebView.canGoBack()) {
                    loginWebView.goBack();
                } else {
                    CommonUtil.hideSoftInput(self);
                    finish();
                }
            }
        });
    }



    /**
     * setIntent makes later getIntent calls (the FLAG checks and the intent passed after login)
     * see the new extras; the page already loaded is not reloaded.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        setIntent(intent);
        loginType = getIntent().getIntExtra("action", 0);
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
     * Forwards error and page start/finish callbacks to the PublicWebView's own handlers, skipping
     * them while the bound field is null, as it is after unbinding.
     */
    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onReceivedError(WebView webView, int i, String s, String s1) {
            if (loginWebView == null) {
                return;
            }
            loginWebView.onReceiveError(webView, i, s, s1);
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
                ThirdLoginHelper.getInstance(self).QQLogin(ForgetPassWordActivity.this, thirdLoginListener);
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
                // In reset mode the whole marker URL becomes the event value and this screen
                // closes. Outside it, the URL goes to localLogin, and the load stops only when
                // that parse succeeds.
                String flag = ForgetPassWordActivity.this.getIntent().getStringExtra(FLAG);
                if (flag!=null&&flag.equals(FORGET_PASS_WORD)&&url.contains("http://pro//")){
                    BaseEvent baseEvent=new BaseEvent<>("forget_pass_success");
                    baseEvent.setValue(url);
                    EventBus.getDefault().post(baseEvent);
                    ForgetPassWordActivity.this.finish();
                }else{
                    if (localLogin("http://pro//", url, ThirdLoginHelper.LOGIN_TYPE.LOCAL)) return true;
                }

            }
            return super.shouldOverrideUrlLoading(view, url);
        }
    };

    /**
     * Receives credentials from every third-party flow started here, including those completed via
     * onResume and onActivityResult, and forwards them to presenter.login4Third; onFail does
     * nothing.
     */
    private ThirdLoginHelper.onThirdLoginListener thirdLoginListener = new ThirdLoginHelper.onThirdLoginListener() {
        @Override
        public void onLogin(ThirdLoginHelper.LOGIN_TYPE type, String token, String openid) {
            LogUtil.i(TAG, "openID:" + openid + "Login Type:" + type);
            presenter.login4Third(type, token, openid);

        }

        @Override
        public void onFail() {

        }
    };
    /**
     * The clients and the "mobileJs" bridge are attached before loadUrl, so the first page already
     * goes through them. In reset mode the page comes from the URL extra; otherwise it comes from
     * UrlFactory.createLoginUrl().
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

    @Override
    public void onBackPressed() {
        if (loginWebView.canGoBack()) {
            loginWebView.goBack();
        } else {
            CommonUtil.hideSoftInput(self);
            finish();
        }
    }

    /**
     * Supplies the presenter, built with this activity as its IWebLoginView.
     */
    @Override
    protected IWebLoginPresenter getPresenter() {
        return new WebLoginPresenterImpl(this);

    }
    /**
     * Finishes a reset completed on another screen. Only an instance opened without a flag (null
     * or empty) logs in with the posted URL, using type FORGET; the posting screen, whose flag is
     * "1", ignores its own event.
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
     * Login proceeds directly when the new uid equals the last stored uid, when no uid was stored,
     * or when the type is FORGET; otherwise a warning dialog is shown. Example: last uid "a1", new
     * uid "b2", type LOCAL leads to the warning.
     */
    @Override
    public void getUserInfoSuccess(ThirdLoginHelper.LOGIN_TYPE login_type, LoginEntity.DataBean dataBean) {
        String newUid=dataBean.getUid();
        String oldUid= UserUtil.getLastUid();
        LogUtil.i(TAG,"getUserInfoSuccess");
        if (newUid.equals(oldUid)||TextUtils.isEmpty(oldUid)||login_type== ThirdLoginHelper.LOGIN_TYPE.FORGET){
            UserUtil.afterLoginAction(login_type,dataBean,self,loginType,getIntent());
        }else{
            UserUtil.showWarningDialog(login_type,dataBean,self,loginType,getIntent());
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
