package app.ui.components;

import androidx.compose.runtime.internal.ComposableLambda;

/**
 * Holds one ComposableLambda per lambda singleton, each with a fixed integer key and false.
 */
public final class ComposableCache {
    public static final ComposableCache INSTANCE = new ComposableCache();
    public static final ComposableLambda textPreview = new ComposableLambda(TextPreviewLambda.INSTANCE, false, 1623822411);
    public static final ComposableLambda spacerPreview = new ComposableLambda(SpacerPreviewLambda.INSTANCE, false, 1197441296);
    public static final ComposableLambda closeIcon = new ComposableLambda(CloseIconLambda.INSTANCE, false, -1455378570);
}
