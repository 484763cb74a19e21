/*
 * Checks NMVersion ordering, equality and hashing, formatting, mapping to an AIXM version, version
 * ranges and interning of equal versions. It uses the predefined constants plus one directly built
 * 23.7 version.
 */
package selveria.cfmu.cua;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class NMVersionTest
{
    private static final NMVersion V_23_7 = new NMVersion(23, 7);

    @Test
    void comparesAndFormats()
    {
        assertTrue(NMVersion.NM_VERSION_23_5_0.before(V_23_7));
        // 23.7 equals 23.7.0, so the strict comparison is false; passing true makes before and
        // after inclusive.
        assertFalse(V_23_7.before(new NMVersion(23, 7, 0)));
        assertTrue(V_23_7.before(new NMVersion(23, 7, 0), true));
        assertTrue(NMVersion.NM_VERSION_24_0_0.after(V_23_7));
        assertFalse(V_23_7.after(V_23_7));
        assertTrue(V_23_7.after(V_23_7, true));
        // Trailing zero tokens change neither equality nor hashCode: 24 equals 24.0.0.
        assertEquals(new NMVersion(24), NMVersion.NM_VERSION_24_0_0);
        assertEquals(new NMVersion(24).hashCode(), NMVersion.NM_VERSION_24_0_0.hashCode());
        assertEquals("23.5.0", NMVersion.NM_VERSION_23_5_0.format());
        assertEquals("23.5", NMVersion.NM_VERSION_23_5_0.format(NMVersion.SHORT_FORMAT));
    }

    @Test
    void mapsToAixmVersion()
    {
        // An exact constant maps to the same instance, and a version between constants maps to the
        // nearest earlier one: 23.7 gives 23.5.0 and 25 gives 24.0.0.
        assertSame(NMVersion.NM_VERSION_23_0_0, NMVersion.aixmVersion(NMVersion.NM_VERSION_23_0_0));
        assertEquals(NMVersion.NM_VERSION_23_5_0, NMVersion.aixmVersion(V_23_7));
        assertEquals(NMVersion.NM_VERSION_24_0_0, NMVersion.aixmVersion(new NMVersion(25)));
        // 22 has no mapping and yields null rather than an exception.
        assertNull(NMVersion.aixmVersion(new NMVersion(22)));
    }

    @Test
    void givesRanges()
    {
        // The range results contain V_23_7 placed in order among the constants; getVersionsTill
        // starts at 22.5.0 here.
        assertEquals(List.of(V_23_7, NMVersion.NM_VERSION_24_0_0), new ArrayList<>(NMVersion.getVersionsFrom(V_23_7)));
        assertEquals(List.of(NMVersion.NM_VERSION_22_5_0, NMVersion.NM_VERSION_23_0_0, NMVersion.NM_VERSION_23_5_0, V_23_7),
                new ArrayList<>(NMVersion.getVersionsTill(V_23_7)));
        assertEquals(List.of(NMVersion.NM_VERSION_23_0_0, NMVersion.NM_VERSION_23_5_0, V_23_7),
                new ArrayList<>(NMVersion.getVersions(NMVersion.NM_VERSION_23_0_0, V_23_7)));
        // A start later than the end gives an empty collection, not an error.
        assertTrue(NMVersion.getVersions(NMVersion.NM_VERSION_24_0_0, V_23_7).isEmpty());
    }

    @Test
    void internsEqualVersions()
    {
        // getNMVersion returns one shared instance for equal versions, whether given as 21.3,
        // 21.3.0 or an equal new object.
        NMVersion version = NMVersion.getNMVersion(21, 3);

        assertSame(version, NMVersion.getNMVersion(21, 3, 0));
        assertSame(version, NMVersion.getNMVersion(new NMVersion(21, 3)));
    }
}
