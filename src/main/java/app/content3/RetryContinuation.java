/*
 * Continuation object for PhotoLoader.loadFirstPhotoUrl. When resumed, it records the value and
 * sets the sign bit of label. It then calls loadFirstPhotoUrl again with two null arguments and
 * itself, so the loader continues from the saved label and result.
 */
package app.content3;

import app.coroutine.Continuation2;

public final class RetryContinuation extends Continuation2 {
    public Object result;
    public int label;
    public final PhotoLoader loader;

    public RetryContinuation(PhotoLoader photoLoader, Continuation2 continuation) {
        super(continuation);
        this.loader = photoLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumed call.
        this.label |= Integer.MIN_VALUE;
        return this.loader.loadFirstPhotoUrl(null, null, this);
    }
}
