/*
 * Stand-in for the GeTui push SDK (not served): com.igexin.sdk.message.GTCmdMessage, the result of
 * a command the app sent to the push host (the app only receives it in its GTIntentService).
 */
package com.igexin.sdk.message;

public class GTCmdMessage {
    private final int action;

    public GTCmdMessage(int action) {
        this.action = action;
    }

    public int getAction() {
        return action;
    }
}
