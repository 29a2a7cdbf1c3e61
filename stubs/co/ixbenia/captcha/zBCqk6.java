/*
 * Stand-in for the bot-protection (captcha) SDK's client builder, whose code is not among these
 * sources and which talks to an outside captcha service. It only keeps what the app gives it (the
 * application, the client key, the service's domain and the user agent) for the stand-in
 * interceptor gwi6i7.
 */
package co.ixbenia.captcha;

import android.app.Application;

public final class zBCqk6 {
    final Application application;
    final String clientKey;
    final String domain;
    String agent;

    private zBCqk6(Application application, String clientKey, String domain) {
        this.application = application;
        this.clientKey = clientKey;
        this.domain = domain;
    }

    public static zBCqk6 with(Application application, String clientKey, String domain) {
        return new zBCqk6(application, clientKey, domain);
    }

    /** The user agent that the checks report. */
    public zBCqk6 agent(String agent) {
        this.agent = agent;
        return this;
    }
}
