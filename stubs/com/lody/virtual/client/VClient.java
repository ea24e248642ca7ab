// Stand-in for the VirtualApp engine's VClient (the guest-process side of the engine), not served.
// In the stand-in no guest process exists: the client config is empty and the crash handler is
// only kept.
package com.lody.virtual.client;

import com.lody.virtual.client.core.CrashHandler;
import com.lody.virtual.remote.ClientConfig;

public class VClient {
    private static final VClient INSTANCE = new VClient();
    private final ClientConfig clientConfig = new ClientConfig();
    private CrashHandler crashHandler;

    public static VClient get() {
        return INSTANCE;
    }

    public ClientConfig getClientConfig() {
        return clientConfig;
    }

    public void setCrashHandler(CrashHandler handler) {
        this.crashHandler = handler;
    }

    public CrashHandler getCrashHandler() {
        return crashHandler;
    }

    public ClassLoader getClassLoader() {
        return VClient.class.getClassLoader();
    }
}
