package alarm.scheduler;

import android.app.AlarmManager;
import android.content.Context;

import app.preferences.PreferencesStore;

import org.jetbrains.annotations.NotNull;

public final class AlarmScheduler {
    @NotNull
    public static final AlarmSchedulerCompanion Companion = new AlarmSchedulerCompanion();

    public final PreferencesStore reminderStore;

    public final Context context;

    public final AlarmManager alarmManager;

    public AlarmScheduler(PreferencesStore reminderStore, Context context) {
        this.reminderStore = reminderStore;
        this.context = context;
        // The result is cast without a null check. If the service is unavailable, null is stored
        // as is.
        Object alarmManager = context.getSystemService(AlarmManager.class);
        this.alarmManager = (AlarmManager) alarmManager;
    }
}
