package app.ui;

import androidx.lifecycle.s0_2;

import app.continuations.DispatchingSuspendLambda;
import app.dispatch5.StandingsClassification;
import app.dispatch5.m1_2;

import b2.CacheStore;

import app.coroutine.j_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;

import zf0.f0_2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;

public final class ScopedCollector implements Collector {
    public final CacheStore host;
    public final m1_2 pendingStates;
    public final MutableState currentValue;

    public ScopedCollector(CacheStore cacheStore2) {
        this.host = cacheStore2;
        this.pendingStates = new m1_2();
        this.currentValue = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
    }

    @Override
    public final Object collect(Source2 source2, j_2 continuation) {
        ChannelCloser channelCloser = new ChannelCloser(source2);
        DispatchingSuspendLambda dispatchingSuspendLambda = new DispatchingSuspendLambda(this, channelCloser, null, 1);
        StandingsClassification standingsClassification = StandingsClassification.Default;
        this.pendingStates.getClass();
        Object result = f0_2.n(new s0_2(standingsClassification, this.pendingStates, dispatchingSuspendLambda, null), continuation);
        if (result == df0.a_2.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public final void showContent(Function0 function0, Composer composer, int i) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(723898654);
        // With i=2 and f false this gives 18, and 18 & 19 == 18 makes the second argument false.
        // With f true it gives 34, and 34 & 19 == 2, so the argument is true.
        int changed = (composerImpl.changed(this) ? 32 : 16) | i;
        if (((changed & 19) != 18 || !composerImpl.getSkipping())) {
            ChannelCloser channelCloser = (ChannelCloser) this.currentValue.getValue();
            // When no closer is stored, nothing is drawn; only the mode-0 update lambda is
            // registered before returning.
            if (channelCloser == null) {
                ScopeUpdateScope scope = composerImpl.endRestartGroup();
                if (scope != null) {
                    scope.d = new RecomposeAction(this, function0, i, 0);
                    return;
                }
                return;
            }
            this.host.invoke(channelCloser, channelCloser.source, function0, composerImpl, 384);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.d = new RecomposeAction(this, function0, i, 1);
        }
    }
}
