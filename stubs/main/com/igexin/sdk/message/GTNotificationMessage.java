/*
 * Stand-in for the GeTui push SDK (not served): com.igexin.sdk.message.GTNotificationMessage, a
 * notification shown by the push host (the app only receives it in its GTIntentService).
 */
package com.igexin.sdk.message;

public class GTNotificationMessage {
    private final String title;
    private final String content;

    public GTNotificationMessage(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
