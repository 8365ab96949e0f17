package app.environment;

import app.navigation2.NavRouteContent;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class EnvironmentCache {
    /**
     * One shared store for the whole process, created when the class loads.
     */
    public static final ComposableLambda CACHE = ComposableLambdaKt.composableLambdaInstance(-749660760, false, new NavRouteContent(10));
}
