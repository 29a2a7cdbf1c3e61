/*
 * Builds a TransactionsViewModel on each get call in three ordered steps. First the constructor
 * receives eight dependencies, each taken from its own provider. Then the analytics and context
 * members are set through AnalyticsContextMembersInjector. Last,
 * TransactionsViewModelInjector.initializeViewModel calls initialize. The factory holds ten
 * providers. Two of them supply a Context: one goes to the constructor and the other to the member
 * setter.
 */
package app.transaction.di;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import com.app.analytics.tracking.Analytics;
import app.session.ui.AnalyticsContextMembersInjector;
import app.contactless.payment.BitmapFileSaver;
import app.contactless.payment.IssuerContentSource;
import app.contactless.payment.TransactionListProvider;
import app.dispute.form.DisputeFormUseCase;
import app.transactions.list.TransactionListPresenter;

public final class TransactionsViewModelFactory implements Factory<TransactionsViewModel> {
  private final Provider<TransactionListProvider> transactionsUseCaseProvider;

  private final Provider<TransactionListPresenter> transactionsLoaderProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Its value becomes the constructor's applicationContext argument. It is separate from
   * mContextProvider, which feeds the context member.
   */
  private final Provider<Context> contextProvider;

  private final Provider<IssuerContentSource> getIssuerContentByBinUseCaseProvider;

  private final Provider<BitmapFileSaver> exportToPdfUseCaseProvider;

  private final Provider<DisputeFormUseCase> disputeFormUseCaseProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * Used only for the member step after construction, never passed to the constructor.
   */
  private final Provider<Context> mContextProvider;

  /**
   * The parameter order matches create, which forwards its arguments in the same order.
   */
  private TransactionsViewModelFactory(Provider<TransactionListProvider> transactionsUseCaseProvider,
      Provider<TransactionListPresenter> transactionsLoaderProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<Context> contextProvider,
      Provider<IssuerContentSource> getIssuerContentByBinUseCaseProvider,
      Provider<BitmapFileSaver> exportToPdfUseCaseProvider,
      Provider<DisputeFormUseCase> disputeFormUseCaseProvider,
      Provider<Analytics> analyticsProvider, Provider<Context> mContextProvider) {
    this.transactionsUseCaseProvider = transactionsUseCaseProvider;
    this.transactionsLoaderProvider = transactionsLoaderProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.contextProvider = contextProvider;
    this.getIssuerContentByBinUseCaseProvider = getIssuerContentByBinUseCaseProvider;
    this.exportToPdfUseCaseProvider = exportToPdfUseCaseProvider;
    this.disputeFormUseCaseProvider = disputeFormUseCaseProvider;
    this.analyticsProvider = analyticsProvider;
    this.mContextProvider = mContextProvider;
  }

  @Override
  public TransactionsViewModel get() {
    // The argument order must match the parameters of newInstance. Each provider is asked exactly
    // once per get call, so every ViewModel gets the values current at that call.
    TransactionsViewModel instance = newInstance(transactionsUseCaseProvider.get(), transactionsLoaderProvider.get(), dispatcherProvider.get(), savedStateHandleProvider.get(), contextProvider.get(), getIssuerContentByBinUseCaseProvider.get(), exportToPdfUseCaseProvider.get(), disputeFormUseCaseProvider.get());
    AnalyticsContextMembersInjector.setAnalytics(instance, analyticsProvider.get());
    AnalyticsContextMembersInjector.setContext(instance, mContextProvider.get());
    // initialize runs last. If it were moved above the two setters, it would run before analytics
    // and context are set.
    TransactionsViewModelInjector.initializeViewModel(instance);
    return instance;
  }

  /**
   * Only wraps the providers; nothing is resolved until get.
   */
  public static TransactionsViewModelFactory create(
      Provider<TransactionListProvider> transactionsUseCaseProvider,
      Provider<TransactionListPresenter> transactionsLoaderProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<Context> contextProvider,
      Provider<IssuerContentSource> getIssuerContentByBinUseCaseProvider,
      Provider<BitmapFileSaver> exportToPdfUseCaseProvider,
      Provider<DisputeFormUseCase> disputeFormUseCaseProvider,
      Provider<Analytics> analyticsProvider, Provider<Context> mContextProvider) {
    return new TransactionsViewModelFactory(transactionsUseCaseProvider, transactionsLoaderProvider, dispatcherProvider, savedStateHandleProvider, contextProvider, getIssuerContentByBinUseCaseProvider, exportToPdfUseCaseProvider, disputeFormUseCaseProvider, analyticsProvider, mContextProvider);
  }

  /**
   * This only constructs the object. A direct caller must set analytics and context and call
   * initialize itself to match what get produces.
   */
  public static TransactionsViewModel newInstance(TransactionListProvider transactionListProvider,
      TransactionListPresenter transactionListPresenter, CoroutineDispatcher dispatcher,
      SavedStateHandle savedState, Context applicationContext,
      IssuerContentSource getIssuerContentByBinUseCase, BitmapFileSaver exportToPdfUseCase,
      DisputeFormUseCase disputeFormUseCase) {
    return new TransactionsViewModel(transactionListProvider, transactionListPresenter, dispatcher, savedState, applicationContext, getIssuerContentByBinUseCase, exportToPdfUseCase, disputeFormUseCase);
  }
}
