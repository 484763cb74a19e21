/*
 * Annotation kept at runtime on methods, listing incidents plus optional dependencies and
 * comments, and a test method that is UNIT unless set.
 */
package selveria.cfmu.cua;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface IncidentLink
{
    public String[] incidents();
    
    public String[] dependencies() default {};
    
    public String[] comments() default {};
    
    public TestMethod method() default TestMethod.UNIT;
}
