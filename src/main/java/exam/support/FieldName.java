/*
 * Defines a field annotation kept at runtime for reflection, whose string value defaults to
 * "##default" when omitted.
 */
package exam.support;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface FieldName {
    String value() default "##default";
}
