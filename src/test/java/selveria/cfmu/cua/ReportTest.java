/*
 * Captures Report output in a byte buffer and checks message prefixes, scope path text, stack
 * trace output and the error and warning counts. It also covers the mode that counts errors as
 * warnings.
 */
package selveria.cfmu.cua;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

class ReportTest
{
    /**
     * JUnit Jupiter creates a new instance for each test by default, so every test starts with an
     * empty buffer and zero counts.
     */
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    private final Report report = new Report(new PrintStream(out, true))
    {
    };

    @Test
    void printsScopesAndCounts()
    {
        report.info("start");
        report.openScope("load");
        report.openScope("file a");
        report.warning("missing");
        report.closeScope();
        report.error("bad", "details");
        report.error(new IllegalStateException("boom"));

        String text = out.toString();

        // Inside scopes the prefix is followed by each open scope and " => ", then a newline
        // before the message. After closeScope only "load" remains. An exception prints its
        // message, then its stack trace.
        assertTrue(text.startsWith("[INFO]: start\n[WARNING]:  => load => file a => \nmissing\n"
                + "[ERROR]:  => load => \nbad\ndetails\n[ERROR]:  => load => \nboom\njava.lang.IllegalStateException: boom\n"), text);
        assertTrue(text.contains("at selveria.cfmu.cua.ReportTest.printsScopesAndCounts"), text);
        assertEquals(2, report.getErrorCount());
        assertEquals(1, report.getWarningCount());
    }

    @Test
    void countsErrorsAsWarnings()
    {
        report.setErrorsAsWarnings(true);
        report.error("bad");
        report.error("raw".getBytes());

        // Byte content is written as is after the prefix, with no newline added; "bad" shows text
        // messages end with a newline.
        assertEquals("[ERROR-AS-WARNING]: bad\n[ERROR-AS-WARNING]: raw", out.toString());
        assertEquals(0, report.getErrorCount());
        assertEquals(2, report.getWarningCount());
    }

    @Test
    void writesBytes()
    {
        report.info("abc\n".getBytes());
        report.error("def\n".getBytes());

        assertEquals("[INFO]: abc\n[ERROR]: def\n", out.toString());
        assertEquals(1, report.getErrorCount());
    }
}
