/*
 * Stand-in for Adobe Experience Platform Mobile SDK's MobileCore (not served by any registry):
 * keeps the log level and the application id it was started with; no Adobe service is reached.
 */
package com.adobe.marketing.mobile;

import android.app.Application;

public final class MobileCore {
    private static volatile LoggingMode logLevel = LoggingMode.ERROR;
    private static volatile String appId;

    private MobileCore() {}

    public static void setLogLevel(LoggingMode mode) {
        logLevel = mode;
    }

    public static LoggingMode getLogLevel() {
        return logLevel;
    }

    public static void initialize(Application application, String applicationId) {
        appId = applicationId;
    }
}
