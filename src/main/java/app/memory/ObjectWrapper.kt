/*
 * Wraps one payload object behind many unrelated interfaces, choosing what that payload is by
 * which constructor built it and recording the choice in kind. Every instance method reads payload
 * and casts it to the one type it needs: FloatVectorSpec for the spring curve methods, ByteBuffer
 * for update, DepthSortedNodes for add, remove and toString, and so on. A method therefore works
 * only on an instance built by the matching constructor; any other payload fails the cast with
 * ClassCastException. The companion object holds static JSON helpers for vendor and category data
 * that never touch payload.
 */
package app.memory

import ads.AdsLog
import ads.DynamicWrapper
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.os.RemoteException
import android.os.ResultReceiver
import android.util.Log
import android.widget.ImageView
import androidx.profileinstaller.ProfileInstallReceiver
import animation.AnimVector
import animation.ArcSegment
import animation.FloatAnimations
import animation.FloatVectorSpec
import animation.SingleSpringAnimations
import animation.SpringCurve
import animation.VectorSpringAnimations
import animation.VectorizedSpec
import app.util.AppContext2
import auth.RecaptchaConfigException
import app.storage3.GooglePurchasesDataSource
import cache.EncodeOptions
import cache.KeyUpdater
import cache.TypeConverter
import collection.GrowableLongList
import collection.IndexErrors
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProxyBillingActivityV2
import com.google.android.gms.ads.nativead.i_2
import com.google.android.gms.common.internal.j0_2
import com.google.android.gms.internal.ads.zzblg
import com.google.android.gms.internal.ads.zzblw
import com.google.android.gms.internal.play_billing.zzc
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.recaptcha.RecaptchaAction
import com.google.android.recaptcha.RecaptchaTasksClient
import com.lansano.otpublishers.headless.UI.fragment.b0_2
import svg.CustomerRepository
import features.FeatureFlags
import features.VendorKeys
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.StringWriter
import java.net.URI
import java.net.URISyntaxException
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.function.Supplier
import json.EncoderConfig
import json.EncoderContext
import layout.CampaignView
import layout.DepthSortedNodes
import layout.NodeDepth
import logging.SdkErrorLog
import logging.SdkValueLog
import logging.ThrowableLog
import media.CueTimeline
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import profile.InstallDiagnostics
import app.channel.LanguageSettings
import result.ActivityOutcome
import result.ResultCallback
import search.QueryListener
import app.liveevents.ServicePair
import telemetry.AttributeSet
import telemetry.AttributeSetBuilder
import telemetry.ComponentId
import telemetry.ExportModes
import telemetry.LegacyExporterMetrics
import telemetry.NoopExporterMetrics
import telemetry.SemconvExporterMetrics
import telemetry.ServerKeys
import app.news.PathResolver
import util.Checks
import util.Errors
import util.Handlers
import util.IntEnums
import app.lookup.flow.VideoThumbnailRepository

/**
 * payload is mutable and shared by all methods; kind is fixed at construction and is read again
 * only by toString.
 */
class ObjectWrapper(
    var payload: Any?,
    val kind: Int,
) : CueTimeline,
    TypeConverter,
    ResultCallback,
    zzblg,
    InstallDiagnostics,
    VectorizedSpec,
    Continuation<RecaptchaTasksClient, Task<String>>,
    KeyUpdater,
    QueryListener {
    constructor(chain: PathResolver) : this(chain, 29)

    constructor(context: Context) : this(AppContext2(context, null), 2)

    constructor(client: VideoThumbnailRepository) : this(client, 20)

    constructor(controller: LanguageSettings) : this(controller, 28)

    constructor(repository: GooglePurchasesDataSource) : this(repository, 1)

    constructor(services: ServicePair) : this(services, 12)

    /**
     * Only the action is kept as payload; then() later passes it to executeTask.
     */
    constructor(
        registry: CustomerRepository,
        key: RecaptchaAction,
    ) : this(key, 27)

    /**
     * Same kind 2 as the single-argument Context constructor, which passes a null tag; logEvent
     * casts payload back to AppContext2.
     */
    constructor(context: Context, tag: String?) : this(AppContext2(context, tag), 2)

    /**
     * Builds exporter metrics as kind 23, starting from the no-op instance. Mode ordinal 0 picks
     * legacy metrics, ordinal 1 picks semantic-convention metrics, and any other ordinal throws
     * IllegalStateException.
     */
    constructor(
        mode: Int,
        meterProvider: Supplier<*>,
        componentId: ComponentId,
        endpoint: String?,
    ) : this(null, 23) {
        val type = componentId.type
        val signal = type.signal
        val modeOrdinal = IntEnums.ordinal(mode)
        var metrics: Any = NoopExporterMetrics.INSTANCE
        if (modeOrdinal != 0) {
            if (modeOrdinal != 1) {
                throw IllegalStateException("Unhandled case: " + ExportModes.describe(mode))
            }
            // Signal 4 skips this block, so payload stays the no-op metrics even in mode ordinal
            // 1.
            if (signal != 4) {
                var attributes: AttributeSet
                try {
                    // The endpoint is parsed only to read server address and port attributes. The
                    // host is added only when the URI has one.
                    val uri = URI(endpoint)
                    val builder = AttributeSetBuilder(8)
                    val host = uri.host
                    if (host != null) {
                        builder.put(ServerKeys.ADDRESS, host)
                    }
                    var port = uri.port
                    // URI reports -1 when no port is written. For example, an https endpoint
                    // without a port is recorded as 443, and an http endpoint without one as 80.
                    if (port == -1) {
                        // fall back to the scheme's default port
                        val scheme = uri.scheme
                        if ("https" == scheme) {
                            port = 443
                        } else if ("http" == scheme) {
                            port = 80
                        }
                    }
                    // Any other scheme with no explicit port leaves -1, so no port attribute is
                    // added.
                    if (port != -1) {
                        builder.put(ServerKeys.PORT, port.toLong())
                    }
                    attributes = builder.build()
                } catch (e: URISyntaxException) {
                    attributes = AttributeSet.EMPTY
                }
                metrics = SemconvExporterMetrics(meterProvider, signal, componentId, attributes)
            }
            payload = metrics
        } else {
            when (type.ordinal) {
                // Only type ordinals 0 to 10 get legacy metrics; any other type keeps the no-op
                // instance.
                0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10 -> metrics = LegacyExporterMetrics(meterProvider, type)
                else -> {}
            }
            payload = metrics
        }
    }

    /**
     * Kind 16 gets a copy-on-write list, kind 21 the buffer that update() uses, kind 25 keeps a
     * null payload, and kind 26 the depth-sorted set used by add, remove and toString. Every other
     * kind gets a Handler on the main looper.
     */
    constructor(kind: Int) : this(null, kind) {
        when (kind) {
            16 -> payload = CopyOnWriteArrayList<Any>()
            // Eight bytes hold exactly one Long, which is what update() writes with putLong.
            21 -> payload = ByteBuffer.allocate(8)
            25 -> {}
            26 -> payload = DepthSortedNodes(NodeDepth.COMPARATOR)
            else -> payload = Handlers.create(Looper.getMainLooper())
        }
    }

    /**
     * Builds kind 13: one array of ArcSegments for each interval between consecutive time points.
     * So timePoints of size n gives n-1 intervals, and values and arcModes must cover them.
     */
    constructor(
        arcModes: IntArray,
        timePoints: FloatArray,
        values: Array<FloatArray>,
    ) : this(null, 13) {
        val count = timePoints.size - 1
        val arcs = arrayOfNulls<Array<ArcSegment>>(count)
        var lastMode = 1
        var mode = 1
        // mode carries over between intervals, so an arcModes value outside 0 to 5 reuses the
        // previous interval's mode.
        for (i in 0 until count) {
            when (arcModes[i]) {
                // Code 0 sets mode 3 without touching lastMode, so a later code 3 still flips from
                // the last direction set by codes 1, 2 or 3.
                0 -> mode = 3
                1 -> {
                    lastMode = 1
                    mode = lastMode
                }
                2 -> {
                    lastMode = 2
                    mode = lastMode
                }
                3 -> {
                    // alternates between the two directions
                    lastMode = if (lastMode != 1) 1 else 2
                    mode = lastMode
                }
                4 -> mode = 4
                5 -> mode = 5
            }
            val start = values[i]
            val end = values[i + 1]
            val startTime = timePoints[i]
            val endTime = timePoints[i + 1]
            // Coordinates are paired as (k, k+1), one pair per ArcSegment. Four values per point
            // give two segments per interval.
            val segmentCount = start.size / 2 + start.size % 2
            arcs[i] = Array(segmentCount) { j ->
                val k = j * 2
                ArcSegment(mode, startTime, endTime, start[k], start[k + 1], end[k], end[k + 1])
            }
        }
        payload = arcs
    }

    /**
     * Builds kind 22, a GrowableLongList holding a copy of values; a null array gives an empty
     * list.
     */
    constructor(values: LongArray?) : this(null, 22) {
        val list: GrowableLongList
        if (values != null) {
            val elements = values.copyOf()
            list = GrowableLongList(elements.size)
            // The copy is inserted at index = current size, which is an append, so the tail shift
            // below moves nothing in that case.
            val index = list.size
            if (index < 0) {
                IndexErrors.outOfBounds("")
            }
            if (elements.size != 0) {
                val required = elements.size + index
                val content = list.content
                if (content.size < required) {
                    // Growth takes the larger of the required size and 1.5 times the old capacity.
                    // For example, capacity 4 and required 7 gives max(7, 6) = 7, while capacity
                    // 10 and required 11 gives 15.
                    list.content = content.copyOf(maxOf(required, content.size * 3 / 2))
                }
                val target = list.content
                val size = list.size
                if (index != size) {
                    target.copyInto(target, elements.size + index, index, size)
                }
                elements.copyInto(target, index, 0, elements.size)
                // The size is raised only after the copy, so the new elements become visible all
                // at once.
                list.size += elements.size
            }
        } else {
            list = GrowableLongList()
        }
        payload = list
    }

    /**
     * Builds kind 14. A visibility threshold selects per-vector springs; without one, a single
     * spring is used with a fixed threshold of 0.01f. The resulting spec serves all four curve
     * methods below.
     */
    constructor(
        dampingRatio: Float,
        stiffness: Float,
        visibilityThreshold: AnimVector?,
    ) : this(null, 14) {
        val animations: FloatAnimations
        if (visibilityThreshold != null) {
            animations = VectorSpringAnimations(dampingRatio, stiffness, visibilityThreshold)
        } else {
            val single = SingleSpringAnimations()
            animations = single
            single.spring = SpringCurve(dampingRatio, stiffness, 0.01f)
        }
        payload = FloatVectorSpec(animations)
    }

    /**
     * Reads the stored general-vendor JSON string, defaulting to empty when absent. It returns an
     * empty JSONObject when the helper check rejects the string or parsing fails; a parse failure
     * is logged rather than thrown.
     */
    fun savedGeneralVendors(): JSONObject {
        val vendorObject: String? = (payload as OTSharedPreference).preferences().getString("OT_GENERAL_VENDORS", "")
        if (com.lansano.otpublishers.headless.Internal.a_2.p(vendorObject)) return JSONObject()

        return try {
            JSONObject(vendorObject)
        } catch (e: JSONException) {
            SdkErrorLog.log("Something went wrong while parsing savedGeneral Vendors: ", e, 3, "GeneralVendors")
            JSONObject()
        }
    }

    /**
     * Only attached nodes may enter the set; the attachment check runs before insertion.
     */
    fun add(guides: CampaignView) {
        if (!guides.isAttached()) {
            Errors.illegalState("DepthSortedSet.add called on an unattached node")
        }
        (payload as DepthSortedNodes).add(guides)
    }

    /**
     * Returns false when the flag was never stored.
     */
    fun isGeneralVendorsConfigured(): Boolean =
        (payload as OTSharedPreference).preferences().getBoolean("OT_GENERAL_VENDORS_CONFIGURED", false)

    /**
     * Encodes document with the encoders held in the payload config. An IOException is swallowed,
     * so the result is whatever text reached the writer before the failure, possibly empty.
     */
    fun toJson(document: Any?): String {
        val stringWriter = StringWriter()
        try {
            val config = payload as EncoderConfig
            val context = EncoderContext(
                stringWriter,
                config.objectEncoders,
                config.valueEncoders,
                config.fallbackEncoder,
                config.ignoreNullValues,
            )
            context.add(document)
            // The context is closed before the writer is flushed, so any output held by the
            // encoder is written out first.
            context.close()
            context.jsonWriter.flush()
        } catch (e: IOException) {
        }
        return stringWriter.toString()
    }

    /**
     * When the feature flag is off, the event is dropped silently.
     */
    fun logEvent(oTExitApp2Event: Bundle, property: String?) {
        if (FeatureFlags.isEnabled()) (payload as AppContext2).logEvent(oTExitApp2Event, property)
    }

    /**
     * Applies the same attachment rule as add and returns whether the set changed.
     */
    fun remove(guides: CampaignView): Boolean {
        if (!guides.isAttached()) {
            Errors.illegalState("DepthSortedSet.remove called on an unattached node")
        }
        return (payload as DepthSortedNodes).remove(guides)
    }

    /**
     * Does nothing when the payload has no delegate or the scale type is null. A RemoteException
     * from the delegate is logged, not rethrown.
     */
    override fun zza(scaleType: ImageView.ScaleType?) {
        val delegate: zzblw? = (payload as i_2).b
        if (delegate == null || scaleType == null) return
        try {
            delegate.zzdC(DynamicWrapper(scaleType))
        } catch (e: RemoteException) {
            AdsLog.error("Unable to call setMediaViewImageScaleType on delegate", e)
        }
    }

    /**
     * The spring spec always has a finite duration.
     */
    override fun isInfinite(): Boolean = false

    override fun durationNanos(
        o1: AnimVector,
        r_1: AnimVector,
        r_2: AnimVector,
    ): Long = (payload as FloatVectorSpec).durationNanos(o1, r_1, r_2)

    /**
     * Handles the activity result for the Play Billing proxy activity. It forwards the response
     * code, plus the result extras, to the activity's receiver if one is set, logs when either the
     * activity result or the billing code is not OK, and then finishes the activity in every case.
     */
    override fun onResult(output: Any?) {
        val proxyBillingActivity: ProxyBillingActivityV2 = payload as ProxyBillingActivityV2
        val activityResult: ActivityOutcome = output as ActivityOutcome
        val data: Intent? = activityResult.data
        val responseCode: Int = zzc.zzh(data, "ProxyBillingActivityV2").a
        val resultReceiver: ResultReceiver? = proxyBillingActivity.V
        if (resultReceiver != null) {
            resultReceiver.send(
                responseCode,
                if ((data == null)) null else data.getExtras(),
            )
        }
        val resultCode: Int = activityResult.resultCode
        // Either condition alone is enough to log. For example, RESULT_OK with a non-OK billing
        // code is still logged.
        if (resultCode != Activity.RESULT_OK || responseCode != BillingClient.BillingResponseCode.OK) {
            zzc.zzn(
                "ProxyBillingActivityV2",
                "Alternative billing only dialog finished with resultCode $resultCode and billing's responseCode: $responseCode",
            )
        }
        proxyBillingActivity.finish()
    }

    /**
     * The timeline has one event, at time 0. Any index at or after 0 has no later event and gives
     * -1, while a negative index such as -5 gives 0.
     */
    override fun nextEventIndex(index: Long): Int = if (index >= 0L) -1 else 0

    /**
     * Copies the input stream into file in chunks and returns true on success or false on any
     * IOException. The buffer comes from the payload helper and, in the finally block, is handed
     * back to helper.i on both paths.
     */
    override fun encode(
        normal: Any?,
        file: File,
        options: EncodeOptions,
    ): Boolean {
        val bis: InputStream = normal as InputStream
        var result: Boolean
        val helper = payload as com.lansano.otpublishers.headless.Internal.Event.b_2
        val data: ByteArray = helper.d(ByteArray::class.java, 65536) as ByteArray
        var os: OutputStream? = null

        try {
            os = FileOutputStream(file)
            var read: Int
            // read returns -1 at end of stream. Only read bytes are written, since the last chunk
            // is usually partial.
            while ((bis.read(data).also { read = it }) != -1) {
                os.write(data, 0, read)
            }
            os.close()
            result = true
        } catch (e: IOException) {
            // Failures are logged only when debug logging is enabled for this tag.
            if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e)
            }
            result = false
        } finally {
            if (os != null) {
                try {
                    os.close()
                } catch (e: IOException) {
                }
            }
            helper.i(data)
        }
        return result
    }

    /**
     * Feeds the key bytes, then the value as 8 big-endian bytes, into the digest. For example, the
     * value 1 adds seven zero bytes followed by 0x01.
     */
    override fun update(`nude`: ByteArray?, obj: Any, raw: MessageDigest) {
        val value: Long = obj as Long
        raw.update(`nude`)
        // The buffer is shared by all callers of this kind 21 instance. Locking it keeps the
        // position reset, putLong and array read of one call from interleaving with another call.
        synchronized(
            payload as ByteBuffer,
        ) {
            (payload as ByteBuffer).position(0)
            raw.update((payload as ByteBuffer).putLong(value).array())
        }
    }

    /**
     * Both branches store the query text into the model value and then call h() on it.
     */
    override fun onQueryChanged(searchString: String) {
        val vendorListViewModel = (payload as b0_2).b

        if (searchString.length == 0) {
            (vendorListViewModel.value as com.lansano.otpublishers.headless.UI.viewmodel.e_2).e = ""
            (vendorListViewModel.value as com.lansano.otpublishers.headless.UI.viewmodel.e_2).h()
        } else {
            (vendorListViewModel.value as com.lansano.otpublishers.headless.UI.viewmodel.e_2).e = searchString
            (vendorListViewModel.value as com.lansano.otpublishers.headless.UI.viewmodel.e_2).h()
        }
    }

    /**
     * Only logs; no state changes for a compressed profile.
     */
    override fun onProfileCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * Maps the installer result code to a name for the log. An unlisted code, such as 9, logs an
     * empty message.
     */
    override fun onResultReceived(
        resultCode: Int,
        obj: Any?,
    ) {
        var code = ""
        when (resultCode) {
            1 -> code = "RESULT_INSTALL_SUCCESS"
            2 -> code = "RESULT_ALREADY_INSTALLED"
            3 -> code = "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> code = "RESULT_NOT_WRITABLE"
            5 -> code = "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> code = "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> code = "RESULT_IO_EXCEPTION"
            8 -> code = "RESULT_PARSE_EXCEPTION"
            10 -> code = "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> code = "RESULT_DELETE_SKIP_FILE_SUCCESS"
        }
        // Codes 6 to 8 are the failure results and are logged as errors with obj as the cause. obj
        // must be a Throwable or null, or the cast throws.
        if (resultCode == 6 ||
            resultCode == 7 ||
            resultCode == 8
        ) {
            Log.e("ProfileInstaller", code, obj as Throwable?)
        } else {
            Log.d("ProfileInstaller", code)
        }
        (payload as ProfileInstallReceiver).setResultCode(resultCode)
    }

    /**
     * With the single event at time 0, any non-negative index sees the whole cue list from
     * payload, and a negative index sees none.
     */
    override fun cuesAt(index: Long): List<*> {
        val m =
            if ((index >= 0)) (payload as List<*>) else Collections.emptyList<Any>()
        return m
    }

    override fun endVelocity(
        o1: AnimVector,
        r_1: AnimVector,
        r_2: AnimVector,
    ): AnimVector = (payload as FloatVectorSpec).endVelocity(o1, r_1, r_2)

    /**
     * Applies the submitted text to the model the same way a query change does.
     */
    override fun onQuerySubmitted(query: String) {
        (payload as b0_2).b.apply {
            (value as com.lansano.otpublishers.headless.UI.viewmodel.e_2).e = query
            (value as com.lansano.otpublishers.headless.UI.viewmodel.e_2).h()
        }
    }

    override fun valueAtNanos(
        l: Long,
        r_0: AnimVector,
        r_1: AnimVector,
        r_2: AnimVector,
    ): AnimVector { return (payload as FloatVectorSpec).valueAtNanos(l, r_0, r_1, r_2) }

    override fun velocityAtNanos(
        b: Long,
        r_0: AnimVector,
        r_1: AnimVector,
        r_2: AnimVector,
    ): AnimVector = (payload as FloatVectorSpec).velocityAtNanos(b, r_0, r_1, r_2)

    /**
     * Only index 0 exists; checkArgument rejects any other value.
     */
    override fun eventTime(index: Int): Long {
        Checks.checkArgument(index == 0)
        return 0L
    }

    override fun eventCount(): Int = 1

    /**
     * Runs after the reCAPTCHA client task completes. On success it executes the stored action on
     * the client and returns that task.
     */
    override fun then(it: Task<RecaptchaTasksClient>): Task<String> {
        if (it.isSuccessful) {
            return it.result.executeTask(payload as RecaptchaAction)
        }
        val e: Exception? = it.exception
        j0_2.j(e)
        // A config-fetch failure is logged at info level and turned into a successful task with an
        // empty string, so callers continue without a token.
        if (e is RecaptchaConfigException) {
            if (Log.isLoggable("RecaptchaHandler", Log.INFO)) {
                Log.i(
                    "RecaptchaHandler",
                    "Ignoring error related to fetching recaptcha config - " + e.message,
                )
            }
            return Tasks.forResult("")
        }
        // Every other failure is propagated as a failed task. A failed task with a null exception
        // throws NullPointerException here instead.
        return Tasks.forException(e!!)
    }

    /**
     * Only kind 26 prints its set; every other kind uses the default Object text.
     */
    override fun toString(): String {
        when (kind) {
            26 -> return (payload as DepthSortedNodes).toString()
            else -> return super.toString()
        }
    }

    companion object {
        /**
         * Records groupId-to-type entries for the parent category and its non-IAB children into
         * the caller's map, which is modified in place. It then returns a Bundle that marks the
         * list as filtered and carries the map as text.
         */
        @JvmStatic
        fun filteredVendorListParams(
            vendorIdInTypeMap: HashMap<String, String>,
            parentCategoryItem: JSONObject,
        ): Bundle {
            val filterVendorListParams = Bundle()
            val parentCatCustomGroupId = parentCategoryItem.optString("groupId")
            val parentCatType = parentCategoryItem.optString("type", "")
            // A missing isIabPurpose or children field throws JSONException. The error is logged
            // and the Bundle comes back without either key, while the map may already hold some
            // entries.
            try {
                // The parent's type uses optString with a default, but each child needs both
                // groupId and type, or getString throws.
                if (!parentCategoryItem.getBoolean("isIabPurpose")) {
                    if (!com.lansano.otpublishers.headless.Internal.Helper.e_2.B(parentCategoryItem.getJSONArray("generalVendorsIds"))) {
                        vendorIdInTypeMap[parentCatCustomGroupId] = parentCatType
                    }
                }
                if (parentCategoryItem.has("children")) {
                    val childJsonArray: JSONArray = parentCategoryItem.getJSONArray("children")
                    val len: Int = childJsonArray.length()
                    for (i in 0..<len) {
                        val childCategoryItem: JSONObject = childJsonArray.getJSONObject(i)
                        if (!childCategoryItem.getBoolean("isIabPurpose")) {
                            vendorIdInTypeMap[childCategoryItem.getString("groupId")] = childCategoryItem.getString("type")
                        }
                    }
                }

                filterVendorListParams.putBoolean("IS_FILTERED_VENDOR_LIST", true)
                // Only the map's toString form is stored, not a structured copy.
                filterVendorListParams.putString("PURPOSE_MAP", vendorIdInTypeMap.toString())
            } catch (e: JSONException) {
                ThrowableLog.log("General vendor: error while setting filtered groups ", e, 6, "GeneralVendors")
            }
            return filterVendorListParams
        }

        /**
         * Keeps the vendors that link to at least one group in filterVendors. A null input or one
         * with no names gives an empty object, and an empty filter returns the input object
         * itself, not a copy.
         */
        @JvmStatic
        fun filterGeneralVendors(
            filterVendors: Map<String?, String?>,
            filteredGroupDetails: JSONObject?,
        ): JSONObject {
            if (filteredGroupDetails == null) return JSONObject()

            val groupIds: JSONArray? = filteredGroupDetails.names()
            if (groupIds == null) return JSONObject()

            if (filterVendors.isEmpty()) return filteredGroupDetails

            val filteredVendorDetails = JSONObject()

            for (i in 0..<groupIds.length()) {
                try {
                    val gvId: String = groupIds.getString(i)
                    val vendorDetails: JSONObject = filteredGroupDetails.getJSONObject(gvId)
                    // The flag decides which field holds a vendor's linked category ids.
                    val vendorLinkedCategoryIdsKey: String =
                        if (VendorKeys.useLinkedGroupIds) "linkedGroupIds" else "CookiesCategoryIds"
                    if (!com.lansano.otpublishers.headless.Internal.Helper.e_2.C(vendorDetails) &&
                        vendorDetails.has(vendorLinkedCategoryIdsKey)
                    ) {
                        val vendorLinkedCategories: JSONArray = vendorDetails.getJSONArray(vendorLinkedCategoryIdsKey)
                        for (k in 0..<vendorLinkedCategories.length()) {
                            val customGroupId: String = vendorLinkedCategories.getString(k)
                            // Ids are trimmed of leading and trailing control and space characters
                            // before lookup. For example, a linked id " C0002" matches the filter
                            // key "C0002".
                            if (filterVendors.containsKey(customGroupId.trim { it <= ' ' })) {
                                filteredVendorDetails.put(gvId, vendorDetails)
                                // add vendor once we find a linked purpose
                                break
                            }
                        }
                    }
                } catch (e: JSONException) {
                    SdkErrorLog.log("General Vendor: error on filtering", e, 6, "GeneralVendors")
                }
            }
            // The filtered result is logged at level 4 before it is returned.
            SdkValueLog.log("General Vendor: filtered vendors:", filteredVendorDetails, 4, "GeneralVendors")
            return filteredVendorDetails
        }
    }
}
