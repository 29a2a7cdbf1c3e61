package app.views;

import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps one ChainedHierarchyListener per view id, so app and ad listeners can share a ViewGroup's
 * single hierarchy-change slot.
 */
public class HierarchyListenerRegistry {

    public static Map<Integer, ChainedHierarchyListener> viewIdToListeners = new HashMap<>();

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

        // The chain is installed only the first time an id is seen. Later calls for that id only
        // replace a listener inside the chain.
        if (!viewIdToListeners.containsKey(id)) {
            ChainedHierarchyListener newChainedListener = new ChainedHierarchyListener();
            viewGroup.setOnHierarchyChangeListener(newChainedListener);
            viewIdToListeners.put(id, newChainedListener);
        }

        viewIdToListeners.get(id).addListener(childAddedListener, isAd);
    }
}
