/*
 * Declares TYPE fields for com.android.internal.telephony.ISms and its nested Stub class, plus the
 * Stub's asInterface method, which takes an IBinder and returns IInterface.
 */
package app.gamedetail;

import android.os.IBinder;
import android.os.IInterface;

import mirror.MethodParams;
import mirror.b;
import mirror.k;

public class SmsManagerMirror {
    public static Class<?> TYPE = b.load(SmsManagerMirror.class, "com.android.internal.telephony.ISms");

    public static class SmsStubMirror {
        public static Class<?> TYPE = b.load(SmsStubMirror.class, "com.android.internal.telephony.ISms$Stub");
        @MethodParams({IBinder.class})
        public static k<IInterface> asInterface;
    }
}
