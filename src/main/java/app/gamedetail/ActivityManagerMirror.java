/*
 * Declares static fields that name the hidden interface android.app.IActivityManager and its
 * finishActivity method, whose parameter types are listed in MethodParams.
 */
package app.gamedetail;

import android.content.Intent;
import android.os.IBinder;

import mirror.MethodParams;
import mirror.b;
import mirror.h;

public class ActivityManagerMirror {
    public static Class<?> TYPE = b.load(ActivityManagerMirror.class, "android.app.IActivityManager");

    @MethodParams({IBinder.class, int.class, Intent.class})
    public static h<Boolean> finishActivity;
}
