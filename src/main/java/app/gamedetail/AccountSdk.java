/*
 * Process-wide entry point that initializes shared SDK components, stores the LoginConfig, and
 * starts login or registration flows. init must run first: it saves the config that getConfig
 * returns, puts the application context into SdkComponents, and starts an asynchronous config
 * fetch whose outcome sets the resolver's ready flag. login and register check their arguments,
 * replace the listener held in SdkComponents, and start a flow whose own callback is empty. The
 * stored listener is therefore the only hook the caller supplies.
 */
package app.gamedetail;

import android.app.Activity;
import android.content.Context;

/**
 * The SDK proxy to serves it call struct to others.
 */
public class AccountSdk {
    public interface LoginListener {
        void onValidateFinished(LoginResult loginResult);
    }

    /**
     * Null until init runs; getConfig returns it as is.
     */
    private LoginConfig config;

    private AccountSdk() {
    }

    private void initInternal(Context context, LoginConfig config) {
        this.config = config;

        // Only the application context is stored, so the singleton does not hold onto the caller's
        // Activity.
        SdkComponents.getInstance().setContext(context.getApplicationContext());
        ResourceHelper.init(context);
        fetchFirstConfig();
    }

    private static AccountSdk instance;

    /**
     * Lazily creates the single instance; the class lock keeps two threads from each creating one.
     */
    public static AccountSdk getInstance() {
        synchronized (AccountSdk.class) {
            if (instance == null) {
                instance = new AccountSdk();
            }
        }
        return instance;
    }

    public final LoginConfig getConfig() {
        return config;
    }

    public void init(Context context, LoginConfig config, LoginListener listener) {
        initInternal(context, config);
        // Set after initInternal, so this listener is in place once init returns, though a later
        // login or register call replaces it.
        SdkComponents.getInstance().setLoginListener(listener);
    }

    public void login(Activity activity, LoginListener listener) {
        // Both arguments are required; if one is missing the call is only logged and nothing
        // starts.
        if (null == activity || null == listener) {
            DebugLog.i("Invoked login function failure with a error parameter  !!!");
            DebugLog.i("login-Activity : " + activity + "  , login-listener : " + listener);
            return;
        }
        SdkComponents.getInstance().setLoginListener(listener);
        new LoginFlow2(activity, new LoginCallback<LoginResult>() {
            // Nothing to do!!!
        }).start(activity);
    }

    /**
     * record the account name user selected.
     *
     * @param accountName the selected account name
     */
    public void recordAccountName(String accountName) {
        // Forwards to whatever login implementation SdkComponents currently holds; for
        // CtLoginProvider this starts a token exchange for the given name.
        SdkComponents.getInstance().getLoginImpl().selectAccount(accountName);
    }

    public void register(Activity activity, LoginListener listener) {
        if (null == activity || null == listener) {
            DebugLog.i("Invoked register function failure with a error parameter  !!!");
            DebugLog.i("login-Activity : " + activity + "  , login-listener : " + listener);
            return;
        }
        SdkComponents.getInstance().setLoginListener(listener);
        new RegisterFlow(activity, new LoginCallback<LoginResult>() {
            // Nothing to do!!!
        }).start(activity);
    }

    /**
     * 游戏登录SDK配置
     */
    private void fetchFirstConfig() {
        SdkComponents.getInstance().getGameCenterResolver().fetch(new GameCenterResolver.ConfigCallback() {
            @Override
            public void onFinished(boolean isConnected) {
                DebugLog.i("config finished");
                // The flag reflects only this first fetch; success from either address marks the
                // resolver ready.
                if (isConnected) {
                    SdkComponents.getInstance().getGameCenterResolver().setReady(true);
                    DebugLog.i("First acquisition success");
                } else {
                    SdkComponents.getInstance().getGameCenterResolver().setReady(false);
                    DebugLog.i("First acquisition failure");
                }
            }
        });
    }

    public String getVersionCode() {
        return "1.5.0+50";
    }
}
