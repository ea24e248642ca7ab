/*
 * Holds reflection handles for the android.app.usage.IUsageStatsManager interface and its nested
 * Stub class, loaded by name through RefClass.load.
 */
package app.gamedetail;

import android.os.IBinder;
import android.os.IInterface;

import mirror.MethodParams;
import mirror.RefClass;
import mirror.RefStaticMethod;

public class UsageStatsManagerRef
{
    public static class UsageStatsStubRef
    {
        /**
         * MethodParams gives IBinder as the only parameter type, matching the Stub's static
         * asInterface(IBinder) signature.
         */
        @MethodParams({IBinder.class})
        public static RefStaticMethod<IInterface>
                asInterface;
        public static Class<?> TYPE = RefClass.load(UsageStatsStubRef.class, "android.app.usage.IUsageStatsManager$Stub");
    }

    public static Class<?> TYPE = RefClass.load(UsageStatsManagerRef.class, "android.app.usage.IUsageStatsManager");
}
