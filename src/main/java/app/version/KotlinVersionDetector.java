package app.version;

import kotlin.KotlinVersion;

/**
 * Collects information about the kotlin version, if available.
 */
public final class KotlinVersionDetector {

  /**
   * Returns the Kotlin runtime version, or null if Kotlin is not available.
   */
  public static String getKotlinVersion() {
    try {
      // Touching KotlinVersion throws NoClassDefFoundError when the Kotlin runtime is absent, and
      // that becomes null.
      return KotlinVersion.CURRENT.toString();
    } catch (NoClassDefFoundError e) {
      // Kotlin is not a dependency.
      return null;
    }
  }
}
