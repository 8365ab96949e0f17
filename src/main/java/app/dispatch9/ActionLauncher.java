/*
 * Function0 that, when invoked, builds a screen destination from the titles of a
 * VideoListingScreenState and dispatches it through an EventDispatcher, always returning Unit. The
 * kind given at construction picks which destination type is built.
 */
package app.dispatch9;

import app.analytics.DetailDestination;
import app.analytics.DetailRailDestination;
import app.analytics.GpDetailRailDestination;
import app.analytics.RailListDestination;
import app.analytics3.EventDispatcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionLauncher implements Function0 {
    public final int kind;
    public final EventDispatcher sink;
    public final VideoListingScreenState source;

    public ActionLauncher(EventDispatcher eventDispatcher, VideoListingScreenState videoListingScreenState, int kind) {
        this.kind = kind;
        this.sink = eventDispatcher;
        this.source = videoListingScreenState;
    }

    @Override
    public final Object invoke() {
        // Titles are read from source at invoke time, not at construction. Kind 0 uses the parent
        // playlist, GP and rail titles; 1 uses only the rail title; 2 uses the GP and rail titles;
        // any other value, such as 3 or -1, falls to RailListDestination with the rail title.
        switch (this.kind) {
            case 0:
                this.sink.dispatchScreen(new GpDetailRailDestination(this.source.getParentPlaylistTitle(), this.source.getGpTitle(), this.source.getRailTitle()));
                break;
            case 1:
                this.sink.dispatchScreen(new DetailDestination(this.source.getRailTitle()));
                break;
            case 2:
                this.sink.dispatchScreen(new DetailRailDestination(this.source.getGpTitle(), this.source.getRailTitle()));
                break;
            default:
                this.sink.dispatchScreen(new RailListDestination(this.source.getRailTitle()));
                break;
        }
        return Unit.INSTANCE;
    }
}
