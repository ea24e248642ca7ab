/*
 * Immutable host name and port pair used as a connectivity probe target; Address() builds a fresh
 * InetSocketAddress, and so a fresh name lookup, on each call.
 */
package com.framework.manager.network;

import java.net.InetSocketAddress;

class NetworkTestHost {
    private final String hostName;
    private final int port;

    public NetworkTestHost(String hostName, int port) {
        this.hostName = hostName;
        this.port = port;
    }

    public String getHost() {
        return hostName;
    }

    public int getPort() {
        return port;
    }

    public InetSocketAddress Address() {
        return new InetSocketAddress(hostName, port);
    }
}
