package app.provider;

/**
 * Supplies a value of type T.
 */
public interface Provider<T> {
  /**
   * Returns a value of type T each time it is called.
   */
  T get();
}
