package app.di.component;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

import android.content.SharedPreferences;

import com.android.installreferrer.api.InstallReferrerClient;
import com.app.preferences.SharedPreferenceRepository;

import app.common.di.DefaultDispatcherFactory;
import app.common.di.ImmediateDispatcherFactory;
import app.common.di.IoDispatcherFactory;
import app.common.di.ApplicationScopeFactory;
import app.common.di.CoroutineScopeFactory;
import app.common.di.MainDispatcherFactory;
import app.common.di.SettingsModule;
import app.core.di3.SessionStore;
import app.core.di4.ThreatEventManagerFactory;
import app.core.usecase.DefaultUseCaseFactory;
import app.core.usecase.ExperimentAnalyticsMapperImpl;
import app.legal.LocationManager2;
import app.profile.mapping.MapUserDataFactory;
import app.selrorel.flow.ProfileLocaleManagerImpl;
import app.selrorel.flow.UserInteractorFactory;
import app.settings.communication.UserRepositoryFactory;
import seldeNo.qq5nN2.g7yON9.threat.ThreatEventQueue;
import seldeNo.qq5nN2.g7yON9.threat.ThreatEventQueueImpl;
import app.crashreporting.di.InstallReferrerClientFactory;
import app.main.di.CardDetailsResponseListenerFactory;
import app.session.ui.LogoutEventSource;
import app.session.ui.SessionEventEmitterFactory;
import client.modules.preferences.PreferenceHelper;
import client.modules.preferences.PreferenceManagerModuleFactory;
import client.modules.preferences.PrefsModule;
import client.modules.preferences.SharedPreferencesHelperModuleFactory;
import client.modules.preferences.SharedPreferencesModuleFactory;
// start:
import java.util.Arrays;
import app.analytics.firebase.AnalyticsEventLoggerFactory;
import app.analytics2.AnalyticsHelper;
import app.analytics2.AnalyticsHubFactory;
import app.analytics2.AnalyticsProvider;
import app.analytics2.AnalyticsService;
import app.core.di2.DynamicApiFactory;
import app.core.di2.ProvideCloudbeesRepositoryFactory;
import app.core.di2.ProvideConfigRepositoryFactory;
import app.core.di2.ProvideRemoteConfigRepositoryFactory;
import app.core.di2.RemoteConfigFactory;
import app.core.di4.OkHttpClientFactory;
import app.core.di4.SplunkLoggerFactory;
import app.core.di4.ThreatEventListenerFactory;
import app.core.remote.AdobeTargetRepositoryFactory;
import app.core.remote.DefaultInstanceFactory;
import app.core.remote.RemoteServiceFactory;
import app.core.threat.ReceiverRegistration;
import app.core.threat.SplunkLogger2;
import app.core.threat.ThreatEventHandlerFactory;
import app.core.threat.ThreatSourceFactory;
import app.core.usecase.ABTestManagerFactory;
import app.core.usecase.ExperimentationAnalyticsStore;
import app.core.usecase.ScreenHelperFactory;
import app.crashreporting.di.CrashReporterFactory;
import app.crashreporting.di.FirebaseCrashServiceFactory;
import app.crashreporting.di.NewRelicCrashServiceFactory;
import app.flags.usecase.FeatureFlagManager;
import app.legal.CrashlyticsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import app.account.AuthFragmentInjector;
import app.account.AuthHomeFragment;
import app.contactless.payment.CrashReporter;
import app.contactless.payment.FinalUrlResolver;
import app.contactless.payment.LoginDataSource;
import app.feature.appupdate.AppUpdateHelper;
import app.feature.appupdate.AppUpdateManagerModule_ProvideAppUpdateManagerFactory;
import app.feature.appupdate.AppUpdateModule_ProvideUpdateRepositoryFactory;
import app.login.viewmodel.LoginViewModel2;
import app.main.di.CardDetailsInteractorFactory;
import app.network.di.AnalyticsUseCaseFactory;
import app.session.ui.AnalyticsContextMembersInjector;
import app.session.ui.RiskViewModel;
import auth.keycloak.AuthResponseListener;
import auth.keycloak.KeyCloakAuthHelperFactory;
import auth.keycloak.KeycloakAuthManager;
import wallet.deviceid.GoogleResponseListener;
import app.analytics.events.AnalyticsEventHandler;
import app.analytics.events.LoginEventsLogUseCase;
import app.factory.LoginRepositoryImpl;
import app.network.handler.RepositoryResponseHandler;
import app.remote.api.TokenService;
import app.session.ui.SessionErrorHandler;
import app.text.ObfuscatedStrings;
import com.google.gson.GsonBuilder;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

// txprofile:
import com.apollographql.apollo3.ApolloClient;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import app.communication.data.UserPreferenceRepository;
import app.contactless.payment.FaqInteractor;
import app.contactless.payment.IssuerContentInteractor;
import app.contactless.payment.IssuerContentSource;
import app.contactless.payment.TransactionListProvider;
import app.contactless.payment.TransactionUseCaseFactory;
import app.contactless.payment.TypeListLoader;
import app.di2.DisputeFormUseCaseFactory;
import app.di2.TransactionsLoaderFactory;
import app.factory.FaqFileSource;
import app.factory.IssuerContentRepository2;
import app.factory.TransactionRepositoryFactory;
import app.network.di.ApolloClientFactory;
import app.network.di.ChuckerInterceptorFactory;
import app.network.di.DatabaseFactory;
import app.network.di.HttpLoggingInterceptorFactory;
import app.network.di.IxbeNiaInterceptorFactory;
import app.network.di.NetworkStatusInterceptorFactory;
import app.network.di.DebugOkHttpClientFactory;
import app.network.di.RetrofitFactory;
import app.network.di.TenantApiFactory;
import app.network.handler.ApolloResponseHandler;
import app.network.handler.RepositoryResponseHandler;
import app.selrorel.flow.SelroRelInteractor;
import app.selrorel.flow.SelroRelInteractorFactory;
import app.session.ui.AnalyticsContextMembersInjector;
import app.session.ui.RiskViewModel;
import app.session.ui.SessionErrorHandler;
import app.settings.communication.ApolloDataSourceFactory;
import app.settings.communication.CommunicationPreferencesRepository;
import app.settings.communication.UserPreferenceRepositoryFactory;
import app.transaction.di.CardTransactionsViewModel;
import app.transaction.di.CoroutineViewModelFactory;
import app.transaction.di.SavedStateViewModel;
import app.transaction.di.SavedStateViewModelFactory;
import app.transaction.di.TransactionsDispatcherHolder;
import app.transaction.di.TransactionsViewModel;
import app.transaction.di.TransactionsViewModelFactory;
import app.transaction.di.TransactionsViewModelInjector;
import app.viewmodel.di.CommunicationPreferencesViewModel;
import app.viewmodel.di.SessionViewModelFactory;
import app.viewmodel.di.SettingsViewModel;
import app.viewmodel.di.SettingsViewModelFactory;
import com.braranex.faq.presentation.viewmodel.FaqDetailViewModel;
import com.braranex.faq.presentation.viewmodel.FaqDetailViewModel_Factory;
import com.braranex.faq.presentation.viewmodel.FaqViewModel;
import com.braranex.faq.presentation.viewmodel.FaqViewModel_Factory;
import com.braranex.faq.presentation.viewmodel.SeeAllFaqViewModel;

/**
 * The application's component graph, written by hand in the shape of Dagger's generated code over
 * the app's own factories, members injectors and modules (see AppComponents for the declared
 * hierarchy): the singleton component, and below it the activity-retained, activity, view-model,
 * fragment, view and service components. Each component implements Hilt's entry points and the
 * app's injector interfaces that the Hilt bases cast the component to.
 *
 * Bindings are served by a SwitchingProvider per component: one id per binding, scoped bindings
 * wrapped in DoubleCheck. A binding is added with an id, a case in get() and, where it is scoped,
 * a field.
 */
public final class DaggerAppComponent {
    private DaggerAppComponent() {}

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private ApplicationContextModule applicationContextModule;

        private Builder() {}

        public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
            this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
            return this;
        }

        public SingletonCImpl build() {
            Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
            return new SingletonCImpl(applicationContextModule);
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Singleton component

    public static final class SingletonCImpl implements SingletonComponent, GeneratedComponent,
            FragmentGetContextFix.FragmentGetContextFixEntryPoint,
            HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
            BaseApplicationInjector, // start:
            ServiceComponentManager.ServiceComponentBuilderEntryPoint {
        final ApplicationContextModule applicationContextModule;
        final PrefsModule prefsModule = new PrefsModule();

        // Scoped bindings (@Singleton): one instance for the component's lifetime
        private final Provider<SharedPreferences> sharedPreferences = DoubleCheck.provider(new SwitchingProvider<>(this, 0));
        private final Provider<PreferenceHelper> preferenceHelper = DoubleCheck.provider(new SwitchingProvider<>(this, 1));
        private final Provider<SharedPreferenceRepository> sharedPreferenceRepository = DoubleCheck.provider(new SwitchingProvider<>(this, 2));
        private final Provider<LogoutEventSource> logoutEventSource = DoubleCheck.provider(new SwitchingProvider<>(this, 3));
        private final Provider<InstallReferrerClient> installReferrerClient = DoubleCheck.provider(new SwitchingProvider<>(this, 4));
        private final Provider<CardGuidReceiver> cardGuidReceiver = DoubleCheck.provider(new SwitchingProvider<>(this, 5));
        private final Provider<CoroutineScope> applicationScope = DoubleCheck.provider(new SwitchingProvider<>(this, 6));
        private final Provider<CoroutineScope> defaultScope = DoubleCheck.provider(new SwitchingProvider<>(this, 7));
        private final Provider<ThreatEventQueue> threatEventQueue = DoubleCheck.provider(new SwitchingProvider<>(this, 8));
        private final Provider<LocationManager2> locationManager = DoubleCheck.provider(new SwitchingProvider<>(this, 9));
        // start:
        private final Provider<AnalyticsHelper> analyticsHelper = DoubleCheck.provider(new SwitchingProvider<>(this, 10));
        private final Provider<FeatureFlagManager> featureFlagManager = DoubleCheck.provider(new SwitchingProvider<>(this, 11));
        private final Provider<SplunkLogger2> splunkLogger = DoubleCheck.provider(new SwitchingProvider<>(this, 12));
        private final Provider<ReceiverRegistration> threatEventReceiver = DoubleCheck.provider(new SwitchingProvider<>(this, 13));
        private final Provider<ExperimentationAnalyticsStore> experimentationStore = DoubleCheck.provider(new SwitchingProvider<>(this, 14));
        private final Provider<app.analytics2.AnalyticsFeatureFlags> analyticsFeatureFlags = DoubleCheck.provider(new SwitchingProvider<>(this, 15));
        private final Provider<KeycloakAuthManager> keycloakAuthManager = DoubleCheck.provider(new SwitchingProvider<>(this, 16));
        private final Provider<GoogleResponseListener> googleResponseListener = DoubleCheck.provider(new SwitchingProvider<>(this, 17));
        private final Provider<Retrofit> retrofit = DoubleCheck.provider(new SwitchingProvider<>(this, 18));
        private final Provider<SplunkLogger2> splunkLoggerImpl = DoubleCheck.provider(new SwitchingProvider<>(this, 19));

        // txprofile:
        private final Provider<OkHttpClient> txOkHttpClient = DoubleCheck.provider(new SwitchingProvider<>(this, 500));
        private final Provider<Retrofit> txRetrofit = DoubleCheck.provider(new SwitchingProvider<>(this, 501));
        private final Provider<ApolloClient> txApolloClient = DoubleCheck.provider(new SwitchingProvider<>(this, 502));
        private final Provider<CommunicationPreferencesRepository> communicationPreferencesRepository = DoubleCheck.provider(new SwitchingProvider<>(this, 503));
        private final Provider<IssuerContentSource> txIssuerContent = DoubleCheck.provider(new SwitchingProvider<>(this, 504));

        private SingletonCImpl(ApplicationContextModule applicationContextModule) {
            this.applicationContextModule = applicationContextModule;
        }

        // Application-level values

        Context context() {
            return ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
        }

        Application application() {
            return ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule);
        }

        CoroutineDispatcher mainDispatcher() {
            return MainDispatcherFactory.provideDispatcher();
        }

        CoroutineDispatcher ioDispatcher() {
            return IoDispatcherFactory.provideDispatcher();
        }

        CoroutineDispatcher defaultDispatcher() {
            return DefaultDispatcherFactory.provideDispatcher();
        }

        CoroutineDispatcher immediateDispatcher() {
            return ImmediateDispatcherFactory.provideDispatcher();
        }

        SharedPreferenceRepository sharedPreferenceRepository() {
            return sharedPreferenceRepository.get();
        }

        LogoutEventSource logoutEventSource() {
            return logoutEventSource.get();
        }

        InstallReferrerClient installReferrerClient() {
            return installReferrerClient.get();
        }

        CardGuidReceiver cardGuidReceiver() {
            return cardGuidReceiver.get();
        }

        /** @ApplicationScope: the scope of work that outlives every screen. */
        CoroutineScope applicationScope() {
            return applicationScope.get();
        }

        /** The unqualified scope, on the default dispatcher. */
        CoroutineScope coroutineScope() {
            return defaultScope.get();
        }

        ThreatEventQueue threatEventQueue() {
            return threatEventQueue.get();
        }

        LocationManager2 locationManager() {
            return locationManager.get();
        }

        ProfileLocaleManagerImpl profileLocaleManager() {
            return UserInteractorFactory.newInstance(context(),
                    UserRepositoryFactory.newInstance(SessionStore.INSTANCE, sharedPreferenceRepository()),
                    MapUserDataFactory.newInstance(context()));
        }

        ExperimentAnalyticsMapperImpl experimentAnalyticsMapper() {
            return DefaultUseCaseFactory.newInstance();
        }

        // start:
        /** The app's analytics (AnalyticsHub): every enabled analytics service. */
        AnalyticsHelper analyticsHelper() {
            return analyticsHelper.get();
        }

        FeatureFlagManager featureFlagManager() {
            return featureFlagManager.get();
        }

        SplunkLogger2 splunkLogger() {
            return splunkLogger.get();
        }

        ReceiverRegistration threatEventReceiver() {
            return threatEventReceiver.get();
        }

        ExperimentationAnalyticsStore experimentationStore() {
            return experimentationStore.get();
        }

        /** AnalyticsModule.provideAnalyticsTracker: a new reporter over the app's analytics each time. */
        CrashReporter crashReporter() {
            return AnalyticsUseCaseFactory.provideAnalyticsUseCase(analyticsHelper());
        }

        KeycloakAuthManager keycloakAuthManager() {
            return keycloakAuthManager.get();
        }

        /** The same helper receives the sign-in page's result. */
        AuthResponseListener authResponseListener() {
            return keycloakAuthManager.get();
        }

        AppUpdateHelper appUpdateHelper() {
            return AppUpdateModule_ProvideUpdateRepositoryFactory.provideUpdateRepository(
                    AppUpdateManagerModule_ProvideAppUpdateManagerFactory.provideAppUpdateManager(context()));
        }

        CardResponseListener cardResponseListener() {
            return CardDetailsInteractorFactory.provideCardDetailsInteractor(cardGuidReceiver());
        }

        GoogleResponseListener googleResponseListener() {
            return googleResponseListener.get();
        }

        /** DependencyModule.provideAnalyticsRepository: login analytics over the app's analytics. */
        LoginEventsLogUseCase loginEventsLogUseCase() {
            return new AnalyticsEventHandler(analyticsHelper(), sharedPreferenceRepository());
        }

        /** The main back end's Retrofit (NetworkModule.provideRetrofit's base address and converter). */
        Retrofit retrofit() {
            return retrofit.get();
        }

        @Override
        public void injectBaseApplication(MainApplication mainApplication) {
            ThreatScreenMembersInjector.create(threatEventQueue, splunkLogger, threatEventReceiver, locationManager,
                    featureFlagManager, experimentationStore,
                    () -> profileLocaleManager(), defaultScope, () -> mainDispatcher()).injectMembers(mainApplication);
        }

        // txprofile:
        /** The card's transactions over TenantApi (TransactionsUseCase under the screens' name). */
        public TransactionListProvider transactionListProvider() {
            return TransactionUseCaseFactory.newInstance(
                    TransactionRepositoryFactory.newInstance(TenantApiFactory.provideTenantApi(txRetrofit.get())),
                    ioDispatcher(), new RepositoryResponseHandler(new SessionErrorHandler(logoutEventSource())));
        }

        /** The FAQ entries of the bundled raw/faq file. */
        public TypeListLoader faqLoader() {
            return new FaqInteractor(new FaqFileSource(context()));
        }

        /** The user's communication preferences, cached for the session (@Singleton). */
        public UserPreferenceRepository communicationPreferencesRepository() {
            return communicationPreferencesRepository.get();
        }

        public SelroRelInteractor selroRelInteractor() {
            return SelroRelInteractorFactory.newInstance(communicationPreferencesRepository.get(), sharedPreferenceRepository());
        }

        public IssuerContentSource issuerContentSource() {
            return txIssuerContent.get();
        }

        /** Sets the fields every RiskViewModel gets by member injection. */
        <V extends RiskViewModel> V injectRiskViewModel(V viewModel) {
            AnalyticsContextMembersInjector.setAnalytics(viewModel, analyticsHelper());
            AnalyticsContextMembersInjector.setContext(viewModel, context());
            return viewModel;
        }

        // Entry points

        @Override
        public Set<Boolean> getDisableFragmentGetContextFix() {
            return Collections.emptySet();
        }

        @Override
        public ActivityRetainedComponentBuilder retainedComponentBuilder() {
            return new ActivityRetainedCBuilder(this);
        }

        @Override
        public ServiceComponentBuilder serviceComponentBuilder() {
            return new ServiceCBuilder(this);
        }

        /** Serves the singleton component's bindings by id. */
        static final class SwitchingProvider<T> implements Provider<T> {
            private final SingletonCImpl singletonC;
            private final int id;

            SwitchingProvider(SingletonCImpl singletonC, int id) {
                this.singletonC = singletonC;
                this.id = id;
            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                SingletonCImpl c = singletonC;
                switch (id) {
                    case 0: // PrefsModule.provideSharedPreferences
                        return (T) SharedPreferencesModuleFactory.provideSharedPreferences(c.prefsModule, c.context());
                    case 1: // PrefsModule.provideSharedPreferencesHelper
                        return (T) SharedPreferencesHelperModuleFactory.provideSharedPreferencesHelper(c.prefsModule, c.sharedPreferences.get());
                    case 2: // PrefsModule.providePreferenceManager
                        return (T) PreferenceManagerModuleFactory.providePreferenceManager(c.prefsModule, c.preferenceHelper.get());
                    case 3: // LogoutEventSource (@Inject, @Singleton)
                        return (T) SessionEventEmitterFactory.newInstance();
                    case 4: // CrashAnalyticsModule.provideInstallReferrerClient
                        return (T) InstallReferrerClientFactory.provideInstallReferrerClient(c.context());
                    case 5: // CardDetailsModule.provideCardDetailsListener
                        return (T) CardDetailsResponseListenerFactory.provideCardDetailsResponseListener();
                    case 6: // CoroutineScopeModule.provideCoroutineScope (@ApplicationScope)
                        return (T) ApplicationScopeFactory.provideCoroutineScope();
                    case 7: // CoroutineScopeModule.provideDefaultScope
                        return (T) CoroutineScopeFactory.createScope(c.defaultDispatcher());
                    case 8: // ThreatModule.provideThreatManager(ThreatEventQueueImpl)
                        return (T) ThreatEventManagerFactory.provideThreatEventManager(new ThreatEventQueueImpl(c.applicationScope()));
                    case 9: // SettingsModule.provideSettings
                        return (T) SettingsModule.INSTANCE.provideSettings();
                    // start:
                    case 10: // AnalyticsHub over the analytics services
                        return (T) AnalyticsHubFactory.newInstance(
                                Arrays.<AnalyticsService>asList(AnalyticsEventLoggerFactory.newInstance(
                                        FirebaseAnalytics.getInstance(c.context()), AnalyticsProvider.FIREBASE_ANALYTICS)),
                                c.analyticsFeatureFlags.get(), c.experimentationStore());
                    case 11: // ProvidersModule.provideConfigRepository
                        return (T) ProvideConfigRepositoryFactory.provideConfigRepository(
                                ProvideRemoteConfigRepositoryFactory.provideRemoteConfigRepository(RemoteConfigFactory.provideRemoteConfig(),
                                        c.locationManager(), c.analyticsHelper(), c.applicationScope()),
                                ProvideCloudbeesRepositoryFactory.provideCloudbeesRepository(DynamicApiFactory.provideDynamicApi()));
                    case 12: // ThreatModule.provideSplunkLogger(SplunkLogger)
                        // SplunkLogger's constructor reads its media type, a hidden value that the
                        // decoder stand-in can't give; it is built at the first log, not at start-up.
                        return (T) (SplunkLogger2) event -> c.splunkLoggerImpl.get().log(event);
                    case 19: // SplunkLogger (@Inject, @Singleton)
                        return (T) SplunkLoggerFactory.provideSplunkLogger(ThreatSourceFactory.newInstance(c.applicationScope(),
                                c.featureFlagManager(), OkHttpClientFactory.provideOkHttpClient(), c.context()));
                    case 13: // ThreatModule.provideThreatEventHandler(ThreatBroadcastReceiver)
                        return (T) ThreatEventListenerFactory.provideThreatEventListener(
                                ThreatEventHandlerFactory.newInstance(c.context(), c.threatEventQueue(), c.splunkLogger()));
                    case 14: // ABTestManager over Adobe Target
                        return (T) ABTestManagerFactory.newInstance(
                                AdobeTargetRepositoryFactory.newInstance(RemoteServiceFactory.newInstance(c.ioDispatcher(),
                                        CrashlyticsLogger.getDefaultLogger(), DefaultInstanceFactory.newInstance()), c.applicationScope()),
                                c.experimentAnalyticsMapper(), ScreenHelperFactory.newInstance(), c.applicationScope());
                    case 15: // CrashAnalyticsModule.provideCrashAnalyticsManager
                        return (T) CrashReporterFactory.provideCrashReporter(FirebaseCrashServiceFactory.provideFirebaseCrashService(c.context()),
                                NewRelicCrashServiceFactory.provideNewRelicCrashService(c.context()));
                    case 16: // DependencyModule.provideKeyCloakAuthHelper
                        return (T) KeyCloakAuthHelperFactory.newInstance(c.context(), c.sharedPreferenceRepository(), c.ioDispatcher(),
                                c.crashReporter());
                    case 17: // WalletModule.provideGoogleWalletManager: the wallet flows are not built yet; nothing answers
                        return (T) new GoogleResponseListener() {};
                    case 18: // NetworkModule.provideRetrofit, over a plain client until NetworkModule's interceptors build
                        return (T) new Retrofit.Builder()
                                .baseUrl(ObfuscatedStrings.getString("qVVa8"))
                                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setLenient().create()))
                                .client(new OkHttpClient())
                                .build();
                    // txprofile:
                    case 500: // NetworkModule.provideAuthOkHttpClient
                        return (T) DebugOkHttpClientFactory.provideDebugOkHttpClient(
                                ChuckerInterceptorFactory.provideChuckerInterceptor(c.context()),
                                HttpLoggingInterceptorFactory.provideHttpLoggingInterceptor(), c.context(),
                                NetworkStatusInterceptorFactory.provideNetworkStatusInterceptor(c.context()),
                                IxbeNiaInterceptorFactory.provideIxbeNiaInterceptor(c.application()),
                                c.sharedPreferenceRepository());
                    case 501: // NetworkModule.provideRetrofit
                        return (T) RetrofitFactory.provideRetrofit(c.txOkHttpClient.get());
                    case 502: // NetworkModule.provideApolloClient
                        return (T) ApolloClientFactory.provideApolloClient(c.context(), c.txOkHttpClient.get());
                    case 503: // CommunicationModule: CommunicationPreferencesRepository (@Singleton)
                        return (T) UserPreferenceRepositoryFactory.newInstance(
                                ApolloDataSourceFactory.newInstance(c.txApolloClient.get(),
                                        new ApolloResponseHandler(new SessionErrorHandler(c.logoutEventSource()))),
                                c.ioDispatcher(), c.analyticsHelper());
                    case 504: // CardRepositoryModule.provideCardService(provideCardRepository)
                        return (T) new IssuerContentInteractor(new IssuerContentRepository2(c.context(), c.analyticsHelper()));
                    default:
                        throw new AssertionError(id);
                }
            }
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Activity-retained component

    private static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
        private final SingletonCImpl singletonC;
        private SavedStateHandleHolder savedStateHandleHolder;

        ActivityRetainedCBuilder(SingletonCImpl singletonC) {
            this.singletonC = singletonC;
        }

        @Override
        public ActivityRetainedCBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
            this.savedStateHandleHolder = Preconditions.checkNotNull(holder);
            return this;
        }

        @Override
        public ActivityRetainedComponent build() {
            Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
            return new ActivityRetainedCImpl(singletonC, savedStateHandleHolder);
        }
    }

    static final class ActivityRetainedCImpl implements ActivityRetainedComponent, GeneratedComponent,
            ActivityComponentManager.ActivityComponentBuilderEntryPoint,
            HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
        final SingletonCImpl singletonC;
        final SavedStateHandleHolder savedStateHandleHolder;
        private final Provider<ActivityRetainedLifecycle> activityRetainedLifecycle;

        ActivityRetainedCImpl(SingletonCImpl singletonC, SavedStateHandleHolder savedStateHandleHolder) {
            this.singletonC = singletonC;
            this.savedStateHandleHolder = savedStateHandleHolder;
            this.activityRetainedLifecycle = DoubleCheck.provider(
                    ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.create());
        }

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            return new ActivityCBuilder(singletonC, this);
        }

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return activityRetainedLifecycle.get();
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Activity component

    private static final class ActivityCBuilder implements ActivityComponentBuilder {
        private final SingletonCImpl singletonC;
        private final ActivityRetainedCImpl activityRetainedC;
        private Activity activity;

        ActivityCBuilder(SingletonCImpl singletonC, ActivityRetainedCImpl activityRetainedC) {
            this.singletonC = singletonC;
            this.activityRetainedC = activityRetainedC;
        }

        @Override
        public ActivityCBuilder activity(Activity activity) {
            this.activity = Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public ActivityComponent build() {
            Preconditions.checkBuilderRequirement(activity, Activity.class);
            return new ActivityCImpl(singletonC, activityRetainedC, activity);
        }
    }

    static final class ActivityCImpl implements ActivityComponent, GeneratedComponent,
            DefaultViewModelFactories.ActivityEntryPoint,
            HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
            FragmentComponentManager.FragmentComponentBuilderEntryPoint,
            WelcomeActivityInjector, // start:
            ViewComponentManager.ViewComponentBuilderEntryPoint {
        final SingletonCImpl singletonC;
        final ActivityRetainedCImpl activityRetainedC;
        final Activity activity;

        ActivityCImpl(SingletonCImpl singletonC, ActivityRetainedCImpl activityRetainedC, Activity activity) {
            this.singletonC = singletonC;
            this.activityRetainedC = activityRetainedC;
            this.activity = activity;
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
                    getViewModelKeys(), new ViewModelCBuilder(singletonC, activityRetainedC));
        }

        @Override
        public Map<Class<?>, Boolean> getViewModelKeys() {
            return ViewModelKeys.keys();
        }

        @Override
        public ViewModelComponentBuilder getViewModelComponentBuilder() {
            return new ViewModelCBuilder(singletonC, activityRetainedC);
        }

        @Override
        public FragmentComponentBuilder fragmentComponentBuilder() {
            return new FragmentCBuilder(singletonC, activityRetainedC, this);
        }

        @Override
        public ViewComponentBuilder viewComponentBuilder() {
            return new ViewCBuilder(singletonC, activityRetainedC, this);
        }

        // start:
        @Override
        public void injectWelcomeActivity(AuthActivity activity) {
            SingletonCImpl c = singletonC;
            AuthActivityMembersInjector.create(c.logoutEventSource, c::googleResponseListener, c::authResponseListener,
                    c::appUpdateHelper, c.keycloakAuthManager, c.sharedPreferenceRepository, c.featureFlagManager,
                    c.locationManager, c::cardResponseListener).injectMembers(activity);
        }
    }

    // ---------------------------------------------------------------------------------------------
    // View-model component

    /**
     * The view models that Hilt creates: the same set as the KeyModules of AppComponents'
     * ActivityRetainedC, keyed by class (the hidden lazy key names can't be read here).
     */
    static final class ViewModelKeys {
        private ViewModelKeys() {}

        static Map<Class<?>, Boolean> keys() {
            Map<Class<?>, Boolean> keys = new HashMap<>();
            // start:
            keys.put(ReferrerTracker.class, Boolean.TRUE);
            keys.put(LoginViewModel2.class, Boolean.TRUE);
            // txprofile:
            keys.put(CardTransactionsViewModel.class, true);
            keys.put(TransactionsViewModel.class, true);
            keys.put(SavedStateViewModel.class, true);
            keys.put(TransactionsDispatcherHolder.class, true);
            keys.put(FaqViewModel.class, true);
            keys.put(SeeAllFaqViewModel.class, true);
            keys.put(FaqDetailViewModel.class, true);
            keys.put(SettingsViewModel.class, true);
            keys.put(CommunicationPreferencesViewModel.class, true);
            return Collections.unmodifiableMap(keys);
        }
    }

    private static final class ViewModelCBuilder implements ViewModelComponentBuilder {
        private final SingletonCImpl singletonC;
        private final ActivityRetainedCImpl activityRetainedC;
        private SavedStateHandle savedStateHandle;
        private ViewModelLifecycle viewModelLifecycle;

        ViewModelCBuilder(SingletonCImpl singletonC, ActivityRetainedCImpl activityRetainedC) {
            this.singletonC = singletonC;
            this.activityRetainedC = activityRetainedC;
        }

        @Override
        public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
            this.savedStateHandle = Preconditions.checkNotNull(handle);
            return this;
        }

        @Override
        public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
            this.viewModelLifecycle = Preconditions.checkNotNull(lifecycle);
            return this;
        }

        @Override
        public ViewModelComponent build() {
            Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
            Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
            return new ViewModelCImpl(singletonC, activityRetainedC, savedStateHandle, viewModelLifecycle);
        }
    }

    static final class ViewModelCImpl implements ViewModelComponent, GeneratedComponent,
            HiltViewModelFactory.ViewModelFactoriesEntryPoint {
        final SingletonCImpl singletonC;
        final ActivityRetainedCImpl activityRetainedC;
        final SavedStateHandle savedStateHandle;
        final ViewModelLifecycle viewModelLifecycle;

        ViewModelCImpl(SingletonCImpl singletonC, ActivityRetainedCImpl activityRetainedC,
                SavedStateHandle savedStateHandle, ViewModelLifecycle viewModelLifecycle) {
            this.singletonC = singletonC;
            this.activityRetainedC = activityRetainedC;
            this.savedStateHandle = savedStateHandle;
            this.viewModelLifecycle = viewModelLifecycle;
        }

        /** The providers of the view models of ViewModelKeys, one per class. */
        @Override
        public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
            Map<Class<?>, javax.inject.Provider<ViewModel>> map = new HashMap<>();
            // start:
            map.put(ReferrerTracker.class, (javax.inject.Provider) new SwitchingProvider<ViewModel>(this, 0));
            map.put(LoginViewModel2.class, (javax.inject.Provider) new SwitchingProvider<ViewModel>(this, 1));
            // txprofile:
            map.put(CardTransactionsViewModel.class, vm(500));
            map.put(TransactionsViewModel.class, vm(501));
            map.put(SavedStateViewModel.class, vm(502));
            map.put(TransactionsDispatcherHolder.class, vm(503));
            map.put(FaqViewModel.class, vm(504));
            map.put(SeeAllFaqViewModel.class, vm(505));
            map.put(FaqDetailViewModel.class, vm(506));
            map.put(SettingsViewModel.class, vm(507));
            map.put(CommunicationPreferencesViewModel.class, vm(508));
            return Collections.unmodifiableMap(map);
        }

        // txprofile:
        @SuppressWarnings("unchecked")
        private javax.inject.Provider<ViewModel> vm(int id) {
            return (javax.inject.Provider<ViewModel>) (javax.inject.Provider<?>) new SwitchingProvider<ViewModel>(this, id);
        }

        @Override
        public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
            return Collections.emptyMap();
        }

        // start:
        /** RiskViewModel's injected fields: the app's analytics and the application context. */
        <VM extends RiskViewModel> VM injectRisk(VM viewModel) {
            AnalyticsContextMembersInjector.setAnalytics(viewModel, singletonC.analyticsHelper());
            AnalyticsContextMembersInjector.setContext(viewModel, singletonC.context());
            return viewModel;
        }

        /** LoginModule.provideLoginUseCase over the token service. */
        LoginDataSource loginDataSource() {
            return new LoginDataSource(new LoginRepositoryImpl(singletonC.retrofit().create(TokenService.class)),
                    new RepositoryResponseHandler(new SessionErrorHandler(singletonC.logoutEventSource())));
        }

        /** Serves the view-model component's bindings by id. */
        static final class SwitchingProvider<T> implements Provider<T> {
            private final ViewModelCImpl viewModelC;
            private final int id;

            SwitchingProvider(ViewModelCImpl viewModelC, int id) {
                this.viewModelC = viewModelC;
                this.id = id;
            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                SingletonCImpl s = viewModelC.singletonC; // txprofile:
                switch (id) {
                    // start:
                    case 0: // ReferrerTracker (the launcher's view model)
                        return (T) viewModelC.injectRisk(ReferrerTrackerFactory.newInstance(viewModelC.singletonC.installReferrerClient(),
                                viewModelC.singletonC.ioDispatcher(), viewModelC.singletonC.sharedPreferenceRepository(),
                                viewModelC.singletonC.crashReporter(), new FinalUrlResolver(viewModelC.singletonC.analyticsHelper()),
                                viewModelC.singletonC.profileLocaleManager()));
                    case 1: // LoginViewModel2 (the sign-in home's view model)
                        return (T) viewModelC.injectRisk(new LoginViewModel2(viewModelC.loginDataSource(),
                                viewModelC.singletonC.keycloakAuthManager(), viewModelC.singletonC.sharedPreferenceRepository(),
                                viewModelC.singletonC.ioDispatcher(), viewModelC.singletonC.loginEventsLogUseCase(),
                                viewModelC.singletonC.featureFlagManager(), viewModelC.singletonC.threatEventQueue()));
                    // txprofile:
                    case 500: { // CardTransactionsViewModel (@Inject constructor, @Inject initialize())
                        CardTransactionsViewModel vm = s.injectRiskViewModel(new CardTransactionsViewModel(
                                s.transactionListProvider(), s.ioDispatcher(), viewModelC.savedStateHandle));
                        vm.initialize();
                        return (T) vm;
                    }
                    case 501: { // TransactionsViewModelFactory
                        TransactionsViewModel vm = s.injectRiskViewModel(TransactionsViewModelFactory.newInstance(
                                s.transactionListProvider(), TransactionsLoaderFactory.provideTransactionsLoader(),
                                s.ioDispatcher(), viewModelC.savedStateHandle, s.context(), s.issuerContentSource(),
                                DatabaseFactory.provideDatabase(s.context(), s.ioDispatcher()),
                                DisputeFormUseCaseFactory.provideDisputeFormUseCase()));
                        TransactionsViewModelInjector.initializeViewModel(vm);
                        return (T) vm;
                    }
                    case 502: // SavedStateViewModelFactory
                        return (T) s.injectRiskViewModel(SavedStateViewModelFactory.newInstance(viewModelC.savedStateHandle));
                    case 503: // CoroutineViewModelFactory
                        return (T) s.injectRiskViewModel(CoroutineViewModelFactory.newInstance(s.ioDispatcher()));
                    case 504: // FaqViewModel_Factory
                        return (T) s.injectRiskViewModel(FaqViewModel_Factory.newInstance(s.faqLoader(), viewModelC.savedStateHandle));
                    case 505: // SeeAllFaqViewModel (@Inject constructor)
                        return (T) s.injectRiskViewModel(new SeeAllFaqViewModel(s.faqLoader()));
                    case 506: // FaqDetailViewModel_Factory
                        return (T) s.injectRiskViewModel(FaqDetailViewModel_Factory.newInstance(s.faqLoader()));
                    case 507: // SettingsViewModelFactory
                        return (T) s.injectRiskViewModel(SettingsViewModelFactory.newInstance(
                                s.featureFlagManager(), s.profileLocaleManager()));
                    case 508: // SessionViewModelFactory (CommunicationPreferencesViewModel)
                        return (T) s.injectRiskViewModel(SessionViewModelFactory.newInstance(
                                s.featureFlagManager(), s.selroRelInteractor(), s.logoutEventSource(), s.ioDispatcher()));
                    default:
                        throw new AssertionError(id);
                }
            }
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Fragment component

    private static final class FragmentCBuilder implements FragmentComponentBuilder {
        private final SingletonCImpl singletonC;
        private final ActivityRetainedCImpl activityRetainedC;
        private final ActivityCImpl activityC;
        private Fragment fragment;

        FragmentCBuilder(SingletonCImpl singletonC, ActivityRetainedCImpl activityRetainedC, ActivityCImpl activityC) {
            this.singletonC = singletonC;
            this.activityRetainedC = activityRetainedC;
            this.activityC = activityC;
        }

        @Override
        public FragmentCBuilder fragment(Fragment fragment) {
            this.fragment = Preconditions.checkNotNull(fragment);
            return this;
        }

        @Override
        public FragmentComponent build() {
            Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            return new FragmentCImpl(singletonC, activityRetainedC, activityC, fragment);
        }
    }

    static final class FragmentCImpl implements FragmentComponent, GeneratedComponent,
            DefaultViewModelFactories.FragmentEntryPoint,
            AuthFragmentInjector, // start:
            ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint {
        final SingletonCImpl singletonC;
        final ActivityRetainedCImpl activityRetainedC;
        final ActivityCImpl activityC;
        final Fragment fragment;

        FragmentCImpl(SingletonCImpl singletonC, ActivityRetainedCImpl activityRetainedC, ActivityCImpl activityC,
                Fragment fragment) {
            this.singletonC = singletonC;
            this.activityRetainedC = activityRetainedC;
            this.activityC = activityC;
            this.fragment = fragment;
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            return activityC.getHiltInternalFactoryFactory();
        }

        @Override
        public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
            return new ViewWithFragmentCBuilder(singletonC, activityRetainedC, activityC, this);
        }

        // start:
        @Override
        public void injectAuthFragment(AuthHomeFragment fragment) {
            // The sign-in home has no injected fields; its view model comes from Hilt's factory.
        }
    }

    // ---------------------------------------------------------------------------------------------
    // View components

    private static final class ViewCBuilder implements ViewComponentBuilder {
        private final SingletonCImpl singletonC;
        private final ActivityRetainedCImpl activityRetainedC;
        private final ActivityCImpl activityC;
        private View view;

        ViewCBuilder(SingletonCImpl singletonC, ActivityRetainedCImpl activityRetainedC, ActivityCImpl activityC) {
            this.singletonC = singletonC;
            this.activityRetainedC = activityRetainedC;
            this.activityC = activityC;
        }

        @Override
        public ViewCBuilder view(View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public ViewComponent build() {
            Preconditions.checkBuilderRequirement(view, View.class);
            return new ViewCImpl(activityC, view);
        }
    }

    static final class ViewCImpl implements ViewComponent, GeneratedComponent {
        final ActivityCImpl activityC;
        final View view;

        ViewCImpl(ActivityCImpl activityC, View view) {
            this.activityC = activityC;
            this.view = view;
        }
    }

    private static final class ViewWithFragmentCBuilder implements ViewWithFragmentComponentBuilder {
        private final SingletonCImpl singletonC;
        private final ActivityRetainedCImpl activityRetainedC;
        private final ActivityCImpl activityC;
        private final FragmentCImpl fragmentC;
        private View view;

        ViewWithFragmentCBuilder(SingletonCImpl singletonC, ActivityRetainedCImpl activityRetainedC,
                ActivityCImpl activityC, FragmentCImpl fragmentC) {
            this.singletonC = singletonC;
            this.activityRetainedC = activityRetainedC;
            this.activityC = activityC;
            this.fragmentC = fragmentC;
        }

        @Override
        public ViewWithFragmentCBuilder view(View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public ViewWithFragmentComponent build() {
            Preconditions.checkBuilderRequirement(view, View.class);
            return new ViewWithFragmentCImpl(fragmentC, view);
        }
    }

    static final class ViewWithFragmentCImpl implements ViewWithFragmentComponent, GeneratedComponent {
        final FragmentCImpl fragmentC;
        final View view;

        ViewWithFragmentCImpl(FragmentCImpl fragmentC, View view) {
            this.fragmentC = fragmentC;
            this.view = view;
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Service component

    private static final class ServiceCBuilder implements ServiceComponentBuilder {
        private final SingletonCImpl singletonC;
        private Service service;

        ServiceCBuilder(SingletonCImpl singletonC) {
            this.singletonC = singletonC;
        }

        @Override
        public ServiceCBuilder service(Service service) {
            this.service = Preconditions.checkNotNull(service);
            return this;
        }

        @Override
        public ServiceComponent build() {
            Preconditions.checkBuilderRequirement(service, Service.class);
            return new ServiceCImpl(singletonC, service);
        }
    }

    static final class ServiceCImpl implements ServiceComponent, GeneratedComponent {
        final SingletonCImpl singletonC;
        final Service service;

        ServiceCImpl(SingletonCImpl singletonC, Service service) {
            this.singletonC = singletonC;
            this.service = service;
        }
    }
}
