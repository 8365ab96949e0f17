package app.holder2

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.HandlerThread
import android.os.Looper
import android.os.Parcelable
import android.os.RemoteException
import android.os.ResultReceiver
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.RatingCompat
import android.support.v4.media.session.y_2
import android.view.View
import android.view.autofill.AutofillManager
import android.webkit.WebView
import android.widget.EditText
import androidx.work.impl.WorkDatabase
import app.account.AccountError
import app.account.AccountErrorCode
import app.ads.MediaInfo
import app.adsimpl.MediaInfoImpl
import app.adslog.AdLog
import app.animation.FloatSpec
import app.animation.SpecSet
import app.animation.SpringFloatSpec
import app.animation.VectorValues
import app.async.tasks.TaskRunnable
import app.blockstore.StoreRequest
import app.blockstore.client.StoreCallback
import app.blockstore.client.StoreClient
import app.blockstore.client.StoreService
import app.blockstore.client.StoreServiceProxy
import app.boundary.BoundaryCasts
import app.cast.CastCommand
import app.castclient.CastConnection
import app.castclient.CastServiceProxy
import app.checks.ArgumentChecks
import app.checks.state.StateChecks
import app.consent2.JsId
import app.consent2.MultiHandler
import app.coroutine.datastore.ProtoReaderBase
import app.coroutines.callInScope
import app.entries.EntryStore
import app.sorting.UnexpectedResultException
import app.imagecache.MemoryCache
import app.insets.InsetsListener
import app.insets.WindowInsetsState
import app.interop.ComponentConfig
import app.welrolix.WelroLixLiteRepository
import app.memory.ObjectWrapper
import app.notifications.NotificationsRepository
import app.orientation.mode.ErrorInfo
import app.orientation.mode.Failure
import app.orientation.mode.Result
import app.orientation.mode.Success
import app.purchasetasks.PurchaseValidationRequest
import app.result.ActivityOutcome
import app.result.OutcomeCallback
import app.settings.VideoSettingUpdate
import sorting.ComparatorAdapter
import app.storage3.GooglePurchasesDataSource
import app.storage3.InAppPurchasesRepository
import app.timing.HeaderAndTimings
import app.timing.Live
import app.timing.RaceCentreDefault
import app.timing.ScreenState
import app.timing.SessionType
import app.timing.TimingLiteEntity
import app.timingtasks.WelroLixLiteRequest
import app.timingtasks.TimingSortKey
import app.tokenrefresh.RefreshScheduler
import app.tokenrefresh.task.RefreshTask
import app.tokens.TokenTracker
import ui.sheet.OTDialog
import app.ui.sheet.SheetInsetsCallback
import app.vector.RequestVector
import app.velocity.AxisVelocityTracker
import app.velocity.VelocityTrackerPair
import app.velocity.pack.VelocityPacking
import app.velocity.values.VelocityValue
import app.video.VideoRepo
import app.viewrequest.ViewRequest
import app.webmessage.MessageListener
import app.webmessage.WebMessageData
import app.webport.MessagePortHolder
import app.work.WorkToken
import com.android.billingclient.api.ProxyBillingActivityV2
import com.google.android.gms.common.api.internal.v_2
import com.google.android.gms.common.api.internal.w0_2
import com.google.android.gms.internal.ads.zzble
import com.google.android.gms.internal.auth_blockstore.zzc
import com.google.android.gms.internal.firebase_auth_api.zze
import com.google.android.gms.tasks.TaskCompletionSource
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import java.io.IOException
import java.lang.reflect.InvocationHandler
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import okio.ByteString
import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Multi-purpose holder; which members apply depends on [kind] and the type stored in [value].
 */
class TaggedHolder : WebMessageListenerBoundaryInterface, TokenTracker, InsetsListener, zzble,
  com.google.android.gms.common.internal.f_2, Callback<Any?>, SpecSet, OutcomeCallback<Any?>, v_2<Any?, Any?>
{
  /**
   * Selects the role of this instance: each method casts value to the type it expects for its
   * kind, so calling a method meant for another kind fails with a ClassCastException.
   */
  val kind: Int
  /**
   * Set by the constructors. Its runtime type, not kind alone, decides which members can be used.
   */
  var value: Any? = null

  /**
   * value stays null here until a caller assigns it.
   */
  constructor(kind: Int, flag: Boolean)
  {
    this.kind = kind
  }

  /**
   * Delegates to the reader stored by the ProtoReaderBase constructor, so it applies only to kind
   * 18 instances built that way.
   */
  @Throws(IOException::class)
  fun size(): Long = (value as ProtoReaderBase).byteCount()

  constructor(value: Any?, kind: Int)
  {
    this.kind = kind
    this.value = value
  }

  /**
   * Fills a task: kind 26 sends a store request to a store service, and every other kind treats
   * value as a cast command.
   */
  override fun accept(
    client: Any?,
    completion: Any?
  )
  {
    when (kind)
    {
      26 ->
      {
        val request = value as StoreRequest
        val storeClient = client as StoreClient
        val source = completion as TaskCompletionSource<Any?>
        // The callback wraps the completion source, so the service's answer completes the task,
        // not this method.
        val callback = StoreCallback(0, source)
        val service = (storeClient.service as StoreService) as StoreServiceProxy
        val parcel = service.obtainAndWriteInterfaceToken()
        // The request is written before the callback, and the service reads the parcel in that
        // order.
        zzc.zzb(
          parcel,
          request
        )
        zzc.zzc(
          parcel,
          callback
        )
        // The call only returns once the service has handled the transaction.
        service.transactAndReadExceptionReturnVoid(
          4,
          parcel
        )
      }

      else ->
      {
        val command = value as CastCommand
        val connection = client as CastConnection
        val source = completion as TaskCompletionSource<Void?>
        val service = connection.service as CastServiceProxy
        val payload = command.payload
        val parcel = service.zza()
        com.google.android.gms.internal.cast.zzc.zze(parcel, payload)
        // The command payload goes out first, then a second call with an empty parcel follows on
        // the same service.
        service.zzd(18, parcel)
        val service1 = connection.service as CastServiceProxy
        service1.zzd(17, service1.zza())
        // The task completes with null as soon as both calls return without throwing.
        source.setResult(null)
      }
    }
  }

  /**
   * Gets a packed pair of axis velocities, each tracker bounded by its own component of
   * maximumVelocity.
   */
  fun computeMaxVelocity(maximumVelocity: Long): Long
  {
    val trackers = value as VelocityTrackerPair
    // Written as a negated greater-than, so a zero, a negative or a NaN component fails the check.
    // For example, x = 0.0f is rejected even if y is positive.
    if (!(VelocityValue.x(maximumVelocity) > 0.0f) || !(VelocityValue.y(maximumVelocity) > 0.0f))
    {
      ArgumentChecks.fail("maximumVelocity should be a positive value. You specified=" + VelocityValue.format(maximumVelocity))
    }
    // The x velocity is packed first and the y velocity second, matching how VelocityValue.x and y
    // read the input.
    return VelocityPacking.pack(
      (trackers.xTracker as AxisVelocityTracker).velocity(
        VelocityValue.x(
          maximumVelocity
        )
      ),
      (trackers.yTracker as AxisVelocityTracker).velocity(
        VelocityValue.y(
          maximumVelocity
        )
      )
    )
  }

  constructor(notificationsRepository: NotificationsRepository)
  {
    kind = 25
    value = notificationsRepository
  }

  constructor(workDatabase: WorkDatabase)
  {
    kind = 29
    value = workDatabase
  }

  constructor(inAppPurchasesRepository: InAppPurchasesRepository)
  {
    kind = 2
    value = inAppPurchasesRepository
  }

  /**
   * Relays a finished billing activity result: the receiver gets the response code parsed from the
   * result data, and the activity always closes.
   */
  override fun onResult(result: Any?)
  {
    val activity: ProxyBillingActivityV2 = value as ProxyBillingActivityV2
    val outcome: ActivityOutcome = result as ActivityOutcome
    val data = outcome.data
    val responseCode: Int = com.google.android.gms.internal.play_billing.zzc.zzh(data, "ProxyBillingActivityV2").a
    val receiver: ResultReceiver? = activity.W
    // When the receiver is absent, nothing is sent, but logging and finish still run.
    receiver?.send(
      responseCode,
      data?.extras
    )
    val resultCode = outcome.resultCode
    // -1 is Activity.RESULT_OK, so only a successful activity with response code 0 skips the log.
    if (resultCode != -1 || responseCode != 0)
    {
      com.google.android.gms.internal.play_billing.zzc.zzn(
        "ProxyBillingActivityV2",
        "External offer dialog finished with resultCode: $resultCode and billing's responseCode: $responseCode"
      )
    }
    // Runs on every path, so the proxy activity never stays open after a result.
    activity.finish()
  }

  constructor(reader: ProtoReaderBase)
  {
    kind = 18
    ArrayList<Any>()
    value = reader
  }

  constructor(welroLixLiteRepository: WelroLixLiteRepository)
  {
    kind = 13
    value = welroLixLiteRepository
  }

  constructor(videoRepo: VideoRepo)
  {
    kind = 21
    value = videoRepo
  }

  /**
   * Sizes an in-memory cache from the app's per-process memory class.
   */
  constructor(context: Context)
  {
    kind = 17
    val activityManager = context.getSystemService(
      "activity"
    ) as ActivityManager
    // One seventh of the heap available to the app, in bytes; large-heap apps use the large memory class.
    val maxSize = ((if ((context.applicationInfo.flags and 0x100000) != 0) activityManager.largeMemoryClass else activityManager.memoryClass) * 1048576L / 7L).toInt()
    // For example, a memory class of 256 gives 256 * 1048576 / 7 = 38,347,922 bytes after the
    // integer division.
    value = MemoryCache(
      maxSize
    )
  }

  /**
   * Cancels every pending view request with the given cause, then requires that none remain.
   */
  fun cancelAll(cause: CancellationException)
  {
    val requests = value as RequestVector
    val size = requests.size
    val continuations = arrayOfNulls<CancellableContinuation<Unit>>(size)
    var index = 0

    // The continuations are copied out before any cancel runs, so the loop below does not read the
    // vector while the cancels may change it.
    for (position in 0 until size)
    {
      continuations[position] = (requests.content[position] as ViewRequest).continuation
    }

    while (index < size)
    {
      val continuation = continuations[index]
      continuation!!.cancel(
        cause
      )
      index++
    }

    // The check expects the cancels to have emptied the vector. A request still present causes a
    // failure here.
    if (requests.size != 0)
    {
      StateChecks.fail(
        "uncancelled requests present"
      )
    }
  }

  /**
   * Wraps the field in a MultiHandler, and kind 22 marks this role.
   */
  constructor(text: EditText)
  {
    kind = 22
    value = MultiHandler(
      text
    )
  }

  /**
   * Only kinds 5, 6, 16 and 23 get a dedicated store. Every other kind, including 1, starts with
   * an empty Bundle that the put methods fill.
   */
  constructor(kind: Int)
  {
    this.kind = kind
    when (kind)
    {
      5 -> value = EntryStore()
      6 -> value = LinkedHashMap<Any, Any>()
      16 -> value = VelocityTrackerPair()
      // The request vector starts with room for 16 entries.
      23 -> value = RequestVector(
        arrayOfNulls<ViewRequest>(
          16
        )
      )

      else -> value = Bundle()
    }
  }

  /**
   * Copies the metadata's bundle instead of sharing it, so later puts do not change the source
   * metadata.
   */
  constructor(metadata: MediaMetadataCompat)
  {
    kind = 1
    val bundle = Bundle(metadata.a)
    value = bundle
    y_2.a(bundle)
  }

  /**
   * Builds one spring spec per threshold, all with the same damping and stiffness. With zero
   * thresholds the array is empty and get has no valid index.
   */
  constructor(dampingRatio: Float, stiffness: Float, thresholds: VectorValues)
  {
    kind = 14
    val count = thresholds.size()
    val specs = arrayOfNulls<SpringFloatSpec>(count)
    for (index in 0 until count)
    {
      specs[index] = SpringFloatSpec(dampingRatio, stiffness, thresholds.get(index))
    }
    value = specs
  }

  /**
   * length is narrowed with toInt, so only values within Int range pass through unchanged.
   */
  @Throws(IOException::class)
  fun readBytes(length: Long): ByteString
  {
    return (value as ProtoReaderBase).readBytes(
      length.toInt()
    )
  }

  /**
   * Sets up a token refresher with its own background handler thread and a refresh task named
   * after the component.
   */
  constructor(config: ComponentConfig)
  {
    kind = 24
    // Checked again before reading the name, so both reads happen on a component that is not
    // deleted.
    config.ensureNotDeleted()
    val context = config.context
    val scheduler = RefreshScheduler()
    RefreshScheduler.logger.log(
      "Initializing TokenRefresher"
    )
    val handlerThread =
      HandlerThread(
        "TokenRefresher",
        10
      )
    // The thread must be started before its looper is read; an unstarted HandlerThread returns a
    // null looper.
    handlerThread.start()
    val looper: Looper = handlerThread.looper
    scheduler.handler = zze(
      looper
    )
    config.ensureNotDeleted()
    val name = config.name
    scheduler.task = RefreshTask(
      scheduler,
      name
    )
    value = scheduler
    // Registration uses the application context, and this holder is then passed to the detector's
    // listener.
    com.google.android.gms.common.api.internal.d_2.b(
      context.applicationContext as Application
    )
    val detector = com.google.android.gms.common.api.internal.d_2.e
    detector.a(
      w0_2(
        this,
        1
      )
    )
  }

  /**
   * Loads the timing screen state and returns it as Success or Failure. Any other result type, or
   * a screen state that is neither Live nor RaceCentreDefault, throws.
   */
  suspend fun fetchWelroLix(): Result
  {
    val repository = value as WelroLixLiteRepository
    val result = callInScope(
      WelroLixLiteRequest(
        repository,
        null,
        11
      )
    ) as Result
    if (result is Success)
    {
      var state = result.data as ScreenState
      if (state is Live)
      {
        val data = state.data
        val header = data.header
        // The entries are sorted first, so the first entry used below is the first in this order.
        var timings = data.timings.sortedWith(ComparatorAdapter(TimingSortKey(0.toByte(), 16), 1))
        if (SessionType.isRace(header.sessionType))
        {
          // Entries with fewer laps than the first entry are adjusted by the difference.
          val leaderLaps = timings.firstOrNull()?.lapCount ?: 0
          // For example, if the first entry has 50 laps, an entry with 48 gets
          // withLapsBehind(entry, 2). If the list is empty, leaderLaps is 0 and nothing changes.
          timings = timings.map { entry ->
            if (entry.lapCount < leaderLaps) TimingLiteEntity.withLapsBehind(entry, leaderLaps - entry.lapCount) else entry
          }
        }
        // A new Live state is built so the returned data holds the sorted and adjusted list.
        state = Live(HeaderAndTimings(header, timings))
      }
      else if (state !is RaceCentreDefault)
      {
        throw UnexpectedResultException(11)
      }
      return Success(state)
    }
    if (result !is Failure)
    {
      throw UnexpectedResultException(11)
    }
    // The error is rewrapped in a new Failure with the same error.
    return Failure(
      result.error
    )
  }

  suspend fun updateVideoSetting(enabled: Boolean)
  {
    (value as VideoRepo).localSource.preferences.store.update(
      VideoSettingUpdate(enabled, null, 1)
    )
  }

  /**
   * Valid indexes run from 0 to the number of thresholds minus one. Any other index throws from
   * the array access.
   */
  override fun get(index: Int): FloatSpec
  {
    return (value as Array<SpringFloatSpec>)[index]
  }

  /**
   * Advertises both web message listener features to the boundary layer.
   */
  override fun getSupportedFeatures(): Array<String>
  {
    return arrayOf("WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER")
  }

  /**
   * Passes media content to the native ad delegate. If there is no delegate, the call does
   * nothing.
   */
  override fun zza(mediaInfo: MediaInfo?)
  {
    val delegate = (value as com.google.android.gms.ads.nativead.i_2).b ?: return
    try
    {
      // Only the implementation type can pass its content through.
      if (mediaInfo is MediaInfoImpl)
      {
        delegate.zzdE(
          mediaInfo.content
        )
        return
      }
      // A null argument is forwarded as null rather than rejected.
      if (mediaInfo == null)
      {
        delegate.zzdE(
          null
        )
        return
      }
      // Any other MediaInfo type is ignored after this warning.
      AdLog.warn(
        "Use MediaContent provided by NativeAd.getMediaContent"
      )
    }
    catch (e: RemoteException)
    {
      AdLog.error(
        "Unable to call setMediaContent on delegate",
        e
      )
    }
  }

  /**
   * Validates purchases for an account. A missing account id, or a null result from validation,
   * yields Failure(MISSING_VALUE).
   */
  suspend fun requestConsent(
    isLoggedIn: Boolean,
    accountId: String?,
    purchases: List<*>?
  ): Result
  {
    if (accountId != null)
    {
      val result: Result?
      if (!isLoggedIn)
      {
        // A user who is not logged in gets a Success that carries an account error, not a Failure.
        result = Success(
          AccountError(AccountErrorCode.USER_NOT_LOGGED_IN)
        )
      }
      else
      {
        val wrapper = value as ObjectWrapper
        val dataSource = wrapper.wrapped as GooglePurchasesDataSource
        result = callInScope(
          PurchaseValidationRequest(
            dataSource,
            accountId,
            purchases,
            null,
            10
          )
        ) as Result?
      }
      if (result != null)
      {
        return result
      }
    }
    return Failure(
      ErrorInfo.MISSING_VALUE
    )
  }

  /**
   * Replaces the dialog's sheet insets callback with one built from the new insets, and returns
   * the insets unchanged.
   */
  override fun onApplyWindowInsets(
    view: View,
    insets: WindowInsetsState
  ): WindowInsetsState
  {
    val dialog = value as OTDialog
    val previous = dialog.insetsCallback
    // The old callback is removed first, so repeated inset passes do not pile up callbacks on the
    // behavior.
    if (previous != null)
    {
      dialog.behavior.W.remove(
        previous
      )
    }
    val created =
      SheetInsetsCallback(
        dialog.edgeToEdge,
        insets
      )
    // Stored on the dialog so the next pass can find it and remove it.
    dialog.insetsCallback = created
    created.applyToWindow(
      dialog.window
    )
    val behavior = dialog.behavior
    val callback = dialog.insetsCallback
    val callbacks = behavior.W
    // The contains check keeps the callback from being added twice.
    if (!callbacks.contains(
        callback
      ))
    {
      callbacks.add(
        callback
      )
    }
    return insets
  }

  fun notifyVisibilityChanged(
    view: View,
    virtualId: Int,
    isVisible: Boolean
  )
  {
    // notifyViewVisibilityChanged exists only from API 27, so on older devices the call is
    // skipped.
    if (Build.VERSION.SDK_INT >= 27)
    {
      (value as AutofillManager).notifyViewVisibilityChanged(
        view,
        virtualId,
        isVisible
      )
    }
  }

  /**
   * Only logs the failure. The fragment is not notified.
   */
  override fun onFailure(
    call: Call<Any?>,
    t: Throwable
  )
  {
    OTLogger.b(
      6,
      "TV Vendor",
      "IAB Vendor Disclosure API Failed :  " + t.message
    )
  }

  /**
   * Converts a raw web message into WebMessageData and wrapped ports, then forwards it to the
   * stored listener with a reply proxy peer.
   */
  override fun onPostMessage(
    view: WebView,
    message: InvocationHandler,
    sourceOrigin: Uri,
    isMainFrame: Boolean,
    replyProxy: InvocationHandler
  )
  {
    val messageBoundary =
      BoundaryCasts.cast(
        WebMessageBoundaryInterface::class.java,
        message
      ) as WebMessageBoundaryInterface
    val ports = messageBoundary.ports
    val portHolders = arrayOfNulls<MessagePortHolder>(
      ports.size
    )
    // Each incoming port handler gets its own holder, kept in the same order as the ports.
    for (index in ports.indices)
    {
      val portHandler = ports[index]
      val holder = MessagePortHolder()
      holder.boundary =
        BoundaryCasts.cast(
          WebMessagePortBoundaryInterface::class.java,
          portHandler
        ) as WebMessagePortBoundaryInterface
      portHolders[index] = holder
    }
    // Without array-buffer support, the plain data string is used.
    val messageData =
      if (WebFeatures.arrayBuffer.isSupported())
      {
        val payload =
          BoundaryCasts.cast(
            WebMessagePayloadBoundaryInterface::class.java,
            messageBoundary.messagePayload
          ) as WebMessagePayloadBoundaryInterface
        // Type 0 carries a string and type 1 an array buffer. Any other type gives null, and the
        // message is not forwarded.
        when (payload.type)
        {
          0 -> WebMessageData(payload.asString)
          1 -> WebMessageData(payload.asArrayBuffer)
          else -> null
        }
      }
      else
      {
        val data = messageBoundary.data
        WebMessageData(data)
      }
    if (messageData != null)
    {
      val replyBoundary: IsomorphicObjectBoundaryInterface =
        BoundaryCasts.cast(
          JsReplyProxyBoundaryInterface::class.java,
          replyProxy
        ) as JsReplyProxyBoundaryInterface
      // getOrCreatePeer returns the peer already stored for this proxy, or creates one from the
      // given factory.
      val peer =
        replyBoundary.getOrCreatePeer(
          com.npaw.balancer.providers.a_2(
            replyBoundary,
            7
          )
        ) as ReplyProxy
      (value as MessageListener).onPostMessage(
        view,
        messageData,
        sourceOrigin,
        isMainFrame,
        peer
      )
    }
  }

  override fun onResponse(
    call: Call<Any?>,
    response: Response<Any?>
  )
  {
    OTLogger.b(
      4,
      "TV Vendor",
      "IAB Vendor Disclosure API Success"
    )
    val fragment = value as com.lansano.otpublishers.headless.cmp.ui.tv.fragments.v_2
    val task =
      TaskRunnable(
        13,
        response,
        fragment
      )
    // The response is handled by the task on a new thread, so this callback returns at once.
    Thread(
      task
    ).start()
  }

  @Throws(IOException::class)
  fun removeEntry(index: Int)
  {
    (value as ProtoReaderBase).removeEntry(
      index
    )
  }

  /**
   * Returns null when no token is stored for the id.
   */
  fun removeRequest(id: JsId): WorkToken?
  {
    return (value as LinkedHashMap<JsId, WorkToken>).remove(
      id
    )
  }

  /**
   * Removes every token whose id has the given work spec id and returns them in the map's
   * insertion order.
   */
  fun removeByWorkSpecId(workSpecId: String): List<WorkToken>
  {
    val tokens = value as LinkedHashMap<JsId, WorkToken>

    val map = LinkedHashMap<JsId, WorkToken>()
    // Matches are gathered first and removed afterwards, since removing from the map while
    // iterating its entries would throw ConcurrentModificationException.
    for ((id, token) in tokens.entries)
    {
      if (id.workSpecId == workSpecId)
      {
        map[id] = token
      }
    }
    for (id in map.keys)
    {
      tokens.remove(
        id
      )
    }

    return map.values.toList()
  }

  /**
   * Resumes every pending view request with Unit, then empties the vector.
   */
  fun resumeAll()
  {
    val requests = value as RequestVector
    val range = 0 until requests.size
    var index = range.first
    val last = range.last
    // An empty vector skips the loop but is still cleared.
    if (index <= last)
    {
      while (true)
      {
        (requests.content[index] as ViewRequest).continuation.resume(
          Unit
        )
        if (index == last)
        {
          break
        }
        index++
      }
    }
    requests.clear()
  }

  /**
   * On a miss, creates a token and stores it under the id, so later calls with the same id get the
   * same token.
   */
  fun getOrCreate(id: JsId): WorkToken
  {
    val tokens = value as LinkedHashMap<JsId, Any?>
    var token = tokens[id]
    if (token == null)
    {
      token = WorkToken(
        id
      )
      tokens[id] = token
    }
    return token as WorkToken
  }

  /**
   * Keys listed in MediaMetadataCompat.d must have type 2 to take a bitmap. Keys not listed are
   * accepted without a check.
   */
  fun putBitmap(
    key: String,
    bitmap: Bitmap
  )
  {
    val keyTypes = MediaMetadataCompat.d
    if (keyTypes.containsKey(key) && (keyTypes[key] as Int) != 2)
    {
      throw IllegalArgumentException(
        "The $key key cannot be used to put a Bitmap"
      )
    }
    (value as Bundle).putParcelable(
      key,
      bitmap
    )
  }

  /**
   * Listed keys must have type 0 to take a long. Unlisted keys are stored as given.
   */
  fun putLong2(
    number: Long,
    key: String
  )
  {
    val keyTypes = MediaMetadataCompat.d
    if (keyTypes.containsKey(key) && (keyTypes[key] as Int) != 0)
    {
      throw IllegalArgumentException(
        "The $key key cannot be used to put a long"
      )
    }
    (value as Bundle).putLong(
      key,
      number
    )
  }

  /**
   * Puts a rating under a key of type 3. It builds the framework rating object once and stores it
   * in compat.c for later calls.
   */
  fun putRating(
    key: String,
    compat: RatingCompat
  )
  {
    val ratingValue = compat.b
    val ratingStyle = compat.a
    val keyTypes = MediaMetadataCompat.d
    if (keyTypes.containsKey(key) && (keyTypes[key] as Int) != 3)
    {
      throw IllegalArgumentException(
        "The $key key cannot be used to put a Rating"
      )
    }
    val bundle = value as Bundle
    val rating: Any?
    if (compat.c == null)
    {
      // When compat.b() is false, the object is built from the style alone, without the rating
      // value.
      if (compat.b())
      {
        // Creates the framework rating object matching the rating style.
        when (ratingStyle)
        {
          // Styles 1 and 2 pass true only when the value is exactly 1.0f. For example, 0.5f gives
          // false.
          1 ->
          {
            compat.c = android.support.v4.media.d_2.g(ratingStyle == 1 && ratingValue == 1.0f)
            rating = compat.c
          }

          2 ->
          {
            compat.c = android.support.v4.media.d_2.j(ratingStyle == 2 && ratingValue == 1.0f)
            rating = compat.c
          }

          // Styles 3 to 5 share one factory that takes the style itself.
          3, 4, 5 ->
          {
            compat.c = android.support.v4.media.d_2.i(ratingStyle, compat.a())
            rating = compat.c
          }

          6 ->
          {
            compat.c = android.support.v4.media.d_2.h(if (ratingStyle != 6 || !compat.b()) -1.0f else ratingValue)
            rating = compat.c
          }

          else -> rating = null
        }
      }
      else
      {
        compat.c = android.support.v4.media.d_2.k(
          ratingStyle
        )
        rating = compat.c
      }
    }
    else
    {
      rating = compat.c
    }
    // An unknown style leaves rating null, and null is stored under the key.
    bundle.putParcelable(
      key,
      rating as Parcelable?
    )
  }

  /**
   * Uses the same type 1 check as putCharSequence2 and also stores the value as a CharSequence, so
   * either method can fill the same key.
   */
  fun putString(
    key: String,
    text: String?
  )
  {
    val keyTypes = MediaMetadataCompat.d
    if (keyTypes.containsKey(key) && (keyTypes[key] as Int) != 1)
    {
      throw IllegalArgumentException(
        "The " + key + " key cannot be used to put a String"
      )
    }
    (value as Bundle).putCharSequence(
      key,
      text
    )
  }

  /**
   * A null sequence is stored as a null entry under the key.
   */
  fun putCharSequence2(
    key: String,
    sequence: CharSequence?
  )
  {
    val keyTypes = MediaMetadataCompat.d
    if (keyTypes.containsKey(key) && (keyTypes[key] as Int) != 1)
    {
      throw IllegalArgumentException(
        "The $key key cannot be used to put a CharSequence"
      )
    }
    (value as Bundle).putCharSequence(
      key,
      sequence
    )
  }
}
