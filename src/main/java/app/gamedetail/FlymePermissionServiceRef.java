/*
 * Holds reflection handles for the meizu.security.IFlymePermissionService interface and its nested
 * Stub class, loaded by name through RefClass.load.
 */
package app.gamedetail;

import android.os.IBinder;
import android.os.IInterface;

import mirror.MethodParams;
import mirror.RefClass;
import mirror.RefStaticMethod;

public class FlymePermissionServiceRef
{
    public static class FlymePermissionServiceStubRef
    {
        /**
         * MethodParams gives IBinder as the only parameter type, matching the Stub's static
         * asInterface(IBinder) signature.
         */
        @MethodParams({IBinder.class})
        public static RefStaticMethod<IInterface>
                asInterface;
        public static Class<?> TYPE = RefClass.load(FlymePermissionServiceStubRef.class, "meizu.security.IFlymePermissionService$Stub");
    }

    public static Class<?> TYPE = RefClass.load(FlymePermissionServiceRef.class, "meizu.security.IFlymePermissionService");
}
