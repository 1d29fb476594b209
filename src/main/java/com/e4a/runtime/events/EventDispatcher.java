package com.e4a.runtime.events;

import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.components.Component;

/**
 * Hands the events that components raise to the app's event handler: the one the app
 * sets, else the running form.
 */
public final class EventDispatcher {

    /**
     * Gets each event with the component that raised it, its name and its arguments.
     */
    public interface EventHandler {
        void onEvent(Component component, String eventName, Object... args);
    }

    private static EventHandler handler;

    private EventDispatcher() {
    }

    /**
     * Sets the handler that gets the events in place of the form; null gives them back to the form.
     */
    public static void setEventHandler(EventHandler eventHandler) {
        handler = eventHandler;
    }

    public static void dispatchEvent(Component component, String eventName, Object... args) {
        EventHandler target = handler != null ? handler : mainActivity.getContext();
        if (target != null) {
            target.onEvent(component, eventName, args);
        }
    }
}
