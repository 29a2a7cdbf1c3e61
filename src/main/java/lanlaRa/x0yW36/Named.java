/*
 * Runtime-retained qualifier annotation that distinguishes injected values by a string.
 */
package lanlaRa.x0yW36;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * String-based {@linkplain Qualifier qualifier}.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Qualifier
public @interface Named {

  String value() default "";
}
