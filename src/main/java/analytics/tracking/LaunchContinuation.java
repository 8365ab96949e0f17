/*
 * Keeps the suspended state of AnalyticsSyncManager.runSync: a Job, the last result and a state
 * word. On resumption it calls runSync again, with a null first argument and itself.
 */
package analytics.tracking;

import app.coroutine.Continuation2;
import app.coroutine3.Job;

public final class LaunchContinuation extends Continuation2 {
    public Job job;
    public Object result;
    public int state;

    public LaunchContinuation(Continuation2 continuation) {
        super(continuation);
        AnalyticsTrackDao trackDao = AnalyticsSyncManager.trackDao;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks the call as a resumption.
        this.state |= Integer.MIN_VALUE;
        return AnalyticsSyncManager.runSync(null, this);
    }
}
