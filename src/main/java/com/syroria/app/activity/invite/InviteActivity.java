/*
 * Shows an invite landing page in a PublicWebView and lets a logged-in user enter an invite code
 * from a toolbar button. init loads the page from the "url" extra, wires the web clients and the
 * "mobileJs" bridge, and asks the presenter for the status. updateStatus then decides whether the
 * button shows and stores the tip text that the code dialog displays. Submitting the dialog calls
 * presenter.action, and fillCodeSucces hides the button, closes the dialog and shows the returned
 * message. A "login_success" event repeats the status query and reloads the page.
 */
package com.syroria.app.activity.invite;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.http.SslError;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.activity.ExtraBaseActivity;
import com.syroria.app.activity.indexEntry.voiceRoom.VoiceRoomTipDialog;
import com.syroria.app.activity.web.PublicWebJs;
import com.syroria.app.event.BaseEvent;
import com.syroria.app.utils.CommonUtil;
import com.syroria.app.utils.DeviceUtil;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.UiUtil;
import com.syroria.app.utils.UserUtil;
import com.syroria.app.widget.PublicWebView;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

public class InviteActivity extends ExtraBaseActivity<IInvitePresenter> implements IInviteView {


    @BindView(R.id.invite_web_view)
    PublicWebView inviteWebView;
    /**
     * Taken from the toolbar in init and hidden until updateStatus reports that code entry is
     * offered.
     */
    Button rightBtn;
    /**
     * Created again on each button tap. fillCodeSucces dismisses the most recent instance.
     */
    private InviteFillCodeDialog dialog;
    /**
     * Tip from the last status result, passed to the code dialog. It stays null until a status
     * arrives, and in that case the dialog keeps its layout's own text.
     */
    private String inviteFillCodeMsg;
    /**
     * Landing page address from the launching intent. It is kept so that a login can reload the
     * same page.
     */
    private String url;

    /**
     * 跳转到邀请落地页
     * @param mContext 上下文
     * @param url 落地页链接地址
     */
    public static void start(Context mContext,String url) {
        // A null or empty address opens nothing, and the call returns without a message.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("url", url);
        start(mContext, intent, InviteActivity.class);
    }

    private PublicWebJs webJsUtil;

    @Override
    public IInvitePresenter getPresenter() {
        // Builds a new InvitePresenterImpl with this activity as its view.
        return new InvitePresenterImpl(this);
    }



    /**
     * Copies the page's title into the navigation title, ignoring callbacks that arrive while the
     * activity is finishing.
     */
    private WebChromeClient webChromeClient = new WebChromeClient() {

        @Override
        public void onReceivedTitle(WebView view, String s) {
            super.onReceivedTitle(view, s);
            if (isFinishing()) return;
            setNavTitle(s);

        }
    };


    /**
     * Forwards load errors and the start and end of page loads to PublicWebView. Each forward is
     * skipped once the activity is finishing.
     */
    private WebViewClient webViewClient = new WebViewClient() {

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            if (isFinishing()) return;
            inviteWebView.onReceiveError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
            // Only when DeviceUtil.getChannel() equals "google" is the user asked whether to
            // continue past the certificate error. On every other channel the load is cancelled at
            // once.
            if(DeviceUtil.getChannel().equals("google")){
                AlertDialog.Builder builder = new AlertDialog.Builder(self);
                builder.setMessage("ssl证书验证失败");
                builder.setPositiveButton("继续", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        handler.proceed();
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        handler.cancel();
                    }
                });
                // Releasing the back key on the prompt cancels the load the same way the negative
                // button does. Leaving with back therefore still answers the handler.
                builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                            handler.cancel();
                            dialog.dismiss();
                            return true;
                        }
                        return false;
                    }
                });
                final AlertDialog dialog = builder.create();
                dialog.show();
            }else{
                handler.cancel();
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            if (isFinishing()) return;
            LogUtil.i(TAG,"onPageStarted:"+url);
            inviteWebView.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (isFinishing()) return;
            if (inviteWebView != null)
                inviteWebView.onPageFinished(view, url);
        }
    };

    @Override
    protected void init() {
        // 登录状态下查询邀请状态
        if(UserUtil.getLogin()){
            presenter.status();
        }

        setNavTitle("邀请好友得金币");
        // Styles the toolbar button: text size 12, 6dp side padding and 22dp height. It also sets
        // a 15dp right margin and places the button vertically centred at the right edge of its
        // RelativeLayout parent.
        rightBtn = getToolBar().getRightBtn();
        rightBtn.setText("填写邀请码");
        rightBtn.setTextColor(Color.parseColor("#2bb0f8"));
        rightBtn.setTextSize(12);
        rightBtn.setBackgroundResource(R.drawable.shape_invite_right_btn);
        rightBtn.setPadding(UiUtil.dp2Px(6.0f),0,UiUtil.dp2Px(6.0f),0);
        rightBtn.setGravity(Gravity.CENTER);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, UiUtil.dp2Px(22.0f));
        params.setMargins(0,0,UiUtil.dp2Px(15.0f),0);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        rightBtn.setLayoutParams(params);
        // Stays hidden until updateStatus sees a show value of "true".
        rightBtn.setVisibility(View.GONE);
        rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog = new InviteFillCodeDialog(self);
                dialog.show(inviteFillCodeMsg);
                dialog.setConfirmClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The code is trimmed before submission, so surrounding spaces never reach
                        // the presenter. An empty entry is still sent.
                        final String code = dialog.getCodeEdit().getText().toString().trim();
                        presenter.action(code);
                    }
                });
            }
        });
        webJsUtil = new PublicWebJs(this, inviteWebView);
        // Page script reaches the bridge object under the name "mobileJs". Both clients are set
        // before loadUrl, so they receive the first page's callbacks.
        inviteWebView.addJavascriptInterface(webJsUtil, "mobileJs");
        inviteWebView.setWebViewClient(webViewClient);
        inviteWebView.setWebChromeClient(webChromeClient);
        url = getIntent().getStringExtra("url");
        LogUtil.i(TAG,"地址为:"+ url);
        inviteWebView.loadUrl(url);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtil.i(TAG,"onActivityResult:"+requestCode+"resultcode:"+resultCode);
        // The result goes first to the Tencent instance held by the bridge's QQ helper, and then
        // the same data is parsed for a share outcome. Only a completed share posts a
        // "qq_share_success" event with the value "1"; errors and cancels are only logged.
        webJsUtil.getQQHelper().getTencent().onActivityResult(requestCode, resultCode, data);
        Tencent.handleResultData(data, new IUiListener() {
            @Override
            public void onComplete(Object o) {
                LogUtil.i(TAG,"分享成功");
                BaseEvent event = new BaseEvent("qq_share_success");
                event.setValue("1");
                EventBus.getDefault().post(event);
            }

            @Override
            public void onError(UiError uiError) {
                LogUtil.i(TAG,"分享出错+ " + uiError.errorMessage +" eee" + uiError.errorDetail);
            }

            @Override
            public void onCancel() {
                LogUtil.i(TAG,"取消分享");
            }
        });
    }

    @Override
    protected boolean checkNecessaryPermission() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite;
    }

    @Override
    public void updateStatus(InviteStatusBean bean) {
        // Compares strings, so only the exact text "true" shows the button. Null or any other text
        // hides it.
        if("true".equals(bean.getShow())){
            rightBtn.setVisibility(View.VISIBLE);
        }else{
            rightBtn.setVisibility(View.GONE);
        }
        // The tip is stored even when the button is hidden, so a later tap shows the newest text.
        inviteFillCodeMsg = bean.getTip();
    }

    @Override
    public void fillCodeSucces(String bean) {
        // After a code is accepted, the button is hidden and the dialog closed. The keyboard is
        // then hidden, and the returned message appears in a VoiceRoomTipDialog with a "好的"
        // button.
        rightBtn.setVisibility(View.GONE);
        dialog.dismiss();
        CommonUtil.hideSoftInput(self);
        VoiceRoomTipDialog tipDialog = new VoiceRoomTipDialog(self);
        tipDialog.updateParam(bean, "好的");
    }

    @Subscribe
    public void onEvent(BaseEvent event) {
        LogUtil.i(TAG,"event:"+event.getEvent());
        // A filled-code event from elsewhere also hides the button. After a login, the status is
        // queried again and the page is reloaded.
        if(event.getEvent().equals("InviteFillCodeSuccessEvent")){
            rightBtn.setVisibility(View.GONE);
        }else if(event.getEvent().equals("login_success")){
            presenter.status();
            inviteWebView.loadUrl(url);
        }
    }

    private Handler mHandler = new Handler();
    @Override
    protected void onResume() {
        super.onResume();
        // closeSoftInput runs 100 ms after each resume, not inline.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                closeSoftInput();
            }
        }, 100);
    }
}
