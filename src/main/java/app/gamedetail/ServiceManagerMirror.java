/*
 * Declares fields for the hidden android.os.ServiceManager class: methods to get, check, add and
 * list services, with addService taking a String and IBinder, plus the static sServiceManager and
 * the name-to-IBinder sCache map.
 */
package app.gamedetail;

import android.os.IBinder;
import android.os.IInterface;

import java.util.Map;

import mirror.MethodParams;
import mirror.b;
import mirror.k;
import mirror.l;

public class ServiceManagerMirror {

    public static Class<?> TYPE = b.load(ServiceManagerMirror.class, "android.os.ServiceManager");

    public static k<IInterface> getIServiceManager;

    @MethodParams({String.class, IBinder.class})
    public static k<Void> addService;
    public static k<IBinder> checkService;
    public static k<String[]> listServices;
    public static k<IBinder> getService;
    public static l<IInterface> sServiceManager;
    public static l<Map<String, IBinder>> sCache;
}
