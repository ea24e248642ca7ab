/*
 * Picks the login backend for the SIM's operator and keeps it between calls. initLoginImpl reads
 * MNC.current, and for Other it clears the stored backend and reports -10008. If the stored
 * backend has the same name as the new candidate, it is reused without being initialised again,
 * even with a newer config. Otherwise the candidate replaces it and is initialised with the given
 * config, and the callback receives it only when init2 reports code 0.
 */
package cn.m4399.login.union.main;

import cn.m4399.login.union.R;

import app.gamedetail.Logger2;
import app.gamedetail.ResultCallback2;
import app.gamedetail.SdkUtils;

class LoginImplSelector {
    private LoginImpl loginImpl;

    void initLoginImpl(final ClientConfig info, final ImplResultCallback callback) {

        final MNC cmcc = MNC.current();


        {
            // Logs the previous backend name, or Other when none is held, against the operator
            // just detected.
            Object[] a = {loginImpl == null ? MNC.Other : loginImpl.getName(), cmcc.name()};
            Logger2.debug("****** x.0 Init LoginImpl, %s ----> %s", a);
        }

        if (cmcc == MNC.Other) {

            loginImpl = null;

            callback.onImplResult(-10008L,
                    SdkUtils.getString(R.string.m4399_login_error_over_limit),
                    loginImpl);

            return;
        }

        // A new instance is built on every call; when a backend is already held it only serves for
        // the name comparison.
        final LoginImpl implTry = cmcc.loginImpl();
        // use saved one, even if info is dirty
        if (loginImpl != null && loginImpl.getName().equals(implTry.getName())) {
            Logger2.info("****** x.1 Use current LoginImpl ");
            callback.onImplResult(0L,
                    "",
                    loginImpl);

            return;
        }

        // Stored before init2 completes, so getLoginImpl returns it even if its initialisation
        // later fails.
        loginImpl = implTry;

        loginImpl.init2(info, new ResultCallback2() {
            @Override
            public void onResult(long code, String msg) {

                Logger2.debug("****** x.1 Init LoginImpl: %s, %s", code, msg);
                Logger2.info("====== x.1 Init LoginImpl: %s, %s", code, msg);

                if (code == 0) {

                    callback.onImplResult(code, msg, loginImpl);
                } else {

                    callback.onImplResult(code, msg, null);
                }
            }
        });

    }

    LoginImpl getLoginImpl() {
        return loginImpl;
    }

    interface ImplResultCallback {
        void onImplResult(long code, String msg, LoginImpl impl);
    }
}
