package keys.events;

/**
 * Callback for key events.
 *
 */
public interface KeyEventListener {

    /**
     * Called from the dispatcher thread while the listener list lock is held.
     */
    void handleKeyEvent(ViewKeyEvent viewKeyEvent);
}
