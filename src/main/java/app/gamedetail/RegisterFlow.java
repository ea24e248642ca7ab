/*
 * Registration flow whose launcher is RegisterLauncher; it does not store a context in
 * SdkComponents.
 */
package app.gamedetail;

import android.content.Context;

public class RegisterFlow extends LoginFlow<LoginResult> {
    private RegisterFlow(LoginCallback<LoginResult> callback) {
        super(callback);
        launcher = new RegisterLauncher();
    }

    public RegisterFlow(Context context, LoginCallback<LoginResult> callback) {
        this(callback);
    }


}
