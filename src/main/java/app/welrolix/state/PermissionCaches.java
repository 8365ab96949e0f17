package app.welrolix.state;

import app.codec2.ComposeLambdaDispatcher;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Both caches are created once, when the class loads. The fields are final, so the caches are
 * never replaced.
 */
public abstract class PermissionCaches {
    public static final ComposableLambda cameraCache;
    public static final ComposableLambda locationCache;
    public static final int VERSION_CODE = 0;
    public static final int VERSION_MASK = 0;

    static {
        ComposeLambdaDispatcher composeLambdaDispatcher = new ComposeLambdaDispatcher(19);
        locationCache = ComposableLambdaKt.composableLambdaInstance(374891693, false, composeLambdaDispatcher);
        ComposeLambdaDispatcher composeLambdaDispatcher2 = new ComposeLambdaDispatcher(20);
        cameraCache = ComposableLambdaKt.composableLambdaInstance(1209606568, false, composeLambdaDispatcher2);
    }
}
