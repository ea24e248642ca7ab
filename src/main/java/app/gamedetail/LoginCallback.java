package app.gamedetail;

/**
 * Handed to a LoginFlow together with its launcher. The account SDK reports the outcome through
 * AccountSdk.LoginListener, so this callback carries no methods of its own.
 */
public interface LoginCallback<T> {
}
