package com.im2.config.ssl;

/**
 * The heartbeat frame sent on the socket: {"type":"ping"}.
 */
public class Ping {

    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
