/*
 * Holds a float constant of 56 and one shared instance, which Sized exposes as its Companion.
 */
package app.tabs2;

public final class Dimens {
    public static final float DEFAULT_SIZE = (float) 56;
    public static final Dimens INSTANCE = new Dimens();
}
