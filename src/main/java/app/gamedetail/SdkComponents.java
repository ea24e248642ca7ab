package app.gamedetail;

import android.content.Context;

/**
 * Shared state of the account SDK: the application context, the listener that receives the login
 * result, the current login implementation and the game center config.
 */
public class SdkComponents {
    /**
     * The login implementation currently in use; AccountSdk forwards the chosen account to it.
     */
    public interface LoginImpl {
        void selectAccount(String accountName);
    }

    private static SdkComponents instance;

    private Context context;
    private AccountSdk.LoginListener loginListener;
    private LoginImpl loginImpl;
    private final GameCenterResolver gameCenterResolver = new GameCenterResolver();
    private final UsernameHistory usernameHistory = new UsernameHistory();
    private final SdkStatistics statistics = new SdkStatistics();

    private SdkComponents() {
    }

    public static synchronized SdkComponents getInstance() {
        if (instance == null) {
            instance = new SdkComponents();
        }
        return instance;
    }

    public static SdkComponents get() {
        return getInstance();
    }

    public Context getAppContext() {
        return context;
    }

    public GameCenterResolver getGameCenter() {
        return gameCenterResolver;
    }

    public UsernameHistory getUsernameHistory() {
        return usernameHistory;
    }

    public SdkStatistics getStatistics() {
        return statistics;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public AccountSdk.LoginListener getLoginListener() {
        return loginListener;
    }

    public void setLoginListener(AccountSdk.LoginListener loginListener) {
        this.loginListener = loginListener;
    }

    public LoginImpl getLoginImpl() {
        return loginImpl;
    }

    public void setLoginImpl(LoginImpl loginImpl) {
        this.loginImpl = loginImpl;
    }

    public GameCenterResolver getGameCenterResolver() {
        return gameCenterResolver;
    }
}
