package app.views;

import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * Keeps one ChainedHierarchyListener per view id, so app and ad listeners can share a ViewGroup's
 * single hierarchy-change slot.
 */
public class HierarchyListenerRegistry {

    public static Map<Integer, ChainedHierarchyListener> viewIdToListeners = new HashMap<>();

    private static final Map<Integer, WeakReference<ViewGroup>> viewIdToGroup = new HashMap<>();

    public static void registerListener(ViewGroup viewGroup, ViewGroup.OnHierarchyChangeListener childAddedListener) {
        registerListener(viewGroup, childAddedListener, false);
    }

    public static void registerListener(ViewGroup viewGroup, ViewGroup.OnHierarchyChangeListener childAddedListener, boolean isAd) {
        if (viewGroup == null) {
            return;
        }

        // A view without an id (NO_ID is -1) gets a generated one so it can be keyed in the map.
        int id = viewGroup.getId();
        if (id < 0) {
            id = View.generateViewId();
            viewGroup.setId(id);
        }

        // The chain is installed the first time an id is seen on a given ViewGroup. Later calls for
        // that id and group only replace a listener inside the chain.
        WeakReference<ViewGroup> groupRef = viewIdToGroup.get(id);
        if (!viewIdToListeners.containsKey(id) || groupRef == null || groupRef.get() != viewGroup) {
            ChainedHierarchyListener newChainedListener = new ChainedHierarchyListener();
            viewGroup.setOnHierarchyChangeListener(newChainedListener);
            viewIdToListeners.put(id, newChainedListener);
            viewIdToGroup.put(id, new WeakReference<>(viewGroup));
        }

        viewIdToListeners.get(id).addListener(childAddedListener, isAd);
    }
}
