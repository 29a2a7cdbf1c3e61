package app.sync.throttle;

import app.text.ObfuscatedStrings;

/**
 * Shared exception instance with a fixed message; used when a callback reports a failure without an exception.
 */
public final class ServiceException extends BaseAppException {
    /**
     * Shared instance; its stack trace records class initialization, not where it is thrown.
     */
    public static final ServiceException INSTANCE = new ServiceException();
    public ServiceException() {
        super(ObfuscatedStrings.getString("ar6"));
    }
}
