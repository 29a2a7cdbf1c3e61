package app.di.component;

/**
 * Empty final class with no members, state or behavior.
 */
public final class EmptyStub {
}
