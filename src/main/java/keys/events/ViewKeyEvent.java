package keys.events;

import android.view.KeyEvent;

/**
 * Holds information about a key event and the name of the view which triggered it.
 *
 */
public class ViewKeyEvent {
    private final KeyEvent keyEvent;
    private final String viewName;

    /**
     * Create a new {@link ViewKeyEvent}.
     *
     * @param keyEvent the {@link KeyEvent}
     * @param viewName the name of the view that triggered the event
     */
    public ViewKeyEvent(final KeyEvent keyEvent, final String viewName) {
        // Stores a copy, so the caller may later reuse or change its own event.
        this.keyEvent = new KeyEvent(keyEvent);
        this.viewName = viewName;
    }

    public KeyEvent getKeyEvent() {
        return keyEvent;
    }

    public String getViewName() {
        return viewName;
    }
}
