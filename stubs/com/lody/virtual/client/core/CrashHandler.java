// Stand-in for the VirtualApp engine's CrashHandler (com.lody.virtual), not served.
package com.lody.virtual.client.core;

public interface CrashHandler {
    void handleUncaughtException(Thread t, Throwable e);
}
