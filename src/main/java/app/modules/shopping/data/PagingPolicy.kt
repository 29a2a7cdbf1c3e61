/*
 * Catalog paging rules: pages count from 1, a null or product-less catalog counts as empty, and
 * loading stops at the last page.
 */
package app.modules.shopping.data

import app.core.di3.Resource
import app.network.handler.PagingPolicyContract
import app.offers.Catalog

/** [PagingPolicyContract] for the catalog. */
object PagingPolicy : PagingPolicyContract<Int, Catalog> {
  override val firstPage: Int = 1

  override fun isEmpty(data: Catalog?): Boolean = data?.products.isNullOrEmpty()

  /**
   * Page 3 of 3 is the last page, and a totalPages of 0 makes page 1 the last too.
   */
  override fun isLastPage(page: Int, data: Catalog?, result: Resource.PagedResult<Catalog>): Boolean =
      page >= result.totalPages
}
