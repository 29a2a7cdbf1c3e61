/*
 * Builds FaqDetailViewModel instances for Dagger. Each get() takes a TypeListLoader from its
 * provider and passes it to the constructor. It then sets the Analytics and Context members
 * through AnalyticsContextMembersInjector and returns the object. The three providers are fixed
 * once through create() and read again on every get(), so this factory caches no instance.
 */
package com.braranex.faq.presentation.viewmodel;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.app.analytics.tracking.Analytics;
import app.contactless.payment.TypeListLoader;
import app.session.ui.AnalyticsContextMembersInjector;

public final class FaqDetailViewModel_Factory implements Factory<FaqDetailViewModel> {
  private final Provider<TypeListLoader> faqUseCaseProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<Context> mContextProvider;

  private FaqDetailViewModel_Factory(Provider<TypeListLoader> faqUseCaseProvider,
      Provider<Analytics> analyticsProvider, Provider<Context> mContextProvider) {
    this.faqUseCaseProvider = faqUseCaseProvider;
    this.analyticsProvider = analyticsProvider;
    this.mContextProvider = mContextProvider;
  }

  @Override
  public FaqDetailViewModel get() {
    // Construction must come first because the member setters need an existing object, so the
    // constructor runs before analytics or context are set and cannot use them.
    FaqDetailViewModel instance = newInstance(faqUseCaseProvider.get());
    AnalyticsContextMembersInjector.setAnalytics(instance, analyticsProvider.get());
    AnalyticsContextMembersInjector.setContext(instance, mContextProvider.get());
    return instance;
  }

  public static FaqDetailViewModel_Factory create(Provider<TypeListLoader> faqUseCaseProvider,
      Provider<Analytics> analyticsProvider, Provider<Context> mContextProvider) {
    return new FaqDetailViewModel_Factory(faqUseCaseProvider, analyticsProvider, mContextProvider);
  }

  /**
   * Only runs the constructor, with no member injection, so a caller using this directly must set
   * analytics and context itself.
   */
  public static FaqDetailViewModel newInstance(TypeListLoader faqUseCase) {
    return new FaqDetailViewModel(faqUseCase);
  }
}
