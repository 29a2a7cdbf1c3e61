package app.sync.throttle;

import app.text.ObfuscatedStrings;

/**
 * Shared exception instance with a fixed message.
 */
public final class NetworkException extends BaseAppException {
    /**
     * Shared instance; its stack trace comes from class initialization, not throw sites.
     */
    public static final NetworkException INSTANCE = new NetworkException();
    public NetworkException() {
        super(ObfuscatedStrings.getString("arq"));
    }
}
