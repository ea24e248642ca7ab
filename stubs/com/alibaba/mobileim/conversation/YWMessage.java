// Stand-in for the IM SDK (com.alibaba.mobileim), not served by any registry; no IM server can be reached here, so it
// keeps its state in memory and every server call answers an error.
package com.alibaba.mobileim.conversation;

/** A chat message: sub type 0 text, 1 image, 2 voice, 66 custom (JSON content). */
public class YWMessage {
    private long msgId;
    private int subType;
    private String authorUserId;
    private YWMessageBody messageBody;
    private long time;

    public YWMessage(long msgId, int subType, String authorUserId, YWMessageBody body, long time) {
        this.msgId = msgId;
        this.subType = subType;
        this.authorUserId = authorUserId;
        this.messageBody = body;
        this.time = time;
    }

    public long getMsgId() {
        return msgId;
    }

    public int getSubType() {
        return subType;
    }

    public String getAuthorUserId() {
        return authorUserId;
    }

    public YWMessageBody getMessageBody() {
        return messageBody;
    }

    public String getContent() {
        return messageBody == null ? null : messageBody.getContent();
    }

    public long getTime() {
        return time;
    }
}
