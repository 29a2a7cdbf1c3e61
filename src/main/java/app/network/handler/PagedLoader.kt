package app.network.handler

import app.core.di3.Resource
import kotlinx.coroutines.flow.StateFlow

/** Loads every page of a paged list, one after the other; [resultFlow] holds the latest page's result. */
interface PagedLoader<T> {
    val resultFlow: StateFlow<Resource<T>>

    suspend fun fetchAllPages(onPageLoaded: () -> Unit)
}
