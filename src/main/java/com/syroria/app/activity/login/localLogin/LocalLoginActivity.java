/*
 * Login screen with third-party sign-in buttons and a phone login that moves to a web page. Each
 * third-party button first checks the agreement toggle. If it is off, a toast shows and the
 * agreement row shakes; otherwise ThirdLoginHelper starts sign-in and reports the token and openId
 * to thirdLoginListener, which hands them to the presenter. getUserInfoSuccess then either
 * finishes login or shows a warning about a changed account. currentIntent and loginType follow
 * the newest intent and are reused by phone login, close and the post-login actions.
 */
package com.syroria.app.activity.login.localLogin;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroria.app.R;
import com.syroria.app.activity.BaseActivity;
import com.syroria.app.activity.login.WebLoginActivity;
import com.syroria.app.activity.web.WebActivity;
import com.syroria.app.entity.LoginEntity;
import com.syroria.app.event.BaseEvent;
import com.syroria.app.helper.UrlFactory;
import com.syroria.app.helper.third.login.ThirdLoginHelper;
import com.syroria.app.utils.CommonUtil;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.ToastUtil;
import com.syroria.app.utils.UmengUtil;
import com.syroria.app.utils.UserUtil;
import com.syroria.app.widget.SteepToolBar;
import com.syroria.app.widget.ToolBar;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

public class LocalLoginActivity extends BaseActivity<ILocalLoginPresenter> implements ILocalLoginView {

    public static final String FROM = "from";
    /**
     * Static flag read in onResume. While it is true, the WxLogin result is collected there with
     * thirdLoginListener, and the flag is reset to false so this runs once.
     */
    public static boolean isThirdLogin = false;
    public static final String CARD_FRAGMENT = "card_fragment";
    @BindView(R.id.login_ll)
    LinearLayout loginLl;
    @BindView(R.id.login_weibo_iv)
    ImageView loginWeiboIv;
    @BindView(R.id.wx_ll)
    LinearLayout wxLl;
    @BindView(R.id.qq_ll)
    LinearLayout qqLl;
    @BindView(R.id.privacy_tv)
    TextView privacyTv;
    @BindView(R.id.login_more_iv)
    ImageView loginMoreIv;
    @BindView(R.id.login_phone_iv)
    ImageView loginPhoneIv;
    @BindView(R.id.protocol_tv)
    TextView protocolTv;
    @BindView(R.id.protocol_ll)
    LinearLayout protocolLl;
    @BindView(R.id.login_4399_iv)
    ImageView login4399Iv;
    @BindView(R.id.local_login_check_iv)
    ImageView localLoginCheckIv;
    /**
     * Agreement toggle, on by default, so the sign-in buttons work until the user taps protocol_ll
     * to turn it off.
     */
    private boolean protocol = true;
    private SteepToolBar steepToolBar;
    /**
     * Read from the "action" extra, 0 when absent, and passed to UserUtil after login.
     */
    private int loginType;
    private Intent currentIntent;

    /**
     * Resting x of protocolLl, read after the first layout. Every shake step sets the view's x to
     * this base plus an offset.
     */
    private float currentX;
    /**
     * Shake offset in pixels, as used by setX. ANIM_TIME is the milliseconds for each outer step;
     * the middle steps take twice as long.
     */
    private static final int OFFSET = 30;
    private static final int ANIM_TIME = 60;

    private ThirdLoginHelper.onThirdLoginListener thirdLoginListener = new ThirdLoginHelper.onThirdLoginListener() {

        @Override
        public void onLogin(ThirdLoginHelper.LOGIN_TYPE type, String token, String openId) {  //根据不同的登陆类型去登录
            LogUtil.i(TAG, "openID:" + openId + "Login Type:" + type);
            // A callback that arrives while no presenter is set is dropped silently; onFail also
            // does nothing.
            if (presenter == null) {
                return;
            }
            presenter.login4Third(type, token, openId);
        }

        @Override
        public void onFail() {
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_local_login;
    }

    @Override
    protected void init() {
        setTitle("登录页");
        currentIntent = getIntent();
        steepToolBar = new SteepToolBar(self);
        steepToolBar.setTitle("");
        loginType = getIntent().getIntExtra("action", 0);
        Log.i(TAG, " init loginType" + loginType);
        // The back button is hidden and a close icon is shown on the right. It goes through
        // checkFinish, the same path as the system back key.
        steepToolBar.getBackButton().setVisibility(View.INVISIBLE);
        steepToolBar.getRightImageBtn().setImageResource(R.mipmap.icon_nav_x);
        steepToolBar.getRightImageBtn().setVisibility(View.VISIBLE);
        steepToolBar.getRightImageBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkFinish();
            }
        });
        protocolLl.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first, so currentX is sampled only on the first
                // layout pass. Later shakes, which move the view, cannot change the base.
                protocolLl.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                currentX = protocolLl.getX();
            }
        });
    }

    @Override
    protected ILocalLoginPresenter getPresenter() {
        return new LocalLoginPresenterImpl(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeping the new intent lets checkFinish, phone login and the post-login actions see its
        // extras. loginType is refreshed from its "action" extra.
        currentIntent = intent;
        loginType = currentIntent.getIntExtra("action", 0);
        Log.i(TAG, "loginType" + loginType);
    }

    @Override
    protected ToolBar.ToolBarConfig getToolBarConfig() {
        return new ToolBar.ToolBarConfig().setHasSteepTheme(true).setSteepToolBar(steepToolBar);
    }

    private boolean checkProtocol() {
        return protocol;
    }

    @OnClick(R.id.wx_ll)
    public void onWxLlClicked() {
        // With the agreement off, the toast and the shake replace sign-in. The same guard repeats
        // in the other third-party handlers.
        if (!checkProtocol()) {
            ToastUtil.show("请同意并勾选《用户协议》及《隐私政策》");
            startRightAnim();
            return;
        }
        // Unlike the other buttons, WxLogin gets no listener here; onResume passes
        // thirdLoginListener when isThirdLogin is set.
        ThirdLoginHelper.getInstance(self).WxLogin();
    }

    @OnClick(R.id.qq_ll)
    public void onQqLlClicked() {
        if (!checkProtocol()) {
            ToastUtil.show("请同意并勾选《用户协议》及《隐私政策》");
            startRightAnim();
            return;
        }
        ThirdLoginHelper.getInstance(self).QQLogin(self, thirdLoginListener);
    }

    /**
     * First of four chained steps that shake the agreement row; each step starts the next from its
     * final frame. Offsets go 0 to 30, 30 to -30, -30 to 30, then 30 to 0, over 60, 120, 120 and
     * 60 ms, so the row is back at currentX after 360 ms.
     */
    private void startRightAnim() {
        ValueAnimator animator = ValueAnimator.ofInt(0, OFFSET);
        animator.setDuration(ANIM_TIME);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Once the activity is finishing, the step stops moving the view and starts no
                // further step.
                if (isFinishing()) {
                    return;
                }
                int currentValue = (int) animation.getAnimatedValue();
                protocolLl.setX(currentX + currentValue);
                float fraction = animation.getAnimatedFraction();
                // The next step starts only when the animated fraction reaches 1, on this step's
                // final frame.
                if (fraction == 1f) {
                    startToLeftAnim();
                }
            }
        });
        animator.start();
    }

    private void startToLeftAnim() {
        ValueAnimator animator = ValueAnimator.ofInt(OFFSET, -OFFSET);
        animator.setDuration(ANIM_TIME * 2);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (isFinishing()) {
                    return;
                }
                int currentValue = (int) animation.getAnimatedValue();
                protocolLl.setX(currentX + currentValue);
                float fraction = animation.getAnimatedFraction();
                if (fraction == 1f) {
                    startToRight();
                }
            }
        });
        animator.start();
    }

    private void startToRight() {
        ValueAnimator animator = ValueAnimator.ofInt(-OFFSET, OFFSET);
        animator.setDuration(ANIM_TIME * 2);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (isFinishing()) {
                    return;
                }
                int currentValue = (int) animation.getAnimatedValue();
                protocolLl.setX(currentX + currentValue);
                float fraction = animation.getAnimatedFraction();
                if (fraction == 1f) {
                    backAnim();
                }
            }
        });
        animator.start();
    }

    /**
     * Last step: it returns the row to offset 0 and starts nothing further.
     */
    private void backAnim() {
        ValueAnimator animator = ValueAnimator.ofInt(OFFSET, 0);
        animator.setDuration(ANIM_TIME);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (isFinishing()) {
                    return;
                }
                int currentValue = (int) animation.getAnimatedValue();
                protocolLl.setX(currentX + currentValue);
            }
        });
        animator.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isThirdLogin) {
            ThirdLoginHelper.getInstance(self).onWxLogin(thirdLoginListener);
            isThirdLogin = false;
        }
    }

    @OnClick(R.id.login_phone_iv)
    public void onLoginPhoneIvClicked() {
        // The current intent is reused, so its extras such as "action" and "from" reach
        // WebLoginActivity together with the login URL. finishActivity runs after the new screen
        // has been started.
        currentIntent.putExtra("url", UrlFactory.createLoginUrl());
        currentIntent.setClass(self, WebLoginActivity.class);
        startActivity(currentIntent);
        finishActivity();
    }

    @OnClick(R.id.login_more_iv)
    public void onLoginMoreIvClicked() {
        // Shows the two extra sign-in icons and hides the more button, so it cannot be tapped
        // again on this screen.
        loginMoreIv.setVisibility(View.GONE);
        loginWeiboIv.setVisibility(View.VISIBLE);
        login4399Iv.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.login_weibo_iv)
    public void onLoginWeiboIvClicked() {
        if (!checkProtocol()) {
            ToastUtil.show("请同意并勾选《用户协议》及《隐私政策》");
            startRightAnim();
            return;
        }
        ThirdLoginHelper.getInstance(self).WeiBoLogin(self, thirdLoginListener);
    }

    @OnClick(R.id.login_4399_iv)
    public void onLogin4399IvClicked() {
        if (!checkProtocol()) {
            ToastUtil.show("请同意并勾选《用户协议》及《隐私政策》");
            startRightAnim();
            return;
        }
        ThirdLoginHelper.getInstance(self).YXHLogin(self, thirdLoginListener);
    }

    @OnClick(R.id.protocol_ll)
    public void onViewClicked() {
        // Flips the agreement flag and sets the check icon to match. While the flag is off, every
        // third-party button is blocked.
        if (!protocol) {
            protocol = true;
        } else {
            protocol = false;
        }
        checkedIv(protocol);
    }

    @Override
    public void onBackPressed() {
        checkFinish();
    }

    private void checkFinish() {
        // Only an intent whose "from" extra equals CARD_FRAGMENT posts the
        // login_back_from_card_fragment event. The keyboard is hidden and the screen finished in
        // every case.
        String from = currentIntent.getStringExtra(FROM);
        if (from != null && from.equals(CARD_FRAGMENT)) {
            EventBus.getDefault().post(new BaseEvent<>("login_back_from_card_fragment"));
        }
        CommonUtil.hideSoftInput(self);
        finish();
    }

    private void checkedIv(boolean state) {
        if (state) {
            localLoginCheckIv.setImageResource(R.mipmap.icon_login_checked);
        } else {
            localLoginCheckIv.setImageResource(R.mipmap.icon_login_un_checked);
        }
    }

    @OnClick(R.id.protocol_tv)
    public void onProtocolTvClicked() {
        WebActivity.start(self, UrlFactory.createAgreementUrl());
    }

    @OnClick(R.id.privacy_tv)
    public void onPrivacyTvClicked() {
        WebActivity.start(self, UrlFactory.createPrivacyUrl());
    }

    /**
     * Empty handler that ignores every BaseEvent; supportEventBus returns true for this activity.
     */
    @Subscribe
    public void onEvent(BaseEvent event) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Activity results go to ThirdLoginHelper with thirdLoginListener, so a sign-in that
        // returns through onActivityResult still reaches the presenter.
        ThirdLoginHelper.getInstance(self).onActivityResult(requestCode, resultCode, data, thirdLoginListener);
    }

    @Override
    public void getUserInfoSuccess(ThirdLoginHelper.LOGIN_TYPE type, LoginEntity.DataBean dataBean) {
        UmengUtil.loginClick();
        String currentUid = dataBean.getUid();
        String lastUid = UserUtil.getLastUid();
        // Login goes straight to afterLoginAction when the uid matches the last one, no last uid
        // is stored, or the type is FORGET; otherwise a warning dialog comes first. For example,
        // lastUid "a1" with currentUid "b2" and a non-FORGET type goes to showWarningDialog, while
        // an empty lastUid goes to afterLoginAction.
        if (currentUid.equals(lastUid) || TextUtils.isEmpty(lastUid) || type == ThirdLoginHelper.LOGIN_TYPE.FORGET) {
            UserUtil.afterLoginAction(type, dataBean, self, loginType, currentIntent);
        } else {
            UserUtil.showWarningDialog(type, dataBean, self, loginType, currentIntent);
        }
    }

    @Override
    protected boolean supportEventBus() {
        return true;
    }
}
