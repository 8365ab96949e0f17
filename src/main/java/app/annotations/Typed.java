/*
 * Annotation retained at run time that carries a required EventKind.
 */
package app.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Typed {
    EventKind type();
}
