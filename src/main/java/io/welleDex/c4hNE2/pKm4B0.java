/*
 * Holds the process-wide flag registry, its event publisher and the dynamic API as static state,
 * and wires the rest of the SDK on the first setup call. register walks a container's instance
 * fields by reflection and adds each flag it finds to the registry under the field's name. setup
 * builds the settings, the file caches, the freezer, the override provider and the ConfigManager.
 * It applies the cached configuration synchronously, then starts the fetch only when the
 * environment has a configuration address. Flags registered before or after setup share one
 * registry and one publisher.
 */
package io.welleDex.c4hNE2;

import android.app.Application;

import io.cache.FileCache;
import io.featureflags.client.FlagOverrides;
import io.featureflags.client.core.DefaultFlagFactory;
import io.featureflags.client.core.hDMym1;
import io.featureflags.config.SdkSettings;
import io.sdk.analytics.AnalyticsFactory;
import io.sdk.analytics.EventReporter;
import io.sdk.configuration.ConfigManager;
import io.sdk.configuration.RolloutEnvironment;
import io.sdk.configuration.h6bvs7;
import io.sdk.context.SdkContext;
import io.sdk.fetch.ClientSettings;
import io.sdk.fetch.ConfigurationFetcher;
import io.sdk.io.ObjectSerializer;
import io.sdk.logging.LogFactory;
import io.sdk.network.ClientProvider;
import io.sdk.network.RequestBuilder;
import io.sdk.properties.CustomPropertyRegistry;
import io.sdk.pubsub.EventPublisher;
import io.welleDex.flags.AbstractFlag;
import io.welleDex.flags.AbstractFlagWrapper;
import io.welleDex.flags.DefaultFlagRegistry;
import io.welleDex.flags.FlagFreezer;
import io.welleDex.flags.FlagRepository;
import io.welleDex.flags.MapSerializer;
import io.welleDex.flags.OverrideFlagProvider;
import io.welleDex.targeting.TargetGroupLinks;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;

/**
 * The flag SDK's entry point. The flag registry and the dynamic API exist from the start, so flags
 * can be registered and read before setup (they give their defaults); setup adds freezing,
 * overrides, analytics and the configuration fetch, once per process.
 * <p>
 * The environment (server addresses) and the app key are hidden values of the original build; this
 * setup has none, so the configuration comes only from the cache and no fetch reaches a server.
 */
public final class pKm4B0 {
    /**
     * The registry, the freezer, the override provider and the config manager all receive this
     * same publisher instance.
     */
    private static final EventPublisher<AbstractFlag> FLAG_EVENTS = new EventPublisher<>();
    private static final DefaultFlagRegistry REGISTRY = new DefaultFlagRegistry(FLAG_EVENTS);
    private static final h6bvs7 DYNAMIC_API = new h6bvs7(REGISTRY, new DefaultFlagFactory());
    private static final RolloutEnvironment ENVIRONMENT = new RolloutEnvironment(null, null, null, null);

    /**
     * Stays null until setup runs, and is assigned only inside the synchronized setup.
     */
    private static ConfigManager configManager;
    /**
     * Acts as the once-only guard for setup; it is read and written only inside the synchronized
     * method.
     */
    private static Future<Void> setupResult;

    private pKm4B0() {
    }

    public static h6bvs7 dynamicApi() {
        return DYNAMIC_API;
    }

    public static FlagRepository getFlagRepository() {
        return REGISTRY;
    }

    /**
     * Registers every flag held in a field of the container (a flag, or the flag behind an enum
     * flag), named after the field.
     */
    public static void register(Object container) {
        // Walks from the runtime class up through its superclasses, stopping before Object, so
        // flags declared in a parent of the container are registered too; a parent field and a
        // subclass field with the same name are both passed to the registry under that name.
        for (Class<?> type = container.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                // Static fields are skipped, so only the flags held by this container instance are
                // registered.
                if (Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                Object value;
                try {
                    // setAccessible lets private fields be read; if it or get throws, the field is
                    // logged at debug level and skipped rather than aborting the whole walk.
                    field.setAccessible(true);
                    value = field.get(container);
                } catch (ReflectiveOperationException | RuntimeException e) {
                    LogFactory.getLogger().debug("Cannot read field " + field.getName(), e);
                    continue;
                }
                // Fields holding anything else, including null, are ignored.
                if (value instanceof AbstractFlag) {
                    REGISTRY.addFeatureFlag((AbstractFlag) value, field.getName());
                } else if (value instanceof AbstractFlagWrapper) {
                    // For a wrapper the underlying flag is registered, so the wrapper object
                    // itself never reaches the registry.
                    REGISTRY.addFeatureFlag(((AbstractFlagWrapper<?, ?>) value).getRawFlag(), field.getName());
                }
            }
        }
    }

    /**
     * Sets the SDK up: applies the cached configuration at once, then fetches on a background
     * thread. Later calls return the first call's result.
     */
    public static synchronized Future<Void> setup(Application application, hDMym1 options) {
        // Because the guard sits inside a synchronized method, concurrent first calls still build
        // the SDK only once.
        if (setupResult != null) {
            return setupResult;
        }
        // The log level is set first, so messages from the following setup steps already honour
        // it.
        LogFactory.setLevel(options.getVerboseLevel().getLevel());
        // All three caches are files in a "flag_sdk" folder under the app's files directory:
        // "target_group_links", "overrides" and "configuration".
        File directory = new File(application.getFilesDir(), "flag_sdk");
        SdkContext sdkContext = new SdkContext(application);
        // No app key and caching not disabled; the null key is passed on unchanged to
        // ClientSettings below.
        SdkSettings settings = new Settings(null, ENVIRONMENT, false);
        ClientProvider clients = new ClientProvider(settings);

        TargetGroupLinks targetGroupLinks =
                new TargetGroupLinks(new FileCache<>(new File(directory, "target_group_links"), new ListSerializer()));
        FlagFreezer freezer = new FlagFreezer(REGISTRY, FLAG_EVENTS, options.getFreeze());
        OverrideFlagProvider overrides = new OverrideFlagProvider(REGISTRY, FLAG_EVENTS,
                new FileCache<>(new File(directory, "overrides"), new MapSerializer()), freezer);
        // The override provider is installed before any configuration work runs, so an exception
        // further down leaves it in place.
        FlagOverrides.setInstance(overrides);

        // Analytics are built only when the environment has an analytics address; otherwise a null
        // reporter is passed to the config manager.
        EventReporter eventReporter = ENVIRONMENT.getAnalyticsURL() == null ? null
                : new AnalyticsFactory(LogFactory.getLogger(), settings, sdkContext).createAnalytics(null);
        // The fetcher gets the "configuration" file cache and the caching switch from Settings,
        // which is false in this setup.
        ConfigurationFetcher fetcher = new ConfigurationFetcher(clients.configurationClient(),
                new FileCache<>(new File(directory, "configuration"), new StringSerializer()),
                settings.isCachingDisabled());

        configManager = new ConfigManager(sdkContext, new ClientSettings(settings.getRoxKey(), sdkContext.getAppVersion()),
                settings, fetcher, REGISTRY, new CustomPropertyRegistry(), options.getConfigurationFetchedHandler(),
                targetGroupLinks, FLAG_EVENTS, null, eventReporter, null, new RequestBuilder(sdkContext, settings), null);
        // A failure while applying the cached configuration is logged and not rethrown, so setup
        // still goes on to produce its future.
        try {
            configManager.fetchCacheOrEmbeddedConfigAtSetup();
        } catch (RuntimeException e) {
            LogFactory.getLogger().error("Cached configuration not applied", e);
        }
        // With neither a config API address nor a CDN address there is nothing to fetch, so an
        // already completed future stands in for configManager.setup.
        setupResult = settings.getRolloutEnvironment().getConfigApiURL() == null
                && settings.getRolloutEnvironment().getConfigCDNURL() == null
                ? CompletableFuture.completedFuture(null)
                : configManager.setup();
        return setupResult;
    }

    /** The settings of this setup. */
    private static final class Settings implements SdkSettings {
        /**
         * May be null; getRoxKey hands it out unchanged.
         */
        private final String appKey;
        private final RolloutEnvironment environment;
        private final boolean cachingDisabled;

        Settings(String appKey, RolloutEnvironment environment, boolean cachingDisabled) {
            this.appKey = appKey;
            this.environment = environment;
            this.cachingDisabled = cachingDisabled;
        }

        @Override
        public String getRoxKey() {
            return appKey;
        }

        @Override
        public boolean isCachingDisabled() {
            return cachingDisabled;
        }

        @Override
        public RolloutEnvironment getRolloutEnvironment() {
            return environment;
        }
    }

    /** Stores a list of strings as an ArrayList. */
    private static final class ListSerializer implements ObjectSerializer<List<String>> {
        @Override
        @SuppressWarnings("unchecked")
        public List<String> deserialize(Object object) {
            // Anything that is not a List, including null, reads back as null; a list is copied
            // into a new ArrayList with its element type unchecked, so a non-string element only
            // fails when it is read as a String.
            return object instanceof List ? new ArrayList<>((List<String>) object) : null;
        }

        @Override
        public Object serialize(List<String> object) {
            // Serializing also copies, so the object handed to the cache is separate from the
            // caller's list.
            return new ArrayList<>(object);
        }
    }

    /** Stores a string as it is. */
    private static final class StringSerializer implements ObjectSerializer<String> {
        @Override
        public String deserialize(Object object) {
            // Anything other than a String, including null, reads back as null.
            return object instanceof String ? (String) object : null;
        }

        @Override
        public Object serialize(String object) {
            return object;
        }
    }
}
