/*
 * Parses dotted decimal text into an NMVersion, with overloads that default to keeping all tokens
 * and to strict pattern checking.
 */
package selveria.cfmu.cua;

import java.text.ParseException;
import java.util.regex.Pattern;

public final class NMVersionHelper
{
    private static final Pattern versionPattern = Pattern.compile("\\d+(?:\\.\\d+)*");
    
    private NMVersionHelper()
    {
    }
    
    public static NMVersion parse(String text) throws ParseException
    {
        return parse(text, Integer.MAX_VALUE);
    }
    
    public static NMVersion parse(String text, int length) throws ParseException
    {
        return parse(text, length, false);
    }

    /**
     * Unless projectBranch is set, the whole text must be digits separated by dots. Only the first
     * length tokens are converted, so "24.0.1" with length 2 yields 24.0. Any converted token that
     * is not an int, including digits that overflow int, raises ParseException at offset 0. Under
     * projectBranch, tokens past length are never checked, so "24.0.x" with length 2 still parses.
     */
    public static NMVersion parse(String text, int length, boolean projectBranch) throws ParseException
    {
        if(!projectBranch && !versionPattern.matcher(text).matches())
        {
            throw new ParseException("Bad NM Version", 0);
        }

        String[] textTokens = text.split("\\.");
        int actualLength = Math.min(textTokens.length, length);
        int[] tokens = new int[actualLength];

        for (int i = 0; i < actualLength; i++)
        {
            try
            {
                tokens[i] = Integer.parseInt(textTokens[i]);
            }
            catch (NumberFormatException nfe)
            {
                throw new ParseException("Bad NM Version", 0);
            }
        }

        NMVersion version = new NMVersion(tokens);

        return version;
    }
}
