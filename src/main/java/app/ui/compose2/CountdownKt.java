/*
 * Countdown helpers. One cancels and clears a job held in a state holder; the other turns a target
 * time into zero-padded hours, minutes and seconds left.
 */
package app.ui.compose2;

import kotlinx.datetime.LocalDateTime;

import app.compose.runtime.MutableState;

import app.coroutines.core.Job;

import app.datetime.DateTimeKt;

import app.model.Duration;
import app.model.Time;

import app.strings.StringExtensions;

public abstract class CountdownKt {
    public static final void cancelJob(MutableState $this$cancelJob) {
        Job current = (Job) $this$cancelJob.getValue();
        if (current != null && current.isActive()) {
            Job job = (Job) $this$cancelJob.getValue();
            if (job != null) {
                job.cancel(null);
            }
        }
        // The state is cleared even when the job was null or already inactive.
        $this$cancelJob.setValue(null);
    }

    // Splits the time left until the given epoch millis into hours, minutes and seconds
    public static final Duration timeUntil(long targetMillis) {
        long remaining = targetMillis - DateTimeKt.toEpochMillis(DateTimeKt.now(LocalDateTime.Companion));
        // A target in the past yields zero rather than a negative time.
        long clamped = remaining < 0L ? 0L : remaining;
        long totalSeconds = Math.max(0L, clamped) / 1000;
        long secondsPerMinute = 60;
        long seconds = totalSeconds % secondsPerMinute;
        long minutes = totalSeconds / secondsPerMinute % secondsPerMinute;
        // Hours wrap at 24, so whole days are dropped. For example, 90,061,000 ms left gives 90061
        // s, which is 25 h 1 min 1 s; the result is hours 1, minutes 1, seconds 1, with the texts
        // "01", "01", "01".
        long hours = totalSeconds / 3600 % 24;
        String secondsText = StringExtensions.padStart(String.valueOf(seconds), 2, '0');
        String minutesText = StringExtensions.padStart(String.valueOf(minutes), 2, '0');
        String hoursText = StringExtensions.padStart(String.valueOf(hours), 2, '0');
        return new Time(hours, minutes, seconds, hoursText, minutesText, secondsText);
    }
}
