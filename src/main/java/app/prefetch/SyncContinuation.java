/*
 * Continuation object for VideoCacheHolder.sync. When resumed, it records the incoming value and
 * sets the sign bit of label. It then calls sync again with 0, null and itself.
 */
package app.prefetch;

import app.sdk.SdkReadiness;

import java.io.File;

import app.coroutine.Continuation2;

public final class SyncContinuation extends Continuation2 {
    public int label;
    /**
     * These spilled fields carry the holder, file, readiness, string and int across a suspension.
     */
    public VideoCacheHolder spilledHolder;
    public File spilledFile;
    public SdkReadiness spilledReadiness;
    public String spilledString;
    public int spilledInt;
    public Object result;
    public final VideoCacheHolder owner;

    public SyncContinuation(VideoCacheHolder videoCacheHolder, Continuation2 continuation) {
        super(continuation);
        this.owner = videoCacheHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumed call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.sync(0, null, this);
    }
}
