/*
 * Static float sizes: IconSize is 32, and IconPadding and IconSpacing both take the same local
 * padding, 16.
 */
package app.theme2;

public abstract class Dimens {
    public static final float IconSize;
    public static final float IconPadding;
    public static final float IconSpacing;

    static {
        float iconSize = 32;
        IconSize = iconSize;
        float padding = 16;
        IconPadding = padding;
        IconSpacing = padding;
    }
}
