package app.network;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * lazy() defaults to synchronized mode, so ServiceFactory runs at most once.
 */
public abstract class LazyHolder {
    // Created on first access
    public static final Lazy lazyInstance = LazyKt.lazy(ServiceFactory.INSTANCE);
}
