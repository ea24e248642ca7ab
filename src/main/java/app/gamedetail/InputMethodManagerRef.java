package app.gamedetail;

import mirror.RefClass;

/**
 * @see com.android.internal.view.IInputMethodManager
 */
public class InputMethodManagerRef {
    /**
     * Loads the hidden IInputMethodManager interface class by name into TYPE.
     */
    public static Class<?> TYPE = RefClass.load(InputMethodManagerRef.class, "com.android.internal.view.IInputMethodManager");
}
