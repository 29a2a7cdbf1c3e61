/*
 * Defines the single callback through which a monitor hands each interaction message string to
 * interested code.
 */
package app.interaction;

public interface UserInteractionListener {

    void handleUserInteractionEvent(String message);
}
