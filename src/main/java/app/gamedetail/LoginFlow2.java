/*
 * Login flow whose launcher is LoginLauncher2; it also makes sure SdkComponents has an application
 * context before launching.
 */
package app.gamedetail;

import android.content.Context;

public class LoginFlow2 extends LoginFlow<LoginResult> {
    private LoginFlow2(LoginCallback<LoginResult> callback) {
        super(callback);
        launcher = new LoginLauncher2();
    }

    public LoginFlow2(Context context, LoginCallback<LoginResult> callback) {
        this(callback);

        SdkComponents instance = SdkComponents.getInstance();
        // An already stored context is kept; only a missing one is filled from the caller's.
        if (null == instance.getContext()) {
            instance.setContext(context.getApplicationContext());
        }
    }
}
