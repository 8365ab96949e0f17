/*
 * Collects unrelated helpers in one class: instances implement many framework interfaces, often
 * with fixed answers, and the companion object holds static utilities for the consent SDK's UI,
 * JSON parsing, okio paths and ad intent launching. Instances differ only through kind, which only
 * toString reads. load fills the static NtpClock offset once, using two locks. Several interface
 * methods do nothing, return a constant or throw UnsupportedOperationException. Among the static
 * helpers, openLauncherOverlay routes into launchIntent, and syncDefaultUserPreferences builds a
 * consent request from shared preference files and passes it on.
 */
package app.onetrust.util

import adconfig.AdConfig
import adlogging.AdWarnings
import adoverlay.LaunchListener
import adoverlay.LaunchResultListener
import adoverlay.OverlayIntentData
import adservices.AdServices
import adutil.AdLog
import adutil.AdUtil
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.content.res.ColorStateList
import android.graphics.Color
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityManager
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.b1_2

import caching.ClearableCache

import com.fennovex.officialmotogp.R
import com.google.android.gms.internal.ads.zzbie
import com.google.android.gms.internal.ads.zzdyz
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.UI.DataModels.e_2

import common.OtUtils

import config.CmpConfig

import contexts.ContextKey

import extractor.InputSource
import extractor.OutputSink
import extractor.SeekTable
import extractor.TrackSink
import extractor.UnseekableTable

import flags.FlagParser

import hashing.HasherFactory

import headers.HeaderStore

import lifecycle.LifecycleListener
import lifecycle.ListenerLifecycle

import loading.LoadTask

import logging.DebugLog

import logtext.LogStrings

import media.ByteBufferDataSource
import media.MediaInitializer

import modules.ModuleVersionPolicy
import modules.ModuleVersions

import ntp.NtpClock

import java.io.File
import java.io.IOException
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

import okio.Buffer
import okio.Path

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import paths.PathParsing
import paths.ResourceRoots

import playback.PlaybackListener

import profiles.ProfilePreferences

import profiling.InstallDiagnostics

import app.memory.DigestHasher
import results.ModuleSelection

import seeking.StreamSeeker

import storage.PreferenceStore

import text.TextOps
import text.TextPrefixes

import time.Moment
import time.MomentFactory
import time.TimeSource

import ui.SheetDialog
import ui.sheet.SheetDialogFragment

/**
 * Each instance carries only kind, and no member but toString reads it, so instances differ only
 * in their printed name.
 */
open class OtHelper(@JvmField val kind: Int) : StreamSeeker, HeaderStore, HasherFactory, ClearableCache,
    InstallDiagnostics, ModuleVersionPolicy, LoadTask, PlaybackListener, MediaInitializer,
    OutputSink, TimeSource, ContextKey, ListenerLifecycle {

    /**
     * Accepts and discards obj, so this builds exactly what the primary constructor builds for the
     * same kind.
     */
    constructor(
        obj: Any?,
        kind: Int,
    ) : this(kind)

    /**
     * Propagates NameNotFoundException when packageName is not installed, so callers must catch
     * it.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    fun getSignatures(manager: PackageManager, packageName: String): Array<Signature>? {
        // Reads signatures from the package info fetched with flag 64; the nullable return type
        // passes an unset field straight to the caller.
        return manager.getPackageInfo(packageName, 64).signatures
    }

    /**
     * Calls onStart at once instead of storing the listener, so every listener added here sees a
     * start immediately and nothing is kept for removeListener to undo.
     */
    override fun addListener(listener: LifecycleListener) {
        listener.onStart()
    }

    // Loads the time offset only once; later calls return early
    @Throws(IOException::class)
    override fun load() {
        // loaderLock makes concurrent first callers queue, so only one of them runs the load while
        // the rest wait and then return at the initialized check.
        synchronized(NtpClock.loaderLock) {
            val valueLock = NtpClock.valueLock
            // valueLock is held only for the quick check and the final write, never across
            // loadOffsetMs, so code that takes valueLock to read the offset is not blocked by a
            // slow load.
            synchronized(valueLock) {
                if (NtpClock.initialized) {
                    return
                }
            }
            // If loadOffsetMs throws IOException, initialized stays false and the exception leaves
            // load, so the next call runs the load again from scratch.
            val offsetMs = NtpClock.loadOffsetMs()
            synchronized(valueLock) {
                // offsetMs is written before initialized inside one valueLock block, so a reader
                // holding valueLock that sees initialized true also sees the offset.
                NtpClock.offsetMs = offsetMs
                NtpClock.initialized = true
            }
        }
    }

    /**
     * Does nothing, matching addListener, which keeps no reference to remove.
     */
    override fun removeListener(listener: LifecycleListener) {}

    override fun clear() {}

    /**
     * Returns -1 without reading from input, so no bytes are ever consumed.
     */
    override fun read(input: InputSource): Long {
        return -1L
    }

    /**
     * Returns a new UnseekableTable on each call, always built with the constant
     * -9223372036854775807L, whatever was read before.
     */
    override fun createSeekTable(): SeekTable {
        return UnseekableTable(-9223372036854775807L)
    }

    /**
     * Always null, and setHeaders discards its map, so headers set through this store can never be
     * read back.
     */
    override fun getHeaders(): MutableMap<*, *>? {
        return null
    }

    /**
     * Each call returns a new DigestHasher over its own SHA-256 MessageDigest. Java platforms must
     * provide SHA-256, so the catch only turns the checked NoSuchAlgorithmException into an
     * unchecked RuntimeException and keeps it out of the signature.
     */
    override fun create(): Any {
        return try {
            DigestHasher(MessageDigest.getInstance("SHA-256"))
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException(e)
        }
    }

    /**
     * Reports the diagnostic only by logging it at debug level under the ProfileInstaller tag.
     */
    override fun onProfileCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    override fun onResultReceived(
        code: Int,
        data: Any?,
    ) {
        // Code 9 and any code outside 1 to 11 map to an empty string, which is still logged, so an
        // unknown code produces a blank debug line.
        val s = when (code) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        // Only codes 6, 7 and 8 reach the error log with data attached; every other code gets a
        // debug line and returns here. Example: code 2 logs RESULT_ALREADY_INSTALLED at debug.
        if (code != 6 && code != 7 && code != 8) {
            Log.d("ProfileInstaller", s)
            return
        }
        // For those three codes data must be a Throwable or null; any other object makes this cast
        // throw ClassCastException before anything is logged.
        Log.e("ProfileInstaller", s, data as Throwable?)
    }

    override fun selectModule(
        context: Context,
        moduleId: String,
        versions: ModuleVersions,
    ): ModuleSelection {
        // Each call fills a new ModuleSelection; the local version is read before the remote one,
        // and both are stored along with the decision.
        val result = ModuleSelection()
        result.localVersion = versions.getLocalVersion(context, moduleId)
        val remoteVersion = versions.getRemoteVersion(moduleId, true, context)
        result.remoteVersion = remoteVersion
        // 0 when neither version exists, -1 when the local one is at least as new, else 1
        result.selection =
            if (result.localVersion == 0 && remoteVersion == 0) 0 else if (result.localVersion >= remoteVersion) -1 else 1
        // Example: local 3, remote 5 gives selection 1; local 5, remote 5 gives -1 because ties
        // favor the local copy; local 2, remote 0 gives -1; local 0, remote 0 gives 0.
        return result
    }

    @Throws(IOException::class)
    override fun initializeExtractor(mediaExtractor: MediaExtractor, data: Any?) {
        // data must be a ByteBuffer or null, since any other type makes the cast throw
        // ClassCastException; the buffer is wrapped in ByteBufferDataSource so the extractor reads
        // from memory.
        val buffer = data as ByteBuffer?
        mediaExtractor.setDataSource(ByteBufferDataSource(buffer))
    }

    override fun setHeaders(map: MutableMap<*, *>?) {}

    override fun release() {}

    override fun initializeRetriever(metadataRetriever: MediaMetadataRetriever, data: Any?) {
        // Same contract as initializeExtractor: data must be a ByteBuffer or null and is read
        // through a ByteBufferDataSource wrapper.
        val buffer = data as ByteBuffer?
        metadataRetriever.setDataSource(ByteBufferDataSource(buffer))
    }

    override fun now(): Moment {
        // Uses the device wall clock directly; the offset that load stores in NtpClock is not
        // applied here.
        return MomentFactory.fromEpochMillis(System.currentTimeMillis())
    }

    /**
     * Ignores the position; there is no seek state to reset.
     */
    override fun startSeek(position: Long) {}

    override fun setSeekTable(seekTable: SeekTable?) {
        // Throws on every call, so callers must not hand this sink a seek table.
        throw UnsupportedOperationException()
    }

    override fun toString(): String {
        // Only kind 22 has a fixed name; defaultInstance, built with kind 11, and every other kind
        // print the default Object form.
        return when (kind) {
            22 -> "CompositionErrorContext"

            else -> {
                super.toString()
            }
        }
    }

    /**
     * Throws like setSeekTable and track, so no track output can be produced through this class.
     */
    override fun endTracks() {
        throw UnsupportedOperationException()
    }

    override fun track(id: Int, type: Int): TrackSink {
        // No track is ever created; every id and type combination throws.
        throw UnsupportedOperationException()
    }

    companion object {
        /**
         * Volatile so that a value written by one thread is visible to other threads reading it
         * without a lock.
         */
        @JvmField
        @Volatile
        var cachedInstance: OtHelper? = null

        /**
         * Created once when the companion is initialized and shared by every caller; kind 11 gets
         * no special toString.
         */
        @JvmField
        val defaultInstance: OtHelper = OtHelper(11)

        // Applies the OneTrust theme only when the app selected one of the SDK themes
        @JvmStatic
        fun applySdkTheme(fragment: SheetDialogFragment, context: Context?, caller: String) {
            // A null context is logged with caller by checkContextNotNull, and the method returns
            // without touching the fragment.
            if (checkContextNotNull(context, caller)) {
                val sharedPreferences = context!!.getSharedPreferences(
                    "com.lansano.otpublishers.headless.preferenceOT_SDK_APP_CONFIGURATION",
                    0
                )
                val noOverride = "NO_SDK_THEME_OVERRIDE"
                val theme = sharedPreferences.getString("OT_UX_SDK_THEME", "NO_SDK_THEME_OVERRIDE")
                // A value for which a_2.p returns true is replaced by the NO_SDK_THEME_OVERRIDE
                // marker, so it cannot match either theme name. When the stored value is
                // OT_SDK_UI_THEME this test fails and control goes straight to setting the style.
                if ((if (com.lansano.otpublishers.headless.Internal.a_2.p(theme)) "NO_SDK_THEME_OVERRIDE" else theme)
                    != "OT_SDK_UI_THEME"
                ) {
                    // Reads the same key from the same file a second time; unless the value is the
                    // full-screen landscape theme name, the method returns without styling.
                    val theme2 = context.getSharedPreferences(
                        "com.lansano.otpublishers.headless.preferenceOT_SDK_APP_CONFIGURATION",
                        0
                    ).getString("OT_UX_SDK_THEME", "NO_SDK_THEME_OVERRIDE")
                    if ((if (!com.lansano.otpublishers.headless.Internal.a_2.p(theme2)) theme2 else noOverride)
                        != "OT_THEME_APP_COMPACT_LIGHT_NO_ACTION_BAR_LANDSCAPE_FULL_SCREEN"
                    ) {
                        return
                    }
                }
                OTLogger.b(3, "OneTrust", "set theme to OT defined theme ")
                // Reached only for those two theme values; the fragment gets style 0 with
                // R.style.OTSDKTheme, which has effect only if set before the fragment's dialog is
                // created.
                fragment.setStyle(0, R.style.OTSDKTheme)
            }
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun parseCustomPreferences(
            group: com.lansano.otpublishers.headless.UI.DataModels.c_2,
            value: JSONObject,
        ) {
            // When customPreferences is absent, group.j keeps its previous value; when present,
            // group.j is replaced by a new list, empty for an empty array. A non-array value or
            // non-object element throws JSONException out of the method, and group.j stays
            // unchanged because it is assigned last.
            if (value.has("customPreferences")) {
                val preferences = ArrayList<com.lansano.otpublishers.headless.UI.DataModels.b_2>()
                val preferenceArray = value.getJSONArray("customPreferences")
                for (i in 0 until preferenceArray.length()) {
                    val preference = com.lansano.otpublishers.headless.UI.DataModels.b_2()
                    val jsonObject = preferenceArray.getJSONObject(i)
                    // Each field is copied only when its key exists, so a missing key leaves the
                    // new model's own default in place instead of writing an empty string.
                    if (jsonObject.has("id")) {
                        preference.a = jsonObject.optString("id")
                    }
                    if (jsonObject.has("name")) {
                        preference.b = jsonObject.optString("name")
                    }
                    if (jsonObject.has("description")) {
                        preference.c = jsonObject.optString("description")
                    }
                    if (jsonObject.has("selectionType")) {
                        preference.d = jsonObject.optString("selectionType")
                    }
                    if (jsonObject.has("purposeId")) {
                        jsonObject.optString("purposeId")
                    }
                    // Options are collected into a new list and assigned at the end, so a
                    // preference without customPreferenceOptions keeps the f value its new b_2
                    // starts with.
                    if (jsonObject.has("customPreferenceOptions")) {
                        val options = ArrayList<com.lansano.otpublishers.headless.UI.DataModels.d_2>()
                        val optionArray = jsonObject.getJSONArray("customPreferenceOptions")
                        for (j in 0 until optionArray.length()) {
                            val option = com.lansano.otpublishers.headless.UI.DataModels.d_2()
                            val optionJson = optionArray.getJSONObject(j)
                            // Option keys land as id in a, canDelete in b, label in e, order in f,
                            // isDefault in g, userConsentStatus in h, purposeOptionsId in i,
                            // purposeId in j and customPreferenceId in k; parseTopics fills the
                            // same d_2 type but puts customPreferenceId in i.
                            if (optionJson.has("id")) {
                                option.a = optionJson.optString("id")
                            }
                            if (optionJson.has("label")) {
                                option.e = optionJson.optString("label")
                            }
                            if (optionJson.has("order")) {
                                option.f = optionJson.optString("order")
                            }
                            if (optionJson.has("isDefault")) {
                                option.g = optionJson.optString("isDefault")
                            }
                            if (optionJson.has("canDelete")) {
                                option.b = optionJson.optString("canDelete")
                            }
                            if (optionJson.has("purposeOptionsId")) {
                                option.i = optionJson.optString("purposeOptionsId")
                            }
                            if (optionJson.has("purposeId")) {
                                option.j = optionJson.optString("purposeId")
                            }
                            if (optionJson.has("userConsentStatus")) {
                                option.h = optionJson.optString("userConsentStatus")
                            }
                            if (optionJson.has("customPreferenceId")) {
                                option.k = optionJson.optString("customPreferenceId")
                            }
                            options.add(option)
                        }
                        preference.f = options
                    }
                    preferences.add(preference)
                }
                group.j = preferences
            }
        }

        @JvmStatic
        fun isBackKeyUp(keyCode: Int, keyEvent: KeyEvent): Boolean {
            // True only for the back key's release; the matching ACTION_DOWN returns false, so one
            // back press is handled once, not twice.
            return keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_UP
        }

        @JvmStatic
        fun isAccessibilityEnabled(context: Context): Boolean {
            val accessibilityManager: AccessibilityManager =
                context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
            // Logs only on the true path; a disabled manager returns false without a log line.
            if (accessibilityManager.isEnabled()) {
                OTLogger.b(3, "OneTrust", "isAccessibilityEnabled - true")
                return true
            }
            return false
        }

        @JvmStatic
        fun checkContextNotNull(context: Context?, caller: String): Boolean {
            // Lets callers guard with one call: a null context is logged with the caller's name so
            // the failing call site shows in the log, and false tells the caller to stop.
            if (context == null) {
                OTLogger.b(6, "OneTrust", "Context is null - $caller")
                return false
            }
            return true
        }

        @JvmStatic
        fun isNotClassFile(path: Path): Boolean {
            // Returns false for names ending in .class and true for any other name.
            return !TextOps.endsWith(path.name, ".class", true)
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun parseTopics(
            group: com.lansano.otpublishers.headless.UI.DataModels.c_2,
            value: JSONObject,
        ) {
            // Same contract as parseCustomPreferences: group.i changes only when topics exists,
            // and is then replaced by a fresh list.
            if (value.has("topics")) {
                val topics = ArrayList<e_2>()
                val topicArray = value.getJSONArray("topics")
                for (i in 0 until topicArray.length()) {
                    val topic = e_2()
                    // Each topic starts with an empty option list, so a topic without an options
                    // key still has a non-null b.
                    topic.b = ArrayList<com.lansano.otpublishers.headless.UI.DataModels.d_2>()
                    val jsonObject = topicArray.getJSONObject(i)
                    if (jsonObject.has("name")) {
                        topic.a = jsonObject.optString("name")
                    }
                    if (jsonObject.has("options")) {
                        val options = ArrayList<com.lansano.otpublishers.headless.UI.DataModels.d_2>()
                        val optionArray = jsonObject.getJSONArray("options")
                        for (j in 0 until optionArray.length()) {
                            val option = com.lansano.otpublishers.headless.UI.DataModels.d_2()
                            val optionJson = optionArray.getJSONObject(j)
                            // Option keys land as id in a, name in c, integrationKey in d,
                            // userConsentStatus in h, customPreferenceId in i, purposeId in j and
                            // purposeTopicId in l.
                            if (optionJson.has("id")) {
                                option.a = optionJson.optString("id")
                            }
                            if (optionJson.has("name")) {
                                option.c = optionJson.optString("name")
                            }
                            if (optionJson.has("integrationKey")) {
                                option.d = optionJson.optString("integrationKey")
                            }
                            if (optionJson.has("customPreferenceId")) {
                                option.i = optionJson.optString("customPreferenceId")
                            }
                            if (optionJson.has("purposeId")) {
                                option.j = optionJson.optString("purposeId")
                            }
                            if (optionJson.has("userConsentStatus")) {
                                option.h = optionJson.optString("userConsentStatus")
                            }
                            if (optionJson.has("purposeTopicId")) {
                                option.l = optionJson.optString("purposeTopicId")
                            }
                            options.add(option)
                        }
                        // Replaces the empty list set when the topic was created with the parsed
                        // one.
                        topic.b = options
                    }
                    topics.add(topic)
                }
                group.i = topics
            }
        }

        @JvmStatic
        fun parseGroupFields(
            group: com.lansano.otpublishers.headless.UI.DataModels.c_2,
            serverGroup: JSONObject,
        ) {
            // Copies up to nine keys, each only when present, so calling this on a group already
            // filled keeps the fields whose keys serverGroup lacks. Fields i and j are left to
            // parseTopics and parseCustomPreferences.
            if (serverGroup.has("id")) {
                group.a = serverGroup.optString("id")
            }
            if (serverGroup.has("label")) {
                group.b = serverGroup.optString("label")
            }
            if (serverGroup.has("description")) {
                group.c = serverGroup.optString("description")
            }
            if (serverGroup.has("status")) {
                group.d = serverGroup.optString("status")
            }
            if (serverGroup.has("newVersionAvailable")) {
                group.e = serverGroup.optString("newVersionAvailable")
            }
            if (serverGroup.has("type")) {
                group.f = serverGroup.optString("type")
            }
            if (serverGroup.has("consentLifeSpan")) {
                group.g = serverGroup.optString("consentLifeSpan")
            }
            if (serverGroup.has("version")) {
                group.h = serverGroup.optString("version")
            }
            if (serverGroup.has("userConsentStatus")) {
                group.k = serverGroup.optString("userConsentStatus")
            }
        }

        @JvmStatic
        fun toOkioPath(path: String, normalize: Boolean): Path {
            // The string is written to an okio Buffer as UTF-8 and handed to PathParsing.toPath,
            // which parses it from the buffer; normalize is passed through unchanged.
            val buffer = Buffer()
            buffer.writeUtf8(path)
            return PathParsing.toPath(buffer, normalize)
        }

        @JvmStatic
        fun fileToPath(file: File): Path {
            // File.toString gives the path as the File was built, so a relative File yields a
            // relative Path; no normalization is applied.
            val pathName: String = file.toString()
            return toOkioPath(pathName, false)
        }

        @JvmStatic
        fun nioPathToPath(path: java.nio.file.Path): Path {
            // Same as fileToPath but for java.nio paths: their string form is parsed without
            // normalization.
            return toOkioPath(path.toString(), false)
        }

        @JvmStatic
        fun relativizePath(child: Path, base: Path): Path {
            // Works on strings: base's a.t() text is removed as a prefix from child's a.t() text,
            // backslashes become forward slashes, and the result goes to ResourceRoots.root.e to
            // build the returned Path.
            val parentString: String = base.a.t()
            return ResourceRoots.root.e(TextOps.replace(TextPrefixes.removePrefix(child.a.t(), parentString), '\\', '/'))
        }

        @JvmStatic
        fun launchIntent(
            context: Context,
            intent: Intent,
            launchListener: LaunchListener?,
            resultListener: LaunchResultListener?,
            openAsMedia: Boolean,
            zzdyzVar: zzdyz?,
            tag: String?,
            extras: Bundle?,
        ): Boolean {
            // launched is a constant true; the media path returns it only when the result code is
            // 5, and any other code returns false.
            val launched = true
            // openAsMedia sends the intent's data URI and extras through openMediaUri instead of
            // starting an activity.
            if (openAsMedia) {
                val targetUri: Uri? = intent.getData()
                var result: Int
                try {
                    result = AdServices.shared.util.openMediaUri(context, targetUri, extras)
                    // onLaunched fires whenever openMediaUri returns without throwing, even when
                    // its code is not 5 and the method then returns false.
                    launchListener?.onLaunched()
                } catch (e: ActivityNotFoundException) {
                    val message = e.message
                    AdWarnings.warn(message)
                    // A missing handler is mapped to code 6, so resultListener receives a code on
                    // this path either way.
                    result = 6
                }
                resultListener?.onLaunchResult(result)
                return if (result != 5) false else launched
            }
            try {
                val uri = intent.toURI()
                // 21 is the length of the prefix "Launching an intent: ", so the builder is sized
                // for the whole message without growing; a 40-character URI gives capacity 61.
                val capacity = uri.toString().length + 21
                AdLog.verbose(StringBuilder(capacity).append("Launching an intent: ").append(uri).toString())
                val zzoB = zzbie.zzoB
                // The config flag read through zzoB chooses between startActivityTracked, which
                // also gets zzdyzVar and tag, and the plain startActivity; the flag value must be
                // a Boolean or the cast throws.
                if (AdConfig.instance.flags.zzd(zzoB) as Boolean) {
                    AdUtil.startActivityTracked(context, intent, zzdyzVar, tag)
                } else {
                    AdUtil.startActivity(context, intent)
                }
                // Listeners hear only after the start call returns; success reaches both, while a
                // failure below reaches only resultListener.
                launchListener?.onLaunched()
                resultListener?.onLaunchComplete(true)
                return true
            } catch (e: ActivityNotFoundException) {
                val message = e.message
                AdWarnings.warn(message)
                resultListener?.onLaunchComplete(false)
                return false
            }
        }

        @JvmStatic
        fun openLauncherOverlay(
            context: Context,
            overlayData: OverlayIntentData?,
            launchListener: LaunchListener?,
            resultListener: LaunchResultListener?,
            zzdyzVar: zzdyz?,
            tag: String?,
        ): Boolean {
            var flags = 0
            // Null overlay data returns false before zzbie.zza runs and before any listener is
            // called.
            if (overlayData == null) {
                AdWarnings.warn("No intent data for launcher overlay.")
                return false
            }
            // Called with context before either launch path, so it runs for every non-null
            // overlayData, including ones rejected below for a missing URL or a bad component.
            zzbie.zza(context)
            val overlayIntent: Intent? = overlayData.intent
            // A ready-made intent takes priority: url, mimeType, packageName, componentName and
            // intentFlags are then ignored, and only openAsMedia and extras are used.
            if (overlayIntent != null) {
                return launchIntent(
                    context,
                    overlayIntent,
                    launchListener,
                    resultListener,
                    overlayData.openAsMedia,
                    zzdyzVar,
                    tag,
                    overlayData.extras
                )
            }
            val intent = Intent()
            val url = overlayData.url
            // Without a ready intent the URL is required; an empty or null URL returns false with
            // no listener call.
            if (TextUtils.isEmpty(url)) {
                AdWarnings.warn("Open GMSG did not contain a URL.")
                return false
            }
            val mimeType = overlayData.mimeType
            // Intent.setData clears any type, so setDataAndType is needed to keep the mime type
            // alongside the URI.
            if (!TextUtils.isEmpty(mimeType)) {
                intent.setDataAndType(Uri.parse(url), mimeType)
            } else {
                intent.setData(Uri.parse(url))
            }
            intent.setAction("android.intent.action.VIEW")
            val packageName = overlayData.packageName
            if (!TextUtils.isEmpty(packageName)) {
                // Restricts resolution to packageName when one is given; componentName below can
                // pin it to one class.
                intent.setPackage(packageName)
            }
            val componentName = overlayData.componentName
            if (!TextUtils.isEmpty(componentName)) {
                // Splits at the first slash only: "com.app/.Main/extra" gives package "com.app"
                // and class ".Main/extra". A name without a slash yields one field and returns
                // false.
                val fields = componentName.split("/", limit = 2)
                if (fields.size < 2) {
                    AdWarnings.warn("Could not parse component name from open GMSG: " + componentName)
                    return false
                }
                intent.setClassName(fields[0], fields[1])
            }
            val intentFlags = overlayData.intentFlags
            if (!TextUtils.isEmpty(intentFlags)) {
                try {
                    // An unparsable value is only warned about; flags stays 0, and addFlags(0)
                    // leaves the intent's flags as they were. Example: "abc" adds nothing.
                    flags = intentFlags.toInt()
                } catch (nfe: NumberFormatException) {
                    AdWarnings.warn("Could not parse intent flags.")
                }
                intent.addFlags(flags)
            }
            val zzfx = zzbie.zzfx
            val config = AdConfig.instance
            // The two config flags act exclusively: when zzfx's flag is on, 268435456 and the
            // opt-out extra are added and prepareIntent never runs; zzfw's flag is checked only
            // otherwise.
            if (config.flags.zzd(zzfx) as Boolean) {
                intent.addFlags(268435456)
                intent.putExtra("android.support.customtabs.extra.user_opt_out", true)
            } else {
                val zzfw = zzbie.zzfw
                if (config.flags.zzd(zzfw) as Boolean) {
                    AdUtil.prepareIntent(context, intent)
                }
            }
            // The built intent goes through the same launchIntent path, so listener and return
            // rules match those of a ready-made intent.
            return launchIntent(
                context,
                intent,
                launchListener,
                resultListener,
                overlayData.openAsMedia,
                zzdyzVar,
                tag,
                overlayData.extras
            )
        }

        @JvmStatic
        fun buildGoogleAdPurposes(type: String, value: JSONObject): JSONArray {
            // Returns an array with at most one object. Example: type OPT_OUT and
            // {"purposeID":"p1"} give [{"id":"p1","TransactionType":"OPT_OUT"}]. The key is
            // purposeID with capital ID, unlike the purposeId keys the parsers read.
            val purposes = JSONArray()
            if (value.has("purposeID")) {
                val obj = JSONObject()
                try {
                    obj.put("id", value.getString("purposeID"))
                    obj.put("TransactionType", type)
                    purposes.put(obj)
                    return purposes
                } catch (jsonException: JSONException) {
                    OtUtils.logException("Error on getting Google Ad purposeID. Error = ", jsonException, 6, "GoogleAdInfo")
                    return purposes
                }
            }
            return purposes
        }

        @JvmStatic
        fun setupBottomSheet(context: Context?, dialog: SheetDialog) {
            // Does nothing when the dialog has no design_bottom_sheet view.
            val bottomSheet: View? = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                val sheetBehavior = BottomSheetBehavior.from(bottomSheet)
                val layoutParams = bottomSheet.getLayoutParams()
                val screenHeight: Int
                // A null context yields height 0, so the sheet's layout height becomes 0; a
                // non-null context must be an Activity or the cast throws ClassCastException.
                if (context == null) {
                    screenHeight = 0
                } else {
                    val metrics = DisplayMetrics()
                    (context as Activity).getWindowManager().getDefaultDisplay().getMetrics(metrics)
                    screenHeight = metrics.heightPixels
                }
                if (layoutParams != null) {
                    // Two thirds of the screen height, rounded down by integer math: 2400 pixels
                    // give 1600, 1000 pixels give 666.
                    layoutParams.height = screenHeight * 2 / 3
                }
                bottomSheet.setLayoutParams(layoutParams)
                sheetBehavior.I(3)
                sheetBehavior.H(bottomSheet.getMeasuredHeight())
            }
        }

        @JvmStatic
        fun applyRtlLayout(context: Context?, tag: String?, view: View) {
            val useRtl = com.bumptech.glide.d_2.F(context)
            DebugLog.logFlag("useRTL: ", 3, tag, useRtl)
            // Only a true result changes the view, to direction 1; false leaves the current
            // direction, so this never switches a view back.
            if (useRtl) {
                view.setLayoutDirection(1)
            }
        }

        @JvmStatic
        fun addLabelView(context: Context?, labelText: String?, viewGroup: ViewGroup?, id: Int) {
            // A null viewGroup adds nothing. The TextView is visible but 0 by 0, so it takes no
            // screen space yet stays in the view tree, and setLabelFor makes its text the
            // accessibility label of the view with that id.
            if (viewGroup != null) {
                val labelView = TextView(context)
                labelView.setVisibility(View.VISIBLE)
                labelView.setHeight(0)
                labelView.setWidth(0)
                labelView.setText(labelText)
                viewGroup.addView(labelView)
                labelView.setLabelFor(id)
            }
        }

        @JvmStatic
        fun syncDefaultUserPreferences(context: Context, purposeData: JSONObject, isOptOutFlow: Boolean) {
            // Stages run in order: choose the file holding common data, update the active
            // profile's user preferences, build the consent request from ConsentIntegration,
            // update the profile again, then pass the request on. Each stage re-reads the
            // multi-profile flag rather than reusing earlier results.
            val defaultUserPrefs = context.getSharedPreferences(
                "com.lansano.otpublishers.headless.preferenceOTT_DEFAULT_USER",
                0
            )
            OTLogger.b(6, "OTCMP", "OTT_DEFAULT_USER called with cmp flow, check the flow")
            // With cmpEnabled on and the .OT_CMP_DEFAULT_USER flag true, profile prefs are
            // resolved with last argument 0; with the flag unchanged, the second branch fires only
            // when cmpEnabled is off and the OTT_DEFAULT_USER flag is true, using argument 1;
            // otherwise none are resolved.
            val isCmpFlow = CmpConfig.cmpEnabled
            var profilePrefs: SharedPreferences? = null
            val isEnableMultiProfile: Int
            val ottDataPrefs: SharedPreferences?
            val ottDataPrefsCmp: SharedPreferences?
            if (isCmpFlow && OtUtils.readBooleanFlag(
                    false,
                    (if (isCmpFlow) PreferenceStore(context, ".OT_CMP_DEFAULT_USER", 0)
                    else PreferenceStore(context, "OTT_DEFAULT_USER", 0)).getPreferences(),
                    "OT_ENABLE_MULTI_PROFILE"
                )
            ) {
                // An absent OT_ACTIVE_PROFILE_ID reads as an empty string and is still passed on
                // to resolve the profile prefs.
                val activeProfileId = defaultUserPrefs.getString("OT_ACTIVE_PROFILE_ID", "")
                OTLogger.b(3, "OTCMP", "activeprofileId = $activeProfileId")
                ottDataPrefsCmp = com.lansano.otpublishers.headless.Internal.Preferences.a_2(
                    context,
                    defaultUserPrefs,
                    activeProfileId,
                    0
                )
                ottDataPrefs = null
                isEnableMultiProfile = 1
            } else if (OtUtils.readBooleanFlag(
                    false,
                    (if (CmpConfig.cmpEnabled) PreferenceStore(context, ".OT_CMP_DEFAULT_USER", 0)
                    else PreferenceStore(context, "OTT_DEFAULT_USER", 0)).getPreferences(),
                    "OT_ENABLE_MULTI_PROFILE"
                )
            ) {
                val activeProfileId = defaultUserPrefs.getString("OT_ACTIVE_PROFILE_ID", "")
                ottDataPrefs = com.lansano.otpublishers.headless.Internal.Preferences.a_2(
                    context,
                    defaultUserPrefs,
                    activeProfileId,
                    1
                )
                ottDataPrefsCmp = null
                isEnableMultiProfile = 1
            } else {
                isEnableMultiProfile = 0
                ottDataPrefs = null
                ottDataPrefsCmp = null
            }
            // Both branches of this update read the active profile from the CMP default-user file,
            // even when cmpEnabled is off.
            val cmpUserPrefs = context.getSharedPreferences(
                "com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER",
                0
            )
            val isCmpFlowForUser = CmpConfig.cmpEnabled
            if (isCmpFlowForUser && OtUtils.readBooleanFlag(
                    false,
                    (if (isCmpFlowForUser) PreferenceStore(context, ".OT_CMP_DEFAULT_USER", 0)
                    else PreferenceStore(context, "OTT_DEFAULT_USER", 0)).getPreferences(),
                    "OT_ENABLE_MULTI_PROFILE"
                )
            ) {
                val activeProfileId = cmpUserPrefs.getString("OT_ACTIVE_PROFILE_ID", "")
                // Builds the CMP user-prefs name prefix; when n returns null for the id, o's
                // result is passed to editProfilePreferences instead.
                val builder = LogStrings.logAndBuild(
                    3, "activeprofileId = ", activeProfileId, "OTCMP",
                    "com.lansano.otpublishers.headless.preference.OT_CMP_USER."
                )
                val profiles = com.lansano.otpublishers.headless.Internal.profile.a_2(context)
                val profileName = profiles.n(activeProfileId)
                OtUtils.editProfilePreferences(builder, profileName ?: profiles.o(), context, 0, cmpUserPrefs)
            } else if (OtUtils.readBooleanFlag(
                    false,
                    (if (CmpConfig.cmpEnabled) PreferenceStore(context, ".OT_CMP_DEFAULT_USER", 0)
                    else PreferenceStore(context, "OTT_DEFAULT_USER", 0)).getPreferences(),
                    "OT_ENABLE_MULTI_PROFILE"
                )
            ) {
                val activeProfileId = cmpUserPrefs.getString("OT_ACTIVE_PROFILE_ID", "")
                // The non-CMP branch uses the OTT_USER_ prefix and logs nothing, but otherwise
                // mirrors the branch above.
                val builder = StringBuilder("com.lansano.otpublishers.headless.preference.OTT_USER_")
                val profiles = com.lansano.otpublishers.headless.Internal.profile.a_2(context)
                val profileName = profiles.n(activeProfileId)
                OtUtils.editProfilePreferences(builder, profileName ?: profiles.o(), context, 0, cmpUserPrefs)
            }
            // The selector mirrors the first stage's three branches, so it reads
            // OTT_CULTURE_COMMON_DATA from the prefs object that stage filled, or from the default
            // file.
            val consentSdkData = (if (CmpConfig.cmpEnabled && isEnableMultiProfile != 0) ottDataPrefsCmp
            else if (isEnableMultiProfile != 0) ottDataPrefs
            else defaultUserPrefs)!!.getString("OTT_CULTURE_COMMON_DATA", "")
            var commonData: JSONObject? = null
            // Empty, unset or unparsable common data falls back to an empty JSONObject, so the has
            // check below never sees null; parse errors are only logged.
            if (!com.lansano.otpublishers.headless.Internal.a_2.p(consentSdkData)) {
                try {
                    commonData = JSONObject(consentSdkData)
                } catch (e: JSONException) {
                    OtUtils.logException("error while returning common data, err: ", e, 6, "OneTrust")
                }
            }
            if (commonData == null) {
                commonData = JSONObject()
            }
            // isOptOutFlow picks the transaction type written into the purpose entry: OPT_OUT when
            // true, CONFIRMED otherwise.
            val transactionType = if (isOptOutFlow) "OPT_OUT" else "CONFIRMED"
            val consentPayload = JSONObject()
            val consentRequest = JSONObject()
            // consentRequest stays empty unless ConsentIntegration exists; the final stage relies
            // on that to pass nothing on.
            if (commonData.has("ConsentIntegration")) {
                val consentIntegration = commonData.optJSONObject("ConsentIntegration")
                val consentApi: String?
                val requestInformation: String?
                if (consentIntegration != null) {
                    requestInformation = consentIntegration.optString("RequestInformation")
                    consentApi = consentIntegration.optString("ConsentApi")
                } else {
                    consentApi = null
                    requestInformation = null
                }
                try {
                    val defaultUserPrefs2 = context.getSharedPreferences(
                        "com.lansano.otpublishers.headless.preferenceOTT_DEFAULT_USER",
                        0
                    )
                    OTLogger.b(6, "OTCMP", "OTT_DEFAULT_USER called with cmp flow, check the flow")
                    // Repeats the first stage's profile resolution, reading the flag string
                    // through FlagParser.isTrue, to find the file holding
                    // OTT_DATA_SUBJECT_IDENTIFIER.
                    val isCmpFlow2 = CmpConfig.cmpEnabled
                    val isMultiProfile2: Int
                    val cmpDataPrefs: SharedPreferences?
                    if (isCmpFlow2 && FlagParser.isTrue(
                            (if (isCmpFlow2) PreferenceStore(context, ".OT_CMP_DEFAULT_USER", 0)
                            else PreferenceStore(context, "OTT_DEFAULT_USER", 0)).getPreferences()
                                .getString("OT_ENABLE_MULTI_PROFILE", false.toString())
                        )
                    ) {
                        val activeProfileId = defaultUserPrefs2.getString("OT_ACTIVE_PROFILE_ID", "")
                        OTLogger.b(3, "OTCMP", "activeprofileId = $activeProfileId")
                        cmpDataPrefs = com.lansano.otpublishers.headless.Internal.Preferences.a_2(
                            context,
                            defaultUserPrefs2,
                            activeProfileId,
                            0
                        )
                        isMultiProfile2 = 1
                    } else if (FlagParser.isTrue(
                            (if (CmpConfig.cmpEnabled) PreferenceStore(context, ".OT_CMP_DEFAULT_USER", 0)
                            else PreferenceStore(context, "OTT_DEFAULT_USER", 0)).getPreferences()
                                .getString("OT_ENABLE_MULTI_PROFILE", false.toString())
                        )
                    ) {
                        val activeProfileId = defaultUserPrefs2.getString("OT_ACTIVE_PROFILE_ID", "")
                        // profilePrefs is filled only here and read only by the identifier
                        // selector below.
                        profilePrefs = com.lansano.otpublishers.headless.Internal.Preferences.a_2(
                            context,
                            defaultUserPrefs2,
                            activeProfileId,
                            1
                        )
                        cmpDataPrefs = null
                        isMultiProfile2 = 1
                    } else {
                        cmpDataPrefs = null
                        isMultiProfile2 = 0
                    }
                    val cmpUserPrefs2 = context.getSharedPreferences(
                        "com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER",
                        0
                    )
                    val isCmpFlow3 = CmpConfig.cmpEnabled
                    if (isCmpFlow3 && FlagParser.isTrue(
                            (if (isCmpFlow3) PreferenceStore(context, ".OT_CMP_DEFAULT_USER", 0)
                            else PreferenceStore(context, "OTT_DEFAULT_USER", 0)).getPreferences()
                                .getString("OT_ENABLE_MULTI_PROFILE", false.toString())
                        )
                    ) {
                        val activeProfileId = cmpUserPrefs2.getString("OT_ACTIVE_PROFILE_ID", "")
                        OTLogger.b(3, "OTCMP", "activeprofileId = $activeProfileId")
                        val builder = StringBuilder("com.lansano.otpublishers.headless.preference.OT_CMP_USER.")
                        val profiles = com.lansano.otpublishers.headless.Internal.profile.a_2(context)
                        val profileName = profiles.n(activeProfileId)
                        val userPrefs = context.getSharedPreferences(
                            builder.append(profileName ?: profiles.o()).toString(),
                            0
                        )
                        cmpUserPrefs2.edit()
                        userPrefs.edit()
                    } else if (FlagParser.isTrue(
                            (if (CmpConfig.cmpEnabled) PreferenceStore(context, ".OT_CMP_DEFAULT_USER", 0)
                            else PreferenceStore(context, "OTT_DEFAULT_USER", 0)).getPreferences()
                                .getString("OT_ENABLE_MULTI_PROFILE", false.toString())
                        )
                    ) {
                        val activeProfileId = cmpUserPrefs2.getString("OT_ACTIVE_PROFILE_ID", "")
                        val builder = StringBuilder("com.lansano.otpublishers.headless.preference.OTT_USER_")
                        val profiles = com.lansano.otpublishers.headless.Internal.profile.a_2(context)
                        val profileName = profiles.n(activeProfileId)
                        val userPrefs = context.getSharedPreferences(
                            builder.append(profileName ?: profiles.o()).toString(),
                            0
                        )
                        cmpUserPrefs2.edit()
                        userPrefs.edit()
                    }
                    val identifier = (if (CmpConfig.cmpEnabled && isMultiProfile2 != 0) cmpDataPrefs
                    else if (isMultiProfile2 != 0) profilePrefs
                    else defaultUserPrefs2)!!.getString("OTT_DATA_SUBJECT_IDENTIFIER", "")
                    // A missing identifier becomes an empty string, so the payload always carries
                    // the identifier key.
                    consentPayload.put("identifier", identifier ?: "")
                    // purposes holds zero or one entry, depending on whether purposeData has
                    // purposeID.
                    consentPayload.put("purposes", buildGoogleAdPurposes(transactionType, purposeData))
                    consentPayload.put("requestInformation", requestInformation)
                    consentRequest.put("consentApi", consentApi)
                    // A JSONException from any put above is caught and logged; consentRequest may
                    // then lack keys, and the final stage's getString fails in that case.
                    consentRequest.put("consentPayload", consentPayload)
                } catch (e: JSONException) {
                    OtUtils.logException("Error in creating Google Ad CL payload :", e, 6, "GoogleAdInfo")
                }
            }
            // This update uses the default-user file both to find the active profile and as the
            // file handed to ProfilePreferences.openAndEdit, unlike the earlier update, which used
            // the CMP file.
            val defaultUserPrefs3 = context.getSharedPreferences(
                "com.lansano.otpublishers.headless.preferenceOTT_DEFAULT_USER",
                0
            )
            OTLogger.b(6, "OTCMP", "OTT_DEFAULT_USER called with cmp flow, check the flow")
            val isCmpFlow4 = CmpConfig.cmpEnabled
            if (isCmpFlow4 && OtUtils.readBooleanFlag(
                    false,
                    (if (isCmpFlow4) PreferenceStore(context, ".OT_CMP_DEFAULT_USER", 0)
                    else PreferenceStore(context, "OTT_DEFAULT_USER", 0)).getPreferences(),
                    "OT_ENABLE_MULTI_PROFILE"
                )
            ) {
                val activeProfileId = defaultUserPrefs3.getString("OT_ACTIVE_PROFILE_ID", "")
                val builder = LogStrings.logAndBuild(
                    3, "activeprofileId = ", activeProfileId, "OTCMP",
                    "com.lansano.otpublishers.headless.preference.OT_CMP_USER."
                )
                val profiles = com.lansano.otpublishers.headless.Internal.profile.a_2(context)
                val profileName = profiles.n(activeProfileId)
                ProfilePreferences.openAndEdit(builder, profileName ?: profiles.o(), context, defaultUserPrefs3)
            } else if (OtUtils.readBooleanFlag(
                    false,
                    (if (CmpConfig.cmpEnabled) PreferenceStore(context, ".OT_CMP_DEFAULT_USER", 0)
                    else PreferenceStore(context, "OTT_DEFAULT_USER", 0)).getPreferences(),
                    "OT_ENABLE_MULTI_PROFILE"
                )
            ) {
                val activeProfileId = defaultUserPrefs3.getString("OT_ACTIVE_PROFILE_ID", "")
                val builder = StringBuilder("com.lansano.otpublishers.headless.preference.OTT_USER_")
                val profiles = com.lansano.otpublishers.headless.Internal.profile.a_2(context)
                val profileName = profiles.n(activeProfileId)
                ProfilePreferences.openAndEdit(builder, profileName ?: profiles.o(), context, defaultUserPrefs3)
            }
            // Both values are read from consentRequest before the call; with no ConsentIntegration
            // or no consentApi, getString throws and the catch logs instead, so nothing is passed
            // on.
            try {
                com.lansano.otpublishers.headless.Internal.Network.f_2(context)
                    .c(3, consentRequest.getString("consentApi"), consentRequest.getJSONObject("consentPayload").toString())
                // Logged only after the call returns, so a logged payload means the call was made.
                OTLogger.b(
                    4,
                    "GoogleAdInfo",
                    "GoogleAd consent obj" + consentRequest.getJSONObject("consentPayload").toString()
                )
            } catch (e: JSONException) {
                OtUtils.logException("Error while logging consent for GoogleAd.", e, 6, "GoogleAdInfo")
            }
        }

        @JvmStatic
        fun setBackgroundFromColor(view: View, value: String?) {
            // Skips values for which a_2.p returns true; any other value must be a color
            // Color.parseColor accepts, such as #RRGGBB or #AARRGGBB, or it throws
            // IllegalArgumentException.
            if (!com.lansano.otpublishers.headless.Internal.a_2.p(value)) {
                view.setBackgroundColor(Color.parseColor(value))
            }
        }

        @JvmStatic
        fun setCheckboxTint(compoundButton: CompoundButton, checkedColor: Int, defaultColor: Int) {
            // ColorStateList picks the first matching state set and the empty set matches every
            // state, so it must stay last: a checked button gets checkedColor, any other gets
            // defaultColor.
            val states = arrayOf(
                intArrayOf(android.R.attr.state_checked),
                intArrayOf()
            )
            val colors = intArrayOf(checkedColor, defaultColor)
            compoundButton.setButtonTintList(ColorStateList(states, colors))
        }

        @JvmStatic
        fun showBannerSafely(activity: FragmentActivity?, banner: SheetDialogFragment, tag: String) {
            try {
                // A null activity throws IllegalStateException, so the catch below reports it.
                banner.show(checkNotNull(activity).supportFragmentManager, tag)
                return
            } catch (exception: IllegalStateException) {
                // IllegalStateException comes both from checkNotNull and from show, for example
                // when the fragment manager has already saved its state; the message records the
                // exception.
                OTLogger.b(
                    3,
                    "OneTrust",
                    "Activity in illegal state to add a Banner fragment $exception"
                )
                if (activity == null) {
                    OTLogger.b(6, "OneTrust", "showUIOnForeground : Activity is null - $tag")
                } else if (activity.isDestroyed()) {
                    OTLogger.b(
                        6,
                        "OneTrust",
                        "showUIOnForeground : Activity is destroyed - $tag"
                    )
                } else {
                    // Only a live, non-destroyed activity gets this path: a b1_2 holding activity,
                    // banner and tag is passed to a_5.a, while the other two cases only log.
                    activity.a_5.a(b1_2(activity, banner, tag))
                }
                return
            }
        }
    }
}
