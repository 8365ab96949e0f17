/*
 * Reports a not-responding state for this process, at most once per distinct main-thread stack.
 * checkProcessError scans the error-state processes, serializes the main thread's current stack
 * into a JSON array string, and submits an AppHelpers report only when that string differs from
 * lastStack and CommonUtils.hasTrackedClickFrame accepts the thread.
 */
package app.anr

import android.app.ActivityManager
import android.os.Looper
import android.os.Process
import app.crash.CrashReporter
import app.interop.CommonUtils
import app.util2.IndexedAction
import app.util8.AppHelpers
import org.json.JSONArray
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

object AnrReporter {
    @JvmField
    val uid = Process.myUid()

    @JvmField
    val executor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()

    // Stack trace of the last reported ANR, used to avoid reporting the same one twice
    @JvmField
    var lastStack = ""

    @JvmField
    val action = IndexedAction(16)

    @JvmStatic
    fun checkProcessError(activityManager: ActivityManager) {
        // Returns before touching the activity manager when CrashReporter marks this class as
        // shielded.
        if (CrashReporter.isShielded(AnrReporter::class.java)) return
        try {
            // A null list skips the loop. Only NOT_RESPONDING entries whose uid equals this
            // process's uid go on.
            activityManager.processesInErrorState?.forEach { process ->
                if (process.condition == ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING && process.uid == uid) {
                    val mainThread = Looper.getMainLooper().thread
                    val stack = mainThread.stackTrace
                    val jsonArray =
                        JSONArray()
                    for (element in stack) jsonArray.put(element.toString())
                    val stringTrace = jsonArray.toString()
                    // An identical serialized trace is treated as the same hang and skipped. A new
                    // one replaces lastStack before the report is sent.
                    if (stringTrace != lastStack && CommonUtils.hasTrackedClickFrame(mainThread)) {
                        lastStack = stringTrace
                        AppHelpers.createAnrReport(process.shortMsg, lastStack).submit()
                    }
                }
            }
        } catch (anr: Throwable) {
            // Any throwable from scanning, serializing or submitting goes to CrashReporter and is
            // not rethrown.
            CrashReporter.reportCrash(AnrReporter::class.java, anr)
        }
    }
}
