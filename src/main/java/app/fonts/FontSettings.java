/*
 * Exposes a shared INSTANCE whose constructor passes 0 to the h20.g_2 superclass.
 */
package app.fonts;

public final class FontSettings extends h20.g_2 {
    public static final FontSettings INSTANCE = new FontSettings();

    public FontSettings() {
        super(0);
    }
}
