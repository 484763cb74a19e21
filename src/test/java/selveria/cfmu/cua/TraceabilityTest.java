/*
 * Reads the RequirementLink and IncidentLink annotations from its own test method through
 * reflection and checks the given values and the defaults. The annotations must be retained at run
 * time, or getAnnotation would find none.
 */
package selveria.cfmu.cua;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.lang.reflect.Method;

import org.junit.jupiter.api.Test;

class TraceabilityTest
{
    @Test
    @RequirementLink(requirements = "REQ-1")
    @IncidentLink(incidents = "INC-1", method = TestMethod.MANUAL)
    void linksAreReadAtRunTime() throws NoSuchMethodException
    {
        // The name string must match the method name; renaming the method without it throws
        // NoSuchMethodException.
        Method method = getClass().getDeclaredMethod("linksAreReadAtRunTime");
        RequirementLink requirement = method.getAnnotation(RequirementLink.class);
        IncidentLink incident = method.getAnnotation(IncidentLink.class);

        assertArrayEquals(new String[] { "REQ-1" }, requirement.requirements());
        // Unset members fall back to defaults: part false, method UNIT, and empty dependencies and
        // comments.
        assertFalse(requirement.part());
        assertEquals(TestMethod.UNIT, requirement.method());
        assertEquals(0, requirement.dependencies().length + requirement.comments().length);
        assertArrayEquals(new String[] { "INC-1" }, incident.incidents());
        assertEquals(TestMethod.MANUAL, incident.method());
        assertEquals(0, incident.dependencies().length + incident.comments().length);
    }
}
