/*
 * Destinations keyed by a type number that fixes the route name and, for type 0, the title. Other
 * types build the title from getSeries and getSession, which throw UnsupportedOperationException
 * here. Subclasses of those types must therefore override either getTitle or both getters.
 */
package app.tabs;

import app.collections.StringFormatter;

public abstract class RaceCentreDestination extends Destination {
    public final int destinationType;

    public RaceCentreDestination(int i) {
        this.destinationType = i;
    }

    @Override
    public final String getRouteName() {
        // Maps 0 to circuit-mode, 1 to calendar, 2 to home and any other value to race centre. The
        // method is final, so subclasses cannot change it.
        switch (this.destinationType) {
            case 0:
                return "circuit-mode";
            case 1:
                return "calendar";
            case 2:
                return "home";
            default:
                return "race centre";
        }
    }

    @Override
    public String getTitle() {
        switch (this.destinationType) {
            case 0:
                return "circuit-mode";
            default:
                return StringFormatter.join("race centre - ", getSeries(), " ", getSession());
        }
    }

    // Supplied by the destinations whose title or path uses it.
    public String getSeries() {
        throw new UnsupportedOperationException();
    }

    // Supplied by the destinations whose title or path uses it.
    public String getSession() {
        throw new UnsupportedOperationException();
    }
}
