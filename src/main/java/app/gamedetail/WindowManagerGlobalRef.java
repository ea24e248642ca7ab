/*
 * Mirrors two static members of the hidden WindowManagerGlobal class, loaded by name: the int
 * constant ADD_PERMISSION_DENIED and the sWindowManagerService object, held as an IInterface.
 */
package app.gamedetail;

import android.os.IInterface;

import mirror.RefClass;
import mirror.RefStaticInt;
import mirror.RefStaticObject;

/**
 * @see android.view.WindowManagerGlobal
 */
public class WindowManagerGlobalRef {
    public static Class<?> TYPE = RefClass.load(WindowManagerGlobalRef.class, "android.view.WindowManagerGlobal");

    public static RefStaticInt ADD_PERMISSION_DENIED;
    public static RefStaticObject<IInterface> sWindowManagerService;
}
