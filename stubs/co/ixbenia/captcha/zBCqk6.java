/*
 * Stand-in for the captcha/bot-detection SDK's configuration builder (no build of the SDK is among
 * these sources or on a registry): it keeps what it is given and checks nothing.
 */
package co.ixbenia.captcha;

import android.app.Application;

public final class zBCqk6 {
    final Application application;
    final String siteKey;
    final String endpoint;
    String agent;

    private zBCqk6(Application application, String siteKey, String endpoint) {
        this.application = application;
        this.siteKey = siteKey;
        this.endpoint = endpoint;
    }

    public static zBCqk6 with(Application application, String siteKey, String endpoint) {
        return new zBCqk6(application, siteKey, endpoint);
    }

    public zBCqk6 agent(String agent) {
        this.agent = agent;
        return this;
    }
}
