package app.gamedetail;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import cn.m4399.gamebox.support.AlCallback;
import cn.m4399.gamebox.support.AlResult;

/**
 * Hands the signed-in account over to a game (the maker's game-box account sync SDK, not
 * available). Plain stand-in for that sign-in service: it never authorises, every call answers
 * "not signed in" on the main thread.
 */
public final class AccountSync {
    public static final int CODE_NOT_SIGNED_IN = 401;

    private AccountSync() {
    }

    public static void doAuth(Application application, AuthConfig config, Credentials credentials,
                              final AlCallback<Void> callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onFinished(AlResult.<Void>failure(CODE_NOT_SIGNED_IN, "not signed in"));
            }
        });
    }

    /** Which game and where its data lives. */
    public static class AuthConfig {
        public final String gameKey;
        public final String dataDir;
        public final String udid;

        public AuthConfig(String gameKey, String dataDir, String udid) {
            this.gameKey = gameKey;
            this.dataDir = dataDir;
            this.udid = udid;
        }
    }

    /** The account handed over. */
    public static class Credentials {
        public final String refreshToken;
        public final String uid;

        public Credentials(String refreshToken, String uid) {
            this.refreshToken = refreshToken;
            this.uid = uid;
        }
    }
}
