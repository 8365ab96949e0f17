/*
 * Runs one of many small deferred actions, chosen by the integer kind and applied to the single
 * stored target, which each branch casts to the type that kind expects. A mismatched target throws
 * ClassCastException from that cast. The actions include layout and focus requests, a Room-style
 * invalidation refresh, bottom sheet settling, billing and ad listener callbacks, replaying a
 * motion event, and socket reconnect, upgrade, drain and close steps. Only kind 2 calls
 * collectInvalidatedIds, and it does so inside a write transaction while holding the close lock.
 * Kind 28 hands off to another k_2, and any unmatched kind, including negative ones, falls to the
 * close branch.
 */
package androidx.leanback.widget

import android.app.NotificationManager
import android.database.sqlite.SQLiteException
import android.os.Looper
import android.os.RemoteException
import android.util.Log
import android.view.MotionEvent
import androidx.room.InvalidationTracker
import app.consent2.CompositeHelper
import com.google.android.gms.internal.ads.zzbfe
import com.google.android.gms.internal.ads.zzbjv
import com.google.android.gms.internal.ads.zzccd
import com.google.android.gms.internal.play_billing.zzc
import com.google.android.gms.internal.play_billing.zzie
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.util.Collections

/**
 * The target and kind are fixed at construction, so one instance always runs the same branch; kind
 * 18 relies on this by removing its own pending posts before it works.
 */
class k_2(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : Runnable {

    /**
     * Collects invalidated table ids by reading the room_table_modification_log table
     * and, when any were found, resets their flags with the tracker's cleanup statement.
     *
     * @return A set of invalidated table ids.
     */
    fun collectInvalidatedIds(): intsets.IntArraySet {
        // Requires the target to be an InvalidationTracker, so calling this on an instance of any
        // other kind throws ClassCastException.
        val tracker = target as InvalidationTracker
        val ids = intsets.IntArraySet()
        // Each row flagged invalidated = 1 adds its first column as a table id, and use closes the
        // cursor even when reading a row throws.
        tracker.a.query(CompositeHelper("SELECT * FROM room_table_modification_log WHERE invalidated = 1;")).use {
            while (it.moveToNext()) {
                ids.add(it.getInt(0))
            }
        }
        val invalidatedTableIds = sets.SetBuilders.build(ids)
        // The reset statement runs only when at least one id was found, so an empty log causes no
        // write.
        if (!invalidatedTableIds.backing.isEmpty()) {
            // checkNotNull throws IllegalStateException when no statement was prepared, and the
            // catch in run turns that into an empty result, so requireNotNull never sees a null
            // here.
            checkNotNull(tracker.h)
            val statement = requireNotNull(tracker.h)
            // Reset the invalidated flag.
            statement.executeUpdate()
            // The ids are read before the update runs, so the returned set still holds every table
            // that was flagged. Both return paths give back the same set.
            return invalidatedTableIds
        }
        return invalidatedTableIds
    }

    override fun run() {
        when (kind) {
            0 -> (target as q_2).requestLayout()
            1 -> {
                ((target as h0_2).b as SearchBar).let {
                    it.I = true
                    it.b.requestFocus()
                    return
                }
            }
            2 -> {
                (target as InvalidationTracker).let {
                    // The close lock is held while the modification log is read.
                    val mCloseLock = it.a.`getCloseLock$room_runtime_release`()
                    mCloseLock.lock()
                    val invalidatedTableIds: Set<Int> = try {
                        // Returning here still passes through the finally block, so the close lock
                        // is always released.
                        if (!it.b()) {
                            return
                        }
                        // Atomically clears the pending flag, so when two runs race only one goes
                        // on to read the log, and a run that finds it already false does nothing.
                        if (!it.f.compareAndSet(true, false)) {
                            return
                        }
                        // Leaving while a transaction is open still leaves the flag cleared by the
                        // step above.
                        if (it.a.inTransaction()) {
                            return
                        }
                        val db = (it.a.openHelper as framework.FrameworkOpenHelper).openWritable()
                        // setTransactionSuccessful is reached only if collecting and resetting did
                        // not throw; otherwise endTransaction rolls back the reset.
                        db.beginTransaction()
                        try {
                            val ids = collectInvalidatedIds()
                            db.setTransactionSuccessful()
                            ids
                        } finally {
                            db.endTransaction()
                        }
                    } catch (ex: IllegalStateException) {
                        // may happen if db is closed. just log.
                        Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", ex)
                        // On these failures the result is empty, so no observer is notified.
                        emptySet()
                    } catch (ex: SQLiteException) {
                        Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", ex)
                        emptySet()
                    } finally {
                        // The lock is released before observers run, so observer callbacks never
                        // execute under the close lock.
                        mCloseLock.unlock()
                    }
                    if (!invalidatedTableIds.isEmpty()) {
                        // Every observer in k receives the same set while k is locked; for
                        // example, if rows for tables 3 and 7 were flagged, each one gets {3, 7}.
                        synchronized(it.k) {
                            for ((_, value) in it.k) {
                                (value as androidx.room.o).a(invalidatedTableIds)
                            }
                        }
                    }
                }
            }
            3 -> {
                (target as sheet.SheetState).let {
                    // Clearing posted first allows the settle step to be posted again.
                    it.posted = false
                    // While M exists and continueSettling reports more work, another step is
                    // scheduled toward targetState. Once settling ends and the state is still
                    // STATE_SETTLING, J is called with targetState instead.
                    if (((it.behavior as BottomSheetBehavior<*>).M != null &&
                                (it.behavior as BottomSheetBehavior<*>).M!!.continueSettling())
                    ) {
                        it.continueSettlingTo(it.targetState)
                    } else if ((it.behavior as BottomSheetBehavior<*>).L == BottomSheetBehavior.STATE_SETTLING) {
                        (it.behavior as BottomSheetBehavior<*>).J(it.targetState)
                    }
                }
            }
            4 -> {
                (target as com.bumptech.glide.m_2).let { it.c.a(it) }
            }
            5 -> {
                (target as com.google.android.gms.common.api.internal.n0_2).let {
                    val context = it.c
                    // Availability error notifications are cancelled only once.
                    if (!playservices.PlayServicesUtil.notificationsCancelled.getAndSet(true)) {
                        try {
                            // getSystemService may return null, and the safe call then skips the
                            // cancel.
                            val systemService = context.getSystemService("notification") as NotificationManager?
                            systemService?.cancel(10436)
                        } catch (e: SecurityException) {
                            // A SecurityException is only logged at debug level and is not
                            // rethrown.
                            Log.d(
                                "GooglePlayServicesUtil",
                                "Suppressing Security Exception %s in cancelAvailabilityErrorNotifications.",
                                e
                            )
                        }
                    }
                }
            }
            6 -> {
                (target as com.google.android.gms.common.api.internal.x0_2).f()
            }
            7 -> {
                ((target as app.holder2.TaggedHolder).value as com.google.android.gms.common.api.internal.x0_2).let {
                    // The disconnect reason is built from the runtime class name of b.
                    it.b.disconnect(
                        it.b.javaClass.name + " disconnecting because it was signed out."
                    )
                }
            }
            8 -> {
                (target as com.google.android.gms.common.api.internal.n1_2).let {
                    it.F.b(
                        playservices.ConnectionStatus(4, null, null)
                    )
                }
            }
            9 -> {
                (target as com.google.android.gms.common.api.internal.b0_2).let { b0 ->
                    app.util.arrays.L.lock()
                    // m runs under the shared lock L, and the finally block unlocks even if m
                    // throws.
                    try {
                        com.google.android.gms.common.api.internal.b0_2.m(b0)
                    } finally {
                        app.util.arrays.L.unlock()
                    }
                }
            }
            10 -> {
                (target as scheduled.ScheduledTask).execute()
            }
            11 -> {
                // Rethrows the stored exception, wrapped, on whichever thread runs this, so the
                // target must be an Exception.
                throw RuntimeException(target as Exception)
            }
            12 -> {
                (target as app.support2.TaggedHandler).let {
                    // Any Throwable from the listener is logged and swallowed, so it never reaches
                    // the caller of run.
                    try {
                        (it.client as billing.BillingClient).stateListener.onBillingServiceDisconnected()
                    } catch (t: Throwable) {
                        zzc.zzo(
                            "BillingClient",
                            "Exception calling onBillingServiceDisconnected.",
                            t
                        )
                    }
                }
            }
            13 -> {
                (target as billing.PendingBillingCall).let {
                    // The order is fixed: the client state is updated, the failure is logged, and
                    // only then is the timeout result delivered to the waiting call.
                    it.client.updateState(0)
                    it.client.logFailure(
                        it.request,
                        zzie.EXECUTE_ASYNC_TIMEOUT,
                        billing.BillingResults.ASYNC_TIMEOUT
                    )
                    it.deliver(billing.BillingResults.ASYNC_TIMEOUT)
                }
            }
            14 -> {
                (target as adstub.AdLoaderStub).let {
                    try {
                        // A null listener skips the call; a RemoteException is only logged as a
                        // warning.
                        it.loader.listener?.zzc(1)
                    } catch (e: RemoteException) {
                        adlog.AdLogger.warn("Could not notify onAdFailedToLoad event.", e)
                    }
                }
            }
            15 -> {
                try {
                    (target as adstub.AdManagerStub).listener?.zzc(1)
                } catch (e: RemoteException) {
                    adlog.AdLogger.warn("Could not notify onAdFailedToLoad event.", e)
                }
            }
            16 -> {
                try {
                    (target as adstub.InitializationStub).statusListener?.zzb(Collections.emptyList<Any>())
                } catch (e: RemoteException) {
                    adlog.AdLogger.warn("Could not notify onComplete event.", e)
                }
            }
            17 -> {
                try {
                    (target as zzccd?)?.zzf(1)
                } catch (e: RemoteException) {
                    adlog.AdLogger.error("#007 Could not call remote method.", e)
                }
            }
            18 -> {
                (target as platform.HostView).let {
                    // Removes any other pending post of this same runnable, so repeated scheduling
                    // does not stack replays.
                    it.removeCallbacks(this)
                    it.lastMotionEvent?.let { prev ->
                        val actionMasked = prev.actionMasked
                        // Nothing is replayed after a hover exit or an up event, because the
                        // gesture has ended.
                        if (actionMasked == MotionEvent.ACTION_HOVER_EXIT || actionMasked == MotionEvent.ACTION_UP) {
                            return
                        }
                        // Hover move and hover enter replay as hover move; any other action, such
                        // as ACTION_DOWN, replays as ACTION_MOVE.
                        val action = if (actionMasked == MotionEvent.ACTION_HOVER_MOVE
                            || actionMasked == MotionEvent.ACTION_HOVER_ENTER
                        ) {
                            MotionEvent.ACTION_HOVER_MOVE
                        } else {
                            MotionEvent.ACTION_MOVE
                        }
                        // The previous event is resent with the stored lastEventTime rather than
                        // the current time.
                        it.sendSimulatedEvent(prev, action, it.lastEventTime, false)
                    }
                }
            }
            19 -> {
                (target as overlay.OverlayController).let {
                    // The activity is finished only when a finish is pending.
                    if (it.finishPending) {
                        it.activity.finish()
                    }
                }
            }
            20 -> {
                (target as overlay.OverlayPresenter).refresh()
            }
            21 -> {
                (target as adtasks.ThreadBoundTask).let {
                    // Records the running thread before zza runs.
                    it.zzc(Thread.currentThread())
                    it.zza()
                }
            }
            22 -> {
                (target as adtasks.ContentFetchTask).let {
                    if (!it.enabled) {
                        return
                    }
                    // Fetching starts only when the content is not both loaded and filled and the
                    // zzbjv flag reads true.
                    if ((!it.isLoaded() || !it.isFilled()) && zzbjv.zzb.zze() as Boolean) {
                        synchronized(it.lock) {
                            // The fetcher is created lazily under the lock and then reused, so at
                            // most one is created per task.
                            if (Looper.getMainLooper() != null) {
                                if (it.fetcher == null) {
                                    it.fetcher = zzbfe()
                                }
                                it.fetcher!!.zza()
                                adlog.AdLogger.info("start fetching content...")
                            }
                        }
                    }
                }
            }
            23 -> {
                (target as callbacks.CallbackHolder).let {
                    (it.owner as client.PlayerController).let { player ->
                        if (!player.skipReconnect) {
                            client.PlayerController.LOGGER.fine("attempting reconnect")
                            val attempts = player.backoff.attempts
                            player.emit("reconnect_attempt", attempts)
                            // skipReconnect is checked again after the event is emitted, so a
                            // change made while reconnect_attempt is handled stops the job from
                            // being queued.
                            if (!player.skipReconnect) {
                                events.Executor2.exec(
                                    jobs.Job(
                                        player,
                                        app.scheduling.ServiceLocator2(
                                            this, 9
                                        ),
                                        false,
                                        25
                                    )
                                )
                            }
                        }
                    }
                }
            }
            24 -> {
                (target as imaging.ImageLoader).refresh(false)
            }
            25 -> {
                (target as engine.PingTimeoutTask).let {
                    // onClose is skipped when readyState is already 4, so repeated timeouts close
                    // the socket at most once.
                    if (it.socket.readyState != 4) {
                        it.socket.onClose("ping timeout", null)
                    }
                }
            }
            26 -> {
                (target as engine.DeferredAction).let {
                    val h1 = it.action as engine.UpgradeState
                    // Proceeds only when the upgrade has not failed and readyState is not 4.
                    if (!h1.failed[0] && 4 != (h1.socket).readyState) {
                        engine.EngineSocket.LOGGER.fine("changing transport and sending upgrade packet")
                        // Cleanup runs before the socket switches to the new transport.
                        h1.cleanup[0].run()
                        engine.EngineSocket.setTransport(h1.socket, h1.transport[0])
                        // A single upgrade packet with no data is sent on the new transport
                        // through Executor2.
                        val toSend = arrayOf(engineio.Packet("upgrade", null))
                        val done = h1.transport[0]
                        events.Executor2.exec(
                            engine.TransportTask(done, toSend, false, 1))
                        (h1.socket).emit("upgrade", h1.transport[0])
                        // transport[0] is cleared only after the upgrade event has been emitted
                        // with it; upgrading is then turned off and flush sends the buffered
                        // packets.
                        h1.transport[0] = null
                        (h1.socket).upgrading = false
                        (h1.socket).flush()
                    }
                }
            }
            27 -> {
                (target as transports.PollingTransport).let {
                    // writable is set before drain is emitted, so drain listeners can write at
                    // once.
                    it.writable = true
                    it.emit("drain")
                }
            }
            28 -> {
                (target as engine.DeferredAction).let {
                    // Delegates to another k_2, whose own kind decides what runs.
                    val proxy = it.action as k_2
                    proxy.run()
                }
            }
            else -> {
                (target as transports.CloseTask).transport.let {
                    // readyState is set to 3 before close is emitted, so listeners see the updated
                    // state.
                    it.readyState = 3
                    it.emit("close")
                }
            }
        }
    }

}
