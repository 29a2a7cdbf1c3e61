/*
 * Builds FaqViewModel instances for Dagger. Each get() reads a TypeListLoader and a
 * SavedStateHandle from their providers and passes both to the constructor. It then sets the
 * Analytics and Context members through AnalyticsContextMembersInjector and returns the object.
 * The four providers are fixed once through create(), and no instance is cached, so every get()
 * yields a new view model.
 */
package com.braranex.faq.presentation.viewmodel;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.app.analytics.tracking.Analytics;
import app.contactless.payment.TypeListLoader;
import app.session.ui.AnalyticsContextMembersInjector;

public final class FaqViewModel_Factory implements Factory<FaqViewModel> {
  private final Provider<TypeListLoader> faqUseCaseProvider;

  /**
   * Supplies the SavedStateHandle for the view model being built, so each instance receives the
   * handle its provider returns at creation time.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<Context> mContextProvider;

  private FaqViewModel_Factory(Provider<TypeListLoader> faqUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<Analytics> analyticsProvider,
      Provider<Context> mContextProvider) {
    this.faqUseCaseProvider = faqUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.analyticsProvider = analyticsProvider;
    this.mContextProvider = mContextProvider;
  }

  @Override
  public FaqViewModel get() {
    // The constructor arguments are read in declaration order and the view model is built first.
    // Analytics and context are set after construction, so the constructor cannot rely on them.
    FaqViewModel instance = newInstance(faqUseCaseProvider.get(), savedStateHandleProvider.get());
    AnalyticsContextMembersInjector.setAnalytics(instance, analyticsProvider.get());
    AnalyticsContextMembersInjector.setContext(instance, mContextProvider.get());
    return instance;
  }

  public static FaqViewModel_Factory create(Provider<TypeListLoader> faqUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<Analytics> analyticsProvider,
      Provider<Context> mContextProvider) {
    return new FaqViewModel_Factory(faqUseCaseProvider, savedStateHandleProvider, analyticsProvider, mContextProvider);
  }

  /**
   * Only runs the constructor, with no member injection, so analytics and context stay unset
   * unless the caller sets them.
   */
  public static FaqViewModel newInstance(TypeListLoader faqUseCase, SavedStateHandle savedStateHandle) {
    return new FaqViewModel(faqUseCase, savedStateHandle);
  }
}
