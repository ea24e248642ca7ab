// Stand-in for the Getui push SDK message types (com.igexin.sdk.message), not served on Maven Central.
// A pass-through (transparent) message: the raw payload bytes sent by the app's server.
package com.igexin.sdk.message;

public class GTTransmitMessage extends GTPushMessage {

    private final String messageId;
    private final byte[] payload;

    public GTTransmitMessage(String messageId, byte[] payload) {
        this.messageId = messageId;
        this.payload = payload;
    }

    public String getMessageId() {
        return messageId;
    }

    public byte[] getPayload() {
        return payload;
    }
}
