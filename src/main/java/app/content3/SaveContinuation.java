/*
 * Continuation object for PhotoLoader.loadPhotoUrlsByKey. When resumed, it stores the value and
 * sets the sign bit of label. It then re-enters that method with four null arguments and itself.
 */
package app.content3;

import java.util.ArrayList;

import app.coroutine.Continuation2;

public final class SaveContinuation extends Continuation2 {
    /**
     * Holds a list and a key across a suspension so they are available again when the loader
     * resumes.
     */
    public ArrayList spilledList;
    public String spilledKey;
    public Object result;
    public int label;
    public final PhotoLoader loader;

    public SaveContinuation(PhotoLoader photoLoader, Continuation2 continuation) {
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
