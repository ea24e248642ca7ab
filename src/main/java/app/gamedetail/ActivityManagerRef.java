/*
 * Holds reflection handles for android.app.ActivityManager: TYPE comes from RefClass.load, while
 * the getService and IActivityManagerSingleton fields are never assigned in this class.
 */
package app.gamedetail;

import android.os.IInterface;

import mirror.RefClass;
import mirror.RefStaticMethod;
import mirror.RefStaticObject;

public class ActivityManagerRef
{
    public static Class<?> TYPE = RefClass.load(ActivityManagerRef.class, "android.app.ActivityManager");
    public static RefStaticMethod<IInterface> getService;
    public static RefStaticObject<Object> IActivityManagerSingleton;
}
