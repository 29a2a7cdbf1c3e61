package io.sdk.errors;

import io.sdk.logging.LogFactory;

/**
 * Logs every reported failure and forwards it to the handler the app set. A failing handler is
 * logged too and never reaches the SDK's caller.
 */
public class DefaultErrorReporter implements ErrorReporter {
    private volatile ErrorHandler handler;

    @Override
    public void invoke(ErrorCategory source, Throwable error) {
        LogFactory.getLogger().error("Error in app code (" + source + ")", error);
        ErrorHandler current = handler;
        if (current != null) {
            try {
                current.onError(source, error);
            } catch (Throwable t) {
                LogFactory.getLogger().error("Error handler failed", t);
            }
        }
    }

    @Override
    public void setHandler(ErrorHandler handler) {
        this.handler = handler;
    }
}
