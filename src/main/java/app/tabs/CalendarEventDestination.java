package app.tabs;

import app.lists.CollectionUtils;
import app.util4.UtilityBase;
import java.util.List;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.a_2;

/**
 * A calendar-scoped race-centre destination; subclasses supply the event id and the session.
 */
public abstract class CalendarEventDestination extends RaceCentreDestination {
    public abstract String getEventId();

    @Override
    public String getTitle() {
        return a_2.k("calendar - ", getEventId(), " ", getSession(), " event ");
    }

    @Override
    public List getPathSegments() {
        // The path is calendar and the session, then "event", then the event id; both getters run
        // on every call.
        return CollectionUtils.plusElement(CollectionUtils.plusElement(UtilityBase.listOfNonEmpty(new String[]{"calendar", getSession()}), "event"), getEventId());
    }

    public CalendarEventDestination(int i) {
        super(i);
    }
}
