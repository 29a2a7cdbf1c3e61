package keys.events;

import android.view.KeyEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

import app.input.guard.KeyInjectionGuard;

/**
 * Dispatches key events together with the name of the view that has triggered them to all
 * {@link KeyEventListener} registered.
 *
 */
public class KeyEventDispatcher {

    /**
     * Milliseconds the dispatch thread sleeps while the queue is empty.
     */
    private static final int KEY_EVENTS_HANDLING_INTERVAL = 20;

    private final ConcurrentLinkedQueue<ViewKeyEvent> keyEventsQueue = new ConcurrentLinkedQueue<>();
    private final List<KeyEventListener> keyEventsCallbackList = new ArrayList<>();

    private KeyEventDispatcher() {
        startDispatchThread();
    }

    private void runDispatchLoop() {
        //noinspection InfiniteLoopStatement
        while (true) {
            // Sleeps only when idle; a nonempty queue is drained without pausing.
            if (keyEventsQueue.isEmpty()) {
                try {
                    Thread.sleep(KEY_EVENTS_HANDLING_INTERVAL);
                } catch (InterruptedException e) {
                    // An interrupt ends the dispatch thread with this exception, and nothing
                    // starts another.
                    throw new RuntimeException(e);
                }
            }
            while (!keyEventsQueue.isEmpty()) {
                final ViewKeyEvent viewKeyEvent = keyEventsQueue.poll();
                // The lock is held across every callback, so registration waits until the current
                // event reaches all listeners.
                synchronized (keyEventsCallbackList) {
                    for (final KeyEventListener keyEventsListener : keyEventsCallbackList) {
                        keyEventsListener.handleKeyEvent(viewKeyEvent);
                    }
                }
            }
        }
    }

    /**
     * Retrieve the unique instance of {@link KeyEventDispatcher}.
     *
     * @return the instance of {@link KeyEventDispatcher}
     */
    public static KeyEventDispatcher getInstance() {
        return KeyEventDispatcher.InstanceHolder.INSTANCE;
    }

    /**
     * Lazy holder to ensure the unique instance of {@link KeyEventDispatcher}.
     */
    private static class InstanceHolder {
        /**
         * Created on the first getInstance call; constructing it starts the dispatch thread.
         */
        private static final KeyEventDispatcher INSTANCE = new KeyEventDispatcher();
    }

    /**
     * Starts a new thread that will handle all incoming {@link KeyEvent}.
     */
    private void startDispatchThread() {
        new Thread(this::runDispatchLoop).start();
    }

    /**
     * Check whether the incoming {@link KeyEvent} should be handled or not.
     *
     * @param keyEvent the incoming {@link KeyEvent}
     * @return true if the {@link KeyEvent} should be handled, false otherwise
     */
    public static boolean shouldHandle(final KeyEvent keyEvent) {
        // True only for down or up events while the guard says to block injection.
        return KeyInjectionGuard.isKeyDownOrUp(keyEvent) && KeyInjectionGuard.shouldBlockKeyInjection();
    }

    /**
     * Schedule a {@link KeyEvent} to be dispatched to the callbacks.
     *
     * @param viewKeyEvent the {@link ViewKeyEvent} holding the information about the key event
     */
    public void handleKeyEvent(final ViewKeyEvent viewKeyEvent) {
        // Returns at once; listeners get the event later on the dispatch thread, in queue order.
        keyEventsQueue.add(viewKeyEvent);
    }

    /**
     * Register a callback to be called when the dispatcher dispatches a {@link KeyEvent}.
     *
     * @param keyEventsListener the callback to be called for each dispatched {@link KeyEvent}
     */
    public void
    registerForKeyEvents(final KeyEventListener keyEventsListener) {
        synchronized (keyEventsCallbackList) {
            keyEventsCallbackList.add(keyEventsListener);
        }
    }
}
