/*
 * Groups fan schedule events by date in an insertion-ordered map whose keys are date entries and
 * whose values are event lists. getEventsAt depends on the keys and the values iterating in the
 * same order, because the index of a date in getDates selects the event list at the same index
 * among the values. equals and hashCode delegate to the map.
 */
package eventschedule;

import app.datetime.DateTimeKt;
import app.event.ScheduleOptionsEntity;

import kotlin.collections.CollectionsKt;

import java.time.OffsetDateTime;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public final class EventSchedule {
    /**
     * The iteration order of this map defines the date order; getEventsAt treats the first key as
     * the earliest date and the last key as the latest.
     */
    public final LinkedHashMap schedule;

    public EventSchedule(LinkedHashMap schedule) {
        this.schedule = schedule;
    }

    /**
     * Builds a new list on each call; getEventsAt calls it several times, walking the key set
     * again each time.
     */
    public final List getDates() {
        return CollectionsKt.toList((Iterable) this.schedule.keySet());
    }

    /**
     * Returns the events of the day matching the given date. Without a date, today's events are picked,
     * the last day's once the schedule is over, and the first day's before it starts or when nothing matches.
     */
    public final List<FanScheduleEvent> getEventsAt(ScheduleOptionsEntity dateEntity) {
        List schedule = CollectionsKt.toList((Iterable) this.schedule.values());
        Object match = null;
        // Index into the values list; it stays 0 when no branch below sets it, which is why a
        // missed match falls back to the first day.
        int size = 0;
        if (dateEntity == null) {
            if (!getDates().isEmpty() &&
                            OffsetDateTime.now().compareTo(((ScheduleOptionsEntity) CollectionsKt.first(getDates())).dateStart) >= 0) {
                // The test is strictly after the last date's start, so the last day is chosen from
                // that moment on, not only once the day has ended. Example: with three dates, any
                // time after the third date's start gives index 2.
                if (OffsetDateTime.now().compareTo(((ScheduleOptionsEntity) CollectionsKt.last(getDates())).dateStart) > 0) {
                    size = getDates().size() - 1;
                } else {
                    Iterator iterator = getDates().iterator();
                    while (true) {
                        if (!iterator.hasNext()) {
                            break;
                        }
                        ScheduleOptionsEntity scheduleOptionsEntity = (ScheduleOptionsEntity) iterator.next();
                        if (DateTimeKt.isSameDay(scheduleOptionsEntity.dateStart, OffsetDateTime.now())) {
                            match = scheduleOptionsEntity;
                            break;
                        }
                    }
                    // With no same-day key, indexOf receives null and, if no key is null, returns
                    // -1, so size stays 0. If several keys share a day, the first one found wins.
                    int index = getDates().indexOf((ScheduleOptionsEntity) match);
                    if (index >= 0) {
                        size = index;
                    }
                }
            }
        } else {
            Iterator iterator = getDates().iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }
                ScheduleOptionsEntity scheduleOptionsEntity = (ScheduleOptionsEntity) iterator.next();
                if (DateTimeKt.isSameDay(scheduleOptionsEntity.dateStart, dateEntity.dateStart)) {
                    match = scheduleOptionsEntity;
                    break;
                }
            }
            int index = getDates().indexOf((ScheduleOptionsEntity) match);
            if (index >= 0) {
                size = index;
            }
        }
        // getOrNull gives null when the map is empty or when the chosen value is itself null; both
        // cases return an empty list instead.
        List events = (List) CollectionsKt.getOrNull(schedule, size);
        if (events == null) {
            return CollectionsKt.emptyList();
        }
        return events;
    }

    @Override
    public final boolean equals(Object widgetData) {
        if (this == widgetData) {
            return true;
        }
        return (widgetData instanceof EventSchedule) && this.schedule.equals(((EventSchedule) widgetData).schedule);
    }

    @Override
    public final int hashCode() {
        return this.schedule.hashCode();
    }

    @Override
    public final String toString() {
        return "EventScheduleUI(data=" + this.schedule + ")";
    }
}
