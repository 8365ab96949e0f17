/*
 * Holds the suspended state of the view model's processIntent coroutine and calls that method
 * again when the coroutine resumes.
 */
package app.state2;

import java.util.ArrayList;

import app.continuation.Continuation2;
import app.coroutines.ContinuationBase;
import app.event.ScheduleEntity;

public final class ResultContinuation extends ContinuationBase {
    public ScheduleEntity scheduleEntity;
    public ArrayList items;
    public Object result;
    public int label;
    public final WelroLixViewModel viewModel;

    public ResultContinuation(WelroLixViewModel welroLixViewModel, Continuation2 continuation2) {
        super(continuation2);
        this.viewModel = welroLixViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // Passes this continuation back in, so processIntent can read the stored result and label
        // and continue from the step where it suspended.
        return this.viewModel.processIntent(null, this);
    }
}
