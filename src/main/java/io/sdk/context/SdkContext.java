/*
 * Collects the device and SDK facts that go into configuration requests. The distinct id is
 * created lazily: the first getDistinctId call reads it from the SDK's preferences, or creates and
 * stores one, and later calls return the cached field. getAllProperties calls getDistinctId and
 * getAppVersion on every call, so the first map built may touch preferences.
 */
package io.sdk.context;

import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Build;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * What the SDK knows about itself and the device: a distinct id for this installation (a random
 * id kept in the SDK's preferences), the platform, the app and the library versions.
 */
public class SdkContext {

    public enum PropertyKeys {
        APP_KEY,
        DISTINCT_ID,
        PLATFORM,
        LIB_VERSION,
        APP_RELEASE,
        PACKAGE_NAME,
        API_VERSION
    }

    public static final String LIB_VERSION = "1.0.0";
    private static final String PLATFORM = "Android";
    private static final String PREFERENCES = "flag_sdk";
    private static final String DISTINCT_ID_KEY = "distinct_id";

    private final android.content.Context context;
    private volatile String distinctId;

    public SdkContext(android.content.Context context) {
        // Keeping the application context means this object does not hold the shorter-lived
        // context it was given; the given context is used only when getApplicationContext returns
        // null.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * The lock makes two racing first calls share one id instead of each creating its own.
     */
    public synchronized String getDistinctId() {
        if (distinctId == null) {
            SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, android.content.Context.MODE_PRIVATE);
            String stored = preferences.getString(DISTINCT_ID_KEY, null);
            if (stored == null) {
                stored = UUID.randomUUID().toString();
                // apply() writes in the background; the new id is returned from the field at once,
                // without waiting for the write.
                preferences.edit().putString(DISTINCT_ID_KEY, stored).apply();
            }
            distinctId = stored;
        }
        return distinctId;
    }

    public String getLibVersion() {
        return LIB_VERSION;
    }

    public String getAppVersion() {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Keyed by PropertyKeys names; APP_KEY is added by the request builder.
     */
    public Map<String, Object> getAllProperties() {
        Map<String, Object> properties = new HashMap<>();
        // Keys are the enum constant names, so this entry is "DISTINCT_ID".
        properties.put(PropertyKeys.DISTINCT_ID.toString(), getDistinctId());
        properties.put(PropertyKeys.PLATFORM.toString(), PLATFORM);
        properties.put(PropertyKeys.LIB_VERSION.toString(), LIB_VERSION);
        properties.put(PropertyKeys.APP_RELEASE.toString(), getAppVersion());
        properties.put(PropertyKeys.PACKAGE_NAME.toString(), context.getPackageName());
        // The platform API level is stored as an Integer and sent as its decimal text, for example
        // "33".
        properties.put(PropertyKeys.API_VERSION.toString(), Build.VERSION.SDK_INT);
        return properties;
    }
}
