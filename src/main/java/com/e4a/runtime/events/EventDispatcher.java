package com.e4a.runtime.events;

import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.components.Component;

/**
 * Hands the events that components raise to the running form.
 */
public final class EventDispatcher {

    /**
     * Gets each event with the component that raised it, its name and its arguments.
     */
    public interface EventHandler {
        void onEvent(Component component, String eventName, Object... args);
    }

    private EventDispatcher() {
    }

    public static void dispatchEvent(Component component, String eventName, Object... args) {
        // mainActivity.getContext() is the handler. When it returns null, the event is dropped
        // without error.
        EventHandler target = mainActivity.getContext();
        if (target != null) {
            target.onEvent(component, eventName, args);
        }
    }
}
