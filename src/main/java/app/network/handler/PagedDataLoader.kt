/*
 * Loads a paged catalog one page at a time and publishes each page's Resource to a StateFlow,
 * starting from the policy's first page. The loop stops when the policy reports an empty or last
 * page, or when an ErrorResult arrives. The onPageLoaded callback fires only on the empty-or-last
 * stop.
 */
package app.network.handler

import app.core.di3.Resource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Generic page-loop logic that uses a [CatalogPageSource] and a [PagingPolicyContract].
 */
class PagedDataLoader<T : Any>(
    private val dataSource: CatalogPageSource<Int, T>,
    private val strategy: PagingPolicyContract<Int, T>,
    private val pageSize: Int = DEFAULT_PAGE_SIZE
) : PagedLoader<T> {

    private val _resultFlow = MutableStateFlow<Resource<T>>(Resource.LoadingResult)
    override val resultFlow: StateFlow<Resource<T>> = _resultFlow

    override suspend fun fetchAllPages(onPageLoaded: () -> Unit) {
        var currentPage = strategy.firstPage
        // Replaces the initial LoadingResult before the first fetch, so collectors leave the
        // loading state as soon as paging begins.
        _resultFlow.value = Resource.SuccessResult()
        while (true) {
            val result = dataSource.fetchPage(currentPage, pageSize)
            _resultFlow.value = result
            val shouldContinue = when (result) {
                is Resource.PagedResult -> {
                    val isEmpty = strategy.isEmpty(result.data)
                    val isLast = strategy.isLastPage(currentPage, result.data, result)
                    if (isEmpty || isLast) {
                        // Not reached on ErrorResult, so callers are notified only when paging
                        // completes normally.
                        onPageLoaded()
                        false
                    } else {
                        // For example, with firstPage 1, a non-empty page 1 that is not last leads
                        // to fetching page 2.
                        currentPage++
                        true
                    }
                }

                is Resource.ErrorResult -> false
                // Any other state refetches the same page
                else -> true
            }
            if (!shouldContinue) break
        }
    }

    companion object {
        const val DEFAULT_PAGE_SIZE = 20
    }
}
