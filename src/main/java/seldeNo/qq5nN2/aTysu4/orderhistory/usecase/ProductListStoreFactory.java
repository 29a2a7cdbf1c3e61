/*
 * Builds a new ProductListStore, which needs no dependencies, on each get() call; a single shared
 * factory instance serves every caller.
 */
package seldeNo.qq5nN2.aTysu4.orderhistory.usecase;

import dagger.internal.Factory;

public final class ProductListStoreFactory implements Factory<ProductListStore> {
  @Override
  public ProductListStore get() {
    return newInstance();
  }

  public static ProductListStoreFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProductListStore newInstance() {
    return new ProductListStore();
  }

  /**
   * The JVM initializes this holder once, on the first create() call, and every caller then shares
   * INSTANCE.
   */
  private static final class InstanceHolder {
    static final ProductListStoreFactory INSTANCE = new ProductListStoreFactory();
  }
}
