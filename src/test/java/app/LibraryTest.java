/*
 * Checks two groups of library helpers. The first is AuthToken's value behaviour: equality, hash
 * and text all follow the token string, and any other type or null is unequal. The second is a
 * report object made by a component factory. It reads versions from the container it is given,
 * picks up entries added later to the process-wide LibraryRegistry, and sits beside the Kotlin
 * version lookup.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import app.auth.AuthToken;
import app.version.KotlinVersionDetector;
import app.version.LibraryComponent;
import app.version.LibraryRegistry;
import app.version.LibraryVersionBase;
import app.version.VersionInfo;
import c.b.b.l.e;
import c.b.b.s.h;
import kotlin.KotlinVersion;

import java.util.Set;

import org.junit.Test;

public class LibraryTest {

    @Test
    public void tokenRules() {
        AuthToken token = new AuthToken("abc");
        assertEquals(token, new AuthToken("abc"));
        assertEquals(token.hashCode(), new AuthToken("abc").hashCode());
        assertNotEquals(token, new AuthToken("abd"));
        assertFalse(token.equals("abc"));
        assertFalse(token.equals(null));
        assertEquals("AuthToken{token=abc}", token.toString());
    }

    @Test
    public void versionReport() {
        // The factory is called with a null container, and its result is the only value the
        // container below hands back, whatever type is asked for.
        Object version = LibraryComponent.createComponent("a", "1").factory.a(null);
        e container = new e() {
            @Override
            @SuppressWarnings("unchecked")
            public <T> Set<T> c(Class<T> type) {
                return (Set<T>) Set.of(version);
            }
        };
        // The report's factory receives the container built above, so "a/1" comes from the
        // component created on the first line.
        h report = (h) VersionInfo.getComponent().factory.a(container);
        assertEquals("a/1", report.a());
        LibraryRegistry.getInstance().libraries.add(LibraryVersionBase.create("b", "2"));
        // The registry is shared by the whole process, so the finally clears it even when the
        // assertion fails, and later tests start with no extra entries.
        try {
            assertEquals("a/1 b/2", report.a());
        } finally {
            LibraryRegistry.getInstance().libraries.clear();
        }
        assertEquals(KotlinVersion.CURRENT.toString(), KotlinVersionDetector.getKotlinVersion());
    }
}
