package com.talnora.data.util;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Locale;

public final class DeviceUtil {

    public enum Performance{
        POOR,
        MEDIUM,
        HIGH,
        UNKNOWN
    }

    /**
     * One MiB in bytes; POOR is 1 GiB and HIGH 2 GiB of total RAM.
     */
    private static final long BYTES_IN_MB = 1048576L;
    private static final long POOR = BYTES_IN_MB * 1024;
    private static final long HIGH = BYTES_IN_MB * 2048;

    /**
     * Get the device supported language in case of not, default = English.
     *
     * @return Device language.
     */
    public static String getSupportedLanguage(){
        String language = Locale.getDefault().getLanguage();
        // Any language other than these six falls back to English.
        if(!"en".equals(language) &&
                !"es".equals(language) &&
                !"it".equals(language) &&
                !"de".equals(language) &&
                !"fr".equals(language) &&
                !"ja".equals(language)){
            return "en";
        }else{
            return  language;
        }
    }

    /**
     * Get the current device performance.
     *
     * @param context Application context.
     * @return {@link Performance}.
     */
    public static Performance getPerformance(Context context) {
        return detectPerformance(context);
    }

    /**
     * Calculate the device performance.
     *
     * @param context Application context.
     * @return {@link Performance}.
     */
    private static Performance detectPerformance(Context context) {
        long totalMemory = getTotalMemory(context);
        // -1 for unreadable memory, or any non-positive total, means UNKNOWN.
        if (totalMemory <= 0) {
            return Performance.UNKNOWN;
        } else if (totalMemory <= POOR) {
            return Performance.POOR;
        } else if (totalMemory < HIGH) {
            return Performance.MEDIUM;
        } else {
            return Performance.HIGH;
        }
    }

    /**
     * Gets the device memory.
     *
     * @param context Application context.
     * @return Total memory in bytes, or -1 when it cannot be read.
     */
    private static long getTotalMemory(Context context) {
        // From API 16 the total comes from ActivityManager; older devices parse /proc/meminfo.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            activityManager.getMemoryInfo(mi);
            return mi.totalMem;
        } else {
            long totalMemory = -1;
            try {
                FileInputStream in = new FileInputStream("/proc/meminfo");
                try {
                    // MemTotal is in kB, hence the factor 1024. A missing entry gives -1 * 1024 =
                    // -1024, which still maps to UNKNOWN.
                    totalMemory = findMemInfoValue("MemTotal", in) * 1024L;
                } finally {
                    in.close();
                }
            } catch (IOException e) {
            }
            return totalMemory;
        }
    }

    /**
     * Finds the numeric value of an entry in /proc/meminfo.
     *
     * @param id   Entry name.
     * @param file Stream of /proc/meminfo.
     * @return Entry value, or -1 when it is not found.
     */
    private static int findMemInfoValue(String id, FileInputStream file) {
        // Only one read of up to 1024 bytes is made, so an entry past that point is reported as
        // not found.
        byte buffer[] = new byte[1024];
        long memValue = -1;
        try {
            int numRead = file.read(buffer);
            for (int i = 0; i < numRead; i++) {
                // A match may start only at the buffer start or right after a newline, so only
                // names at the start of a line count.
                if (buffer[i] == '\n' || i == 0) {
                    if (buffer[i] == '\n') i++;
                    for (int j = i; j < numRead; j++) {
                        if (buffer[j] != id.charAt(j - i))
                            break;
                        // The whole name has matched; take the number that follows it on the same
                        // line.
                        if (j - i == id.length() - 1) {
                            memValue = parseMemValue(buffer, j);
                            return (int) memValue;
                        }
                    }
                }
            }
        } catch (Exception ex) {
        }
        // -1 when the entry is absent or reading throws; exceptions are swallowed.
        return (int) memValue;
    }

    /**
     * Parses the first number found on the current line.
     *
     * @param buffer Memory info buffer.
     * @param end    Index to start searching from.
     * @return Parsed value, or -1 when the line has no number.
     */
    private static int parseMemValue(byte[] buffer, int end) {
        // Scans from the name's last character to the first run of digits on the same line; e.g.
        // "MemTotal:   2048 kB" gives 2048.
        for (int i = end; i < buffer.length; i++) {
            if (buffer[i] == '\n')
                return -1;
            if (Character.isDigit(buffer[i])) {
                int start = i;
                end = i + 1;
                while (end < buffer.length && Character.isDigit(buffer[end]))
                    end++;
                // The byte-based String constructor with high byte 0 turns each ASCII digit byte
                // into its char.
                String str = new String(buffer, 0, start, end - start);
                // A digit run too large for int throws here; the caller's catch then returns -1.
                return Integer.parseInt(str);
            }
        }
        return -1;
    }

}
