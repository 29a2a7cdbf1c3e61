/*
 * Builds a SessionErrorHandler around a SessionEventEmitter taken from the stored provider. Each
 * get makes a new handler and reads the provider once. newInstance builds a handler from an
 * emitter the caller already holds.
 */
package app.session.ui;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SessionEventHandlerFactory implements Factory<SessionErrorHandler> {

    private final Provider<SessionEventEmitter> sessionEventEmitterProvider;

    private SessionEventHandlerFactory(Provider<SessionEventEmitter> sessionEventEmitterProvider) {
        this.sessionEventEmitterProvider = sessionEventEmitterProvider;
    }

    public static SessionEventHandlerFactory create(Provider<SessionEventEmitter>sessionEventEmitterProvider) {
        return new SessionEventHandlerFactory(sessionEventEmitterProvider);
    }

    public static SessionErrorHandler newInstance(SessionEventEmitter sessionEventEmitter) {
        return new SessionErrorHandler(sessionEventEmitter);
    }

    @Override
    public SessionErrorHandler get() {
        // The emitter is fetched per call, not when create runs.
        return newInstance(sessionEventEmitterProvider.get());
    }
}
