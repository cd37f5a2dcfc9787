/*
 * Builds a LibraryVersion from the name and version and passes it, with LibraryVersionBase.class,
 * to d.a.
 */
package app.version;

public class LibraryComponent {

    public static c.b.b.l.d<?> createComponent(
            String name, String version) {
        return c.b.b.l.d.a(LibraryVersionBase.create(name, version), LibraryVersionBase.class);
    }

}
