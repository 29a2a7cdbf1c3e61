/*
 * One shared factory, kept in SingletonHolder, creates a new LogoutEventSource on every get call.
 * It needs no providers because that constructor takes no arguments.
 */
package app.session.ui;

import dagger.internal.Factory;

public final class SessionEventEmitterFactory implements Factory<LogoutEventSource> {

    public static SessionEventEmitterFactory create() {
        return SingletonHolder.INSTANCE;
    }

    public static LogoutEventSource newInstance() {
        return new LogoutEventSource();
    }

    @Override
    public LogoutEventSource get() {
        return newInstance();
    }

    private static final class SingletonHolder {

        static final SessionEventEmitterFactory INSTANCE = new SessionEventEmitterFactory();
    }

}
