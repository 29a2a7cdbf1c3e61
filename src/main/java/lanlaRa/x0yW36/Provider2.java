package lanlaRa.x0yW36;

/**
 * Supplies a T on each call to get. Whether each call returns a new or shared instance is up to
 * the implementation.
 */
public interface Provider2<T> {

  /**
   * Provides the component instance
   */
  T get();
}
