/*
 * Collector that starts each collection by wrapping the source in a ChannelCloser and that draws
 * content through the ChannelCloser held in currentValue. collect wraps this and the closer in a
 * DispatchingSuspendLambda and runs it with pendingStates and StandingsClassification.Default
 * through f0_2.n. showContent reads currentValue on each pass, hands the closer, its source and
 * the content to host, and stores a RecomposeAction on the composer's scope.
 */
package app.ui;

import androidx.lifecycle.s0_2;

import app.continuations.DispatchingSuspendLambda;
import app.dispatch5.StandingsClassification;
import app.dispatch5.m1_2;

import b2.CacheStore;

import app.coroutine.j_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import r1.MutableBooleanState;
import r1.RecomposeScopeUpdate;
import r1.g0_2;
import r1.l_2;

import zf0.f0_2;

public final class ScopedCollector implements Collector {
    public final CacheStore host;
    public final m1_2 pendingStates;
    public final MutableBooleanState currentValue;

    public ScopedCollector(CacheStore cacheStore2) {
        this.host = cacheStore2;
        this.pendingStates = new m1_2();
        this.currentValue = r1.f_2.x(null);
    }

    @Override
    public final Object collect(Source2 source2, j_2 continuation) {
        ChannelCloser channelCloser = new ChannelCloser(source2);
        DispatchingSuspendLambda dispatchingSuspendLambda = new DispatchingSuspendLambda(this, channelCloser, null, 1);
        StandingsClassification standingsClassification = StandingsClassification.Default;
        this.pendingStates.getClass();
        Object result = f0_2.n(new s0_2(standingsClassification, this.pendingStates, dispatchingSuspendLambda, null), continuation);
        // A suspended result goes back unchanged so the caller suspends; any completed result is
        // replaced by Unit.
        if (result == df0.a_2.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public final void showContent(Function0 function0, l_2 composer, int i) {
        g0_2 composerImpl = (g0_2) composer;
        composerImpl.Z(723898654);
        // Example: with i = 2 and f false, changed is 18 and (18 & 19) == 18, so O gets false as
        // its second argument; with f true changed is 34, (34 & 19) is 2, and O gets true.
        int changed = (composerImpl.f(this) ? 32 : 16) | i;
        if (composerImpl.O(changed & 1, (changed & 19) != 18)) {
            ChannelCloser channelCloser = (ChannelCloser) this.currentValue.getValue();
            // With no closer yet nothing is drawn, and only a mode 0 RecomposeAction is stored on
            // the scope before returning.
            if (channelCloser == null) {
                RecomposeScopeUpdate scope = composerImpl.r();
                if (scope != null) {
                    scope.d = new RecomposeAction(this, function0, i, 0);
                    return;
                }
                return;
            }
            this.host.invoke(channelCloser, channelCloser.source, function0, composerImpl, 384);
        } else {
            composerImpl.R();
        }
        RecomposeScopeUpdate scope = composerImpl.r();
        if (scope != null) {
            scope.d = new RecomposeAction(this, function0, i, 1);
        }
    }
}
