package lanlaRa.x0yW36;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * {@linkplain Scope Scope} annotation for single-instance types.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Scope
public @interface Singleton {}
