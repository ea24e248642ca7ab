// Stand-in for the China Telecom one-key sign-in SDK (cn.com.chinatelecom.account.sdk): the layout
// ids and view ids of the authorisation page, privacy dialog and privacy web page.
package cn.com.chinatelecom.account.sdk;

import android.view.View;

public class AuthPageConfig {
    public final int authActivityLayoutId;
    public final int[] authActivityViewIds;
    public final int privacyDialogLayoutId;
    public final int[] privacyDialogViewIds;
    public final int webviewActivityLayoutId;
    public final int[] webviewActivityViewIds;
    public final int[] extendViewIds = new int[3];
    public final View.OnClickListener[] extendViewListeners = new View.OnClickListener[3];
    public final int startEnterAnim;
    public final int startExitAnim;
    public final int finishEnterAnim;
    public final int finishExitAnim;

    private AuthPageConfig(Builder b) {
        authActivityLayoutId = b.authActivityLayoutId;
        authActivityViewIds = b.authActivityViewIds;
        privacyDialogLayoutId = b.privacyDialogLayoutId;
        privacyDialogViewIds = b.privacyDialogViewIds;
        webviewActivityLayoutId = b.webviewActivityLayoutId;
        webviewActivityViewIds = b.webviewActivityViewIds;
        System.arraycopy(b.extendViewIds, 0, extendViewIds, 0, 3);
        System.arraycopy(b.extendViewListeners, 0, extendViewListeners, 0, 3);
        startEnterAnim = b.startEnterAnim;
        startExitAnim = b.startExitAnim;
        finishEnterAnim = b.finishEnterAnim;
        finishExitAnim = b.finishExitAnim;
    }

    public static class Builder {
        private int authActivityLayoutId;
        private int[] authActivityViewIds = new int[0];
        private int privacyDialogLayoutId;
        private int[] privacyDialogViewIds = new int[0];
        private int webviewActivityLayoutId;
        private int[] webviewActivityViewIds = new int[0];
        private final int[] extendViewIds = new int[3];
        private final View.OnClickListener[] extendViewListeners = new View.OnClickListener[3];
        private int startEnterAnim;
        private int startExitAnim;
        private int finishEnterAnim;
        private int finishExitAnim;

        public Builder setAuthActivityLayoutId(int layoutId) {
            authActivityLayoutId = layoutId;
            return this;
        }

        public Builder setAuthActivityViewIds(int... ids) {
            authActivityViewIds = ids;
            return this;
        }

        public Builder setPrivacyDialogLayoutId(int layoutId) {
            privacyDialogLayoutId = layoutId;
            return this;
        }

        public Builder setPrivacyDialogViewIds(int... ids) {
            privacyDialogViewIds = ids;
            return this;
        }

        public Builder setWebviewActivityLayoutId(int layoutId) {
            webviewActivityLayoutId = layoutId;
            return this;
        }

        public Builder setWebviewActivityViewIds(int... ids) {
            webviewActivityViewIds = ids;
            return this;
        }

        public Builder setExtendView1(int viewId, View.OnClickListener listener) {
            return setExtendView(0, viewId, listener);
        }

        public Builder setExtendView2(int viewId, View.OnClickListener listener) {
            return setExtendView(1, viewId, listener);
        }

        public Builder setExtendView3(int viewId, View.OnClickListener listener) {
            return setExtendView(2, viewId, listener);
        }

        private Builder setExtendView(int index, int viewId, View.OnClickListener listener) {
            extendViewIds[index] = viewId;
            extendViewListeners[index] = listener;
            return this;
        }

        public Builder setStartActivityTransition(int enterAnim, int exitAnim) {
            startEnterAnim = enterAnim;
            startExitAnim = exitAnim;
            return this;
        }

        public Builder setFinishActivityTransition(int enterAnim, int exitAnim) {
            finishEnterAnim = enterAnim;
            finishExitAnim = exitAnim;
            return this;
        }

        public AuthPageConfig build() {
            return new AuthPageConfig(this);
        }
    }
}
