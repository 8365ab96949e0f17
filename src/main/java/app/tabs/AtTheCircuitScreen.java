package app.tabs;

import app.lists.CollectionUtils;
import java.util.ArrayList;

public abstract class AtTheCircuitScreen extends CalendarEventDestination {
    /**
     * Runs after super(1) and calls getSession and getEventId before any subclass fields are set.
     */
    public final ArrayList pathSegments = CollectionUtils.plusElement(super.getPathSegments(), "at-the-circuit");
    public final String title = super.getTitle() + "at the circuit";

    public AtTheCircuitScreen() {
        super(1);
    }

    @Override
    public ArrayList getPathSegments() {
        return CollectionUtils.plusElement(super.getPathSegments(), "at-the-circuit");
    }

    @Override
    public String getTitle() {
        return super.getTitle() + "at the circuit";
    }
}
