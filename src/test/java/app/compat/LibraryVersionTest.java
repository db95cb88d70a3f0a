package app.compat;

import static org.junit.Assert.*;

import org.junit.Test;

public class LibraryVersionTest {
    @Test
    public void valueSemantics() {
        LibraryVersion v = new LibraryVersion("gson", "2.10.1");
        assertEquals(v, new LibraryVersion("gson", "2.10.1"));
        assertEquals(v.hashCode(), new LibraryVersion("gson", "2.10.1").hashCode());
        assertNotEquals(v, new LibraryVersion("gson", "2.9"));
        assertNotEquals(v, new LibraryVersion("json", "2.10.1"));
        assertNotEquals(v, "gson");
        assertEquals("LibraryVersion{libraryName=gson, version=2.10.1}", v.toString());
        assertThrows("Null version", NullPointerException.class, () -> new LibraryVersion("gson", null));
    }
}
