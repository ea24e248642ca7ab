// Stand-in for the IM SDK (com.alibaba.mobileim), not served by any registry; no IM server can be reached here, so it
// keeps its state in memory and every server call answers an error.
package com.alibaba.mobileim.conversation;

public class YWCustomMessageBody extends YWMessageBody {
    private String summary;

    public YWCustomMessageBody() {
    }

    public YWCustomMessageBody(String content, String summary) {
        super(content);
        this.summary = summary;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }
}
