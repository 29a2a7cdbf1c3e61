/*
 * Holds one mapped response: data, page count, fingerprint, cache flag.
 */
package app.network.handler

data class PageResult<R, F>(
    val data: R?,
    val totalPages: Int,
    val fp: F?,
    val isCache: Boolean
)
