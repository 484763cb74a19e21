/*
 * Checks the Strings helpers: quoting, joining with optional null skipping and per-element
 * formatting, and the path, package, signature and generics builders. It also covers splitting on
 * carriage returns, case changes, the longest common substring and stack trace text.
 */
package selveria.cfmu.cua;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

class StringsTest
{
    @Test
    void quotes()
    {
        assertEquals("'a'", Strings.quote("a"));
        assertEquals("'5'", Strings.quote(5L));
        assertEquals("'3'", Strings.quote(3));
        assertEquals("'true'", Strings.quote(true));
        assertEquals("\"a\"", Strings.doubleQuote("a"));
        assertEquals("\"5\"", Strings.doubleQuote(5L));
        assertEquals("\"3\"", Strings.doubleQuote(3));
        assertEquals("\"false\"", Strings.doubleQuote(false));
        // Null and -1 quote to an empty string rather than to quoted text, while getString(null)
        // gives the text "null".
        assertEquals("", Strings.quote((String) null) + Strings.quote((Long) null) + Strings.quote(-1)
                + Strings.doubleQuote((String) null) + Strings.doubleQuote((Long) null) + Strings.doubleQuote(-1));
        assertEquals("null", Strings.getString(null));
    }

    @Test
    void joinsAndBuilds()
    {
        // Nulls are skipped by default; passing false keeps them as empty fields, giving "a,,b".
        assertEquals("a,b", Strings.join(",", "a", null, "b"));
        assertEquals("a,,b", Strings.join(",", false, "a", null, "b"));
        assertEquals(",b", Strings.join(",", false, Arrays.asList(null, "b")));
        assertEquals("a,b", Strings.join(",", List.of("a", "b")));
        // The format is applied to each element, so 1 becomes "1.0".
        assertEquals("1.0,2.0", Strings.join(",", new DecimalFormat("0.0"), List.of(1, 2)));
        assertEquals("3.0", Strings.join(",", new DecimalFormat("0.0"), new Object[] { 3 }));
        assertEquals("a/b", Strings.makePath("a", "b"));
        // makePackage also drops the null part, giving "a.b" rather than "a..b".
        assertEquals("a.b", Strings.makePackage("a", null, "b"));
        assertEquals("(int, String)", Strings.makeSignature("int", "String"));
        assertEquals("Map<K, V>", Strings.makeGenerics("Map", "K", "V"));
    }

    @Test
    void splitsOnCarriageReturns()
    {
        // splitInOrder keeps order and duplicates, while split returns only the distinct parts as
        // a set.
        assertArrayEquals(new String[] { "b", "a", "b" }, Strings.splitInOrder("b\ra\rb"));
        assertEquals(Set.of("a", "b"), Strings.split("b\ra\rb"));
        assertEquals(0, Strings.splitInOrder(null).length + Strings.splitInOrder("").length);
        assertTrue(Strings.split(null).isEmpty() && Strings.split("").isEmpty());
    }

    @Test
    void changesCase()
    {
        assertNull(Strings.toUpperCase(null));
        assertNull(Strings.toLowerCase(null));
        assertEquals("AB", Strings.toUpperCase("aB"));
        assertEquals("ab", Strings.toLowerCase("aB"));
        // ucfirst and lcfirst change only the first character and leave the rest as given.
        assertEquals("Abc", Strings.ucfirst("abc"));
        assertEquals("aBC", Strings.lcfirst("ABC"));
    }

    @Test
    void findsLongestCommonSubstring()
    {
        // "xabcdy" and "zabcq" share at most "abc". No shared characters, or a null input, gives
        // an empty string.
        assertEquals("abc", Strings.longestCommonSubstring("xabcdy", "zabcq"));
        assertEquals("", Strings.longestCommonSubstring("abc", "xyz"));
        assertEquals("", Strings.longestCommonSubstring(null, "abc"));
    }

    @Test
    void givesStackTraceText()
    {
        String content = Strings.getContent(new IllegalStateException("boom"));

        assertTrue(content.startsWith("java.lang.IllegalStateException: boom"));
        assertTrue(content.contains("at selveria.cfmu.cua.StringsTest.givesStackTraceText"));
    }
}
