/*
 * Sets the Analytics and Context members on a FaqDetailViewModel that already exists, so Dagger
 * can inject members without going through the factory. Each injectMembers call reads both
 * providers again, so the instance gets whatever they return at that moment.
 */
package com.braranex.faq.presentation.viewmodel;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Provider;

import com.app.analytics.tracking.Analytics;
import app.session.ui.AnalyticsContextMembersInjector;

public final class FaqDetailViewModel_MembersInjector implements MembersInjector<FaqDetailViewModel> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<Context> mContextProvider;

  private FaqDetailViewModel_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<Context> mContextProvider) {
    this.analyticsProvider = analyticsProvider;
    this.mContextProvider = mContextProvider;
  }

  @Override
  public void injectMembers(FaqDetailViewModel instance) {
    // Analytics is set before context, through the same shared helper the factory uses, so both
    // paths fill these members the same way.
    AnalyticsContextMembersInjector.setAnalytics(instance, analyticsProvider.get());
    AnalyticsContextMembersInjector.setContext(instance, mContextProvider.get());
  }

  public static MembersInjector<FaqDetailViewModel> create(
      Provider<Analytics> analyticsProvider, Provider<Context> mContextProvider) {
    return new FaqDetailViewModel_MembersInjector(analyticsProvider, mContextProvider);
  }
}
