/*
 * Holds reflection handles for the com.android.internal.app.ISmtOpsService interface and its
 * nested Stub class, loaded by name through RefClass.load.
 */
package app.gamedetail;

import android.os.IBinder;
import android.os.IInterface;

import mirror.MethodParams;
import mirror.RefClass;
import mirror.RefStaticMethod;

public class SmtOpsServiceRef
{
    public static class SmtOpsServiceStubRef
    {
        /**
         * MethodParams gives IBinder as the only parameter type, matching the Stub's static
         * asInterface(IBinder) signature.
         */
        @MethodParams({IBinder.class})
        public static RefStaticMethod<IInterface>
                asInterface;
        public static Class<?> TYPE = RefClass.load(SmtOpsServiceStubRef.class, "com.android.internal.app.ISmtOpsService$Stub");
    }

    public static Class<?> TYPE = RefClass.load(SmtOpsServiceRef.class, "com.android.internal.app.ISmtOpsService");
}
