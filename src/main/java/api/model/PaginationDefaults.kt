/*
 * File-private paging defaults, page 1 and size 20, visible only inside this file.
 */
package api.model

private const val DEFAULT_PAGE: Int = 1
private const val DEFAULT_PAGE_SIZE: Int = 20
