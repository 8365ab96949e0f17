/*
 * Shared, stateless flow collector that passes each emitted Cacheable, wrapped on its own in a
 * list, to VideoCacheHolder.prefetchAll. emit returns Unit without suspending.
 */
package app.stories;

import app.util4.UtilityBase;

import app.coroutines2.Continuation2;

import app.sessions.init.FlowCollector2;

import kotlin.Unit;

import playlist.Cacheable;

import app.prefetch.VideoCacheHolder;

public final class TitleEmitter implements FlowCollector2 {
    /**
     * The class keeps no per-use state, so this single instance can be shared.
     */
    public static final TitleEmitter INSTANCE = new TitleEmitter();

    @Override
    public final Object emit(Object obj, Continuation2 continuation) {
        Cacheable cacheable = (Cacheable) obj;
        VideoCacheHolder videoCacheHolder = VideoCacheHolder.INSTANCE;
        VideoCacheHolder.prefetchAll(UtilityBase.singletonListOf(cacheable));
        return Unit.INSTANCE;
    }
}
