/*
 * Declares an empty final class with no members, so instances carry no state.
 */
package keys.events;

public final class KeyEventHolder {}
