package app.gamedetail;

import android.app.Activity;

/**
 * Opens the screen that carries out one kind of flow (login, register).
 */
public interface LoginLauncher<T> {
    void launch(Activity activity, LoginFlow<T> flow, LoginCallback<T> callback);
}
