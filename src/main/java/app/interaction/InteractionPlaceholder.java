/*
 * Declares a final class with no fields or methods, so it holds no state and has no behavior.
 */
package app.interaction;

public final class InteractionPlaceholder {
}
