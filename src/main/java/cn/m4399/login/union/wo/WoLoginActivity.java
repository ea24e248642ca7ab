/*
 * Shows the one-tap login page with the masked phone number from pre-login and sends the outcome
 * to the callback that WoLoginService holds. The service passes the masked number and access code
 * as intent extras and exposes the UI config and callback through LoginManager, so it must set
 * both before this activity starts. The login button requests a token from the SDK only when the
 * privacy checkbox is ticked; otherwise a confirmation dialog starts the request on confirm. Back,
 * "other login way" and the login result each report to the callback with their own code.
 */
package cn.m4399.login.union.wo;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.m4399.login.union.R;
import cn.m4399.login.union.main.LoginManager;
import cn.m4399.login.union.main.MNC;
import cn.m4399.login.union.main.ResultCode;
import cn.m4399.login.union.main.UiUtils;

import app.gamedetail.AuthUiConfig;
import app.gamedetail.Logger2;
import app.gamedetail.Result2;
import app.gamedetail.ResultCallback;
import common.WoAuthSdk;
import common.WoResultListener;

public class WoLoginActivity extends AppCompatActivity {
    private AuthUiConfig uiConfig;
    /**
     * This is copied from the service in initData. It may be null; then results only show a toast,
     * and cancel and other-way events are dropped.
     */
    private ResultCallback<String> loginCallback;
    /**
     * The access code from pre-login is handed to the SDK's getLoginToken. It is null if the
     * intent lacked it.
     */
    private String accessCode;
    private String phoneNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData must run before setContentView because the layout id comes from uiConfig.
        initData();
        setContentView(uiConfig.loginActivityLayout());
        initViews();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed starts finishing the page first, and the cancel code is reported
        // after that.
        notifyUserCancelled();
    }

    @Override
    public void finish() {
        super.finish();
        // Every way of closing this page goes through finish, so each one uses the configured exit
        // animations.
        overridePendingTransition(uiConfig.finishEnterAnimation(), uiConfig.finishExitAnimation());
    }

    private void initData() {
        Intent intent = getIntent();

        if (intent != null) {
            phoneNo = intent.getStringExtra(WoLoginService.KEY_DESENSITISED_PHONE_NO);
            accessCode = intent.getStringExtra(WoLoginService.KEY_DESENSITISED_ACCESS_CODE);
        }

        // A missing or empty number falls back to a default label so the phone field is never
        // blank.
        if (TextUtils.isEmpty(phoneNo)) {
            phoneNo = getString(R.string.ct_account_label_desensitise_phone_no_default);
        }

        WoLoginService sdk = (WoLoginService) LoginManager.getInstance().getLoginImpl();
        this.uiConfig = sdk.getUiConfig();
        this.loginCallback = sdk.getLoginCallback();
    }

    private void initViews() {
        bindClick(R.id.ct_account_nav_return, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        bindClick(R.id.ct_account_other_login_way, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyOtherLoginWay();
            }
        });

        ImageView logo = findViewById(R.id.ct_account_app_logo);
        // A non-zero logo id from the config wins. Otherwise the layout's own drawable is kept,
        // and the current carrier's default logo is used only when the layout set none.
        if (uiConfig.appLogo() != 0) {
            logo.setImageResource(uiConfig.appLogo());
        } else if (logo.getDrawable() == null) {
            logo.setImageResource(MNC.current().defaultAppLogo());
        }

        TextView phone = findViewById(R.id.ct_account_insensitive_phone);
        phone.setText(phoneNo);

        TextView brandView = findViewById(R.id.ct_account_brand_view);
        brandView.setText(R.string.unicom_label_service_provider);
        Drawable drawableLeft = getResources().getDrawable(R.drawable.unicom_account_brand_logo);
        brandView.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);

        bindClick(R.id.ct_account_login_btn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checkbox is read at tap time, so ticking it later takes effect on the next
                // tap.
                CheckBox checkBox = findViewById(R.id.ct_auth_privacy_checkbox);
                if (checkBox.isChecked()) {
                    startLogin();
                } else {
                    showPrivacyDialog();
                }
            }
        });

        // setup checkbox text.
        TextView linkText = findViewById(R.id.ct_auth_privacy_text);
        PrivacyLinkHelper linkSpan = new PrivacyLinkHelper(linkText);
        String regex = getString(R.string.unicom_link_privacy_name);
        // The privacy name fills the first format slot and the app name the second. The same name
        // string is then searched for to place the link.
        String privacy = getString(R.string.unicom_formatter_privacy_protocol, regex,
                UiUtils.getAppName(uiConfig));
        linkSpan.setLinkText(privacy, regex, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPrivacyPage();
            }
        });

        AuthUiConfig.ExtendedViewHolder[] extendViewHolders = uiConfig.extendViewHolders();
        bindExtendViews(extendViewHolders);
    }

    /**
     * Attaches caller-supplied listeners to extra views in the layout. A null or empty array does
     * nothing, and ids missing from this layout are skipped.
     */
    private void bindExtendViews(AuthUiConfig.ExtendedViewHolder... extendViewHolders) {
        if (extendViewHolders != null && extendViewHolders.length > 0) {
            for (AuthUiConfig.ExtendedViewHolder holder : extendViewHolders) {
                View view = findViewById(holder.view);
                if (view != null) {
                    view.setOnClickListener(holder.listener);
                }
            }
        }
    }

    /**
     * Unlike bindExtendViews, this expects the view to exist and throws NullPointerException if
     * the id is absent from the layout.
     */
    private void bindClick(int viewId, View.OnClickListener listener) {
        View view = findViewById(viewId);
        view.setClickable(true);
        view.setFocusable(true);
        view.setOnClickListener(listener);
    }

    private void startLogin() {
        showLoading();
        // The SDK answers with a JSON string that WoLoginResult.parse turns into a result. A parse
        // failure leaves the code at ERROR_NOT_PRE_LOGIN, so it counts as failure.
        WoAuthSdk.getInstance().getLoginToken(this, accessCode, new WoResultListener() {
            @Override
            public void onResult(String code) {
                WoLoginResult result = WoLoginResult.parse(code);
                onLoginResult(result);
                Logger2.debug("====== 3.3 Login-Wo callback: %s", result.resultCode == ResultCode.SUCCESS);
                Logger2.detail("****** 3.3 Login-Wo callback: %s", result);
            }
        });
    }

    private void onLoginResult(WoLoginResult result) {
        hideLoading();

        // The raw SDK code decides two things. First, any non-zero code becomes FAILED with a
        // generic message for the callback, and only success passes the token on. Second, on
        // failure the page stays open for a retry unless the code is METHOD_CHANGED or
        // USER_CANCELLED, or there are neither extended views nor a visible "other login way"
        // button. Because && binds tighter than ||, a code of 3 with an extended view present
        // keeps the page open.
        long code = result.resultCode;
        if (loginCallback == null) {
            Toast.makeText(this, R.string.m4399_login_error_no_login_listener, Toast.LENGTH_SHORT).show();
        } else if (code == ResultCode.SUCCESS) {
            loginCallback.onResult(new Result2<>(ResultCode.SUCCESS, true, "success", result.accessToken));
        } else {
            loginCallback.onResult(new Result2<>(ResultCode.FAILED, false, R.string.m4399_login_error_normal, ""));
        }

        // Close this page once logged in successfully.
        if (code == ResultCode.SUCCESS) {
            finish();
        } else if (code == ResultCode.CODE_METHOD_CHANGED
                || code == ResultCode.CODE_USER_CANCELLED
                || !uiConfig.hasExtendView()
                && !isOtherLoginWayVisible()) {
            // Without any other view to click, the login page would block any further operation.
            finish();
        }
    }

    private void showLoading() {
        // Disabling the button while the request runs stops a second tap from starting a parallel
        // token request. hideLoading enables it again when the result arrives.
        findViewById(R.id.ct_account_login_btn).setEnabled(false);
        findViewById(R.id.ct_account_login_text).setVisibility(View.GONE);
        ImageView loading = findViewById(R.id.ct_account_login_loading);
        loading.setVisibility(View.VISIBLE);
        loading.startAnimation(AnimationUtils.loadAnimation(this, R.anim.ct_account_rotate_anim_iv));
    }

    private void hideLoading() {
        findViewById(R.id.ct_account_login_btn).setEnabled(true);
        findViewById(R.id.ct_account_login_text).setVisibility(View.VISIBLE);
        ImageView loading = findViewById(R.id.ct_account_login_loading);
        loading.clearAnimation();
        loading.setVisibility(View.GONE);
    }

    private void openPrivacyPage() {
        Intent intent = new Intent(this, WoPrivacyContentActivity.class);
        startActivity(intent);
        overridePendingTransition(uiConfig.startEnterAnimation(), uiConfig.startExitAnimation());
    }

    private void showPrivacyDialog() {
        // Confirming starts the same login as a ticked checkbox but leaves the box unticked, so
        // the next tap on the login button shows the dialog again.
        PrivacyConfirmDialog dialog = new PrivacyConfirmDialog(this) {
            @Override
            void onConfirm() {
                startLogin();
            }

            @Override
            void onPrivacyClick() {
                openPrivacyPage();
            }
        };
        dialog.show();
    }

    private boolean isOtherLoginWayVisible() {
        View button = findViewById(R.id.ct_account_other_login_way);
        // A layout without the button counts as not visible.
        return button != null && button.getVisibility() == View.VISIBLE;
    }

    private void notifyOtherLoginWay() {
        // With no callback the tap does nothing and the page stays open.
        if (loginCallback != null) {
            loginCallback.onResult(new Result2<>(ResultCode.CODE_METHOD_CHANGED, false,
                    R.string.unicom_message_80201));
            finish();
        }
    }

    private void notifyUserCancelled() {
        // This only reports the cancel; the page is already finishing through super.onBackPressed.
        if (loginCallback != null) {
            loginCallback.onResult(new Result2<>(ResultCode.CODE_USER_CANCELLED, false,
                    R.string.unicom_message_80200));
        }
    }
}
