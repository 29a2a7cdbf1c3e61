/*
 * Stand-in for the Java side of the app's native security library (JNI), of which no build exists.
 * Only the members that the app calls. Nothing native runs: accessibility callbacks pass through to
 * the delegate that the wrapper replaced (or to the platform's default behaviour), the stored
 * settings give the caller's default, no native buffer exists, reports go nowhere.
 */
package app.core4;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

public final class NativeBridge {
    private static final View.AccessibilityDelegate PLATFORM = new View.AccessibilityDelegate();

    private NativeBridge() {}

    private static View.AccessibilityDelegate orig(View.AccessibilityDelegate original) {
        return original != null ? original : PLATFORM;
    }

    // Security state and reports

    public static boolean txFmI0() { return false; }

    public static void huxOh8() {}

    public static void wQcue1(String event, String[] args) {}

    public static void submitPassphrase(boolean accepted, String passphrase, long userData) {}

    // Stored settings: none are stored, so each lookup gives the caller's default

    public static boolean getBooleanValue(String key, boolean def) { return def; }

    public static int getIntValue(String key, int def) { return def; }

    public static String getStringValue(String key, String def) { return def; }

    public static String[] getStringArrayValue(String key) { return null; }

    public static byte[] getBytesValue(String key) { return null; }

    // Native buffers: none exists, so a stream over one starts closed

    public static byte[] f9c858(String identifier) { return null; }

    public static int zHBd44(byte[] handle) { return 0; }

    public static void qRQ4X6(byte[] handle) {}

    public static int u4ldh7(byte[] handle, int position, byte[] buffer, int offset, int count) { return -1; }

    public static int pMNxm9(byte[] handle, int position) { return -1; }

    // Accessibility: installation and the wrapper's callbacks

    public static void mt4k95(View view, View.AccessibilityDelegate delegate) {
        view.setAccessibilityDelegate(delegate);
    }

    /** The native side walks the activity's views; the stand-in installs no wrapper. */
    public static void gEUlQ6(Activity activity, View.AccessibilityDelegate delegate) {}

    public static boolean xCWZJ3(View.AccessibilityDelegate wrapper, View.AccessibilityDelegate original,
            View view, int action, Bundle args) {
        return orig(original).performAccessibilityAction(view, action, args);
    }

    public static void oQwBS7(View.AccessibilityDelegate wrapper, View.AccessibilityDelegate original,
            View host, AccessibilityEvent event, Context context) {
        orig(original).onInitializeAccessibilityEvent(host, event);
    }

    public static void opzPg9(View.AccessibilityDelegate wrapper, View.AccessibilityDelegate original,
            View host, AccessibilityNodeInfo info, String extraDataKey, Bundle arguments) {
        orig(original).addExtraDataToAccessibilityNodeInfo(host, info, extraDataKey, arguments);
    }

    public static void sScac2(View.AccessibilityDelegate wrapper, View.AccessibilityDelegate original,
            View host, AccessibilityNodeInfo info, Context context) {
        orig(original).onInitializeAccessibilityNodeInfo(host, info);
    }

    public static boolean uw8GI4(View.AccessibilityDelegate wrapper, View.AccessibilityDelegate original,
            ViewGroup host, View child, AccessibilityEvent event, Context context) {
        return orig(original).onRequestSendAccessibilityEvent(host, child, event);
    }

    public static boolean dTLYz9(View.AccessibilityDelegate wrapper, View.AccessibilityDelegate original,
            View host, int action, Bundle args, Context context) {
        return orig(original).performAccessibilityAction(host, action, args);
    }

    public static void xfduf3(View.AccessibilityDelegate wrapper, View.AccessibilityDelegate original,
            View host, int eventType) {
        orig(original).sendAccessibilityEvent(host, eventType);
    }

    public static void eBWeq1(View.AccessibilityDelegate wrapper, View.AccessibilityDelegate original,
            View host, AccessibilityEvent event, Context context) {
        orig(original).sendAccessibilityEventUnchecked(host, event);
    }

    public static void quf6B2(View.AccessibilityDelegate wrapper, View.AccessibilityDelegate original,
            View host, AccessibilityEvent event) {
        orig(original).onPopulateAccessibilityEvent(host, event);
    }

    public static AccessibilityNodeProvider gHoAS4(View.AccessibilityDelegate wrapper,
            View.AccessibilityDelegate original, View host) {
        return orig(original).getAccessibilityNodeProvider(host);
    }

    public static boolean kzNdm5(View.AccessibilityDelegate wrapper, View.AccessibilityDelegate original,
            View host, AccessibilityEvent event) {
        return orig(original).dispatchPopulateAccessibilityEvent(host, event);
    }
}
