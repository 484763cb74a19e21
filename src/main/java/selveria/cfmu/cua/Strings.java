/*
 * Holds shared punctuation, keyword and package-name constants plus static text helpers for
 * quoting, joining, stack-trace capture, case changes, carriage-return splitting and longest
 * common substring. Most helpers accept null and return an empty string, an empty collection or
 * null instead of throwing. Every join overload funnels into join(String, boolean, String...),
 * which decides where null tokens and separators go.
 */
package selveria.cfmu.cua;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.Format;
import java.util.Collection;
import java.util.HashSet;

public final class Strings
{
    public static final String AT = "@";
    public static final String BLANK = " ";
    public static final String SPACE = " ";
    public static final String COMMA = ",";
    public static final String DOT = ".";
    public static final String EQUAL = "=";
    public static final String PLUS = "+";
    public static final String MINUS = "-";
    public static final String HYPHEN = "-";
    public static final String DASH = "-";
    public static final String NEWLINE = "\n";
    public static final String CARRIAGE_RETURN = "\r";
    public static final String SLASH = "/";
    public static final String STAR = "*";
    public static final String STR_SEP = " ";
    public static final String SHARP = "#";
    public static final String ZERO = "0";
    public static final String PAR_OPEN = "(";
    public static final String PAR_CLOSE = ")";
    public static final String PAR_OPEN_CLOSE = "()";
    public static final String BRACKET_OPEN = "{";
    public static final String BRACKET_CLOSE = "}";
    public static final String SQUARE_BRACKET_OPEN = "[";
    public static final String SQUARE_BRACKET_CLOSE = "]";
    public static final String SQUARE_BRACKET_OPEN_CLOSE = "[]";
    public static final String ANGLE_BRACKET_OPEN = "<";
    public static final String LT = "<";
    public static final String ANGLE_BRACKET_CLOSE = ">";
    public static final String GT = ">";
    public static final String SIMPLE_QUOTE = "'";
    public static final String DOUBLE_QUOTE = "\"";
    public static final String COLON = ":";
    public static final String SEMI_COLON = ";";
    public static final String UNDERSCORE = "_";
    public static final String AMPERSAND = "&";
    public static final String INFINITY = "\u221E";
    public static final String COMMA_SEP = ", ";
    public static final String DASH_SEP = " - ";
    public static final String THREE_DOTS_SEP = " ... ";
    public static final String NULL = "null";
    public static final String EMPTY_STRING = "";
    public static final String BACKSLASH = "\\";
    public static final String QUESTION_MARK = "?";
    public static final String COLON_BLANK = ": ";
    public static final String FIRSTLINE = "---";
    public static final String TAB = "\t";
    public static final String STR_IN = "{{";
    public static final String STR_OUT = "}}";
    public static final String XML_EXTENSION = ".xml";
    public static final String BIN_EXTENSION = ".bin";

    public static final String TRUE = "true";
    public static final String FALSE = "false";
    public static final String YES = "yes";
    public static final String NO = "no";
    public static final String DB_YES = "Y";
    public static final String DB_NO = "N";
    public static final String NONE = "none";
    public static final String NEVER = "never";

    public static final String ESCAPED_SLASH = "\\/";
    public static final String ESCAPED_DOT = "\\.";

    /**
     * Package names are built by dot-joining the constants above, so CUA_PACKAGE is
     * "selveria.cfmu.cua".
     */
    public static final String SELVERIA_PACKAGE = "selveria";
    public static final String CFMU_PACKAGE = SELVERIA_PACKAGE + DOT + "cfmu";
    public static final String CUA_PACKAGE = CFMU_PACKAGE + DOT + "cua";
    public static final String DOMAIN_PACKAGE = CUA_PACKAGE + DOT + "domain";
    public static final String CONFIG_PACKAGE = CUA_PACKAGE + DOT + "config";
    
    /**
     * Null becomes the literal text "null" instead of an exception.
     */
    public static String getString(Object value)
    {
        if(value == null)
        {
            return NULL;
        }
        else
        {
            return value.toString();
        }
    }
    
    public static String getString(int value)
    {
        return Integer.toString(value);
    }
    
    public static String getString(float value)
    {
        return Float.toString(value);
    }
    
    public static String getString(double value)
    {
        return Double.toString(value);
    }
    
    public static String getString(boolean value)
    {
        return Boolean.toString(value);
    }

    /**
     * Wraps the value in single quotes; null yields an empty string rather than "''", while
     * quote("") still gives "''".
     */
    public static String quote(String value)
    {
        String quoted = EMPTY_STRING;

        if(value != null)
        {
            quoted = SIMPLE_QUOTE + value + SIMPLE_QUOTE;
        }

        return quoted;
    }

    public static String quote(Long value)
    {
        String quoted = EMPTY_STRING;

        if(value != null)
        {
            quoted = SIMPLE_QUOTE + String.valueOf(value) + SIMPLE_QUOTE;
        }

        return quoted;
    }

    /**
     * -1 is treated as no value and yields ""; quote(5) gives "'5'" and quote(-2) gives "'-2'".
     */
    public static String quote(int value)
    {
        String quoted = EMPTY_STRING;

        if(value != -1)
        {
            quoted = SIMPLE_QUOTE + String.valueOf(value) + SIMPLE_QUOTE;
        }

        return quoted;
    }

    public static String quote(boolean value)
    {
        String quoted = SIMPLE_QUOTE + String.valueOf(value) + SIMPLE_QUOTE;

        return quoted;
    }

    /**
     * Same rules as quote but with double quotes, including null and -1 mapping to "".
     */
    public static String doubleQuote(String value)
    {
        String quoted = EMPTY_STRING;

        if(value != null)
        {
            quoted = DOUBLE_QUOTE + value + DOUBLE_QUOTE;
        }

        return quoted;
    }

    public static String doubleQuote(Long value)
    {
        String quoted = EMPTY_STRING;
        
        if(value != null)
        {
            quoted = DOUBLE_QUOTE + String.valueOf(value) + DOUBLE_QUOTE;
        }
        
        return quoted;
    }

    public static String doubleQuote(int value)
    {
        String quoted = EMPTY_STRING;
        
        if(value != -1)
        {
            quoted = DOUBLE_QUOTE + String.valueOf(value) + DOUBLE_QUOTE;
        }
        
        return quoted;
    }

    public static String doubleQuote(boolean value)
    {
        String quoted = DOUBLE_QUOTE + String.valueOf(value) + DOUBLE_QUOTE;
                
        return quoted;
    }

    /**
     * Captures the printed stack trace as text; anything thrown along the way, including for a
     * null t, is swallowed and null is returned.
     */
    public static String getContent(Throwable t)
    {
        String s = null;
        
        try
        {
            StringWriter sw = new StringWriter();
            PrintWriter  pw = new PrintWriter(sw);

            t.printStackTrace(pw);

            s = sw.toString();
            
            sw.close();
            pw.close();
        }
        catch (Throwable e)
        {
        }
        
        return s;
    }

    public static String join(String separator, Format format, Collection<?> items)
    {
        return join(separator, true, format, items);
    }
    
    public static String join(String separator, Format format, Object[] items)
    {
        return join(separator, true, format, items);
    }

    public static String join(String separator, Collection< String > tokens)
    {
        return join(separator, true, tokens);
    }

    public static String join(String separator, boolean ignoreNull, Collection<String> tokens)
    {
        String joined = EMPTY_STRING;

        if(tokens != null)
        {
            joined = join(separator, ignoreNull, tokens.toArray(new String[tokens.size()])); 
        }

        return joined;
    }

    public static String join(String separator, boolean ignoreNull, Format format, Collection<?> items)
    {
        String joined = EMPTY_STRING;

        if(items != null)
        {
            joined = join(separator, ignoreNull, format, items.toArray());
        }

        return joined;
    }

    public static String join(String separator, String... tokens)
    {
        return join(separator, true, tokens);
    }

    /**
     * Each item is first turned into text by format.format and then joined under the ignoreNull
     * rule; a null or empty items array gives "".
     */
    public static String join(String separator, boolean ignoreNull, Format format, Object... items)
    {
        String joined = EMPTY_STRING;

        if(items != null && items.length > 0)
        {
            String[] tokens = new String[items.length];

            for(int i = 0; i < items.length; i++)
            {
                tokens[i] = format.format(items[i]);
            }

            joined = join(separator, ignoreNull, tokens);
        }

        return joined;
    }

    /**
     * Null tokens are dropped when ignoreNull is true; otherwise each keeps its place as an empty
     * field between separators. Example with ",": a, null, b gives "a,b" when ignoring nulls and
     * "a,,b" otherwise. A null or empty array gives "".
     */
    public static String join(String separator, boolean ignoreNull, String... tokens)
    {
        String joined = EMPTY_STRING;

        if(tokens != null && tokens.length > 0)
        {
            StringBuilder buffer = new StringBuilder();
            // first stays true until something is appended, so no separator leads the result even
            // when the first tokens are skipped nulls.
            boolean first = true;

            for (int i = 0; i < tokens.length; i++)
            {
                if(tokens[i] == null)
                {
                    if(!ignoreNull)
                    {
                        if (!first)
                        {
                            buffer.append(separator);
                        }

                        buffer.append(Strings.EMPTY_STRING);

                        first = false;
                    }
                }
                else
                {
                    if(!first)
                    {
                        buffer.append(separator);
                    }

                    buffer.append(tokens[i]);

                    first = false;
                }
            }

            joined = buffer.toString();
        }

        return joined;
    }
    
    public static String makePath(String... tokens)
    {
        return join(SLASH, true, tokens);
    }

    public static String makePackage(String... tokens)
    {
        return join(DOT, true, tokens);
    }

    /**
     * Null parameters are skipped: makeSignature("int", null, "String") gives "(int, String)", and
     * no tokens give "()".
     */
    public static String makeSignature(String... tokens)
    {
        return new StringBuilder(PAR_OPEN).append(join(COMMA_SEP, true, tokens)).append(PAR_CLOSE).toString();
    }
    
    /**
     * makeGenerics("Map", "K", "V") gives "Map<K, V>".
     */
    public static String makeGenerics(String type, String... typeParameters)
    {
        return new StringBuilder(type).append(ANGLE_BRACKET_OPEN)
                .append(join(COMMA_SEP, true, typeParameters))
                .append(ANGLE_BRACKET_CLOSE).toString();
    }

    /**
     * Replaces every carriage return with a newline; null or empty input gives "".
     */
    private static String escape(String s)
    {
        return (s==null || s.length()==0)? EMPTY_STRING : s.replaceAll(CARRIAGE_RETURN, NEWLINE);
    }
    
    /**
     * Splits on carriage returns and keeps their order. String.split drops trailing empty strings,
     * so "a\rb\r" gives {a, b}, and null or "" gives an empty array.
     */
    public static String[] splitInOrder(String string)
    {
        String[] strings = null;
        
        if(string==null || string.length()==0)
        {
            strings = new String[0];
        }
        else
        {
            strings = string.split(CARRIAGE_RETURN);
        }
        
        return strings;
    }
    
    /**
     * Like splitInOrder but into a raw HashSet, so duplicates collapse and order is lost; null or
     * "" gives an empty set.
     */
    public static HashSet split(String string)
    {
        HashSet strings = new HashSet();
        
        if(string!=null && string.length()>0)
        {
            String[] stringArray = string.split(CARRIAGE_RETURN);

            for(int i = 0; i < stringArray.length; i++)
            {
                strings.add(stringArray[i]);
            }
        }
            
        return strings;
    }

    /**
     * Null passes through as null; the case mapping follows the default locale, as
     * String.toUpperCase() does.
     */
    public static String toUpperCase(String s)
    {
        return (s != null ? s.toUpperCase() : null);
    }
    
    public static String toLowerCase(String s)
    {
        return (s != null ? s.toLowerCase() : null);
    }
    
    /**
     * Upper-cases only the first character, so "abc" becomes "Abc"; null and "" are returned
     * unchanged.
     */
    public static String ucfirst(String s)
    {
        String str = s;

        if(s != null && s.length() != 0)
        {
            StringBuilder sb = new StringBuilder();

            sb.append(s.substring(0, 1).toUpperCase()).append(s.substring(1));

            str = sb.toString();
        }

        return str;
    }
    
    public static String lcfirst(String s)
    {
        String str = s;

        if(s != null && s.length() != 0)
        {
            StringBuilder sb = new StringBuilder();

            sb.append(s.substring(0, 1).toLowerCase()).append(s.substring(1));

            str = sb.toString();
        }
        
        return str;
    }
    
    /**
     * Dynamic programming over two rows, where curr[j] is the length of the common run ending at
     * first[i] and second[j]. Returns "" when either input is null or empty or when nothing
     * matches. Among equally long runs, the one ending latest in first wins, since max is
     * rewritten on each tie: "ab" and "ba" give "b".
     */
    public static String longestCommonSubstring(String first, String second)
    {
        String substring = "";
        
        if(first != null && second != null)
        {
            int m = first.length();
            int n = second.length();
            
            if(m != 0 && n != 0)
            {
                int[] curr = new int[n];
                int[] prev = new int[n];
                int maxLength = 0;
                String max = "";

                for (int i = 0; i < m; i++)
                {
                    for (int j = 0; j < n; j++)
                    {
                        if (first.charAt(i) == second.charAt(j))
                        {
                            // On the first row or column there is no diagonal predecessor, so a
                            // match starts a run of length 1.
                            if (i == 0 || j == 0)
                            {
                                curr[j] = 1;
                            }
                            else
                            {
                                curr[j] = prev[j - 1] + 1;
                            }

                            if (maxLength < curr[j])
                            {
                                maxLength = curr[j];
                                max = "";
                            }

                            if (curr[j] == maxLength)
                            {
                                // The run ends at index i of first and starts maxLength - 1
                                // characters earlier, so a run of 2 ending at i = 3 is
                                // first.substring(2, 4).
                                max = first.substring(i - maxLength + 1, i + 1);
                            }
                        }
                        else
                        {
                            curr[j] = 0;
                        }
                    }

                    // The swap reuses both arrays: the row just built becomes prev for the next i,
                    // and each entry of the new curr is rewritten before it is read.
                    int[] swap = curr;
                    curr = prev;
                    prev = swap;
                }

                substring = max;
            }
        }
        
        return substring;
    }
}
