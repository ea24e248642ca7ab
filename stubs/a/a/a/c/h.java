// Stand-in for the cloud-game streaming SDK's network watcher (obfuscated a.a.a.c.h): a(context) registers a
// connectivity receiver, b(context) removes it; it keeps whether a network is connected.
package a.a.a.c;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import java.util.HashMap;
import java.util.Map;

public class h {
    private static final h INSTANCE = new h();
    private final Map<Context, BroadcastReceiver> receivers = new HashMap<>();
    public volatile boolean connected = true;

    public static h a() {
        return INSTANCE;
    }

    public void a(Context context) {
        if (receivers.containsKey(context)) return;
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                connected = b.g(c);
            }
        };
        receivers.put(context, receiver);
        context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public void b(Context context) {
        BroadcastReceiver receiver = receivers.remove(context);
        if (receiver != null) context.unregisterReceiver(receiver);
    }
}
