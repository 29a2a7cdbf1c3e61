/*
 * Builds the app's whole object graph by hand as nested component classes. Builder turns an
 * ApplicationContextModule into SingletonCImpl. Hilt's managers then ask each component for the
 * builder of the next one down (activity-retained, activity, view-model, fragment, view), and
 * every child keeps references to its parents to reach their bindings. Values come either from
 * accessor methods that call factories directly, building a new object per call, or from a
 * per-component SwitchingProvider chosen by integer id, with DoubleCheck around those that must
 * exist once. Injector methods push these values into the application, activities and view models.
 */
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
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
// addcard:
import app.card.flow.CardSyncUseCaseFactory;
// txprofile:
import app.communication.data.UserPreferenceRepository;
import app.contactless.payment.FaqInteractor;
import app.contactless.payment.TransactionListProvider;
import app.contactless.payment.TransactionUseCaseFactory;
import app.contactless.payment.TypeListLoader;
import app.di2.DisputeFormUseCaseFactory;
import app.di2.TransactionsLoaderFactory;
import app.factory.FaqFileSource;
import app.factory.TransactionRepositoryFactory;
import app.network.di.DatabaseFactory;
import app.network.di.TenantApiFactory;
import app.selrorel.flow.SelroRelInteractor;
import app.selrorel.flow.SelroRelInteractorFactory;
import app.settings.communication.ApolloDataSourceFactory;
import app.settings.communication.CommunicationPreferencesRepository;
import app.settings.communication.UserPreferenceRepositoryFactory;
import app.transaction.di.CardTransactionsViewModel;
import app.transaction.di.CoroutineViewModelFactory;
import app.transaction.di.SavedStateViewModel;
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
import app.analytics.factory.AnalyticsErrorLogger;
import app.card.state.AttachCardActivity;
import app.card.state.ContactlessCardsComponent;
import app.card.state.ContactlessCardsViewModelFactory;
import app.card.state.TapToPayViewModel;
import app.cards.di3.AddCardViewModel;
import app.cards.ui.cardlist.RedeemCardFragment;
import app.cards.ui.cardlist.RedeemCardFragmentInjector;
import app.di.component.presentation.viewmodel.RedeemCardViewModel;
import app.legal.PermissionHelper;
import app.main.analytics.LogAddToCardAnalyticsUseCase;
import app.pin.viewmodel.SetPinViewModel;
import app.pin.viewmodel.SetPinViewModelFactory;
import app.qrscanner.QrScanViewModelFactory;
import app.qrscanner.QrScannerActivity;
import app.qrscanner.QrScannerComponent;
import app.qrscanner.QrScannerMembersInjector;
import app.qrscanner.QrScannerViewModel;
import app.remote.api.RedeemCardApi;
import app.session.ui.SessionEventEmitterMembersInjector;
import app.contactless.payment.ContactlessCardUseCase;
import app.contactless.payment.ContactlessUseCaseFactory;
import app.core.network.repository.CardRepository;
import app.factory.CardRepositoryImpl;
import app.card.flow.CardUpdateUseCaseFactory;
import app.factory.ProxyCardService;
import app.network.di.CardApiFactory;
import app.network.di.ContactlessCardRepositoryFactory;
import app.network.handler.ApiResponseHandlerFactory;
import app.network.handler.RepositoryResponseHandler;
import app.pin.setpin2.SetPinAction;
import app.pin.setpin2.SetPinInteractorFactory;
import app.remote.api.CardService;
import app.session.ui.SessionErrorHandler;
import app.text.ObfuscatedStrings;
import retrofit2.Retrofit;

// cards:
import app.analytics.event.AnalyticsLogger;
import app.cardholder2.CardHolderAgreementViewModel;
import app.cardholder2.CardHolderViewModelFactory;
import app.card.flow.CardArchiveRemoteService;
import app.card.flow.CardDetailsUseCase;
import app.card.flow.CardQueryService;
import app.card.viewmodel.CardDetailsStore;
import app.card.viewmodel.CardListViewModel;
import app.card.viewmodel.MerchantListViewModel;
import app.cards.archive.ActiveCardsRepository;
import app.cards.archive.AllCardRepository;
import app.cards.archive.ArchiveOperationsRepository;
import app.cards.archive.ArchivedCardsRepository2;
import app.cards.archive.MerchantRepository;
import app.contactless.payment.IssuerContentInteractor;
import app.contactless.payment.IssuerContentSource;
import app.contactless.payment.ResultErrorResolver;
import app.core.network.repository.CardRepository;
import app.core.payment.card.flow.FavoriteCardAction;
import app.core.payment.card.flow.FavoriteCardActionImpl;
import app.crypto.Encryptor;
import app.factory.IssuerContentRepository2;
import app.network.di.CardModule;
import app.network.di.MerchantApiModule;
import app.network.handler.ApiResponseHandlerFactory;
import app.network.handler.RepositoryResponseHandler;
import app.remote.api.CardService;
import app.session.ui.SessionEventHandlerFactory;

// shop:
import com.apollographql.apollo3.ApolloClient;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import app.contactless.payment.ResultErrorResolver;
import app.config2.NoOpCardMockController;
import app.mobile.shopping.ui.viewmodel.BaseFragment;
import app.mobile.shopping.ui.viewmodel.CatalogPresenterFactory;
import app.mobile.shopping.ui.viewmodel.CheckoutViewModelFactory;
import app.mobile.shopping.ui.viewmodel.GooglePayCheckoutViewModel;
import app.mobile.shopping.ui.viewmodel.GooglePayCheckoutViewModel2;
import app.mobile.shopping.ui.viewmodel.GooglePayCheckoutViewModelFactory;
import app.mobile.shopping.ui.viewmodel.OrderHistoryViewModel;
import app.mobile.shopping.ui.viewmodel.OrderHistoryViewModelFactory;
import app.mobile.shopping.ui.viewmodel.SavedStateViewModelFactory;
import app.mobile.shopping.ui.viewmodel.ShoppingCardDetailsViewModel;
import app.mobile.shopping.ui.viewmodel.ShoppingCatalogViewModel;
import app.mobile.shopping.ui.viewmodel.SubmitOrderViewModelFactory;
import app.modules.shopping.data.ApolloGraphQLServiceFactory;
import app.modules.shopping.data.ApolloRepositoryFactory;
import app.modules.shopping.data.CatalogListSource;
import app.modules.shopping.data.OrdersRepository;
import app.modules.shopping.data.PaymentServiceImpl;
import app.modules.shopping.data.ShoppingCatalogLoadCoordinatorFactory;
import app.modules.shopping.data.ShoppingGiftCardApiFactory;
import app.modules.shopping.data.ShoppingOrdersHistoryRemoteServiceFactory;
import app.modules.shopping.data.ShoppingPagingSourceFactory;
import app.modules.shopping.data.ShoppingPaymentRepositoryFactory;
import app.network.di.ApolloClientFactory;
import app.network.di.ChuckerInterceptorFactory;
import app.network.di.DebugOkHttpClientFactory;
import app.network.di.HttpLoggingInterceptorFactory;
import app.network.di.IxbeNiaInterceptorFactory;
import app.network.di.NetworkStatusInterceptorFactory;
import app.network.di.RetrofitFactory;
import app.network.handler.ApolloResponseHandler;
import app.network.handler.ErrorMapperFactory;
import app.network.handler.RepositoryResponseHandler;
import app.session.ui.AnalyticsContextMembersInjector;
import app.session.ui.RiskViewModel;
import app.session.ui.SessionErrorHandler;
import app.wallet.di.GooglePayRepositoryFactory;
import app.wallet.di.PaymentsClientFactory;
import app.wallet.di.PaymentsModule;
import app.wallet.shopping.di.ApiServiceFactory;
import app.wallet.shopping.di.OrdersModule;
import seldeNo.qq5nN2.aTysu4.orderhistory.GiftCardAnalytics;
import seldeNo.qq5nN2.aTysu4.orderhistory.OrderHistoryRepository;
import seldeNo.qq5nN2.aTysu4.orderhistory.ShoppingCatalogInteractor;
import seldeNo.qq5nN2.aTysu4.orderhistory.ShoppingCatalogViewModelFactory;
import seldeNo.qq5nN2.aTysu4.orderhistory.usecase.AuthorizePaymentUseCase;
import seldeNo.qq5nN2.aTysu4.orderhistory.usecase.OrderAnalytics;
import seldeNo.qq5nN2.aTysu4.orderhistory.usecase.PaymentPresenterFactory;
import seldeNo.qq5nN2.aTysu4.orderhistory.usecase.ProductListStoreFactory;
import seldeNo.qq5nN2.aTysu4.orderhistory.usecase.ShoppingDataSourceFactory;
import seldeNo.qq5nN2.aTysu4.orderhistory.usecase.ShoppingPaymentFlow;
import seldeNo.qq5nN2.aTysu4.orderhistory.usecase.ShoppingRepositoryDispatcherFactory;
import seldeNo.qq5nN2.aTysu4.orderhistory.usecase.SubmitOrderUseCase;

// signin:
import java.util.Set;
import app.auth.otp.AuthFlow;
import app.auth.session.SessionManager2;
import app.core.di3.Clearable;
import app.di.ClearableRegistryFactory;
import app.di.OtpApiServiceFactory;
import app.di.OtpAuthErrorUseCaseFactory;
import app.di.OtpValidationUseCaseFactory;
import app.login.viewmodel.LoginViewModel;
import app.network.di.ChuckerInterceptorFactory;
import app.network.di.DebugOkHttpClientFactory;
import app.network.di.HttpLoggingInterceptorFactory;
import app.network.di.IxbeNiaInterceptorFactory;
import app.network.di.NetworkStatusInterceptorFactory;
import app.network.di.RetrofitFactory;
import app.network.interceptor.NetworkCheckInterceptor;
import app.session.ui.SessionEventHandlerFactory;
import auth.login.OtpApiService;
import auth.login.OtpRepositoryFactory;
import auth.login.OtpRepositoryImpl;
import co.ixbenia.captcha.gwi6i7;
import com.braranex.otp.OTPViewModel;
import com.chuckerteam.chucker.api.ChuckerInterceptor;
import okhttp3.logging.HttpLoggingInterceptor;
// signin2:
import app.account.OtpAuthFragmentInjector;
import app.account.OtpFragment;

// billing:
import app.billingaddress.BillingAddressActivity;
import app.billingaddress.BillingAddressInjector;
import app.pin.setpin.SetPinActivity;
import app.pin.setpin.SetPinActivityInjector;
import app.session.ui.SessionEventEmitterMembersInjector;
import app.ui.config.BaseWebViewModel;
import app.ui.config.PreferencesViewModelFactory;
// txui:
import app.session.ui.BaseFragmentFactory;
import app.transaction.ui.NavScreenFragment;
import app.transaction.ui.TransactionDetailsFragmentInjector;
// txscreens:
import app.transaction.ui.TransactionHistoryFragmentInjector;
import app.transaction.ui.TransactionsFragment;
import app.transaction.ui.TransactionsFragment2;
import app.transaction.ui.TransactionsFragmentInjector;
// profile:
import app.core.profile.ui.ProfileFragment;
import app.core.profile.ui.ProfileFragmentInjector;
// carddetails:
import app.cards.ui.cardlist.MyCardDetailsFragmentInjector;
import app.cards.ui.cardlist.WalletCardFragment;
import app.cards.ui.cardlist.IssuerStatementFragment;
import app.cards.ui.cardlist.IssuerStatementFragmentInjector;
import app.cards.ui.cardlist.IssuerContentFragment;
import app.cards.ui.cardlist.IssuerContentFragmentInjector;
import app.cardholder.ui.CardHolderAgreementFragment;
import app.cardholder.ui.CardHolderAgreementFragmentInjector;

// cardui:
import app.card.viewmodel.CardsHomeInteractor;
import app.cards.di2.HomeCardsInteractorFactory;
import app.cards.di3.BaseCardViewModel;
import app.cards.di3.CardsViewModelFactory;
import app.cards.di3.CardsViewModelFactory2;
import app.cards.di3.MyCardDetailsViewModel;
import app.cards.di3.MyCardViewModel;
import app.cards.di3.PresenterMembersInjector3;
import app.main.FilterTabMapperFactory;
import app.wallet2.WalletManager;
import app.wallet2.WalletManagerFactory;
import client.modules.wallet.di.CardManagerFactory;
import client.modules.wallet.di.GoogleWalletHelperModuleFactory;
import client.modules.wallet.di.GoogleWalletManagerFactory;
import client.modules.wallet.di.SamsungPayFactory;
import client.modules.wallet.di.WalletModuleFactory;
// shopscreens:
import app.mobile.feature.shopping.ui.checkout.CheckoutFragment;
import app.mobile.feature.shopping.ui.checkout.ShoppingMainFragmentInjector;

// addcard2:
import app.cards.di3.AddCardCompleteViewModel;
import app.cards.di3.ReviewViewModelFactory;
import app.cards.ui.cardlist.AddCardCompleteFragment;
import app.cards.ui.cardlist.AddCardCompleteFragmentInjector;
import com.braranex.otp.OTPFragment;
import com.braranex.otp.OTPFragment_GeneratedInjector;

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
    /**
     * Private, and nothing in the class calls it: the outer class only holds builder() and the
     * nested components.
     */
    private DaggerAppComponent() {}

    public static Builder builder() {
        // Each call returns an independent Builder. Two builders yield two unrelated graphs, each
        // with its own scoped instances.
        return new Builder();
    }

    public static final class Builder {
        /**
         * The builder's only input. It stays null until applicationContextModule(...) sets it, and
         * build() refuses to run without it.
         */
        private ApplicationContextModule applicationContextModule;

        private Builder() {}

        public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
            // checkNotNull throws NullPointerException here, so a null module is rejected when it
            // is passed, not later when the first binding asks for a context.
            this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
            return this;
        }

        public SingletonCImpl build() {
            // Throws IllegalStateException if the module was never set; otherwise each build()
            // makes a new SingletonCImpl with fresh scoped fields.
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
        /**
         * Read by context() and application() on every call; the component never copies the
         * context into a field of its own.
         */
        final ApplicationContextModule applicationContextModule;
        /**
         * One module object, handed to the three preference factories (ids 0, 1 and 2) so they all
         * work on the same module.
         */
        final PrefsModule prefsModule = new PrefsModule();

        // Scoped bindings (@Singleton): one instance for the component's lifetime
        private final Provider<SharedPreferences> sharedPreferences = DoubleCheck.provider(new SwitchingProvider<>(this, 0));
        /**
         * The preference bindings form a chain: id 2 reads preferenceHelper (id 1), which reads
         * sharedPreferences (id 0). The first sharedPreferenceRepository() call therefore builds
         * all three in the order 0, 1, 2, and later calls return the cached repository.
         */
        private final Provider<PreferenceHelper> preferenceHelper = DoubleCheck.provider(new SwitchingProvider<>(this, 1));
        private final Provider<SharedPreferenceRepository> sharedPreferenceRepository = DoubleCheck.provider(new SwitchingProvider<>(this, 2));
        /**
         * One emitter for the whole graph: SessionErrorHandler (id 109), every per-call error
         * handler, the activity injectors and SessionViewModelFactory all receive this same
         * object.
         */
        private final Provider<LogoutEventSource> logoutEventSource = DoubleCheck.provider(new SwitchingProvider<>(this, 3));
        private final Provider<InstallReferrerClient> installReferrerClient = DoubleCheck.provider(new SwitchingProvider<>(this, 4));
        /**
         * cardResponseListener(), which AuthActivity holds, and MyCardViewModel (view-model id
         * 220) both receive this one receiver.
         */
        private final Provider<CardGuidReceiver> cardGuidReceiver = DoubleCheck.provider(new SwitchingProvider<>(this, 5));
        /**
         * Two CoroutineScope fields share a type: applicationScope (id 6) from
         * ApplicationScopeFactory and defaultScope (id 7) on defaultDispatcher(). Callers choose
         * by field or accessor name, so swapping them silently changes which scope runs the work.
         */
        private final Provider<CoroutineScope> applicationScope = DoubleCheck.provider(new SwitchingProvider<>(this, 6));
        private final Provider<CoroutineScope> defaultScope = DoubleCheck.provider(new SwitchingProvider<>(this, 7));
        /**
         * Id 8 builds its queue on applicationScope, so the first access to the queue also creates
         * the application scope.
         */
        private final Provider<ThreatEventQueue> threatEventQueue = DoubleCheck.provider(new SwitchingProvider<>(this, 8));
        private final Provider<LocationManager2> locationManager = DoubleCheck.provider(new SwitchingProvider<>(this, 9));
        // start:
        private final Provider<AnalyticsHelper> analyticsHelper = DoubleCheck.provider(new SwitchingProvider<>(this, 10));
        /**
         * Id 11 needs locationManager (9), analyticsHelper (10) and applicationScope (6), so the
         * first flag read also builds the analytics hub and everything the hub needs.
         */
        private final Provider<FeatureFlagManager> featureFlagManager = DoubleCheck.provider(new SwitchingProvider<>(this, 11));
        /**
         * splunkLogger (id 12) is only a forwarding lambda; the logger that does the work is
         * splunkLoggerImpl (id 19). The threat receiver (id 13) and the application injector
         * receive the lambda, so building them does not build the real logger.
         */
        private final Provider<SplunkLogger2> splunkLogger = DoubleCheck.provider(new SwitchingProvider<>(this, 12));
        private final Provider<ReceiverRegistration> threatEventReceiver = DoubleCheck.provider(new SwitchingProvider<>(this, 13));
        /**
         * Id 14 builds the A/B test manager on applicationScope; the analytics hub, the shop
         * catalog and the order-history object read this one instance.
         */
        private final Provider<ExperimentationAnalyticsStore> experimentationStore = DoubleCheck.provider(new SwitchingProvider<>(this, 14));
        /**
         * Id 15 builds this value with CrashReporterFactory over two crash services; the analytics
         * hub (10) and the service inside it both read it.
         */
        private final Provider<app.analytics2.AnalyticsFeatureFlags> analyticsFeatureFlags = DoubleCheck.provider(new SwitchingProvider<>(this, 15));
        /**
         * One manager serves keycloakAuthManager(), authResponseListener(), AuthActivity's
         * keyCloakAuthHelper and LoginViewModel2 (view-model id 1). Activity results therefore
         * land on the same object the sign-in view model holds.
         */
        private final Provider<KeycloakAuthManager> keycloakAuthManager = DoubleCheck.provider(new SwitchingProvider<>(this, 16));
        private final Provider<GoogleResponseListener> googleResponseListener = DoubleCheck.provider(new SwitchingProvider<>(this, 17));
        /**
         * Three Retrofit fields share a type. retrofit (id 18) sits over OkHttpClientFactory's
         * client and serves the card, merchant, login and add-card REST calls. authRetrofit (id
         * 105) sits over authOkHttpClient. shopRetrofit (id 402) hands back authRetrofit's
         * instance.
         */
        private final Provider<Retrofit> retrofit = DoubleCheck.provider(new SwitchingProvider<>(this, 18));
        private final Provider<SplunkLogger2> splunkLoggerImpl = DoubleCheck.provider(new SwitchingProvider<>(this, 19));
        // addcard:

        // cards:
        private final Provider<Encryptor> encryptor = DoubleCheck.provider(new SwitchingProvider<>(this, 201));
        /**
         * Card ids 201 to 208 are scoped here, and 210 and 211 follow further down. Ids are only
         * labels in the switch, so gaps and ordering carry no meaning; a new binding just needs an
         * unused id.
         */
        private final Provider<ActiveCardsRepository> activeCardsRepository = DoubleCheck.provider(new SwitchingProvider<>(this, 202));
        private final Provider<ArchivedCardsRepository2> archivedCardsRepository = DoubleCheck.provider(new SwitchingProvider<>(this, 203));
        private final Provider<ArchiveOperationsRepository> archiveOperationsRepository = DoubleCheck.provider(new SwitchingProvider<>(this, 204));
        /**
         * allCardRepository (205) needs 202, 203 and encryptor (201), so its first get() builds
         * those if they do not exist yet.
         */
        private final Provider<AllCardRepository> allCardRepository = DoubleCheck.provider(new SwitchingProvider<>(this, 205));
        private final Provider<MerchantRepository> merchantRepository = DoubleCheck.provider(new SwitchingProvider<>(this, 206));
        /**
         * Wraps merchantRepository (206), which nothing else in the file reads, together with the
         * analytics hub.
         */
        private final Provider<MerchantListViewModel> merchantInteractor = DoubleCheck.provider(new SwitchingProvider<>(this, 207));
        /**
         * Built over the same active, archived, operations and all-cards repositories as the home
         * carousel and the details interactor, so all of them see one set of card lists.
         */
        private final Provider<CardListViewModel> cardsInteractor = DoubleCheck.provider(new SwitchingProvider<>(this, 208));

        // shop:
        private final Provider<OkHttpClient> shopOkHttpClient = DoubleCheck.provider(new SwitchingProvider<>(this, 400));
        /**
         * shopOkHttpClient (id 400) is authOkHttpClient's instance, so this Apollo client,
         * shopRetrofit and the sign-in calls all run on one OkHttpClient with the same
         * interceptors.
         */
        private final Provider<ApolloClient> shopApolloClient = DoubleCheck.provider(new SwitchingProvider<>(this, 401));
        private final Provider<Retrofit> shopRetrofit = DoubleCheck.provider(new SwitchingProvider<>(this, 402));
        /**
         * Both checkout view models (412 and 413) read this one service.
         */
        private final Provider<payment.service.PaymentService> googlePayPaymentService = DoubleCheck.provider(new SwitchingProvider<>(this, 403));
        /**
         * Read only by id 405, which builds the object handed to OrderHistoryViewModel.
         */
        private final Provider<OrdersRepository> shopOrdersRepository = DoubleCheck.provider(new SwitchingProvider<>(this, 404));
        private final Provider<OrderHistoryRepository> shopOrderHistoryRepository = DoubleCheck.provider(new SwitchingProvider<>(this, 405));
        // signin:
        private final Provider<HttpLoggingInterceptor> httpLoggingInterceptor = DoubleCheck.provider(new SwitchingProvider<>(this, 100));
        /**
         * Ids 100 to 103 are the four interceptors, each built once and passed into
         * authOkHttpClient (104). Through 104 they sit under authRetrofit, the shop clients and
         * the transaction API.
         */
        private final Provider<ChuckerInterceptor> chuckerInterceptor = DoubleCheck.provider(new SwitchingProvider<>(this, 101));
        private final Provider<gwi6i7> ixbeNiaInterceptor = DoubleCheck.provider(new SwitchingProvider<>(this, 102));
        private final Provider<NetworkCheckInterceptor> networkCheckInterceptor = DoubleCheck.provider(new SwitchingProvider<>(this, 103));
        private final Provider<OkHttpClient> authOkHttpClient = DoubleCheck.provider(new SwitchingProvider<>(this, 104));
        private final Provider<Retrofit> authRetrofit = DoubleCheck.provider(new SwitchingProvider<>(this, 105));
        /**
         * otpRepository (106) feeds authFlow (107), which LoginViewModel (view-model id 100)
         * receives; both last as long as the component.
         */
        private final Provider<OtpRepositoryImpl> otpRepository = DoubleCheck.provider(new SwitchingProvider<>(this, 106));
        private final Provider<AuthFlow> authFlow = DoubleCheck.provider(new SwitchingProvider<>(this, 107));
        /**
         * Id 108 builds the manager over clearables(), so its first get() builds the card lists,
         * the home interactor and the preferences repository as well.
         */
        private final Provider<SessionManager2> sessionManager = DoubleCheck.provider(new SwitchingProvider<>(this, 108));
        /**
         * The scoped handler (109) that repositoryResponseHandler() wraps; several other accessors
         * build their own SessionErrorHandler over the same emitter instead.
         */
        private final Provider<SessionErrorHandler> sessionErrorHandler = DoubleCheck.provider(new SwitchingProvider<>(this, 109));
        // txprofile:
        private final Provider<CommunicationPreferencesRepository> communicationPreferencesRepository = DoubleCheck.provider(new SwitchingProvider<>(this, 503));
        // cardui:
        private final Provider<CardsHomeInteractor> cardsHomeInteractor = DoubleCheck.provider(new SwitchingProvider<>(this, 210));
        /**
         * Id 211 builds the wallet manager; every card view model gets it through
         * injectCardViewModel.
         */
        private final Provider<WalletManager> walletManager = DoubleCheck.provider(new SwitchingProvider<>(this, 211));

        /**
         * Field initializers have already run, wrapping each id in DoubleCheck with this component
         * as owner. None calls get() before this assignment, so no binding reads
         * applicationContextModule while it is still null.
         */
        private SingletonCImpl(ApplicationContextModule applicationContextModule) {
            this.applicationContextModule = applicationContextModule;
        }

        // Application-level values

        Context context() {
            // Not cached: every binding that needs a context asks the module's factory again
            // through here.
            return ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
        }

        Application application() {
            return ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule);
        }

        /**
         * The four dispatchers are not scoped here; each accessor asks its factory on every call.
         */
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

        /**
         * Unscoped: each call builds a new interactor with a new user repository over
         * SessionStore.INSTANCE and a new mapper. ReferrerTracker, SettingsViewModel and the
         * application injector therefore each get their own.
         */
        ProfileLocaleManagerImpl profileLocaleManager() {
            return UserInteractorFactory.newInstance(context(),
                    UserRepositoryFactory.newInstance(SessionStore.INSTANCE, sharedPreferenceRepository()),
                    MapUserDataFactory.newInstance(context()));
        }

        ExperimentAnalyticsMapperImpl experimentAnalyticsMapper() {
            // A new mapper per call; id 14 takes one when the A/B manager is first built.
            return DefaultUseCaseFactory.newInstance();
        }

        // start:
        /** The app's analytics (AnalyticsHub): every enabled analytics service. */
        public AnalyticsHelper analyticsHelper() {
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
            // Not cached: KeycloakAuthManager (id 16) and ReferrerTracker (view-model id 0) each
            // get their own reporter over the shared analytics hub.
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
            // A new helper over a new AppUpdateManager per call. AuthActivity reads it through a
            // method reference, so it gets one when its injector resolves it.
            return AppUpdateModule_ProvideUpdateRepositoryFactory.provideUpdateRepository(
                    AppUpdateManagerModule_ProvideAppUpdateManagerFactory.provideAppUpdateManager(context()));
        }

        CardResponseListener cardResponseListener() {
            // A new interactor per call, each wrapping the one scoped cardGuidReceiver.
            return CardDetailsInteractorFactory.provideCardDetailsInteractor(cardGuidReceiver());
        }

        GoogleResponseListener googleResponseListener() {
            return googleResponseListener.get();
        }

        /** DependencyModule.provideAnalyticsRepository: login analytics over the app's analytics. */
        LoginEventsLogUseCase loginEventsLogUseCase() {
            // A new handler per call, used by LoginViewModel2; the analytics hub and preference
            // repository inside it are the shared ones.
            return new AnalyticsEventHandler(analyticsHelper(), sharedPreferenceRepository());
        }

        /** The main back end's Retrofit (NetworkModule.provideRetrofit's base address and converter). */
        Retrofit retrofit() {
            return retrofit.get();
        }

        // signin:
        /** NetworkModule.provideAuthOkHttpClient: network check, captcha and the auth headers. */
        public OkHttpClient authOkHttpClient() {
            return authOkHttpClient.get();
        }

        /** NetworkModule.provideRetrofit over the auth client: the sign-in calls. */
        public Retrofit authRetrofit() {
            return authRetrofit.get();
        }

        public gwi6i7 ixbeNiaInterceptor() {
            return ixbeNiaInterceptor.get();
        }

        public OtpApiService otpApiService() {
            // Creates a new Retrofit service proxy per call. Its only caller in this file, id 106,
            // is scoped, so it runs once per component.
            return OtpApiServiceFactory.provideOtpApiService(authRetrofit());
        }

        /** ErrorHandlerModule.bindErrorCodeHandler: codes that end the session log out. */
        public SessionErrorHandler sessionErrorHandler() {
            return sessionErrorHandler.get();
        }

        public RepositoryResponseHandler repositoryResponseHandler() {
            // A new handler per call around the scoped SessionErrorHandler (109);
            // OtpRepositoryImpl and the shop's gift-card API each receive one.
            return new RepositoryResponseHandler(sessionErrorHandler());
        }

        /** DependencyModule.provideOtpValidationUseCase over OtpRepositoryImpl. */
        public AuthFlow authFlow() {
            return authFlow.get();
        }

        /** DependencyModule.provideClearableRegistry: SessionManager over the Clearables. */
        public SessionManager2 sessionManager() {
            return sessionManager.get();
        }

        /** The @IntoSet Clearables: the active and archived card lists, the home carousel and the communication preferences. */
        Set<Clearable> clearables() {
            // Built fresh on each call from four scoped objects, so the members are the same
            // instances every time. Calling it creates the card repositories (202, 203), the home
            // interactor (210) and the preferences repository (503) if they do not exist yet,
            // which also pulls in the card REST client and the Apollo client. As a HashSet it
            // keeps equal entries once.
            return new java.util.HashSet<>(Arrays.asList(
                    app.cards.di.CardsModule.INSTANCE.provideActiveCardsIntoSet(activeCardsRepository()),
                    app.cards.di.CardsModule.INSTANCE.provideArchivedCardsIntoSet(archivedCardsRepository()),
                    app.cards.di2.CardsModule.INSTANCE.provideCardsInteractorListener(cardsHomeInteractor()),
                    app.communication.di.SelroRelConsentFactory.provideSelroRelConsent(communicationPreferencesRepository())));
        }

        @Override
        public void injectBaseApplication(MainApplication mainApplication) {
            // Fields go in as providers, so each value is resolved only when the injector reads
            // it. profileLocaleManager and mainDispatcher are unscoped methods, so lambdas wrap
            // them and build a new value on each read.
            ThreatScreenMembersInjector.create(threatEventQueue, splunkLogger, threatEventReceiver, locationManager,
                    featureFlagManager, experimentationStore,
                    () -> profileLocaleManager(), defaultScope, () -> mainDispatcher()).injectMembers(mainApplication);
        }

        // addcard:
        /** The REST Retrofit (NetworkModule.provideRetrofit's base URL and Gson). */
        Retrofit addcardRetrofit() {
            // The same instance as retrofit() (id 18); the add-card accessors below all create
            // their services on it.
            return retrofit();
        }

        RepositoryResponseHandler addcardResponseHandler() {
            // A new SessionErrorHandler per call rather than the scoped one (109); both wrap the
            // same logoutEventSource, so they signal the same emitter.
            return ApiResponseHandlerFactory.newInstance(new SessionErrorHandler(logoutEventSource()));
        }

        CardRepository addcardCardRepository() {
            // A new CardService proxy and repository per call; addcardSetPinAction builds one
            // every time a SetPinViewModel is created.
            return new CardRepositoryImpl(addcardRetrofit().create(CardService.class));
        }

        ProxyCardService addcardProxyCardService() {
            // Two new objects per call: the card API over the shared Retrofit, and the contactless
            // repository over that API.
            return ContactlessCardRepositoryFactory.provideContactlessCardRepository(CardApiFactory.provideCardApi(addcardRetrofit()));
        }

        ContactlessCardUseCase addcardContactlessCardUseCase() {
            // Read only by TapToPayViewModel (view-model id 302), so each such view model gets its
            // own use case and handler.
            return ContactlessUseCaseFactory.newInstance(addcardResponseHandler(), addcardProxyCardService());
        }

        RedeemCardApi addcardRedeemCardApi() {
            return addcardRetrofit().create(RedeemCardApi.class);
        }

        SetPinAction addcardSetPinAction() {
            // The whole set-PIN chain is new per call: a card repository, a sync use case on the
            // IO dispatcher with its own error handler, and the interactor over that.
            return SetPinInteractorFactory.provideInteractor(
                    CardSyncUseCaseFactory.newInstance(addcardCardRepository(), ioDispatcher(), addcardResponseHandler()));
        }

        // cards:
        /** The REST errors' handler (session-ending codes log the user out). */
        RepositoryResponseHandler responseHandler() {
            // Built like id 109 but not scoped; each card accessor below that asks for it gets a
            // new handler over the shared emitter.
            return ApiResponseHandlerFactory.newInstance(SessionEventHandlerFactory.newInstance(logoutEventSource()));
        }

        public CardService cardService() {
            // A new CardService proxy over retrofit() (id 18) per call; most card accessors call
            // it, so one screen's graph may hold several proxies.
            return CardModule.INSTANCE.provideCardApi(retrofit());
        }

        CardRepository cardRepository() {
            return CardModule.INSTANCE.provideCardRepository(cardService());
        }

        CardQueryService cardQueryService() {
            // Read by the active and archived repositories (202, 203) and by allCardRepository
            // (205), each receiving its own service and handler.
            return CardModule.INSTANCE.provideCardDataSource(cardService(), responseHandler());
        }

        CardArchiveRemoteService cardArchiveRemoteService() {
            return CardModule.INSTANCE.provideCardSyncHandler(cardService(), responseHandler());
        }

        CardDetailsUseCase cardDetailsUseCase() {
            // New per call; allCardRepository (205) takes one alongside its own card service and
            // query service.
            return new CardDetailsUseCase(cardRepository(), ioDispatcher(), responseHandler());
        }

        public Encryptor encryptor() {
            return encryptor.get();
        }

        public ActiveCardsRepository activeCardsRepository() {
            return activeCardsRepository.get();
        }

        public ArchivedCardsRepository2 archivedCardsRepository() {
            return archivedCardsRepository.get();
        }

        public AllCardRepository allCardRepository() {
            return allCardRepository.get();
        }

        public ArchiveOperationsRepository archiveOperationsRepository() {
            return archiveOperationsRepository.get();
        }

        /** CardsModule.provideLogCardsAnalytics */
        AnalyticsLogger cardsEventLogger() {
            return new AnalyticsLogger(analyticsHelper());
        }

        /** The card details' domain model (reveal, archive, refresh); one per view model. */
        public CardDetailsStore cardDetailsInteractor() {
            // Mixes shared and new parts. The four repositories and the encryptor are scoped,
            // while the revealed-details source, ResultErrorResolver and logger are new per call.
            // Two details view models therefore share the card lists but not this object.
            return app.cards.di2.CardsModule.INSTANCE.provideCardArchiveUseCase(activeCardsRepository(),
                    archivedCardsRepository(),
                    app.cards.di2.CardsModule.INSTANCE.provideRevealedCardDetailsDataSource(encryptor()),
                    new ResultErrorResolver(), archiveOperationsRepository(), cardsEventLogger(), allCardRepository());
        }

        /** The card list's domain model (filters, paging, archive). */
        public CardListViewModel cardsInteractor() {
            return cardsInteractor.get();
        }

        public FavoriteCardAction favoriteCardAction() {
            // New per call over cardRepository(), the IO dispatcher and a new response handler.
            return new FavoriteCardActionImpl(cardRepository(), ioDispatcher(), responseHandler());
        }

        public MerchantListViewModel merchantInteractor() {
            return merchantInteractor.get();
        }

        /** Issuer texts by card BIN, from the bundled BIN table. */
        public IssuerContentSource issuerContentSource() {
            // A new interactor and repository per call. Case 1100 casts the result to
            // GetIssuerContentByBinUseCase, so IssuerContentInteractor must also implement that
            // type, or creating that view model throws ClassCastException.
            return new IssuerContentInteractor(new IssuerContentRepository2(context(), analyticsHelper()));
        }

        // shop:
        OkHttpClient shopOkHttpClient() {
            return shopOkHttpClient.get();
        }

        ApolloClient apolloClient() {
            return shopApolloClient.get();
        }

        ApolloResponseHandler apolloResponseHandler() {
            // A new mapper and SessionErrorHandler per call; the catalog, payment, order-history
            // and preference paths each get their own.
            return ErrorMapperFactory.newInstance(new SessionErrorHandler(logoutEventSource()));
        }

        GiftCardAnalytics giftCardAnalytics() {
            return new GiftCardAnalytics(analyticsHelper());
        }

        CatalogListSource catalogListSource() {
            // The full chain is built per call over the shared ApolloClient: repository, then
            // paging source, then load coordinator.
            return ShoppingCatalogLoadCoordinatorFactory.newInstance(ShoppingPagingSourceFactory.newInstance(
                    ApolloRepositoryFactory.newInstance(apolloClient(), apolloResponseHandler())));
        }

        ShoppingCatalogInteractor shoppingCatalogInteractor() {
            // A new interactor per call with a new product store and error resolver; feature
            // flags, gift-card analytics and the experimentation store are the shared ones.
            return ShoppingCatalogViewModelFactory.newInstance(catalogListSource(),
                    OrdersModule.INSTANCE.provideDefaultCallback(), ProductListStoreFactory.newInstance(),
                    new ResultErrorResolver(), featureFlagManager(), giftCardAnalytics(), experimentationStore());
        }

        PaymentServiceImpl shopPaymentService() {
            // Joins two back ends: the gift-card REST API over shopRetrofit (the sign-in Retrofit)
            // and a GraphQL service over the Apollo client. authorizePaymentUseCase,
            // shoppingPaymentFlow and submitOrderUseCase each build their own copy, so they never
            // share one payment service.
            return ShoppingPaymentRepositoryFactory.newInstance(
                    ShoppingGiftCardApiFactory.newInstance(ApiServiceFactory.provideApiService(shopRetrofit.get()),
                            repositoryResponseHandler()),
                    ApolloGraphQLServiceFactory.newInstance(apolloClient(), apolloResponseHandler()));
        }

        payment.service.PaymentService googlePayPaymentService() {
            return googlePayPaymentService.get();
        }

        AuthorizePaymentUseCase authorizePaymentUseCase() {
            return ShoppingDataSourceFactory.newInstance(shopPaymentService(), ioDispatcher());
        }

        ShoppingPaymentFlow shoppingPaymentFlow() {
            return ShoppingRepositoryDispatcherFactory.newInstance(shopPaymentService(), ioDispatcher());
        }

        SubmitOrderUseCase submitOrderUseCase() {
            return PaymentPresenterFactory.newInstance(ioDispatcher(), shopPaymentService());
        }

        OrderHistoryRepository orderHistoryRepository() {
            return shopOrderHistoryRepository.get();
        }

        /** RiskViewModel's injected fields, set on every view model the shop's factories make. */
        <T extends RiskViewModel> T injectRiskViewModel(T viewModel) {
            // Sets the two RiskViewModel fields and returns the same object, so a factory call can
            // be wrapped in it. It does what ViewModelCImpl.injectRisk does, and the shop and
            // transaction cases use this version.
            AnalyticsContextMembersInjector.setAnalytics(viewModel, analyticsHelper());
            AnalyticsContextMembersInjector.setContext(viewModel, context());
            return viewModel;
        }

        // txprofile:
        /** The card's transactions over TenantApi (TransactionsUseCase under the screens' name). */
        public TransactionListProvider transactionListProvider() {
            // A new chain per call: TenantApi over authRetrofit (the sign-in Retrofit), the
            // repository, and a handler around a new SessionErrorHandler. The two transaction view
            // models each get their own.
            return TransactionUseCaseFactory.newInstance(
                    TransactionRepositoryFactory.newInstance(TenantApiFactory.provideTenantApi(authRetrofit.get())),
                    ioDispatcher(), new RepositoryResponseHandler(new SessionErrorHandler(logoutEventSource())));
        }

        /** The FAQ entries of the bundled raw/faq file. */
        public TypeListLoader faqLoader() {
            // A new loader per call reading through FaqFileSource with the application context;
            // each FAQ view model gets its own.
            return new FaqInteractor(new FaqFileSource(context()));
        }

        /** The user's communication preferences, cached for the session (@Singleton). */
        public UserPreferenceRepository communicationPreferencesRepository() {
            return communicationPreferencesRepository.get();
        }

        public SelroRelInteractor selroRelInteractor() {
            // Reads the scoped field directly, so it wraps the same repository as
            // communicationPreferencesRepository() and the clearables.
            return SelroRelInteractorFactory.newInstance(communicationPreferencesRepository.get(), sharedPreferenceRepository());
        }

        // cardui:
        /** The home carousel's domain model (CardsHomeViewModel, @Singleton). */
        public CardsHomeInteractor cardsHomeInteractor() {
            return cardsHomeInteractor.get();
        }

        /** The Samsung and Google wallet helpers (@Singleton). */
        public WalletManager walletManager() {
            return walletManager.get();
        }


        // Entry points

        @Override
        public Set<Boolean> getDisableFragmentGetContextFix() {
            // An empty set means no module opts out of the fragment context behaviour, so Hilt
            // keeps its default.
            return Collections.emptySet();
        }

        @Override
        public ActivityRetainedComponentBuilder retainedComponentBuilder() {
            // A new builder per request; the retained component it builds keeps this component as
            // its parent.
            return new ActivityRetainedCBuilder(this);
        }

        @Override
        public ServiceComponentBuilder serviceComponentBuilder() {
            // Services get a component that holds this one and the service, with no bindings of
            // its own.
            return new ServiceCBuilder(this);
        }

        /** Serves the singleton component's bindings by id. */
        static final class SwitchingProvider<T> implements Provider<T> {
            /**
             * The owner whose fields and accessors each case reads.
             */
            private final SingletonCImpl singletonC;
            /**
             * Fixed at construction, so each provider object serves exactly one binding.
             */
            private final int id;

            SwitchingProvider(SingletonCImpl singletonC, int id) {
                this.singletonC = singletonC;
                this.id = id;
            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                SingletonCImpl c = singletonC;
                // Each call builds a new value; only the DoubleCheck around the field caches it. A
                // case that reached its own field again through its arguments would recurse at the
                // first get(), so a new dependency must not point back up its own chain.
                switch (id) {
                    case 0: // PrefsModule.provideSharedPreferences
                        // Id 0 is the head of the preference chain: the platform SharedPreferences
                        // from PrefsModule and the application context.
                        return (T) SharedPreferencesModuleFactory.provideSharedPreferences(c.prefsModule, c.context());
                    case 1: // PrefsModule.provideSharedPreferencesHelper
                        return (T) SharedPreferencesHelperModuleFactory.provideSharedPreferencesHelper(c.prefsModule, c.sharedPreferences.get());
                    case 2: // PrefsModule.providePreferenceManager
                        return (T) PreferenceManagerModuleFactory.providePreferenceManager(c.prefsModule, c.preferenceHelper.get());
                    case 3: // LogoutEventSource (@Inject, @Singleton)
                        // A new emitter per call here; sharing comes only from the scoped
                        // logoutEventSource field.
                        return (T) SessionEventEmitterFactory.newInstance();
                    case 4: // CrashAnalyticsModule.provideInstallReferrerClient
                        return (T) InstallReferrerClientFactory.provideInstallReferrerClient(c.context());
                    case 5: // CardDetailsModule.provideCardDetailsListener
                        // Takes no arguments; the one shared receiver exists only because the
                        // field wraps this case in DoubleCheck.
                        return (T) CardDetailsResponseListenerFactory.provideCardDetailsResponseListener();
                    case 6: // CoroutineScopeModule.provideCoroutineScope (@ApplicationScope)
                        return (T) ApplicationScopeFactory.provideCoroutineScope();
                    case 7: // CoroutineScopeModule.provideDefaultScope
                        // The second scope, distinct from id 6; the application injector receives
                        // this one as defaultScope.
                        return (T) CoroutineScopeFactory.createScope(c.defaultDispatcher());
                    case 8: // ThreatModule.provideThreatManager(ThreatEventQueueImpl)
                        // The queue implementation is built on applicationScope (6) and then
                        // passed to ThreatEventManagerFactory. The field caches what that factory
                        // returns, not the bare queue.
                        return (T) ThreatEventManagerFactory.provideThreatEventManager(new ThreatEventQueueImpl(c.applicationScope()));
                    case 9: // SettingsModule.provideSettings
                        // No arguments: LocationManager2 comes from SettingsModule alone, without
                        // this component's context.
                        return (T) SettingsModule.INSTANCE.provideSettings();
                    // start:
                    case 10: // AnalyticsHub over the analytics services
                        // Builds the hub with two services in this order: the Firebase event
                        // logger, then AnalyticsServiceFactory's service. The latter needs
                        // analyticsFeatureFlags (15), the Application, a new user identity over
                        // the preference repository, and the experimentation store (14). The hub
                        // itself also receives the same flags and store.
                        return (T) AnalyticsHubFactory.newInstance(
                                Arrays.<AnalyticsService>asList(AnalyticsEventLoggerFactory.newInstance(
                                        FirebaseAnalytics.getInstance(c.context()), AnalyticsProvider.FIREBASE_ANALYTICS),
                                        app.analytics.di.AnalyticsServiceFactory.provideAnalyticsService(c.analyticsFeatureFlags.get(),
                                                c.application(), app.analytics2.UserIdentityFactory.newInstance(c.sharedPreferenceRepository()),
                                                c.experimentationStore())),
                                c.analyticsFeatureFlags.get(), c.experimentationStore());
                    case 11: // ProvidersModule.provideConfigRepository
                        // A config repository over two sources. The remote-config repository needs
                        // locationManager (9), the analytics hub (10) and applicationScope (6).
                        // The second repository sits over DynamicApiFactory's API.
                        return (T) ProvideConfigRepositoryFactory.provideConfigRepository(
                                ProvideRemoteConfigRepositoryFactory.provideRemoteConfigRepository(RemoteConfigFactory.provideRemoteConfig(),
                                        c.locationManager(), c.analyticsHelper(), c.applicationScope()),
                                ProvideCloudbeesRepositoryFactory.provideCloudbeesRepository(DynamicApiFactory.provideDynamicApi()));
                    // The returned lambda holds only the component. Each log call reads
                    // splunkLoggerImpl (19), so the first event builds the real logger and later
                    // events reuse it.
                    case 12: // ThreatModule.provideSplunkLogger(SplunkLogger)
                        // SplunkLogger's constructor reads its media type, a hidden value that the
                        // decoder stand-in can't give; it is built at the first log, not at start-up.
                        return (T) (SplunkLogger2) event -> c.splunkLoggerImpl.get().log(event);
                    case 19: // SplunkLogger (@Inject, @Singleton)
                        // The threat source gets its own OkHttpClient from OkHttpClientFactory
                        // rather than authOkHttpClient, plus applicationScope, feature flags and
                        // the context; the logger wraps that source.
                        return (T) SplunkLoggerFactory.provideSplunkLogger(ThreatSourceFactory.newInstance(c.applicationScope(),
                                c.featureFlagManager(), OkHttpClientFactory.provideOkHttpClient(), c.context()));
                    case 13: // ThreatModule.provideThreatEventHandler(ThreatBroadcastReceiver)
                        // The receiver is built over the queue (8) and over splunkLogger (12), the
                        // forwarding lambda.
                        return (T) ThreatEventListenerFactory.provideThreatEventListener(
                                ThreatEventHandlerFactory.newInstance(c.context(), c.threatEventQueue(), c.splunkLogger()));
                    case 14: // ABTestManager over Adobe Target
                        // The A/B manager sits over a target repository that uses a new
                        // RemoteServiceFactory service on the IO dispatcher. applicationScope is
                        // passed twice, once to the repository and once to the manager.
                        return (T) ABTestManagerFactory.newInstance(
                                AdobeTargetRepositoryFactory.newInstance(RemoteServiceFactory.newInstance(c.ioDispatcher(),
                                        CrashlyticsLogger.getDefaultLogger(), DefaultInstanceFactory.newInstance()), c.applicationScope()),
                                c.experimentAnalyticsMapper(), ScreenHelperFactory.newInstance(), c.applicationScope());
                    case 15: // CrashAnalyticsModule.provideCrashAnalyticsManager
                        // Combines FirebaseCrashServiceFactory's and NewRelicCrashServiceFactory's
                        // services, each built with the application context.
                        return (T) CrashReporterFactory.provideCrashReporter(FirebaseCrashServiceFactory.provideFirebaseCrashService(c.context()),
                                NewRelicCrashServiceFactory.provideNewRelicCrashService(c.context()));
                    case 16: // DependencyModule.provideKeyCloakAuthHelper
                        // Built with the IO dispatcher and a fresh crashReporter(); since the
                        // manager is scoped, that reporter is kept for the component's lifetime.
                        return (T) KeyCloakAuthHelperFactory.newInstance(c.context(), c.sharedPreferenceRepository(), c.ioDispatcher(),
                                c.crashReporter());
                    case 17: // WalletModule.provideGoogleWalletManager: the Google wallet helper
                        // A wallet manager over its own helper. WalletManager (211) builds a
                        // second helper through the same factory, so the two do not share one.
                        return (T) GoogleWalletManagerFactory.provideGoogleWalletManager(
                                GoogleWalletHelperModuleFactory.provideGoogleWalletHelper(c.context()));
                    case 18: // NetworkModule.provideRetrofit over the unqualified client: the core NetworkModule's plain OkHttpClient
                        // Uses a new client from OkHttpClientFactory, not authOkHttpClient; id 19
                        // gets yet another client from the same factory.
                        return (T) RetrofitFactory.provideRetrofit(OkHttpClientFactory.provideOkHttpClient());
                    // cards:
                    case 201: // Encryptor (@Inject, @Singleton)
                        // No arguments. allCardRepository (205) and every cardDetailsInteractor()
                        // receive this one instance.
                        return (T) new Encryptor();
                    case 202: // CardsModule.provideActiveCardsRepository
                        // Ids 202 and 203 take the same kinds of arguments, but each gets its own
                        // cardQueryService() and so its own service and handler.
                        return (T) app.cards.di.CardsModule.INSTANCE.provideActiveCardsRepository(c.ioDispatcher(), c.cardQueryService(), c.analyticsHelper());
                    case 203: // CardsModule.provideArchivedCardsRepository
                        return (T) app.cards.di.CardsModule.INSTANCE.provideArchivedCardsRepository(c.ioDispatcher(), c.cardQueryService(), c.analyticsHelper());
                    case 204: // CardsModule.provideCardArchiveRepository
                        // Uses cardArchiveRemoteService() rather than the query service, so
                        // archive writes and list reads go through different service objects.
                        return (T) app.cards.di.CardsModule.INSTANCE.provideCardArchiveRepository(c.ioDispatcher(), c.cardArchiveRemoteService(), c.analyticsHelper());
                    case 205: // CardsModule.provideCardDetailsRepository
                        // Needs the other two card repositories, so the first get() here builds
                        // 202 and 203 if needed, plus a new card service, query service and
                        // details use case.
                        return (T) app.cards.di.CardsModule.INSTANCE.provideCardDetailsRepository(c.activeCardsRepository(),
                                c.archivedCardsRepository(), c.cardService(), c.cardQueryService(), c.cardDetailsUseCase(),
                                c.encryptor(), c.ioDispatcher(), c.analyticsHelper());
                    case 206: // CardsModule.provideMerchantListRepository
                        // The merchant chain over retrofit() (18): the API, then the service with
                        // a new responseHandler(), then the repository on the IO dispatcher.
                        return (T) app.cards.di.CardsModule.INSTANCE.provideMerchantListRepository(
                                MerchantApiModule.INSTANCE.provideMerchantService(
                                        MerchantApiModule.INSTANCE.provideMerchantApi(c.retrofit()), c.responseHandler()),
                                c.ioDispatcher());
                    case 207: // CardsModule.provideMerchantRepository (MerchantViewModel)
                        // Reads the scoped merchantRepository (206), so every merchant consumer
                        // shares its data.
                        return (T) app.cards.di2.CardsModule.INSTANCE.provideMerchantRepository(c.merchantRepository.get(), c.analyticsHelper());
                    case 208: // CardsModule.provideCardListViewModel (CardArchiveViewModel)
                        // Combines the shared repositories with new error, mapping and logger
                        // objects. The result is scoped, so each card list view model (222) reuses
                        // it.
                        return (T) app.cards.di2.CardsModule.INSTANCE.provideCardListViewModel(c.activeCardsRepository(),
                                c.archivedCardsRepository(), app.cards.di2.CardsModule.INSTANCE.provideGetCardsError(),
                                app.cards.di2.CardsModule.INSTANCE.provideMapAllCardsUseCase(), c.archiveOperationsRepository(),
                                c.allCardRepository(), c.cardsEventLogger());
                    // shop:
                    case 400: // NetworkModule.provideAuthOkHttpClient (@Singleton)
                        // Returns id 104's instance instead of building a client. Shop and sign-in
                        // traffic therefore share interceptors and the OkHttpClient's connection
                        // pool.
                        return (T) c.authOkHttpClient.get();
                    case 401: // NetworkModule.provideApolloClient
                        // The Apollo client runs over shopOkHttpClient (400), which is the sign-in
                        // client. The shop's GraphQL calls and the communication preferences (503)
                        // use it.
                        return (T) ApolloClientFactory.provideApolloClient(c.context(), c.shopOkHttpClient());
                    case 402: // NetworkModule.provideRetrofit (@Singleton)
                        // The same instance as authRetrofit (105), so the shop's REST API is
                        // created on the sign-in Retrofit.
                        return (T) c.authRetrofit.get();
                    case 403: // PaymentsModule.providePaymentService (@Singleton)
                        // One payment service over GooglePayRepositoryFactory's repository, whose
                        // payments client is built with the application context, and the IO
                        // dispatcher.
                        return (T) PaymentsModule.INSTANCE.providePaymentService(
                                GooglePayRepositoryFactory.provideGooglePayRepository(PaymentsClientFactory.providePaymentsClient(c.context())),
                                c.ioDispatcher());
                    case 404: // OrdersModule.provideOrdersRepository (@Singleton)
                        // The orders repository over a new GraphQL history service and a new
                        // Apollo error mapper; only id 405 reads the result.
                        return (T) OrdersModule.INSTANCE.provideOrdersRepository(c.ioDispatcher(),
                                ShoppingOrdersHistoryRemoteServiceFactory.newInstance(c.apolloClient(), c.apolloResponseHandler()),
                                c.analyticsHelper());
                    case 405: // OrdersModule.provideOrderHistoryPresenter (@Singleton)
                        // Reads the scoped orders repository (404) and builds new status and error
                        // use cases; OrderHistoryViewModel (411) gets this object.
                        return (T) OrdersModule.INSTANCE.provideOrderHistoryPresenter(c.shopOrdersRepository.get(),
                                OrdersModule.INSTANCE.provideOrderHistoryStatusUseCase(c.analyticsHelper()),
                                OrdersModule.INSTANCE.provideOrderHistoryErrorUseCase(c.analyticsHelper()),
                                c.experimentationStore());
                    // signin:
                    case 100: // NetworkModule.provideLoggingInterceptor
                        return (T) HttpLoggingInterceptorFactory.provideHttpLoggingInterceptor();
                    case 101: // NetworkModule.provideChuckerInterceptor
                        return (T) ChuckerInterceptorFactory.provideChuckerInterceptor(c.context());
                    case 102: // NetworkModule.provideIxbeNia (the captcha interceptor)
                        return (T) IxbeNiaInterceptorFactory.provideIxbeNiaInterceptor(c.application());
                    case 103: // NetworkModule.provideNetworkStatusInterceptor
                        return (T) NetworkStatusInterceptorFactory.provideNetworkStatusInterceptor(c.context());
                    case 104: // NetworkModule.provideAuthOkHttpClient
                        // The auth client receives all four scoped interceptors (Chucker, logging,
                        // network check, then gwi6i7, in argument order), the context and the
                        // preference repository.
                        return (T) DebugOkHttpClientFactory.provideDebugOkHttpClient(c.chuckerInterceptor.get(),
                                c.httpLoggingInterceptor.get(), c.context(), c.networkCheckInterceptor.get(),
                                c.ixbeNiaInterceptor.get(), c.sharedPreferenceRepository());
                    case 105: // NetworkModule.provideRetrofit over the auth client
                        // The same RetrofitFactory as id 18, but over authOkHttpClient;
                        // shopRetrofit (402) and transactionListProvider reuse this instance.
                        return (T) RetrofitFactory.provideRetrofit(c.authOkHttpClient.get());
                    case 106: // OtpRepositoryImpl (@Inject, @Singleton)
                        // Built with a new OtpApiService proxy and a new response handler. Being
                        // scoped, both are created once per component.
                        return (T) OtpRepositoryFactory.newInstance(c.otpApiService(), c.repositoryResponseHandler(),
                                c.analyticsHelper(), c.sharedPreferenceRepository(), c.ioDispatcher());
                    case 107: // DependencyModule.provideOtpValidationUseCase (AuthFlowImpl, @Singleton)
                        // The validation flow gets the scoped OtpRepositoryImpl (106) and a new
                        // error use case.
                        return (T) OtpValidationUseCaseFactory.provideOtpValidationUseCase(c.otpRepository.get(),
                                OtpAuthErrorUseCaseFactory.provideOtpAuthErrorUseCase());
                    case 108: // DependencyModule.provideClearableRegistry
                        // The manager is built over the set clearables() returns at that moment.
                        // Because it is scoped, a Clearable added to that method later is seen
                        // only by a new component.
                        return (T) ClearableRegistryFactory.provideClearableRegistry(c.clearables());
                    case 109: // SessionErrorHandler (@Inject, @Singleton)
                        // The same factory that responseHandler() calls, but this result is
                        // scoped; repositoryResponseHandler() wraps this one.
                        return (T) SessionEventHandlerFactory.newInstance(c.logoutEventSource());
                    // txprofile:
                    case 503: // CommunicationModule: CommunicationPreferencesRepository (@Singleton)
                        // The ids here belong to this component's switch; the view-model switch
                        // also uses 503, for another class. The repository sits over the Apollo
                        // client (401) with its own ApolloResponseHandler, and being scoped, its
                        // state is shared by selroRelInteractor, the clearables and the home
                        // interactor.
                        return (T) UserPreferenceRepositoryFactory.newInstance(
                                ApolloDataSourceFactory.newInstance(c.shopApolloClient.get(),
                                        new ApolloResponseHandler(new SessionErrorHandler(c.logoutEventSource()))),
                                c.ioDispatcher(), c.analyticsHelper());
                    // cardui:
                    case 210: // CardsModule.provideCardsHomeInteractor (CardsHomeViewModel, @Singleton)
                        // Pulls in the active and all-cards repositories, the preferences
                        // repository (503), the location manager and feature flags. It is also one
                        // of the clearables, so sessionManager holds this same instance.
                        return (T) HomeCardsInteractorFactory.provideHomeCardsInteractor(c.activeCardsRepository(),
                                app.cards.di2.CardsModule.INSTANCE.provideGetCardsError(),
                                app.cards.di2.CardsModule.INSTANCE.provideGetCardsForHome(), c.allCardRepository(),
                                c.sharedPreferenceRepository(), c.communicationPreferencesRepository(), c.locationManager(),
                                app.cards.di2.CardsModule.INSTANCE.provideShouldDisplayBannerUseCase(c.analyticsHelper()),
                                c.featureFlagManager());
                    case 211: // WalletManager (@Inject, @Singleton) over WalletModule's Samsung and Google helpers
                        // The wallet is built over new SamsungPayFactory and CardManagerFactory
                        // objects and a new wallet helper. Being scoped, one manager serves every
                        // card view model.
                        return (T) WalletManagerFactory.newInstance(
                                WalletModuleFactory.provideWallet(c.context(), SamsungPayFactory.provideSamsungPay(c.context()),
                                        CardManagerFactory.provideCardManager(c.context())),
                                GoogleWalletHelperModuleFactory.provideGoogleWalletHelper(c.context()));
                    default:
                        // Reached only when a field carries an id with no case above; the
                        // AssertionError carries that id.
                        throw new AssertionError(id);
                }
            }
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Activity-retained component

    private static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
        private final SingletonCImpl singletonC;
        /**
         * Must be set through savedStateHandleHolder() before build().
         */
        private SavedStateHandleHolder savedStateHandleHolder;

        ActivityRetainedCBuilder(SingletonCImpl singletonC) {
            this.singletonC = singletonC;
        }

        @Override
        public ActivityRetainedCBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
            // Hilt passes the holder; null is rejected here with NullPointerException.
            this.savedStateHandleHolder = Preconditions.checkNotNull(holder);
            return this;
        }

        @Override
        public ActivityRetainedComponent build() {
            // Throws IllegalStateException if the holder was never set.
            Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
            return new ActivityRetainedCImpl(singletonC, savedStateHandleHolder);
        }
    }

    static final class ActivityRetainedCImpl implements ActivityRetainedComponent, GeneratedComponent,
            ActivityComponentManager.ActivityComponentBuilderEntryPoint,
            HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
        final SingletonCImpl singletonC;
        final SavedStateHandleHolder savedStateHandleHolder;
        /**
         * Created in the constructor and cached by DoubleCheck, so getActivityRetainedLifecycle
         * returns one object per retained component.
         */
        private final Provider<ActivityRetainedLifecycle> activityRetainedLifecycle;

        ActivityRetainedCImpl(SingletonCImpl singletonC, SavedStateHandleHolder savedStateHandleHolder) {
            this.singletonC = singletonC;
            this.savedStateHandleHolder = savedStateHandleHolder;
            this.activityRetainedLifecycle = DoubleCheck.provider(
                    ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.create());
        }

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            // A new builder per activity, carrying this retained component, so activities created
            // under it share the same retained parent.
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
        /**
         * Must be set through activity() before build().
         */
        private Activity activity;

        ActivityCBuilder(SingletonCImpl singletonC, ActivityRetainedCImpl activityRetainedC) {
            this.singletonC = singletonC;
            this.activityRetainedC = activityRetainedC;
        }

        @Override
        public ActivityCBuilder activity(Activity activity) {
            // A null activity is rejected here with NullPointerException.
            this.activity = Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public ActivityComponent build() {
            // Throws IllegalStateException if activity() was never called.
            Preconditions.checkBuilderRequirement(activity, Activity.class);
            return new ActivityCImpl(singletonC, activityRetainedC, activity);
        }
    }

    static final class ActivityCImpl implements ActivityComponent, GeneratedComponent,
            DefaultViewModelFactories.ActivityEntryPoint,
            HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
            FragmentComponentManager.FragmentComponentBuilderEntryPoint,
            WelcomeActivityInjector, // start:
            QrScannerComponent, ContactlessCardsComponent, // addcard:
            BillingAddressInjector, SetPinActivityInjector, // billing:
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
            // Pairs the keys with a new ViewModelCBuilder. The builder gets only the singleton and
            // retained components, not the Activity, so no view model binding can reach the
            // activity through it.
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
                    getViewModelKeys(), new ViewModelCBuilder(singletonC, activityRetainedC));
        }

        @Override
        public Map<Class<?>, Boolean> getViewModelKeys() {
            // A new unmodifiable map per call, built by ViewModelKeys.
            return ViewModelKeys.keys();
        }

        @Override
        public ViewModelComponentBuilder getViewModelComponentBuilder() {
            return new ViewModelCBuilder(singletonC, activityRetainedC);
        }

        @Override
        public FragmentComponentBuilder fragmentComponentBuilder() {
            // Each fragment gets a new builder that carries this activity component as its parent.
            return new FragmentCBuilder(singletonC, activityRetainedC, this);
        }

        @Override
        public ViewComponentBuilder viewComponentBuilder() {
            // Views get a builder that knows this activity component.
            return new ViewCBuilder(singletonC, activityRetainedC, this);
        }

        // start:
        @Override
        public void injectWelcomeActivity(AuthActivity activity) {
            SingletonCImpl c = singletonC;
            // Scoped fields are passed as providers. googleResponseListener, authResponseListener,
            // appUpdateHelper and cardResponseListener go as method references, so each resolves
            // through its accessor when read; appUpdateHelper and cardResponseListener therefore
            // yield new objects.
            AuthActivityMembersInjector.create(c.logoutEventSource, c::googleResponseListener, c::authResponseListener,
                    c::appUpdateHelper, c.keycloakAuthManager, c.sharedPreferenceRepository, c.featureFlagManager,
                    c.locationManager, c::cardResponseListener).injectMembers(activity);
            // The members injector isn't given the session manager, so it is assigned here
            // directly; it is the scoped SessionManager2 (id 108).
            activity.sessionManager = c.sessionManager(); // otplogout:
        }

        // addcard:
        @Override
        public void injectQrScannerActivity(QrScannerActivity activity) {
            // PermissionHelper::new makes a new helper whenever the injector reads that provider;
            // the emitter is the shared scoped field.
            QrScannerMembersInjector.create(singletonC.logoutEventSource, PermissionHelper::new).injectMembers(activity);
        }

        @Override
        public void injectContactlessCardsActivity(AttachCardActivity activity) {
            // Only the shared emitter is set on this activity.
            SessionEventEmitterMembersInjector.setSessionEventEmitterImpl(activity, singletonC.logoutEventSource());
        }

        // billing:
        @Override
        public void injectBillingAddressActivity(BillingAddressActivity activity) {
            // As with the other activities, only the shared LogoutEventSource is set.
            SessionEventEmitterMembersInjector.setSessionEventEmitterImpl(activity, singletonC.logoutEventSource());
        }

        @Override
        public void injectSetPINActivity(SetPinActivity activity) {
            // Only the shared LogoutEventSource is set on the PIN screen.
            SessionEventEmitterMembersInjector.setSessionEventEmitterImpl(activity, singletonC.logoutEventSource());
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
            // Each class here needs a provider in ViewModelCImpl.getHiltViewModelMap, and the
            // reverse, for Hilt's factory to create it. Both lists run in the same order by
            // feature, which makes that easy to check.
            Map<Class<?>, Boolean> keys = new HashMap<>();
            // start:
            keys.put(ReferrerTracker.class, Boolean.TRUE);
            keys.put(LoginViewModel2.class, Boolean.TRUE);
            // addcard:
            keys.put(SetPinViewModel.class, Boolean.TRUE);
            keys.put(QrScannerViewModel.class, Boolean.TRUE);
            keys.put(TapToPayViewModel.class, Boolean.TRUE);
            keys.put(AddCardViewModel.class, Boolean.TRUE);
            keys.put(RedeemCardViewModel.class, Boolean.TRUE);
            // cards:
            keys.put(CardHolderAgreementViewModel.class, Boolean.TRUE);
            // shop:
            keys.put(ShoppingCatalogViewModel.class, true);
            keys.put(OrderHistoryViewModel.class, true);
            keys.put(GooglePayCheckoutViewModel.class, true);
            keys.put(GooglePayCheckoutViewModel2.class, true);
            keys.put(ShoppingCardDetailsViewModel.class, true);
            keys.put(BaseFragment.class, true);
            // signin:
            keys.put(LoginViewModel.class, Boolean.TRUE);
            keys.put(OTPViewModel.class, Boolean.TRUE);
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
            // billing:
            keys.put(BaseWebViewModel.class, true);
            // txui:
            keys.put(RiskViewModel.class, true);
            // cardui:
            keys.put(MyCardViewModel.class, true);
            keys.put(MyCardDetailsViewModel.class, true);
            keys.put(com.app.cards.main.viewmodel.CardListViewModel.class, true);
            // addcard2:
            keys.put(AddCardCompleteViewModel.class, true);
            // cdscreens:
            keys.put(app.cards.di3.MoreOptionsViewModel.class, app.cards.di3.BooleanFlagFactory.provide());
            // Unmodifiable, so callers cannot add keys; a new map is built on each call.
            // MoreOptionsViewModel's value comes from BooleanFlagFactory.provide() instead of a
            // constant like the others.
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
            // A null handle is rejected here.
            this.savedStateHandle = Preconditions.checkNotNull(handle);
            return this;
        }

        @Override
        public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
            // A null lifecycle is rejected here.
            this.viewModelLifecycle = Preconditions.checkNotNull(lifecycle);
            return this;
        }

        @Override
        public ViewModelComponent build() {
            // Both inputs are required; a missing one throws IllegalStateException before any view
            // model is built.
            Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
            Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
            return new ViewModelCImpl(singletonC, activityRetainedC, savedStateHandle, viewModelLifecycle);
        }
    }

    static final class ViewModelCImpl implements ViewModelComponent, GeneratedComponent,
            HiltViewModelFactory.ViewModelFactoriesEntryPoint {
        final SingletonCImpl singletonC;
        final ActivityRetainedCImpl activityRetainedC;
        /**
         * Each view model's own handle; the cases that pass it give every model its own saved
         * state.
         */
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
            // Builds a new map with new providers on every call. Ids belong to this component's
            // switch, so 100, 200, 503 and 510 here are unrelated to the singleton ids of the same
            // value.
            Map<Class<?>, javax.inject.Provider<ViewModel>> map = new HashMap<>();
            // start:
            map.put(ReferrerTracker.class, (javax.inject.Provider) new SwitchingProvider<ViewModel>(this, 0));
            map.put(LoginViewModel2.class, (javax.inject.Provider) new SwitchingProvider<ViewModel>(this, 1));
            // addcard:
            map.put(SetPinViewModel.class, (javax.inject.Provider) new SwitchingProvider<ViewModel>(this, 300));
            map.put(QrScannerViewModel.class, (javax.inject.Provider) new SwitchingProvider<ViewModel>(this, 301));
            map.put(TapToPayViewModel.class, (javax.inject.Provider) new SwitchingProvider<ViewModel>(this, 302));
            map.put(AddCardViewModel.class, (javax.inject.Provider) new SwitchingProvider<ViewModel>(this, 303));
            map.put(RedeemCardViewModel.class, (javax.inject.Provider) new SwitchingProvider<ViewModel>(this, 304));
            // cards:
            map.put(CardHolderAgreementViewModel.class, (javax.inject.Provider) new SwitchingProvider<ViewModel>(this, 200));
            // shop:
            map.put(ShoppingCatalogViewModel.class, new SwitchingProvider<>(this, 410));
            map.put(OrderHistoryViewModel.class, new SwitchingProvider<>(this, 411));
            map.put(GooglePayCheckoutViewModel.class, new SwitchingProvider<>(this, 412));
            map.put(GooglePayCheckoutViewModel2.class, new SwitchingProvider<>(this, 413));
            map.put(ShoppingCardDetailsViewModel.class, new SwitchingProvider<>(this, 414));
            map.put(BaseFragment.class, new SwitchingProvider<>(this, 415));
            // signin:
            map.put(LoginViewModel.class, (javax.inject.Provider) new SwitchingProvider<ViewModel>(this, 100));
            map.put(OTPViewModel.class, (javax.inject.Provider) new SwitchingProvider<ViewModel>(this, 101));
            // txprofile:
            map.put(CardTransactionsViewModel.class, new SwitchingProvider<>(this, 500));
            map.put(TransactionsViewModel.class, new SwitchingProvider<>(this, 501));
            map.put(SavedStateViewModel.class, new SwitchingProvider<>(this, 502));
            map.put(TransactionsDispatcherHolder.class, new SwitchingProvider<>(this, 503));
            map.put(FaqViewModel.class, new SwitchingProvider<>(this, 504));
            map.put(SeeAllFaqViewModel.class, new SwitchingProvider<>(this, 505));
            map.put(FaqDetailViewModel.class, new SwitchingProvider<>(this, 506));
            map.put(SettingsViewModel.class, new SwitchingProvider<>(this, 507));
            map.put(CommunicationPreferencesViewModel.class, new SwitchingProvider<>(this, 508));
            // billing:
            map.put(BaseWebViewModel.class, new SwitchingProvider<>(this, 700));
            // txui:
            map.put(RiskViewModel.class, new SwitchingProvider<>(this, 510));
            // cardui:
            map.put(MyCardViewModel.class, new SwitchingProvider<>(this, 220));
            map.put(MyCardDetailsViewModel.class, new SwitchingProvider<>(this, 221));
            map.put(com.app.cards.main.viewmodel.CardListViewModel.class, new SwitchingProvider<>(this, 222));
            // addcard2:
            map.put(AddCardCompleteViewModel.class, new SwitchingProvider<>(this, 1050));
            // cdscreens:
            map.put(app.cards.di3.MoreOptionsViewModel.class, new SwitchingProvider<>(this, 1100));
            return Collections.unmodifiableMap(map);
        }

        @Override
        public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
            // Empty: no assisted view models, so every class is created through the map above.
            return Collections.emptyMap();
        }

        // start:
        /** RiskViewModel's injected fields: the app's analytics and the application context. */
        <VM extends RiskViewModel> VM injectRisk(VM viewModel) {
            // Sets the analytics hub and application context, then returns the same object, so a
            // constructor call can be wrapped in it.
            AnalyticsContextMembersInjector.setAnalytics(viewModel, singletonC.analyticsHelper());
            AnalyticsContextMembersInjector.setContext(viewModel, singletonC.context());
            return viewModel;
        }

        /** LoginModule.provideLoginUseCase over the token service. */
        LoginDataSource loginDataSource() {
            // A new data source per call, over a TokenService on retrofit() (18) and its own error
            // handler. LoginViewModel2 and each card view model get separate ones.
            return new LoginDataSource(new LoginRepositoryImpl(singletonC.retrofit().create(TokenService.class)),
                    new RepositoryResponseHandler(new SessionErrorHandler(singletonC.logoutEventSource())));
        }

        // cardui:
        /**
         * BaseCardViewModel's injected fields (PresenterMembersInjector3) after RiskViewModel's. The
         * wallet payload use case is left unset: its one implementation (CardProvisionUseCase) is not
         * built (it builds its request as a DeviceRegistration with fields that class lacks).
         */
        <VM extends BaseCardViewModel> VM injectCardViewModel(VM viewModel) {
            // RiskViewModel's fields are set first, then the card fields. Each call builds a new
            // LoginDataSource and a new payload use case, while walletManager and the preference
            // repository are shared.
            injectRisk(viewModel);
            PresenterMembersInjector3.setWalletsUseCase(viewModel, singletonC.walletManager());
            PresenterMembersInjector3.setPreferenceRepository(viewModel, singletonC.sharedPreferenceRepository());
            PresenterMembersInjector3.setLoginUseCase(viewModel, loginDataSource());
            // addwallet: the wallet payload use case (CardProvisionUseCase over the cards' REST client).
            PresenterMembersInjector3.setCardPayloadUseCase(viewModel, CardUpdateUseCaseFactory.newInstance(
                    singletonC.cardRepository(), singletonC.ioDispatcher(), singletonC.responseHandler()));
            // Returns the object it was given, now fully injected.
            return viewModel;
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
                // s is the same object the earlier cases reach as viewModelC.singletonC.
                SingletonCImpl s = viewModelC.singletonC; // txprofile:
                switch (id) {
                    // start:
                    case 0: // ReferrerTracker (the launcher's view model)
                        // The launcher's model gets the install referrer client, the IO
                        // dispatcher, a new crash reporter, a new FinalUrlResolver and a new
                        // profileLocaleManager(), then RiskViewModel's fields.
                        return (T) viewModelC.injectRisk(ReferrerTrackerFactory.newInstance(viewModelC.singletonC.installReferrerClient(),
                                viewModelC.singletonC.ioDispatcher(), viewModelC.singletonC.sharedPreferenceRepository(),
                                viewModelC.singletonC.crashReporter(), new FinalUrlResolver(viewModelC.singletonC.analyticsHelper()),
                                viewModelC.singletonC.profileLocaleManager()));
                    case 1: // LoginViewModel2 (the sign-in home's view model)
                        // Gets the shared KeycloakAuthManager (16), feature flags and threat queue
                        // (8), plus a new login data source and events log use case.
                        return (T) viewModelC.injectRisk(new LoginViewModel2(viewModelC.loginDataSource(),
                                viewModelC.singletonC.keycloakAuthManager(), viewModelC.singletonC.sharedPreferenceRepository(),
                                viewModelC.singletonC.ioDispatcher(), viewModelC.singletonC.loginEventsLogUseCase(),
                                viewModelC.singletonC.featureFlagManager(), viewModelC.singletonC.threatEventQueue()));
                    // addcard:
                    case 300: // SetPinViewModel over SetPinActionImpl -> CardPinUpdater
                        // Each SetPinViewModel gets a whole new set-PIN chain from
                        // addcardSetPinAction.
                        return (T) viewModelC.injectRisk(SetPinViewModelFactory.newInstance(viewModelC.singletonC.addcardSetPinAction()));
                    case 301: // QrScannerViewModel
                        // Only feature flags and a new error logger over the analytics hub.
                        return (T) viewModelC.injectRisk(QrScanViewModelFactory.newInstance(viewModelC.singletonC.featureFlagManager(),
                                new AnalyticsErrorLogger(viewModelC.singletonC.analyticsHelper())));
                    case 302: // TapToPayViewModel over ContactlessCardUseCase
                        // A new contactless use case with the add-card error handler, a new
                        // card-attach logger and the IO dispatcher.
                        return (T) viewModelC.injectRisk(ContactlessCardsViewModelFactory.newInstance(
                                viewModelC.singletonC.addcardContactlessCardUseCase(),
                                new app.core.cardattach.log.AnalyticsLogger(viewModelC.singletonC.analyticsHelper()), viewModelC.singletonC.ioDispatcher()));
                    case 303: // AddCardViewModel (the add-card menu)
                        // Its only dependency is a new add-card analytics use case.
                        return (T) viewModelC.injectRisk(new AddCardViewModel(
                                new LogAddToCardAnalyticsUseCase(viewModelC.singletonC.analyticsHelper())));
                    case 304: // RedeemCardViewModel over RedeemCardApi
                        // A new RedeemCardApi proxy and add-card handler per view model.
                        return (T) viewModelC.injectRisk(new RedeemCardViewModel(viewModelC.singletonC.addcardRedeemCardApi(),
                                viewModelC.singletonC.addcardResponseHandler()));
                    // cards:
                    case 200: // CardHolderAgreementViewModel (the cardholder agreement screen's view model)
                        // Not passed through injectRisk. CardHolderViewModelFactory.create takes
                        // suppliers of the saved state, analytics hub and context, and get()
                        // returns the model.
                        return (T) CardHolderViewModelFactory.create(() -> viewModelC.savedStateHandle,
                                viewModelC.singletonC::analyticsHelper, viewModelC.singletonC::context).get();
                    // shop:
                    case 410: // ShoppingCatalogViewModel
                        // The shop's models are built by their factories and then get
                        // RiskViewModel's fields through singletonC.injectRiskViewModel.
                        return (T) viewModelC.singletonC.injectRiskViewModel(CatalogPresenterFactory.newInstance(
                                viewModelC.singletonC.shoppingCatalogInteractor(), viewModelC.singletonC.giftCardAnalytics(),
                                viewModelC.singletonC.ioDispatcher()));
                    case 411: // OrderHistoryViewModel
                        // The order-history object is the scoped one (405), so every instance of
                        // this view model shares it.
                        return (T) viewModelC.singletonC.injectRiskViewModel(OrderHistoryViewModelFactory.newInstance(
                                viewModelC.singletonC.orderHistoryRepository()));
                    case 412: // GooglePayCheckoutViewModel
                        // This model and GooglePayCheckoutViewModel2 (413) share the scoped
                        // payment service (403).
                        return (T) viewModelC.singletonC.injectRiskViewModel(GooglePayCheckoutViewModelFactory.newInstance(
                                viewModelC.singletonC.ioDispatcher(), viewModelC.singletonC.googlePayPaymentService()));
                    case 413: // GooglePayCheckoutViewModel2
                        // Takes the shared payment service, two separately built shop payment
                        // services (one inside each use case), NoOpCardMockController, flags and
                        // this model's SavedStateHandle.
                        return (T) viewModelC.singletonC.injectRiskViewModel(CheckoutViewModelFactory.newInstance(
                                viewModelC.singletonC.googlePayPaymentService(), viewModelC.singletonC.authorizePaymentUseCase(),
                                viewModelC.singletonC.shoppingPaymentFlow(), NoOpCardMockController.INSTANCE,
                                viewModelC.singletonC.ioDispatcher(), viewModelC.singletonC.featureFlagManager(),
                                viewModelC.savedStateHandle));
                    case 414: // ShoppingCardDetailsViewModel
                        // Its only input is this model's own SavedStateHandle.
                        return (T) viewModelC.singletonC.injectRiskViewModel(SavedStateViewModelFactory.newInstance(
                                viewModelC.savedStateHandle));
                    case 415: // BaseFragment (the order-status view model)
                        // The order-status model gets a new submit use case, new OrderAnalytics,
                        // this model's SavedStateHandle and NoOpCardMockController.
                        return (T) viewModelC.singletonC.injectRiskViewModel(SubmitOrderViewModelFactory.newInstance(
                                viewModelC.singletonC.submitOrderUseCase(), viewModelC.singletonC.ioDispatcher(),
                                new OrderAnalytics(viewModelC.singletonC.analyticsHelper()), viewModelC.savedStateHandle,
                                NoOpCardMockController.INSTANCE));
                    // signin:
                    case 100: // LoginViewModel (the e-mail sign-in's view model)
                        // Receives the scoped AuthFlow (107) and SessionManager2 (108), so the
                        // first LoginViewModel builds the sign-in network stack and, through the
                        // clearables, the card lists too.
                        return (T) viewModelC.injectRisk(new LoginViewModel(viewModelC.singletonC.authFlow(),
                                viewModelC.singletonC.sessionManager()));
                    case 101: // OTPViewModel (the card-retrieval code screen's view model)
                        // No constructor dependencies; only RiskViewModel's fields are set.
                        return (T) viewModelC.injectRisk(new OTPViewModel());
                    // txprofile:
                    case 500: { // CardTransactionsViewModel (@Inject constructor, @Inject initialize())
                        // Built with a new transaction provider and this model's SavedStateHandle,
                        // then given RiskViewModel's fields.
                        CardTransactionsViewModel vm = s.injectRiskViewModel(new CardTransactionsViewModel(
                                s.transactionListProvider(), s.ioDispatcher(), viewModelC.savedStateHandle));
                        // initialize() runs only after the constructor and field injection, so the
                        // model is complete before Hilt receives it.
                        vm.initialize();
                        return (T) vm;
                    }
                    case 501: { // TransactionsViewModelFactory
                        // Gets a new transaction provider, a new loader, a new database from
                        // DatabaseFactory, a new dispute-form use case and a new issuer source,
                        // plus this model's SavedStateHandle.
                        TransactionsViewModel vm = s.injectRiskViewModel(TransactionsViewModelFactory.newInstance(
                                s.transactionListProvider(), TransactionsLoaderFactory.provideTransactionsLoader(),
                                s.ioDispatcher(), viewModelC.savedStateHandle, s.context(), s.issuerContentSource(),
                                DatabaseFactory.provideDatabase(s.context(), s.ioDispatcher()),
                                DisputeFormUseCaseFactory.provideDisputeFormUseCase()));
                        // Runs on the fully injected model, after RiskViewModel's fields are set.
                        TransactionsViewModelInjector.initializeViewModel(vm);
                        return (T) vm;
                    }
                    case 502: // SavedStateViewModelFactory
                        // Its only input is this model's SavedStateHandle.
                        return (T) s.injectRiskViewModel(app.transaction.di.SavedStateViewModelFactory.newInstance(viewModelC.savedStateHandle));
                    case 503: // CoroutineViewModelFactory
                        // Its only input is the IO dispatcher.
                        return (T) s.injectRiskViewModel(CoroutineViewModelFactory.newInstance(s.ioDispatcher()));
                    case 504: // FaqViewModel_Factory
                        // Each FAQ model gets its own new loader over the bundled file.
                        return (T) s.injectRiskViewModel(FaqViewModel_Factory.newInstance(s.faqLoader(), viewModelC.savedStateHandle));
                    case 505: // SeeAllFaqViewModel (@Inject constructor)
                        // Built with a new FAQ loader; only RiskViewModel's fields follow.
                        return (T) s.injectRiskViewModel(new SeeAllFaqViewModel(s.faqLoader()));
                    case 506: // FaqDetailViewModel_Factory
                        // A third FAQ model, again with its own new loader.
                        return (T) s.injectRiskViewModel(FaqDetailViewModel_Factory.newInstance(s.faqLoader()));
                    case 507: // SettingsViewModelFactory
                        // Feature flags and a new profileLocaleManager().
                        return (T) s.injectRiskViewModel(SettingsViewModelFactory.newInstance(
                                s.featureFlagManager(), s.profileLocaleManager()));
                    case 508: // SessionViewModelFactory (CommunicationPreferencesViewModel)
                        // Gets a new selroRelInteractor() over the scoped preferences repository,
                        // plus the shared emitter and flags.
                        return (T) s.injectRiskViewModel(SessionViewModelFactory.newInstance(
                                s.featureFlagManager(), s.selroRelInteractor(), s.logoutEventSource(), s.ioDispatcher()));
                    // billing:
                    case 700: // BaseWebViewModel (the web widget host's view model: the billing address)
                        // Built through suppliers and get(), not injectRisk; the context supplier
                        // is passed as both the first and the last argument.
                        return (T) PreferencesViewModelFactory.create(s::context, s::sharedPreferenceRepository,
                                s::analyticsHelper, s::context).get();
                    // txui:
                    case 510: // BaseFragmentFactory: RiskViewModel (app.session.ui.ViewModelModule), the transaction details screen's base view model
                        // RiskViewModel itself, produced by BaseFragmentFactory from suppliers of
                        // the analytics hub and context.
                        return (T) BaseFragmentFactory.create(s::analyticsHelper, s::context).get();
                    // cardui:
                    case 220: // CardsViewModelFactory2 (MyCardViewModel, the home carousel)
                        // The home carousel model shares the scoped cardsHomeInteractor (210) and
                        // cardGuidReceiver (5), and gets a new logger and issuer source.
                        return (T) viewModelC.injectCardViewModel(CardsViewModelFactory2.newInstance(s.context(),
                                s.ioDispatcher(), s.cardGuidReceiver(), s.featureFlagManager(), s.cardsEventLogger(),
                                s.cardsHomeInteractor(), s.issuerContentSource()));
                    case 221: // SavedStateViewModelFactory (MyCardDetailsViewModel, the card details)
                        // The details model gets a new cardDetailsInteractor() and this model's
                        // SavedStateHandle, while merchantInteractor (207) is shared.
                        return (T) viewModelC.injectCardViewModel(app.cards.di3.SavedStateViewModelFactory.newInstance(s.context(),
                                s.ioDispatcher(), viewModelC.savedStateHandle, s.issuerContentSource(), s.featureFlagManager(),
                                s.cardsEventLogger(), s.cardDetailsInteractor(), s.merchantInteractor()));
                    case 222: // CardsViewModelFactory (the card list with its filter tabs)
                        // The list model sits over the scoped cardsInteractor (208) with a new
                        // filter-tab mapper.
                        return (T) viewModelC.injectCardViewModel(CardsViewModelFactory.newInstance(s.context(),
                                s.ioDispatcher(), s.featureFlagManager(), s.cardsEventLogger(), s.cardsInteractor(),
                                FilterTabMapperFactory.newInstance(s.context())));
                    // addcard2:
                    case 1050: // ReviewViewModelFactory (AddCardCompleteViewModel, the card-added screen) over Play's review manager
                        // The review manager is built only when its supplier is read, from Play's
                        // ReviewManagerFactory with the application context.
                        return (T) ReviewViewModelFactory.create(
                                () -> com.google.android.play.core.review.ReviewManagerFactory.create(s.context()),
                                s::ioDispatcher, s::analyticsHelper, s::context).get();
                    // cdscreens:
                    case 1100: { // IssuerContentViewModelFactory (MoreOptionsViewModel, the card's "more" menu), fields by its injector
                        // The cast requires issuerContentSource()'s object to implement
                        // GetIssuerContentByBinUseCase; otherwise this case throws
                        // ClassCastException.
                        app.cards.di3.MoreOptionsViewModel moreOptions = app.cards.di3.IssuerContentViewModelFactory.newInstance(
                                viewModelC.savedStateHandle, (app.core.common.usecase.GetIssuerContentByBinUseCase) s.issuerContentSource(),
                                s.ioDispatcher());
                        // Fields are set by ActivityAnalyticsMembersInjector rather than
                        // injectRisk, and only then is the model returned.
                        app.cards.di3.ActivityAnalyticsMembersInjector.create(s::analyticsHelper, s::context).injectMembers(moreOptions);
                        return (T) moreOptions;
                    }
                    default:
                        // An id in getHiltViewModelMap without a case here throws AssertionError
                        // when that view model is first requested.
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
        /**
         * Must be set through fragment() before build().
         */
        private Fragment fragment;

        FragmentCBuilder(SingletonCImpl singletonC, ActivityRetainedCImpl activityRetainedC, ActivityCImpl activityC) {
            this.singletonC = singletonC;
            this.activityRetainedC = activityRetainedC;
            this.activityC = activityC;
        }

        @Override
        public FragmentCBuilder fragment(Fragment fragment) {
            // A null fragment is rejected here.
            this.fragment = Preconditions.checkNotNull(fragment);
            return this;
        }

        @Override
        public FragmentComponent build() {
            // Throws IllegalStateException if fragment() was never called.
            Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            return new FragmentCImpl(singletonC, activityRetainedC, activityC, fragment);
        }
    }

    static final class FragmentCImpl implements FragmentComponent, GeneratedComponent,
            DefaultViewModelFactories.FragmentEntryPoint,
            AuthFragmentInjector, // start:
            RedeemCardFragmentInjector, // addcard:
            OtpAuthFragmentInjector, // signin2:
            TransactionDetailsFragmentInjector, // txui:
            TransactionsFragmentInjector, TransactionHistoryFragmentInjector, // txscreens:
            AddCardCompleteFragmentInjector, OTPFragment_GeneratedInjector, // addcard2:
            ProfileFragmentInjector, // profile:
            MyCardDetailsFragmentInjector, IssuerStatementFragmentInjector, // carddetails:
            IssuerContentFragmentInjector, CardHolderAgreementFragmentInjector, // carddetails:
            app.cards.ui.cardlist.MyCardsFragmentInjector, app.cards.ui.cardlist.MyCardListFragmentInjector, // cardhome:
            ShoppingMainFragmentInjector, // shopscreens:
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
            // Delegates to the activity component, so fragments use the same keys and a new
            // ViewModelCBuilder over the same parents.
            return activityC.getHiltInternalFactoryFactory();
        }

        @Override
        public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
            // Views inside a fragment get a builder that knows this fragment component.
            return new ViewWithFragmentCBuilder(singletonC, activityRetainedC, activityC, this);
        }

        // start:
        @Override
        public void injectAuthFragment(AuthHomeFragment fragment) {
            // The sign-in home has no injected fields; its view model comes from Hilt's factory.
        }

        // addcard:
        @Override
        public void injectRedeemCardFragment(RedeemCardFragment fragment) {
            // No injected fields; its view model comes from Hilt's factory.
        }

        // signin2:
        @Override
        public void injectOtpAuthFragment(OtpFragment fragment) {
            // The e-mail sign-in has no injected fields; its LoginViewModel comes from Hilt's factory.
        }

        // txui:
        @Override
        public void injectTransactionDetailsFragment(NavScreenFragment fragment) {
            // No injected fields; its view models come from Hilt's factory.
        }

        // txscreens:
        @Override
        public void injectAllTransactionsFragment(TransactionsFragment fragment) {
            // No injected fields; its view models come from Hilt's factory.
        }

        @Override
        public void injectTransactionHistoryFragment(TransactionsFragment2 fragment) {
            // No injected fields; its view models come from Hilt's factory.
        }

        // addcard2:
        @Override
        public void injectAddCardCompleteFragment(AddCardCompleteFragment fragment) {
            // No injected fields; its view model comes from Hilt's factory.
        }

        @Override
        public void injectOTPFragment(OTPFragment otpFragment) {
            // No injected fields; its view model comes from Hilt's factory.
        }

        // profile:
        @Override
        public void injectProfileFragment(ProfileFragment fragment) {
            // No injected fields; its SettingsViewModel comes from Hilt's factory.
        }
        // carddetails:
        @Override
        public void injectMyCardDetailsFragment(WalletCardFragment fragment) {
            // No injected fields; its view model comes from Hilt's factory.
        }

        @Override
        public void injectIssuerStatementFragment(IssuerStatementFragment fragment) {
            // No injected fields; its view model comes from Hilt's factory.
        }

        @Override
        public void injectIssuerContentFragment(IssuerContentFragment fragment) {
            // No injected fields; its view model comes from Hilt's factory.
        }

        @Override
        public void injectCardHolderAgreementFragment(CardHolderAgreementFragment fragment) {
            // No injected fields; its view model comes from Hilt's factory.
        }

        // cardhome:
        @Override
        public void injectMyCardsFragment(app.cards.ui.cardlist.CardFragment fragment) {
            // The home carousel has no injected fields; its MyCardViewModel comes from Hilt's factory.
        }

        @Override
        public void injectMyCardListFragment(app.cards.ui.cardlist.CardListFragment fragment) {
            // No injected fields; its CardListViewModel comes from Hilt's factory.
        }
        // shopscreens:
        @Override
        public void injectShoppingMainFragment(CheckoutFragment fragment) {
            // No injected fields; its view models come from Hilt's factory.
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
            // Only the activity component and the view are kept; the builder's singleton and
            // retained references are not passed on.
            return new ViewCImpl(activityC, view);
        }
    }

    /**
     * Implements no injector interface, so views get no fields from this graph.
     */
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
            // Keeps the fragment component and the view only.
            return new ViewWithFragmentCImpl(fragmentC, view);
        }
    }

    /**
     * Like ViewCImpl, it declares no inject method.
     */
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
            // Throws IllegalStateException if service() was never called.
            return new ServiceCImpl(singletonC, service);
        }
    }

    /**
     * Implements only ServiceComponent and GeneratedComponent and declares no inject method for
     * any service.
     */
    static final class ServiceCImpl implements ServiceComponent, GeneratedComponent {
        final SingletonCImpl singletonC;
        final Service service;

        ServiceCImpl(SingletonCImpl singletonC, Service service) {
            this.singletonC = singletonC;
            this.service = service;
        }
    }
}
