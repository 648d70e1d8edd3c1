package app.event;

import java.util.ArrayList;
import java.util.List;

import app.handler.EventHandler;

/**
 * Hub of the app's event log: while enabled, every logged event goes to each registered
 * EventHandler.
 */
public class EventListener {

    private static final EventListener instance = new EventListener();

    private final List<EventHandler> handlers = new ArrayList<>();
    private boolean enabled;

    public static EventListener getInstance() {
        return instance;
    }

    public static void register(EventHandler handler) {
        synchronized (instance.handlers) {
            instance.handlers.add(handler);
        }
    }

    public EventListener setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public void log(String tag, String message) {
        if (!enabled) {
            return;
        }
        synchronized (handlers) {
            for (EventHandler handler : handlers) {
                handler.handle(tag, message);
            }
        }
    }
}
