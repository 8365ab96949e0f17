/*
 * Static helpers that start a periodic collection through a helper that must be a FlowLauncher.
 * Both pass an initial delay of zero, the given period, the scope holder and the block to
 * launchCollection. A helper of any other type fails with ClassCastException.
 */
package app.dispatch6;

import app.coroutines.CancellableJob;
import app.flow2.FlowLauncher;
import app.viewmodel.CoroutineScopeHolder;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public interface DispatchHelper {
    @NotNull
    DispatchHelperCompanion Companion = DispatchHelperCompanion.INSTANCE;

    /**
     * Launches without looking at the launcher's current job, so it is the unconditional
     * counterpart of dispatchIfIdle.
     */
    static void dispatchNow(DispatchHelper helper, long period, CoroutineScopeHolder scopeHolder, Function1 block) {
        ((FlowLauncher) helper).launchCollection(0L, period, scopeHolder, block);
    }

    // Launches when no job is running: none launched yet, cancelled (the job is then null) or ended.
    static void dispatchIfIdle(DispatchHelper helper, long period, CoroutineScopeHolder scopeHolder, Function1 block) {
        FlowLauncher launcher = (FlowLauncher) helper;
        CancellableJob launchedJob = launcher.job;
        if (launchedJob == null || !launchedJob.isActive()) {
            launcher.launchCollection(0L, period, scopeHolder, block);
        }
    }
}
