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
     * Starts collection unconditionally; helper must be a FlowLauncher or the cast throws.
     */
    static void dispatchNow(DispatchHelper helper, long period, CoroutineScopeHolder scopeHolder, Function1 block) {
        ((FlowLauncher) helper).launchCollection(0L, period, scopeHolder, block);
    }

    // Relaunches only when a previous job exists and is no longer active.
    static void dispatchIfIdle(DispatchHelper helper, long period, CoroutineScopeHolder scopeHolder, Function1 block) {
        FlowLauncher launcher = (FlowLauncher) helper;
        CancellableJob launchedJob = launcher.job;
        // A null job means nothing has been launched yet, so this never starts the first
        // collection.
        if (launchedJob != null && !launchedJob.isActive()) {
            launcher.launchCollection(0L, period, scopeHolder, block);
        }
    }
}
