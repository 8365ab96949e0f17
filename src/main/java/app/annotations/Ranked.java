/*
 * Annotation retained at run time that carries a required integer number.
 */
package app.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Ranked {
    int number();
}
