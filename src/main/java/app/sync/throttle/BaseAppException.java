package app.sync.throttle;

/**
 * Base class for exceptions in this package, each created with a message.
 */
public abstract class BaseAppException extends Exception {
    /**
     * Checked exception; every subclass must supply a message, there is no default.
     */
    public BaseAppException(String message) {
        super(message);
    }
}
