/*
 * Installs one DelegatingAccessibilityDelegate across a view tree and keeps each view's earlier
 * delegate inside it so the wrapper can pass on to it. installDelegateTree walks the tree
 * depth-first, wraps each view not already wrapped, and registers a ChildAddedListener on each
 * ViewGroup through HierarchyListenerRegistry so views added later are wrapped too.
 * installOnActivity starts the walk at an activity's root view; setAccessibilityDelegate only
 * creates a wrapper for the activity and passes it to NativeBridge.gEUlQ6. Setting the delegate on
 * a view is done by NativeBridge.mt4k95.
 */
package app.views;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import app.core4.NativeBridge;

public class AccessibilityDelegateInstaller {


    private static void installDelegateIfAbsent(View view, DelegatingAccessibilityDelegate delegateToInstall) {

        View.AccessibilityDelegate curDelegate = getAccessibilityDelegate(view);

        // Any wrapper counts, even another instance, so a view keeps the first wrapper it
        // received.
        if (curDelegate != null && (curDelegate instanceof DelegatingAccessibilityDelegate)) {
            return;
        }

        // Recording happens first, reading the delegate currently on the view.
        recordOriginalDelegate(view, delegateToInstall);

        NativeBridge.mt4k95(view, delegateToInstall);
    }

    /**
     * Wraps views attached after the first walk: each added child and its whole subtree get the
     * same wrapper.
     */
    static class ChildAddedListener implements ViewGroup.OnHierarchyChangeListener {
        private DelegatingAccessibilityDelegate mDelegate;

        ChildAddedListener(DelegatingAccessibilityDelegate delegateToInstall) {
            mDelegate = delegateToInstall;
        }

        @Override
        public void onChildViewAdded(View view, View child) {
            installDelegateTree(child, mDelegate);
        }

        @Override
        public void onChildViewRemoved(View parent, View child) {
            // No op.
        }
    }

    private static void recordOriginalDelegate(View view, DelegatingAccessibilityDelegate delegateToInstall) {
        View.AccessibilityDelegate curDelegate = getAccessibilityDelegate(view);

        // A view with no earlier delegate gets no entry, so getOrigDelegate returns null for it.
        if (curDelegate == null) {
            return;
        }

        // Ensures a wrapper is never stored as some view's original delegate.
        if (curDelegate instanceof DelegatingAccessibilityDelegate) {
            return;
        }

        delegateToInstall.addOrigDelegateEntry(view, curDelegate);
    }

    private static void installDelegateTree(View view, DelegatingAccessibilityDelegate delegateToInstall) {
        if (view == null) {
            return;
        }

        installDelegateIfAbsent(view, delegateToInstall);

        if (!(view instanceof ViewGroup)) {
            return;
        }

        final ViewGroup vg = (ViewGroup) view;
        // With isAd true the listener fills the chain's ad slot, replacing any earlier one there
        // and leaving the app's own listener in its slot.
        HierarchyListenerRegistry.registerListener(
                vg,
                new ChildAddedListener(delegateToInstall),
                true
        );

        // Recurses into every child, so stack depth grows with the depth of the view tree.
        for (int i = 0; i < vg.getChildCount(); i++) {
            View child = vg.getChildAt(i);
            installDelegateTree(child, delegateToInstall);
        }
    }

    public static View.AccessibilityDelegate getAccessibilityDelegate(View view) {
        return view.getAccessibilityDelegate();
    }

    public static void installOnActivity(Activity activity, DelegatingAccessibilityDelegate delegateToInstall) {
        // getRootView climbs from the content frame to the window's top view, so views outside the
        // content area are covered too.
        final View rootView = activity.findViewById(android.R.id.content).getRootView();

        if (rootView == null) {
            return;
        }

        installDelegate(rootView, delegateToInstall);
    }

    public static void setAccessibilityDelegate(Activity activity) {
        final DelegatingAccessibilityDelegate mDelegatingAccessibilityDelegate = new DelegatingAccessibilityDelegate(activity);
        NativeBridge.gEUlQ6(activity, mDelegatingAccessibilityDelegate);
    }

    public static void installDelegate(View view, DelegatingAccessibilityDelegate delegateToInstall) {
        installDelegateTree(view, delegateToInstall);
    }
}
