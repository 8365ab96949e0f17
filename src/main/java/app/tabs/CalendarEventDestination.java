/*
 * Race-centre destination for one calendar event that builds its title and path from the event id
 * and getSession; subclasses must override getSession, or the base method throws.
 */
package app.tabs;

import app.lists.CollectionUtils;
import kotlin.collections.CollectionsKt;
import java.util.List;

public abstract class CalendarEventDestination extends RaceCentreDestination {
    public abstract String getEventId();

    @Override
    public String getTitle() {
        return "calendar - " + getEventId() + " " + getSession() + " event ";
    }

    @Override
    public List getPathSegments() {
        // With session s and event x, the path reads [calendar, s, event, x].
        return CollectionUtils.plusElement(CollectionUtils.plusElement(CollectionsKt.listOf(new String[]{"calendar", getSession()}), "event"), getEventId());
    }

    public CalendarEventDestination(int i) {
        super(i);
    }
}
