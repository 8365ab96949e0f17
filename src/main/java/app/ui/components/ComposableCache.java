/*
 * Holds three static g_2 values, each wrapping one lambda singleton from this package together
 * with false and its own fixed int.
 */
package app.ui.components;

import b2.g_2;

public final class ComposableCache {
    public static final ComposableCache INSTANCE = new ComposableCache();
    public static final g_2 textPreview = new g_2(TextPreviewLambda.INSTANCE, false, 1623822411);
    public static final g_2 spacerPreview = new g_2(SpacerPreviewLambda.INSTANCE, false, 1197441296);
    public static final g_2 closeIcon = new g_2(CloseIconLambda.INSTANCE, false, -1455378570);
}
