/*
 * Runs one of many unrelated deferred actions. The constructor stores a target object and an
 * integer kind, and run() switches on that kind to cast the target and call into it. Most kinds
 * are a single cast and call. Four carry real logic: kind 4 describes an OTEL export failure
 * through reflection, kind 18 turns a graph request into conversions events, queues them and POSTs
 * up to ten, kind 21 loads an emoji font through loadEmojiFont, and kind 27 finds semantics ids
 * that have disappeared. Every branch casts without checking, so the kind must match the target's
 * type, and any kind outside 0..27 falls to the PendingLayoutTask branch.
 */
package app.dispatch3

import android.os.Trace
import android.util.Log
import android.webkit.WebView
import androidx.lifecycle.p0_2
import capi.AppEventField
import capi.CapiSender
import capi.CustomEventField
import capi.EventTransformer
import capi.ResponseHandler
import capture.ContentCaptureEvent
import capture.ContentCaptureEventType
import capture.ContentCaptureManager
import com.fennovex.timinglibrary.ui.view.messages.MessagesView
import com.fennovex.timinglibrary.ui.view.standing.header.StandingFPHeaderView
import com.google.android.material.carousel.CarouselLayoutManager
import com.npaw.analytics.video.VideoAdapter
import com.lansano.otpublishers.headless.UI.TVUI.fragments.o0_2
import com.lansano.otpublishers.headless.cmp.ui.tv.fragments.n0_2
import com.lansano.otpublishers.headless.cmp.ui.tv.fragments.v_2
import compat.WidgetRefresher
import coroutines.Job
import app.crash.CrashReporter
import app.consent2.EmojiMetadataRepo
import app.consent2.FontUtils
import enums.IntEnums
import app.util8.AppHelpers
import events.EventProcessor
import fontloader.FontLoadTask
import graph.GraphRequest
import graph.LoggingBehavior
import handlers.HandlerTask
import handlers.RunnableHolder
import layout.PendingLayoutTask
import app.location.SingleLocationListener
import metadata.MetadataReader
import otel.OtelExporter
import screens.ScreenController
import semantics.AccessibilityDelegate
import sync.SyncJob
import telemetry.ExportSource
import app.util7.TvAppUtils
import typeface.TypefaceFactory
import util.JsonMaps
import util.Logger
import video.VideoSurfaceOwner
import java.io.BufferedOutputStream
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Each instance is built for one action. The instance holds no state beyond its two fields, so
 * run() can be called again and repeats the same action on the same target.
 */
class TaskDispatcher : Runnable {
    /**
     * Selects the branch in run(). It is fixed at construction and read on every run.
     */
    @JvmField
    val kind: Int
    /**
     * Untyped on purpose: each branch of run() casts it to the type that branch expects, and a
     * wrong type fails only when run() executes.
     */
    @JvmField
    val target: Any?

    constructor(target: Any?, operationType: Int) {
        // The value is not range-checked here; an unknown kind is only noticed in run(), where it
        // reaches the else branch.
        this.kind = operationType
        this.target = target
    }

    /**
     * The source argument is neither stored nor read. Only the exporter is kept, and kind is fixed
     * at 4 so run() takes the export-result branch.
     */
    constructor(exportResult: OtelExporter?, source: ExportSource?) {
        this.kind = 4
        this.target = exportResult
    }

    /**
     * Fetches a font, builds a typeface and emoji metadata from it, then reports to the task's
     * callback. It reports onLoaded on success and onFailed with the caught Throwable otherwise,
     * and calls cleanUp after either.
     */
    private fun loadEmojiFont() {
        val fontLoadTask = target as FontLoadTask
        // If the callback has already been cleared, nothing is fetched and cleanUp is not called;
        // the task is left as it is.
        synchronized(fontLoadTask.lock) {
            if (fontLoadTask.callback == null) {
                return
            }
        }
        // The try yields the failure only when something throws. The success path returns from
        // inside it, so the code after the try runs only on failure.
        val failure = try {
            val result = fontLoadTask.fetchFont()
            val status = result.resultCode
            if (status == 2) {
                synchronized(fontLoadTask.lock) {}
            }
            // Any non-zero status aborts. For example, status 1 throws "fetchFonts result is not
            // OK. (1)", which becomes the failure passed to onFailed.
            if (status != 0) {
                throw RuntimeException("fetchFonts result is not OK. ($status)")
            }
            // Trace sections must nest. The outer section opened here closes in the finally at
            // 115, and the two inner sections close in their own finally blocks, so begin and end
            // stay balanced even when a step throws.
            val metadataRepo = try {
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                val context = fontLoadTask.context
                val fonts = arrayOf(result)
                Trace.beginSection(TvAppUtils.sectionName("TypefaceCompat.createFromFontInfo"))
                val typeface = try {
                    TypefaceFactory.impl.createTypeface(context, fonts, 0)
                } finally {
                    Trace.endSection()
                }
                // Both the mapped buffer and the typeface are needed to build the metadata repo.
                // If either is null, the load fails as "Unable to open file."
                val buffer = FontUtils.mapFont(fontLoadTask.context, result.uri)
                if (buffer == null || typeface == null) {
                    throw RuntimeException("Unable to open file.")
                }
                try {
                    Trace.beginSection("EmojiCompat.MetadataRepo.create")
                    EmojiMetadataRepo(typeface, MetadataReader.read(buffer))
                } finally {
                    Trace.endSection()
                }
            } finally {
                Trace.endSection()
            }
            // The callback is read again under the lock because it may have been cleared since the
            // check at 80; the safe call then skips notification.
            synchronized(fontLoadTask.lock) {
                fontLoadTask.callback?.onLoaded(metadataRepo)
            }
            // cleanUp runs only after the callback has been invoked or skipped, never before.
            fontLoadTask.cleanUp()
            return
        } catch (t: Throwable) {
            t
        }
        // This is reached only through the catch at 122, so failure holds whatever the fetch,
        // typeface or metadata step threw.
        synchronized(fontLoadTask.lock) {
            fontLoadTask.callback?.onFailed(failure)
        }
        fontLoadTask.cleanUp()
    }

    /**
     * Dispatches on kind. Each branch casts target to its own type and returns.
     */
    override fun run() {
        when (kind) {
            0 -> {
                // This is the only branch that accepts a null target: the nullable cast lets a
                // missing job be a no-op.
                val job = this.target as Job?
                if (job != null) {
                    job.cancel(null)
                }
                return
            }
            1 -> {
                // Pause is handled before stop. When b is 0, c is set before the a check, so a
                // single run can dispatch ON_PAUSE and then ON_STOP.
                val owner = this.target as p0_2
                val registry = owner.f
                if (owner.b == 0) {
                    owner.c = true
                    registry.f(androidx.lifecycle.q_2.ON_PAUSE)
                }
                // ON_STOP needs c to be true, either from the step above or from an earlier run,
                // and it sets d once dispatched.
                if (owner.a == 0 && owner.c) {
                    registry.f(androidx.lifecycle.q_2.ON_STOP)
                    owner.d = true
                }
                return
            }
            2 -> {
                (this.target as ScreenController).refresh()
                return
            }
            3 -> {
                SyncJob.execute(this.target as SyncJob)
                return
            }
            4 -> {
                // Kind 4 logs the outcome of an OTEL export. A success is one debug line; a
                // failure gets a description built from the exception.
                val exportResult = this.target as OtelExporter
                if (exportResult.isSuccess()) {
                    Log.d("OneSignalOtel", "OTEL export response received: success")
                    return
                }
                // The failure is read under the exporter's lock. It may be null, which leaves the
                // description as "unknown".
                val failure: Throwable? = synchronized(exportResult.lock) { exportResult.failure }
                var str = "unknown"
                if (failure != null) {
                    try {
                        // The exception type is matched by a class-name suffix and then probed
                        // through reflection, so this code has no compile-time reference to that
                        // exception class.
                        if (failure.javaClass.name.endsWith(
                                "FailedExportException\$HttpExportException",
                                false
                            )
                        ) {
                            // Each getMethod/invoke can throw, for example when a method is
                            // missing. Any such throwable lands in the catch at 202, which falls
                            // back to the exception message.
                            val response = failure.javaClass.getMethod("getResponse", *arrayOfNulls(0)).invoke(failure, *arrayOfNulls(0))
                            if (response != null) {
                                val invoke = response.javaClass.getMethod("statusCode", *arrayOfNulls(0)).invoke(response, *arrayOfNulls(0))
                                val invoke2 = response.javaClass.getMethod("statusMessage", *arrayOfNulls(0)).invoke(response, *arrayOfNulls(0))
                                val invoke3 = response.javaClass.getMethod("responseBody", *arrayOfNulls(0)).invoke(response, *arrayOfNulls(0))
                                // The body is used only when it comes back as a ByteArray, and it
                                // is decoded as UTF-8.
                                val bArr = (if (invoke3 is ByteArray) invoke3 else null)
                                val str2 = bArr?.let { it.decodeToString() }
                                val sb = StringBuilder()
                                sb.append("status=")
                                sb.append(invoke)
                                sb.append(" message=")
                                sb.append(invoke2)
                                // For example, status 500 with message "Server Error" and a blank
                                // body gives "status=500 message=Server Error" with no body part.
                                sb.append(if (str2 == null || str2.isBlank()) "" else " body=$str2")
                                str = sb.toString()
                            } else {
                                val message = failure.message
                                if (message != null) {
                                    str = message
                                }
                            }
                        } else {
                            val message2 = failure.message
                            if (message2 != null) {
                                str = message2
                            }
                        }
                    } catch (unused: Throwable) {
                        val message3 = failure.message
                        if (message3 != null) {
                            str = message3
                        }
                    }
                }
                // The failure object is passed to Log.e as the throwable, so its stack trace is
                // logged as well.
                Log.e("OneSignalOtel", "OTEL export response received: failed - $str", failure)
                return
            }
            5 -> {
                (this.target as WebView).reload()
                return
            }
            6 -> {
                MessagesView.applyPendingUpdate(this.target as MessagesView)
                return
            }
            7 -> {
                StandingFPHeaderView.applyPendingUpdate(this.target as StandingFPHeaderView)
                return
            }
            8 -> {
                (this.target as com.google.android.material.timepicker.e_2).i()
                return
            }
            9 -> {
                VideoAdapter.a(this.target as VideoAdapter)
                return
            }
            10 -> {
                com.onesignal.core.internal.application.impl.b_2.d(
                    this.target as com.onesignal.common.threading.c_2
                )
                return
            }
            11 -> {
                com.onesignal.core.internal.purchases.impl.a_2.a(
                    this.target as com.onesignal.core.internal.purchases.impl.a_2
                )
                return
            }
            12 -> {
                com.onesignal.notifications.activities.a_2.b(
                    this.target as com.onesignal.notifications.activities.a_2
                )
                return
            }
            13 -> {
                // Kind 13 returns with nothing changed when the adapter is null. Otherwise it
                // refreshes the adapter and then sets f0 to 2.
                val fragment = this.target as o0_2
                val adapter = fragment.Y
                if (adapter == null) {
                    return
                }
                adapter.notifyDataSetChanged()
                fragment.f0 = 2
                return
            }
            14 -> {
                // The binding is asserted non-null with !!, so this branch throws
                // NullPointerException if it runs when a_5 is unset.
                val fragment = this.target as com.lansano.otpublishers.headless.UI.fragment.q_2
                val binding = fragment.a_5
                (binding!!.d as com.lansano.otpublishers.headless.databinding.g_2).j.r(
                    (
                            fragment.b.value
                    ).k,
                    true
                )
                return
            }
            15 -> {
                val fragment = this.target as com.lansano.otpublishers.headless.UI.fragment.b0_2
                fragment.l().b.k.r(
                    (
                            fragment.b.value
                    ).e,
                    true
                )
                return
            }
            16 -> {
                // Kind 16 follows the same pattern as kind 13: nothing changes without an adapter,
                // and e0 is set to 2 only after a refresh.
                val fragment = this.target as v_2
                val adapter = fragment.Z
                if (adapter != null) {
                    adapter.notifyDataSetChanged()
                    fragment.e0 = 2
                }
                return
            }
            // The value 1 is View.IMPORTANT_FOR_ACCESSIBILITY_YES.
            17 -> {
                (this.target as n0_2).vlBack.setImportantForAccessibility(
                    1
                )
                return
            }
            // Kind 18 turns one graph request into conversions API events, appends them to the
            // shared CapiSender queue, and POSTs at most ten queued events.
            18 -> {
                val request = this.target as GraphRequest
                val graphPath = request.graphPath
                // The path must split on "/" into exactly two parts. For example, "123/activities"
                // passes, while "activities" gives one part and is logged and dropped.
                val pathComponents =
                    if (graphPath != null) graphPath.split("/") else null
                if (pathComponents == null || pathComponents.size != 2) {
                    Logger.log(
                        LoggingBehavior.DEVELOPER_ERRORS,
                        "CAPITransformerWebRequests",
                        "\n GraphPathComponents Error when logging: \n%s",
                        request
                    )
                    return
                }
                // Reading lateinit credentials throws until they have been set up.
                val endpoint = try {
                    "${CapiSender.credentials.endpoint}/capi/${CapiSender.credentials.datasetId}/events"
                } catch (e: UninitializedPropertyAccessException) {
                    // Without credentials there is no endpoint, so the request is logged and
                    // nothing is queued or sent.
                    Logger.log(
                        LoggingBehavior.DEVELOPER_ERRORS,
                        "CAPITransformerWebRequests",
                        "\n Credentials not initialized Error when logging: \n%s",
                        e
                    )
                    return
                }
                // A null graph object leaves list null, so the branch returns at 541 without
                // touching the queue.
                val graphObject = request.graphObject
                var list: List<Map<String, Any>>? = null
                if (graphObject != null) {
                    // The custom events are put into the same map under "custom_events", so the
                    // field loop below meets them like any other key.
                    val params = JsonMaps.toMap(graphObject).toMutableMap()
                    params["custom_events"] = request.customEvents as Any
                    val sb = StringBuilder()
                    // This dump feeds only the APP_EVENTS log and does not affect the payload.
                    for (key in params.keys) {
                        sb.append(key)
                        sb.append(" : ")
                        sb.append(params[key])
                        sb.append(System.getProperty("line.separator"))
                    }
                    Logger.log(
                        LoggingBehavior.APP_EVENTS,
                        "CAPITransformerWebRequests",
                        "\nGraph Request data: \n\n%s \n\n",
                        sb
                    )
                    // These four accumulators hold the user_data entries, the app_data entries,
                    // the transformed custom events and the processing options gathered from
                    // params.
                    val userData = LinkedHashMap<String, Any>()
                    val appData = LinkedHashMap<String, Any>()
                    val customEventList = ArrayList<Map<String, Any>>()
                    val processingOptions = LinkedHashMap<String, Any>()
                    // 1 = app install, 2 = custom app events, 3 = anything else
                    val eventType = when (params["event"] as String) {
                        "MOBILE_APP_INSTALL" -> 1
                        "CUSTOM_APP_EVENTS" -> 2
                        else -> 3
                    }
                    // Any event other than an install or custom app events is not transformed, so
                    // list stays null and nothing is sent.
                    if (eventType != 3) {
                        // Each key either names an AppEventField, which routes its value into user
                        // or app data, or is checked below as custom events or a processing
                        // option.
                        for ((key, value) in params) {
                            var field: AppEventField? = null
                            // A linear search by rawValue; a key matching no field leaves field
                            // null.
                            for (candidate in AppEventField.values()) {
                                if (candidate.rawValue == key) {
                                    field = candidate
                                    break
                                }
                            }
                            if (field != null) {
                                val mapping = EventTransformer.appEventMappings[field]
                                if (mapping != null) {
                                    val section = mapping.section
                                    // A mapping whose section is 0 is skipped. Otherwise ordinal 1
                                    // writes into appData, and ordinal 0 writes into userData.
                                    if (section != 0) {
                                        val ordinal = IntEnums.ordinal(section)
                                        if (ordinal != 0) {
                                            if (ordinal == 1) {
                                                val appMapping = EventTransformer.appEventMappings[field]
                                                if (appMapping != null) {
                                                    val fieldId = appMapping.field
                                                    if (fieldId != 0) {
                                                        appData[com.lansano.otpublishers.headless.Internal.Helper.g_2.b(fieldId)] =
                                                            value
                                                    }
                                                }
                                            }
                                        } else if (field == AppEventField.USER_DATA) {
                                            try {
                                                userData.putAll(JsonMaps.toMap(JSONObject(value as String)))
                                            } catch (e: JSONException) {
                                                Logger.log(
                                                    LoggingBehavior.APP_EVENTS,
                                                    "AppEventsConversionsAPITransformer",
                                                    "\n transformEvents JSONException: \n%s\n%s",
                                                    value,
                                                    e
                                                )
                                            }
                                        } else {
                                            val userMapping = EventTransformer.appEventMappings[field]
                                            if (userMapping != null) {
                                                val fieldId = userMapping.field
                                                if (fieldId != 0) {
                                                    userData[com.lansano.otpublishers.headless.Internal.Helper.g_2.b(fieldId)] =
                                                        value
                                                }
                                            }
                                        }
                                    }
                                }
                            } else {
                                // Custom events are parsed only for eventType 2 and only when the
                                // value is a String; every other unknown key is tried as a
                                // processing option.
                                val isCustomEvents = key == "custom_events"
                                val isString = value is String
                                if (eventType != 2 || !isCustomEvents || !isString) {
                                    var option = 0
                                    // This maps candidates 1 to 3 to their option names. For
                                    // example, the key "data_processing_options_country" matches
                                    // candidate 2 and is copied. Keys matching no name are
                                    // dropped.
                                    for (candidate in IntEnums.values(3)) {
                                        val rawValue = when (candidate) {
                                            1 -> "data_processing_options"
                                            2 -> "data_processing_options_country"
                                            3 -> "data_processing_options_state"
                                            else -> throw NullPointerException()
                                        }
                                        if (rawValue == key) {
                                            option = candidate
                                            break
                                        }
                                    }
                                    if (option != 0) {
                                        processingOptions[key] = value
                                    }
                                } else {
                                    val rawEvents = value as String
                                    val parsedEvents = ArrayList<Map<String, Any>>()
                                    var transformed: ArrayList<Map<String, Any>>? = null
                                    var parsed = true
                                    try {
                                        // Each array item is cast to String and parsed as a JSON
                                        // object. One JSONException discards this whole string's
                                        // events, including items that had already parsed.
                                        for (item in JsonMaps.toList(JSONArray(rawEvents))) {
                                            parsedEvents.add(JsonMaps.toMap(JSONObject(item as String)))
                                        }
                                    } catch (e: JSONException) {
                                        Logger.log(
                                            LoggingBehavior.APP_EVENTS,
                                            "AppEventsConversionsAPITransformer",
                                            "\n transformEvents JSONException: \n%s\n%s",
                                            rawEvents,
                                            e
                                        )
                                        parsed = false
                                    }
                                    // An empty array leaves transformed null, so no custom events
                                    // are added.
                                    if (parsed && parsedEvents.isNotEmpty()) {
                                        transformed = ArrayList()
                                        for (event in parsedEvents) {
                                            val customData = LinkedHashMap<String, Any>()
                                            val eventData = LinkedHashMap<String, Any>()
                                            // Each key of an event is looked up in
                                            // CustomEventField. Unknown keys, and keys without a
                                            // mapping, are left out of the output.
                                            for (eventKey in event.keys) {
                                                var eventField: CustomEventField? = null
                                                for (candidate in CustomEventField.values()) {
                                                    if (candidate.rawValue == eventKey) {
                                                        eventField = candidate
                                                        break
                                                    }
                                                }
                                                val eventMapping =
                                                    eventField?.let { EventTransformer.customEventMappings[it] }
                                                if (eventField != null && eventMapping != null) {
                                                    val fieldId = eventMapping.field
                                                    val section = eventMapping.section
                                                    // Section 0 fields go to the top level of the event,
                                                    // section 3 fields go under custom_data, and any
                                                    // other section is ignored.
                                                    if (section != 0) {
                                                        if (section == 3) {
                                                            val name = com.lansano.otpublishers.headless.Internal.Helper.g_2.a(fieldId)
                                                            val converted = EventTransformer.transformValue(
                                                                event[eventKey] as Any,
                                                                eventKey
                                                            )
                                                            customData[name] = converted as Any
                                                        }
                                                    } else {
                                                        try {
                                                            val name = com.lansano.otpublishers.headless.Internal.Helper.g_2.a(fieldId)
                                                            // An event name found in eventNameMappings is
                                                            // replaced by the mapped name, or by "" when the
                                                            // stored mapping is null. Unmapped names pass
                                                            // through unchanged.
                                                            if (eventField == CustomEventField.EVENT_NAME
                                                                && (event[eventKey] as String?) != null
                                                            ) {
                                                                var eventName = event[eventKey] as String
                                                                if (EventTransformer.eventNameMappings.containsKey(eventName)) {
                                                                    val nameMapping = EventTransformer.eventNameMappings[eventName]
                                                                    eventName = if (nameMapping != null) nameMapping.name else ""
                                                                }
                                                                eventData[name] = eventName
                                                                // The continue skips the EVENT_TIME check, which
                                                                // cannot match an EVENT_NAME key anyway.
                                                                continue
                                                            }
                                                            // The event time must cast to Int. Any other type
                                                            // throws ClassCastException, which is logged by the
                                                            // catch below, and the key is skipped.
                                                            if (eventField == CustomEventField.EVENT_TIME
                                                                && (event[eventKey] as Int?) != null
                                                            ) {
                                                                val converted = EventTransformer.transformValue(
                                                                    event[eventKey] as Any,
                                                                    eventKey
                                                                )
                                                                eventData[name] = converted as Any
                                                            }
                                                        } catch (e: ClassCastException) {
                                                            Logger.log(
                                                                LoggingBehavior.APP_EVENTS,
                                                                "AppEventsConversionsAPITransformer",
                                                                "\n transformEvents ClassCastException: \n %s ",
                                                                AppHelpers.describe(e)
                                                            )
                                                        }
                                                    }
                                                }
                                            }
                                            // custom_data is attached only when at least one
                                            // section 3 field was found.
                                            if (customData.isNotEmpty()) {
                                                eventData["custom_data"] = customData
                                            }
                                            // Every parsed event yields an entry, even when it
                                            // ends up empty.
                                            transformed.add(eventData)
                                        }
                                    }
                                    if (transformed != null) {
                                        customEventList.addAll(transformed)
                                    }
                                }
                            }
                        }
                    }
                    // Builds the final events from the accumulators, which are shared by every
                    // event built from this request.
                    if (eventType != 3) {
                        val installTimestamp = params["install_timestamp"]
                        val common = LinkedHashMap<String, Any>()
                        // Processing options are merged at the top level next to action_source,
                        // user_data and app_data.
                        common["action_source"] = "app"
                        common["user_data"] = userData
                        common["app_data"] = appData
                        common.putAll(processingOptions)
                        // Ordinal 0 builds an install event and needs install_timestamp; ordinal 1
                        // builds one event per custom event. If the needed data is missing, list
                        // stays null.
                        val ordinal = IntEnums.ordinal(eventType)
                        if (ordinal != 0) {
                            if (ordinal == 1 && customEventList.isNotEmpty()) {
                                val merged = ArrayList<Map<String, Any>>()
                                list = merged
                                for (customEvent in customEventList) {
                                    val combined = LinkedHashMap<String, Any>()
                                    combined.putAll(common)
                                    // Custom event keys are put after the common ones, so a custom
                                    // event key with the same name replaces the common value.
                                    combined.putAll(customEvent)
                                    merged.add(combined)
                                }
                            }
                        } else if (installTimestamp != null) {
                            val install = LinkedHashMap<String, Any>()
                            install.putAll(common)
                            install["event_name"] = "MobileAppInstall"
                            install["event_time"] = installTimestamp
                            // An install request yields exactly one event, named MobileAppInstall,
                            // timed by install_timestamp.
                            list = listOf(install)
                        }
                    }
                }
                if (list == null) {
                    return
                }
                // New events go to the end of the shared queue, behind any left from earlier runs.
                val capiPayloads = CapiSender.getEventQueue()
                capiPayloads.addAll(list)

                // Caps the queue at 1000 by dropping the oldest entries. For example, size 1003
                // gives max 3, so the first three are dropped.
                val max = Math.max(0, CapiSender.getEventQueue().size - 1000)
                if (max > 0) {
                    CapiSender.eventQueue =
                        CapiSender.getEventQueue().drop(max) as MutableList<Map<String, Any>>
                }
                // Takes up to ten events from the front and removes them from the queue before
                // sending. For example, a queue of 4 sends all 4. list is non-empty here, so min
                // is at least 1 and the range is valid.
                val min = Math.min(
                    CapiSender.getEventQueue().size, 10)
                val list3: List<Map<String, Any>> =
                    CapiSender.getEventQueue().slice(IntRange(0, min - 1))
                CapiSender.getEventQueue().subList(0, min).clear()
                val jSONArray = JSONArray(list3 as Collection<*>)
                val payload = LinkedHashMap<String, Any>()
                payload["data"] = jSONArray
                payload["accessKey"] = CapiSender.credentials.accessKey
                val jSONObjectString = JSONObject(payload as Map<*, *>).toString()
                val headers = mapOf("Content-Type" to "application/json")
                // The handler gets the batch that was removed from the queue, together with the
                // response text and code from the send below.
                val responseHandler = ResponseHandler(list3, 0)
                val connectTimeout = 60000
                try {
                    val httpURLConnection = URL(endpoint).openConnection() as HttpURLConnection
                    httpURLConnection.requestMethod = "POST"
                    for (key2 in headers.keys) {
                        httpURLConnection.setRequestProperty(key2, headers[key2])
                    }
                    // This evaluates to true because the method was set to POST just above, which
                    // allows the output stream to be opened.
                    httpURLConnection.doOutput =
                        httpURLConnection.requestMethod == "POST" || httpURLConnection.requestMethod == "PUT"
                    httpURLConnection.connectTimeout = connectTimeout
                    val bufferedOutputStream =
                        BufferedOutputStream(
                            httpURLConnection.outputStream
                        )
                    val bufferedWriter =
                        BufferedWriter(
                            OutputStreamWriter(
                                bufferedOutputStream,
                                "UTF-8"
                            )
                        )
                    // The JSON body is written as UTF-8, and both writer and stream are closed
                    // before the response code is read.
                    bufferedWriter.write(jSONObjectString)
                    bufferedWriter.flush()
                    bufferedWriter.close()
                    bufferedOutputStream.close()
                    val sb2 = StringBuilder()
                    // The body is read only for codes in acceptedResponseCodes. Any other code
                    // leaves the response empty, but it is still passed to the handler with its
                    // real code.
                    if (CapiSender.acceptedResponseCodes.contains(
                            httpURLConnection.responseCode
                        )
                    ) {
                        BufferedReader(
                            InputStreamReader(
                                httpURLConnection.inputStream,
                                "UTF-8"
                            )
                        ).use { bufferedReader ->
                            while (true) {
                                val readLine: String? = bufferedReader.readLine()
                                if (readLine == null) {
                                    break
                                }
                                sb2.append(readLine)
                            }
                        }
                    }
                    val response = sb2.toString()
                    Logger.log(
                        LoggingBehavior.APP_EVENTS,
                        "CAPITransformerWebRequests",
                        "\nResponse Received: \n%s\n%s",
                        response,
                        httpURLConnection.responseCode
                    )
                    responseHandler.invoke(response, httpURLConnection.responseCode)
                } catch (e: UnknownHostException) {
                    Logger.log(
                        LoggingBehavior.APP_EVENTS,
                        "CAPITransformerWebRequests",
                        "Connection failed, retrying: \n%s",
                        e.toString()
                    )
                    responseHandler.invoke(null, 503)
                } catch (e: IOException) {
                    Logger.log(
                        LoggingBehavior.DEVELOPER_ERRORS,
                        "CAPITransformerWebRequests",
                        "Send to server failed: \n%s",
                        e.toString()
                    )
                    responseHandler.invoke(null, 503)
                }
                return
            }
            19 -> {
                // Processing is skipped while CrashReporter reports EventProcessor as crashing,
                // and any throwable from it is handed to CrashReporter instead of propagating.
                val processor = this.target as EventProcessor
                if (!CrashReporter.isCrashing(EventProcessor::class.java)) {
                    try {
                        processor.process()
                    } catch (e: Throwable) {
                        CrashReporter.handleThrowable(EventProcessor::class.java, e)
                    }
                }
                return
            }
            20 -> {
                (this.target as CarouselLayoutManager).requestLayout()
                return
            }
            21 -> {
                loadEmojiFont()
                return
            }
            22 -> {
                // The runnable is run before the field is cleared, so if it throws,
                // pendingRunnable stays set.
                val holder = this.target as RunnableHolder
                val pending: Runnable? = holder.pendingRunnable
                if (pending != null) {
                    pending.run()
                    holder.pendingRunnable = null
                }
                return
            }
            23 -> {
                HandlerTask.execute(this.target as HandlerTask)
                return
            }
            24 -> {
                // When a surface exists, every listener's player is detached from it first. The
                // texture and then the surface are released, and both fields are nulled on every
                // run.
                val owner = this.target as VideoSurfaceOwner
                val surface = owner.surface
                if (surface != null) {
                    for (listener in owner.listeners) {
                        listener.player.setVideoSurface(null)
                    }
                }
                val texture = owner.surfaceTexture
                if (texture != null) {
                    texture.release()
                }
                if (surface != null) {
                    surface.release()
                }
                owner.surfaceTexture = null
                owner.surface = null
                return
            }
            25 -> {
                // The continuation is resumed only while it is still active, using the last known
                // location. Location updates are removed either way.
                val singleLocationListener =
                    this.target as SingleLocationListener
                val locationManager =
                    singleLocationListener.locationManager
                val continuation =
                    singleLocationListener.continuation
                if (continuation.isActive) {
                    continuation.resume(
                        WidgetRefresher.lastKnownLocation(
                            locationManager,
                            null
                        ),
                        null
                    )
                }
                locationManager.removeUpdates(singleLocationListener)
                return
            }
            26 -> {
                // The view is measured and laid out before the semantics check, so the check sees
                // the current layout.
                val delegate = this.target as AccessibilityDelegate
                Trace.beginSection("measureAndLayout")
                try {
                    delegate.view.measureAndLayout(true)
                } finally {
                    Trace.endSection()
                }
                Trace.beginSection("checkForSemanticsChanges")
                try {
                    delegate.checkForSemanticsChanges()
                } finally {
                    Trace.endSection()
                }
                // The flag is cleared only after both steps finish; if either throws, it stays
                // set.
                delegate.semanticsCheckScheduled = false
                return
            }

            27 -> {
                // Kind 27 does nothing when capture is disabled, and then changeCheckScheduled is
                // left as it was.
                val session = this.target as ContentCaptureManager
                val enabled = session.isEnabled
                val view = session.view
                if (enabled) {
                    Trace.beginSection("ContentCapture:changeChecker")
                    try {
                        view.measureAndLayout(true)
                        // Walks the occupied slots of the open-addressing id set; ids no longer present disappear.
                        val previousIds = session.previousIds
                        val elements = previousIds.elements
                        val metadata = previousIds.metadata
                        // Each metadata word covers eight slots, and the last word scanned is at
                        // size - 2. A metadata array of size 1 gives -1, so no slot is scanned.
                        val lastIndex = metadata.size - 2
                        if (lastIndex >= 0) {
                            var index = 0
                            while (true) {
                                var slots = metadata[index]
                                // When the expression equals the mask, the whole word is skipped
                                // and none of its eight slots are read.
                                if ((slots.inv() shl 7 and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                    // For index below lastIndex, the difference is negative, its
                                    // inverse is non-negative, and ushr 31 gives 0, so slotCount
                                    // is 8. At index == lastIndex the inverse of 0 is -1, ushr 31
                                    // gives 1, and slotCount is 7.
                                    val slotCount = 8 - ((index - lastIndex).inv() ushr 31)
                                    for (slot in 0 until slotCount) {
                                        // A low byte under 128 marks the slot as holding an id.
                                        if ((0xffL and slots) < 128L) {
                                            // Slot s of word i maps to element i*8+s. For example,
                                            // index 2, slot 5 reads element 21.
                                            val id = elements[(index shl 3) + slot]
                                            // An id from the previous snapshot that is missing
                                            // from the current nodes gets a VIEW_DISAPPEAR event,
                                            // and the channel is nudged.
                                            if (!session.currentSemanticsNodes.contains(id)) {
                                                session.pendingEvents.add(
                                                    ContentCaptureEvent(
                                                        id,
                                                        session.timestamp,
                                                        ContentCaptureEventType.VIEW_DISAPPEAR,
                                                        null
                                                    )
                                                )
                                                session.eventChannel.trySend(Unit)
                                            }
                                        }
                                        // Shifting right by 8 brings the next slot's byte into the
                                        // low bits.
                                        slots = slots shr 8
                                    }
                                    // A count other than 8 happens only at lastIndex, so the scan
                                    // ends there.
                                    if (slotCount != 8) {
                                        break
                                    }
                                }
                                if (index == lastIndex) {
                                    break
                                }
                                index++
                            }
                        }
                        Trace.beginSection("ContentCapture:sendAppearEvents")
                        try {
                            // Appear events are sent after the disappear scan, compared against
                            // the previous root.
                            session.sendAppearEvents(
                                view.semanticsOwner.rootNode,
                                session.previousRoot
                            )
                        } finally {
                            Trace.endSection()
                        }
                        // The snapshot is updated only after both passes, so the next run diffs
                        // against the nodes seen now.
                        session.updateSnapshot(session.currentSemanticsNodes)
                        session.flushPendingEvents()
                        // The flag is cleared only when the whole check finishes without throwing.
                        session.changeCheckScheduled = false
                    } finally {
                        Trace.endSection()
                    }
                    return
                }
                return
            }
            else -> {
                // Every kind not matched above, including kinds below 0 or above 27, ends here and
                // needs a PendingLayoutTask target.
                PendingLayoutTask.execute(this.target as PendingLayoutTask)
                return
            }
        }
    }

}
