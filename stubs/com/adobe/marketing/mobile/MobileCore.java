/*
 * Stand-in for Adobe Experience Platform Mobile SDK's MobileCore (not served by any registry):
 * keeps the application id it was started with, and the actions and states tracked after that
 * start (trackedActions / trackedStates, in order); no Adobe service is reached.
 */
package com.adobe.marketing.mobile;

import android.app.Application;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class MobileCore {
    private static volatile String appId;

    private MobileCore() {}

    public static void setLogLevel(LoggingMode mode) {}

    public static void initialize(Application application, String applicationId) {
        appId = applicationId;
    }

    /** One tracked action or state: its name and context data. */
    public static final class Tracked {
        public final String name;
        public final Map<String, String> contextData;

        Tracked(String name, Map<String, String> contextData) {
            this.name = name;
            this.contextData = contextData;
        }
    }

    public static final List<Tracked> trackedActions = Collections.synchronizedList(new ArrayList<>());
    public static final List<Tracked> trackedStates = Collections.synchronizedList(new ArrayList<>());

    /** Dropped, as the SDK drops it, while MobileCore has not been started with an application id. */
    public static void trackAction(String action, Map<String, String> contextData) {
        if (appId != null) trackedActions.add(new Tracked(action, contextData));
    }

    public static void trackState(String state, Map<String, String> contextData) {
        if (appId != null) trackedStates.add(new Tracked(state, contextData));
    }
}
