// Stand-in for cn.m4399.operate.OperateCenter of the maker's private "operate" account SDK, which no public
// repository serves. Its sign-in is not rebuilt: every login answers at once that no one signed in.
package cn.m4399.operate;

import android.app.Activity;

public class OperateCenter {

    public interface OnLoginFinishedListener {
        void onLoginFinished(boolean success, int resultCode, User user);
    }

    /** Result code of a login that signed no one in. */
    public static final int RESULT_NOT_SIGNED_IN = -1;

    private static final OperateCenter INSTANCE = new OperateCenter();

    public static OperateCenter getInstance() {
        return INSTANCE;
    }

    public void login(Activity activity, OnLoginFinishedListener listener) {
        listener.onLoginFinished(false, RESULT_NOT_SIGNED_IN, null);
    }
}
