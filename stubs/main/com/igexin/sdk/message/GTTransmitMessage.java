/*
 * Stand-in for the GeTui push SDK (not served): com.igexin.sdk.message.GTTransmitMessage, a
 * transmitted (pass-through) message as the push host hands it to the app's GTIntentService.
 */
package com.igexin.sdk.message;

public class GTTransmitMessage {
    private final byte[] payload;

    public GTTransmitMessage(byte[] payload) {
        this.payload = payload;
    }

    public byte[] getPayload() {
        return payload;
    }
}
