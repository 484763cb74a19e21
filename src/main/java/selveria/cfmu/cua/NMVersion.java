/*
 * Represents a version as an array of int tokens, compared token by token with absent trailing
 * tokens read as zero, so 24.0 and 24.0.0 are equal. Static constants feed three sorted sets of
 * supported versions, filled by static blocks. The range helpers and aixmVersion walk those sets
 * in ascending order. getNMVersion interns instances in a shared TreeMap, so equal versions
 * resolve to one object. equals and every sorted collection here rest on compareTo.
 */
package selveria.cfmu.cua;

import java.io.Serializable;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

public final class NMVersion implements Comparable< NMVersion >, Serializable
{
    private static final long serialVersionUID = -3320729398030152261L;

    public static final NMVersion NM_VERSION_22_5_0 = new NMVersion(22, 5, 0);
    public static final NMVersion NM_VERSION_23_0_0 = new NMVersion(23, 0, 0);

    public static final NMVersion NM_VERSION_23_5_0 = new NMVersion(23, 5, 0);
    public static final NMVersion NM_VERSION_24_0_0 = new NMVersion(24, 0, 0);
    public static final NMVersion CURRENT_VERSION = NM_VERSION_24_0_0;

    /**
     * TreeSet orders by compareTo, so iteration runs oldest to newest and adding a version equal
     * to one already present has no effect.
     */
    public static final Set< NMVersion > ALL_SUPPORTED_VERSIONS = new TreeSet<>();

    /**
     * Static blocks run in textual order after the constant fields above them, so none of the
     * added references is null.
     */
    static
    {
        ALL_SUPPORTED_VERSIONS.add(NM_VERSION_22_5_0);
        ALL_SUPPORTED_VERSIONS.add(NM_VERSION_23_0_0);
        ALL_SUPPORTED_VERSIONS.add(NM_VERSION_23_5_0);
        ALL_SUPPORTED_VERSIONS.add(NM_VERSION_24_0_0);
    }

    public static final Set< NMVersion > B2B_CUR_SUPPORTED_VERSIONS = new TreeSet<>();
    static
    {
        B2B_CUR_SUPPORTED_VERSIONS.add(NM_VERSION_22_5_0);
        B2B_CUR_SUPPORTED_VERSIONS.add(NM_VERSION_23_0_0);
        B2B_CUR_SUPPORTED_VERSIONS.add(NM_VERSION_23_5_0);
        B2B_CUR_SUPPORTED_VERSIONS.add(NM_VERSION_24_0_0);
    }

    public static final Set< NMVersion > AIXM_SUPPORTED_VERSIONS = new TreeSet<>();
    static
    {
        AIXM_SUPPORTED_VERSIONS.add(NM_VERSION_22_5_0);
        AIXM_SUPPORTED_VERSIONS.add(NM_VERSION_23_0_0);
        AIXM_SUPPORTED_VERSIONS.add(NM_VERSION_23_5_0);
        AIXM_SUPPORTED_VERSIONS.add(NM_VERSION_24_0_0);
    }

    public static final NMVersion QR_SUPPORTED_VERSION = NM_VERSION_23_5_0;


    /**
     * Token counts for format: SHORT_FORMAT keeps the first two tokens ("24.0"), and FULL_FORMAT
     * keeps every token.
     */
    public static final int SHORT_FORMAT = 2;
    public static final int FULL_FORMAT = Integer.MAX_VALUE;
    
    /**
     * Holds the caller's array as given; getTokens returns this same array.
     */
    private final int[] tokens;
    
    /**
     * Intern table for getNMVersion, shared by all callers; as a TreeMap it matches keys by
     * compareTo, so 24.0 finds an entry stored as 24.0.0.
     */
    private static Map< NMVersion, NMVersion > versionsCache = new TreeMap<>();

    /**
     * Returns the version itself when it is in AIXM_SUPPORTED_VERSIONS. Otherwise it returns the
     * greatest supported version strictly before it, because the ascending loop overwrites result
     * at each earlier one. Example: 23.2 gives 23.0.0, 25.0 gives 24.0.0, and 21.0 gives null
     * since no supported version precedes it.
     */
    public static final NMVersion aixmVersion(NMVersion b2bVersion)
    {
        NMVersion result = null;
        
        if(NMVersion.AIXM_SUPPORTED_VERSIONS.contains(b2bVersion))
        {
            result = b2bVersion;
        }
        else
        {
            for(NMVersion aixmVersion : NMVersion.AIXM_SUPPORTED_VERSIONS)
            {
                if(aixmVersion.before(b2bVersion))
                {
                    result = aixmVersion;
                }
            }
        }

        return result;
    }

    public NMVersion(int... tokens)
    {
        this.tokens = tokens;
    }
    
    /**
     * Appends at most format tokens, separated by dots: tokens 24, 0, 1 with format 2 give "24.0",
     * and a format of zero or less gives "".
     */
    public String format(int format)
    {
        StringBuilder buf = new StringBuilder();
        int i = 0;
        
        while(i < tokens.length && i < format)
        {
            if(i > 0)
            {
                buf.append(".");
            }
            buf.append(tokens[i]);
            i++;
        }
        
        return buf.toString();
    }
    
    public String format()
    {
        return format(FULL_FORMAT);
    }
    
    @Override
    public String toString()
    {
        return format();
    }

    /**
     * Compares position by position up to the longer array, padding the shorter one with zeros,
     * and returns the first nonzero difference. Example: 23.5 against 23.5.0 gives 0, and 22.5.0
     * against 23.0.0 gives -1. The identity check skips the loop when both are the same object.
     */
    @Override
    public int compareTo(NMVersion that)
    {
        int result = 0;

        if(this != that)
        {
            int tokenCount = Math.max(this.tokens.length, that.tokens.length);

            for (int i = 0; i < tokenCount; i++)
            {
                int thisToken = this.tokens.length > i ? this.tokens[i] : 0;
                int thatToken = that.tokens.length > i ? that.tokens[i] : 0;

                result = thisToken - thatToken;

                if (result != 0)
                {
                    break;
                }
            }
        }

        return result;
    }
    
    public boolean after(NMVersion that)
    {
        return after(that, false);
    }

    /**
     * inclusive turns the strict test into at-or-after: 24.0 after 24.0.0 is false, but true when
     * inclusive.
     */
    public boolean after(NMVersion that, boolean inclusive)
    {
        return (inclusive ? compareTo(that) >= 0 : compareTo(that) > 0);
    }

    public boolean before(NMVersion that)
    {
        return before(that, false);
    }

    public boolean before(NMVersion that, boolean inclusive)
    {
        return (inclusive ? compareTo(that) <= 0 : compareTo(that) < 0);
    }
    
    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }

        if (o instanceof NMVersion)
        {
            NMVersion that = (NMVersion) o;

            return this.compareTo(that) == 0;
        }
        
        return false;
    }
    
    /**
     * Hashes only the first token; versions equal under compareTo share their first token, so the
     * hash agrees with equals.
     */
    @Override
    public int hashCode()
    {
        return tokens[0];
    }
    
    public int[] getTokens()
    {
        return tokens;
    }
    
    
    
    /**
     * Returns the instance already cached under an equal version, or caches and returns the
     * argument when there is none. The first instance registered wins, so getNMVersion(24, 0)
     * after getNMVersion(24, 0, 0) returns the three-token object.
     */
    public static NMVersion getNMVersion(NMVersion version)
    {
        NMVersion res = versionsCache.get(version);
        
        if(res == null)
        {
            versionsCache.put(version, version);
            
            res = version;
        }
        
        return res;
    }
    
    public static NMVersion getNMVersion(int... tokens)
    {
        return getNMVersion(new NMVersion(tokens));
    }
    
    /**
     * Returns the given version plus each supported one strictly after it, in sorted order. The
     * argument is included even when unsupported, and an equal supported entry is not added twice.
     * Example: 23.5 gives {23.5, 24.0.0}.
     */
    public static Set< NMVersion > getVersionsFrom(NMVersion version)
    {
        Set< NMVersion > versions = new TreeSet<>();
        
        versions.add(version);
        
        for(NMVersion v : NMVersion.ALL_SUPPORTED_VERSIONS)
        {
            if(v.after(version))
            {
                versions.add(v);
            }
        }
        
        return versions;
    }

    /**
     * Mirror of getVersionsFrom: the given version plus every supported one strictly before it, so
     * 23.0.0 gives {22.5.0, 23.0.0}.
     */
    public static Set< NMVersion > getVersionsTill(NMVersion version)
    {
        Set< NMVersion > versions = new TreeSet<>();
        
        versions.add(version);
        
        for(NMVersion v : NMVersion.ALL_SUPPORTED_VERSIONS)
        {
            if(v.before(version))
            {
                versions.add(v);
            }
        }
        
        return versions;
    }
    
    /**
     * Empty when fromVersion is after toVersion. Otherwise it holds both endpoints plus the
     * supported versions strictly between them. Example: 23.0.0 to 24.0.0 gives {23.0.0, 23.5.0,
     * 24.0.0}, and equal endpoints give a single element because the TreeSet drops the duplicate.
     */
    public static Set< NMVersion > getVersions(NMVersion fromVersion, NMVersion toVersion)
    {
        Set< NMVersion > versions = new TreeSet<>();
        
        if(fromVersion.before(toVersion, true))
        {
            versions.add(fromVersion);
        
            for(NMVersion v : NMVersion.ALL_SUPPORTED_VERSIONS)
            {
                if(v.after(fromVersion) && v.before(toVersion))
                {
                    versions.add(v);
                }
            }
            
            versions.add(toVersion);
        }
        
        return versions;
    }
}
