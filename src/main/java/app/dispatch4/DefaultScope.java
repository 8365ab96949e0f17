/*
 * Shared OverlayRequest instance built with a null argument.
 */
package app.dispatch4;

public final class DefaultScope extends VideosPlayerViewModel.OverlayRequest {

    public static final DefaultScope instance = new DefaultScope();

    public DefaultScope() {
        super(null);
    }
}
