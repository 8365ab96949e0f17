package app.prefetch;

import app.sdk.SdkReadiness;

import java.io.File;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resume state for VideoCacheHolder.sync. label records where to continue, and the spilled fields
 * carry locals across a suspension.
 */
public final class SyncContinuation extends ContinuationImpl {
    public int label;
    public VideoCacheHolder spilledHolder;
    public File spilledFile;
    public SdkReadiness spilledReadiness;
    public String spilledString;
    public int spilledInt;
    public Object result;
    public final VideoCacheHolder owner;

    public SyncContinuation(VideoCacheHolder videoCacheHolder, Continuation continuation) {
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
