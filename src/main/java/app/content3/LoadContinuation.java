/*
 * Continuation object for PhotoLoader.loadPhotoUrl. When resumed, it stores the incoming value and
 * sets the sign bit of label. It then re-enters loadPhotoUrl with null arguments and itself, so
 * the loader continues from the stored label and result.
 */
package app.content3;

import app.coroutine.Continuation2;

public final class LoadContinuation extends Continuation2 {
    public Object result;
    public int label;
    public final PhotoLoader loader;

    public LoadContinuation(PhotoLoader photoLoader, Continuation2 continuation) {
        super(continuation);
        this.loader = photoLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumed call.
        this.label |= Integer.MIN_VALUE;
        return this.loader.loadPhotoUrl(null, null, null, this);
    }
}
