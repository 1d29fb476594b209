/*
 * Each lifecycle callback below walks one listener list, so a component created on the form can
 * follow resume, pause, destroy and activity results without subclassing. onCreate must run before
 * any component is added, since it creates the layout and publishes this form as the static
 * context.
 */
package com.e4a.runtime.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.AbsoluteLayout;

import com.e4a.runtime.components.Component;
import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.VisibleComponent;
import com.e4a.runtime.events.EventDispatcher;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's Activity and form: its content is an AbsoluteLayout that holds the visible
 * components. An app subclasses it, creates its components in onCreate after calling
 * super.onCreate, and gets their events in onEvent.
 */
public class mainActivity extends Activity implements ComponentContainer, EventDispatcher.EventHandler {

    public interface OnResumeListener {
        void onResume();
    }

    public interface OnPauseListener {
        void onPause();
    }

    public interface OnDestroyListener {
        void onDestroy();
    }

    public interface OnActivityResultListener {
        void onActivityResult(int requestCode, int resultCode, Intent data);
    }

    /**
     * Set in onCreate and never cleared, so it keeps pointing at the last form created, even after
     * that form is destroyed.
     */
    private static mainActivity context;

    /**
     * Listeners are called in the order they were added, and one added twice is called twice; none
     * is ever removed. Adding a listener from inside a callback throws
     * ConcurrentModificationException.
     */
    private final List<OnResumeListener> onResumeListeners = new ArrayList<OnResumeListener>();
    private final List<OnPauseListener> onPauseListeners = new ArrayList<OnPauseListener>();
    private final List<OnDestroyListener> onDestroyListeners = new ArrayList<OnDestroyListener>();
    private final List<OnActivityResultListener> onActivityResultListeners = new ArrayList<OnActivityResultListener>();

    private AbsoluteLayout layout;

    /**
     * The running form.
     */
    public static mainActivity getContext() {
        return context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        layout = new AbsoluteLayout(this);
        setContentView(layout);
    }

    @Override
    public void addComponent(VisibleComponent component) {
        // Calling addComponent before onCreate fails on a null layout. With no layout params
        // given, AbsoluteLayout places the view at 0,0, sized to its content.
        layout.addView(component.getView());
    }

    /**
     * Gets the events of the form's components; an app overrides it.
     */
    @Override
    public void onEvent(Component component, String eventName, Object... args) {
    }

    public void addOnResumeListener(OnResumeListener listener) {
        onResumeListeners.add(listener);
    }

    public void addOnPauseListener(OnPauseListener listener) {
        onPauseListeners.add(listener);
    }

    public void addOnDestroyListener(OnDestroyListener listener) {
        onDestroyListeners.add(listener);
    }

    public void addOnActivityResultListener(OnActivityResultListener listener) {
        onActivityResultListeners.add(listener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Listeners run only after the platform's onResume has finished.
        for (OnResumeListener listener : onResumeListeners) {
            listener.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        for (OnPauseListener listener : onPauseListeners) {
            listener.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        // Listeners run before super.onDestroy, while the activity is not yet marked destroyed.
        for (OnDestroyListener listener : onDestroyListeners) {
            listener.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every listener sees every result, so each one must check requestCode for its own.
        super.onActivityResult(requestCode, resultCode, data);
        for (OnActivityResultListener listener : onActivityResultListeners) {
            listener.onActivityResult(requestCode, resultCode, data);
        }
    }
}
