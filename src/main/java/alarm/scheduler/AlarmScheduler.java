/*
 * Holds the reminder data source, the Android context and the system AlarmManager as final fields
 * for scheduling code. The AlarmManager is looked up from the given context once, at construction.
 */
package alarm.scheduler;

import android.app.AlarmManager;
import android.content.Context;

import storage.EventAlarmsDataSource;

import org.jetbrains.annotations.NotNull;

public final class AlarmScheduler {
    @NotNull
    public static final Object Companion = new Object();

    public final EventAlarmsDataSource reminderStore;

    public final Context context;

    public final AlarmManager alarmManager;

    public AlarmScheduler(EventAlarmsDataSource reminderStore, Context context) {
        this.reminderStore = reminderStore;
        this.context = context;
        // The context must already be able to resolve system services when the scheduler is built,
        // because the lookup is not repeated later.
        Object alarmManager = context.getSystemService(AlarmManager.class);
        this.alarmManager = (AlarmManager) alarmManager;
    }
}
