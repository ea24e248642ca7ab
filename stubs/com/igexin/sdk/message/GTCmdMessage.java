// Stand-in for the Getui push SDK message types (com.igexin.sdk.message), not served on Maven Central.
// The result of a command sent to the push service; action tells which command.
package com.igexin.sdk.message;

public class GTCmdMessage extends GTPushMessage {

    private final int action;

    public GTCmdMessage(int action) {
        this.action = action;
    }

    public int getAction() {
        return action;
    }
}
