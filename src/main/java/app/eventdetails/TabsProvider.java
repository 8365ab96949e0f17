/*
 * Builds the default tab list by passing listOfNonEmpty a schedule tab and then a circuit-info
 * tab, each wrapped with true.
 */
package app.eventdetails;

import app.util4.UtilityBase;

import java.util.List;

public final class TabsProvider {
    public static List getDefaultTabs() {
        return UtilityBase.listOfNonEmpty(new StatefulEventDetailsTab[]{new StatefulEventDetailsTab(ScheduleTab.instance, true), new StatefulEventDetailsTab(CircuitInfoTab.instance, true)});
    }
}
