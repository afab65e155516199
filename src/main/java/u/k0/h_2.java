/*
 * Parameter annotation carrying one required string value, kept at runtime so reflection can read
 * it.
 */
package u.k0;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.PARAMETER})
public @interface h_2
{
  String value();
}
