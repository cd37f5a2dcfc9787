/*
 * Builds space-separated name/version text. The libraries the container supplies at creation are
 * joined once and kept in versions. Each call to a appends whatever the shared LibraryRegistry
 * holds at that moment, so later registrations show up without rebuilding this object.
 */
package app.version;

import c.b.b.l.n;

import java.util.Iterator;
import java.util.Set;

public class VersionInfo implements c.b.b.s.h {

  /** Space-separated name/version pairs of the libraries given at construction. */
  public final String versions;

  public final LibraryRegistry registry;

  public VersionInfo(Set<LibraryVersionBase> libraries, LibraryRegistry registry) {
    this.versions = joinVersions(libraries);
    this.registry = registry;
  }

  public static c.b.b.l.d<c.b.b.s.h> getComponent() {
    // Passes n.c(LibraryVersionBase.class) and the ComponentFactory singleton to the builder;
    // ComponentFactory in turn calls create below.
    c.b.b.l.d.b_2 builder = c.b.b.l.d.a(c.b.b.s.h.class);
    builder.a(n.c(LibraryVersionBase.class));
    builder.a(ComponentFactory.getInstance());
    return builder.b();
  }

  @Override
  public String a() {
    Set<LibraryVersionBase> extraLibraries = registry.getLibraries();
    // With an empty registry the stored text is returned alone, so no trailing space is added.
    if (extraLibraries.isEmpty()) {
      return versions;
    }
    return versions + " " + joinVersions(extraLibraries);
  }

  /**
   * Writes each entry as name/version with single spaces between entries and none at either end.
   * For example, entries (a, 1) and (b, 2) give "a/1 b/2" in the set's iteration order, and an
   * empty set gives "".
   */
  public static String joinVersions(Set<LibraryVersionBase> libraries) {
    StringBuilder versionsText = new StringBuilder();
    for (Iterator<LibraryVersionBase> iterator = libraries.iterator(); iterator.hasNext(); ) {
      LibraryVersionBase libraryVersion = iterator.next();
      versionsText.append(libraryVersion.getLibraryName()).append('/').append(libraryVersion.getVersion());
      if (iterator.hasNext()) {
        versionsText.append(' ');
      }
    }
    return versionsText.toString();
  }

  public static c.b.b.s.h create(c.b.b.l.e container) {
    return new VersionInfo(
        container.c(LibraryVersionBase.class), LibraryRegistry.getInstance());
  }
}
