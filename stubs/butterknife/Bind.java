package butterknife;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for ButterKnife 7's field annotation (no registry serves its runtime): marks a field
 * that the class's generated {@code $$ViewBinder} fills with the view of the given id (several ids
 * for a list). {@link ButterKnife#bind} runs that binder.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface Bind {
    int[] value();
}
