/*
 * Annotation kept at runtime on methods, listing requirements, a part flag (default false),
 * optional dependencies and comments, and a test method that is UNIT by default.
 */
package selveria.cfmu.cua;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface RequirementLink
{
    public String[] requirements();
    
    public boolean part() default false;
    
    public String[] dependencies() default {};
    
    public String[] comments() default {};
    
    public TestMethod method() default TestMethod.UNIT;
}
