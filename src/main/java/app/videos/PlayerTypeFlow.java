/*
 * Flow that collects its upstream through an EntryPointFlow built from the downstream collector
 * and the stored player type, so each upstream value reaches that wrapper rather than the
 * downstream collector.
 */
package app.videos;

import com.ixsafen.fenrinex.delegates.models.BlazePlayerType;

import coroutines.Continuation2;
import app.sessions.init.Flow;
import app.sessions.init.FlowCollector2;
import intrinsics.CoroutineSingletons;

import kotlin.Unit;

public final class PlayerTypeFlow implements Flow {
    public final Flow upstream;
    public final BlazePlayerType playerType;

    public PlayerTypeFlow(Flow flow, BlazePlayerType blazePlayerType) {
        this.upstream = flow;
        this.playerType = blazePlayerType;
    }

    @Override
    public final Object collect(FlowCollector2 flowCollector2, Continuation2 continuation2) {
        Object result = this.upstream.collect(new EntryPointFlow(flowCollector2, this.playerType), continuation2);
        // The suspension marker is passed back unchanged so the caller suspends too; any other
        // result becomes Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
