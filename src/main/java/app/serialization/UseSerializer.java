package app.serialization;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlinx.serialization.KSerializer;

/**
 * Names the {@link KSerializer} class to use.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface UseSerializer {
    /**
     * Defaults to the KSerializer interface itself when no class is named.
     */
    Class with () default KSerializer.class;
}
