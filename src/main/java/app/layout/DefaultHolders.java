/*
 * Two shared HorizontalLine constants, built from MinFunction.MIN and MaxFunction.MAX.
 */
package app.layout;

public abstract class DefaultHolders {
    public static final HorizontalLine startHolder = new HorizontalLine(MinFunction.MIN);
    public static final HorizontalLine endHolder = new HorizontalLine(MaxFunction.MAX);
}
