/*
 * Builds the root AppComponent on demand through an ApplicationComponentManager and injects the
 * application into it once, during onCreate. The manager's supplier creates the component with the
 * application as its context. generatedComponent() hands the component out, and hiltInternalInject
 * casts it to BaseApplicationInjector.
 */
package app.di.component;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import app.core4.AppInitializer;
import app.core4.NativeLibLoader;

/**
 * Base application that builds the singleton component lazily and injects the application instance
 * once, before the application's own onCreate runs.
 */
public abstract class BaseApplication extends Application implements GeneratedComponentManagerHolder {
    static {
        // Runs once when the class is initialized, before any instance, component or onCreate
        // exists.
        NativeLibLoader.load();
    }

    private final ApplicationComponentManager componentManager = new ApplicationComponentManager(
            new ComponentSupplier() {
                @Override
                public Object get() {
                    return DaggerAppComponent.builder()
                            .applicationContextModule(new ApplicationContextModule(BaseApplication.this))
                            .build();
                }
            });

    @Override
    public final ApplicationComponentManager componentManager() {
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    private boolean injected = false;

    protected void hiltInternalInject() {
        // The flag means repeated calls, including calls from subclasses, inject only the first
        // time; the cast assumes the running instance is a MainApplication.
        if (!injected) {
            injected = true;
            ((BaseApplicationInjector) generatedComponent())
                    .injectBaseApplication(UnsafeCasts.<MainApplication>unsafeCast(this));
        }
    }

    @Override
    public void onCreate() {
        // AppInitializer runs before injection, so it cannot rely on injected fields. Injection
        // then finishes before Application.onCreate runs.
        AppInitializer.init(this);
        hiltInternalInject();
        super.onCreate();
    }
}
