/*
 * Lets two hierarchy listeners share one ViewGroup, which holds a single
 * OnHierarchyChangeListener. Each listener sits in one of two slots, app or ad, and every add or
 * remove event goes to the app slot first and then the ad slot, skipping whichever is empty.
 */
package app.views;

import android.view.View;
import android.view.ViewGroup;

public class ChainedHierarchyListener implements ViewGroup.OnHierarchyChangeListener {
    private ViewGroup.OnHierarchyChangeListener appListener;
    private ViewGroup.OnHierarchyChangeListener adListener;

    /**
     * Each slot holds one listener: adding replaces the previous one, and passing null empties the
     * slot.
     */
    public void addListener(ViewGroup.OnHierarchyChangeListener newListener, boolean isAd) {
        if (isAd) {
            adListener = newListener;
        } else {
            appListener = newListener;
        }
    }

    @Override
    public void onChildViewAdded(View parent, View child) {
        if (appListener != null) {
            appListener.onChildViewAdded(parent, child);
        }
        if (adListener != null) {
            adListener.onChildViewAdded(parent, child);
        }
    }

    @Override
    public void onChildViewRemoved(View parent, View child) {
        if (appListener != null) {
            appListener.onChildViewRemoved(parent, child);
        }
        if (adListener != null) {
            adListener.onChildViewRemoved(parent, child);
        }
    }
}
