/*
 * Holds reflection handles for Bundle's getIBinder(String) and putIBinder(String, IBinder), with
 * each parameter list given through MethodParams.
 */
package app.gamedetail;

import android.os.Bundle;
import android.os.IBinder;

import mirror.MethodParams;
import mirror.RefClass;
import mirror.RefMethod;

public class BundleRef
{
    @MethodParams(value = {String.class})
    public static RefMethod<IBinder> getIBinder;
    @MethodParams(value = {String.class, IBinder.class})
    public static RefMethod<Void> putIBinder;
    public static Class<?> TYPE = RefClass.load(BundleRef.class, Bundle.class);
}
