/*
 * No-op implementation of IServerHostManager in which each boolean query returns false, each host
 * getter and changeApiHost return an empty string, and resetApiServerHost does nothing. A subclass
 * can override only the members it needs and inherit these defaults for the rest.
 */
package com.framework.swapper.interfaces.impl;

import com.framework.swapper.interfaces.IServerHostManager;

public class ServerHostManagerAdapter implements IServerHostManager {
    @Override
    public void resetApiServerHost() {

    }

    @Override
    public boolean isDynamicApi(int serverType) {
        return false;
    }

    @Override
    public boolean isApiChanged(int serverType) {
        return false;
    }

    @Override
    public boolean isCouldChangeApi(int serverType) {
        return false;
    }

    /**
     * Ignores both arguments and returns an empty string, not the host it was given.
     */
    @Override
    public String changeApiHost(String host, int serverType) {
        return "";
    }

    @Override
    public String getApiServerHost(int serverType) {
        return "";
    }

    @Override
    public String getApiServerHostStandby(int serverType) {
        return "";
    }

    @Override
    public String getStaticWapApiServerHost() {
        return "";
    }
}
