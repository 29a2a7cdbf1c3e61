package io.sdk.fetch;

/**
 * The app's identity as the SDK reports it: its key and its version.
 */
public class ClientSettings {
    private final String appKey;
    private final String appVersion;

    public ClientSettings(String appKey, String appVersion) {
        this.appKey = appKey;
        this.appVersion = appVersion;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getAppVersion() {
        return appVersion;
    }
}
