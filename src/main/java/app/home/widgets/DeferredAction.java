/*
 * Zero-argument callback that forwards a captured VideoEntity to a Function1 and always returns
 * Unit. Mode chooses the argument: modes 0 and 1 pass the entity itself, mode 2 wraps its mediaId
 * in a VideoClick, and any other mode wraps it in a MediaClick.
 */
package app.home.widgets;

import app.content4.VideoEntity;
import app.media.MediaClick;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import rennovan.VideoClick;

public final class DeferredAction implements Function0 {
    public final Function1 callback;

    public final VideoEntity target;

    public DeferredAction(Function1 callback, VideoEntity target, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                callback.invoke(target);
                break;
            case 1:
                callback.invoke(target);
                break;
            case 2:
                callback.invoke(new VideoClick(target.mediaId));
                break;
            // Reached by every mode except 0, 1 and 2, so an out-of-range mode still sends a
            // MediaClick.
            default:
                callback.invoke(new MediaClick(target.mediaId));
                break;
        }
        return Unit.INSTANCE;
    }
    public final int mode;
}
