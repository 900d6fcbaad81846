package support;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks the classes, methods, fields and constructors that the game's hooks call into, so they
 * keep their names and signatures.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface HttpHook {
}
