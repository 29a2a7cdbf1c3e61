/*
 * Sets the Analytics and Context members on an existing FaqViewModel, for injection that does not
 * go through the factory. The providers are fixed through create() and read on every injectMembers
 * call, so repeated calls overwrite both members with fresh values.
 */
package com.braranex.faq.presentation.viewmodel;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Provider;

import com.app.analytics.tracking.Analytics;
import app.session.ui.AnalyticsContextMembersInjector;

public final class FaqViewModel_MembersInjector implements MembersInjector<FaqViewModel> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<Context> mContextProvider;

  private FaqViewModel_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<Context> mContextProvider) {
    this.analyticsProvider = analyticsProvider;
    this.mContextProvider = mContextProvider;
  }

  @Override
  public void injectMembers(FaqViewModel instance) {
    // Analytics is set before context, through the same shared helper the factory uses, so both
    // paths fill these members the same way.
    AnalyticsContextMembersInjector.setAnalytics(instance, analyticsProvider.get());
    AnalyticsContextMembersInjector.setContext(instance, mContextProvider.get());
  }

  public static MembersInjector<FaqViewModel> create(Provider<Analytics> analyticsProvider,
      Provider<Context> mContextProvider) {
    return new FaqViewModel_MembersInjector(analyticsProvider, mContextProvider);
  }
}
