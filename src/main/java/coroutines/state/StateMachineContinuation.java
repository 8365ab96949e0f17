package coroutines.state;

import inappreview.InAppReviewRepository;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the suspension state for getInAppReviewPreferences; `label` records where the call
 * resumes.
 */
public final class StateMachineContinuation extends ContinuationImpl {
    public Object result;
    public final InAppReviewRepository this$0;
    public int label;

    public StateMachineContinuation(InAppReviewRepository owner, ContinuationImpl completion) {
        super(completion);
        this.this$0 = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks a resume, so the method reuses this frame instead of wrapping
        // a new one.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getInAppReviewPreferences(this);
    }
}
