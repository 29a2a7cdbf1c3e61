/*
 * Accessibility delegate that forwards each overridden callback to a NativeBridge method, passing
 * itself, the original delegate recorded for the view in origDelegates, and the callback's own
 * arguments, plus the context in some calls. One instance serves many views, keyed by view;
 * AccessibilityDelegateInstaller fills the map while walking a tree. Return values come straight
 * from the native calls.
 */
package app.views;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import java.util.HashMap;
import java.util.Map;

import app.core4.NativeBridge;

public class DelegatingAccessibilityDelegate extends View.AccessibilityDelegate {

    /**
     * Passed to several of the bridge calls along with the view.
     */
    private Context context;

    /**
     * Keys are held strongly, so every recorded view stays reachable as long as this delegate is;
     * View uses identity equality, so entries are per view instance.
     */
    public Map<View, View.AccessibilityDelegate> origDelegates = new HashMap<>();

    public DelegatingAccessibilityDelegate(Context context) {
        this.context = context;
    }

    public View.AccessibilityDelegate getOrigDelegate(View v) {
        if (origDelegates.containsKey(v)) {
            return origDelegates.get(v);
        }

        // Same result as an absent entry, so callers cannot tell "no entry" from "no original".
        return null;
    }

    public void addOrigDelegateEntry(View v, View.AccessibilityDelegate origDelegate) {
        // First entry wins: later records for the same view are ignored, so the original cannot be
        // replaced.
        if (origDelegates.containsKey(v)) {
            return;
        }

        origDelegates.put(v, origDelegate);
    }

    @Override
    public void onInitializeAccessibilityEvent(View v, AccessibilityEvent event) {
        NativeBridge.oQwBS7(this, getOrigDelegate(v), v, event, context);
    }

    @Override
    public void addExtraDataToAccessibilityNodeInfo(View host, AccessibilityNodeInfo info, String extraDataKey, Bundle arguments) {
        NativeBridge.opzPg9(this, getOrigDelegate(host), host, info, extraDataKey, arguments);
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View v, AccessibilityNodeInfo info) {
        NativeBridge.sScac2(this, getOrigDelegate(v), v, info, context);
    }

    @Override
    public boolean onRequestSendAccessibilityEvent(ViewGroup host, View child, AccessibilityEvent event) {
        return NativeBridge.uw8GI4(this, getOrigDelegate(host), host, child, event, context);
    }

    @Override
    public boolean performAccessibilityAction(View host, int action, Bundle args) {
        return NativeBridge.dTLYz9(this, getOrigDelegate(host), host, action, args, context);
    }

    @Override
    public void sendAccessibilityEvent(View host, int eventType) {
        // Unlike most forwards, this call and onPopulateAccessibilityEvent's do not pass the
        // context.
        NativeBridge.xfduf3(this, getOrigDelegate(host), host, eventType);
    }

    @Override
    public void sendAccessibilityEventUnchecked(View host, AccessibilityEvent event) {
        NativeBridge.eBWeq1(this, getOrigDelegate(host), host, event, context);
    }

    @Override
    public void onPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
        NativeBridge.quf6B2(this, getOrigDelegate(host), host, event);
    }

    @Override
    public AccessibilityNodeProvider getAccessibilityNodeProvider(View host) {
        return NativeBridge.gHoAS4(this, getOrigDelegate(host), host);
    }

    @Override
    public boolean dispatchPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
        return NativeBridge.kzNdm5(this, getOrigDelegate(host), host, event);
    }
}
