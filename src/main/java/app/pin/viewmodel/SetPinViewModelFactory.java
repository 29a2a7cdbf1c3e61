/*
 * Builds SetPinViewModel instances for Dagger. get() fetches a SetPinAction, constructs the view
 * model with it, then sets analytics and context through AnalyticsContextMembersInjector, so each
 * call returns a new, fully populated instance.
 */
package app.pin.viewmodel;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.app.analytics.tracking.Analytics;
import app.pin.setpin2.SetPinAction;
import app.session.ui.AnalyticsContextMembersInjector;

public final class SetPinViewModelFactory implements Factory<SetPinViewModel> {
  private final Provider<SetPinAction> setPinInteractorProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<Context> mContextProvider;

  private SetPinViewModelFactory(Provider<SetPinAction> setPinInteractorProvider,
      Provider<Analytics> analyticsProvider, Provider<Context> mContextProvider) {
    this.setPinInteractorProvider = setPinInteractorProvider;
    this.analyticsProvider = analyticsProvider;
    this.mContextProvider = mContextProvider;
  }

  @Override
  public SetPinViewModel get() {
    // Construction must come first because the field setters need an instance to write into;
    // newInstance alone leaves analytics and context unset.
    SetPinViewModel instance = newInstance(setPinInteractorProvider.get());
    AnalyticsContextMembersInjector.setAnalytics(instance, analyticsProvider.get());
    AnalyticsContextMembersInjector.setContext(instance, mContextProvider.get());
    return instance;
  }

  public static SetPinViewModelFactory create(Provider<SetPinAction> setPinInteractorProvider,
      Provider<Analytics> analyticsProvider, Provider<Context> mContextProvider) {
    return new SetPinViewModelFactory(setPinInteractorProvider, analyticsProvider, mContextProvider);
  }

  /**
   * Only passes the action to the constructor; a caller that uses this directly must set analytics
   * and context itself.
   */
  public static SetPinViewModel newInstance(SetPinAction setPinInteractor) {
    return new SetPinViewModel(setPinInteractor);
  }
}
