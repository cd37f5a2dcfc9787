/*
 * Abstract name and version pair; create always returns a LibraryVersion, which throws on a null
 * argument.
 */
package app.version;

public abstract class LibraryVersionBase {

  public abstract String getLibraryName();

  public abstract String getVersion();

  public static LibraryVersionBase create(String name, String version) {
    return new LibraryVersion(name, version);
  }

}
