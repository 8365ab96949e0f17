/*
 * Packs many unrelated adapters into one class: each constructor records a mode number in a and
 * stores a single collaborator in b, and each interface method casts b to the type it needs. An
 * instance is therefore only usable through the methods that match what its constructor stored;
 * calling another one fails with a ClassCastException. The roles cover reactive functions and
 * consumers, MediaCodec input queueing, WebView provider boundary wrappers, menu callbacks, crypto
 * provider lookup, alarm scheduling and a stage state machine. Only apply(value) and toString
 * branch on a; every other method depends on b alone.
 */
package rd0

import alarmdata.AlarmRepository
import alarmdomain.EventAlarm
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Intent
import android.media.MediaCodec
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.webkit.WebView
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.z0_2
import androidx.viewpager2.widget.ViewPager2
import app.sessions.init.l1_2
import app.sessions.init.w1_2
import client.Client
import com.fennovex.officialmotogp.R
import com.fennovex.officialmotogp.event_alarm_data.broadcast.AlarmReceiver
import com.fennovex.officialmotogp.event_alarm_domain.entity.EventAlarmPreferences
import com.fennovex.officialmotogp.event_alarm_domain.entity.EventAlarmsPreferences
import com.google.android.gms.internal.ads.zzhap
import com.google.android.gms.internal.ads.zzhbi
import config.Config
import delegate.Delegate
import delegate.DelegateOwner
import factory.Factory
import holder.Holder
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.security.GeneralSecurityException
import java.security.Provider
import java.security.Security
import java.time.ZoneId
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList
import app.adapter.b0_2
import l4.u_2
import ld0.r_2
import module.ServiceModule
import org.chromium.support_lib_boundary.ProfileStoreBoundaryInterface
import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface
import progress.Finished
import progress.Idle
import progress.Running
import progress.Stage
import progress.Started
import query.QueryBuilder
import service.Service
import sw.f0_2
import visibility.VisibilityCallback
import xd0.m4_2
import xd0.w_2
import ye0.z_2
import zv.c0_2
import zv.x_2

open class b_2 : pd0.o<Any?, Any?, Any?>, pd0.f_2<Any?>, zzhap, r.j_2, n5.o, w7.j_2, Factory, x20.d_2<Any?>,
    pd0.n<Any?, Any?>, pd0.c_2<Any?>, eb0.m_2, QueryBuilder, c0_2 {

    // Selects which behaviour this instance provides
    @JvmField
    val a: Int

    /**
     * Collaborator for whichever role the constructor picked, set by every constructor; methods
     * cast it without checking, so an instance of the wrong kind fails at the cast.
     */
    @JvmField
    var b: Any? = null

    /**
     * Generic constructor where type becomes the mode, for example 5 makes toString print the
     * ComponentName passed as value, and 17 selects the first branch of apply(value).
     */
    constructor(value: Any?, type: Int) {
        a = type
        b = value
    }

    override fun apply(first: Any?, second: Any?): Any? {
        // The second argument must be an ld0.e_2; it goes with first to the pd0.b_2 in b, and
        // first is returned unchanged so the call acts as a pass-through.
        val emitter = second as ld0.e_2<*>
        (b as pd0.b_2<Any?, Any?>).accept(first, emitter)
        return first
    }

    /**
     * Mode 12 keeps the repository that p uses to read, schedule and store alarms.
     */
    constructor(alarmRepository: AlarmRepository) {
        a = 12
        b = alarmRepository
    }

    override fun apply(value: Any?): Any? {
        return when (a) {
            // Mode 17: b maps the value to a source, which is null-checked through f_2.b before
            // the cast; the source is then passed to m4_2, mapped through dw.j_2 bound to the
            // original value, and defaultIfEmpty is given that same value.
            17 -> {
                val source = (b as pd0.n<Any?, Any?>).apply(value)
                f_2.b(source, "The itemDelay returned a null ObservableSource")
                val observableSource = source as r_2<Any?>
                m4_2(observableSource, 1L, 2).map(dw.j_2(value, 6)).defaultIfEmpty(value)
            }
            else -> {
                // Any other mode: b must be a w_2 whose combiner c receives the value wrapped in a
                // one-element array, and its result is null-checked before being returned.
                val result = (b as w_2<Any?, Any?>).c.apply(arrayOf<Any?>(value))
                f_2.b(result, "The combiner returned a null value")
                result
            }
        }
    }

    constructor(owner: DelegateOwner, delegate: Delegate) {
        // Mode 10 keeps only the delegate; owner is not stored.
        a = 10
        b = delegate
    }

    constructor(action: String?, params: Bundle?) {
        a = 7
        // Mode 7 builds a dialog Uri into b; a null params is replaced by an empty Bundle so
        // f0_2.a always receives one.
        val parameters = params ?: Bundle()
        val types = u_2.d(2)
        val names = ArrayList<String>(types.size)
        for (type in types) {
            // Each type code from u_2.d(2) is turned into a dialog name; codes other than 1 and 2
            // throw.
            val name = when (type) {
                1 -> "context_choose"
                2 -> "join_tournament"
                else -> throw NullPointerException()
            }
            names.add(name)
        }
        // An action in that list uses the fixed host with path /dialog/<action>, so
        // join_tournament gives /dialog/join_tournament; any other action uses the host from
        // f0_2.o() with x_2.d() put in front of /dialog/.
        val uri: Uri = if (names.contains(action)) {
            f0_2.a(String.format("%s", "fb.gg"), "/dialog/$action", parameters)
        } else {
            f0_2.a(f0_2.o(), x_2.d() + "/dialog/" + action, parameters)
        }
        b = uri
    }

    constructor() {
        // Mode 16 starts b at the Idle stage; o and r later read and update it as a w1_2.
        a = 16
        b = l1_2.c(Idle)
    }

    constructor(state: yc0.v_2, name: String?) {
        // Mode 22 makes b a yc0.m_2 built from the name, the COUNTER kind, 1 and the state; d and
        // e fill its f and g, n_3 builds from it, and toString delegates to it.
        a = 22
        b = yc0.m_2(name, yc0.n.COUNTER, 1, state)
    }

    constructor(holder: Holder) {
        // Mode 21 holds the result of z_2.N over the holder's values.
        a = 21
        b = z_2.N(holder.values)
    }

    /**
     * Queues an encrypted input buffer at offset 0 on the MediaCodec in b, passing info.i as the
     * crypto info.
     */
    override fun a(index: Int, info: m7.b_2, presentationTimeUs: Long, flags: Int) {
        (b as MediaCodec).queueSecureInputBuffer(index, 0, info.i, presentationTimeUs, flags)
    }

    override fun accept(value: Any?) {
        // The value is null-checked and then wrapped in ld0.m_2, so the consumer in b receives the
        // wrapper rather than the raw value.
        val consumer = b as pd0.f_2<Any?>
        f_2.b(value, "value is null")
        consumer.accept(ld0.m_2(value))
    }

    override fun b(bundle: Bundle) {
        (b as MediaCodec).setParameters(bundle)
    }

    /**
     * Builds from the yc0.m_2 set up by the mode-22 constructor, through n_3.
     */
    override fun build(): eb0.l_2 {
        return n_3()
    }

    /**
     * Queues a plain input buffer starting at offset 0; the codec call takes the timestamp before
     * the flags, the reverse of this method's parameters.
     */
    override fun c(index: Int, size: Int, flags: Int, presentationTimeUs: Long) {
        (b as MediaCodec).queueInputBuffer(index, 0, size, presentationTimeUs, flags)
    }

    /**
     * createWebView, getProfileStore and getStatics each call the factory in b and pass its
     * result, with the target boundary interface class, through fh0.b_2.v before casting.
     */
    override fun createWebView(view: WebView): WebViewProviderBoundaryInterface {
        return fh0.b_2.v(
            WebViewProviderBoundaryInterface::class.java,
            (b as WebViewProviderFactoryBoundaryInterface).createWebView(view)
        ) as WebViewProviderBoundaryInterface
    }

    /**
     * d and e return this so calls can be chained; they only work when b is a yc0.m_2.
     */
    override fun d(value: String?): eb0.m_2 {
        (b as yc0.m_2).f = value
        return this
    }

    override fun e(value: String?): eb0.m_2 {
        (b as yc0.m_2).g = value
        return this
    }

    /**
     * Returns true as soon as one provider in the toolbar's list handles the item, and false if no
     * listener is set or none handles it; the copy-on-write list is iterated over a snapshot, so
     * changes during the loop do not throw.
     */
    override fun f(menu: r.l_2, item: MenuItem): Boolean {
        val listener = (b as ActionMenuView).b0
        if (listener != null) {
            for (provider in ((listener as b0_2).b as Toolbar).i0.b_4 as CopyOnWriteArrayList<z0_2>) {
                if (provider.a.p(item)) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * flush, h, shutdown and start do nothing in any mode.
     */
    override fun flush() {}

    override fun create(): Any {
        val module = b as ServiceModule
        return Service(module.config as Config, module.client as Client)
    }

    override fun getProfileStore(): ProfileStoreBoundaryInterface {
        return fh0.b_2.v(
            ProfileStoreBoundaryInterface::class.java,
            (b as WebViewProviderFactoryBoundaryInterface).getProfileStore()
        ) as ProfileStoreBoundaryInterface
    }

    override fun getStatics(): StaticsBoundaryInterface {
        return fh0.b_2.v(
            StaticsBoundaryInterface::class.java,
            (b as WebViewProviderFactoryBoundaryInterface).getStatics()
        ) as StaticsBoundaryInterface
    }

    override fun h() {}

    override fun i(): Array<String> {
        return (b as WebViewProviderFactoryBoundaryInterface).getSupportedFeatures()
    }

    /**
     * Appends name=value with the value URL-encoded as UTF-8 and Locale.US formatting, so q and "a
     * b&c" give q=a+b%26c; b must be a mutable list of such strings.
     */
    @Throws(UnsupportedEncodingException::class)
    override fun addParameter(name: String?, value: String) {
        (b as ArrayList<Any?>).add(String.format(Locale.US, "%s=%s", name, URLEncoder.encode(value, "UTF-8")))
    }

    /**
     * Forwards the menu to the ActionMenuView's callback T only when one is set.
     */
    override fun k(menu: r.l_2) {
        val callback = (b as ActionMenuView).T
        if (callback != null) {
            callback.k(menu)
        }
    }

    /**
     * Steps one page back: the index comes from the pager passed in, but the move is made on
     * provider.e and only when its Q flag is set, so currentItem 3 moves it to 2. The click is
     * reported as handled even when no move happens.
     */
    override fun l(view: View): Boolean {
        val pager = view as ViewPager2
        val provider = b as jb.i_2
        val item = pager.currentItem - 1
        val target = provider.e as ViewPager2
        if (target.Q) {
            target.c(item, true)
        }
        return true
    }

    /**
     * Tries the named security providers in order, skipping any not installed, and returns the
     * first result the x20.f_2 in b produces without throwing. Only the first failure is kept as
     * the cause; if no provider is installed or every attempt fails, a GeneralSecurityException is
     * thrown, with a null cause when there were no providers.
     */
    @Throws(GeneralSecurityException::class)
    override fun m(algorithm: String?): Any? {
        val names = arrayOf("GmsCore_OpenSSL", "AndroidOpenSSL", "Conscrypt")
        val providers = ArrayList<Provider>()
        for (i in 0 until 3) {
            val provider = Security.getProvider(names[i])
            if (provider != null) {
                providers.add(provider)
            }
        }
        var cause: Exception? = null
        for (provider in providers) {
            try {
                return (b as x20.f_2<*>).e(algorithm, provider)
            } catch (e: Exception) {
                if (cause == null) {
                    cause = e
                }
            }
        }
        throw GeneralSecurityException("No good Provider found.", cause)
    }

    /**
     * Passes uw.e_2(16) to the yc0.m_2 in b and casts the result to yc0.r_2.
     */
    fun n_3(): yc0.r_2 {
        return (b as yc0.m_2).a(uw.e_2(16)) as yc0.r_2
    }

    /**
     * Current stage of the mode-16 state holder.
     */
    fun o(): Stage {
        return (b as w1_2).value as Stage
    }

    /**
     * Schedules the alarm for the given event and stores it in the alarm preferences.
     */
    suspend fun p(alarm: EventAlarm) {
        val repository = b as AlarmRepository
        // Starts from a mutable copy of the stored alarms so the entry can be replaced before the
        // list is written back.
        val alarms = repository.localDataSource.getPreferences().alarms.toMutableList()
        if (alarms.isNotEmpty()) {
            // Drops any earlier entry for the same id, so rescheduling an event leaves exactly one
            // entry for it.
            alarms.removeAll { it.id == alarm.id }
        }
        val reminder = alarm.reminder
        alarms.add(EventAlarmPreferences(alarm.id, reminder))
        val context = repository.context
        // The intent carries the formatted message with the session name and reminder value, plus
        // the video pass redirect flag.
        val intent = Intent(context, AlarmReceiver::class.java)
        intent.putExtra(
            "extra_message",
            context.getString(R.string.session_alarm_body, alarm.sessionName, reminder.value.toString())
        )
        intent.putExtra("extra_is_redirect_to_video_pass", alarm.isRedirectToVideoPass)
        // The date-time is read in the device's zone and converted through whole epoch seconds, so
        // sub-second parts are dropped: 12:00:00.750 fires at 12:00:00.000.
        val triggerAtMillis = alarm.dateTime.atZone(ZoneId.systemDefault()).toEpochSecond() * 1000L
        // Using the id's hash as request code together with FLAG_UPDATE_CURRENT means scheduling
        // the same id again reuses its pending intent with the new extras instead of adding
        // another.
        repository.alarmManager.setExactAndAllowWhileIdle(
            AlarmManager.RTC_WAKEUP,
            triggerAtMillis,
            PendingIntent.getBroadcast(
                context,
                alarm.id.hashCode(),
                intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
        )
        // Preferences are written only after the alarm is set, so if scheduling throws, the stored
        // list stays unchanged.
        val preferences = EventAlarmsPreferences(alarms.toList())
        repository.localDataSource.dataStore.updateData { preferences }
    }

    fun q(view: View) {
        // Hides the view only while it has a parent, but the callback receives 0 either way.
        if (view.parent != null) {
            view.visibility = View.GONE
        }
        (b as VisibilityCallback).onChanged(0)
    }

    /**
     * Moves to [newState] unless the current state is final or already further along.
     */
    fun r(newState: Stage) {
        val flow = b as w1_2
        var current: Any?
        var next: Stage
        // Each pass re-reads the value and recomputes next, repeating until flow.i accepts the
        // pair, so a change made between the read and the update is taken into account.
        do {
            current = flow.value
            val state = current as Stage
            // Started and Idle take newState as it is; Running only moves to a stage with a higher
            // order, so Running at order 2 stays for order 1 or 2 and moves for 3; Finished never
            // changes.
            next = when (state) {
                is Started, Idle -> newState
                is Running -> if (newState.order <= state.order) state else newState
                is Finished -> state
            }
        } while (!flow.i(current, next))
    }

    override fun shutdown() {}

    override fun start() {}

    /**
     * Compares value with b through f_2.a.
     */
    override fun test(value: Any?): Boolean {
        return f_2.a(value, b)
    }

    override fun toString(): String {
        // Mode 5 prints the short form of the ComponentName in b, mode 22 lets the yc0.m_2 format
        // the class's simple name, and other modes use the default.
        return when (a) {
            5 -> "ProviderMetadata{ componentName=" + (b as ComponentName).flattenToShortString() + " }"
            22 -> (b as yc0.m_2).c(javaClass.simpleName)
            else -> super.toString()
        }
    }

    /**
     * Loads a banner through Z0 with an empty Bundle; a NullPointerException from that call or
     * from zza is turned into the result of zzhbi.zzc instead of propagating.
     */
    override fun zza(): i20.x_2<*> {
        val adLoader = b as ry.j_2
        return try {
            adLoader.Z0(adLoader.b, null, "BANNER", null, null, Bundle()).zza()
        } catch (e: NullPointerException) {
            zzhbi.zzc(e)
        }
    }
}
