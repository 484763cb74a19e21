/*
 * Test method values used by IncidentLink and RequirementLink, which both default to UNIT.
 */
package selveria.cfmu.cua;

public enum TestMethod
{
    MANUAL, UI, UNIT, NOT_TESTABLE, NOT_TESTED,
}
