/*
 * Owns the current CtAuth pre-login status and refreshes it through the SDK's asynchronous
 * requestPreLogin. preLogin always asks anew and reports the raw code. ensurePreLogin reuses a
 * status that is still valid, and reset discards the status and fetches another. Each SDK callback
 * replaces the status field rather than updating it, so readers see the latest parsed response.
 */
package app.gamedetail;

import cn.com.chinatelecom.account.sdk.CtAuth;
import cn.com.chinatelecom.account.sdk.ResultListener;

class CtPreLoginManager {

    private CtPreLoginStatus preLoginStatus = new CtPreLoginStatus();

    private boolean isPreLoginValid() {
        return preLoginStatus.isValid();
    }

    void reset() {
        // Replaced first so that, until the new request answers, isValid is false and
        // ensurePreLogin fetches again instead of reusing the old status.
        preLoginStatus = new CtPreLoginStatus();
        CtAuth.getInstance().requestPreLogin(null, new ResultListener() {
            @Override
            public void onResult(final String s) {
                preLoginStatus = CtPreLoginStatus.parse(s);
                Logger2.i("====== 3.4: reset Ct SDK pre-login status: %s", isPreLoginValid());
                Logger2.e("====== 3.4: reset Ct SDK pre-login status: %s", preLoginStatus.code);
            }
        });
    }

    void preLogin(final ResultCallback2 callback) {
        CtAuth.getInstance().requestPreLogin(null, new ResultListener() {
            @Override
            public void onResult(final String result) {
                preLoginStatus = CtPreLoginStatus.parse(result);
                Logger2.i("====== 1.2 Pre-Login Ct SDK: %s", isPreLoginValid());
                Logger2.e("****** 1.2 Pre-Login Ct SDK: %s", preLoginStatus.code);

                // The caller gets the code even when it is non-zero; validity, including expiry,
                // is not checked here.
                callback.onResult(preLoginStatus.code, preLoginStatus.getMessage());
            }
        });
    }

    /**
     * Uses the current pre-login status while it is valid, otherwise requests a new one.
     *
     * @param callback receives the pre-login result
     */
    void ensurePreLogin(final ResultCallback<CtPreLoginStatus> callback) {

        if (isPreLoginValid()) {
            Logger2.d("====== 2.1.0 Ct SDK use current preLogin state");
            // The cached branch answers synchronously, and its Result2 carries only the CACHED
            // marker, not this status's code or message.
            callback.onResult(new Result2<CtPreLoginStatus>(Result2.CACHED));
        } else {
            CtAuth.getInstance().requestPreLogin(null, new ResultListener() {
                @Override
                public void onResult(final String result) {
                    preLoginStatus = CtPreLoginStatus.parse(result);
                    Logger2.i("====== 2.1.1 Ct SDK preLogin: %s", isPreLoginValid());
                    Logger2.e("****** 2.1.1 Ct SDK preLogin: %s", preLoginStatus.code);

                    // Success here means code 0 and an unexpired status, so a zero code with a
                    // past expiry still reports failure.
                    callback.onResult(new Result2<>(
                            preLoginStatus.code,
                            isPreLoginValid(),
                            preLoginStatus.getMessage()));
                }
            });
        }
    }

    public PreLoginStatus getStatus() {
        // Returns a new snapshot with an empty message, so later replacements of preLoginStatus do
        // not show through it.
        return new PreLoginStatus(preLoginStatus.code, preLoginStatus.operatorType, "");
    }

}
