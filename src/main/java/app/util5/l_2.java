/*
 * Shared three-argument function that ignores every argument and always returns null.
 */
package app.util5;

import app.functions.o;

public final class l_2 implements o {
    public static final l_2 a = new l_2();

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        return null;
    }
}
