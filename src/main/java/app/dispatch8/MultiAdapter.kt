/*
 * Routes many unrelated callback interfaces through one class. Each instance carries an untyped
 * target and a numeric kind, and each method casts target to the type it expects before delegating
 * to it. The secondary constructors fix the kind for a given target type, and the companion builds
 * a default target from a kind alone. Among instance methods only accept switches on kind, so
 * every other method relies on the caller pairing it with a matching target, and a mismatch throws
 * ClassCastException at the cast.
 */
package app.dispatch8

import accessibility.ViewCommand
import actionmenu.ActionPresenter
import adconfig.AdConfig
import adlog.AdLog
import adreport.SignalReporter
import adservices.AdServices
import adsignals.SignalGenerator
import alarm.AlarmRepository
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.util.Pair
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.z0_2
import androidx.viewpager2.widget.ViewPager2
import app.dto.mapping.ResponseMapper
import app.state3.VideoPlayerMapper
import app.video.player.LiveVideoPlayerEntity
import billing.BillingManager
import billing.ProductIdFormatter
import billingapi.BillingResponse
import billingresult.BillingErrorType
import billingresult.ProductDetailsFailure
import billingresult.ProductDetailsSuccess
import bufferio.SinkFactory
import capabilities.SupportFlags
import checks.Preconditions
import cleanup.DisposableResource
import com.fennovex.officialmotogp.video_player_data.response.VideoInfoDto
import com.fennovex.officialmotogp.video_player_data.response.VideoPlayerResponse
import com.google.android.gms.internal.ads.zzbie
import com.google.android.gms.internal.ads.zzhbf
import coroutines.ResumableContinuation
import crypto.EngineFactory
import crypto.EngineRegistry
import disposables.Subscription
import disposal.SubscriptionHelper
import encoding.EncodeBuffer
import encoding.Encoders
import events.LogEventTask
import fileio.IoUtils
import functions.Acceptor
import functions.Condition
import functions.Dispatcher
import holder.ValueHolder
import imaging.DecoderFactory
import inflation.CustomLayoutInflater
import insets.InsetsListener
import insets.InsetsSnapshot
import jobs.ActiveTask
import jobs.TaskHandle
import json.CharSource
import json.StreamCharReader
import layout.InsetAwareLayout
import media.MimeTypeUtils
import media.TrackFormat
import menu.MenuCallback
import menu.MenuModel
import menu.MenuStateCallback
import menu.SubMenuModel
import message.EncodedMessage
import operators.IterableSource
import operators.LinkedObserver
import pager.PageAccessibility
import platform.DeviceInfo
import purchases.ProductDetailsResult
import release.ReleaseTarget
import signals.ErrorSignal
import storage.StorageRoot
import streams.EventSink
import streams.StreamEvent
import text.CharsetDefaults
import viewfactory.Listener
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.security.NoSuchAlgorithmException
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger
import javax.crypto.NoSuchPaddingException
import kotlin.coroutines.resume
import okio.Buffer
import org.json.JSONObject

/**
 * Shared implementation of several callbacks; [kind] selects the variant an instance serves
 * and [target] holds the object it works on.
 */
class MultiAdapter(
    @JvmField var target: Any?,
    @JvmField val kind: Int,
) : EventLogger,
    Listener,
    Condition,
    Acceptor,
    zzhbf,
    MenuCallback,
    MenuStateCallback,
    InsetsListener,
    ViewCommand,
    DecoderFactory,
    CharSource,
    EngineFactory,
    Dispatcher,
    DisposableResource {
    /**
     * Kind 26 stores the continuation that onProductDetailsResponse resumes; the billing manager
     * argument is not kept.
     */
    constructor(target: ResumableContinuation, billingManager: BillingManager) : this(target, 26)

    constructor(alarmRepository: AlarmRepository) : this(alarmRepository, 17)

    /**
     * Kind 15 keeps the mapper that buildPlaybackInfo uses; the response mapper argument is
     * dropped, since access lookup goes through ResponseMapper.findByValue directly.
     */
    constructor(mapper: VideoPlayerMapper, responseMapper: ResponseMapper) : this(mapper, 15)

    /**
     * Derives the target from kind through createTarget, so kind 11 leaves target null and an
     * unlisted kind gets a fresh EncodedMessage.
     */
    constructor(kind: Int) : this(createTarget(kind), kind)

    /**
     * Targets the settings JSON file under the storage root's files directory; the file need not
     * exist yet, because loadCachedSettings checks for it.
     */
    constructor(storageRoot: StorageRoot) : this(File(storageRoot.filesDir as File, "com.crashlytics.settings.json"), 21)

    /**
     * Wraps the stream in a reader with the default charset, which read later delegates to.
     */
    constructor(stream: InputStream) : this(StreamCharReader(stream, CharsetDefaults.DEFAULT), 19)

    /**
     * Posts a LogEventTask, carrying this adapter, onto the measurement service's scheduler. A
     * null or empty appId never reaches the scheduler: the event name is logged as an error when
     * an app context exists, and the method returns either way.
     */
    override fun logEvent(
        appId: String?,
        name: String?,
        params: Bundle?,
    ) {
        val target = this.target as MeasurementService
        if (TextUtils.isEmpty(appId)) {
            val appContext = target.appContext
            if (appContext != null) {
                val logger = appContext.logger
                AppContext.ensureInitialized(logger)
                logger.error.log("AppId not known when logging event", name)
            }
            return
        }
        target.scheduler().post(LogEventTask(this, appId, name, params))
    }

    /**
     * Kind 5 wraps a throwable in an ErrorSignal inside a StreamEvent for the target acceptor,
     * kind 24 hands the value to the sink's onNext, and every other kind treats it as a
     * Subscription attached to the target observer. A value of the wrong type for the kind fails
     * its cast.
     */
    override fun accept(o1: Any) {
        when (kind) {
            5 -> {
                val error = o1 as Throwable
                val consumer = target as Acceptor
                Preconditions.requireNonNull(error, "error is null")
                consumer.accept(StreamEvent(ErrorSignal(error)))
            }
            24 -> {
                (target as EventSink).onNext(o1)
            }
            else -> {
                val subscription = o1 as Subscription
                val observer = target as LinkedObserver
                SubscriptionHelper.attach(observer, subscription)
            }
        }
    }

    /**
     * Delegates to the target dispatcher and wraps its result in an IterableSource; a null result
     * fails the precondition below, and a non-Iterable fails the cast.
     */
    override fun apply(
        t: Any,
    ): Any {
        val mapped = (target as Dispatcher).apply(t)
        Preconditions.requireNonNull(mapped, "The mapper returned a null Iterable")
        return IterableSource(mapped as Iterable<*>, 1)
    }

    /**
     * Forwards buffer, offset and count unchanged to the wrapped reader and returns whatever count
     * it gives.
     */
    override fun read(
        cs:
            CharArray?,
        i: Int,
        i2: Int,
    ): Int = (target as StreamCharReader).read(cs, i, i2)

    override fun onMenuClosed(
        menu: MenuModel,
        closeAll: Boolean,
    ) {
        // Closing a submenu also closes the root of its parent menu, passing false, before the
        // callback hears about the original menu.
        if (menu is SubMenuModel) {
            menu.parent.root().close(false)
        }
        val callback = (target as ActionPresenter).callback
        callback?.onMenuClosed(menu, closeAll)
    }

    fun release() {
        target as ReleaseTarget
    }

    /**
     * Cancels only an active job, so disposing twice or after the job has finished does nothing.
     */
    override fun dispose() {
        val job: TaskHandle = this.target as ActiveTask
        if (!job.isActive) {
            return
        }
        job.cancel(null)
    }

    /**
     * A missing title or category becomes an empty string, and the final field is always empty,
     * but when findByValue returns null for the access value the build throws
     * IllegalStateException. Sources are converted by the target mapper.
     */
    fun buildPlaybackInfo(
        response: VideoPlayerResponse,
    ): LiveVideoPlayerEntity {
        val videoInfo: VideoInfoDto? = response.videoInfo
        val access = ResponseMapper.findByValue(videoInfo?.access)
            ?: throw IllegalStateException("access_type cannot be null")
        val title: String = videoInfo?.titleLiveVideo ?: ""
        val category: String = videoInfo?.category ?: ""
        val list = (target as VideoPlayerMapper).mapSources(response.sources)
        return LiveVideoPlayerEntity(access, list, title, category, "")
    }

    override fun onItemSelected(
        menu: MenuModel,
        item: MenuItem?,
    ): Boolean {
        target as Toolbar
        return false
    }

    /**
     * Each path resumes the continuation once. Success needs response code 0 and a non-empty
     * details list, while a non-zero code or an empty list resumes with PRODUCT_DETAIL_ERROR. For
     * example, code 0 with details [a] and unmatched [b] logs, then resumes success with [a].
     */
    fun onProductDetailsResponse(
        billingResult: BillingResponse,
        result: ProductDetailsResult,
    ) {
        val target = this.target as ResumableContinuation
        if (billingResult.responseCode == 0) {
            val productDetails = result.productDetailsList as List<*>
            val unmatched = (result.unmatchedProducts as List<*>?)!!
            // An empty unmatched list counts as none, so the logging below runs only when at least
            // one product went unmatched; unmatched products never turn the result into a failure.
            val pending: Collection<*>? = if (unmatched.isEmpty()) null else unmatched
            if (pending != null) {
                pending.joinToString(transform = ProductIdFormatter.INSTANCE)
                BillingManager.log()
            }
            if (productDetails.isEmpty()) {
                BillingManager.log()
                target.resume(ProductDetailsFailure(BillingErrorType.PRODUCT_DETAIL_ERROR))
                return
            }
            target.resume(ProductDetailsSuccess(productDetails))
            return
        }
        BillingManager.log()
        target.resume(ProductDetailsFailure(BillingErrorType.PRODUCT_DETAIL_ERROR))
    }

    /**
     * Returns the parsed settings, or null when the file is missing or reading or parsing throws.
     * The finally block reaches closeOrLog on every path, with a null stream when the file was
     * absent.
     */
    fun loadCachedSettings(): JSONObject? {
        // Levels 3 and 2 are Log.DEBUG and Log.VERBOSE, so each message is emitted only when that
        // level is loggable for the tag.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Checking for cached settings...", null)
        }
        var stream: FileInputStream? = null
        try {
            val file = target as File
            if (!file.exists()) {
                if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                    Log.v("FirebaseCrashlytics", "Settings file does not exist.", null)
                }
                return null
            }
            stream = FileInputStream(file)
            return JSONObject(IoUtils.streamToString(stream))
        } catch (e: Exception) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e)
            return null
        } finally {
            IoUtils.closeOrLog(stream, "Error while closing settings cache file.")
        }
    }

    override fun onApplyInsets(
        view: View?,
        insets: InsetsSnapshot,
    ): InsetsSnapshot {
        // Copies left, top and right insets into the layout and reapplies them; the bottom inset
        // is not copied, and the snapshot is returned as given.
        val layout = target as InsetAwareLayout
        layout.insetLeft = insets.insetLeft()
        layout.insetTop = insets.insetTop()
        layout.insetRight = insets.insetRight()
        layout.applyInsets()
        return insets
    }

    override fun onSubMenuOpened(
        menu: MenuModel,
    ): Boolean {
        // The presenter's own menu is refused with false. Any other menu must be a SubMenuModel
        // with a non-null item or the next line throws, and the answer then comes from the
        // presenter callback, defaulting to false.
        val target = this.target as ActionPresenter
        if (menu === target.menu) {
            return false
        }
        (menu as SubMenuModel).item!!
        val callback = target.callback
        return if (callback != null) callback.onSubMenuOpened(menu) else false
    }

    override fun onModeChanged(
        menu: MenuModel,
    ) {
        // Nothing is notified while the object at target.a.S reports its overflow showing.
        // Otherwise each entry of target.i0.b_4 receives the menu; iterating a
        // CopyOnWriteArrayList walks a snapshot, so entries added meanwhile are not visited.
        val target = this.target as Toolbar
        val presenter = target.a.S
        if (presenter != null && presenter.isOverflowShowing()) {
            return
        }
        for (provider in target.i0.b_4 as CopyOnWriteArrayList<z0_2>) {
            provider.a.t(menu)
        }
    }

    override fun perform(
        view: View,
    ): Boolean {
        // The next index comes from the pager passed in, but the pager that moves is the one held
        // by the accessibility target, and only while its Q flag is set. For example, current item
        // 2 requests item 3. The result is true whether or not a move happened.
        val pager = view as ViewPager2
        val accessibility = target as PageAccessibility
        val nextItem = pager.currentItem + 1
        val viewPager = accessibility.viewPager as ViewPager2
        if (viewPager.Q) {
            viewPager.c(nextItem, true)
        }
        return true
    }

    /**
     * Looks an engine up by name in the registry with a null second argument; the declared
     * exceptions are those the lookup can throw.
     */
    @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    override fun getInstance(
        s1: String?,
    ): Any? = (target as EngineRegistry).getInstance(s1, null)

    /**
     * A null or non-image MIME type yields create(0, 0, 0, 0). For example, image/png yields
     * create(4, 0, 0, 0), and an image type accepted by isImage but not listed falls to create(1,
     * 0, 0, 0).
     */
    fun getMimeSupportFlags(format: TrackFormat): Int {
        val mimeType = format.sampleMimeType
        if (mimeType != null && MimeTypeUtils.isImage(mimeType)) {
            return when (mimeType) {
                // HEIF is only reported as supported from SDK 26
                "image/heif" ->
                    if (DeviceInfo.sdkInt >= 26) {
                        SupportFlags.create(4, 0, 0, 0)
                    } else {
                        SupportFlags.create(1, 0, 0, 0)
                    }

                "image/jpeg", "image/webp", "image/bmp", "image/png" -> SupportFlags.create(4, 0, 0, 0)
                else -> SupportFlags.create(1, 0, 0, 0)
            }
        }
        return SupportFlags.create(0, 0, 0, 0)
    }

    /**
     * Writes the message length through the length encoder as a prefix, then lets the message
     * write its body straight to the same stream. The buffered prefix must reach the stream first,
     * since the body bypasses the buffer and would otherwise land ahead of it.
     */
    @Throws(IOException::class)
    fun writeTo(
        stream: OutputStream,
    ) {
        val message = target as EncodedMessage
        val length: Int = message.length
        val encoder = Encoders.lengthEncoder
        val sink = SinkFactory.buffer(SinkFactory.sink(stream))
        val encoded = EncodeBuffer()
        encoder.encode(encoded, length)
        encoded.finish()
        sink.write(encoded.data)
        // Push what is buffered so far to the underlying sink before the message body follows
        if (sink.closed) {
            throw IllegalStateException("closed")
        }
        val pending: Buffer = sink.buffer
        val size = pending.b_4
        if (size > 0L) {
            // Writes to the underlying sink only when bytes are pending, so an empty prefix causes
            // no write.
            sink.sink.write(pending, size)
        }
        message.writeTo(stream)
    }

    /**
     * Tries each class prefix in turn and keeps the first non-null view, skipping prefixes whose
     * class cannot be found. When no prefix yields a view, the inflater's fallback creates it
     * instead.
     */
    override fun onCreateView(
        view: View?,
        name: String,
        context: Context,
        attrs: AttributeSet?,
    ): View? {
        val target = this.target as CustomLayoutInflater
        var result: View? = null
        for (prefix in CustomLayoutInflater.classPrefixes as Set<String>) {
            try {
                result = target.createView(name, prefix, attrs)
                if (result != null) {
                    break
                }
            } catch (e: ClassNotFoundException) {
                continue
            }
        }
        return result ?: CustomLayoutInflater.createFallbackView(target, name, attrs)
    }

    /**
     * True only when the value is an instance of the target class; null always gives false under
     * Class.isInstance.
     */
    override fun test(
        o1: Any?,
    ): Boolean = (target as Class<*>).isInstance(o1)

    /**
     * Sends the failure to the crash reporter and as an sgf signal with the message and current
     * retry count. When the zzlc flag is on and no success is recorded, it retries while the count
     * before incrementing is below the zzld limit; with a limit of 3, failures seen at counts 0, 1
     * and 2 retry, and the one at 3 stops.
     */
    override fun zza(e: Throwable) {
        AdServices.INSTANCE.crashReporter.zzg(e, "SignalGeneratorImpl.initializeWebViewForSignalCollection")
        val generator = target as SignalGenerator
        val pairs = arrayOf(
            Pair("sgf_reason", e.message),
            Pair("se", "query_g"),
            Pair("ad_format", "BANNER"),
            Pair("rtype", Integer.toString(6)),
            Pair("scar", "true"),
            Pair("sgi_rn", Integer.toString(generator.retryCount.get())),
        )
        SignalReporter.report(generator.reportingContext, "sgf", pairs)
        AdLog.error("Failed to initialize webview for loading SDKCore. ", e)
        val config = AdConfig.INSTANCE
        if (config.flags.zzd(zzbie.zzlc) as Boolean && !generator.initialized.get()) {
            val attempt = generator.retryCount.getAndIncrement()
            if (attempt < config.flags.zzd(zzbie.zzld) as Int) {
                generator.initializeWebView()
            }
        }
    }

    override fun zzb(
        o2: Any?,
    ) {
        AdLog.info("Initialized webview successfully for SDKCore.")
        // The sgs report and the initialized mark happen only under the zzlc flag; once marked,
        // zza no longer retries.
        if (AdConfig.INSTANCE.flags.zzd(zzbie.zzlc) as Boolean) {
            val generator = target as SignalGenerator
            val pairs = arrayOf(
                Pair("se", "query_g"),
                Pair("ad_format", "BANNER"),
                Pair("rtype", Integer.toString(6)),
                Pair("scar", "true"),
                Pair("sgi_rn", Integer.toString(generator.retryCount.get())),
            )
            SignalReporter.report(generator.reportingContext, "sgs", pairs)
            generator.initialized.set(true)
        }
    }

    companion object {
        /**
         * Kind 11 gives a null target, 16 a ValueHolder, 22 an AtomicInteger at zero, and any
         * other kind a fresh EncodedMessage, the type writeTo casts to.
         */
        private fun createTarget(kind: Int): Any? {
            return when (kind) {
                11 -> null
                16 -> ValueHolder(3)
                22 -> AtomicInteger(0)
                else -> EncodedMessage()
            }
        }
    }
}
