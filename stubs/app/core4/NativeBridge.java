/*
 * Stand-in for the Java face of the app's native protection library: no .so of it exists, so the
 * calls that the code makes are answered here in plain Java, as when the library is present but has
 * nothing configured: settings give their defaults, no native buffer exists, reports go nowhere, and
 * accessibility callbacks go straight to the delegate that the wrapper replaced (or to the platform's
 * default behaviour when there was none).
 */
package app.core4;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;
import android.content.Context;

public final class NativeBridge {

    private static final View.AccessibilityDelegate PLATFORM_DEFAULT = new View.AccessibilityDelegate();

    private NativeBridge() {
    }

    private static View.AccessibilityDelegate target(View.AccessibilityDelegate orig) {
        return orig != null ? orig : PLATFORM_DEFAULT;
    }

    // Settings held by the native library: none are configured, so every read gives its default.

    public static boolean getBooleanValue(String key, boolean def) {
        return def;
    }

    public static int getIntValue(String key, int def) {
        return def;
    }

    public static String getStringValue(String key, String def) {
        return def;
    }

    public static String[] getStringArrayValue(String key) {
        return null;
    }

    public static byte[] getBytesValue(String key) {
        return null;
    }

    // Native buffers: none exist, so a stream over one starts closed.

    public static byte[] f9c858(String identifier) {
        return null;
    }

    public static int zHBd44(byte[] nativeParams) {
        return 0;
    }

    public static void qRQ4X6(byte[] nativeParams) {
    }

    public static int u4ldh7(byte[] nativeParams, int position, byte[] buffer, int offset, int byteCount) {
        return -1;
    }

    public static int pMNxm9(byte[] nativeParams, int position) {
        return -1;
    }

    // Reports and prompts handed to the library: nothing listens for them.

    public static void submitPassphrase(boolean accepted, String passphraseOrReason, long userData) {
    }

    public static boolean txFmI0() {
        return false;
    }

    public static void huxOh8() {
    }

    public static void wQcue1(String event, String[] args) {
    }

    // Accessibility: installing puts the wrapper on the view; each callback goes to the delegate the
    // wrapper replaced.

    public static void mt4k95(View view, View.AccessibilityDelegate delegate) {
        view.setAccessibilityDelegate(delegate);
    }

    public static void gEUlQ6(Activity activity, View.AccessibilityDelegate delegate) {
    }

    public static boolean xCWZJ3(View.AccessibilityDelegate wrapper, View.AccessibilityDelegate orig,
            View host, int action, Bundle args) {
        return target(orig).performAccessibilityAction(host, action, args);
    }

    public static void oQwBS7(View.AccessibilityDelegate wrapper, View.AccessibilityDelegate orig,
            View host, AccessibilityEvent event, Context context) {
        target(orig).onInitializeAccessibilityEvent(host, event);
    }

    public static void opzPg9(View.AccessibilityDelegate wrapper, View.AccessibilityDelegate orig,
            View host, AccessibilityNodeInfo info, String extraDataKey, Bundle arguments) {
        target(orig).addExtraDataToAccessibilityNodeInfo(host, info, extraDataKey, arguments);
    }

    public static void sScac2(View.AccessibilityDelegate wrapper, View.AccessibilityDelegate orig,
            View host, AccessibilityNodeInfo info, Context context) {
        target(orig).onInitializeAccessibilityNodeInfo(host, info);
    }

    public static boolean uw8GI4(View.AccessibilityDelegate wrapper, View.AccessibilityDelegate orig,
            ViewGroup host, View child, AccessibilityEvent event, Context context) {
        return target(orig).onRequestSendAccessibilityEvent(host, child, event);
    }

    public static boolean dTLYz9(View.AccessibilityDelegate wrapper, View.AccessibilityDelegate orig,
            View host, int action, Bundle args, Context context) {
        return target(orig).performAccessibilityAction(host, action, args);
    }

    public static void xfduf3(View.AccessibilityDelegate wrapper, View.AccessibilityDelegate orig,
            View host, int eventType) {
        target(orig).sendAccessibilityEvent(host, eventType);
    }

    public static void eBWeq1(View.AccessibilityDelegate wrapper, View.AccessibilityDelegate orig,
            View host, AccessibilityEvent event, Context context) {
        target(orig).sendAccessibilityEventUnchecked(host, event);
    }

    public static void quf6B2(View.AccessibilityDelegate wrapper, View.AccessibilityDelegate orig,
            View host, AccessibilityEvent event) {
        target(orig).onPopulateAccessibilityEvent(host, event);
    }

    public static AccessibilityNodeProvider gHoAS4(View.AccessibilityDelegate wrapper,
            View.AccessibilityDelegate orig, View host) {
        return target(orig).getAccessibilityNodeProvider(host);
    }

    public static boolean kzNdm5(View.AccessibilityDelegate wrapper, View.AccessibilityDelegate orig,
            View host, AccessibilityEvent event) {
        return target(orig).dispatchPopulateAccessibilityEvent(host, event);
    }
}
