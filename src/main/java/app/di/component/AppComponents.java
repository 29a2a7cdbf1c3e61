/*
 * Declares the dependency graph as a root component and seven nested subcomponents, each tied to a
 * lifecycle: application, activity-retained state, ViewModel, activity, fragment, view, view
 * inside a fragment and service. Parent-child links come from the small builder modules at the
 * end, not from nesting. Each builder module names one subcomponent in its subcomponents attribute
 * and binds that subcomponent's Builder to the library builder interface; whichever component
 * installs the module becomes the parent. Following those installs, AppComponent parents
 * ActivityRetainedC and ServiceC, ActivityRetainedC parents ActivityC and ViewModelC, ActivityC
 * parents FragmentC and ViewC, and FragmentC parents ViewWithFragmentC. The library's component
 * managers reach each child Builder through entry-point interfaces on the parent, and injection
 * targets reach their inject methods through the injector interfaces a component implements.
 */
package app.di.component;

import com.braranex.faq.presentation.viewmodel.FaqDetailViewModel_HiltModules;
import com.braranex.faq.presentation.viewmodel.FaqViewModel_HiltModules;
import com.braranex.faq.presentation.viewmodel.SeeAllFaqViewModel_HiltModules;
import com.braranex.otp.OTPFragment_GeneratedInjector;
import com.braranex.otp.OTPViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivitySavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

import app.core.di.ABTestModule;
import app.di.account.di.AccountModule;
import app.di.account.di.AccountRepositoryModule;
import app.account.AuthFragmentInjector;
import app.account.OtpAuthFragmentInjector;
import app.account.UnAuthFragmentInjector;
import app.di.account.presentation.login.LoginViewModel_HiltModules;
import app.di.account.presentation.login.ResetPasswordViewModel_HiltModules;
import app.di.account.presentation.login.SignUpViewModel_HiltModules;
import app.network.di.AnalyticsModule;
import app.feature.appupdate.AppUpdateModule;
import app.di.auth.AuthProvidesModule;
import app.di.auth.AuthViewModel_HiltModules;
import app.di.auth.di.AuthModule;
import app.di.billingaddress.BillingAddressActivityInjector;
import app.di.cache.di.CacheModule;
import app.di.cardholder.CardHolderAgreementActivityInjector;
import app.di.cardholder.CardHolderAgreementViewModel_HiltModules;
import app.common.di.CoroutineScopeModule;
import app.common.di.DispatcherModule;
import app.common.di.SettingsModule;
import app.common.di.StoreModule;
import app.di.communication.di.CommunicationModule;
import app.di.component.data.di.AppDataModule;
import app.di.component.di.AppModule;
import app.error.ui.di.ErrorHandlerModule;
import app.di.component.presentation.di.NavigationModule;
import app.di.component.presentation.di.PresentationModule;
import app.di.component.presentation.di.UseCaseProvidersModule;
import app.cards.ui.cardlist.AddCardCompleteFragmentInjector;
import app.cards.ui.cardlist.IssuerContentFragmentInjector;
import app.cards.ui.cardlist.IssuerStatementFragmentInjector;
import app.cards.ui.cardlist.MyCardDetailsFragmentInjector;
import app.cards.ui.cardlist.MyCardListFragmentInjector;
import app.cards.ui.cardlist.MyCardsFragmentInjector;
import app.cards.ui.cardlist.RedeemCardFragmentInjector;
import app.di.component.presentation.viewmodel.AddCardCompleteViewModel_HiltModules;
import app.di.component.presentation.viewmodel.IssuerContentViewModel_HiltModules;
import app.di.component.presentation.viewmodel.IssuerStatementViewModel_HiltModules;
import app.di.component.presentation.viewmodel.MainViewModel_HiltModules;
import app.di.component.presentation.viewmodel.MyCardDetailsViewModel_HiltModules;
import app.di.component.presentation.viewmodel.MyCardListViewModel_HiltModules;
import app.di.component.presentation.viewmodel.MyCardsViewModel_HiltModules;
import app.di.component.presentation.viewmodel.RedeemCardViewModel_HiltModules;
import app.card.state.ContactlessModule;
import app.di.contactless.presentation.ui.ContactlessFragmentInjector;
import app.di.contactless.presentation.viewmodel.ContactlessCardsViewModel_HiltModules;
import app.di.contactless.presentation.viewmodel.ContactlessViewModel_HiltModules;
import app.crashreporting.di.CrashAnalyticsModule;
import app.di.crash.reporting.di.CrashReportingModule;
import app.di.network.di.CardApiModule;
import app.network.di.CardModule;
import app.network.di.CardRepositoryModule;
import app.network.di.CardSessionModule;
import app.network.di.ContactlessCardModule;
import app.network.di.LoginModule;
import app.network.di.MerchantApiModule;
import app.di.network.di.NetworkAnalyticsModule;
import app.di.network.di.NetworkModule;
import app.di.network.di.ServiceApiModule;
import app.di.network.di.StorageModule;
import app.network.di.TransactionModule;
import app.di.nonetwork.NoNetworkActivityInjector;
import app.pin.setpin.SetPinActivityInjector;
import app.di.pin.SetPinViewModel_HiltModules;
import client.modules.preferences.PrefsModule;
import app.core.profile.ui.ProfileFragmentInjector;
import app.di.profile.presentation.viewmodel.ProfileViewModel_HiltModules;
import app.qrscanner.QrScanModule;
import app.di.qrscanner.di.QrScannerModule;
import app.di.review.ReviewViewModel_HiltModules;
import app.di.session.di.SessionModule;
import app.di.shop.di.ApiServiceHelperModule;
import app.di.shop.di.ConfigModule;
import app.wallet.shopping.di.OrdersModule;
import app.di.shop.di.ServiceHelperModule;
import app.mobile.feature.shopping.ui.checkout.ShoppingMainFragmentInjector;
import app.di.shop.presentation.viewmodel.CheckoutViewModel_HiltModules;
import app.di.shop.presentation.viewmodel.OrderViewModel_HiltModules;
import app.di.shop.presentation.viewmodel.PaymentViewModel_HiltModules;
import app.di.shop.presentation.viewmodel.ProductViewModel_HiltModules;
import app.di.shop.presentation.viewmodel.ShopViewModel_HiltModules;
import app.di.shop.presentation.viewmodel.SubscriptionViewModel_HiltModules;
import app.di.transaction.data.di.TransactionDataModule;
import app.di.transaction.presentation.ui.fragment.TransactionDetailsFragmentInjector;
import app.transaction.ui.TransactionHistoryFragmentInjector;
import app.transaction.ui.TransactionsFragmentInjector;
import app.di.transaction.presentation.viewmodel.TransactionDetailsViewModel_HiltModules;
import app.di.transaction.presentation.viewmodel.TransactionFilterViewModel_HiltModules;
import app.di.transaction.presentation.viewmodel.TransactionHistoryViewModel_HiltModules;
import app.di.transaction.presentation.viewmodel.TransactionsViewModel_HiltModules;
import app.di.wallet.WalletActivityInjector;
import app.di.wallet.data.di.WalletDataModule;
import app.di.wallet.presentation.viewmodel.WalletViewModel_HiltModules;

/** Holder of the Hilt component hierarchy and the modules that install each subcomponent. */
public final class AppComponents {
    /**
     * Serves only as a namespace for the nested types; the private constructor keeps it from being
     * instantiated.
     */
    private AppComponents() {}

    /**
     * Innermost component, made a child of FragmentC through ViewWithFragmentBuilderModule. It
     * installs no modules, so its bindings come from its ancestors and from whatever its builder
     * binds.
     */
    @Subcomponent
    public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
        /**
         * Gives this subcomponent a concrete builder type whose methods all come from
         * ViewWithFragmentComponentBuilder; ViewWithFragmentBuilderModule binds it to that
         * interface.
         */
        @Subcomponent.Builder
        interface Builder extends ViewWithFragmentComponentBuilder {}
    }

    /**
     * Fragment-level component, a child of ActivityC through FragmentBuilderModule and the parent
     * of ViewWithFragmentC because it installs ViewWithFragmentBuilderModule. A fragment that
     * obtains this component casts it to its own injector type, the same way BaseApplication casts
     * the root to BaseApplicationInjector, so an injected fragment's injector interface must be
     * implemented here. FragmentEntryPoint lets the fragment's default ViewModel factory be built
     * from this component, and ViewWithFragmentComponentBuilderEntryPoint is how
     * ViewComponentManager obtains the child builder.
     */
    @Subcomponent(modules = ViewWithFragmentBuilderModule.class)
    public abstract static class FragmentC implements AuthFragmentInjector, OtpAuthFragmentInjector,
            UnAuthFragmentInjector, ProfileFragmentInjector, HomeFragmentInjector, AddCardCompleteFragmentInjector,
            IssuerContentFragmentInjector, IssuerStatementFragmentInjector, MyCardDetailsFragmentInjector,
            MyCardListFragmentInjector, MyCardsFragmentInjector, RedeemCardFragmentInjector,
            OTPFragment_GeneratedInjector, ContactlessFragmentInjector, ShoppingMainFragmentInjector,
            TransactionsFragmentInjector, TransactionHistoryFragmentInjector, TransactionDetailsFragmentInjector,
            FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint,
            ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
        /**
         * FragmentBuilderModule binds this to FragmentComponentBuilder, and
         * FragmentComponentManager requests that type through ActivityC's
         * FragmentComponentBuilderEntryPoint.
         */
        @Subcomponent.Builder
        interface Builder extends FragmentComponentBuilder {}
    }

    /**
     * Component for views attached to an activity rather than to a fragment, a child of ActivityC
     * through ViewBuilderModule. Like ViewWithFragmentC, it installs no modules of its own.
     */
    @Subcomponent
    public abstract static class ViewC implements ViewComponent, GeneratedComponent {
        /**
         * ViewComponentManager fetches this builder through ActivityC's
         * ViewComponentBuilderEntryPoint after ViewBuilderModule binds it to ViewComponentBuilder.
         */
        @Subcomponent.Builder
        interface Builder extends ViewComponentBuilder {}
    }

    /**
     * Component created for each ViewModel, a child of ActivityRetainedC through
     * ViewModelBuilderModule. Each BindsModule binds one ViewModel class into the map that
     * HiltViewModelFactory reads through ViewModelFactoriesEntryPoint, so the factory can
     * construct that ViewModel with this component's bindings.
     * HiltWrapper_HiltViewModelFactory_ViewModelModule is the one entry that does not belong to a
     * single ViewModel. Every BindsModule here has a matching KeyModule on ActivityRetainedC, so
     * keep the two lists in step when adding or removing a ViewModel.
     */
    @Subcomponent(modules = {IssuerStatementViewModel_HiltModules.BindsModule.class,
            MyCardDetailsViewModel_HiltModules.BindsModule.class,
            TransactionHistoryViewModel_HiltModules.BindsModule.class, LoginViewModel_HiltModules.BindsModule.class,
            AddCardCompleteViewModel_HiltModules.BindsModule.class, AuthViewModel_HiltModules.BindsModule.class,
            ReviewViewModel_HiltModules.BindsModule.class, ProfileViewModel_HiltModules.BindsModule.class,
            ContactlessViewModel_HiltModules.BindsModule.class,
            CardHolderAgreementViewModel_HiltModules.BindsModule.class,
            FaqDetailViewModel_HiltModules.BindsModule.class, FaqViewModel_HiltModules.BindsModule.class,
            HiltWrapper_HiltViewModelFactory_ViewModelModule.class, MyCardsViewModel_HiltModules.BindsModule.class,
            RedeemCardViewModel_HiltModules.BindsModule.class, MainViewModel_HiltModules.BindsModule.class,
            MyCardListViewModel_HiltModules.BindsModule.class, OTPViewModel_HiltModules.BindsModule.class,
            ResetPasswordViewModel_HiltModules.BindsModule.class,
            ContactlessCardsViewModel_HiltModules.BindsModule.class, SetPinViewModel_HiltModules.BindsModule.class,
            TransactionsViewModel_HiltModules.BindsModule.class, IssuerContentViewModel_HiltModules.BindsModule.class,
            SeeAllFaqViewModel_HiltModules.BindsModule.class, WalletViewModel_HiltModules.BindsModule.class,
            ProductViewModel_HiltModules.BindsModule.class, PaymentViewModel_HiltModules.BindsModule.class,
            CheckoutViewModel_HiltModules.BindsModule.class, OrderViewModel_HiltModules.BindsModule.class,
            SubscriptionViewModel_HiltModules.BindsModule.class, ShopViewModel_HiltModules.BindsModule.class,
            TransactionDetailsViewModel_HiltModules.BindsModule.class,
            TransactionFilterViewModel_HiltModules.BindsModule.class, SignUpViewModel_HiltModules.BindsModule.class,
            MainActivityViewModel_HiltModules.BindsModule.class})
    public abstract static class ViewModelC implements ViewModelComponent,
            HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
        // HiltViewModelFactory uses this builder, bound as ViewModelComponentBuilder, to create a
        // fresh ViewModelC for each ViewModel it constructs.
        @Subcomponent.Builder
        interface Builder extends ViewModelComponentBuilder {}
    }

    /**
     * Activity-level component, a child of ActivityRetainedC through ActivityBuilderModule.
     * Installing FragmentBuilderModule and ViewBuilderModule makes FragmentC and ViewC its
     * children, and the two builder entry points are how FragmentComponentManager and
     * ViewComponentManager fetch those builders from it. HiltWrapper_ActivityModule and the
     * default-factories module add activity-level library bindings. ActivityEntryPoint and the
     * creator entry point let an activity's default ViewModel factory be built from here. Each
     * listed activity injector interface is reached by casting this component.
     */
    @Subcomponent(modules = {FragmentBuilderModule.class, ViewBuilderModule.class, HiltWrapper_ActivityModule.class,
            HiltWrapper_DefaultViewModelFactories_ActivityModule.class})
    public abstract static class ActivityC implements BillingAddressActivityInjector, MainActivityInjector,
            CardHolderAgreementActivityInjector, NoNetworkActivityInjector, SetPinActivityInjector,
            WalletActivityInjector, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint,
            HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
            FragmentComponentManager.FragmentComponentBuilderEntryPoint,
            ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
        // Bound to ActivityComponentBuilder; ActivityComponentManager obtains it through
        // ActivityRetainedC's ActivityComponentBuilderEntryPoint.
        @Subcomponent.Builder
        interface Builder extends ActivityComponentBuilder {}
    }

    /**
     * Component that survives configuration changes of one activity, a child of AppComponent
     * through ActivityRetainedBuilderModule. Through ActivityBuilderModule and
     * ViewModelBuilderModule it is the parent of ActivityC and ViewModelC. The KeyModule entries
     * supply the set of ViewModel class keys that HiltViewModelFactory checks to decide which
     * ViewModels it builds through ViewModelC, and each pairs with a BindsModule there. The
     * lifecycle and SavedStateHandle wrapper modules add retained-lifecycle and saved-state
     * bindings, which the ActivityRetainedLifecycleEntryPoint exposes to the component manager.
     */
    @Subcomponent(modules = {IssuerStatementViewModel_HiltModules.KeyModule.class,
            MyCardDetailsViewModel_HiltModules.KeyModule.class,
            TransactionHistoryViewModel_HiltModules.KeyModule.class, LoginViewModel_HiltModules.KeyModule.class,
            ActivityBuilderModule.class, ViewModelBuilderModule.class,
            AddCardCompleteViewModel_HiltModules.KeyModule.class, AuthViewModel_HiltModules.KeyModule.class,
            ReviewViewModel_HiltModules.KeyModule.class, ProfileViewModel_HiltModules.KeyModule.class,
            ContactlessViewModel_HiltModules.KeyModule.class,
            CardHolderAgreementViewModel_HiltModules.KeyModule.class,
            FaqDetailViewModel_HiltModules.KeyModule.class, FaqViewModel_HiltModules.KeyModule.class,
            HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
            HiltWrapper_ActivitySavedStateHandleModule.class, MyCardsViewModel_HiltModules.KeyModule.class,
            RedeemCardViewModel_HiltModules.KeyModule.class, MainViewModel_HiltModules.KeyModule.class,
            MyCardListViewModel_HiltModules.KeyModule.class, OTPViewModel_HiltModules.KeyModule.class,
            ResetPasswordViewModel_HiltModules.KeyModule.class,
            ContactlessCardsViewModel_HiltModules.KeyModule.class, SetPinViewModel_HiltModules.KeyModule.class,
            TransactionsViewModel_HiltModules.KeyModule.class, IssuerContentViewModel_HiltModules.KeyModule.class,
            SeeAllFaqViewModel_HiltModules.KeyModule.class, WalletViewModel_HiltModules.KeyModule.class,
            ProductViewModel_HiltModules.KeyModule.class, PaymentViewModel_HiltModules.KeyModule.class,
            CheckoutViewModel_HiltModules.KeyModule.class, OrderViewModel_HiltModules.KeyModule.class,
            SubscriptionViewModel_HiltModules.KeyModule.class, ShopViewModel_HiltModules.KeyModule.class,
            TransactionDetailsViewModel_HiltModules.KeyModule.class,
            TransactionFilterViewModel_HiltModules.KeyModule.class, SignUpViewModel_HiltModules.KeyModule.class,
            MainActivityViewModel_HiltModules.KeyModule.class})
    public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
            ActivityComponentManager.ActivityComponentBuilderEntryPoint,
            HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
        // The retained component manager reaches this builder, bound as
        // ActivityRetainedComponentBuilder, through AppComponent's
        // ActivityRetainedComponentBuilderEntryPoint.
        @Subcomponent.Builder
        interface Builder extends ActivityRetainedComponentBuilder {}
    }

    /**
     * Service-level component and a direct child of AppComponent through ServiceBuilderModule. It
     * has no modules or injector interfaces of its own, so it sees only singleton bindings plus
     * what its builder binds.
     */
    @Subcomponent
    public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
        /**
         * ServiceComponentManager gets this builder through AppComponent's
         * ServiceComponentBuilderEntryPoint.
         */
        @Subcomponent.Builder
        interface Builder extends ServiceComponentBuilder {}
    }

    @Component(modules = {AnalyticsModule.class, NetworkModule.class, ABTestModule.class, NavigationModule.class,
            ApplicationContextModule.class, AccountRepositoryModule.class, AccountModule.class, AppModule.class,
            ActivityRetainedBuilderModule.class, ServiceBuilderModule.class, ServiceApiModule.class,
            ErrorHandlerModule.class, AppDataModule.class, UseCaseProvidersModule.class, MerchantApiModule.class,
            CardSessionModule.class, CoroutineScopeModule.class, DispatcherModule.class, TransactionModule.class,
            AuthModule.class, LoginModule.class, SessionModule.class, PresentationModule.class,
            CrashAnalyticsModule.class, CrashReportingModule.class,
            HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class, AppUpdateModule.class,
            CardRepositoryModule.class, SettingsModule.class, CardApiModule.class, NetworkAnalyticsModule.class,
            CacheModule.class, ContactlessCardModule.class, CardModule.class, AuthProvidesModule.class,
            WalletDataModule.class, PrefsModule.class, ServiceHelperModule.class, OrdersModule.class,
            ApiServiceHelperModule.class, ConfigModule.class, QrScanModule.class, QrScannerModule.class,
            TransactionDataModule.class, StorageModule.class, ContactlessModule.class, StoreModule.class,
            CommunicationModule.class})
    @Singleton
    @lanlaRa.x0yW36.Singleton
    public abstract static class AppComponent implements BaseApplicationInjector,
            FragmentGetContextFix.FragmentGetContextFixEntryPoint,
            HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
            ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent {}

    /**
     * Makes ViewWithFragmentC a child of whichever component installs this module, which here is
     * FragmentC.
     */
    @dagger.Module(subcomponents = ViewWithFragmentC.class)
    interface ViewWithFragmentBuilderModule {
        @Binds
        ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
    }

    /**
     * Installed by ActivityC, which makes every FragmentC a child of an activity component.
     */
    @dagger.Module(subcomponents = FragmentC.class)
    interface FragmentBuilderModule {
        @Binds
        FragmentComponentBuilder bind(FragmentC.Builder builder);
    }

    /**
     * Installed by ActivityC alongside FragmentBuilderModule, so views and fragments of one
     * activity share that activity's component as parent.
     */
    @dagger.Module(subcomponents = ViewC.class)
    interface ViewBuilderModule {
        @Binds
        ViewComponentBuilder bind(ViewC.Builder builder);
    }

    /**
     * Installed by ActivityRetainedC, not by ActivityC, so ViewModelC sees retained and singleton
     * bindings but nothing bound at activity or fragment level.
     */
    @dagger.Module(subcomponents = ViewModelC.class)
    interface ViewModelBuilderModule {
        @Binds
        ViewModelComponentBuilder bind(ViewModelC.Builder builder);
    }

    /**
     * Installed by ActivityRetainedC, so each ActivityC is created under, and can use bindings
     * from, the retained component of its activity.
     */
    @dagger.Module(subcomponents = ActivityC.class)
    interface ActivityBuilderModule {
        @Binds
        ActivityComponentBuilder bind(ActivityC.Builder builder);
    }

    /**
     * Installed by AppComponent, so every retained component it creates shares the same singleton
     * bindings.
     */
    @dagger.Module(subcomponents = ActivityRetainedC.class)
    interface ActivityRetainedBuilderModule {
        @Binds
        ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
    }

    /**
     * Installed by AppComponent; ServiceC is its only direct child besides ActivityRetainedC.
     */
    @dagger.Module(subcomponents = ServiceC.class)
    interface ServiceBuilderModule {
        /**
         * ServiceComponentManager requests ServiceComponentBuilder, and this binding is what lets
         * the entry point on AppComponent return ServiceC.Builder.
         */
        @Binds
        ServiceComponentBuilder bind(ServiceC.Builder builder);
    }
}
