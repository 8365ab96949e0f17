/*
 * Calendar event screen with race-centre type 1, so its route name is "calendar"; its title and
 * path extend the calendar ones.
 */
package app.tabs;

import app.lists.CollectionUtils;
import java.util.ArrayList;

public abstract class AtTheCircuitScreen extends CalendarEventDestination {
    public AtTheCircuitScreen() {
        super(1);
    }

    @Override
    public ArrayList getPathSegments() {
        return CollectionUtils.plusElement(super.getPathSegments(), "at-the-circuit");
    }

    @Override
    public String getTitle() {
        // The calendar title already ends in "event ", so event x in session s reads "calendar - x
        // s event at the circuit".
        return super.getTitle() + "at the circuit";
    }
}
