package app.version;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class LibraryRegistry {

  /**
   * Registered library versions. Access must be guarded by a synchronized block to ensure thread
   * safety.
   */
  public final Set<LibraryVersionBase> libraries = new HashSet<>();

  public static volatile LibraryRegistry instance;

  /** Returns the shared instance, creating it on first use. */
  public static LibraryRegistry getInstance() {
    // The volatile read skips the lock once the instance exists. The second check under the lock
    // stops two threads from each creating one.
    LibraryRegistry localInstance = instance;
    if (localInstance == null) {
      synchronized (LibraryRegistry.class) {
        localInstance = instance;
        if (localInstance == null) {
          instance = localInstance = new LibraryRegistry();
        }
      }
    }
    return localInstance;
  }

  public Set<LibraryVersionBase> getLibraries() {
    synchronized (libraries) {
      // This returns a read-only view, not a copy, and the lock covers only creating the view.
      return Collections.unmodifiableSet(libraries);
    }
  }

}
