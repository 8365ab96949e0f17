/*
 * Lets one class serve several unrelated callback roles through a single untyped value: each
 * constructor stores the object that later calls expect, and each method casts value to its own
 * type. An instance therefore works only for the calls that match what it was built with. The int
 * constructor chooses between a concurrent map, a severity object picked by SDK level, private
 * shared preferences and a latch with count 1, and that latch is what the three task listeners
 * count down. removeAlarm edits the stored alarm preferences and cancels the matching broadcast,
 * applyInsets updates a coordinator layout, and createCipher tries preferred security providers in
 * order.
 */
package app.alarm.handler

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import alarm.scheduler.AlarmScheduler
import app.alarm.AlarmEntity
import app.consent.MomentsSwitchMaps
import app.dispatch.ErrorSeverity
import app.dispatch.LegacyErrorSeverity
import app.json.tree.SchemaKey
import cipher.CipherFactory
import cipher.ProviderCipherSource
import com.fennovex.officialmotogp.event_alarm_data.broadcast.AlarmReceiver
import com.fennovex.officialmotogp.event_alarm_domain.entity.EventAlarmsPreferences
import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import consumer.Acceptor
import coordinator.ChildLayoutParams
import holder.ValueWrapper
import java.security.Provider
import java.security.Security
import java.util.Objects
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import kotlinx.serialization.descriptors.SerialDescriptor
import observer.ErrorObserver
import sdk.SdkContext
import viewsupport.ConstructorEntity
import viewsupport.InsetsImpl
import viewsupport.ViewTagStore
import viewsupport.WindowInsetsState

class AlarmHolder : Acceptor<Throwable>, OnSuccessListener<Any>, OnFailureListener, OnCanceledListener, CipherFactory,
    ConstructorEntity {

    /**
     * Holds whatever the chosen constructor stored; a method called on an instance holding a
     * different type fails at its cast with ClassCastException.
     */
    var value: Any? = null

    constructor(value: Any?) {
        this.value = value
    }

    constructor(alarmRepository: AlarmScheduler) {
        this.value = alarmRepository
    }

    /**
     * Example: 5 gives a map with initial capacity 16, 13 reads private shared preferences from
     * the application context, and any unlisted code such as 0 gives a latch with count 1.
     */
    constructor(i: Int) {
        this.value = when (i) {
            5 -> ConcurrentHashMap<Any, Any>(16)
            // The severity class depends on whether the device runs SDK level 28 or higher.
            7 -> if (Build.VERSION.SDK_INT >= 28) ErrorSeverity(21) else LegacyErrorSeverity(22)
            13 -> SdkContext.getApplicationContext()
                .getSharedPreferences("com.facebook.AccessTokenManager.SharedPreferences", Context.MODE_PRIVATE)
            else -> CountDownLatch(1)
        }
    }

    /**
     * Leaves value null, and every method casts value to a non-null type, so value must be
     * assigned before any of them is called.
     */
    constructor()

    companion object {
        @JvmStatic
        fun create(i: Int) = AlarmHolder(ValueWrapper.wrap(MomentsSwitchMaps.fragment(i)))
    }

    fun findSerializer(descriptor: SerialDescriptor, key: SchemaKey): Any? {
        // Two-level lookup in which the descriptor selects an inner map and the key selects the
        // entry; the result is null if either level is missing.
        return (value as ConcurrentHashMap<*, *>)[descriptor]?.let { it as Map<*, *> }?.get(key)
    }

    override fun accept(t: Throwable) {
        // Handle the error state
        (value as ErrorObserver).onError(t)
    }

    suspend fun removeAlarm(alarm: AlarmEntity) {
        // Requires value to be an AlarmScheduler.
        val alarmRepository = ((value) as AlarmScheduler)
        val alarms = alarmRepository.reminderStore.getAlarmsPreferences().alarms.toMutableList()
        // If no stored alarm has this id, indexOfFirst gives -1 and the list is left as it is, but
        // the system alarm is still cancelled.
        val index = alarms.indexOfFirst { it.id == alarm.id }
        if (index >= 0) {
            alarms.removeAt(index)
        }
        val context = alarmRepository.context
        // The PendingIntent is identified by request code alarm.id.hashCode() and an intent for
        // AlarmReceiver, and cancel only affects an alarm registered with an equivalent
        // PendingIntent.
        alarmRepository.alarmManager.cancel(
            PendingIntent.getBroadcast(
                context,
                alarm.id.hashCode(),
                Intent(context, AlarmReceiver::class.java),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        )
        // a list of alarms without the one removed
        val preferences = EventAlarmsPreferences(alarms.toList())
        // Overwrites the stored preferences with the rebuilt list, suspending until the data store
        // update completes.
        alarmRepository.reminderStore.dataStore.updateData { preferences }
    }

    override fun applyInsets(view: View?, insets: WindowInsetsState): WindowInsetsState {
        val impl: InsetsImpl = insets.impl
        val coordinatorLayout = ((value) as CoordinatorLayout)
        // Skips all work when equal insets arrive again, so repeated dispatches do not set flags
        // or request layout.
        if (!Objects.equals(coordinatorLayout.M, insets)) {
            coordinatorLayout.M = insets
            // Example: a top inset of 24 sets N to true and enables drawing, while 0 with no
            // background makes the layout skip drawing.
            val hasInsets = insets.topInset() > 0
            coordinatorLayout.N = hasInsets
            coordinatorLayout.setWillNotDraw(!hasInsets && coordinatorLayout.background == null)
            // Stops at the first child that fits system windows and has a delegate while the insets are consumed
            if (!impl.isConsumed()) {
                val childCount: Int = coordinatorLayout.childCount
                for (i in 0 until childCount) {
                    val child = coordinatorLayout.getChildAt(i)
                    val viewMap: WeakHashMap<*, *> = ViewTagStore.views
                    if (child.fitsSystemWindows &&
                        (child.layoutParams as ChildLayoutParams).delegate != null &&
                        impl.isConsumed()
                    ) {
                        break
                    }
                }
            }
            // Layout is requested only when the insets changed.
            coordinatorLayout.requestLayout()
        }
        return insets
    }

    /**
     * Tries the preferred [Provider]s in order and falls back to the default provider.
     *
     * @param transformation The name of the requested transformation.
     * @return The instance created by the first provider that supports the transformation.
     */
    override fun createCipher(transformation: String): Any? {
        // Requires value to be a ProviderCipherSource.
        val source = ((value) as ProviderCipherSource)
        val preferredProviders = arrayOf(
            "GmsCore_OpenSSL",
            "AndroidOpenSSL")

        val fallback = null

        val providers = ArrayList<Provider>()
        // Providers not installed on the device are skipped, so the list can hold zero, one or two
        // entries.
        for (name in preferredProviders) {
            val provider = Security.getProvider(name)
            if (provider != null) {
                providers.add(provider)
            }
        }

        var firstFailure: Exception? = null
        // Returns the result from the first provider whose create succeeds; an exception moves the
        // loop on to the next provider.
        for (provider in providers) {
            try {
                return source.create(transformation, provider)
            } catch (e: Exception) {
                // Provider isn't supported, try the next one.
                if (firstFailure == null) {
                    firstFailure = e
                }
            }
        }

        // All preferred providers are unavailable, use the default.
        return source.create(transformation, fallback)
    }

    /**
     * All three task callbacks count down the same latch, so a thread waiting on it is released by
     * success, failure or cancellation alike.
     */
    override fun onCanceled() {
        (value as CountDownLatch).countDown()
    }

    /**
     * A failure releases the waiter just as success does, and the exception itself is not kept.
     */
    override fun onFailure(e: Exception) {
        (value as CountDownLatch).countDown()
    }

    /**
     * The result is not stored, so the waiter only learns that the task finished.
     */
    override fun onSuccess(result: Any?) {
        (value as CountDownLatch).countDown()
    }
}
