/*
 * Finds packages that hold active device-administrator rights, are not system apps and are not on
 * a whitelist read from preferences, and passes that set to NativeBridge.wQcue1 only when it
 * differs from the set last reported. init loads the whitelist and caches the DevicePolicyManager
 * and PackageManager from AppContext; reportRogueMdmApps calls it lazily before collecting. The
 * report's second argument is either the package names joined with a separator or a fixed marker
 * for the empty set. All state is static and lives for the process.
 */
package app.mdm;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.stream.Collectors;

import app.util.PrefsReader;
import app.core4.AppContext;
import app.core4.NativeBridge;
import app.text.ObfuscatedStrings;

public class RogueMdmDetector {

    /**
     * Filled only by init from preferences; an empty set means nothing is filtered out.
     */
    private static HashSet<String> whitelistedApps = new HashSet<>();
    /**
     * Starts empty, so a device with no qualifying admins yields no report at all on the first
     * call, because the empty result equals this set.
     */
    private static HashSet<String> lastRogueMDMApps = new HashSet<>();
    private static DevicePolicyManager mDevicePolicyManager = null;
    private static PackageManager mPackageManager = null;
    private static boolean initialized = false;
    private static Context context = null;

    // non-system apps that hold active device admin rights, minus the whitelisted ones
    private static HashSet<String> collectNonSystemAdmins() {
        HashSet<String> nonSystemAdminsPackages;
        // Before init, or if the service lookup returned null, nothing is found.
        if (mDevicePolicyManager == null) {
            return new HashSet<>();
        }
        List<ComponentName> activeAdmins = mDevicePolicyManager.getActiveAdmins();
        if (activeAdmins == null || activeAdmins.isEmpty()) {
            return new HashSet<>(); // no active admins of ANY sort
        }
        nonSystemAdminsPackages = new HashSet<>();
        for (ComponentName admin : activeAdmins) {
            String adminPackage = admin.getPackageName();
            // isSystemApp returns false for packages it cannot look up, so such admins are counted
            // as non-system.
            if (!isSystemApp(adminPackage))
                nonSystemAdminsPackages.add(adminPackage);
        }

        removeWhitelisted(nonSystemAdminsPackages, RogueMdmDetector.whitelistedApps);

        return nonSystemAdminsPackages;
    }

    /**
     * Removes in place through the iterator, the way to delete from a HashSet during iteration
     * without ConcurrentModificationException.
     */
    private static void removeWhitelisted(HashSet<String> collectedApps, HashSet<String> whitelistedApps) {
        if (whitelistedApps == null || whitelistedApps.isEmpty()) {
            return;
        }
        Iterator<String> iterator = collectedApps.iterator();
        while (iterator.hasNext()) {
            String app = iterator.next();
            if (whitelistedApps.contains(app)) {
                iterator.remove();
            }
        }
    }

    public static void init() {
        // Runs once per process: the whitelist is not reloaded later, so preference changes after
        // the first call are not seen.
        if (initialized)  {
            return;
        }

        String[] retrievedAppsList = PrefsReader.getStringArray(
                ObfuscatedStrings.getString("qV4N")
        );

        // A missing preference leaves the whitelist empty.
        if (retrievedAppsList != null) {
            RogueMdmDetector.whitelistedApps.addAll(Arrays.asList(retrievedAppsList));
        }

        context = AppContext.get();
        // If this lookup returns null, collectNonSystemAdmins returns an empty set on every later
        // call.
        mDevicePolicyManager = (DevicePolicyManager) context.getSystemService(ObfuscatedStrings.getString("qV4j"));
        mPackageManager = context.getPackageManager();

        // Set last, so if an earlier step throws, the next reportRogueMdmApps call runs init
        // again.
        initialized = true;
    }

    private static boolean isSystemApp(String packageName) {
        if (mPackageManager == null) {
            return false;
        }
        try {
            ApplicationInfo alleged_app = mPackageManager.getApplicationInfo(packageName, 0);
            // FLAG_SYSTEM marks apps installed in the system image; any other flag bits are
            // ignored by the mask.
            return (alleged_app.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
        } catch (PackageManager.NameNotFoundException e) {
            // not installed
            return false;
        }
    }


    public static void reportRogueMdmApps() {
        if (!initialized) {
            init();
        }

        HashSet<String> actualColectedApps = collectNonSystemAdmins();

        // HashSet equality compares contents, not order: {a, b} after {b, a} sends nothing, while
        // {} after {a, b} sends the empty-set marker.
        if (!actualColectedApps.equals(RogueMdmDetector.lastRogueMDMApps)) {
            RogueMdmDetector.lastRogueMDMApps = actualColectedApps;
        } else {
            return; // no changes detected
        }

        String flag;
        if (actualColectedApps != null && !actualColectedApps.isEmpty()) {
            // Names are joined in HashSet iteration order, which is not guaranteed to match
            // between reports.
            flag = actualColectedApps.stream()
                    .collect(Collectors.joining(ObfuscatedStrings.getString("qV4a")));
        } else {
            // Reporting the marker when the set turns empty tells the receiver that previously
            // reported admins are gone.
            flag = ObfuscatedStrings.getString("qV4q");
        }

        String[] args = {
                ObfuscatedStrings.getString("qV4V"),
                flag
        };

        // Arguments are a fixed first string and then the joined names or the marker.
        NativeBridge.wQcue1(ObfuscatedStrings.getString("qV46"), args);
    }

}
