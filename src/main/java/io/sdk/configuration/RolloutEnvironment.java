package io.sdk.configuration;

/**
 * The server addresses the SDK talks to: the configuration API, the configuration CDN (tried
 * first when set), the push (server-sent events) endpoint and the analytics endpoint. Any of them
 * may be null; the SDK then skips what needs it.
 */
public class RolloutEnvironment {
    private final String configApiURL;
    private final String configCDNURL;
    private final String pushURL;
    private final String analyticsURL;

    public RolloutEnvironment(String configApiURL, String configCDNURL, String pushURL, String analyticsURL) {
        this.configApiURL = configApiURL;
        this.configCDNURL = configCDNURL;
        this.pushURL = pushURL;
        this.analyticsURL = analyticsURL;
    }

    public String getConfigApiURL() {
        return configApiURL;
    }

    public String getConfigCDNURL() {
        return configCDNURL;
    }

    public String getPushURL() {
        return pushURL;
    }

    public String getAnalyticsURL() {
        return analyticsURL;
    }
}
