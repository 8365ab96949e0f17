package app.event;

import app.welrolix.state.ScreenStateUpdater;
import app.lists.EmptyList;

public final class ResultsStateFactory {
    /**
     * Returns a Filter2 for the given filter. It starts with an empty list, null in the third slot
     * and a new ScreenStateUpdater built with 4.
     */
    public static Filter2 create(Filter filter) {
        ScreenStateUpdater updater = new ScreenStateUpdater(4);
        EmptyList emptyList = EmptyList.INSTANCE;
        return new Filter2(filter, emptyList, null, updater);
    }
}
