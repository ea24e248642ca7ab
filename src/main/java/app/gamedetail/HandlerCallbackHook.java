package app.gamedetail;

import android.os.Handler;
import android.os.Message;
import android.util.SparseArray;

/**
 * Extra Handler.Callbacks by message "what", consulted before the main thread's handler (the
 * virtual engine's HCallbackStub). Part of the stand-in for the virtual-app engine: no guest
 * process dispatches messages here, the callbacks are only kept and can be run through
 * handleMessage.
 */
public class HandlerCallbackHook implements Handler.Callback {
    private static final HandlerCallbackHook INSTANCE = new HandlerCallbackHook();

    private final SparseArray<Handler.Callback> callbacks = new SparseArray<>();

    public static HandlerCallbackHook get() {
        return INSTANCE;
    }

    public synchronized void addCallback(int what, Handler.Callback callback) {
        callbacks.put(what, callback);
    }

    @Override
    public synchronized boolean handleMessage(Message msg) {
        Handler.Callback callback = callbacks.get(msg.what);
        return callback != null && callback.handleMessage(msg);
    }
}
