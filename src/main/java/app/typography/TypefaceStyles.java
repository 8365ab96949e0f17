/*
 * Two shared instances, BOLD and REGULAR, made with the same no-argument constructor.
 */
package app.typography;

import utils.BaseHelper;

public final class TypefaceStyles extends BaseHelper {
    public static final TypefaceStyles BOLD = new TypefaceStyles();
    public static final TypefaceStyles REGULAR = new TypefaceStyles();
}
