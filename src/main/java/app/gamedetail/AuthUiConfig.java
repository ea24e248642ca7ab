/*
 * Collects the resource ids and texts that shape the login screens: logo, app name, activity and
 * dialog layouts, start and finish transition animations, and caller-supplied extra views with
 * click listeners. Every setter stores its argument and returns this so calls can be chained, and
 * the matching no-argument method reads the value back. Layout ids and the name id start from the
 * library's own R resources, while logo and animation ids stay 0 until set.
 */
package app.gamedetail;

import android.view.View;

import cn.m4399.login.union.R;

import java.util.Map;

/**
 * 用户界面配置 (UI 配置)。
 */
public class AuthUiConfig
        extends BaseConfig {

    private int appLogo;
    /**
     * The int and String overloads of appName write this field and appNameText separately, so
     * setting one never clears the other; appNameText stays null until appName(String) is called.
     */
    private int appNameRes = R.string.ct_account_default_app_name;
    private String appNameText;

    private int loginActivityLayout = R.layout.ct_account_auth_activity;

    private int privacyConfirmDialogLayout = R.layout.ct_account_privacy_dialog;
    private int privacyContentActivityLayout = R.layout.ct_account_privacy_webview_activity;

    private int startEnterAnimation;
    private int startExitAnimation;
    private int finishEnterAnimation;
    private int finishExitAnimation;

    private ExtendedViewHolder[] extendViewHolders;

    public AuthUiConfig appLogo(int drawableId) {
        this.appLogo = drawableId;
        return this;
    }

    public AuthUiConfig appName(int idStringName) {
        this.appNameRes = idStringName;
        return this;
    }

    public int appNameRes() {
        return appNameRes;
    }

    public String appNameText() {
        return appNameText;
    }

    /**
     * @param extendedViewHolders 可扩展的控件，目前最多支持 3 个额外控件，多余的会被忽略。
     * @return 自身
     */
    public AuthUiConfig extendView(ExtendedViewHolder... extendedViewHolders) {
        // A null argument is accepted and stored as is, which makes hasExtendView return false;
        // with more than 3 holders this method only logs a warning before storing the array.
        if (extendedViewHolders != null && extendedViewHolders.length > 3) {
            Logger2.warn("Only 3 extended view supported, ignore the excess");
        }
        this.extendViewHolders = extendedViewHolders;
        return this;
    }

    public ExtendedViewHolder[] extendViewHolders() {
        return extendViewHolders;
    }

    public AuthUiConfig finishActivityAnimation(int enterAnimation, int exitAnimation) {
        this.finishEnterAnimation = enterAnimation;
        this.finishExitAnimation = exitAnimation;
        return this;
    }

    /**
     * Writes the same two finish fields as finishActivityAnimation, so whichever of the two is
     * called last decides the values.
     */
    public AuthUiConfig finishEnterAnimation(int enterAnimation, int exitAnimation) {
        this.finishEnterAnimation = enterAnimation;
        this.finishExitAnimation = exitAnimation;
        return this;
    }

    public int finishExitAnimation() {
        return finishExitAnimation;
    }

    /**
     * False both for null and for an empty array, for example after extendView() is called with no
     * arguments.
     */
    public boolean hasExtendView() {
        return extendViewHolders != null && extendViewHolders.length > 0;
    }

    /**
     * @param layoutId XML 布局 id
     * @return 自身
     */
    public AuthUiConfig loginActivityLayout(int layoutId) {
        this.loginActivityLayout = layoutId;
        return this;
    }

    /**
     * @param layoutId XML 布局 id
     * @return 自身
     */
    public AuthUiConfig privacyConfirmDialogLayout(int layoutId) {
        this.privacyConfirmDialogLayout = layoutId;
        return this;
    }

    /**
     * 设置隐私政策的内容 Activity 的布局。
     *
     * @param layoutId 重置隐私条款内容的 Activity 布局 id。
     * @return 自身
     */
    public AuthUiConfig privacyContentActivityLayout(int layoutId) {
        this.privacyContentActivityLayout = layoutId;
        return this;
    }

    public AuthUiConfig startActivityAnimation(int enterAnimation, int exitAnimation) {
        this.startEnterAnimation = enterAnimation;
        this.startExitAnimation = exitAnimation;
        return this;
    }

    public int startEnterAnimation() {
        return startEnterAnimation;
    }

    public int startExitAnimation() {
        return startExitAnimation;
    }

    public int appLogo() {
        return appLogo;
    }

    public AuthUiConfig appName(String appName) {
        this.appNameText = appName;
        return this;
    }

    public int loginActivityLayout() {
        return loginActivityLayout;
    }

    public int privacyConfirmDialogLayout() {
        return privacyConfirmDialogLayout;
    }

    public int privacyContentActivityLayout() {
        return privacyContentActivityLayout;
    }

    /**
     * Overridden only to narrow the return type to AuthUiConfig, so a chain keeps access to this
     * class's setters; the key and value are handed to BaseConfig's extraArg.
     */
    @Override
    public AuthUiConfig extraArg(String key, String value) {
        super.extraArg(key, value);
        return this;
    }

    public int finishEnterAnimation() {
        return finishEnterAnimation;
    }

    @Override
    public AuthUiConfig extraArg(Map<String, String> args) {
        super.extraArg(args);
        return this;
    }

    /**
     * Immutable pair of an int resource and the listener to attach to it; both fields are final
     * and set only in the constructor.
     */
    public static final class ExtendedViewHolder {

        public final int view;
        public final View.OnClickListener listener;

        public ExtendedViewHolder(int view, View.OnClickListener listener) {
            this.view = view;
            this.listener = listener;
        }
    }
}
