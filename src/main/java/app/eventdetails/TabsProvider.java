package app.eventdetails;

import kotlin.collections.CollectionsKt;

import java.util.List;

public final class TabsProvider {
    /**
     * Fixed order: schedule first, then circuit info, both built with true.
     */
    public static List getDefaultTabs() {
        return CollectionsKt.listOf(new StatefulEventDetailsTab[]{new StatefulEventDetailsTab(ScheduleTab.instance, true), new StatefulEventDetailsTab(CircuitInfoTab.instance, true)});
    }
}
