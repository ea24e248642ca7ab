// Stand-in for the Getui push SDK message types (com.igexin.sdk.message), not served on Maven Central.
// A notification shown by the push service.
package com.igexin.sdk.message;

public class GTNotificationMessage extends GTPushMessage {

    private final String messageId;
    private final String title;
    private final String content;

    public GTNotificationMessage(String messageId, String title, String content) {
        this.messageId = messageId;
        this.title = title;
        this.content = content;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
