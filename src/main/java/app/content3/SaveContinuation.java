package app.content3;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resume state for PhotoLoader.loadPhotoUrlsByKey. spilledList and spilledKey keep the list and
 * key across a suspension.
 */
public final class SaveContinuation extends ContinuationImpl {
    public ArrayList spilledList;
    public String spilledKey;
    public Object result;
    public int label;
    public final PhotoLoader loader;

    public SaveContinuation(PhotoLoader photoLoader, Continuation continuation) {
        super(continuation);
        this.loader = photoLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumed call.
        this.label |= Integer.MIN_VALUE;
        return this.loader.loadPhotoUrlsByKey(null, null, null, null, this);
    }
}
