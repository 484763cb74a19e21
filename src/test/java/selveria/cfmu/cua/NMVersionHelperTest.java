/*
 * Checks that version text parses into integer tokens and that malformed text is rejected with a
 * ParseException.
 */
package selveria.cfmu.cua;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.text.ParseException;

import org.junit.jupiter.api.Test;

class NMVersionHelperTest
{
    @Test
    void parsesVersionText() throws ParseException
    {
        assertArrayEquals(new int[] { 23, 5, 1 }, NMVersionHelper.parse("23.5.1").getTokens());
        // A count of 2 keeps only the first two tokens, so "23.5.1" gives 23 and 5.
        assertArrayEquals(new int[] { 23, 5 }, NMVersionHelper.parse("23.5.1", 2).getTokens());
        // With true, text after the kept tokens is not checked, so "24.0.x-branch" gives 24 and 0;
        // without it the same text is rejected, as the next test shows.
        assertArrayEquals(new int[] { 24, 0 }, NMVersionHelper.parse("24.0.x-branch", 2, true).getTokens());
    }

    @Test
    void rejectsTextThatIsNoVersion()
    {
        assertThrows(ParseException.class, () -> NMVersionHelper.parse("24.a"));
        assertThrows(ParseException.class, () -> NMVersionHelper.parse(""));
        assertThrows(ParseException.class, () -> NMVersionHelper.parse("24.0.x-branch", 2));
        // The flag only relaxes the tail: a non-numeric token within the kept count still fails.
        assertThrows(ParseException.class, () -> NMVersionHelper.parse("x.0-branch", 2, true));
    }
}
