/*
 * Abstract sink that prints tagged messages to a PrintStream supplied by the subclass, each
 * preceded by a header listing the open scopes. openScope and closeScope push and pop scope names
 * that every later header shows, so they must be called in nested pairs. Warnings and errors are
 * counted. With setErrorsAsWarnings(true), each error is printed under its own tag and counted as
 * a warning instead.
 */
package selveria.cfmu.cua;

import java.io.PrintStream;
import java.util.LinkedList;

public abstract class Report
{
    private static final String SCOPE_SEP = " => ";
    
    private static final String TRACE = ">>";
    private static final String INFO = "[INFO]:";
    private static final String ERROR = "[ERROR]:";
    private static final String WARNING = "[WARNING]:";
    private static final String ERROR_AS_WARNING = "[ERROR-AS-WARNING]:";
    
    /**
     * Open scope names, oldest first; headers print them in this order.
     */
    private final LinkedList< String > scopes = new LinkedList< String >();
    private boolean errorsAsWarnings;
    private int errorCount;
    private int warningCount;
    
    private PrintStream stream;

    protected Report(PrintStream stream)
    {
        this.stream = stream;
    }
    
    public void setErrorsAsWarnings(boolean errorsAsWarnings)
    {
        this.errorsAsWarnings = errorsAsWarnings;
    }
    
    /**
     * Writes the tag and a space, then, if scopes are open, " => " before and after each name and
     * a newline; with no scope, the message starts on the header's line. Example: scopes Load and
     * Parse with INFO give "[INFO]:  => Load => Parse => " followed by a line break.
     */
    private void printHeader(String top)
    {
        StringBuilder s = new StringBuilder(top).append(" ");
        int scopeCount = scopes.size();
                        
        if (scopeCount > 0)
        {
            s.append(SCOPE_SEP);
            
            for (String scope : scopes)
            {
                s.append(scope).append(SCOPE_SEP);
            }
            
            s.append("\n");
        }
        
        stream.print(s.toString());
    }

    public void openScope(String scope)
    {
        scopes.add(scope);
    }
    
    /**
     * Drops the most recently opened scope; on an empty list, LinkedList.removeLast throws
     * NoSuchElementException.
     */
    public void closeScope()
    {
        scopes.removeLast();
    }
    
    /**
     * trace and info print one line per message and leave both counters unchanged.
     */
    public void trace(String... msg)
    {
        printHeader(TRACE);
        
        for (String m: msg)
        {
            stream.println(m);
        }        
    }
    
    public void info(String... msg)
    {
        printHeader(INFO);
        
        for (String m: msg)
        {
            stream.println(m);
        }        
    }
    
    /**
     * A failing write is reported through error(Throwable), so it raises the error count (or the
     * warning count) instead of propagating.
     */
    public void info(byte[] bytes)
    {
        printHeader(INFO);
        
        try
        {
            stream.write(bytes);
        }
        catch (Exception e)
        {
            error(e);
        }
    }
    
    public void warning(String msg)
    {
        warning(msg, null);
    }
    
    public void warning(String msg, Throwable t)
    {
        warningCount++;
        
        printHeader(WARNING);
        
        if (msg != null)
        {
            stream.println(msg);
        }
        
        if (t != null)
        {
            t.printStackTrace(stream);
        }
    }
        
    public void error(String msg)
    {
        error(msg, null, null);
    }
       
    public void error(String msg, String details)
    {
        error(msg, null, details);
    }

    /**
     * t.getMessage() may be null, in which case only the stack trace is printed.
     */
    public void error(Throwable t)
    {
        error(t.getMessage(), t, null);
    }
        
    public void error(Throwable t, String details)
    {
        error(t.getMessage(), t, details);
    }
    
    public void error(String msg, Throwable t)
    {
        error(msg, t, null);
    }

    /**
     * Core of the error overloads: errorsAsWarnings, read at the time of the call, picks the
     * counter and the tag. The message, stack trace and details then print in that order, each
     * skipped when null.
     */
    public void error(String msg, Throwable t, String details)
    {
        if (this.errorsAsWarnings)
        {
                warningCount++;
                printHeader(ERROR_AS_WARNING);
        }
        else
        {
                errorCount++;
                printHeader(ERROR);
        }
        
        if (msg != null)
        {
            stream.println(msg);
        }
        
        if (t != null)
        {
            t.printStackTrace(stream);
        }
        
        if (details != null)
        {
            stream.println(details);
        }        
    }
    
    public void error(byte[] bytes)
    {
        if (this.errorsAsWarnings)
        {
                warningCount++;
                printHeader(ERROR_AS_WARNING);
        }
        else
        {
                errorCount++;
                printHeader(ERROR);
        }

        try
        {
            stream.write(bytes);
        }
        catch (Exception e)
        {
            error(e);
        }
    }
    
    public int getErrorCount()
    {
            return errorCount;
    }
    
    public int getWarningCount()
    {
            return warningCount;
    }
}
