package app.network.handler

import app.core.di3.Resource

/** When a paged load starts, and when it stops: on an empty page or on the last one. */
interface PagingPolicyContract<K, T> {
    val firstPage: K

    fun isEmpty(data: T?): Boolean

    fun isLastPage(page: K, data: T?, result: Resource.PagedResult<T & Any>): Boolean
}
