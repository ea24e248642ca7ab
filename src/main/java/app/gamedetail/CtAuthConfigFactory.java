/*
 * Turns an AuthUiConfig into the two configuration objects that the CtAuth SDK's authorization
 * screen needs. buildAuthPageConfig maps the app's layouts, fixed view ids, extension views and
 * transition animations. buildAuthViewConfig inflates the login and privacy dialog layouts
 * off-screen to read logo sizes, text colors and text sizes, and it builds the privacy texts from
 * the current MNC operator. buildAuthViewConfig also records in otherLoginWayVisible whether the
 * login layout shows an alternative-login view, so that flag is meaningful only after it has run.
 */
package app.gamedetail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.chinatelecom.account.sdk.AuthPageConfig;
import cn.com.chinatelecom.account.sdk.AuthViewConfig;
import cn.m4399.login.union.R;
import cn.m4399.login.union.main.MNC;
import cn.m4399.login.union.main.UiUtils;

class CtAuthConfigFactory {

    /**
     * Resolved lazily by getOperator and then reused for every text and logo lookup this factory
     * makes.
     */
    private MNC operator;
    private final LayoutInflater inflater;

    /**
     * Only ever set to true and never cleared, so one factory instance serves one auth screen.
     */
    boolean otherLoginWayVisible;

    CtAuthConfigFactory(LayoutInflater inflater) {
        this.inflater = inflater;
    }

    AuthPageConfig buildAuthPageConfig(AuthUiConfig config) {
        // The supplied layouts must contain every id passed here, because these ids are handed to
        // the SDK as the screen's view ids.
        final AuthPageConfig.Builder builder = new AuthPageConfig.Builder()
                .setAuthActivityLayoutId(config.loginActivityLayout())
                .setAuthActivityViewIds(
                        R.id.ct_account_nav_return,          // nav return
                        R.id.ct_account_insensitive_phone,   // Masked number
                        R.id.ct_account_brand_view,          // App logo
                        R.id.ct_account_login_btn,           // Login button
                        R.id.ct_account_login_loading,       // Loading button
                        R.id.ct_account_login_text,          // Text on the login button
                        R.id.ct_account_other_login_way,     // Text on header right
                        R.id.ct_auth_privacy_checkbox,       // CheckBox on the privacy
                        R.id.ct_auth_privacy_text)           // Privacy
                .setPrivacyDialogLayoutId(config.privacyConfirmDialogLayout())
                .setPrivacyDialogViewIds(
                        R.id.ct_account_dialog_privacy,      // protocol text
                        R.id.ct_account_dialog_cancel,       // cancel button to finish dialog
                        R.id.ct_account_dialog_confirm)      // confirm button to check and finish dialog
                .setWebviewActivityLayoutId(config.privacyContentActivityLayout())
                .setWebviewActivityViewIds(
                        R.id.ct_account_webview_return,            // nav return
                        R.id.ct_account_progressbar_gradient,      // progress bar
                        R.id.ct_account_webview);                  // webview

        // Extend views
        applyExtendViews(builder, config);

        // Animation for Auth Activity in/out
        builder.setStartActivityTransition(
                config.startEnterAnimation(),
                config.startExitAnimation())
                .setFinishActivityTransition(
                        config.finishEnterAnimation(),
                        config.finishExitAnimation());

        return builder.build();
    }

    public AuthViewConfig buildAuthViewConfig(AuthUiConfig config) {
        // Views which only inflated from a layout res, and never changed;
        final ViewGroup portrait = (ViewGroup) inflater
                .inflate(config.loginActivityLayout(), null);
        final AuthViewConfig.Builder builder = new AuthViewConfig.Builder();

        applyAppLogo(builder, config, portrait);

        applyPrivacyText(builder, config, portrait);

        applyDialogView(builder, config);

        // Check if has other login way
        final View otherLogin = portrait.findViewById(R.id.ct_account_other_login_way);
        // Visibility is read from the freshly inflated layout, so only a view that is visible in
        // the layout resource itself counts.
        if (otherLogin != null && otherLogin.getVisibility() == View.VISIBLE) {
            otherLoginWayVisible = true;
        }

        return builder.build();
    }

    private void applyAppLogo(AuthViewConfig.Builder builder, AuthUiConfig config,
                              ViewGroup portrait) {
        // The layout must contain an ImageView with this id; its layout width and height are
        // reused as the logo size.
        final ImageView appLogo = (ImageView) portrait
                .findViewById(R.id.ct_account_app_logo);
        final ViewGroup.LayoutParams logoParams = appLogo.getLayoutParams();
        // An explicit logo from the config wins. Otherwise the operator's default logo is used
        // only when the layout's ImageView has no drawable of its own, and a drawable set in the
        // layout is left alone.
        if (config.appLogo() != 0) {
            builder.setLogoView(R.id.ct_account_app_logo,
                    config.appLogo(),
                    logoParams.width, logoParams.height,
                    false,
                    0);
        } else if (appLogo.getDrawable() == null) {
            builder.setLogoView(R.id.ct_account_app_logo,
                    getOperator().defaultAppLogo(),
                    logoParams.width, logoParams.height,
                    false,
                    0);
        }
    }

    private MNC getOperator() {
        if (operator == null) {
            operator = MNC.current();
        }
        return operator;
    }

    private void applyPrivacyText(AuthViewConfig.Builder builder, AuthUiConfig config,
                                  ViewGroup portrait) {
        // policy is the formatted operator display name; privacy embeds it together with the app
        // name, and the same policy text is passed below as the custom link's label.
        final String policy = SdkUtils.getString(R.string.ct_account_fmt_link_privacy_span,
                SdkUtils.format(getOperator().displayName()));
        final String privacy = SdkUtils.getString(R.string.ct_account_fmt_link_privacy_activity,
                policy, UiUtils.getAppName(config));
        final TextView text = (TextView) portrait.findViewById(R.id.ct_auth_privacy_text);
        // The link color comes from UiUtils.getTextColor, while the plain text keeps the view's
        // current color, so the two can differ.
        final int textColor = UiUtils.getTextColor(text);

        // Xml defined auth privacy protocol text
        builder.setPrivacyTextView(R.id.ct_auth_privacy_text,
                privacy,
                text.getCurrentTextColor(),
                textSizeDp(text))
                .setCtAccountPrivacyProtocolLink(5, 18, textColor)
                .setCustomPrivacyProtocolLink(5, 18, textColor,
                        SdkUtils.format(getOperator().privacyProtocol()),
                        policy);
    }

    /**
     * Mirrors applyPrivacyText for the privacy confirmation dialog, inflating that layout
     * separately and using the dialog string format.
     */
    private void applyDialogView(AuthViewConfig.Builder builder, AuthUiConfig config) {
        final String policy = SdkUtils.getString(R.string.ct_account_fmt_link_privacy_span,
                SdkUtils.format(getOperator().displayName()));
        final String privacy = SdkUtils.getString(R.string.ct_account_fmt_link_privacy_dialog,
                policy, UiUtils.getAppName(config));
        final ViewGroup dialogLayout = (ViewGroup) inflater
                .inflate(config.privacyConfirmDialogLayout(), null);
        final TextView textPrivacy = (TextView) dialogLayout
                .findViewById(R.id.ct_account_dialog_privacy);
        final int textColor = UiUtils.getTextColor(textPrivacy);
        final TextView textConfirm = (TextView) dialogLayout
                .findViewById(R.id.ct_account_dialog_confirm);
        // The dialog reuses the link color taken from the privacy text, and its text size comes
        // from the confirm button.
        builder.setDialogView(R.id.ct_account_dialog_layout,
                R.drawable.ct_account_dialog_conner_bg,
                textColor,
                textSizeDp(textConfirm))
                .setDialogPrivacyText(R.id.ct_account_dialog_privacy,
                        privacy,
                        textPrivacy.getCurrentTextColor(),
                        textSizeDp(textPrivacy))
                .setDialogCtAccountPrivacyProtocolLink(5, 18, textColor)
                .setDialogCustomPrivacyProtocolLink(5, 18, textColor,
                        SdkUtils.format(getOperator().privacyProtocol()),
                        policy);
    }

    private void applyExtendViews(AuthPageConfig.Builder builder, AuthUiConfig config) {
        // A null array means no extension views. The builder has three slots, so entries beyond
        // index 2 are not used.
        final AuthUiConfig.ExtendedViewHolder[] holders = config.extendViewHolders();
        if (holders == null) {
            return;
        }

        final AuthUiConfig.ExtendedViewHolder holder1 = extendViewAt(holders, 0);
        if (holder1 != null) {
            builder.setExtendView1(holder1.view, holder1.listener);
        }
        final AuthUiConfig.ExtendedViewHolder holder2 = extendViewAt(holders, 1);
        if (holder2 != null) {
            builder.setExtendView2(holder2.view, holder2.listener);
        }
        final AuthUiConfig.ExtendedViewHolder holder3 = extendViewAt(holders, 2);
        if (holder3 != null) {
            builder.setExtendView3(holder3.view, holder3.listener);
        }
    }


    /**
     * Converts the pixel text size to scale-independent units, rounded to nearest: 42 px at
     * scaledDensity 3.0 gives 14.0 + 0.5, which truncates to 14.
     */
    private int textSizeDp(TextView textView) {
        float scale = SdkUtils.getContext().getResources().getDisplayMetrics().scaledDensity;
        return (int) (textView.getTextSize() / scale + 0.5f);
    }

    /**
     * Bounds check for a fixed slot: with two holders, index 2 gives 2 >= 3, which is false, so
     * null is returned and the caller skips that slot. A null entry inside the array is skipped
     * the same way.
     */
    private AuthUiConfig.ExtendedViewHolder extendViewAt(AuthUiConfig.ExtendedViewHolder[] holders, int index) {
        return holders.length >= index + 1 ? holders[index] : null;
    }
}
