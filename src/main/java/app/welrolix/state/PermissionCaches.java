/*
 * Holds two static CacheStore instances that are built once, location first, when the class loads.
 */
package app.welrolix.state;

import app.codec2.ComposeLambdaDispatcher;
import app.compose.CacheStore;

public abstract class PermissionCaches {
    public static final CacheStore cameraCache;
    public static final CacheStore locationCache;
    public static final int VERSION_CODE = 0;
    public static final int VERSION_MASK = 0;

    static {
        // Each store gets its own ComposeLambdaDispatcher variant (19 for location, 20 for
        // camera), false and a fixed int key.
        ComposeLambdaDispatcher composeLambdaDispatcher = new ComposeLambdaDispatcher(19);
        locationCache = new CacheStore(composeLambdaDispatcher, false, 374891693);
        ComposeLambdaDispatcher composeLambdaDispatcher2 = new ComposeLambdaDispatcher(20);
        cameraCache = new CacheStore(composeLambdaDispatcher2, false, 1209606568);
    }
}
