/*
 * Runs one of several unrelated jobs, chosen by the integer kind given at construction, so a
 * single type serves as a crash-reporting switch, a value transformer, a release consumer, an
 * encoder factory and a component builder. enableCrashHandling does most of the work. Depending on
 * kind, it installs a process-wide uncaught-exception handler, uploads cached instrument or
 * error-report files, starts a periodic ANR check, or registers a style observer. Kind 27 fans out
 * by creating kinds 0, 1 and 2 and handing each to FeatureGate. The companion decodes image bytes
 * and rotates them by their EXIF orientation.
 */
package app.switchmap

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.util.Log
import app.analytics4.Transformer
import app.anr.AnrMonitor
import app.anr.AnrReporter
import app.billing.PurchaseListener
import app.billing.PurchaseResult
import app.callbacks.Callback2
import app.campaign.HeldCampaign
import app.codec2.ListValue
import app.collect.ItemLists
import app.collect.ListTransforms
import app.common.ReportFileFilter
import app.crash.CrashReporter
import app.dispatch8.RequestFactory
import app.dispatch8.StartupChecks
import app.encoding.EncoderDefaults
import app.encoding.ErrorSeverity
import app.encoding.ScreenState
import app.events.EventKind2
import app.exceptions.CrashHandler
import app.exif.ExifReader
import app.features.AppContext2
import app.features.Feature
import app.features.FeatureGate
import app.features.PlayerItem
import app.features.RequestChecks
import app.features.RuntimeChecks
import app.imagedecode.ImageDecodeException
import app.interop.CommonUtils
import app.media.PlaybackInfoSource
import app.media.ResourceHolder
import app.release.ReleaseConsumer
import app.scope.ScopeContext
import app.scopeencoding.ScopeEncoder
import app.sdk.BatchRequestTask
import app.sdk.CampaignView
import app.sdk.FeatureFlags
import app.sdk.SdkContext
import app.sessions.CampaignHolder
import app.sessions.Circuit
import app.sessions.ComponentStateF
import app.sessions.CtaFitLayoutListener
import app.sort.ErrorReport
import app.sort.LongFieldComparator
import app.tasks.TraceableTask
import app.tracks.TrackInfo
import app.util2.CtaStyleUtils
import app.util2.StyleObserver
import app.util7.AppUtils
import app.util8.AppHelpers
import com.google.firebase.sessions.FirebaseSessionsRegistrar
import java.io.ByteArrayInputStream
import java.io.File
import java.io.IOException
import java.nio.charset.Charset
import java.util.concurrent.TimeUnit
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import svg.CustomerRepository

// Shared callback implementation; the behaviour of each method is selected by [kind].
class CrashReportTask(val kind: Int) : AppContext2, ReleaseConsumer, Transformer, PurchaseListener, ScreenState, TraceableTask, HeldCampaign, Callback2, EventKind2 {
    /**
     * The argument is neither stored nor read, so every instance made this way behaves exactly
     * like CrashReportTask(8).
     */
    constructor(bg: ComponentStateF) : this(8)

    /**
     * Every branch acts only when enable is true, so false is a no-op for all kinds. Kinds without
     * their own branch, including 8 from the secondary constructor, only set
     * SdkContext.monitoringEnabled.
     */
    override fun enableCrashHandling(enable: Boolean) {
        when (kind) {
            0 -> {
                if (enable) {
                    // Holding CrashHandler.lock across the null check and the install keeps two
                    // concurrent callers from both seeing null and stacking two handlers.
                    synchronized(CrashHandler.lock) {
                        if (FeatureFlags.isEnabled()) {
                            StartupChecks.run()
                        }
                        // A repeated enable leaves the installed handler in place and only logs a
                        // warning.
                        if (CrashHandler.instance != null) {
                            Log.w("ww.a", "Already enabled!")
                        } else {
                            // The previous default handler is captured before replacement and
                            // passed to the new CrashHandler.
                            val defaultExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
                            CrashHandler.instance = CrashHandler(defaultExceptionHandler)
                            Thread.setDefaultUncaughtExceptionHandler(CrashHandler.instance)
                        }
                    }
                    if (FeatureGate.isEnabled(Feature.CrashShield)) {
                        AppUtils.featureLoggingEnabled = true
                        if (FeatureFlags.isEnabled() && !RuntimeChecks.isRestricted()) {
                            val directory: File? = AppHelpers.getCacheDirectory()
                            // A missing cache directory, or listFiles returning null on an I/O
                            // error, becomes an empty array, so the loop below does nothing.
                            val resultArray: Array<File> = if (directory == null) {
                                emptyArray()
                            } else {
                                directory.listFiles(ReportFileFilter(5)) ?: emptyArray()
                            }
                            val responses: ArrayList<Any> = ArrayList()
                            for (file in resultArray) {
                                val instrumentFile: InstrumentData = CommonUtils.readLogFile(file)
                                // Invalid log files are skipped. A JSONException while building
                                // one body drops only that file, not the whole batch.
                                if (instrumentFile.isValid()) {
                                    val errorBody: JSONObject = JSONObject()
                                    try {
                                        errorBody.put(
                                            "crash_shield",
                                            instrumentFile.toString()
                                        )
                                        // Each valid file becomes one POST to
                                        // "<appId>/instruments" carrying its text under
                                        // "crash_shield", with a kind 0 ReportCallback that holds
                                        // that file's data.
                                        responses.add(
                                            RequestFactory.newPostRequest(
                                                null,
                                                String.format(
                                                    "%s/instruments",
                                                    SdkContext.appId()
                                                ),
                                                errorBody,
                                                ReportCallback(
                                                    instrumentFile,
                                                    0
                                                )
                                            )
                                        )
                                    } catch (ignored: JSONException) {
                                    }
                                }
                            }
                            // Nothing is sent unless at least one file produced a request. When
                            // some did, they are validated and run as one batch on the SDK
                            // executor.
                            if (!responses.isEmpty()) {
                                val asyncRequest: CampaignView = CampaignView(responses)
                                RequestChecks.validate(asyncRequest)
                                BatchRequestTask(asyncRequest).executeOnExecutor(
                                    SdkContext.executor(),
                                    *arrayOfNulls<Void>(0)
                                )
                            }
                        }
                        // This flag is set as soon as uploads are queued, not when they finish. It
                        // is set even when the flags or restrictions skipped the upload.
                        CrashReporter.enabled = true
                    }
                    FeatureGate.isEnabled(Feature.ThreadCheck)
                }
            }
            1 -> {
                if (enable) {
                    if (FeatureFlags.isEnabled() && !RuntimeChecks.isRestricted()) {
                        val directory: File? = AppHelpers.getCacheDirectory()
                        val resultArray: Array<File> = if (directory == null) {
                            emptyArray()
                        } else {
                            directory.listFiles(ReportFileFilter(8)) ?: emptyArray()
                        }
                        val previousCrashList: ArrayList<ErrorReport> = ArrayList()
                        for (file in resultArray) {
                            val previousCrash: ErrorReport = ErrorReport()
                            previousCrash.filename = file.getName()
                            // The cached JSON is looked up by the bare file name, not the full
                            // path.
                            val content2: JSONObject? = AppHelpers.readCachedJson(previousCrash.filename)
                            if (content2 != null) {
                                previousCrash.timestamp = content2.optLong("timestamp", 0L)
                                previousCrash.errorMessage = content2.optString("error_message", null)
                            }
                            // A report is kept only when an error message was set, so a file whose
                            // JSON could not be read or lacks error_message is dropped.
                            if (previousCrash.errorMessage != null && previousCrash.timestamp != null) {
                                previousCrashList.add(previousCrash)
                            }
                        }
                        // Sorting happens before the cap, so the comparator decides which reports
                        // survive. For example, 1200 valid reports give 1000 entries, while the
                        // callback still receives the full list of 1200.
                        previousCrashList.sortWith(LongFieldComparator(0))
                        val entries: JSONArray = JSONArray()
                        for (i in previousCrashList.indices) {
                            if (i < 1000) {
                                entries.put(previousCrashList[i])
                            }
                        }
                        // This call has no emptiness check, so the request goes out even with an
                        // empty array.
                        AppHelpers.sendInstrumentsRequest(
                            "error_reports",
                            entries,
                            ReportCallback(previousCrashList, 1)
                        )
                    }
                }
            }
            2 -> {
                if (enable) {
                    // Locking on the AnrMonitor class serialises concurrent enables.
                    synchronized(AnrMonitor::class.java) {
                        if (!CrashReporter.isShielded(AnrMonitor::class.java)) {
                            try {
                                // getAndSet makes start-up one-shot: the first caller flips
                                // started to true and continues, and every later caller sees true
                                // and returns.
                                if (AnrMonitor.started.getAndSet(true)) {
                                    return
                                }
                                if (FeatureFlags.isEnabled()) {
                                    AnrMonitor.initialize()
                                }
                                // If the reporter is shielded, the monitor is already marked
                                // started and possibly initialised, but no polling is scheduled.
                                if (CrashReporter.isShielded(AnrReporter::class.java)) {
                                    return
                                }
                            } catch (e4: Throwable) {
                                // Any failure in the start-up steps is attributed to AnrMonitor
                                // and stops before scheduling.
                                CrashReporter.reportCrash(AnrMonitor::class.java, e4)
                                return
                            }
                            try {
                                // The cache task starts at once and then waits 500 ms after each
                                // run ends before the next begins, so a slow run delays later ones
                                // instead of overlapping them.
                                AnrReporter.executor.scheduleWithFixedDelay(
                                    AnrReporter.cache,
                                    0L,
                                    500L,
                                    TimeUnit.MILLISECONDS
                                )
                            } catch (e: Throwable) {
                                try {
                                    // A scheduling failure is reported against AnrReporter. If
                                    // that report itself throws, the second error is reported
                                    // against AnrMonitor instead.
                                    CrashReporter.reportCrash(AnrReporter::class.java, e)
                                } catch (e2: Throwable) {
                                    CrashReporter.reportCrash(AnrMonitor::class.java, e2)
                                }
                            }
                        }
                    }
                }
            }
            27 -> {
                if (enable && FeatureFlags.isEnabled()) {
                    // Each sub-task is a fresh instance of kind 0, 1 or 2, passed with its
                    // matching feature. Whether it runs is left to checkFeature.
                    FeatureGate.checkFeature(
                        CrashReportTask(0),
                        Feature.CrashReport
                    )
                    FeatureGate.checkFeature(
                        CrashReportTask(1),
                        Feature.ErrorReport
                    )
                    FeatureGate.checkFeature(
                        CrashReportTask(2),
                        Feature.AnrReport
                    )
                }
            }
            28 -> {
                // Skipped when CtaStyleUtils is shielded. A throw while adding the observer or
                // refreshing is reported under that class rather than propagated.
                if (enable && !CrashReporter.isShielded(CtaStyleUtils::class.java)) {
                    try {
                        val objectRegionListener: StyleObserver = StyleObserver()
                        PlayerItem.observers.add(objectRegionListener)
                        PlayerItem.refresh()
                    } catch (e5: Throwable) {
                        CrashReporter.reportCrash(CtaStyleUtils::class.java, e5)
                    }
                }
            }
            else -> {
                if (enable) {
                    SdkContext.monitoringEnabled = true
                }
            }
        }
    }

    /**
     * Purchase results are accepted and ignored for every kind.
     */
    override fun onCallback(result: PurchaseResult, list: List<*>?) {}

    /**
     * The cast depends on kind, so an argument of the wrong type for this instance's kind throws
     * ClassCastException.
     */
    override fun apply(bg: Any): Any {
        return when (kind) {
            5 -> {
                val scope: ScopeContext = bg as ScopeContext
                // Kind 5 encodes the scope through the shared encoder and returns its UTF-8 bytes.
                ScopeEncoder.shared.encode(scope).toByteArray(
                    Charset.forName(
                        "UTF-8"
                    )
                )
            }
            8 -> {
                val carousel: CampaignHolder = bg as CampaignHolder
                val sessionEvent: String = CtaFitLayoutListener.encoder.encode(carousel)
                // The logged event type is always SESSION_START, whatever the holder contains.
                Log.d("FirebaseSessions", "Session Event Type: " + Circuit.SESSION_START.name)
                sessionEvent.toByteArray(Charsets.UTF_8)
            }
            22 -> {
                // Kind 22 maps each snapshot item through a kind 24 instance. Kind 24 has no
                // branch here, so it falls to the else case, which casts the item to TrackInfo and
                // takes its payload. For example, three track items yield a copied list of their
                // three payloads.
                val items = (bg as PlaybackInfoSource).snapshot().items
                ItemLists.copyOf(ListTransforms.transform(CrashReportTask(24), items))
            }
            else -> (bg as TrackInfo).payload
        }
    }

    /**
     * The handle is released regardless of kind.
     */
    override fun accept(bg: Any) {
        (bg as ResourceHolder).handle.release()
    }

    /**
     * The given list value is paired with EncoderDefaults.DEFAULT, and kind plays no part.
     */
    override fun createEncoder(
        transformer: ListValue,
    ): ErrorSeverity {
        return ErrorSeverity(
            transformer,
            EncoderDefaults.DEFAULT
        )
    }

    override fun buildComponent(bg: CustomerRepository): Any {
        return when (kind) {
            // Kind 10 uses the registrar's b, and every other kind uses a.
            10 -> FirebaseSessionsRegistrar.b(
                bg
            )
            else -> FirebaseSessionsRegistrar.a(
                bg
            )
        }
    }

    // Matches the frame ids "COMM" and "MLLT"; the last character is not checked for major version 2.
    override fun checkHeader(
        snr_floor_over_zero: Int, ch0: Int, ch1: Int,
        ch2: Int, ch3: Int
    ): Boolean {
        // Precedence groups this as two alternatives joined by ||, each an && chain with its own
        // version test in parentheses. When the version argument is 2, ch3 is never compared, so
        // only the first three codes decide the match.
        return ch0 == 67 && ch1 == 79 && ch2 == 77 && (ch3 == 77 || snr_floor_over_zero == 2) || ch0 == 77 && ch1 == 76 && ch2 == 76 && (ch3 == 84 || snr_floor_over_zero == 2)
    }


    companion object {
        @JvmStatic
        @Throws(ImageDecodeException::class)
        fun decodeRotatedBitmap(imgOffset: Int, cursor: ByteArray): Bitmap {
            var decoded: Bitmap? = BitmapFactory.decodeByteArray(
                cursor,
                0,
                imgOffset
            )
            // BitmapFactory returns null rather than throwing on undecodable data, so the null is
            // turned into an exception that reports both the array size and the length used.
            if (decoded == null) {
                throw ImageDecodeException(
                    "Could not decode image data with BitmapFactory. (data.length = " + cursor.size + ", input length = " + imgOffset + ")"
                )
            }
            // The stream is closed by use before rotationDegrees is called. Any IOException from
            // reading the EXIF data is rethrown as ImageDecodeException.
            val src: ExifReader = try {
                ByteArrayInputStream(cursor, 0, imgOffset).use { stream ->
                    ExifReader(
                        stream
                    )
                }
            } catch (e: IOException) {
                throw ImageDecodeException(e)
            }
            val orientation: Int = src.rotationDegrees()
            // A zero orientation returns the decoded bitmap unchanged.
            if (orientation != 0) {
                val m: Matrix = Matrix()
                // Rotate the bitmap to the proper orientation if needed
                m.postRotate(orientation.toFloat())
                // Applying the rotation matrix swaps the dimensions for quarter turns, so a
                // 640x480 image at 90 degrees becomes 480x640. Passing false disables filtering
                // during the transform.
                decoded = Bitmap.createBitmap(
                    decoded,
                    0,
                    0,
                    decoded.getWidth(),
                    decoded.getHeight(),
                    m,
                    false
                )
            }
            return decoded
        }
    }
}
