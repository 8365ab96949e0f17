/*
 * Keeps two untyped slots, primary and secondary, and fills them according to the constructor
 * used. Each method casts the slots back to the types its matching constructor stored, so a method
 * only works on an instance built by that constructor. The jobs behind it include a WebVTT
 * subtitle parser with a CSS style-block reader, a media-controller callback registry, a
 * cross-process file lock and a Room insert-or-update loop. It also covers consent and
 * preference-center helpers that read profile-dependent SharedPreferences, and small caches for
 * serializers, API availability, balancer results and transport backends. Several methods replace
 * secondary at run time, so it also acts as a lazily filled cache.
 */
package app.consent2

import analytics.ContextTracker
import android.content.ComponentName
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.database.sqlite.SQLiteConstraintException
import android.os.BaseBundle
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.RemoteException
import android.support.v4.media.session.MediaSessionCompat
import android.text.TextUtils
import android.util.Log
import android.util.SparseIntArray
import androidx.work.impl.WorkDatabase_Impl
import availability.ApiAvailability
import balancing.BalancerSession
import building.BuiltObject
import building.ObjectBuilder
import cache.CachedResult
import cache.LoaderImpl
import categories.NotificationCategory
import charsets.TextCharsets
import com.fennovex.officialmotogp.push_notifications_domain.entity.NotificationPreferences
import com.fennovex.officialmotogp.sso_domain.entity.SsoUser
import com.google.android.datatransport.cct.CctBackendFactory
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery
import com.google.android.gms.common.api.Api
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.measurement.zzo
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import components.BuiltComponent
import config.BuildMode
import consent.CmpFlags
import consentdata.ConsentDataSource
import consentui.UiConfigParser
import crash.FileStore
import dialogs.DialogCompletionListener
import errors.SdkException
import extractor.SampleTrack
import extractor.TrackProvider
import factory.ComponentFactory
import flags.BooleanParser
import gestures.ScrollBlock
import grouping.GroupNameResolver
import helpers.ConsentHelpers
import holders.Triplet
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.RandomAccessFile
import java.lang.ref.SoftReference
import java.lang.reflect.InvocationTargetException
import java.nio.channels.FileChannel
import java.nio.channels.FileLock
import java.nio.channels.OverlappingFileLockException
import java.security.GeneralSecurityException
import java.util.Arrays
import java.util.Collections
import java.util.Locale
import jobs.PushService
import jobs.RepositoryJob
import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer
import lambdas.ScrollLambda
import locale.AppLanguage
import logs.Logging
import login.LoginHandler
import login.LoginRequest
import login.WebLoginHandler
import measurement.ParamStore
import media.MimeTypeUtils
import media.ParsingException
import media.StreamFormat
import media.StreamFormatBuilder
import mediautil.ByteReader
import mediautil.Checks
import mediautil.ColorParser
import mediautil.ResultSink
import messaging.RpcClient
import messaging.RpcContinuations
import messaging.RpcExecutors
import misc.MiscHelpers
import notifications.NotificationsRepository
import notifications.PreferencesRepository
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import output.CueEmitter
import parsing.ParseOptions
import parsing.SubtitleParserApi
import platform.PlatformInfo
import priority.InputPriority
import purposes.PurposeStore
import scrolling.ScrollTarget
import serialization.SerializerEntry
import serialization.SerializerLookup
import serialization.SerializerSlot
import serialization.SlotClassValue
import session.UserProvider
import shared.Strings
import shared.UserScrollHandler
import sqlite.SqlProgram
import sqlite.SqlQuery
import state.ObservedValue
import storage.PreferenceStore
import support.DatabaseQueries
import support.SupportFunctions
import app.model3.TrackIds
import ui.ViewState
import uimerge.UiPropertyMerger
import utils.Functions
import utils.ResourceLookup
import videos.PersonalisedVideosRepository
import videos.RepositoryCall
import webvtt.CssParser
import webvtt.CssStyle
import webvtt.CueInfo
import webvtt.CueParser
import webvtt.ParserUtil

class CompositeHelper : DialogCompletionListener, UserScrollHandler, SqlQuery, SubtitleParserApi, zzo,
    Continuation<Bundle, Any>, ObjectBuilder, SerializerLookup {

    /**
     * First slot. What it holds depends on the constructor, for example a Context, a query string,
     * a SparseIntArray cache or a FileChannel. Every method casts it without checking, so calling
     * a method on an instance built for another purpose fails with ClassCastException.
     */
    @JvmField
    var primary: Any? = null

    /**
     * Second slot, paired with primary by the same constructor. getBackendFactory, resultFor and
     * initialize also overwrite it after construction.
     */
    @JvmField
    var secondary: Any? = null

    constructor()

    constructor(primary: Any?, secondary: Any?) {
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * Variant 8 pairs a Context with a PreferenceStore, the shape getConsentStatus and
     * isValidGroupId expect. Variant 22 stores only the Context and leaves secondary null for
     * getBackendFactory to fill. Any other value builds an empty data-element JSONObject plus the
     * Context, as appendDataElements expects.
     */
    constructor(context: Context, variant: Int) {
        when (variant) {
            8 -> {
                primary = context
                secondary = PreferenceStore(context, "OTT_DEFAULT_USER")
            }
            22 -> {
                secondary = null
                primary = context
            }
            else -> {
                primary = JSONObject()
                val sharedPreferences = context.getSharedPreferences(
                    "com.lansano.otpublishers.headless.preference" + "OTT_DEFAULT_USER", 0
                )
                OTLogger.b(6, "OTCMP", "OTT_DEFAULT_USER called with cmp flow, check the flow")
                // The preferences returned by openProfilePreferences are not kept; only the call
                // itself runs.
                openProfilePreferences(context, sharedPreferences)
                secondary = context
            }
        }
    }

    /**
     * The SparseIntArray maps a minimum APK version to a cached availability result for
     * getClientAvailability. A null ApiAvailability is rejected before it is stored.
     */
    constructor(apiAvailability: ApiAvailability) {
        primary = SparseIntArray()
        Preconditions.checkNotNull(apiAvailability)
        secondary = apiAvailability
    }

    constructor(personalisedVideosRepository: PersonalisedVideosRepository, userSource: Triplet?) {
        primary = personalisedVideosRepository
        secondary = userSource
    }

    constructor(repository: PreferencesRepository, notificationsRepository: NotificationsRepository) {
        primary = repository
        secondary = notificationsRepository
    }

    /**
     * Stores the SQL text and its bind arguments for getSql and bindTo; the one-argument form
     * below passes null arguments.
     */
    constructor(query: String, bindArgs: Array<Any?>?) {
        primary = query
        secondary = bindArgs
    }

    constructor(query: String) : this(query, null as Array<Any?>?)

    /**
     * Allocates one empty output slot per format. createTracks fills slot i from formats[i], so
     * the list and the array stay index-aligned.
     */
    constructor(formats: List<*>) {
        primary = formats
        secondary = arrayOfNulls<SampleTrack>(formats.size)
    }

    /**
     * Keeps the factory that builds serializers, plus a per-class slot cache that serializerFor
     * fills on first use.
     */
    constructor(serializerFactory: (KClass<*>) -> KSerializer<*>?) {
        primary = serializerFactory
        secondary = SlotClassValue()
    }

    /**
     * A non-zero identifier for the editor-version string resource sets the first label, with that
     * version string as secondary. Otherwise the notices asset decides. If it opens, the second
     * label is set with no version; if it throws IOException, or there are no assets, both slots
     * stay null.
     */
    constructor(platformInfo: PlatformInfo) {
        val context = platformInfo.context as Context
        val unityVersionId = ResourceLookup.findIdentifier(context, "com.google.firebase.crashlytics.unity_version", "string")
        if (unityVersionId == 0) {
            // Without a Unity version resource, Flutter is detected by its bundled notices asset
            if (context.assets != null) {
                var flutterFound = true
                try {
                    // Only whether the asset opens matters; the stream is closed at once without
                    // reading.
                    val stream: InputStream? = context.assets.open("flutter_assets/NOTICES.Z")
                    stream?.close()
                } catch (e: IOException) {
                    primary = null
                    secondary = null
                    flutterFound = false
                }
                if (flutterFound) {
                    primary = "Flutter"
                    secondary = null
                    if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                        Log.v("FirebaseCrashlytics", "Development platform is: Flutter", null)
                    }
                }
            } else {
                primary = null
                secondary = null
            }
        } else {
            primary = "Unity"
            val unityVersion = context.resources.getString(unityVersionId)
            secondary = unityVersion
            val message = Strings.join("Unity Editor version is: ", unityVersion)
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", message, null)
            }
        }
    }

    /**
     * Variant 18 prepares a byte reader and a CSS parser that parse reuses on every call. Any
     * other value creates two maps for the enum conversions: secondary is read by enumFor and
     * primary by valueFor.
     */
    constructor(variant: Int) {
        when (variant) {
            18 -> {
                primary = ByteReader()
                secondary = CssParser()
            }
            else -> {
                primary = LinkedHashMap<Any?, Any?>()
                secondary = LinkedHashMap<Any?, Any?>()
            }
        }
    }

    /**
     * Rejects a null token and keeps a synchronized set of registered callbacks in secondary. It
     * picks the controller class by API level, with 29 and above using i_2 and older versions h_2.
     */
    constructor(context: Context, token: MediaSessionCompat.Token?) {
        if (token == null) {
            throw IllegalArgumentException("sessionToken must not be null")
        }
        secondary = Collections.synchronizedSet(HashSet<Any?>())
        if (Build.VERSION.SDK_INT >= 29) {
            primary = android.support.v4.media.session.i_2(context, token)
        } else {
            primary = android.support.v4.media.session.h_2(context, token)
        }
    }

    /**
     * Registering the same callback twice only logs a warning, because the set in secondary
     * rejects duplicates. The no-argument Handler binds to the calling thread's looper, so this
     * must run on a thread that has one.
     */
    fun registerCallback(callback: androidx.mediarouter.app.q_2?) {
        if (callback == null) {
            throw IllegalArgumentException("callback must not be null")
        }
        if (!(secondary as MutableSet<Any?>).add(callback)) {
            Log.w("MediaControllerCompat", "the callback has already been registered")
            return
        }
        val handler = Handler()
        callback.f(handler)
        val controller = primary as android.support.v4.media.session.h_2
        controller.a.registerCallback(callback.a, handler)
        // Under the controller's b lock, a non-null e.a() result gives the callback an extra
        // wrapper, stored in d and passed to e0, after which callback.e is called. Otherwise the
        // callback is queued in c and its wrapper field cleared. A RemoteException from e0 is only
        // logged, and the callback stays registered.
        synchronized(controller.b) {
            if (controller.e.a() != null) {
                val extraCallback = android.support.v4.media.session.g_2(callback)
                controller.d.put(callback, extraCallback)
                callback.c = extraCallback
                try {
                    controller.e.a().e0(extraCallback)
                    callback.e(13, null, null)
                } catch (e: RemoteException) {
                    Log.e("MediaControllerCompat", "Dead object in registerCallback.", e)
                }
            } else {
                callback.c = null
                controller.c.add(callback)
            }
        }
    }

    /**
     * Pairs with acquire: it releases the FileLock first, then closes the channel. An IOException
     * from either step is logged and not rethrown, so the caller never sees a failure.
     */
    fun releaseLock() {
        try {
            (secondary as FileLock).release()
            (primary as FileChannel).close()
        } catch (e: IOException) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e)
        }
    }

    /**
     * Reads the current user through the UserProvider in the Triplet's second field; it must be an
     * SsoUser or the cast fails. It then runs the repository call for one video id.
     */
    suspend fun syncPersonalisedVideo(videoId: String) {
        val repository = primary as PersonalisedVideosRepository
        val userSource = secondary as Triplet
        val user = (userSource.second as UserProvider).currentUser() as SsoUser
        SupportFunctions.runScoped(RepositoryCall(repository, user, videoId, null, 1))
    }

    /**
     * Same user lookup as syncPersonalisedVideo, but the whole list of ids goes to one
     * RepositoryJob.
     */
    suspend fun syncPersonalisedVideos(videoIds: ArrayList<*>) {
        val repository = primary as PersonalisedVideosRepository
        val userSource = secondary as Triplet
        val user = (userSource.second as UserProvider).currentUser() as SsoUser
        SupportFunctions.runScoped(RepositoryJob(repository, user, videoIds, null, 17))
    }

    /**
     * Looks up the enum mapped to a value in the secondary map. A missing or null mapping throws
     * GeneralSecurityException instead of returning null.
     */
    @Throws(GeneralSecurityException::class)
    fun enumFor(value: Any?): Enum<*> {
        return (secondary as Map<*, *>)[value] as Enum<*>?
            ?: throw GeneralSecurityException(Functions.describe(value, "Unable to convert object enum: "))
    }

    /**
     * Removal is checked against the set first, so an unknown callback only logs. For a registered
     * one, the controller's b is called, and the callback's handler is cleared with f(null) in
     * finally, even if that call throws.
     */
    fun unregisterCallback(callback: androidx.mediarouter.app.q_2?) {
        if (callback == null) {
            throw IllegalArgumentException("callback must not be null")
        }
        if (!(secondary as MutableSet<Any?>).remove(callback)) {
            Log.w("MediaControllerCompat", "the callback has never been registered")
            return
        }
        try {
            (primary as android.support.v4.media.session.h_2).b(callback)
        } finally {
            callback.f(null)
        }
    }

    /**
     * Returns one id per entity, in input order. Each id is either the insert adapter's result or
     * -1 when a unique-constraint failure was turned into an update through the secondary adapter.
     * Example: inserting A (new) and B (already stored) gives [idA, -1]. Any other constraint
     * error stops the loop and propagates.
     */
    fun upsertAndReturnIds(entities: List<*>): List<Long> = buildList {
        for (entity in entities) {
            try {
                add((primary as androidx.room.j_2).l(entity))
            } catch (e: SQLiteConstraintException) {
                // A constraint error with no message cannot be classified, so the original
                // exception is rethrown.
                val message = e.message ?: throw e
                // Only unique constraint violations fall back to an update
                if (!message.contains("unique", true) && !message.contains("2067", false)
                    && !message.contains("1555", false)) {
                    throw e
                }
                // The update statement is handed back to the adapter through f in finally, even
                // when binding or executing fails.
                val updateAdapter = secondary as androidx.room.j_2
                val statement = updateAdapter.a()
                try {
                    updateAdapter.j(statement, entity)
                    statement.executeUpdateDelete()
                } finally {
                    updateAdapter.f(statement)
                }
                add(-1L)
            }
        }
    }

    /**
     * Clients that do not need the services get 0 at once. Otherwise a cached result for the exact
     * minApkVersion wins. Failing that, if any higher cached version recorded 0, this lower
     * requirement is also taken as 0; only when none did is ApiAvailability asked. Example: with
     * cache {20:0}, minApkVersion 10 returns 0 without any call. Every computed result is cached
     * under minApkVersion.
     */
    fun getClientAvailability(context: Context, client: Api.Client): Int {
        val cache = primary as SparseIntArray
        Preconditions.checkNotNull(context)
        Preconditions.checkNotNull(client)
        var result = 0
        if (!client.requiresGooglePlayServices()) {
            return 0
        }
        val minApkVersion = client.minApkVersion
        // -1 is the default for a missing key, so a stored -1 counts as a miss and is computed
        // again.
        val cached = cache.get(minApkVersion, -1)
        if (cached != -1) {
            return cached
        }
        var index = 0
        while (true) {
            if (index >= cache.size()) {
                result = -1
                break
            }
            val key = cache.keyAt(index)
            if (key > minApkVersion && cache.get(key) == 0) {
                break
            }
            index++
        }
        // result only becomes -1 when the scan ran off the end without finding a higher cached
        // version mapped to 0.
        if (result == -1) {
            result = (secondary as ApiAvailability).isAvailable(context, minApkVersion)
        }
        cache.put(minApkVersion, result)
        return result
    }

    /**
     * Double-checked lookup: the soft reference is read without the lock, then read again under
     * the slot's lock before building. Because the reference is soft, an entry cleared by the
     * garbage collector is rebuilt on the next call. A null serializer from the factory is wrapped
     * and cached like any other and comes back as null.
     */
    override fun serializerFor(kClass: KClass<*>): KSerializer<*>? {
        val slot = (secondary as SlotClassValue).get(kClass.java) as SerializerSlot
        var entry: Any? = slot.reference.get()
        if (entry == null) {
            synchronized(slot) {
                entry = slot.reference.get()
                if (entry == null) {
                    entry = SerializerEntry((primary as (KClass<*>) -> KSerializer<*>?).invoke(kClass))
                    slot.reference = SoftReference(entry)
                }
            }
        }
        return (entry as SerializerEntry).serializer
    }

    /**
     * Builds a component from the factory in primary, named by the string in secondary, always in
     * default mode.
     */
    override fun build(): BuiltObject {
        return (primary as ComponentFactory).create(secondary as String, BuildMode.DEFAULT) as BuiltComponent
    }

    /**
     * Forwards the dialog result and its error to the web login handler together with the stored
     * request.
     */
    override fun onComplete(bundle: Bundle?, error: SdkException?) {
        val handler: LoginHandler = primary as WebLoginHandler
        val request = secondary as LoginRequest
        handler.onDialogComplete(request, bundle, error)
    }

    /**
     * Runs the block through ScrollLambda as a user-input-priority scroll on the target held in
     * secondary.
     */
    override suspend fun performScroll(block: ScrollBlock) {
        (secondary as ScrollTarget).scroll(InputPriority.UserInput, ScrollLambda(this, block, null, 3))
    }

    /**
     * Reads a WebVTT document from data[offset, offset+length) with the reader kept in primary, so
     * calls on one instance must not overlap. After the header is checked and its remaining lines
     * skipped, each block is classified by peeking its first line and rewinding. Style blocks are
     * only allowed before the first cue. Parsed cues go to CueEmitter with their times.
     */
    override fun parse(data: ByteArray, offset: Int, length: Int, outputOptions: ParseOptions, output: ResultSink) {
        val input = primary as ByteReader
        input.reset(offset + length, data)
        input.setPosition(offset)
        val definedStyles = ArrayList<CssStyle>()
        try {
            ParserUtil.validateHeader(input)
        } catch (e: ParsingException) {
            // A bad header surfaces as IllegalArgumentException, the same type used for a
            // misplaced style block.
            throw IllegalArgumentException(e)
        }
        // Skip the remaining header lines
        while (!TextUtils.isEmpty(input.readLine(TextCharsets.DEFAULT))) {}
        val cues = ArrayList<CueInfo>()
        while (true) {
            val lineStart = input.position
            val line = input.readLine(TextCharsets.DEFAULT)
            // Order matters: a null line ends parsing, an exact STYLE line starts a style block, a
            // line starting with NOTE is a comment, and every other line is tried as a cue.
            val eventType = when {
                line == null -> 0
                "STYLE" == line -> 2
                line.startsWith("NOTE") -> 1
                else -> 3
            }
            // Rewinds so each branch reads its block again from the first line.
            input.setPosition(lineStart)
            if (eventType == 0) {
                break
            }
            if (eventType == 1) {
                while (!TextUtils.isEmpty(input.readLine(TextCharsets.DEFAULT))) {}
                continue
            }
            if (eventType == 2) {
                if (!cues.isEmpty()) {
                    throw IllegalArgumentException("A style block was found after the first cue.")
                }
                // Consumes the STYLE line itself before the rules that follow are parsed.
                input.readLine(TextCharsets.DEFAULT)
                definedStyles.addAll(parseStyleBlock(input))
                continue
            }
            if (eventType == 3) {
                val charset = TextCharsets.DEFAULT
                val firstLine = input.readLine(charset)
                var cue: CueInfo?
                if (firstLine == null) {
                    cue = null
                } else {
                    val headerPattern = CueParser.CUE_HEADER_PATTERN
                    val matcher = headerPattern.matcher(firstLine)
                    if (matcher.matches()) {
                        cue = CueParser.parseCue(null, matcher, input, definedStyles)
                    } else {
                        // The first line may be a cue identifier followed by the timing line
                        cue = null
                        val secondLine = input.readLine(charset)
                        if (secondLine != null) {
                            val timingMatcher = headerPattern.matcher(secondLine)
                            if (timingMatcher.matches()) {
                                cue = CueParser.parseCue(firstLine.trim { it <= ' ' }, timingMatcher, input, definedStyles)
                            }
                        }
                    }
                }
                if (cue != null) {
                    cues.add(cue)
                }
            }
        }
        // The result holds the cues in file order and their start and end times interleaved in
        // that same order. A sorted copy of those times goes in third. Example: cues 1s–3s and
        // 2s–4s give [1,3,2,4] in first and [1,2,3,4] in third, in microseconds.
        val subtitle = Triplet()
        subtitle.second = Collections.unmodifiableList(ArrayList(cues))
        subtitle.first = LongArray(cues.size * 2)
        for (i in 0 until cues.size) {
            val cue = cues[i]
            val index = i * 2
            val times = subtitle.first as LongArray
            times[index] = cue.startTimeUs
            times[index + 1] = cue.endTimeUs
        }
        val times = subtitle.first as LongArray
        val sortedTimes = Arrays.copyOf(times, times.size)
        subtitle.third = sortedTimes
        Arrays.sort(sortedTimes)
        CueEmitter.emit(subtitle, outputOptions, output)
    }

    /**
     * Reads ::cue rules one by one until no selector or no opening brace follows. Each rule starts
     * from a fresh style whose optional properties are unset, gets its selector applied, then its
     * declarations up to a closing brace. A rule cut off by the end of the block is read but not
     * kept.
     */
    private fun parseStyleBlock(input: ByteReader): List<CssStyle> {
        val cssParser = secondary as CssParser
        val styleInput = cssParser.styleInput
        val stringBuilder = cssParser.stringBuilder
        stringBuilder.setLength(0)
        val blockStart = input.position
        // The style block ends at the first empty line
        while (!TextUtils.isEmpty(input.readLine(TextCharsets.DEFAULT))) {}
        // The style reader shares the main reader's bytes but stops at the first empty line, so
        // CSS parsing cannot run into the cues.
        styleInput.reset(input.position, input.data)
        styleInput.setPosition(blockStart)
        val styles = ArrayList<CssStyle>()
        while (true) {
            CssParser.skipWhitespaceAndComments(styleInput)
            val selector = readCueSelector(styleInput, stringBuilder)
            if (selector == null || "{" != CssParser.parseNextToken(styleInput, stringBuilder)) {
                break
            }
            val style = CssStyle()
            style.targetId = ""
            style.targetTag = ""
            style.targetClasses = Collections.emptySet()
            style.targetVoice = ""
            style.fontFamily = null
            style.hasFontColor = false
            style.hasBackgroundColor = false
            // -1 marks these properties as unset, as opposed to 1 once a declaration turns them
            // on.
            style.linethrough = -1
            style.underline = -1
            style.bold = -1
            style.italic = -1
            style.fontSizeUnit = -1
            style.rubyPosition = -1
            style.combineUpright = false
            // A bare ::cue gives an empty selector, which leaves every target empty.
            if ("" != selector) {
                applySelector(style, selector)
            }
            var token: String? = null
            var blockEnd = false
            while (!blockEnd) {
                val position = styleInput.position
                token = CssParser.parseNextToken(styleInput, stringBuilder)
                blockEnd = token == null || "}" == token
                if (!blockEnd) {
                    styleInput.setPosition(position)
                    parseDeclaration(styleInput, stringBuilder, style)
                }
            }
            if ("}" == token) {
                styles.add(style)
            }
        }
        return styles
    }

    /** Reads a `::cue` or `::cue(...)` selector; returns "" for a bare `::cue` and null when there is none. */
    private fun readCueSelector(styleInput: ByteReader, stringBuilder: StringBuilder): String? {
        // Fewer than five bytes left, or no ::cue prefix, returns null, which ends the rule loop
        // in parseStyleBlock.
        if (styleInput.bytesLeft() < 5 || "::cue" != styleInput.readString(5, TextCharsets.DEFAULT)) {
            return null
        }
        val position = styleInput.position
        val token = CssParser.parseNextToken(styleInput, stringBuilder) ?: return null
        // The brace is pushed back so parseStyleBlock can read it as the rule opener.
        if ("{" == token) {
            styleInput.setPosition(position)
            return ""
        }
        var selector: String? = null
        if ("(" == token) {
            // Scans raw bytes for the first ')' and reads the text before it as the selector,
            // trimmed. Example: '::cue(c.yellow) {' yields 'c.yellow'. The loop steps past the
            // ')', so end is moved back by one. With no ')', it reads up to one byte before the
            // limit, and the closing check below then returns null.
            var end = styleInput.position
            val limit = styleInput.limit
            var found = false
            while (end < limit && !found) {
                found = styleInput.data[end].toInt().toChar() == ')'
                end++
            }
            end--
            selector = styleInput.readString(end - styleInput.position, TextCharsets.DEFAULT).trim { it <= ' ' }
        }
        // Any next token other than ')' discards the selector. This includes the case where the
        // first token was neither '{' nor '('.
        if (")" != CssParser.parseNextToken(styleInput, stringBuilder)) {
            selector = null
        }
        return selector
    }

    /**
     * Example: 'c#intro.yellow' sets tag 'c', id 'intro' and classes {yellow}, while '#intro'
     * gives an empty tag and id 'intro'. A bracketed suffix is matched against the voice pattern
     * and then cut off whether or not it matched. The text before the first dot holds the tag and
     * optional id. Further dot-separated parts become the class set.
     */
    private fun applySelector(style: CssStyle, cueSelector: String) {
        var selector = cueSelector
        val voiceStart = selector.indexOf('[')
        if (voiceStart != -1) {
            val matcher = CssParser.VOICE_NAME_PATTERN.matcher(selector.substring(voiceStart))
            if (matcher.matches()) {
                style.targetVoice = matcher.group(1)!!
            }
            selector = selector.substring(0, voiceStart)
        }
        val classes = selector.split(Regex("\\.")).toTypedArray()
        val element = classes[0]
        val idStart = element.indexOf('#')
        if (idStart != -1) {
            style.targetTag = element.substring(0, idStart)
            style.targetId = element.substring(idStart + 1)
        } else {
            style.targetTag = element
        }
        if (classes.size > 1) {
            val length = classes.size
            Checks.checkArgument(length <= classes.size)
            style.targetClasses = HashSet(Arrays.asList(*Arrays.copyOfRange(classes, 1, length)))
        }
    }

    /**
     * Reads one 'property: value' declaration. Value tokens are joined until ';' or '}', which is
     * left unread. A ';' terminator is then consumed, while '}' is pushed back so parseStyleBlock
     * sees the rule end. A missing colon, an empty value or any other terminator leaves the style
     * unchanged, and unknown properties are read and ignored.
     */
    private fun parseDeclaration(styleInput: ByteReader, stringBuilder: StringBuilder, style: CssStyle) {
        CssParser.skipWhitespaceAndComments(styleInput)
        val property = CssParser.parseIdentifier(styleInput, stringBuilder)
        if ("" == property || ":" != CssParser.parseNextToken(styleInput, stringBuilder)) {
            return
        }
        CssParser.skipWhitespaceAndComments(styleInput)
        val valueBuilder = StringBuilder()
        var value: String? = null
        while (true) {
            val tokenStart = styleInput.position
            val valueToken = CssParser.parseNextToken(styleInput, stringBuilder) ?: break
            if ("}" == valueToken || ";" == valueToken) {
                styleInput.setPosition(tokenStart)
                value = valueBuilder.toString()
                break
            }
            valueBuilder.append(valueToken)
        }
        if (value == null || "" == value) {
            return
        }
        val endStart = styleInput.position
        val endToken = CssParser.parseNextToken(styleInput, stringBuilder)
        if (";" != endToken) {
            if ("}" != endToken) {
                return
            }
            styleInput.setPosition(endStart)
        }
        // Values are compared exactly, so only 'underline', 'bold' and 'italic' set those fields
        // to 1; other values leave them at -1. ruby-position maps 'over' to 1 and 'under' to 2,
        // and text-combine-upright is on for 'all' or anything starting with 'digits'.
        when (property) {
            "color" -> {
                style.fontColor = ColorParser.parseCssColor(value, true)
                style.hasFontColor = true
            }
            "background-color" -> {
                style.backgroundColor = ColorParser.parseCssColor(value, true)
                style.hasBackgroundColor = true
            }
            "ruby-position" -> {
                if ("over" == value) {
                    style.rubyPosition = 1
                } else if ("under" == value) {
                    style.rubyPosition = 2
                }
            }
            "text-combine-upright" -> style.combineUpright = "all" == value || value.startsWith("digits")
            "text-decoration" -> if ("underline" == value) style.underline = 1
            "font-family" -> style.fontFamily = com.bumptech.glide.d_2.s0(value)
            "font-weight" -> if ("bold" == value) style.bold = 1
            "font-style" -> if ("italic" == value) style.italic = 1
            "font-size" -> {
                // The value is passed through d_2.s0 before matching. Group 2 must be %, em or px,
                // giving units 3, 2 and 1, and any other group throws IllegalStateException. Group
                // 1 is parsed as the float size. A value that does not match is logged and leaves
                // the size unset.
                val matcher = CssParser.FONT_SIZE_PATTERN.matcher(com.bumptech.glide.d_2.s0(value))
                if (!matcher.matches()) {
                    Checks.logWarning("WebvttCssParser", "Invalid font-size: '$value'.")
                } else {
                    when (matcher.group(2)!!) {
                        "%" -> style.fontSizeUnit = 3
                        "em" -> style.fontSizeUnit = 2
                        "px" -> style.fontSizeUnit = 1
                        else -> throw IllegalStateException()
                    }
                    style.fontSize = matcher.group(1)!!.toFloat()
                }
            }
        }
    }

    /**
     * Returns 0 when the group id is not listed as valid. Otherwise it returns 2 when the resolved
     * status is 1, and 1 for any other status, including -1 for a missing entry or a JSON error.
     * Before resolving, the default and CMP user preference files are opened and the active
     * profile applied to each.
     */
    @Throws(JSONException::class)
    fun getConsentStatus(groupId: String?): Int {
        if (!isValidGroupId(groupId)) {
            return 0
        }
        val context = primary as Context
        val storedConsent = JSONObject()
        JSONObject()
        val defaultPreferences = context.getSharedPreferences(
            "com.lansano.otpublishers.headless.preferenceOTT_DEFAULT_USER", 0
        )
        OTLogger.b(6, "OTCMP", "OTT_DEFAULT_USER called with cmp flow, check the flow")
        applyActiveProfile(context, defaultPreferences) { activeProfileId ->
            MiscHelpers.logActiveProfile(3, "activeprofileId = ", activeProfileId, "OTCMP",
                "com.lansano.otpublishers.headless.preference.OT_CMP_USER.")
        }
        val purposeStore = PurposeStore(context, 15)
        JSONObject()
        val purposePreferences = context.getSharedPreferences(
            "com.lansano.otpublishers.headless.preferenceOTT_DEFAULT_USER", 0
        )
        OTLogger.b(6, "OTCMP", "OTT_DEFAULT_USER called with cmp flow, check the flow")
        applyActiveProfile(context, purposePreferences) { activeProfileId ->
            ConsentHelpers.logActiveProfile(3, "activeprofileId = ", activeProfileId, "OTCMP",
                "com.lansano.otpublishers.headless.preference.OT_CMP_USER.")
        }
        val userPreferences = context.getSharedPreferences(
            "com.lansano.otpublishers.headless.preference" + "OTT_DEFAULT_USER", 0
        )
        OTLogger.b(6, "OTCMP", "OTT_DEFAULT_USER called with cmp flow, check the flow")
        openProfilePreferences(context, userPreferences)
        val cmpUserPreferences = context.getSharedPreferences(
            "com.lansano.otpublishers.headless.preference" + ".OT_CMP_DEFAULT_USER", 0
        )
        openProfilePreferences(context, cmpUserPreferences)
        JSONObject()
        JSONObject()
        var consentStatusMap = JSONObject()
        JSONObject()
        JSONObject()
        JSONObject()
        JSONObject()
        JSONObject()
        val alwaysActiveGroups = JSONObject()
        JSONObject()
        val cmpDefaultPreferences = context.getSharedPreferences(
            "com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", 0
        )
        applyActiveProfile(context, cmpDefaultPreferences) { activeProfileId ->
            ConsentHelpers.logActiveProfile(3, "activeprofileId = ", activeProfileId, "OTCMP",
                "com.lansano.otpublishers.headless.preference.OT_CMP_USER.")
        }
        val preferences = openProfilePreferences(
            context,
            context.getSharedPreferences("com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", 0)
        )!!
        // The stored maps are parsed only when present and non-empty. A malformed value throws
        // JSONException out of this method, since these reads sit outside the try.
        val consentStatus = preferences.getString("OT_CMP_CONSENT_STATUS_MAP", "")
        if (consentStatus != null && consentStatus.length != 0) {
            consentStatusMap = JSONObject(consentStatus)
        }
        val legitimateInterestStatus = preferences.getString("OT_CMP_LI_STATUS_MAP", "")
        if (legitimateInterestStatus != null && legitimateInterestStatus.length != 0) {
            JSONObject(legitimateInterestStatus)
        }
        val sdkIds = preferences.getString("OT_CMP_SDK_IDS", "")
        if (sdkIds != null && sdkIds.length != 0) {
            JSONObject(sdkIds)
        }
        val alwaysActiveGroupIds = preferences.getString("OT_CMP_ALWAYS_ACTIVE_GROUPS", "")
        if (alwaysActiveGroupIds != null && alwaysActiveGroupIds.length != 0) {
            JSONObject(alwaysActiveGroupIds)
        }
        val alwaysActiveSdks = preferences.getString("OT_CMP_ALWAYS_ACTIVE_SDKS", "")
        if (alwaysActiveSdks != null && alwaysActiveSdks.length != 0) {
            JSONObject(alwaysActiveSdks)
        }
        // With CMP mode off, the stored purpose consent decides. With it on, the always-active map
        // is checked first, then the consent-status map. Example in CMP mode: a consent map
        // {"G1":1} gives status 1 and a return of 2, and a group absent from both maps gives -1
        // and a return of 1.
        var status: Int
        try {
            if (!CmpFlags.enabled) {
                status = if (storedConsent.has(groupId)) storedConsent.getInt(groupId) else purposeStore.getConsent(groupId)
            } else {
                status = if (alwaysActiveGroups.has(groupId)) {
                    if (alwaysActiveGroups.optBoolean(groupId)) 1 else 0
                } else if (consentStatusMap.has(groupId)) {
                    consentStatusMap.getInt(groupId)
                } else {
                    -1
                }
            }
        } catch (e: JSONException) {
            ConsentHelpers.logError("Error while getting updated value of Purpose Consent ", e, 6, "CustomGroupDetails")
            status = -1
        }
        return if (status == 1) 2 else 1
    }

    /**
     * Fills primary with UI properties and secondary with preference-center JSON, then fills blank
     * colours and button fields from that JSON. In CMP mode the JSON comes from OT_CMP_PC_DATA in
     * the selected preferences. The method returns early, leaving both slots as they were, when
     * Internal.a_2.p accepts that string. Outside CMP mode the SDK supplies the data and
     * UiConfigParser parses the theme. A JSONException is logged and the remaining fills are
     * skipped.
     */
    fun initialize(theme: Int, context: Context, sdk: OTPublishersHeadlessSDK) {
        try {
            if (CmpFlags.enabled) {
                var multiProfile = false
                val basePreferences = context.getSharedPreferences(
                    "com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", 0
                )
                var selectedPreferences: SharedPreferences? = basePreferences
                val cmpEnabled = CmpFlags.enabled
                var defaultProfile: SharedPreferences? = null
                val cmpProfile: SharedPreferences?
                if (cmpEnabled && BooleanParser.parse(activeUserPreferences(context, cmpEnabled)
                        .getString("OT_ENABLE_MULTI_PROFILE", false.toString()))) {
                    val activeProfileId = basePreferences.getString("OT_ACTIVE_PROFILE_ID", "")
                    OTLogger.b(3, "OTCMP", "activeprofileId = $activeProfileId")
                    cmpProfile = com.lansano.otpublishers.headless.Internal.Preferences.a_2(context,
                        basePreferences, activeProfileId, 0)
                    multiProfile = true
                } else if (!BooleanParser.parse(activeUserPreferences(context, CmpFlags.enabled)
                        .getString("OT_ENABLE_MULTI_PROFILE", false.toString()))) {
                    cmpProfile = null
                } else {
                    val activeProfileId = basePreferences.getString("OT_ACTIVE_PROFILE_ID", "")
                    defaultProfile = com.lansano.otpublishers.headless.Internal.Preferences.a_2(context,
                        basePreferences, activeProfileId, 1)
                    cmpProfile = null
                    multiProfile = true
                }
                if (CmpFlags.enabled && multiProfile) {
                    selectedPreferences = cmpProfile
                } else if (multiProfile) {
                    selectedPreferences = defaultProfile
                }
                val preferenceCenterData = selectedPreferences!!.getString("OT_CMP_PC_DATA", "")
                if (com.lansano.otpublishers.headless.Internal.a_2.p(preferenceCenterData)) {
                    return
                }
                secondary = JSONObject(preferenceCenterData)
                val dataSource = ConsentDataSource(context, 12)
                ContextTracker(context)
                val centerJson = secondary as JSONObject
                primary = UiPropertyMerger.merge(dataSource.getData(),
                    com.lansano.otpublishers.headless.cmp.a_2(theme, 0, context).j(centerJson))
            } else {
                secondary = sdk.preferenceCenterData
                primary = UiConfigParser(context).parse(theme)
            }
            val uiProperties = primary as com.lansano.otpublishers.headless.UI.UIProperty.f_2
            // Fallback order for the background: the UI property value, then PcBackgroundColor
            // from the JSON, then a theme default, where theme 11 has its own value.
            var backgroundColor = uiProperties.b
            val centerBackgroundColor = (secondary as JSONObject).optString("PcBackgroundColor")
            val backgroundMissing = com.lansano.otpublishers.headless.Internal.a_2.p(backgroundColor)
            var textColor: String? = "#FFFFFF"
            if (backgroundMissing) {
                backgroundColor = if (!com.lansano.otpublishers.headless.Internal.a_2.p(centerBackgroundColor)) {
                    centerBackgroundColor
                } else if (theme == 11) {
                    "#2F2F2F"
                } else {
                    "#FFFFFF"
                }
            }
            uiProperties.b = backgroundColor
            val buttonProperties = primary as com.lansano.otpublishers.headless.UI.UIProperty.f_2
            var buttonColor = buttonProperties.s as String?
            val centerButtonColor = (secondary as JSONObject).optString("PcButtonColor")
            if (com.lansano.otpublishers.headless.Internal.a_2.p(buttonColor)) {
                buttonColor = if (!com.lansano.otpublishers.headless.Internal.a_2.p(centerButtonColor)) {
                    centerButtonColor
                } else if (theme == 11) {
                    "#80BE5A"
                } else {
                    "#6CC04A"
                }
            }
            buttonProperties.s = buttonColor
            val textProperty = (primary as com.lansano.otpublishers.headless.UI.UIProperty.f_2).p
            // textColor starts at the same default as the light background. That default stays
            // only for theme 11 when both sources are blank; other themes then get a different
            // default.
            val currentTextColor = textProperty.e as String?
            val centerTextColor = (secondary as JSONObject).optString("PcTextColor")
            if (!com.lansano.otpublishers.headless.Internal.a_2.p(currentTextColor)) {
                textColor = currentTextColor
            } else if (!com.lansano.otpublishers.headless.Internal.a_2.p(centerTextColor)) {
                textColor = centerTextColor
            } else if (theme != 11) {
                textColor = "#696969"
            }
            textProperty.e = textColor
            // Apply-button, cancel-button and summary-text fields are filled from the JSON only
            // where Internal.a_2.p accepts the current value, so values from the UI configuration
            // win.
            val applyButton = (primary as com.lansano.otpublishers.headless.UI.UIProperty.f_2).t
                    as com.lansano.otpublishers.headless.UI.UIProperty.b_2
            if (com.lansano.otpublishers.headless.Internal.a_2.p(applyButton.g)) {
                applyButton.g = (secondary as JSONObject).optString("PCenterApplyFiltersText")
            }
            if (com.lansano.otpublishers.headless.Internal.a_2.p(applyButton.c)) {
                applyButton.c = (secondary as JSONObject).optString("PcButtonTextColor")
            }
            if (com.lansano.otpublishers.headless.Internal.a_2.p(applyButton.b)) {
                applyButton.b = (secondary as JSONObject).optString("PcButtonColor")
            }
            val cancelButton = (primary as com.lansano.otpublishers.headless.UI.UIProperty.f_2).o
            if (com.lansano.otpublishers.headless.Internal.a_2.p(cancelButton.g as String?)) {
                cancelButton.g = (secondary as JSONObject).optString("PCenterCancelFiltersText")
            }
            if (com.lansano.otpublishers.headless.Internal.a_2.p(cancelButton.e as String?)) {
                cancelButton.e = (secondary as JSONObject).optString("PcTextColor")
            }
            val summaryTextProperty = (primary as com.lansano.otpublishers.headless.UI.UIProperty.f_2).p
            if (com.lansano.otpublishers.headless.Internal.a_2.p(summaryTextProperty.e as String?)) {
                summaryTextProperty.e = (secondary as JSONObject).optString("PcTextColor")
            }
        } catch (e: JSONException) {
            Logging.logError("failed to initialize SDK list filter data, e: ", e, 6, "OTSDKListFilter")
        }
    }

    /**
     * Returns the SQL stored by the string constructors.
     */
    override fun getSql(): String {
        return primary as String
    }

    /**
     * Binds the stored arguments, which are null for the one-argument constructor.
     */
    override fun bindTo(program: SqlProgram) {
        SupportFunctions.bindArgs(program, secondary as Array<Any?>?)
    }

    /**
     * Adds interaction type, country, custom elements and a user agent to the data-element object
     * in primary, then stores it in payload under dsDataElements. That object lives on the
     * instance, so keys from earlier calls remain unless overwritten. InteractionType and Country
     * are removed from the custom elements first, so custom data never sets them. A custom key
     * that fails to copy is logged and skipped.
     */
    @Throws(JSONException::class)
    fun appendDataElements(payload: JSONObject, interactionType: String?, country: String?, customElements: String?) {
        val context = secondary as Context
        val dataElements = primary as JSONObject
        if (!com.lansano.otpublishers.headless.Internal.a_2.p(interactionType)) {
            dataElements.put("InteractionType", interactionType)
        }
        if (!com.lansano.otpublishers.headless.Internal.a_2.p(country)) {
            dataElements.put("Country", country)
        }
        if (!com.lansano.otpublishers.headless.Internal.a_2.p(customElements)) {
            val customObject = JSONObject(customElements)
            if (customObject.has("InteractionType") || customObject.has("Country")) {
                customObject.remove("InteractionType")
                customObject.remove("Country")
            }
            val keys = customObject.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                try {
                    dataElements.put(key, customObject.get(key))
                } catch (e: JSONException) {
                    ConsentHelpers.logError("Error on merging appendedCustomDSElements. Error msg = ", e, 6,
                        "DsDataElementPayload")
                }
            }
        }
        // The user agent is built from the app label, '/', and the version name, which is empty
        // when the package is not found. Strings.join then adds a space and the http.agent system
        // property.
        val builder = StringBuilder()
            .append(context.applicationInfo.loadLabel(context.packageManager).toString()).append("/")
        val packageManager = context.packageManager
        var versionName: String?
        try {
            versionName = packageManager.getPackageInfo(context.packageName, 1).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            OTLogger.b(6, "DsDataElementPayload",
                "Error on getting Application versionName. Error msg = " + e.message)
            versionName = ""
        }
        val userAgent = Strings.join(builder.append(versionName).toString(), " ", System.getProperty("http.agent"))
        if (!com.lansano.otpublishers.headless.Internal.a_2.p(userAgent)) {
            dataElements.put("UserAgent", userAgent)
        }
        payload.put("dsDataElements", dataElements)
        OTLogger.b(4, "DsDataElementPayload", "DS DataElement Object : " + payload.getJSONObject("dsDataElements"))
    }

    /**
     * Both the stored JSON text and the group id are lower-cased with the English locale, so the
     * key check ignores case and does not depend on the device locale. Example: a stored object
     * with key "g1" accepts "G1". A group id or stored list that Internal.a_2.p accepts yields
     * false.
     */
    @Throws(JSONException::class)
    fun isValidGroupId(groupId: String?): Boolean {
        if (!com.lansano.otpublishers.headless.Internal.a_2.p(groupId)) {
            val validGroupIds = (secondary as PreferenceStore).getPreferences().getString("OT_UI_VALID_GROUP_IDS", "")
            if (!com.lansano.otpublishers.headless.Internal.a_2.p(validGroupIds)
                && JSONObject(validGroupIds!!.lowercase(Locale.ENGLISH)).has(groupId!!.lowercase(Locale.ENGLISH))) {
                return true
            }
        }
        return false
    }

    /**
     * Creates an empty marker file named by primary in the file store's root directory. An
     * existing file is left as is, and an IOException is only logged.
     */
    fun createMarker() {
        val markerName = primary as String
        try {
            val fileStore = secondary as FileStore
            File(fileStore.rootDir as File, markerName).createNewFile()
        } catch (e: IOException) {
            Log.e("FirebaseCrashlytics", "Error creating marker: " + markerName, e)
        }
    }

    /**
     * Works through the stored formats in index order. Each gets a fresh track id and a track of
     * type 3 from the output, and the track is stored in secondary at the same index.
     * Checks.require receives whether the MIME type is CEA-608 or CEA-708. A format without an id
     * takes the generator's format id. The emitted format copies language, flags, accessibility
     * channel and initialization data and normalises the MIME type.
     */
    fun createTracks(extractorOutput: TrackProvider, idGenerator: TrackIds) {
        val outputs = secondary as Array<SampleTrack?>
        for (i in outputs.indices) {
            idGenerator.generateNewId()
            idGenerator.maybeThrowUninitialized()
            val output = extractorOutput.track(idGenerator.trackId, 3)
            val channelFormat = (primary as List<*>)[i] as StreamFormat
            val mimeType = channelFormat.sampleMimeType
            val isClosedCaption = "application/cea-608" == mimeType || "application/cea-708" == mimeType
            Checks.require("Invalid closed caption MIME type provided: " + mimeType, isClosedCaption)
            var formatId = channelFormat.id
            if (formatId == null) {
                idGenerator.maybeThrowUninitialized()
                formatId = idGenerator.formatId
            }
            val builder = StreamFormatBuilder()
            builder.id = formatId
            builder.sampleMimeType = MimeTypeUtils.normalize(mimeType)
            builder.selectionFlags = channelFormat.selectionFlags
            builder.language = channelFormat.language
            builder.accessibilityChannel = channelFormat.accessibilityChannel
            builder.initializationData = channelFormat.initializationData
            Functions.emitFormat(builder, output)
            outputs[i] = output
        }
    }

    /**
     * A one-entry cache: when the last key has the same bytes, its result is returned. Otherwise
     * the session's loader computes a new result that replaces the cached entry. Example: keys K1,
     * K1, K2, K1 cause three loads.
     */
    fun resultFor(key: ByteArray): CachedResult? {
        val cached = secondary as Triplet?
        if (cached != null) {
            val cachedKey = cached.first as ByteArray?
            if (cachedKey != null && Arrays.equals(cachedKey, key)) {
                val result = (secondary as Triplet).third as CachedResult?
                Checks.checkNotNull(result)
                return result
            }
        }
        val session = primary as BalancerSession
        val loader = session.loader
        val provider = com.npaw.balancer.providers.a_2(session, key)
        val result = (loader as LoaderImpl).load(provider)
        val entry = Triplet()
        entry.first = key
        entry.second = null
        entry.third = result
        secondary = entry
        return result
    }

    /**
     * A failed task is returned unchanged. A successful result bundle containing google.messenger
     * starts a new RPC with the stored request data; any other result passes the original task
     * through.
     */
    override fun then(task: Task<Bundle>): Any {
        val rpcClient = primary as RpcClient
        val data = secondary as Bundle
        if (!task.isSuccessful) {
            return task
        }
        val result: BaseBundle? = task.result
        return if (result != null && result.containsKey("google.messenger")) {
            rpcClient.startRpc(data).onSuccessTask(RpcExecutors.direct, RpcContinuations.passThrough)
        } else {
            task
        }
    }

    /**
     * Reverse of enumFor over the primary map; an unmapped enum throws GeneralSecurityException.
     */
    @Throws(GeneralSecurityException::class)
    fun valueFor(enumValue: Enum<*>): Any {
        return (primary as Map<*, *>)[enumValue]
            ?: throw GeneralSecurityException("Unable to convert proto enum: " + enumValue)
    }

    /**
     * Builds the backend-name to class-name map once from the discovery service's meta-data and
     * keeps it in secondary. When the package manager, service info or meta-data is missing, an
     * empty map is cached, so later calls do not retry. The named class is then built through its
     * no-argument constructor. An unknown name or any reflection failure returns null, and the
     * failure is logged.
     */
    fun getBackendFactory(name: String): CctBackendFactory? {
        if ((secondary as Map<*, *>?) == null) {
            val context = primary as Context
            var metadata: Bundle?
            try {
                val packageManager = context.packageManager
                if (packageManager == null) {
                    Log.w("BackendRegistry", "Context has no PackageManager.")
                    metadata = null
                } else {
                    val serviceInfo: ServiceInfo? = packageManager.getServiceInfo(
                        ComponentName(context, TransportBackendDiscovery::class.java), 128
                    )
                    if (serviceInfo != null) {
                        metadata = serviceInfo.metaData
                    } else {
                        Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.")
                        metadata = null
                    }
                }
            } catch (e: PackageManager.NameNotFoundException) {
                Log.w("BackendRegistry", "Application info not found.")
                metadata = null
            }
            val backends: Map<*, *>
            if (metadata == null) {
                Log.w("BackendRegistry", "Could not retrieve metadata, returning empty list of transport backends.")
                backends = Collections.emptyMap<Any, Any>()
            } else {
                val found = HashMap<String, String>()
                for (key in metadata.keySet()) {
                    val value = metadata.get(key)
                    // Example: meta-data key 'backend:com.example.Factory' with value 'a, b' maps
                    // both a and b to com.example.Factory. substring(8) drops the 'backend:'
                    // prefix and blank names are skipped. A later key listing the same name
                    // overwrites the earlier mapping.
                    if (value is String && key.startsWith("backend:")) {
                        for (part in value.split(",")) {
                            val backendName = part.trim { it <= ' ' }
                            if (!backendName.isEmpty()) {
                                found.put(backendName, key.substring(8))
                            }
                        }
                    }
                }
                backends = found
            }
            secondary = backends
        }
        val className = (secondary as Map<*, *>)[name] as String? ?: return null
        try {
            return Class.forName(className).asSubclass(CctBackendFactory::class.java)
                .getDeclaredConstructor().newInstance()
        } catch (e: ClassNotFoundException) {
            Log.w("BackendRegistry", "Class " + className + " is not found.", e)
        } catch (e: IllegalAccessException) {
            Log.w("BackendRegistry", "Could not instantiate " + className + ".", e)
        } catch (e: InstantiationException) {
            Log.w("BackendRegistry", "Could not instantiate " + className + ".", e)
        } catch (e: NoSuchMethodException) {
            Log.w("BackendRegistry", "Could not instantiate " + className, e)
        } catch (e: InvocationTargetException) {
            Log.w("BackendRegistry", "Could not instantiate " + className, e)
        }
        return null
    }

    /**
     * Returns the current value of the observed state in secondary as a ViewState.
     */
    fun currentState(): ViewState {
        return (secondary as ObservedValue).value as ViewState
    }

    /**
     * Binds the id at position 1, asserts no suspending transaction is active, then collects
     * column 0 of each row. The cursor is closed and query.Z called in finally, whether or not
     * reading succeeds.
     */
    fun getTagsForWorkSpecId(id: String): ArrayList<String?> {
        val query = androidx.room.y_2.r(1, "SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?")
        query.c0(1, id)
        val database: androidx.room.v_2 = primary as WorkDatabase_Impl
        database.assertNotSuspendingTransaction()
        val cursor = DatabaseQueries.query(database, query, false)
        try {
            val tags = ArrayList<String?>(cursor.count)
            while (cursor.moveToNext()) {
                tags.add(cursor.getString(0))
            }
            return tags
        } finally {
            cursor.close()
            query.Z()
        }
    }

    /**
     * Wraps the platform transport controls in class n on API 29 and above, and in m_2 on older
     * versions.
     */
    fun getTransportControls(): android.support.v4.media.session.m_2 {
        val transportControls = (primary as android.support.v4.media.session.h_2).a.transportControls
        if (Build.VERSION.SDK_INT >= 29) {
            return android.support.v4.media.session.n(transportControls)
        }
        return android.support.v4.media.session.m_2(transportControls)
    }

    /**
     * For every category, a category enabled in the stored preferences is subscribed under its
     * key, '-', and the current app language. A disabled category has the same tag removed through
     * PushService.
     */
    suspend fun syncNotificationTags() {
        val notificationsRepository = secondary as NotificationsRepository
        val preferences = (primary as PreferencesRepository).source.loadPreferences() as NotificationPreferences
        for (category in NotificationCategory.entries) {
            if (preferences.enabledCategories.contains(category)) {
                notificationsRepository.subscribe(Strings.join(category.key, "-", AppLanguage.current()))
                continue
            }
            val channelId = Strings.join(category.key, "-", AppLanguage.current())
            PushService.getInstance().removeTag(channelId)
        }
    }

    /**
     * Finds the parameter map named by primary and returns its value for key; it returns null when
     * the map or key is missing.
     */
    override fun zza(key: String): String? {
        val values = (secondary as ParamStore).parameters.get(primary as String) as Map<*, *>?
        if (values != null && values.containsKey(key)) {
            return values.get(key) as String?
        }
        return null
    }

    companion object {

        /**
         * Appends b_2.a(value, 2) for each key, in the given order, whose value is present.
         * Missing keys add nothing, so later values shift to earlier positions.
         */
        @JvmStatic
        fun encodeFields(values: HashMap<*, *>, keys: Array<String>): StringBuilder {
            val builder = StringBuilder()
            for (key in keys) {
                val value = values[key] as Int?
                if (value != null) {
                    builder.append(com.lansano.otpublishers.headless.gpp.b_2.a(value, 2))
                }
            }
            return builder
        }

        /**
         * Keeps only the groups addCookieGroups selects, then collects each CustomGroupId. An
         * entry that fails to parse is logged and skipped.
         */
        @JvmStatic
        fun getCategoryIds(categories: JSONArray): ArrayList<String> {
            val filtered = filterCookieCategories(categories)
            val ids = ArrayList<String>()
            for (i in 0 until filtered.length()) {
                try {
                    val group = filtered.getJSONObject(i)
                    if (group.has("CustomGroupId")) {
                        ids.add(group.getString("CustomGroupId"))
                    }
                } catch (e: JSONException) {
                    ConsentHelpers.logError("Error on parsing Categories list to get category string list. Error msg = ",
                        e, 6, "OTSDKListFilter")
                }
            }
            return ids
        }

        /**
         * Outside CMP mode, a group whose ShowSDKListLink is false is skipped entirely. A COOKIE
         * group with first-party cookies and no children is added using entry. COOKIE children
         * with first-party cookies are added one by one when subgroups are shown. Otherwise they
         * only mark the parent, which is then added once after the child loop.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun addCookieGroups(categories: JSONArray, result: JSONArray, index: Int, entry: JSONObject) {
            val group = categories.getJSONObject(index)
            val cmpEnabled = CmpFlags.enabled
            val showSdkListKey = if (cmpEnabled) "showSDKListLink" else "ShowSDKListLink"
            val childrenKey = if (cmpEnabled) "children" else "SubGroups"
            if (cmpEnabled || !group.has(showSdkListKey) || group.getBoolean(showSdkListKey)) {
                if (group.getString(if (CmpFlags.enabled) "type" else "Type") == "COOKIE"
                    && group.getJSONArray(if (CmpFlags.enabled) "firstPartyCookies" else "FirstPartyCookies").length() > 0
                    && (!group.has(childrenKey) || group.getJSONArray(childrenKey).length() <= 0)) {
                    addGroupEntry(result, entry, group)
                }
                var showSubgroups = group.optBoolean("ShowSubgroup", false)
                var addParent: Boolean
                // In CMP mode, subgroups are shown whenever children exist, and a COOKIE parent
                // with children is always added as well. Outside CMP mode, ShowSubgroup decides
                // and the parent starts unmarked.
                if (CmpFlags.enabled) {
                    showSubgroups = group.has(childrenKey) && group.getJSONArray(childrenKey).length() > 0
                    addParent = group.getString(if (CmpFlags.enabled) "type" else "Type") == "COOKIE" && showSubgroups
                } else {
                    addParent = false
                }
                if (group.has(childrenKey)) {
                    val children = group.getJSONArray(childrenKey)
                    for (i in 0 until children.length()) {
                        val childEntry = JSONObject()
                        if (children.getJSONObject(i).getString(if (CmpFlags.enabled) "type" else "Type") == "COOKIE"
                            && children.getJSONObject(i)
                                .getJSONArray(if (CmpFlags.enabled) "firstPartyCookies" else "FirstPartyCookies").length() > 0) {
                            if (showSubgroups) {
                                addGroupEntry(result, childEntry, children.getJSONObject(i))
                            } else {
                                addParent = true
                            }
                        }
                    }
                    if (addParent) {
                        addGroupEntry(result, JSONObject(), group)
                    }
                }
            }
        }

        /**
         * Writes the resolved group name and the id, read from groupId in CMP mode and
         * CustomGroupId otherwise, then appends entry. A missing id throws JSONException.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun addGroupEntry(result: JSONArray, entry: JSONObject, group: JSONObject) {
            entry.put("GroupName", GroupNameResolver.resolve(group))
            entry.put("CustomGroupId", group.getString(if (CmpFlags.enabled) "groupId" else "CustomGroupId"))
            result.put(entry)
        }

        /**
         * Locks generatefid.lock in the app's files directory, blocking until the lock is granted.
         * It returns a helper holding the channel and lock for releaseLock. On IOException, Error
         * or an overlapping lock within this process, whatever was opened is released and closed,
         * cleanup errors are ignored, and null is returned.
         */
        @JvmStatic
        fun acquire(context: Context): CompositeHelper? {
            var channel: FileChannel? = null
            var lock: FileLock? = null
            var failure: Throwable? = null
            try {
                val file = File(context.filesDir, "generatefid.lock")
                channel = RandomAccessFile(file, "rw").channel
                lock = channel.lock()
                return CompositeHelper(channel, lock)
            } catch (e: IOException) {
                failure = e
            } catch (e: Error) {
                failure = e
            } catch (e: OverlappingFileLockException) {
                failure = e
            }
            Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", failure)
            if (lock != null) {
                try {
                    lock.release()
                } catch (ignored: IOException) {
                }
            }
            if (channel != null) {
                try {
                    channel.close()
                } catch (ignored: IOException) {
                }
            }
            return null
        }

        /**
         * A JSONException stops the loop, but the entries gathered before it are still returned.
         */
        @JvmStatic
        fun filterCookieCategories(categories: JSONArray): JSONArray {
            val result = JSONArray()
            try {
                for (i in 0 until categories.length()) {
                    addCookieGroups(categories, result, i, JSONObject())
                }
                return result
            } catch (e: JSONException) {
                ConsentHelpers.logError("Error on parsing Categories list. Error msg = ", e, 6, "OTSDKListFilter")
                return result
            }
        }

        /**
         * Opens the base preferences for the CMP user or the default user; these hold the
         * OT_ENABLE_MULTI_PROFILE flag.
         */
        private fun activeUserPreferences(context: Context, cmpEnabled: Boolean): SharedPreferences {
            return (if (cmpEnabled) PreferenceStore(context, ".OT_CMP_DEFAULT_USER", 0)
            else PreferenceStore(context, "OTT_DEFAULT_USER", 0)).getPreferences()
        }

        /** Opens the active profile's preferences when multiple profiles are enabled, else keeps the given ones. */
        private fun openProfilePreferences(context: Context, sharedPreferences: SharedPreferences): SharedPreferences? {
            val cmpEnabled = CmpFlags.enabled
            var defaultProfile: SharedPreferences? = null
            val cmpProfile: SharedPreferences?
            val multiProfile: Boolean
            // In CMP mode with multi-profile on, the active profile is opened with last argument
            // 0. With multi-profile off, the given preferences come back unchanged. Otherwise the
            // profile is opened with last argument 1.
            if (cmpEnabled && ConsentHelpers.isFlagEnabled(false, activeUserPreferences(context, cmpEnabled),
                    "OT_ENABLE_MULTI_PROFILE")) {
                val activeProfileId = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
                OTLogger.b(3, "OTCMP", "activeprofileId = $activeProfileId")
                cmpProfile = com.lansano.otpublishers.headless.Internal.Preferences.a_2(context, sharedPreferences,
                    activeProfileId, 0)
                multiProfile = true
            } else if (!ConsentHelpers.isFlagEnabled(false, activeUserPreferences(context, CmpFlags.enabled),
                    "OT_ENABLE_MULTI_PROFILE")) {
                cmpProfile = null
                multiProfile = false
            } else {
                val activeProfileId = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
                defaultProfile = com.lansano.otpublishers.headless.Internal.Preferences.a_2(context, sharedPreferences,
                    activeProfileId, 1)
                cmpProfile = null
                multiProfile = true
            }
            if (CmpFlags.enabled && multiProfile) {
                return cmpProfile
            }
            if (multiProfile) {
                return defaultProfile
            }
            return sharedPreferences
        }

        /**
         * Runs only when multi-profile is on. In CMP mode the caller's function builds the prefix
         * from the active profile id; otherwise a fixed OTT_USER_ prefix is used. The profile name
         * comes from n for the active id, or from o() when n returns null. The prefix and name are
         * then passed to ConsentHelpers.applyProfileName.
         */
        private fun applyActiveProfile(
            context: Context,
            sharedPreferences: SharedPreferences,
            cmpUserPrefix: (String?) -> StringBuilder
        ) {
            val cmpEnabled = CmpFlags.enabled
            if (cmpEnabled && ConsentHelpers.isFlagEnabled(false, activeUserPreferences(context, cmpEnabled),
                    "OT_ENABLE_MULTI_PROFILE")) {
                val activeProfileId = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
                val builder = cmpUserPrefix(activeProfileId)
                val profiles = com.lansano.otpublishers.headless.Internal.profile.a_2(context)
                val profileName = profiles.n(activeProfileId)
                ConsentHelpers.applyProfileName(builder, profileName ?: profiles.o(), context, 0, sharedPreferences)
                return
            }
            if (ConsentHelpers.isFlagEnabled(false, activeUserPreferences(context, CmpFlags.enabled),
                    "OT_ENABLE_MULTI_PROFILE")) {
                val activeProfileId = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
                val builder = StringBuilder("com.lansano.otpublishers.headless.preference.OTT_USER_")
                val profiles = com.lansano.otpublishers.headless.Internal.profile.a_2(context)
                val profileName = profiles.n(activeProfileId)
                ConsentHelpers.applyProfileName(builder, profileName ?: profiles.o(), context, 0, sharedPreferences)
            }
        }
    }
}
