package app.gamedetail;

import android.app.Activity;

/**
 * One login or register run. Subclasses pick the launcher in their constructor; start hands the
 * activity, the flow and its callback to that launcher.
 */
public abstract class LoginFlow<T> {
    protected LoginLauncher<T> launcher;
    private final LoginCallback<T> callback;

    protected LoginFlow(LoginCallback<T> callback) {
        this.callback = callback;
    }

    public void start(Activity activity) {
        launcher.launch(activity, this, callback);
    }
}
