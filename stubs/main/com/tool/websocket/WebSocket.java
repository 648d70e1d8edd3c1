// Stand-in for the vendor's websocket wrapper (not served): a thin wrapper over an OkHttp websocket.
package com.tool.websocket;

public class WebSocket {
    public final okhttp3.WebSocket socket;

    public WebSocket(okhttp3.WebSocket socket) {
        this.socket = socket;
    }

    public boolean sendTextMessage(String text) {
        return socket.send(text);
    }

    public void disconnect() {
        socket.close(1000, null);
    }
}
