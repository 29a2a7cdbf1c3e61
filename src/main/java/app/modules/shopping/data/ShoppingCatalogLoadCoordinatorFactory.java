/*
 * Supplies CatalogListProvider instances to Dagger by wrapping a single ProductCatalog. Each get
 * call asks the stored provider for a ProductCatalog and passes it to newInstance. Every call
 * therefore yields a separate CatalogListProvider, even when the provider hands back the same
 * catalog, and nothing is cached in this factory.
 */
package app.modules.shopping.data;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ShoppingCatalogLoadCoordinatorFactory implements Factory<CatalogListProvider> {
  private final Provider<ProductCatalog> shoppingCatalogLoadCoordinatorProvider;

  private ShoppingCatalogLoadCoordinatorFactory(
      Provider<ProductCatalog> shoppingCatalogLoadCoordinatorProvider) {
    this.shoppingCatalogLoadCoordinatorProvider = shoppingCatalogLoadCoordinatorProvider;
  }

  @Override
  public CatalogListProvider get() {
    return newInstance(shoppingCatalogLoadCoordinatorProvider.get());
  }

  public static ShoppingCatalogLoadCoordinatorFactory create(
      Provider<ProductCatalog> shoppingCatalogLoadCoordinatorProvider) {
    return new ShoppingCatalogLoadCoordinatorFactory(shoppingCatalogLoadCoordinatorProvider);
  }

  public static CatalogListProvider newInstance(ProductCatalog shoppingCatalogLoadCoordinator) {
    return new CatalogListProvider(shoppingCatalogLoadCoordinator);
  }
}
