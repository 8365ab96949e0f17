/*
 * Gathers static helpers used across the app: lock-free demand counters, JSON files cached in one
 * "instrument" cache folder, JSON writing, RSA key and signature checks, consent-preference
 * lookups, several composable functions, and the setup of a Glide registry. The cache helpers all
 * resolve their folder through getCacheDirectory, so readCachedJson, writeCacheFile and
 * deleteCacheFile act on the same files, and a failed read deletes the entry it could not use.
 * Every composable helper casts its Composer to ComposerImpl. The ones that remember values read
 * the composer's slots in a fixed order on every pass, so adding, removing or reordering a
 * remember step shifts which slot each later step reads. The instance side pairs a view's current
 * translationY with its Property and leaves duration and scale to subclasses.
 */
package app.util8

import android.content.Context
import android.content.SharedPreferences
import android.content.res.AssetFileDescriptor
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.ParcelFileDescriptor
import android.util.Base64
import android.util.Log
import android.util.Property
import android.view.View
import android.view.ViewParent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.TextView
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.fragment.app.o
import androidx.leanback.transition.e_2
import animation.AnimatedImage
import animation.BufferAnimationDecoder
import animation.StreamAnimationDecoder
import assetstrategies.AssetFrameStrategy
import app.dispatch5.ModifierUtils
import bitmapdecoding.BitmapDownsampler
import bitmapdecoding.BitmapFileEncoder
import bitmapdecoding.DecoderAdapter
import bitmapdecoding.DefaultHeaderParser
import bitmapdecoding.DownsampleDecoder
import bitmapdecoding.DrawableBytesTranscoder
import bitmapdecoding.ErrorSource
import bitmapdecoding.ExifHeaderParser
import bitmapdecoding.FrameBitmapDecoder
import bitmapdecoding.PassThroughDecoder
import bitmapdecoding.PlatformBitmapDecoder
import campaigns.HeldCampaign
import cmpmode.CmpFlags
import colors.JsonUtils
import com.ixsafen.fenrinex.shared.FenriNex
import com.ixsafen.fenrinex.style.shared.models.BlazeDp
import com.ixsafen.fenrinex.style.widgets.BlazeWidgetItemTextStyle
import com.ixsafen.fenrinex.widgets.models.WidgetItemTextStyleRemoteDto
import com.bumptech.glide.integration.okhttp3.OkHttpGlideModule
import com.fennovex.officialmotogp.R
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.pl.library.cms.nam.domain.entity.NamWidgetData
import com.pl.library.cms.nam.domain.entity.NamWidgetDataType
import composables.EventKind2
import app.coroutine2.CoroutineStateMachine
import compositionlocals.AppContext
import conversion.ActionBase
import decoderapi.DecoderContract
import delegates.DelegateBundle
import drawables.AnimatedDrawableDecoder
import drawables.UriDrawableDecoder
import drawabletranscoding.DrawableTranscoder
import app.ui.ComposeLambda
import encoding.StreamEncoder
import utils.BaseHelper
import extraloaders.MediaStoreLoaderFactory
import extraloaders.UrlLoaderFactory
import flows.ScheduleTiming
import frames.FrameSource
import framestrategies.BufferFrameStrategy
import geometry.Matrix8
import hostview.ComposeTextDefaults
import hostview.HostViewDisposer
import hostview.HostViewLayout
import hostview.HostViewProperties
import hostview.RandomUuidFactory
import inapp.InAppCampaign
import instrumentio.KeyListener
import jsonwriting.CustomJsonValue
import jsonwriting.JsonOutput
import lambdas.ComposableContent
import layout.BoxMeasurePolicies
import layout.ColorPalette
import layout.LayoutComposables
import layout.SizeModifiers
import layoutlambdas.LayoutRestartLambda
import app.layout.DispatchLambda
import layoutnodes.EventKindHolder
import app.compose2.ComposeUtilsKt
import animation.HashHelper
import misc.StateContentLambda
import modelloading.AssetLoaderFactory
import modelloading.ContentLoaderFactory
import modelloading.ContextLoaderFactory
import modelloading.FileLoaderFactory
import modelloading.ImageUrl
import modelloading.LoaderHelper
import modelloading.ResourceLoaderFactory
import modelloading.SimpleLoaderFactory
import modelloading.StringLoaderFactory
import modifiers.CollectorScope
import modifiers.Modifier2
import modifiers.ModifierNodeFactory
import navigation.AppLogger
import navigation.EventCategory
import networking.HttpRequest
import nodeproperties.ComposeNodeProperties
import otstorage.OTSharedPreference
import app.throwable.SuppressedExceptions
import app.lazy.DispatchFunction
import runtime.Composer
import runtime.ComposerEmpty
import runtime.ComposerImpl
import runtime.ComposerKt
import saveable.SaveableRemember
import sdkcore.ErrorSeverity
import sdkcore.EventKind
import sdkcore.SdkContext
import shapes.ShapeDefaults
import app.snackbar.SecondaryErrorSnackBar
import app.util4.UtilityBase
import tasks.KeyFetchTask
import app.theme2.Dimens
import app.theme2.ThemeColors
import transcoding.AnimationBytesTranscoder
import units.Circuit
import units.ScreenDensity
import versions.SdkVersionHolder

import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.io.PrintWriter
import java.io.StringWriter
import java.net.MalformedURLException
import java.net.URL
import java.nio.ByteBuffer
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.Signature
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec
import java.util.ArrayList
import java.util.UUID
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.locks.ReentrantLock
import kotlin.jvm.internal.Ref
import kotlin.reflect.KClass
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Instances report a view property and its current value, and subclasses must supply
 * getDurationMillis and getScaleFactor; the companion's helpers are static and cannot reach
 * instance state.
 */
abstract class AppHelpers : e_2 {

    companion object {

        @JvmField
        var cachedHelper: HeldCampaign? = null

        @JvmField
        var countdownTimer: CountDownTimer? = null

        @JvmField
        val DEFAULT_FLAG = 0

        @JvmField
        var logger: InAppCampaign? = null

        /**
         * Matches on the class-name prefix only, case-sensitively because ignoreCase is false, so
         * a frame from any subpackage under either of the two prefixes counts.
         */
        @JvmStatic
        fun isFacebookFrame(element: StackTraceElement): Boolean {
            return element.className.startsWith(
                "com.facebook",
                false
            ) || element.className.startsWith("com.meta", false)
        }

        /**
         * Walks the stack from the innermost frame outward and returns true at the first frame
         * accepted by isFacebookFrame that is outside the codeless and suggestedevents packages. A
         * frame inside those packages also returns true when its method name starts with none of
         * onClick, onItemClick or onTouch. Frames that are click or touch handlers inside the two
         * packages are passed over. Example: a stack whose only matching frame is an onClick
         * method in the codeless package returns false.
         */
        @JvmStatic
        fun hasTrackedClickFrame(thread: Thread): Boolean {
            // Thread.getStackTrace gives an empty array for a thread that has not started or has
            // ended, so such a thread yields false.
            val stackTrace = thread.stackTrace
            if (stackTrace != null) {
                for (element in stackTrace) {
                    if (isFacebookFrame(element)) {
                        if (!element.className.startsWith(
                                "com.facebook.appevents.codeless",
                                false
                            ) &&
                            !element.className.startsWith(
                                "com.facebook.appevents.suggestedevents",
                                false
                            )
                        ) {
                            return true
                        }
                        // Reached only for frames inside the two excluded packages; a method name
                        // starting with one of the three handler prefixes lets the loop move on
                        // without returning.
                        if (!element.methodName.startsWith(
                                "onClick",
                                false
                            ) &&
                            !element.methodName.startsWith("onItemClick", false) &&
                            !element.methodName.startsWith("onTouch", false)
                        ) {
                            return true
                        }
                    }
                }
            }
            return false
        }

        /**
         * Level 2 is Log.VERBOSE. Tags default to INFO, so this message is dropped unless the tag
         * has been lowered to verbose.
         */
        @JvmStatic
        fun logInstallReferrerVerbose(message: String) {
            if (Log.isLoggable("InstallReferrerClient", 2)) {
                Log.v("InstallReferrerClient", message)
            }
        }

        /**
         * Level 5 is Log.WARN, which the default INFO threshold allows, so this logs unless the
         * tag has been raised above warning.
         */
        @JvmStatic
        fun logInstallReferrerWarning(message: String) {
            if (Log.isLoggable("InstallReferrerClient", 5)) {
                Log.w("InstallReferrerClient", message)
            }
        }

        @JvmStatic
        fun adjustEditorParents(
            inputConnection: InputConnection?,
            editorInfo: EditorInfo,
            textView: TextView
        ) {
            if (inputConnection == null || editorInfo.hintText != null) {
                return
            }
            var parent: ViewParent? = textView.parent
            while (parent is View) {
                parent = parent.parent
            }
        }

        /**
         * Lowers a demand counter without a lock. Each pass reads the value, computes the new one
         * and retries until compareAndSet succeeds, so concurrent callers never overwrite each
         * other's updates. Long.MAX_VALUE stands for unbounded demand and is never lowered.
         * Example: current 5 and amount 7 give -2, which is reported to
         * BaseHelper.handleUndeliverable as an IllegalStateException and stored as 0, so the
         * counter never goes negative.
         */
        @JvmStatic
        fun subtractRequested(requested: AtomicLong, amount: Long) {
            while (true) {
                val current = requested.get()
                if (current == Long.MAX_VALUE) {
                    return
                }
                val updated = current - amount
                val newValue = if (updated < 0L) {
                    val exception =
                        IllegalStateException("More produced than requested: $updated")
                    BaseHelper.handleUndeliverable(exception)
                    0L
                } else {
                    updated
                }
                // A failed compareAndSet means another thread changed the value after get, so the
                // loop starts over from the fresh value.
                if (requested.compareAndSet(current, newValue)) {
                    return
                }
            }
        }

        /**
         * Reads the whole file from the shared cache folder and parses it as one JSON object.
         * Returns null when the folder is unavailable. Any exception from opening, reading or
         * parsing, including a file that does not exist, also returns null and deletes the entry,
         * so the next read starts without it.
         */
        @JvmStatic
        fun readCachedJson(fileName: String): JSONObject? {
            val cacheDir = getCacheDirectory()
            if (cacheDir == null) {
                val json: JSONObject? = null
                return json
            }
            val file = File(cacheDir, fileName)
            try {
                val text = KeyListener.readStreamText(FileInputStream(file))
                val json = JSONObject(text)
                return json
            } catch (e: Exception) {
                // A file that cannot be read or parsed is removed
                deleteCacheFile(fileName)
                val json: JSONObject? = null
                return json
            }
        }

        /**
         * Computes padding for a widget list and keeps it in the composer's next remembered slot.
         * The value is rebuilt only when the list reports a change or the slot is still empty;
         * passing a different viewClasses array alone does not rebuild it.
         */
        @JvmStatic
        fun rememberFirstNonEmptyIndex(
            list: List<NamWidgetData>,
            viewClasses: Array<KClass<*>>,
            composer: Composer
        ): ColorPalette {
            val composerImpl = composer as ComposerImpl
            val recalculate = composerImpl.changed(list)
            var cached = composerImpl.rememberedValue()
            if (recalculate || cached == ComposerEmpty.EMPTY) {
                // The first item whose data is not NamWidgetDataType.Empty decides the second
                // padding value: 0 if the item is an instance of any class in viewClasses,
                // otherwise Dimens.IconPadding. When no item qualifies, find returns null,
                // isInstance(null) is false, and IconPadding is used.
                val data = list.find { it.data !is NamWidgetDataType.Empty }
                val shouldIncludeSpacing = viewClasses.any { it.isInstance(data) }
                cached = LayoutComposables.paddingValues(
                    0.0f,
                    if (shouldIncludeSpacing) 0.0f else Dimens.IconPadding,
                    0.0f,
                    Dimens.IconSpacing,
                    5
                )
                composerImpl.updateRememberedValue(cached)
            }
            return cached as ColorPalette
        }

        /**
         * The message is looked up on every composition, but the snack bar is created and given
         * that message only while the slot is empty. Later passes return the same instance without
         * setting message again, so a message that changes later is not applied to it.
         */
        @JvmStatic
        fun rememberSecondaryError(composer: Composer): SecondaryErrorSnackBar {
            val message = UtilityBase.stringResource(R.string.secondary_error, composer)
            val composerImpl = composer as ComposerImpl
            var cached = composerImpl.rememberedValue()
            if (cached == ComposerEmpty.EMPTY) {
                val snackBar = SecondaryErrorSnackBar()
                snackBar.message = message
                cached = snackBar
                composerImpl.updateRememberedValue(cached)
            }
            return cached as SecondaryErrorSnackBar
        }

        /**
         * Posts a batch to the SDK's instruments path. An empty array sends nothing. The payload
         * holds the whole array, serialized as one string, under the event key. Every entry of the
         * session JSON is then added, so a session key equal to event replaces the batch. A
         * JSONException while building drops the send entirely. The path is the SDK key followed
         * by /instruments, so key abc gives abc/instruments. The request runs asynchronously, and
         * listener is passed to newPostRequest.
         */
        @JvmStatic
        fun sendInstrumentsRequest(event: String, data: JSONArray, listener: ErrorSeverity) {
            if (data.length() == 0) {
                return
            }
            val payload = JSONObject()
            try {
                payload.put(event, data.toString())
                val kv = KeyListener.readSessionJson()
                if (kv != null) {
                    val keys = kv.keys()
                    while (keys.hasNext()) {
                        val key = keys.next()
                        payload.put(key as String, kv.get(key))
                    }
                }
            } catch (e: JSONException) {
                return
            }
            val adid = EventKind.label
            val containsKey = String.format("%s/instruments", SdkContext.getSdkKey())
            val request = HttpRequest.newPostRequest(null, containsKey, payload, listener)
            request.executeAsync()
        }

        /**
         * Writes the full trace, including causes and suppressed exceptions as printStackTrace
         * renders them, into memory. The flush before toString makes sure any text still buffered
         * in the PrintWriter reaches the StringWriter.
         */
        @JvmStatic
        fun stackTraceToString(e: Throwable): String {
            val stringWriter = StringWriter()
            val printWriter = PrintWriter(stringWriter)
            e.printStackTrace(printWriter)
            printWriter.flush()
            return stringWriter.toString()
        }

        /**
         * Checks an RSA signature made with SHA-256 over the UTF-8 bytes of data. Every exception,
         * such as a null or unsuitable key or a signature that cannot be decoded, becomes false,
         * so a false result does not tell a wrong signature from bad input.
         */
        @JvmStatic
        fun verifySignature(publicKey: PublicKey?, data: String, signature: String): Boolean {
            return try {
                val sig = Signature.getInstance("SHA256withRSA")
                sig.initVerify(publicKey)
                sig.update(data.toByteArray(Charsets.UTF_8))
                // Base64 flag 8 is URL_SAFE, so the signature must use '-' and '_' where standard
                // Base64 uses '+' and '/'.
                sig.verify(Base64.decode(signature, 8))
            } catch (e: Exception) {
                false
            }
        }

        /**
         * Writes a value tree depth-first. Maps become objects, lists become arrays, and each
         * child goes back through this method. Only null, Boolean, Int, Long, Double,
         * CustomJsonValue and String are written as leaves; a Float, Short or any other type makes
         * error throw IllegalStateException. Example: mapOf("a" to listOf(1, null)) produces
         * beginObject, name a, beginArray, writeInt 1, writeNull, endArray, endObject.
         */
        @JvmStatic
        fun writeJsonValue(writer: JsonOutput, value: Any?) {
            when (value) {
                null -> writer.writeNull()
                is Map<*, *> -> {
                    writer.beginObject()
                    // Entries are written in the map's iteration order, and keys go through
                    // toString, so a null key is written as the name null.
                    value.forEach { (k, v) ->
                        writer.name(k.toString())
                        writeJsonValue(writer, v)
                    }
                    writer.endObject()
                }

                is List<*> -> {
                    writer.beginArray()
                    value.forEach { item ->
                        writeJsonValue(writer, item)
                    }
                    writer.endArray()
                }

                is Boolean -> writer.writeBoolean(value)
                is Int -> writer.writeInt(value)
                is Long -> writer.writeLong(value)
                is Double -> writer.writeDouble(value)
                is CustomJsonValue -> writer.writeCustom(value)
                is String -> writer.writeString(value)
                else -> error("Cannot write $value to Json")
            }
        }

        /**
         * Stores text as UTF-8 in the shared cache folder and truncates any existing file of that
         * name. Nothing happens when the folder is unavailable or either argument is null. Any
         * exception from opening or writing is caught and ignored, and use closes the stream even
         * when write throws.
         */
        @JvmStatic
        fun writeCacheFile(fileName: String?, content: String?) {
            val cacheDir = getCacheDirectory()
            if (cacheDir == null || fileName == null || content == null) {
                return
            }
            val file = File(cacheDir, fileName)
            try {
                val fileOutput = java.io.FileOutputStream(file)
                fileOutput.use { it.write(content.toByteArray(Charsets.UTF_8)) }
            } catch (e: Exception) {
            }
        }

        /**
         * Places the arguments in argument order, f1 at index 0 through f8 at index 7, and wraps
         * the array in Matrix8.
         */
        @JvmStatic
        fun createMatrix8(
            f1: Float, f2: Float, f3: Float,
            f4: Float, f5: Float, f6: Float,
            f7: Float, f8: Float,
        ): Matrix8 {
            val matrixValues = floatArrayOf(f1, f2, f3, f4, f5, f6, f7, f8)
            return Matrix8(matrixValues)
        }

        /**
         * Hosts composable content in a HostViewLayout tied to the current View. Remembered slots
         * are read in this order: the factory key, the saved UUID, the layout, its disposer, and
         * the side-effect lambda. The layout is rebuilt when the View or density changes. The
         * disposable effect is keyed on the layout object, and the side-effect lambda built from
         * the layout, onDismiss, state and direction is passed to sideEffect on every pass that
         * runs the body.
         */
        @JvmStatic
        fun ComposeHostView(onDismiss: Function0<Unit>, state: HostViewProperties, parentState: EventKind2, composer: Composer, changed: Int) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(826668973)
            val dirty = if (composerImpl.changedInstance(onDismiss)) 4 else 2
            // onDismiss sets 4 when changedInstance sees a new instance and 2 when it does not.
            // state adds 32 or 16 the same way, but only when the caller left bits 0x30 of changed
            // at zero. Example: changed 0, a new onDismiss and the same state give 4 or 16 = 20.
            val mergeFlags = changed or dirty or
                if ((changed and 0x30) == 0) (if (composerImpl.changed(state)) 32 else 16) else 0
            // needsDispatch is false only when the bits under 0x93 equal exactly 146. With
            // mergeFlags 20 the masked value is 16, so needsDispatch is true, and shouldExecute
            // decides whether the body runs or the group is skipped.
            val needsDispatch = (mergeFlags and 0x93) != 146
            if (!composerImpl.shouldExecute(mergeFlags and 1, needsDispatch)) {
                composerImpl.skipToGroupEnd()
            } else {
                // The View, density and layout direction come from composition locals; below, the
                // direction is used only for its ordinal.
                val view = composerImpl.consume(AndroidCompositionLocals_androidKt.f) as View
                val density = composerImpl.consume(AppContext.densityLocal) as ScreenDensity
                val eventListener = composerImpl.consume(AppContext.layoutDirectionLocal) as Circuit
                val compositionContext = ComposerKt.rememberCompositionContext(composerImpl)
                val compositionState = ComposerKt.rememberUpdatedState(parentState, composerImpl)
                val differ = arrayOfNulls<Any>(0)
                // Remembering the factory keeps the same function object across passes, and the
                // empty input array gives rememberSaveable no inputs that could change.
                var factoryKey = composerImpl.rememberedValue()
                if (factoryKey == ComposerEmpty.EMPTY) {
                    factoryKey = RandomUuidFactory.INSTANCE
                    composerImpl.updateRememberedValue(factoryKey)
                }
                val refreshData = SaveableRemember.rememberSaveable(
                    differ,
                    factoryKey as Function0<*>,
                    composerImpl
                ) as UUID
                // A change to the View or the density is the only thing that builds a new
                // HostViewLayout. Changes to onDismiss or state reach an existing layout only
                // through the side-effect lambda further down.
                val needRefresh = composerImpl.changed(view) or composerImpl.changed(density)
                var viewHolder = composerImpl.rememberedValue()
                if (needRefresh || viewHolder == ComposerEmpty.EMPTY) {
                    val block = HostViewLayout(onDismiss, state, view, eventListener, density, refreshData)
                    // The content lambda wraps compositionState, the holder returned by
                    // rememberUpdatedState, rather than parentState itself, so later parentState
                    // values can reach it without a new layout.
                    val cachedParent = StateContentLambda(compositionState, 5)
                    val storeComposable = EventKind2(cachedParent, true, 346960332)
                    val composition = block.composeView
                    composition.setParentCompositionContext(compositionContext)
                    composition.contentState.value = storeComposable
                    composition.hasContent = true
                    composition.createComposition()
                    composerImpl.updateRememberedValue(block)
                    viewHolder = block
                }
                val viewHolderRef = viewHolder as HostViewLayout
                // The disposer is remembered per layout instance and rebuilt only when
                // changedInstance reports a different layout.
                var refreshFlag = composerImpl.changedInstance(viewHolderRef)
                var refreshTask = composerImpl.rememberedValue()
                if (refreshFlag || refreshTask == ComposerEmpty.EMPTY) {
                    val refreshRunnable = HostViewDisposer(viewHolderRef, 0)
                    composerImpl.updateRememberedValue(refreshRunnable)
                    refreshTask = refreshRunnable
                }
                ComposerKt.disposableEffect(viewHolderRef, refreshTask as Function1<*, *>, composerImpl)
                // The side-effect lambda is rebuilt when the layout instance changes, when
                // onDismiss is new (bits under 0xe equal 4), when state is new (bits under 0x70
                // equal 32), or when the direction ordinal changes. With mergeFlags 20: 20 and 0xe
                // is 4, so a new onDismiss alone forces a rebuild; 20 and 0x70 is 16, not 32.
                val injectedState = composerImpl.changedInstance(viewHolderRef) or
                    ((mergeFlags and 0xe) == 4) or
                    ((mergeFlags and 0x70) == 32) or
                    composerImpl.changedInt(eventListener.ordinal)
                var lifecycleEffect = composerImpl.rememberedValue()
                if (injectedState || lifecycleEffect == ComposerEmpty.EMPTY) {
                    lifecycleEffect = o(viewHolderRef, onDismiss, state, eventListener, 2)
                    composerImpl.updateRememberedValue(lifecycleEffect)
                }
                ComposerKt.sideEffect(lifecycleEffect as Function0<*>, composerImpl)
            }
            // When endRestartGroup returns a scope, its block receives a lambda that carries the
            // same onDismiss, state, parentState and changed, so this call can be run again with
            // those arguments.
            val composePair = composerImpl.endRestartGroup()
            if (composePair != null) {
                val function = DispatchLambda(onDismiss, state, parentState, changed, 1)
                composePair.block = function
            }
        }

        /**
         * Runs content against effectFlow through launchedEffect. parentState is never compared:
         * 0x30 is ORed in as a constant. effectFlow contributes 4 when new and 2 when the same,
         * checked only when bits 6 of changed are zero. content contributes 256 when new and 128
         * when the same, checked only when bits 0x180 are zero.
         */
        @JvmStatic
        fun ComposeEffectFlow(
            effectFlow: ScheduleTiming,
            parentState: Any?,
            content: ComposableContent,
            composer: Composer,
            changed: Int,
        ) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(-1488014994)
            val dirty = (if ((changed and 6) == 0) {
                (if (composerImpl.changedInstance(effectFlow)) 4 else 2) or changed
            } else {
                changed
            }) or 0x30 or
                if ((changed and 0x180) == 0) (if (composerImpl.changedInstance(content)) 256 else 128) else 0
            var effectKey = parentState
            if (!composerImpl.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                composerImpl.skipToGroupEnd()
            } else {
                // collectFlow is true only when the bits under 0x380 equal 256. With changed 0,
                // that happens exactly when changedInstance found content new.
                val collectFlow = (dirty and 0x380) == 256
                val shouldCollect = composerImpl.changedInstance(effectFlow) or collectFlow
                var collector = composerImpl.rememberedValue()
                // A new CoroutineStateMachine is remembered when effectFlow is a new instance,
                // content is new, or the slot is empty; launchedEffect always receives the
                // constant key Unit.
                if (shouldCollect || collector == ComposerEmpty.EMPTY) {
                    val flowCollector = CoroutineStateMachine(effectFlow, content, null, 17)
                    composerImpl.updateRememberedValue(flowCollector)
                    collector = flowCollector
                }
                // effectKey becomes Unit only on a pass that runs the body. After a skip, the
                // restart lambda still receives the original parentState.
                effectKey = Unit
                ComposerKt.launchedEffect(effectKey, collector as ComposableContent, composerImpl)
            }
            val composePair = composerImpl.endRestartGroup()
            if (composePair != null) {
                val function = ComposeLambda(changed, 18, effectFlow, effectKey, content)
                composePair.block = function
            }
        }

        /**
         * Puts f1's raw IEEE 754 bits in the high 32 bits and f2's in the low 32. The mask on f2
         * is needed because toLong sign-extends: -1.0f has bits 0xBF800000, which widen to
         * 0xFFFFFFFFBF800000, and without the mask those leading ones would overwrite all of f1.
         * f1 needs no mask because shl 32 pushes its extended upper half out. floatToRawIntBits
         * keeps NaN payloads exactly as stored.
         */
        @JvmStatic
        fun packFloatPair(f1: Float, f2: Float): Long {
            val f1Bits = java.lang.Float.floatToRawIntBits(f1).toLong()
            val f2Bits = java.lang.Float.floatToRawIntBits(f2).toLong()
            return (f1Bits shl 32) or (f2Bits and 0xFFFFFFFFL)
        }

        /**
         * Draws a loading box. The modifier chain starts from ModifierNodeFactory.empty with the
         * theme background on a rectangle shape, then takes the full available width at fraction
         * 1.0, then applies the 1.7777778 aspect ratio, and finally wraps everything in
         * loadingEffect before handing it to box. The only input is changed; its low bit and
         * whether it is non-zero go to shouldExecute.
         */
        @JvmStatic
        fun ComposePlaceholder(changed: Int, composer: Composer) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(407772981)
            if (!composerImpl.shouldExecute(changed and 1, changed != 0)) {
                composerImpl.skipToGroupEnd()
            } else {
                val baseModifier = ModifierUtils.background(
                    ModifierNodeFactory.empty,
                    ThemeColors.backgroundColor,
                    ShapeDefaults.rectangle
                )
                val fillWidth = SizeModifiers.fillMaxWidth(baseModifier, 1.0f)
                val layoutModifier = LayoutComposables.aspectRatio(
                    fillWidth,
                    1.7777778f,
                    false
                )
                val defaultT = ComposeUtilsKt.loadingEffect(
                    layoutModifier,
                    true,
                    0L,
                    null,
                    6
                )
                BoxMeasurePolicies.box(defaultT, composerImpl, 0)
            }
            val composePair = composerImpl.endRestartGroup()
            if (composePair != null) {
                val action = DispatchFunction(changed, 12)
                composePair.block = action
            }
        }

        /**
         * Finds the preferences that hold the consent data and turns the stored OT_CMP_PC_DATA
         * string into a data model. The file whose name ends in OT_CMP_DEFAULT_USER always
         * supplies the active profile id. When CmpFlags.isCmpEnabled and OT_ENABLE_MULTI_PROFILE
         * is set, the profile preferences from Preferences.a_2 with last argument 0 are used. With
         * CMP disabled and multi-profile set, the a_2 result with last argument 1 is used. Without
         * multi-profile, the default file is read directly.
         */
        @JvmStatic
        fun getCmpConsentData(context: Context): com.lansano.otpublishers.headless.cmp.ui.datamodels.a_2? {
            val sharedPref = context.getSharedPreferences(
                "com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER",
                0
            )
            var profilePrefs: SharedPreferences? = null
            var profileMode = false
            if (CmpFlags.isCmpEnabled) {
                // Inside this branch the CMP flag is already true, so the .OT_CMP_DEFAULT_USER
                // store is the one opened.
                val otPreferences = if (CmpFlags.isCmpEnabled) {
                    OTSharedPreference(
                        context,
                        ".OT_CMP_DEFAULT_USER",
                        0
                    )
                } else {
                    OTSharedPreference(
                        context,
                        "OTT_DEFAULT_USER",
                        0
                    )
                }
                val prefs = otPreferences.getPreferences()
                if (HashHelper.getPreferenceBoolean(false, prefs, "OT_ENABLE_MULTI_PROFILE")) {
                    // A missing id is read as the empty string, and that string is still logged
                    // and passed on.
                    val activeProfileID = sharedPref.getString("OT_ACTIVE_PROFILE_ID", "")
                    OTLogger.b(3, "OTCMP", "activeprofileId = $activeProfileID")
                    profilePrefs = com.lansano.otpublishers.headless.Internal.Preferences.a_2(
                        context,
                        sharedPref,
                        activeProfileID,
                        0
                    )
                    profileMode = true
                }
            }
            // With multi-profile enabled the profile's own preferences hold the CMP data
            val cmpSharedPref: SharedPreferences? = if (profileMode) {
                profilePrefs
            } else {
                // Reached when CMP is disabled or the multi-profile flag was not set above. With
                // CMP disabled, the flag is read from the OTT_DEFAULT_USER store.
                val otPreferences =
                    if (CmpFlags.isCmpEnabled) {
                        OTSharedPreference(
                            context,
                            ".OT_CMP_DEFAULT_USER",
                            0
                        )
                    } else {
                        OTSharedPreference(
                            context,
                            "OTT_DEFAULT_USER",
                            0
                        )
                    }
                val prefs = otPreferences.getPreferences()
                if (HashHelper.getPreferenceBoolean(
                        false,
                        prefs,
                        "OT_ENABLE_MULTI_PROFILE"
                    )
                ) {
                    val activeProfileID = sharedPref.getString("OT_ACTIVE_PROFILE_ID", "")
                    val secondaryPrefs = com.lansano.otpublishers.headless.Internal.Preferences.a_2(
                        context,
                        sharedPref,
                        activeProfileID,
                        1
                    )
                    if (CmpFlags.isCmpEnabled) null else secondaryPrefs
                } else {
                    sharedPref
                }
            }
            // The value defaults to the empty string, and an empty or null value returns null
            // instead of a model. A non-empty value that is not valid JSON throws JSONException
            // out of this method, since nothing here catches it.
            val cmpPreferenceData = cmpSharedPref!!.getString("OT_CMP_PC_DATA", "")
            if (!cmpPreferenceData.isNullOrEmpty()) {
                val json = JSONObject(cmpPreferenceData)
                // The parsed object is passed to l on a new cmp.a_2 instance, and its result is
                // returned unchanged.
                val cmpDataModel =
                    com.lansano.otpublishers.headless.cmp.a_2(22, 1, context).l(json, false)
                return cmpDataModel
            }
            val pCDataModel: com.lansano.otpublishers.headless.cmp.ui.datamodels.a_2? = null
            return pCDataModel
        }

        /**
         * Joins three JSON blobs from headlessSdkStorage into one object under the keys status,
         * domain and culture, and returns it as a string; when all three are absent the result is
         * an object holding three empty objects. Before that, it opens the active profile's
         * preferences through HashHelper.openProfilePreferences. With CMP enabled and
         * multi-profile on, the name prefix is OT_CMP_USER.; otherwise, with multi-profile on, it
         * is OTT_USER_.
         */
        @JvmStatic
        fun buildOtDataJson(context: Context, headlessSdkStorage: OTSharedPreference): String {
            val cmpSharedPref = context.getSharedPreferences(
                "com.lansano.otpublishers.headless.preference".plus(".OT_CMP_DEFAULT_USER"),
                0
            )
            var profilePrefsMode = false
            if (CmpFlags.isCmpEnabled) {
                val otPreferences =
                    if (CmpFlags.isCmpEnabled) {
                        OTSharedPreference(
                            context,
                            ".OT_CMP_DEFAULT_USER",
                            0
                        )
                    } else {
                        OTSharedPreference(
                            context,
                            "OTT_DEFAULT_USER",
                            0
                        )
                    }
                val prefs = otPreferences.getPreferences()
                if (HashHelper.getPreferenceBoolean(
                        false,
                        prefs,
                        "OT_ENABLE_MULTI_PROFILE"
                    )
                ) {
                    val profileId = cmpSharedPref.getString("OT_ACTIVE_PROFILE_ID", "")
                    val profileKeyBuilder = HashHelper.logAndCreateBuilder(
                        3,
                        "activeprofileId = ",
                        profileId,
                        "OTCMP",
                        "com.lansano.otpublishers.headless.preference.OT_CMP_USER."
                    )
                    val profileHelper =
                        com.lansano.otpublishers.headless.Internal.profile.a_2(context)
                    // The profile key is what n returns for the id; when n returns null, the
                    // result of o is used instead.
                    val profileKey = profileHelper.n(profileId)
                    HashHelper.openProfilePreferences(
                        profileKeyBuilder,
                        profileKey ?: profileHelper.o(),
                        context,
                        0,
                        cmpSharedPref
                    )
                    profilePrefsMode = true
                }
            }
            // Runs when CMP is disabled or the profile branch above was not entered.
            if (!CmpFlags.isCmpEnabled || !profilePrefsMode) {
                val otPreferences =
                    if (CmpFlags.isCmpEnabled) {
                        OTSharedPreference(
                            context,
                            ".OT_CMP_DEFAULT_USER",
                            0
                        )
                    } else {
                        OTSharedPreference(
                            context,
                            "OTT_DEFAULT_USER",
                            0
                        )
                    }
                val prefs = otPreferences.getPreferences()
                if (HashHelper.getPreferenceBoolean(
                        false,
                        prefs,
                        "OT_ENABLE_MULTI_PROFILE"
                    )
                ) {
                    val profileId = cmpSharedPref.getString("OT_ACTIVE_PROFILE_ID", "")
                    val profileKeyBuilder =
                        StringBuilder("com.lansano.otpublishers.headless.preference.OTT_USER_")
                    val profileHelper =
                        com.lansano.otpublishers.headless.Internal.profile.a_2(context)
                    val profileKey = profileHelper.n(profileId)
                    HashHelper.openProfilePreferences(
                        profileKeyBuilder,
                        profileKey ?: profileHelper.o(),
                        context,
                        0,
                        cmpSharedPref
                    )
                }
            }
            val dataJson = JSONObject()
            // Each blob is parsed on its own. When p returns true for the stored string, or
            // parsing throws JSONException, that section becomes an empty object and the error is
            // logged, while the other sections are unaffected. Because the default value is the
            // empty string, and JSONObject on an empty string throws JSONException, a missing
            // entry also ends up as an empty object whatever p returns.
            val statusJson = try {
                val statusRaw =
                    headlessSdkStorage.getPreferences().getString(
                        "OT_API_FETCH_STATUS_DATA",
                        ""
                    )
                if (!com.lansano.otpublishers.headless.Internal.a_2.p(statusRaw)) JSONObject(
                    statusRaw
                ) else JSONObject()
            } catch (e: JSONException) {
                HashHelper.logError(
                    "error while getting status data json, err: ",
                    e,
                    6,
                    "OneTrust"
                )
                JSONObject()
            }
            val domainJson = try {
                val domainRaw =
                    headlessSdkStorage.getPreferences().getString(
                        "OTT_DOMAIN_DATA",
                        ""
                    )
                if (!com.lansano.otpublishers.headless.Internal.a_2.p(domainRaw)) JSONObject(
                    domainRaw
                ) else JSONObject()
            } catch (e: JSONException) {
                HashHelper.logError(
                    "error while returning domain data, err: ",
                    e,
                    6,
                    "OneTrust"
                )
                JSONObject()
            }
            val cultureJson = try {
                val cultureRaw =
                    headlessSdkStorage.getPreferences().getString(
                        "OT_CULTURE_DATA",
                        ""
                    )
                if (!com.lansano.otpublishers.headless.Internal.a_2.p(cultureRaw)) JSONObject(
                    cultureRaw
                ) else JSONObject()
            } catch (e: JSONException) {
                HashHelper.logError(
                    "Error while getting culture data json on getCultureData, err: ",
                    e,
                    6,
                    "OneTrust"
                )
                JSONObject()
            }
            putOtData("status", dataJson, statusJson)
            putOtData("domain", dataJson, domainJson)
            putOtData("culture", dataJson, cultureJson)
            val otData = dataJson.toString()
            return otData
        }

        /**
         * Overlays a remote text style onto an existing one. Every property that is null in source
         * keeps the current value in text, so the call acts as a partial update. Font and colour
         * lookups need the application from FenriNex: without it, a given font name leaves
         * fontResId null and the colour stays unchanged.
         */
        @JvmStatic
        fun applyTextStyle(source: WidgetItemTextStyleRemoteDto, text: BlazeWidgetItemTextStyle) {
            // A font name that is present but has a null value, or is not found, clears fontResId
            // to null instead of keeping the old id. getIdentifier returns 0 for unknown names,
            // and takeIf turns that 0 into null.
            source.fontFileName?.let { fileName ->
                val resourceName = fileName.value
                val context = FenriNex.INSTANCE.`getApplication$fenrinex_release`()
                val resId = if (resourceName != null && context != null) {
                    context.resources.getIdentifier(
                        resourceName,
                        "font",
                        context.packageName
                    ).takeIf { it != 0 }
                } else {
                    null
                }
                text.fontResId = resId
            }
            text.letterSpacing = source.letterSpacing ?: text.letterSpacing
            // The current colour is kept when source has no colour, the application is
            // unavailable, or parseColor returns null.
            val textColor = source.textColor?.let { hex ->
                FenriNex.INSTANCE.`getApplication$fenrinex_release`()?.let { context ->
                    JsonUtils.parseColor(context, hex)
                }
            } ?: text.textColor
            text.textColor = textColor
            text.textSize = source.textSize?.toFloat() ?: text.textSize
            // lineHeight is wrapped in BlazeDp, textSize goes through toFloat, and
            // maxNumberOfLines goes through toInt before replacing the current values.
            text.lineHeight = source.lineHeight?.let(::BlazeDp) ?: text.lineHeight
            text.maxLines = source.maxNumberOfLines?.toInt() ?: text.maxLines
            // The names map to android.view.Gravity constants, including combined ones: CENTER is
            // 17, CENTER_VERTICAL 16 or CENTER_HORIZONTAL 1, and FILL is 119, FILL_VERTICAL 112 or
            // FILL_HORIZONTAL 7. START and END add the relative-direction bit to LEFT and RIGHT.
            // Matching is exact, so a name not in the list or in a different case keeps the
            // existing gravity.
            val horizontalAlignment = source.gravity?.let { gravity ->
                when (gravity) {
                    "NO_GRAVITY" -> 0
                    "TOP" -> 48
                    "BOTTOM" -> 80
                    "LEFT" -> 3
                    "RIGHT" -> 5
                    "CENTER_VERTICAL" -> 16
                    "FILL_VERTICAL" -> 112
                    "CENTER_HORIZONTAL" -> 1
                    "FILL_HORIZONTAL" -> 7
                    "CENTER" -> 17
                    "FILL" -> 119
                    "CLIP_VERTICAL" -> 128
                    "CLIP_HORIZONTAL" -> 8
                    "START" -> 8388611
                    "END" -> 8388613
                    else -> null
                }
            } ?: text.gravity
            text.gravity = horizontalAlignment
        }

        /**
         * A failed put is logged with tag OTSharedPreferenceHelper, and target is left without
         * that key; no exception reaches the caller.
         */
        @JvmStatic
        fun putOtData(type: String, target: JSONObject, data: JSONObject) {
            try {
                target.put(type, data)
            } catch (e: JSONException) {
                HashHelper.logError(
                    "Exception thrown while constructing ott data, err : ",
                    e,
                    3,
                    "OTSharedPreferenceHelper"
                )
            }
        }

        /**
         * Emits one layout node whose modifier comes from scope and whose children come from
         * initial. The node is reused when the composer is not inserting and created with
         * nodeConstructor when it is. Its properties are then set in a fixed sequence: measure
         * policy, composition locals, compound key hash, node update, then the materialized
         * modifier. Only after that does initial run inside the node, and endNode closes it.
         */
        @JvmStatic
        fun ComposeKoinScope(scope: CollectorScope, initial: ComposableContent, composer: Composer, changed: Int) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(1090521195)
            val dirty = (if ((changed and 6) == 0) {
                (if (composerImpl.changed(scope)) 4 else 2) or changed
            } else {
                changed
            }) or
                if ((changed and 0x30) == 0) (if (composerImpl.changedInstance(initial)) 32 else 16) else 0
            // This group tests the bits under 0x13 against 18, not 0x93 against 146 as the other
            // composables here do. Example: changed 0 with the same scope and initial gives dirty
            // 18, and 18 and 0x13 is 18, so the second argument is false.
            if (!composerImpl.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                composerImpl.skipToGroupEnd()
            } else {
                // The measure policy is a constant, so it is stored once and never replaced.
                var scopeHolder = composerImpl.rememberedValue()
                if (scopeHolder == ComposerEmpty.EMPTY) {
                    scopeHolder = ComposeTextDefaults.measurePolicy
                    composerImpl.updateRememberedValue(scopeHolder)
                }
                val scopeWrapper = scopeHolder as EventKindHolder
                val groupKey = composerImpl.compoundKeyHash.hashCode()
                val node = composerImpl.currentCompositionLocalMap()
                val mergedScope = Modifier2.materialize(scope, composerImpl)
                val nodeFactory = ComposeNodeProperties.nodeConstructor
                // Only bits 7 to 9 survive the 0x380 mask; the other terms shift past it and are
                // dropped. So (contentFlags shr 6) and 0xe comes down to (dirty shr 3) and 0xe,
                // the bits recorded for initial. Example: a new initial gives dirty 34, so initial
                // is called with 4; an unchanged one gives dirty 18 and 2.
                val contentFlags =
                    ((((dirty shl 3) and 0x70) or (((dirty shr 3) and 0xe) or 0x180)) shl 6 and 0x380) or 6
                composerImpl.startReusableNode()
                if (!composerImpl.inserting) {
                    composerImpl.useNode()
                } else {
                    composerImpl.createNode(nodeFactory)
                }
                ComposerKt.setNodeProperty(scopeWrapper, ComposeNodeProperties.setMeasurePolicy, composerImpl)
                ComposerKt.setNodeProperty(node, ComposeNodeProperties.setLocalMap, composerImpl)
                ComposerKt.setCompositeKeyHash(composerImpl, groupKey, ComposeNodeProperties.setCompositeKeyHash)
                ComposerKt.applyNodeUpdate(composerImpl, ComposeNodeProperties.nodeUpdate)
                ComposerKt.setNodeProperty(mergedScope, ComposeNodeProperties.setModifier, composerImpl)
                initial.invoke(composerImpl, (contentFlags shr 6) and 0xe)
                composerImpl.endNode(true)
            }
            val composePair = composerImpl.endRestartGroup()
            if (composePair != null) {
                val action = LayoutRestartLambda(scope, initial, changed, 2)
                composePair.block = action
            }
        }

        /**
         * Raises a demand counter without a lock, saturating at Long.MAX_VALUE, which once reached
         * is never changed. Example: current Long.MAX_VALUE - 1 plus 5 overflows, saturatedAdd
         * returns Long.MAX_VALUE, and that is stored.
         */
        @JvmStatic
        fun addCapped(requested: AtomicLong, amount: Long) {
            while (true) {
                val current = requested.get()
                if (current == Long.MAX_VALUE) {
                    return
                }
                val updated = saturatedAdd(current, amount)
                if (requested.compareAndSet(current, updated)) {
                    return
                }
            }
        }

        /**
         * Assumes both operands are non-negative: a sum that wraps past Long.MAX_VALUE turns
         * negative and is replaced by Long.MAX_VALUE. A truly negative result, such as 1 + -5, is
         * also returned as Long.MAX_VALUE.
         */
        @JvmStatic
        fun saturatedAdd(a: Long, b: Long): Long {
            val sum = a + b
            return if (sum < 0L) {
                Long.MAX_VALUE
            } else {
                sum
            }
        }

        /**
         * Attaching a throwable to itself would make Throwable.addSuppressed throw
         * IllegalArgumentException, so that case returns first. An unknown SDK version counts as
         * 19 or newer, where addSuppressed is called directly. On older versions the call goes
         * through SuppressedExceptions.addSuppressedMethod and does nothing when that is null.
         */
        @JvmStatic
        fun addSuppressedSafely(target: Throwable, exception: Throwable) {
            if (target === exception) {
                return
            }
            val isAtLeast19 = SdkVersionHolder.sdkVersion?.let { it >= 19 } ?: true
            if (isAtLeast19) {
                target.addSuppressed(exception)
                return
            }
            SuppressedExceptions.addSuppressedMethod?.invoke(target, exception)
        }

        /**
         * Chooses the preferences exactly as getCmpConsentData does, but returns the stored
         * OT_CMP_PC_DATA as a plain JSONObject, or null when it is empty; invalid JSON throws
         * JSONException to the caller.
         */
        @JvmStatic
        fun getCmpPcData(context: Context): JSONObject? {
            val sharedPref = context.getSharedPreferences(
                "com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER",
                0
            )
            var profilePrefs: SharedPreferences? = null
            var profileMode = false
            if (CmpFlags.isCmpEnabled) {
                val otPreferences = if (CmpFlags.isCmpEnabled) {
                    OTSharedPreference(
                        context,
                        ".OT_CMP_DEFAULT_USER",
                        0
                    )
                } else {
                    OTSharedPreference(
                        context,
                        "OTT_DEFAULT_USER",
                        0
                    )
                }
                val prefs = otPreferences.getPreferences()
                if (HashHelper.getPreferenceBoolean(false, prefs, "OT_ENABLE_MULTI_PROFILE")) {
                    val activeProfileID = sharedPref.getString("OT_ACTIVE_PROFILE_ID", "")
                    OTLogger.b(3, "OTCMP", "activeprofileId = $activeProfileID")
                    profilePrefs = com.lansano.otpublishers.headless.Internal.Preferences.a_2(
                        context,
                        sharedPref,
                        activeProfileID,
                        0
                    )
                    profileMode = true
                }
            }
            val cmpSharedPref: SharedPreferences? = if (profileMode) {
                profilePrefs
            } else {
                val otPreferences =
                    if (CmpFlags.isCmpEnabled) {
                        OTSharedPreference(
                            context,
                            ".OT_CMP_DEFAULT_USER",
                            0
                        )
                    } else {
                        OTSharedPreference(
                            context,
                            "OTT_DEFAULT_USER",
                            0
                        )
                    }
                val prefs = otPreferences.getPreferences()
                if (HashHelper.getPreferenceBoolean(
                        false,
                        prefs,
                        "OT_ENABLE_MULTI_PROFILE"
                    )
                ) {
                    val activeProfileID = sharedPref.getString("OT_ACTIVE_PROFILE_ID", "")
                    val secondaryPrefs = com.lansano.otpublishers.headless.Internal.Preferences.a_2(
                        context,
                        sharedPref,
                        activeProfileID,
                        1
                    )
                    if (CmpFlags.isCmpEnabled) null else secondaryPrefs
                } else {
                    sharedPref
                }
            }
            val cmpPreferenceData = cmpSharedPref!!.getString("OT_CMP_PC_DATA", "")
            if (!cmpPreferenceData.isNullOrEmpty()) {
                return JSONObject(cmpPreferenceData)
            }
            return null
        }

        /**
         * Builds a new registry from values read off component and then lets each entry in modules
         * add to it. pool, cache and factory come from component, and the application context and
         * factory.h come from factory. Each object built here is passed to a registry method with
         * the source and result classes it connects, such as InputStream to Bitmap. SDK level, a
         * key in factory.h.flags and the build fingerprint decide which variants are included.
         */
        @JvmStatic
        fun buildGlideRegistry(component: com.bumptech.glide.b_2, modules: ArrayList<*>): com.bumptech.glide.i_2 {
            val pool = component.a
            val cache = component.d
            val factory = component.c
            val appContext = factory.applicationContext
            val glideRegistry = factory.h
            val registry = com.bumptech.glide.i_2()

            // Image header parsers
            val headerParser = DefaultHeaderParser()
            // Both additions to registry.g.a hold the lock on registry.g. ExifHeaderParser is
            // added after DefaultHeaderParser, and only on SDK 27 or newer.
            synchronized(registry.g) {
                registry.g.a.add(headerParser)
            }
            if (Build.VERSION.SDK_INT >= 27) {
                val exifParser = ExifHeaderParser()
                synchronized(registry.g) {
                    registry.g.a.add(exifParser)
                }
            }

            val resources = appContext.resources
            val imageParsers = registry.e()

            val streamBitmapDecoder = BufferAnimationDecoder(
                appContext,
                imageParsers,
                pool,
                cache
            )

            val fdBitmapDecoder = ErrorSource(
                pool,
                com.lansano.otpublishers.headless.Internal.Helper.e_2(0)
            )

            // This one BitmapDownsampler is shared by every DownsampleDecoder and DecoderAdapter
            // built from desiredSize below.
            val desiredSize = BitmapDownsampler(
                registry.e(),
                resources.displayMetrics,
                pool,
                cache
            )

            val streamDecoder: DecoderContract
            val fdDecoder: DecoderContract
            // On SDK 28 or newer with c_2's class present as a key in factory.h.flags,
            // PlatformBitmapDecoder serves both the ByteBuffer and InputStream bitmap paths.
            // Otherwise DownsampleDecoder and DecoderAdapter over desiredSize are used. The Bitmap
            // and BitmapDrawable entries further down reuse whichever pair was chosen here.
            if (Build.VERSION.SDK_INT >= 28 &&
                (glideRegistry.flags as Map<*, *>).containsKey(com.bumptech.glide.c_2::class.java)
            ) {
                fdDecoder = PlatformBitmapDecoder(1)
                streamDecoder = PlatformBitmapDecoder(0)
            } else {
                streamDecoder = DownsampleDecoder(desiredSize, 0)
                fdDecoder = DecoderAdapter(2, desiredSize, cache)
            }

            // Both AnimatedDrawableDecoder entries under Animation, one for InputStream and one
            // for ByteBuffer sources, exist only on SDK 28 or newer.
            if (Build.VERSION.SDK_INT >= 28) {
                registry.d(
                    "Animation",
                    InputStream::class.java,
                    Drawable::class.java,
                    AnimatedDrawableDecoder(
                        DelegateBundle(13, imageParsers, cache),
                        1
                    )
                )
                registry.d(
                    "Animation",
                    ByteBuffer::class.java,
                    Drawable::class.java,
                    AnimatedDrawableDecoder(
                        DelegateBundle(13, imageParsers, cache),
                        0
                    )
                )
            }

            val resourceBitmapDecoder = UriDrawableDecoder(appContext)
            val bitmapEncoder = BitmapFileEncoder(cache)
            val bitmapBytesTranscoder = ActionBase(8)
            val gifDecoder = AnimationBytesTranscoder(1)
            val contentResolver = appContext.contentResolver

            registry.b(ByteBuffer::class.java, LoaderHelper(2))
            registry.b(InputStream::class.java, StreamEncoder(cache, 5))
            registry.d("Bitmap", ByteBuffer::class.java, Bitmap::class.java, streamDecoder)
            registry.d("Bitmap", InputStream::class.java, Bitmap::class.java, fdDecoder)

            // Build.FINGERPRINT equals robolectric when running under the Robolectric test
            // framework, so this ParcelFileDescriptor entry and the later h_2(1) call are left out
            // there.
            if ("robolectric" != Build.FINGERPRINT) {
                registry.d(
                    "Bitmap",
                    ParcelFileDescriptor::class.java,
                    Bitmap::class.java,
                    DownsampleDecoder(desiredSize, 1)
                )
            }
            registry.d(
                "Bitmap",
                AssetFileDescriptor::class.java,
                Bitmap::class.java,
                ErrorSource(
                    pool,
                    AssetFrameStrategy()
                )
            )
            registry.d(
                "Bitmap",
                ParcelFileDescriptor::class.java,
                Bitmap::class.java,
                fdBitmapDecoder
            )
            registry.a(Bitmap::class.java, Bitmap::class.java, SimpleLoaderFactory.DEFAULT)
            registry.d(
                "Bitmap",
                Bitmap::class.java,
                Bitmap::class.java,
                PassThroughDecoder(0)
            )
            registry.c(Bitmap::class.java, bitmapEncoder)

            val resourcesRef = resources
            registry.d(
                "BitmapDrawable",
                ByteBuffer::class.java,
                BitmapDrawable::class.java,
                DecoderAdapter(resourcesRef, streamDecoder)
            )
            registry.d(
                "BitmapDrawable",
                InputStream::class.java,
                BitmapDrawable::class.java,
                DecoderAdapter(resourcesRef, fdDecoder)
            )
            registry.d(
                "BitmapDrawable",
                ParcelFileDescriptor::class.java,
                BitmapDrawable::class.java,
                DecoderAdapter(resourcesRef, fdBitmapDecoder)
            )
            registry.c(
                BitmapDrawable::class.java,
                DelegateBundle(
                    11,
                    pool,
                    bitmapEncoder
                )
            )
            registry.d(
                "Animation",
                InputStream::class.java,
                AnimatedImage::class.java,
                StreamAnimationDecoder(
                    imageParsers,
                    streamBitmapDecoder,
                    cache
                )
            )
            registry.d(
                "Animation",
                ByteBuffer::class.java,
                AnimatedImage::class.java,
                streamBitmapDecoder
            )
            registry.c(
                AnimatedImage::class.java,
                com.lansano.otpublishers.headless.Internal.Helper.e_2(0)
            )
            registry.a(FrameSource::class.java, FrameSource::class.java, SimpleLoaderFactory.DEFAULT)
            registry.d(
                "Bitmap",
                FrameSource::class.java,
                Bitmap::class.java,
                FrameBitmapDecoder(pool)
            )
            registry.d("legacy_append", Uri::class.java, Drawable::class.java, resourceBitmapDecoder)
            registry.d(
                "legacy_append",
                Uri::class.java,
                Bitmap::class.java,
                DecoderAdapter(
                    1,
                    resourceBitmapDecoder,
                    pool
                )
            )
            registry.h(com.bumptech.glide.load.data.h_2(2))
            registry.a(File::class.java, ByteBuffer::class.java, SimpleLoaderFactory(3))
            registry.a(
                File::class.java,
                InputStream::class.java,
                FileLoaderFactory(
                    LoaderHelper(5)
                )
            )
            registry.d("legacy_append", File::class.java, File::class.java, PassThroughDecoder(2))
            registry.a(
                File::class.java,
                ParcelFileDescriptor::class.java,
                FileLoaderFactory(
                    LoaderHelper(4)
                )
            )
            registry.a(File::class.java, File::class.java, SimpleLoaderFactory.DEFAULT)
            registry.h(com.bumptech.glide.load.data.m_2(cache))
            if ("robolectric" != Build.FINGERPRINT) {
                registry.h(com.bumptech.glide.load.data.h_2(1))
            }

            val context = appContext
            val resourceOpeners = ContextLoaderFactory(context, 2)
            val rawOpeners = ContextLoaderFactory(context, 0)
            val drawableOpeners = ContextLoaderFactory(context, 1)
            val resIntegerType = Int::class.javaPrimitiveType
            // int and Integer are distinct Class objects, so each resource-id factory is given
            // once for the primitive form and once for the boxed form. The !! cannot fail, since
            // javaPrimitiveType is non-null for Int.
            registry.a(resIntegerType!!, InputStream::class.java, resourceOpeners)
            registry.a(Int::class.javaObjectType, InputStream::class.java, resourceOpeners)
            registry.a(resIntegerType, AssetFileDescriptor::class.java, rawOpeners)
            registry.a(Int::class.javaObjectType, AssetFileDescriptor::class.java, rawOpeners)
            registry.a(resIntegerType, Drawable::class.java, drawableOpeners)
            registry.a(Int::class.javaObjectType, Drawable::class.java, drawableOpeners)
            registry.a(Uri::class.java, InputStream::class.java, ContextLoaderFactory(context, 5))
            registry.a(
                Uri::class.java,
                AssetFileDescriptor::class.java,
                ContextLoaderFactory(context, 4)
            )

            val resIdToUri = ResourceLoaderFactory(resourcesRef, 2)
            val resIdToAssetFd = ResourceLoaderFactory(resourcesRef, 0)
            val resIdToStream = ResourceLoaderFactory(resourcesRef, 1)
            registry.a(Int::class.javaObjectType, Uri::class.java, resIdToUri)
            registry.a(resIntegerType, Uri::class.java, resIdToUri)
            registry.a(Int::class.javaObjectType, AssetFileDescriptor::class.java, resIdToAssetFd)
            registry.a(resIntegerType, AssetFileDescriptor::class.java, resIdToAssetFd)
            registry.a(Int::class.javaObjectType, InputStream::class.java, resIdToStream)
            registry.a(resIntegerType, InputStream::class.java, resIdToStream)

            registry.a(
                String::class.java,
                InputStream::class.java,
                StringLoaderFactory(0)
            )
            registry.a(Uri::class.java, InputStream::class.java, StringLoaderFactory(0))
            registry.a(String::class.java, InputStream::class.java, SimpleLoaderFactory(6))
            registry.a(String::class.java, ParcelFileDescriptor::class.java, SimpleLoaderFactory(5))
            registry.a(String::class.java, AssetFileDescriptor::class.java, SimpleLoaderFactory(4))
            registry.a(
                Uri::class.java,
                InputStream::class.java,
                AssetLoaderFactory(
                    context.assets,
                    1
                )
            )
            registry.a(
                Uri::class.java,
                AssetFileDescriptor::class.java,
                AssetLoaderFactory(
                    context.assets,
                    0
                )
            )
            registry.a(Uri::class.java, InputStream::class.java, ContextLoaderFactory(context, 6))
            registry.a(Uri::class.java, InputStream::class.java, ContextLoaderFactory(context, 7))
            // The two MediaStoreLoaderFactory entries are added only on SDK 29 or newer, between
            // the asset factories and the content-resolver factories.
            if (Build.VERSION.SDK_INT >= 29) {
                registry.a(
                    Uri::class.java,
                    InputStream::class.java,
                    MediaStoreLoaderFactory(context, InputStream::class.java)
                )
                registry.a(
                    Uri::class.java,
                    ParcelFileDescriptor::class.java,
                    MediaStoreLoaderFactory(context, ParcelFileDescriptor::class.java)
                )
            }
            registry.a(
                Uri::class.java,
                InputStream::class.java,
                ContentLoaderFactory(contentResolver, 2)
            )
            registry.a(
                Uri::class.java,
                ParcelFileDescriptor::class.java,
                ContentLoaderFactory(contentResolver, 1)
            )
            registry.a(
                Uri::class.java,
                AssetFileDescriptor::class.java,
                ContentLoaderFactory(contentResolver, 0)
            )
            registry.a(Uri::class.java, InputStream::class.java, SimpleLoaderFactory(7))
            registry.a(URL::class.java, InputStream::class.java, UrlLoaderFactory())
            registry.a(Uri::class.java, File::class.java, ContextLoaderFactory(context, 3))
            registry.a(
                ImageUrl::class.java,
                InputStream::class.java,
                StringLoaderFactory(1)
            )
            registry.a(ByteArray::class.java, ByteBuffer::class.java, SimpleLoaderFactory(1))
            registry.a(ByteArray::class.java, InputStream::class.java, SimpleLoaderFactory(2))
            registry.a(Uri::class.java, Uri::class.java, SimpleLoaderFactory.DEFAULT)
            registry.a(Drawable::class.java, Drawable::class.java, SimpleLoaderFactory.DEFAULT)
            registry.d("legacy_append", Drawable::class.java, Drawable::class.java, PassThroughDecoder(1))
            registry.i(
                Bitmap::class.java,
                BitmapDrawable::class.java,
                DrawableTranscoder(resourcesRef, 5)
            )
            registry.i(Bitmap::class.java, ByteArray::class.java, bitmapBytesTranscoder)
            registry.i(
                Drawable::class.java,
                ByteArray::class.java,
                DrawableBytesTranscoder(pool, bitmapBytesTranscoder, gifDecoder)
            )
            registry.i(AnimatedImage::class.java, ByteArray::class.java, gifDecoder)
            val bufferFrameDecoder = ErrorSource(
                pool,
                BufferFrameStrategy(19)
            )
            registry.d(
                "legacy_append",
                ByteBuffer::class.java,
                Bitmap::class.java,
                bufferFrameDecoder
            )
            registry.d(
                "legacy_append",
                ByteBuffer::class.java,
                BitmapDrawable::class.java,
                DecoderAdapter(
                    resourcesRef,
                    bufferFrameDecoder
                )
            )

            // The list is cast unchecked, so an element that is not an OkHttpGlideModule fails
            // with ClassCastException inside the loop. An AbstractMethodError from a module's a
            // call is rethrown as IllegalStateException naming the module class, with the error as
            // cause; other exceptions pass through unchanged.
            for (module in modules as ArrayList<OkHttpGlideModule>) {
                try {
                    module.a(registry)
                } catch (e: AbstractMethodError) {
                    throw IllegalStateException(
                        "Attempting to register a Glide v3 module. If you see this, you or one of your dependencies may be including Glide v3 even though you're using Glide v4. You'll need to find and remove (or update) the offending dependency. The v3 module name is: " +
                            module.javaClass.name,
                        e
                    )
                }
            }

            return registry
        }

        /**
         * Does nothing when the cache folder is unavailable or fileName is null. The boolean from
         * delete is ignored, so deleting a file that does not exist is not an error.
         */
        @JvmStatic
        fun deleteCacheFile(fileName: String?) {
            val cacheDir = getCacheDirectory()
            if (cacheDir != null && fileName != null) {
                File(cacheDir, fileName).delete()
            }
        }

        /**
         * Resolves the instrument subfolder of the SDK context's cache directory, creating it and
         * any missing parents on first use. Returns null only when the folder is absent and mkdirs
         * fails; the cache helpers above treat that null as nothing to read, write or delete.
         */
        @JvmStatic
        fun getCacheDirectory(): File? {
            val context = SdkContext.getContext()
            val baseDir = context.cacheDir
            val dir = File(baseDir, "instrument")
            if (!dir.exists() && !dir.mkdirs()) {
                return null
            }
            return dir
        }

        /**
         * Checks AppLogger.nameCache first. On a miss it reads the EventCategory annotation's
         * value, rejects a missing annotation or an empty value with IllegalArgumentException, and
         * stores a valid name so later calls skip reflection. Failures are not stored, so a class
         * without a usable name throws on every call.
         */
        @JvmStatic
        fun getNavigatorName(navigatorClass: Class<*>): String {
            val cache = AppLogger.nameCache
            var name = cache[navigatorClass] as String?
            if (name == null) {
                val annotation = navigatorClass.getAnnotation(EventCategory::class.java)
                name = annotation?.value
                if (name == null || name.length <= 0) {
                    throw IllegalArgumentException(
                        "No @Navigator.Name annotation found for ${navigatorClass.simpleName}"
                    )
                }
                cache[navigatorClass] = name
            }
            return name
        }

        /**
         * Accepts a PEM public key or its bare Base64 body. Newlines and the BEGIN and END marker
         * lines are removed, the rest is decoded with Base64 flag 0 (DEFAULT), and the bytes are
         * read as an X.509 SubjectPublicKeyInfo RSA key. Bad Base64 throws
         * IllegalArgumentException from decode, and bytes that do not form a valid RSA key throw
         * InvalidKeySpecException.
         */
        @JvmStatic
        @Throws(NoSuchAlgorithmException::class, InvalidKeySpecException::class)
        fun parsePublicKey(pubKeyString: String): PublicKey {
            val cleanedKey = pubKeyString
                .replace("\n", "")
                .replace("-----BEGIN PUBLIC KEY-----", "")
                .replace("-----END PUBLIC KEY-----", "")
            val keyBytes = Base64.decode(cleanedKey, 0)
            val keySpec = X509EncodedKeySpec(keyBytes)
            val keyFactory = KeyFactory.getInstance("RSA")
            return keyFactory.generatePublic(keySpec)
        }

        /**
         * Runs a KeyFetchTask for kid on the SDK executor and blocks the caller until the
         * condition is signalled or 5000 ms pass, whichever comes first. The URL uses https and
         * the www host of SdkContext.domain. The result is whatever keyRef holds when the wait
         * ends, null if nothing was stored in time; an interrupt while waiting throws
         * InterruptedException.
         */
        @JvmStatic
        @Throws(InterruptedException::class, MalformedURLException::class)
        fun fetchOpenIdKey(kid: String): String? {
            val domain = SdkContext.domain
            val host = "www.$domain"
            val url = URL("https", host, "/.well-known/oauth/openid/keys/")

            val lock = ReentrantLock()
            val condition = lock.newCondition()
            val keyRef = Ref.ObjectRef<String?>()

            val task = KeyFetchTask(url, keyRef, kid, lock, condition, 7)
            val executor = SdkContext.getExecutor()
            executor.execute(task)

            // await may only be called while the lock is held, and it releases the lock while
            // waiting; the finally unlocks even when the wait is interrupted.
            lock.lock()
            try {
                condition.await(5000, TimeUnit.MILLISECONDS)
            } finally {
                lock.unlock()
            }
            return keyRef.element
        }

        /**
         * Bundle.getBundle returns null both when the key is absent and when the stored value is
         * not a Bundle, so either case ends in an IllegalArgumentException naming the key.
         */
        @JvmStatic
        fun requireSavedStateBundle(savedState: Bundle, key: String): Bundle {
            val value = savedState.getBundle(key)
            if (value != null) {
                return value
            }
            val keyFormat = "No valid saved state was found for the key '"
            val keyHint = keyFormat + key +
                "'. It may be missing, null, or not of the expected type. This can occur if the value was saved with a different type or if the saved state was modified unexpectedly."
            throw IllegalArgumentException(keyHint)
        }

        /**
         * Uses the same version test as addSuppressedSafely: an unknown SDK, or 19 and newer,
         * reads Throwable.getSuppressed directly. Older versions go through the reflective getter
         * and get an empty list when it is missing or returns null. toList makes a new list, so
         * changing the result does not touch the throwable.
         */
        @JvmStatic
        fun getSuppressedList(throwable: Throwable): List<Throwable> {
            val isAtLeast19 = SdkVersionHolder.sdkVersion?.let { it >= 19 } ?: true
            if (isAtLeast19) {
                return throwable.suppressed.toList()
            }
            val suppressedArray = SuppressedExceptions.getSuppressedMethod?.invoke(throwable)
            if (suppressedArray != null) {
                return (suppressedArray as Array<Throwable>).toList()
            }
            return emptyList()
        }
    }

    /**
     * Reads the same value that View.TRANSLATION_Y from getProperty reads and writes, so callers
     * can start from the view's current vertical offset.
     */
    override fun b(view: View): Float {
        return view.translationY
    }

    override fun getProperty(): Property<*, *> {
        return View.TRANSLATION_Y
    }

    abstract fun getDurationMillis(): Long
    abstract fun getScaleFactor(): Float
}
