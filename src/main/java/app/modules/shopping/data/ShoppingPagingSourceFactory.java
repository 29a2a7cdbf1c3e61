/*
 * Supplies ShoppingCatalogPagingSource instances to Dagger, each wrapping a CatalogPageSource
 * keyed by Integer that yields Catalog values. get asks the provider for a page source on every
 * call, and newInstance wraps it. Each result is therefore a distinct paging source object,
 * whether or not the underlying page source is shared.
 */
package app.modules.shopping.data;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.network.handler.CatalogPageSource;
import app.offers.Catalog;

public final class ShoppingPagingSourceFactory implements Factory<ShoppingCatalogPagingSource> {
  private final Provider<CatalogPageSource<Integer, Catalog>> dataSourceProvider;

  private ShoppingPagingSourceFactory(
      Provider<CatalogPageSource<Integer, Catalog>> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public ShoppingCatalogPagingSource get() {
    return newInstance(dataSourceProvider.get());
  }

  public static ShoppingPagingSourceFactory create(
      Provider<CatalogPageSource<Integer, Catalog>> dataSourceProvider) {
    return new ShoppingPagingSourceFactory(dataSourceProvider);
  }

  public static ShoppingCatalogPagingSource newInstance(
      CatalogPageSource<Integer, Catalog> dataSource) {
    return new ShoppingCatalogPagingSource(dataSource);
  }
}
