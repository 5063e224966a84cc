// Stand-in for the image-editor SDK's event bus (the SDK is not served): posts an event to every
// registered listener, in the posting thread.
package com.adobe.creativesdk.aviary.utils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class EventBusUtils {
    public interface Listener {
        void onEvent(Object event);
    }

    private static final EventBusUtils INSTANCE = new EventBusUtils();
    // Copy-on-write, as events can be posted from worker threads while screens register.
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    private EventBusUtils() {
    }

    public static EventBusUtils getInstance() {
        return INSTANCE;
    }

    public void register(Listener listener) {
        listeners.add(listener);
    }

    public void unregister(Listener listener) {
        listeners.remove(listener);
    }

    public void post(Object event) {
        for (Listener listener : listeners) {
            listener.onEvent(event);
        }
    }
}
