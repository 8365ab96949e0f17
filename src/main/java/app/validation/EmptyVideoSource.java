/*
 * Singleton Validator whose validators() returns Kotlin's shared empty list, so it contributes no
 * rules.
 */
package app.validation;

import java.util.List;


public final class EmptyVideoSource implements Validator {
    public static final EmptyVideoSource INSTANCE = new EmptyVideoSource();

    @Override
    public final List validators() {
        return kotlin.collections.CollectionsKt.emptyList();
    }
}
