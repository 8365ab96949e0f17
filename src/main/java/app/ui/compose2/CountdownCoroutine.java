/*
 * Suspend lambda that starts or stops a countdown, keeping the running job in a shared state
 * holder. When isRunning is true, $enabled1 is false and the remaining duration is not zero, it
 * cancels any earlier job and launches a new flow-driven one in the scope given to create. When
 * isRunning is false or $enabled1 is true, it cancels the job. A zero duration while running
 * leaves the job as it is. The body never suspends and finishes in one pass.
 */
package app.ui.compose2;

import app.coroutines.ActionCoroutine;
import app.coroutine.SuspendLambda;
import app.coroutines.core.ActiveScope;
import app.coroutines.core.Dispatchers;
import app.coroutines.intrinsics.CoroutineSingletons;
import app.coroutines2.Continuation2;
import app.model.Duration;
import app.sessions.init.FlowOperators;
import app.sessions.init.FlowResult;
import app.sorting.UnexpectedResultException;
import app.util2.CoroutineUtils;
import app.functions.Function2;
import app.compose.runtime.MutableState;

import kotlin.Unit;

public final class CountdownCoroutine extends SuspendLambda implements Function2 {
    /**
     * Holds the scope handed to create; invokeSuspend reads it back as the scope to launch in.
     */
    public Object result;
    public final boolean $enabled1;
    public final MutableState $isRunning;
    public final MutableState $timeRemaining$delegate;
    public final MutableState $job;
    public final long $interval;

    public CountdownCoroutine(boolean enabled, MutableState isRunning, MutableState timeRemaining, MutableState job, long interval, Continuation2 continuation) {
        super(2, continuation);
        this.$enabled1 = enabled;
        this.$isRunning = isRunning;
        this.$timeRemaining$delegate = timeRemaining;
        this.$job = job;
        this.$interval = interval;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 completion) {
        long interval = this.$interval;
        // Copies every captured value into a new instance, so each invocation runs on its own
        // object while sharing the same state holders.
        CountdownCoroutine coroutine = new CountdownCoroutine(this.$enabled1, this.$isRunning, this.$timeRemaining$delegate, this.$job, interval, completion);
        coroutine.result = value;
        return coroutine;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        CountdownCoroutine coroutine = (CountdownCoroutine) create((ActiveScope) p1, (Continuation2) p2);
        Unit unit = Unit.INSTANCE;
        // Runs the body directly and returns Unit, ignoring what invokeSuspend returns.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // Relies on create having stored the scope first, which invoke always does.
        ActiveScope coroutineScope = (ActiveScope) this.result;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure($result);
        int state;
        // isRunning true with $enabled1 false gives state 1; isRunning false, or $enabled1 true,
        // gives state 0.
        if ((Boolean) this.$isRunning.getValue() && !this.$enabled1) {
            state = 1;
        } else {
            state = 0;
        }
        MutableState job = this.$job;
        if (state == 1) {
            MutableState timeRemaining = this.$timeRemaining$delegate;
            if (!((Duration) timeRemaining.getValue()).isZero()) {
                // Cancels and clears any earlier job first, so only the newly launched job is held
                // in the state.
                CountdownKt.cancelJob(job);
                ActionCoroutine coroutine = new ActionCoroutine(null, timeRemaining, this.$interval, job);
                // The returned job is stored, so a later run can stop it through cancelJob.
                job.setValue(FlowOperators.launchIn(FlowOperators.flowOn(FlowOperators.conflate(new FlowResult(coroutine)), Dispatchers.DEFAULT), coroutineScope));
            }
        } else {
            if (state != 0) {
                throw new UnexpectedResultException(11);
            }
            CountdownKt.cancelJob(job);
        }
        return Unit.INSTANCE;
    }
}
