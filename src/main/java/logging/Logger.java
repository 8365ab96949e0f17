package logging;

import android.util.Log;

/**
 * The in-app SDK's logger (melvalor and its helpers in app.util7). Levels: 1000 errors, 2000
 * warnings, 3000 information, 4000 detail. A message goes out when its level is at or below
 * {@link #level}, which the SDK sets from its "logLevel" setting; Integer.MAX_VALUE always goes
 * out.
 */
public final class Logger {
    public static volatile int level = 2000;

    private Logger() {
    }

    public static void log(int messageLevel, String tag, Throwable error, String... parts) {
        if (messageLevel > level && messageLevel != Integer.MAX_VALUE) {
            return;
        }
        StringBuilder text = new StringBuilder();
        if (parts != null) {
            for (String part : parts) {
                text.append(part);
            }
        }
        if (error != null) {
            text.append('\n').append(Log.getStackTraceString(error));
        }
        int priority = messageLevel <= 1000 || messageLevel == Integer.MAX_VALUE ? Log.ERROR
                : messageLevel <= 2000 ? Log.WARN : messageLevel <= 3000 ? Log.INFO : Log.DEBUG;
        Log.println(priority, "Melvalor/" + tag, text.toString());
    }
}
