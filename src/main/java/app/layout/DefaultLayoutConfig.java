package app.layout;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class DefaultLayoutConfig {
    /**
     * A shared ComposableLambda built once with ConditionalSkipLambda and a false flag.
     */
    public static final ComposableLambda defaultKey = ComposableLambdaKt.composableLambdaInstance(641200809, false, ConditionalSkipLambda.INSTANCE);
}
