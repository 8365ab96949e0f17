/*
 * Continuation for the suspending VideosPlayerViewModel.dismissCtaAfterDelay. result receives the
 * value it resumes with, label holds the step counter, and delegate and pending are slots that
 * method keeps on this object.
 */
package app.dispatch4;

import app.coroutine.Continuation2;

import playlist.MomentsItem;

public final class ControllerContinuation extends Continuation2 {
    public Object result;
    public VideosPlayerViewModel delegate;
    public MomentsItem pending;
    public int label;
    public final VideosPlayerViewModel controller;

    public ControllerContinuation(VideosPlayerViewModel controller, Continuation2 continuation) {
        super(continuation);
        this.controller = controller;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this call as a resumption.
        this.label |= Integer.MIN_VALUE;
        // The method is called again with this continuation as the last argument. The resumed
        // value travels in result, not as an argument.
        return VideosPlayerViewModel.dismissCtaAfterDelay(this.controller, null, this);
    }
}
