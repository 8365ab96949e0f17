/*
 * Collects a flow of strings and, for each one, calls VideoCacheHolder.prefetch with that entry
 * and the stories fragment's activity. emit returns Unit at once and never suspends.
 */
package app.stories;

import java.util.List;

import app.util4.UtilityBase;

import app.coroutines2.Continuation2;

import app.sessions.init.FlowCollector2;

import kotlin.Unit;

import app.prefetch.VideoCacheHolder;

public final class StringEmitter implements FlowCollector2 {
    public final BlazeStoriesFragment fragment;

    public StringEmitter(BlazeStoriesFragment blazeStoriesFragment) {
        this.fragment = blazeStoriesFragment;
    }

    @Override
    public final Object emit(Object obj, Continuation2 continuation) {
        String str = (String) obj;
        VideoCacheHolder videoCacheHolder = VideoCacheHolder.INSTANCE;
        // Each emission is passed to prefetch on its own, wrapped as a list.
        List singletonListOf = UtilityBase.singletonListOf(str);
        int i = BlazeStoriesFragment.requestCode;
        BlazeStoriesFragment blazeStoriesFragment = this.fragment;
        VideoCacheHolder.prefetch(singletonListOf, blazeStoriesFragment.getActivity());
        return Unit.INSTANCE;
    }
}
