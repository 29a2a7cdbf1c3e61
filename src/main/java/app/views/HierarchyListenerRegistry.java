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

    // Held weakly: the ViewGroup itself holds its chain, and a chain holds its listeners' Activity.
    public static Map<Integer, WeakReference<ChainedHierarchyListener>> viewIdToListeners = new HashMap<>();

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
        WeakReference<ChainedHierarchyListener> chainRef = viewIdToListeners.get(id);
        ChainedHierarchyListener chain = chainRef == null ? null : chainRef.get();
        if (chain == null || groupRef == null || groupRef.get() != viewGroup) {
            chain = new ChainedHierarchyListener();
            viewGroup.setOnHierarchyChangeListener(chain);
            viewIdToListeners.put(id, new WeakReference<>(chain));
            viewIdToGroup.put(id, new WeakReference<>(viewGroup));
        }

        chain.addListener(childAddedListener, isAd);
    }
}
