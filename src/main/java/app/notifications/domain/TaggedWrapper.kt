/*
 * Wraps one untyped `target` object, chosen by the constructor along with an integer `kind`, and
 * implements many unrelated callback interfaces on top of it. Each method casts `target` to the
 * one type it needs, so an instance only answers the calls that match what it was built with. The
 * roles include a JSON adapter wrapper, a view over `ContentInfo`, load callbacks for a DASH
 * manifest source with retry and clock-offset handling, and a startup settings continuation. Other
 * roles cover ad overlay event dispatch, in-app review eligibility, notification user tags, and
 * snapshot-observed runs. `runAndWatch` is the only method that replaces `target` after
 * construction.
 */
package app.notifications.domain

import android.content.ClipData
import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.view.ContentInfo
import android.view.View
import android.view.Window
import com.fennovex.officialmotogp.in_app_review_domain.entity.InAppReviewPreferences
import com.fennovex.officialmotogp.sports_domain.usecase.ItemPrefetchCallback
import com.google.android.gms.common.api.internal.d2_2
import com.google.android.gms.common.api.internal.v_2
import com.google.android.gms.internal.ads.zzbhv
import com.google.android.gms.internal.ads.zzbie
import com.google.android.gms.internal.ads.zzcff
import com.google.android.gms.internal.ads.zzgri
import com.google.android.gms.internal.ads.zzgrj
import com.google.android.gms.internal.auth_blockstore.zzc
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import d8.j_2
import d8.k_2
import d8.m_2
import ec.a0_2
import app.pipeline.o
import app.pipeline.u_2
import app.coroutine2.r1_2
import i20.s_2
import inappreview.InAppReviewRepository
import j7.w_2
import java.io.FileNotFoundException
import java.io.IOException
import java.util.ArrayList
import java.util.Arrays
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.Ref
import m5.u1_2
import m5.w1_2
import m5.x1_2
import rennovan.b0_2
import app.transition.q_2
import app.transition.y_2
import notifications.NotificationsRepository
import app.dispatch8.d4_2
import app.dispatch8.h4_2
import app.dispatch8.m2_2
import app.dispatch8.v0_2
import r1.a2_2
import r1.j1
import r1.u0_2
import bridge.d1_2
import usertags.UserTagValues
import vf0.n
import yi.x_2
import z7.r_2

/**
 * The interfaces are not tied to `kind`; calling a method whose cast does not match the current
 * `target` fails with a `ClassCastException`.
 */
class TaggedWrapper : v_2, jc.a_2, zzgrj, kj.a_2, d1_2, m5.f_2, n30.a_2, ac.b_2, SuccessContinuation<Any?, Any?>, s_2, k_2, h4_2, v0_2, qa0.a_2, pd0.f_2 {

   /**
    * Set once by each constructor; the only method that reads it is `toString`, where the value 10
    * marks a `ContentInfo` wrapper.
    */
   val kind: Int
   /**
    * Holds the object every method casts and delegates to; it is mutable so `runAndWatch` can swap
    * in a promoted manager.
    */
   var target: Any? = null

   /**
    * `flag` is ignored, and `target` stays null until something assigns it.
    */
   constructor(kind: Int, flag: Boolean) {
      this.kind = kind
   }

   constructor(target: Any?, kind: Int) {
      this.kind = kind
      this.target = target
   }

   /**
    * The `kind` picks the initial `target`: 8 gives a `ThreadLocal`, 14 gives an `n5.g_2` built
    * around this instance, and any other value gives an empty `ConcurrentHashMap`.
    */
   constructor(kind: Int) {
      this.kind = kind
      when (kind) {
         8 -> {
            target = ThreadLocal<String?>()
         } 
         14 -> {
            target = n5.g_2(this)
         }
         else -> {
            target = ConcurrentHashMap<Any, Any>()
            AtomicInteger(0)
         }
      }
   }

   /**
    * Kind 0 is used by `updateUserTags`, which reads `localeManager` from this repository.
    */
   constructor(target: NotificationsRepository) {
      this.kind = 0
      this.target = target
   }

    /**
     * Kind 17 is used by `requestInAppReview` and `shouldRequestReview`.
     */
    constructor(target: InAppReviewRepository) {
        this.kind = 17
        this.target = target
    }

   /**
    * Kind 11 wraps the window and view in a helper chosen by API level; for example, on SDK 33 the
    * second check matches and `w1_2` is used.
    */
   constructor(view: View, window: Window) {
      this.kind = 11
      val viewHandle = ig0.d_2(view)
      val sdkInt = Build.VERSION.SDK_INT
      if (sdkInt >= 35) {
         this.target = x1_2(window, viewHandle)
      } else {
         if (sdkInt >= 30) {
            this.target = w1_2(window, viewHandle)
         } else {
            this.target = u1_2(window, viewHandle)
         }
      }
   }

   /**
    * Kind 2 is used by `fromJson` and `toJson`, which surround every delegated call with the
    * reader's or writer's bracketing calls.
    */
   constructor(target: jc.a_2) {
      this.kind = 2
      this.target = target
   }

   /**
    * Kind 10 backs `d`, `e`, `getSource`, `j` and `toString`, which all read from this
    * `ContentInfo`.
    */
   constructor(info: ContentInfo) {
      this.kind = 10
      this.target = info
   }

   override fun a(origin: String?, name: String?, params: Bundle?) {
       val scion = target as m2_2
       // Only an empty or null origin is accepted; the event is then recorded as "_err" under
       // origin "auto", stamped with the current wall-clock time.
       if (!TextUtils.isEmpty(origin)) {
           throw IllegalStateException("Unexpected call on client side")
       }
       scion.I("auto", "_err", params, true, true, System.currentTimeMillis())
   }

   override fun accept(client: Any?, result: Any?) {
       val request = target as hz.d_2
       val gmsClient = client as iz.f_2
       val source = result as TaskCompletionSource<*>
       val callback = iz.d_2(2, source)
       val service = gmsClient.service as iz.a_2
       // The interface token is written first, then the request, then the callback that completes
       // `source`; the parcel is sent as transaction code 2 with no return value.
       val parcel = service.obtainAndWriteInterfaceToken()
       zzc.zzb(parcel, request)
       zzc.zzc(parcel, callback)
       service.transactAndReadExceptionReturnVoid(2, parcel)
   }

   override fun accept(value: Any?) {
      (target as pd0.a_2).run()
   }

   override fun b(drawable: Drawable?) {
   }

   override fun c(drawable: Drawable?) {
      val holder = target as ob.g_2
      // A null drawable is passed on as a null payload instead of being converted by `holder.j`.
      holder.k(ob.c_2(if (drawable != null) holder.j(drawable) else null))
   }

   override fun d(): ContentInfo {
      return target as ContentInfo
   }

   override fun e(): ClipData {
      return (target as ContentInfo).clip
   }

   override fun f(drawable: Drawable?) {
   }

   override fun fromJson(reader: nc.d_2, adapters: jc.i_2): Any? {
      // The delegate's read is framed by `d()` before and `i()` after, mirroring `toJson`, so the
      // two directions stay symmetric.
      reader.d()
      val value = (target as jc.a_2).fromJson(reader, adapters)
      reader.i()
      return value
   }

   override fun g(resource: x_2?, options: wi.h_2): x_2? {
       val resources = target as Resources
       // A null resource returns null before `resources` is used at all.
       if (resource == null) {
           return null
       }
       return fj.d_2(resources, resource)
   }

   override fun getSource(): Int {
      return (target as ContentInfo).source
   }

   override fun h(loadable: m_2, elapsedRealtime: Long, loadDuration: Long, error: IOException, errorCount: Int): j_2 {
       val parsingLoadable = loadable as d8.s_2
       val source = target as q7.g_2
       val uri = parsingLoadable.d.c
       val eventInfo = r_2(loadDuration)
       val dataType = parsingLoadable.c
       val maxDelayMs = 5000
       val retryDelay: Long
       // These four error types skip retry directly; they get the same sentinel value that the
       // cause-chain walk can also produce.
       if (error is d7.u0_2 || error is FileNotFoundException || error is w_2 || error is d8.o) {
           retryDelay = -9223372036854775807L
       } else {
           // The walk goes up the cause chain; any `j7.j_2` with code 2008 anywhere in it also
           // stops retries.
           var cause: Throwable? = error
           while (true) {
               if (cause == null) {
                   // The delay grows by one second per error, capped at 5000 ms; for example,
                   // errorCount 1 gives 0 ms, 3 gives 2000 ms, and 7 gives 6000, capped to 5000.
                   retryDelay = minOf((errorCount - 1) * 1000, maxDelayMs).toLong()
                   break
               }
               if (cause is j7.j_2 && cause.a == 2008) {
                   retryDelay = -9223372036854775807L
                   break
               }
               cause = cause.cause
           }
       }

       val action: j_2
       // The sentinel selects the shared `d8.p_2.f` action; any other value becomes a fresh `j_2`
       // carrying that delay.
       if (retryDelay == -9223372036854775807L) {
           action = d8.p_2.f
       } else {
           action = j_2(retryDelay, 0, false)
       }

       // The result of `action.a()` decides whether the error is reported as cancelled; that flag
       // is passed to the event dispatcher together with the error.
       val wasCanceled = !action.a()
       source.q.N(eventInfo, dataType, error, wasCanceled)
       return action
   }

   override fun i(bundle: Bundle?) {
       (target as d30.c_2).a("clx", "_ae", bundle)
   }

   override fun j(): Int {
      return (target as ContentInfo).flags
   }

   override fun k(loadable: m_2, elapsedRealtime: Long, loadDuration: Long, released: Boolean) {
       (target as q7.g_2).w(loadable as d8.s_2, loadDuration)
   }

   override fun l(e: Throwable) {
       if (e is UnsupportedOperationException) {
           g7.b_2.H(
               "MSImplBase",
               "UnsupportedOperationException: Make sure to implement MediaSession.Callback.onPlaybackResumption() if you add a media button receiver to your manifest or if you implement the recent media item contract with your MediaLibraryService.",
               e
           )
       } else {
           g7.b_2.r("MSImplBase", "Failure calling MediaSession.Callback.onPlaybackResumption(): " + e.message, e)
       }

       // Both log branches fall through to this call, so `F` runs on the session's `p` whether or
       // not the failure was an `UnsupportedOperationException`.
       g7.w_2.F((target as p9.y_2).p)
   }

   /**
    * Handles a finished manifest load: it reports completion, checks a dynamic manifest against
    * the previous one, adopts it, and then either resolves a clock offset (first manifest only) or
    * shifts the period offset.
    */
   override fun m(loadable: m_2, elapsedRealtime: Long, loadDuration: Long) {
      val manifestLoadable = loadable as d8.s_2
      val source = target as q7.g_2
      val eventInfo = r_2(loadDuration)
      source.q.K(eventInfo, manifestLoadable.c, -1, null, 0, null, -9223372036854775807L, -9223372036854775807L)
      val newManifest = manifestLoadable.f as r7.c_2
      val oldManifest = source.H
      val oldPeriodCount: Int
      // Without a previous manifest there are no old periods, so nothing can be counted as
      // removed.
      if (oldManifest == null) {
         oldPeriodCount = 0
      } else {
         oldPeriodCount = oldManifest.m.size
      }
      // Old periods are compared against the start of the new manifest's first period; for
      // example, old starts 0, 10, 20 and a new first start of 20 give removedPeriodCount 2.
      val firstPeriodStart = newManifest.b(0).b
      // Count the old periods that start before the first period of the new manifest.
      var removedPeriodCount = 0
      while (removedPeriodCount < oldPeriodCount && source.H.b(removedPeriodCount).b < firstPeriodStart) {
         removedPeriodCount++
      }

      if (newManifest.d) {
         var isValid = false
         // A dynamic manifest is accepted only if the surviving old periods still fit in it and
         // its `h` value, scaled by 1000, is newer than `source.N`; `source.N` is skipped when it
         // holds the sentinel.
         if (oldPeriodCount - removedPeriodCount <= newManifest.m.size) {
            val expiry = source.N
            if (expiry == -9223372036854775807L || newManifest.h * 1000L > expiry) {
               source.M = 0
               isValid = true
            } else {
               g7.b_2.G("DashMediaSource", "Loaded stale dynamic manifest: " + newManifest.h + ", " + source.N)
            }
         } else {
            g7.b_2.G("DashMediaSource", "Loaded out of sync manifest")
         }
         if (!isValid) {
            // `M` is compared before it is incremented, so the first rejection posts `v` after 0
            // ms, the third after 2000 ms, and later ones after at most 5000 ms.
            if (source.M++ < source.m.K(manifestLoadable.c)) {
               val delay = minOf((source.M - 1) * 1000, 5000)
               source.D.postDelayed(source.v, delay.toLong())
               return
            }
            // Once the retry limit from `source.m.K` is used up, `C` is set and the new manifest
            // is never adopted.
            source.C = aa0.u_2()
            return
         }
      }

      source.H = newManifest
      val wasDynamic = source.I
      // `I` stays true only while both the previous state and the new manifest are dynamic; once
      // it is false it cannot become true again here.
      source.I = newManifest.d and wasDynamic
      // `J` is the time the load started and `K` is the time it ended, both on the
      // elapsed-realtime clock.
      source.J = elapsedRealtime - loadDuration
      source.K = elapsedRealtime
      synchronized(source.t) {
         // The location moves only if this load used the very object now in `F` (reference
         // equality); the lock keeps the check and the write together. The new value is the
         // manifest's own location, or else the URI the load actually read.
         if (manifestLoadable.b.a === source.F) {
            val location = source.H.k
            source.F = if (location == null) manifestLoadable.d.c else location
         }
      }

      // Timing is resolved only for the first manifest; later manifests only add the removed
      // periods to `O`.
      if (oldPeriodCount == 0) {
         val current = source.H
         if (current.d) {
            // Resolve the time offset from the manifest's UTC timing element.
            val timing = current.i
            if (timing != null) {
               val scheme = timing.b as String
               // With a direct scheme, the timing value itself is parsed below. With an http-iso
               // or xsdate scheme, the value is fetched as a URL using different parsers. An NTP
               // scheme calls `v()`, and any other scheme is logged and continues via `x(true)`.
               if (!g7.w_2.a(scheme, "urn:mpeg:dash:utc:direct:2014") && !g7.w_2.a(scheme, "urn:mpeg:dash:utc:direct:2012")) {
                  if (!g7.w_2.a(scheme, "urn:mpeg:dash:utc:http-iso:2014")
                     && !g7.w_2.a(scheme, "urn:mpeg:dash:utc:http-iso:2012")) {
                     if (!g7.w_2.a(scheme, "urn:mpeg:dash:utc:http-xsdate:2014")
                        && !g7.w_2.a(scheme, "urn:mpeg:dash:utc:http-xsdate:2012")) {
                        if (!g7.w_2.a(scheme, "urn:mpeg:dash:utc:ntp:2014")
                           && !g7.w_2.a(scheme, "urn:mpeg:dash:utc:ntp:2012")) {
                           g7.b_2.r("DashMediaSource", "Failed to resolve time offset.",
                              IOException("Unsupported UTC timing scheme"))
                           source.x(true)
                           return
                        }
                        // This line is reached only for the two NTP schemes.
                        source.v()
                        return
                     }
                     // xsdate schemes land here; the timing URI is loaded with `lj.e_2(7)` as the
                     // parser, and the start of the load is reported through `Q`.
                     val parser = lj.e_2(7)
                     val dataSource = source.z
                     val timingUri = Uri.parse(timing.c as String)
                     val request = d8.s_2(dataSource, timingUri, 5, parser)
                     val callback = q7.d_2(source)
                     source.A.f(request, callback, 1)
                     val dispatcher = source.q
                     val dataSpec = request.b
                     dispatcher.Q(r_2(dataSpec), request.c, -1, null, 0, null, -9223372036854775807L, -9223372036854775807L)
                     return
                  }
                  // http-iso schemes land here; this branch is the same as the xsdate request
                  // except that it uses the `q7.f_2` parser.
                  val parser = q7.f_2()
                  val dataSource = source.z
                  val timingUri = Uri.parse(timing.c as String)
                  val request = d8.s_2(dataSource, timingUri, 5, parser)
                  val callback = q7.d_2(source)
                  source.A.f(request, callback, 1)
                  val dispatcher = source.q
                  val dataSpec = request.b
                  dispatcher.Q(r_2(dataSpec), request.c, -1, null, 0, null, -9223372036854775807L, -9223372036854775807L)
                  return
               }
               try {
                  // The offset is the parsed timing value minus `K`, the load end time set above;
                  // if parsing fails, the error is logged and `x(true)` still runs.
                  source.L = g7.w_2.Q(timing.c as String) - source.K
                  source.x(true)
               } catch (e: d7.u0_2) {
                  g7.b_2.r("DashMediaSource", "Failed to resolve time offset.", e)
                  source.x(true)
               }
               return
            }
            // A dynamic first manifest with no timing element goes to `v()`; a static one goes
            // straight to `x(true)`.
            source.v()
            return
         }
         source.x(true)
         return
      }
      source.O += removedPeriodCount
      source.x(true)
   }

   fun addExtraData(id: Int, node: n5.f_2?, key: String?, extras: Bundle?) {
   }

   override fun onCreateView(view: View?, name: String, context: Context, set: AttributeSet?): View? {
       return ra0.i_2.a(target as ra0.i_2, view, name, set)
   }

   /**
    * `E` is applied to the session's `p` with the result command, and then `F` is called on the
    * same object, as in `l`.
    */
   override fun onSuccess(result: Any?) {
      val command = result as p9.p_2
      val session = target as p9.y_2
      h20.g_2.E(session.p, command)
      g7.w_2.F(session.p)
   }

   override fun p(url: String?, code: Int, error: Throwable?, body: ByteArray?, headers: Map<*, *>?) {
       (target as d4_2).A(url, code, error, body, headers)
   }

    suspend fun shouldRequestReview(preferences: InAppReviewPreferences): Boolean {
        // All of these conditions are needed: at least 8 app opens plus one of 5 news opens, 3
        // live-video opens or 3 VOD opens; for example, 8 app opens, 2 news opens and 3 live opens
        // qualify.
        if (preferences.timesAppOpen >= 8 && (preferences.timesNewsOpen >= 5 || preferences.timesLiveVideoOpen >= 3 || preferences.timesVODVideoOpen >= 3)) {
            val repository = target as InAppReviewRepository
            // The `r1_2` value is written to the store only on the path that returns true.
            repository.dataSource.store.a(r1_2(2, 5, null))
            return true
        }

        return false
    }

   fun createNodeInfo(id: Int): n5.f_2? {
      return null
   }

   fun performAction(id: Int, action: Int, arguments: Bundle?): Boolean {
      return false
   }

   /**
    * Either way the continuation resolves to a null result, so the chained task never fails from
    * here.
    */
   override fun then(result: Any?): Task<Any?> {
      val settings = result as x30.a_2?
      val controller = target as jb.l_2
      // Null settings skip the startup work below, so `controller.c` is never touched.
      if (settings == null) {
         Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null as Throwable?)
          return Tasks.forResult(null)
      } else {
         val first = controller.c as p30.m_2
         val second = controller.c as p30.m_2
         // `first` and `second` are the same `controller.c` cast twice; `a` runs before `y0`.
         // `trySetResult` completes `q` without throwing if it is already complete.
         p30.m_2.a(first)
         second.m.y0(null, second.e.a)
         second.q.trySetResult(null)
          return Tasks.forResult(null)
      }
   }

   override fun toJson(writer: nc.e_2, adapters: jc.i_2, value: Any?) {
      val adapter = target as jc.a_2
      writer.d()
      adapter.toJson(writer, adapters, value)
      writer.i()
   }

   /**
    * Only kind 10 instances print their wrapped `ContentInfo`; every other kind uses the default
    * object string.
    */
   override fun toString(): String {
      if (kind != 10) return super.toString()

      val info = target as ContentInfo

      return "ContentInfoCompat{" + info + "}"

   }

   fun encodeByte(value: Byte) {
      (target as Parcel).writeByte(value)
   }

   fun encodeFloat(value: Float) {
      (target as Parcel).writeFloat(value)
   }

   /**
    * Writes a one-byte unit code to the wrapped `Parcel`, then the float value unless the unit
    * type equals 0L.
    */
   fun encodeUnitValue(packed: Long) {
      var unitCode = 0
      // The unit type is taken from `packed` by `f4.o.b`. It is compared to three constants that
      // map to codes 0, 1 and 2, and a type matching none of them is written as code 0.
      val hasNoType = f4.p_2.a(f4.o.b(packed), 0L)
      if (hasNoType) {
         unitCode = 0
      } else if (f4.p_2.a(f4.o.b(packed), 4294967296L)) {
         unitCode = 1
      } else if (f4.p_2.a(f4.o.b(packed), 8589934592L)) {
         unitCode = 2
      }

      this.encodeByte(unitCode.toByte())
      // Only a type equal to 0L omits the float, so a reader must check the same condition before
      // reading it.
      if (!f4.p_2.a(f4.o.b(packed), 0L)) {
         this.encodeFloat(f4.o.c(packed))
      }
   }

   fun findFocusedNode(id: Int): n5.f_2? {
      return null
   }

   override fun zza(event: zzgri) {
      val overlayListener = target as a0_2
      // A non-empty `zzb` value is stored on the listener unless the flag read from `zzmU` is
      // true.
      if (!TextUtils.isEmpty(event.zzb())) {
         val flag: zzbhv = zzbie.zzmU
         if (!(hy.s_2.e.c.zzd(flag) as Boolean)) {
            overlayListener.b = event.zzb()
         }
      }
      // Each known event code is mapped to a named listener callback, run on `zzcff.zzf` with an
      // empty parameter map; code 8157 clears the listener's `b`, `c` and `a` instead.
      when (event.zza()) {
         8152 -> {
            val map = HashMap<String, String>()
            zzcff.zzf.execute(d2_2(overlayListener, "onLMDOverlayOpened", map, 5, false))
         }
         8153 -> {
            val map = HashMap<String, String>()
            zzcff.zzf.execute(d2_2(overlayListener, "onLMDOverlayClicked", map, 5, false))
         }
         8155 -> {
            val map = HashMap<String, String>()
            zzcff.zzf.execute(d2_2(overlayListener, "onLMDOverlayClose", map, 5, false))
         }
         8157 -> {
            overlayListener.b = null
            overlayListener.c = null
            overlayListener.a = false
         }
         // The three failure codes share one callback, and the numeric code is passed on under the
         // "error" key.
         8160, 8161, 8162 -> {
            val map = HashMap<String, String>()
            map["error"] = event.zza().toString()
            zzcff.zzf.execute(d2_2(overlayListener, "onLMDOverlayFailedToOpen", map, 5, false))
         }
         else -> {
         }
      }
   }

   companion object {
      /**
       * Gives each receiver in `lh0.a_2.b` its own copy of the arguments, so one receiver changing
       * its array cannot affect the next. The other broadcast methods follow the same pattern.
       */
      @JvmStatic
      fun broadcastAll(vararg args: Any?) {
         for (tree in lh0.a_2.b) {
            val copy = Arrays.copyOf(args, args.size)
            tree.broadcastAll(*copy)
         }

      }

      @JvmStatic
      fun createFlowForPage(wrapper: TaggedWrapper, index: Int): p0.v0_2 {
         val state = wrapper.target as y_2
         // The read of `state.f` runs inside the current snapshot entered with `u_2.h`; the
         // finally block restores the previous snapshot and read observer even if the cast throws.
         val snapshot = u_2.e()
         val readObserver: Function1<*, *>? = snapshot?.e()
         val previous = u_2.h(snapshot)
         val layoutInfo: q_2

         try {
            layoutInfo = state.f.value as q_2
         } finally {
            u_2.k(snapshot, previous, readObserver)
         }

         // The page index, `j` from the layout info, and `state.d` go to `state.p.a`, along with a
         // `b0_2` built from the same index and layout info.
         return state.p.a(index, layoutInfo.j, state.d, b0_2(index, layoutInfo))
      }

      @JvmStatic
      fun broadcastInfo(vararg args: Any?) {
         for (tree in lh0.a_2.b) {
            val copy = Arrays.copyOf(args, args.size)
            tree.broadcastInfo(*copy)
         }

      }

      @JvmStatic
      fun broadcastStatus(vararg args: Any?) {
         for (tree in lh0.a_2.b) {
            val copy = Arrays.copyOf(args, args.size)
            tree.broadcastStatus(*copy)
         }

      }

      @JvmStatic
      fun resetAll() {
         for (tree in lh0.a_2.b) {
            tree.resetAll()
         }

      }

      @JvmStatic
      fun broadcastUpdate(vararg args: Any?) {
         for (tree in lh0.a_2.b) {
            val copy = Arrays.copyOf(args, args.size)
            tree.broadcastUpdate(*copy)
         }

      }

      @JvmStatic
      fun broadcastVerbose(vararg args: Any?) {
         for (tree in lh0.a_2.b) {
            val copy = Arrays.copyOf(args, args.size)
            tree.broadcastVerbose(*copy)
         }

      }
   }

   /**
    * Loads the stored preferences first and then applies the thresholds in `shouldRequestReview`.
    */
   suspend fun requestInAppReview(): Boolean {
       val repository = target as InAppReviewRepository
       val preferences = repository.dataSource.getPreferences()
       return shouldRequestReview(preferences)
   }

    fun updateUserTags(f: UserTagValues?) {
        val localeManager = (target as NotificationsRepository).localeManager
        // The locale is updated from the current default before any tag work, including when `f`
        // is null.
        val locale = Locale.getDefault()
        localeManager.setLocale(locale)

        val keysToRemove = listOf("first_name", "favourite_rider_id", "entitlement")

        // With no values, all three keys are removed in one call and nothing is added.
        if (f == null) {
            val user = b60.c_2.c()
            user.removeTags(fh0.b_2.M(keysToRemove.toTypedArray()))
            return
        }

        val firstName = f.firstName
        // `first_name` is added only when `n.T0` returns false for it, and `favourite_rider_id`
        // only when it is non-null; `entitlement` is always written.
        if (!n.T0(firstName)) {
            val user = b60.c_2.c()
            user.addTag("first_name", firstName)
        }

        val favouriteRiderId = f.favouriteRiderId
        if (favouriteRiderId != null) {
            val user = b60.c_2.c()
            user.addTag("favourite_rider_id", favouriteRiderId)
        }

        val user = b60.c_2.c()
        user.addTag("entitlement", f.entitlement)
    }

    fun runAndWatch(scope: bg0.s_2, function: Function0<Any?>): Any? {
        // A null target is passed to `j1.b` before any other work.
        if ((target as el.f_2?) == null) {
            j1.b("Called runAndWatch on a manager that has been disposed of")
        }

        val manager = target as el.f_2?

        if (manager is a2_2) {
            val currentChannel = manager.f
            if (currentChannel != null && !currentChannel.equals(scope)) {
                val promoted = u0_2()
                val channel = manager.f
                if (channel == null) {
                    j1.b("promote must only be called when a manager is managing subscriptions for one channel and needs to start managing them for a second")
                }

                val scopes = manager.d
                val entries = promoted.c
                if (scopes == null) {
                    // Without a set, only the single subscription in `b` is copied.
                    val single = manager.b
                    entries.add(r1.r0_2(single!!, channel))
                } else {
                    // Walk the set's metadata words and collect every occupied slot.
                    val elements = scopes.b
                    val metadata = scopes.a
                    // The last index is `metadata.size - 2`; an array with fewer than two words
                    // yields no entries.
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var index = 0

                        while (true) {
                            var word = metadata[index]
                            // Words that fail this mask test are skipped whole; the others are
                            // scanned byte by byte, lowest byte first.
                            if ((word.inv() shl 7 and word and -9187201950435737472L) != -9187201950435737472L) {
                                // The last word scans 7 slots and every earlier word scans 8; for
                                // example, when index equals lastIndex, the `inv` of 0 is -1,
                                // `ushr 31` gives 1, and 8 - 1 is 7.
                                val slotCount = 8 - (index - lastIndex).inv().ushr(31)

                                for (slot in 0 until slotCount) {
                                    // A low byte below 128 marks an occupied slot, found at
                                    // position `index * 8 + slot` in `elements`.
                                    if ((word and 0xffL) < 128L) {
                                        val element = elements[(index shl 3) + slot]
                                        entries.add(r1.r0_2(element, channel))
                                    }

                                    word = word shr 8
                                }

                                // After the 7-slot scan of the last word, this break ends the
                                // outer loop.
                                if (slotCount != 8) {
                                    break
                                }
                            }

                            if (index == lastIndex) {
                                break
                            }

                            ++index
                        }
                    }
                }

                // The new holder is set up with `m()` before the old manager is released with
                // `n()`, and only then is `target` swapped.
                promoted.m()
                manager.n()
                target = promoted
            }
        }

        val active = target as el.f_2?
        val readObserver = active!!.x(scope)
        val snapshot = o.j().u(readObserver)

        active.l(scope)

        val result = try {
            val previous = snapshot.j()

            try {
                function.invoke()
            } finally {
                // The inner finally restores the snapshot that was current before `j()`, and the
                // outer one calls `c()` on the snapshot; both run even if `function` throws.
                g2.g_2.q(previous)
            }
        } finally {
            snapshot.c()
        }

        active.m()
        return result
   }

    /**
     * Returns one prefetch handle for each item that the measure result lists for `index`; if no
     * measure result is available, the list is empty.
     */
    fun collectItems(index: Int): ArrayList<Any?> {
        val list = ArrayList<Any?>()
        val state = target as o0.v_2
        val snapshot = u_2.e()
        val readObserver: Function1<*, *>? = snapshot?.e()
        val previous = u_2.h(snapshot)

        try {
            // When `state.b` is set, `state.c` is used directly and the observable `state.e` is
            // not read.
            val measureResult = if (state.b) state.c else state.e.value as o0.n?
            if (measureResult != null) {
                val counter = Ref.IntRef()
                // A single counter starting at 1 is shared by every callback created in this call,
                // along with the full item list.
                counter.element = 1
                val items = measureResult.k.invoke(index) as List<*>
                val size = items.size

                for (position in 0 until size) {
                    val pair = items[position] as Pair<*, *>
                    val prefetcher = state.o
                    val itemIndex: Int = (pair.first as Number).toInt()
                    val constraints: Long = (pair.second as f4.a_2).a
                    // Each pair gives an item index and the constraints packed in `f4.a_2.a`; the
                    // prefetcher is always called with false as its third argument.
                    list.add(prefetcher.a(itemIndex, constraints, false, ItemPrefetchCallback(null, counter, items, index, measureResult)))
                }
            }
        } finally {
            // The previous snapshot and read observer are restored even if reading the items or
            // prefetching throws.
            u_2.k(snapshot, previous, readObserver)
        }

        return list
    }

    fun setThreadLocalValue(s: String?) {
        for (tagWrapper in lh0.a_2.b) {
            // Every element's target is cast to `ThreadLocal`, so each element must hold one, as
            // kind 8 instances do; the value is set on the calling thread only.
            val newKeyValue = tagWrapper.target as ThreadLocal<String?>
            newKeyValue.set(s)
        }
    }

}
