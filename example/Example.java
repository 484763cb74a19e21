/*
 * Parses each command-line argument as a version and prints its full and short forms, its mapped
 * AIXM version and the versions from it on. Each argument gets its own report scope named after
 * it. A parse failure is reported as an error and the loop goes on, and the error and warning
 * totals are printed at the end.
 */
import java.text.ParseException;

import selveria.cfmu.cua.NMVersion;
import selveria.cfmu.cua.NMVersionHelper;
import selveria.cfmu.cua.Report;
import selveria.cfmu.cua.Strings;

public class Example
{
    public static void main(String[] args)
    {
        Report report = new Report(System.out)
        {
        };

        for (String arg : args)
        {
            // The scope opens before the try and closes after the catch, so it is closed on both
            // outcomes; otherwise later arguments would nest inside it.
            report.openScope(arg);

            try
            {
                NMVersion version = NMVersionHelper.parse(arg);
                String[] versionsFrom = NMVersion.getVersionsFrom(version).stream().map(NMVersion::format).toArray(String[]::new);

                report.info("full: " + version.format(), "short: " + version.format(NMVersion.SHORT_FORMAT),
                        "AIXM version: " + NMVersion.aixmVersion(version),
                        "versions from it on: [" + Strings.join(Strings.COMMA_SEP, versionsFrom) + "]");
            }
            catch (ParseException e)
            {
                report.error(e);
            }

            report.closeScope();
        }

        System.out.println("errors: " + report.getErrorCount() + ", warnings: " + report.getWarningCount());
    }
}
