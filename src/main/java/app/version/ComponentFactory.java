/*
 * Holds one shared stateless factory whose a method passes the given container to
 * VersionInfo.create and returns the new VersionInfo.
 */
package app.version;

public final class ComponentFactory implements c.b.b.l.g {

  public static final ComponentFactory INSTANCE = new ComponentFactory();

  public static c.b.b.l.g getInstance() {
    return INSTANCE;
  }

  @Override
  public Object a(c.b.b.l.e container) {
    return VersionInfo.create(container);
  }
}
