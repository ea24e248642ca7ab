/*
 * Runs the WeChat binding step that comes before a withdrawal. Two seconds after the screen opens,
 * and again on each tap of the retry button, it raises WXEntryActivity.WX_WITHDRAW_AUTH and starts
 * a WeChat login through ThirdLoginHelper. The result arrives as event-bus events: a
 * WxAuthFailureEvent shows the failure state. A WxAuthSuccessEvent carries a value that is
 * exchanged at the WeChat OAuth endpoint for an openid and access token, which are then sent to
 * the app server through APIManager.bindWx. The listener's callbacks switch between the process,
 * success and failure layouts, and after a successful bind the screen closes itself and may open
 * WithdrawWxActivity.
 */
package com.syroria.app.activity.withdraw.wx.bind;

import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroria.app.R;
import com.syroria.app.activity.ExtraBaseActivity;
import com.syroria.app.activity.withdraw.wx.WithdrawWxActivity;
import com.syroria.app.entity.BaseResponse;
import com.syroria.app.entity.WeiXinTokenEntity;
import com.syroria.app.helper.HttpHelper;
import com.syroria.app.helper.HttpInterceptor;
import com.syroria.app.helper.WithdrawHelper;
import com.syroria.app.helper.third.login.ThirdLoginHelper;
import com.syroria.app.listener.LoadListener;
import com.syroria.app.manager.APIManager;
import com.syroria.app.presenter.IBasePresenter;
import com.syroria.app.server.WXServer;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.wxapi.WXEntryActivity;

import de.greenrobot.event.Subscribe;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 绑定微信：在提现前，需要绑定微信
 */

public class BindWxActivity extends ExtraBaseActivity<IBasePresenter> {

    /**
     * Log tag shared by the Log and LogUtil calls in this class.
     */
    private static final String TAG = "BindWxActivity6666";
    @BindView(R.id.wx_btn)
    TextView wxBtn;
    /**
     * The process, success and failure layouts work as three states; every handler after init
     * makes exactly one of them visible and hides the other two.
     */
    @BindView(R.id.bind_wx_process_layout)
    LinearLayout bindWxProcessLayout;
    @BindView(R.id.bind_wx_suc_layout)
    LinearLayout bindWxSucLayout;
    @BindView(R.id.bind_wx_fail_layout)
    LinearLayout bindWxFailLayout;
    /**
     * Failure caption, set either to a fixed string or to the message returned by the server.
     */
    @BindView(R.id.bind_wx_tip_txt)
    TextView bindWxTipTxt;
    @BindView(R.id.bind_wx_process_img)
    ImageView bindWxProcessImg;

    /**
     * Caller tag read from the "From" intent extra. After a successful bind, the value
     * NoviceTaskActivity stops WithdrawWxActivity from opening, while null or any other value
     * allows it.
     */
    private String from;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bindwx;
    }

    @Override
    protected void init() {
        setNavTitle("绑定微信");
        from = getIntent().getStringExtra("From");
        bindWxProcessLayout.setVisibility(View.VISIBLE);
        // The cast below needs this resource to be an animation-list; any other drawable type
        // makes it throw ClassCastException.
        bindWxProcessImg.setImageResource(R.drawable.wx_auth_frame_anim);
        AnimationDrawable animationDrawable = (AnimationDrawable) bindWxProcessImg.getDrawable();
        animationDrawable.start();

        // The login starts on the main thread two seconds after init; if the activity is already
        // finishing by then, the callback does nothing.
        Observable.timer(2, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        if (isFinishing()) {
                            return;
                        }
                        // The static flag is raised before WxLogin, so it is already true when the
                        // login flow runs.
                        WXEntryActivity.WX_WITHDRAW_AUTH = true;
                        ThirdLoginHelper.getInstance(self).WxLogin();
                    }
                });
    }


    @Override
    protected boolean supportEventBus() {
        return true;
    }

    @Override
    public IBasePresenter getPresenter() {
        return null;
    }

    @OnClick(R.id.wx_btn)
    public void onViewClicked() {
        // Retry path: resets the screen to the progress state and repeats the same delayed login
        // as init, without restarting the frame animation.
        bindWxProcessLayout.setVisibility(View.VISIBLE);
        bindWxFailLayout.setVisibility(View.GONE);
        bindWxSucLayout.setVisibility(View.GONE);
        Observable.timer(2, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        if (isFinishing()) {
                            return;
                        }
                        WXEntryActivity.WX_WITHDRAW_AUTH = true;
                        ThirdLoginHelper.getInstance(self).WxLogin();
                    }
                });
    }

    /**
     * 微信回调接口返回的openid
     */
    @Subscribe
    public void onEvent(final WxAuthSuccessEvent event) {
        // A null event is ignored. Otherwise the event's value becomes the code parameter of the
        // WeChat access_token URL; the request runs on a new thread and its results come back on
        // the main thread. A token response triggers the server bind, and a request error shows
        // the failure state.
        LogUtil.i(TAG, "WxAuthSuccessEvent ============");
        if (event == null) {
            return;
        }
        LogUtil.i(TAG, "WxAuthSuccessEvent ============");
        String url = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=YOUR_WX_APP_ID&secret=YOUR_WX_APP_SECRET&code=" + event.getOpenid() + "&grant_type=authorization_code";
        // A new Retrofit instance is built by getHttp for each event.
        getHttp().create(WXServer.class).getRespond(url)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<WeiXinTokenEntity>() {
                    @Override
                    public void onCompleted() {
                        Log.i(TAG, "==========onCompleted==========");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i(TAG, "==========onError==========" + e.getMessage());
                        bindWxProcessLayout.setVisibility(View.GONE);
                        bindWxFailLayout.setVisibility(View.VISIBLE);
                        bindWxSucLayout.setVisibility(View.GONE);
                        bindWxTipTxt.setText("微信绑定失败");
                    }

                    @Override
                    public void onNext(WeiXinTokenEntity weiXinTokenEntity) {
                        Log.i(TAG, "==========onNext==========");
                        // Sends the openid and access_token from the token response. In this
                        // listener, otherStatus shows the server's message, onFail shows a fixed
                        // failure text, and presenterDestroy shows the success state.
                        HttpHelper.getInstance().loadServer(APIManager.bindWx(weiXinTokenEntity.getOpenid(), weiXinTokenEntity.getAccess_token()), null, new LoadListener<BaseResponse>() {

                            @Override
                            protected void otherStatus(String tag, BaseResponse respond, BaseResponse baseResponse) {
                                LogUtil.i(TAG, "==========otherStatus==========");
                                bindWxProcessLayout.setVisibility(View.GONE);
                                bindWxFailLayout.setVisibility(View.VISIBLE);
                                bindWxSucLayout.setVisibility(View.GONE);
                                // Appending an empty string makes a null message appear as the
                                // text null.
                                bindWxTipTxt.setText(respond.getMessage() + "");
                            }

                            @Override
                            protected void presenterDestroy(String tag, BaseResponse respond) {
                                LogUtil.i(TAG, "presenterDestroy 2222222");
                                // Skips all UI work if the activity is already closing when this
                                // callback arrives.
                                if (self.isFinishing()) {
                                    return;
                                }
                                bindWxProcessLayout.setVisibility(View.GONE);
                                bindWxFailLayout.setVisibility(View.GONE);
                                bindWxSucLayout.setVisibility(View.VISIBLE);
                                // Keeps the success state on screen for one second before the
                                // activity closes.
                                Observable.timer(1, TimeUnit.SECONDS)
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new Action1<Long>() {
                                            @Override
                                            public void call(Long aLong) {
                                                finish();
                                                // Example: with from null or any value other than
                                                // NoviceTaskActivity, the next check runs; with from
                                                // = NoviceTaskActivity, the screen only closes.
                                                if (TextUtils.isEmpty(from) || !"NoviceTaskActivity".equals(from)) {
                                                    // WithdrawWxActivity opens only when WithdrawHelper
                                                    // holds a non-null WeChat withdraw status.
                                                    if (WithdrawHelper.getInstance().getWithdrawWxStatus() != null) {
                                                        WithdrawWxActivity.start(self, WithdrawWxActivity.class);
                                                    }
                                                }

                                            }
                                        });
                            }

                            @Override
                            public void onSuccess(String tag, BaseResponse baseResponse) {
                                // Only logs; the success state is set from presenterDestroy.
                                LogUtil.i(TAG, "onSuccess 222222");
                            }

                            @Override
                            public void onFail(Throwable e, String tag) {
                                LogUtil.i(TAG, "onFail 22222");
                                bindWxProcessLayout.setVisibility(View.GONE);
                                bindWxFailLayout.setVisibility(View.VISIBLE);
                                bindWxSucLayout.setVisibility(View.GONE);
                                bindWxTipTxt.setText("认证失败");
                            }
                        });
                    }
                });
    }

    public Retrofit getHttp() {
        // Builds a new client on each call with 7-second connect and read timeouts and
        // HttpInterceptor on every request. The returned Retrofit uses Gson for bodies, RxJava
        // Observables as return types and HttpHelper.BASE_URL as its base.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(7, TimeUnit.SECONDS);
        builder.readTimeout(7, TimeUnit.SECONDS);
        builder.addInterceptor(new HttpInterceptor());
        return new Retrofit.Builder()
                .client(builder.build())//设置使用okhttp网络请求
                //设置支持Rxjava通过Observable返回网络请求对象
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                //添加Gson转换器
                .addConverterFactory(GsonConverterFactory.create())
                //设置BaseUrl
                .baseUrl(HttpHelper.BASE_URL)
                .build();
    }

    /**
     * 绑定微信失败
     */
    @Subscribe
    public void onEvent(WxAuthFailureEvent event) {
        // Sets the same failure state and text as a failed token request.
        Log.i(TAG, "==========WxAuthFailureEvent 微信绑定失败 ==========");
        bindWxProcessLayout.setVisibility(View.GONE);
        bindWxFailLayout.setVisibility(View.VISIBLE);
        bindWxSucLayout.setVisibility(View.GONE);
        bindWxTipTxt.setText("微信绑定失败");
    }
}
