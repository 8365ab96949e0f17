/*
 * Abstract hours, minutes and seconds value whose isZero is true only when all three getters
 * return exactly 0; negative parts count as non-zero.
 */
package app.model;

import org.jetbrains.annotations.NotNull;

public abstract class Duration {
    @NotNull
    public static final Companion Companion = new Companion();

    /** The class's own companion (nothing more in it). */
    public static final class Companion {
    }

    public boolean isZero() {
        return getHours() == 0 && getMinutes() == 0 && getSeconds() == 0;
    }

    public abstract long getHours();

    public abstract long getMinutes();

    public abstract long getSeconds();
}
