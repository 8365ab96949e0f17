/*
 * One class serves several unrelated roles, and the constructor chosen decides the role: a
 * consent-data callback, a key-set builder, a main-thread action dispatcher, a media-route list, a
 * tree writer, a billing logger and a text-direction check. `value` holds the object the role
 * works on, and `failed` is reread with a different meaning for each. Each method casts `value` to
 * the type it expects, so calling a method that does not match the constructor used makes the cast
 * fail. `kind` only selects the Handler at construction and the route text in toString.
 */
package consent

import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.SparseBooleanArray
import androidx.lifecycle.g1_2
import c3.y_2
import checks.Log2
import onetrust.consent.util.ConsentUtils
import com.google.android.gms.internal.play_billing.zzc
import com.google.android.gms.internal.play_billing.zzji
import com.lansano.otpublishers.headless.Internal.Event.b_2
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.Public.OTCallback
import com.lansano.otpublishers.headless.Public.OTUIDisplayReason.OTUIDisplayReason
import com.lansano.otpublishers.headless.Public.Response.OTResponse
import com.lansano.otpublishers.headless.cmp.ui.tv.fragments.f_2
import deferred.DeferredAction
import dialog.OTDialogUtils
import events.Events
import extras.ExtrasHolder
import json.TreeWriter
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.a_2
import logging.ErrorSource
import media.SessionEvent
import messaging.MessageCallback
import prefs.PreferenceUtils
import text.TextDirectionHeuristic
import text.TextDirectionHeuristics
import app.analytics4.Event
import app.analytics4.Priority
import java.util.Arrays
import java.util.Collections

class ConsentCallbackHolder: OTCallback {
    /**
     * Holds f_2, SparseBooleanArray, Handler, a List of SessionEvent, TextDirectionHeuristic,
     * ExtrasHolder, TreeWriter or g1_2, depending on the constructor or setter last used.
     */
    var value: Any? = null
    var kind: Int = 0
    /**
     * Flag whose meaning depends on the role: error path in onSuccess, already built for build,
     * running action for dispatch, supportsDynamicGroupRoute for routes, undecided result for
     * checkDirectionality, and skip logging for logBillingEvent.
     */
    var failed: Boolean = false

    /**
     * Clears OT_CMP_PC_DATA_FETCH_REQUIRED in the active user's preferences, then either reports
     * display reason 210 or calls frag.n, depending on failed.
     */
    override fun onSuccess(otSuccessResponse: OTResponse) {
        val frag = value as f_2
        val context = frag.d
        if (context != null) {
            var sharedPreferences: SharedPreferences? = context.getSharedPreferences(
                "com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER",
                0,
            )

            // Switch to the active profile's preferences when multi-profile is enabled
            var multiProfile = false
            var cmpProfilePreferences: SharedPreferences? = null
            var profilePreferences: SharedPreferences? = null
            // The multi-profile check runs at most twice: here with the CMP name and last argument
            // 0, then below with argument 1 only if this block did not set multiProfile.
            if (ConsentUtils.useCmpFlow) {
                val defaultUserPreferences = (if (ConsentUtils.useCmpFlow) {
                    y_2(context, ".OT_CMP_DEFAULT_USER", 0)
                } else {
                    y_2(context, "OTT_DEFAULT_USER", 0)
                }).j()
                if (PreferenceUtils.readBoolean(false, defaultUserPreferences, "OT_ENABLE_MULTI_PROFILE")) {
                    // An empty id is passed on when no active profile has been stored.
                    val activeProfileId = sharedPreferences!!.getString("OT_ACTIVE_PROFILE_ID", "")
                    OTLogger.b(3, "OTCMP", "activeprofileId = $activeProfileId")
                    cmpProfilePreferences = com.lansano.otpublishers.headless.Internal.Preferences.a_2(
                        context,
                        sharedPreferences,
                        activeProfileId,
                        0,
                    )
                    multiProfile = true
                }
            }
            // When CMP flow is off, the flag is read from OTT_DEFAULT_USER instead; when it is on
            // but multi-profile is disabled, this rereads the same flag and leaves multiProfile
            // false.
            if (!multiProfile) {
                val defaultUserPreferences = (if (ConsentUtils.useCmpFlow) {
                    y_2(context, ".OT_CMP_DEFAULT_USER", 0)
                } else {
                    y_2(context, "OTT_DEFAULT_USER", 0)
                }).j()
                if (PreferenceUtils.readBoolean(false, defaultUserPreferences, "OT_ENABLE_MULTI_PROFILE")) {
                    val activeProfileId = sharedPreferences!!.getString("OT_ACTIVE_PROFILE_ID", "")
                    profilePreferences = com.lansano.otpublishers.headless.Internal.Preferences.a_2(
                        context,
                        sharedPreferences,
                        activeProfileId,
                        1,
                    )
                    multiProfile = true
                }
            }
            // With multi-profile off, the default OT_CMP_DEFAULT_USER preferences from above stay
            // in use.
            if (ConsentUtils.useCmpFlow && multiProfile) {
                sharedPreferences = cmpProfilePreferences
            } else if (multiProfile) {
                sharedPreferences = profilePreferences
            }

            // apply() commits in memory at once and writes to disk in the background.
            val editor = sharedPreferences!!.edit()
            editor.putBoolean("OT_CMP_PC_DATA_FETCH_REQUIRED", false)
            editor.apply()
        }
        // Runs whether or not the fragment had a context.
        frag.I?.a()
        if (failed) {
            val reason = OTUIDisplayReason(210, OTUIDisplayReason.getResponseMessage(210))
            val uiEvent = b_2(5, 0)
            uiEvent.f = reason
            // Only the UI event depends on frag.G; a() and p(1) still run when it is null.
            if (frag.G != null) {
                OTDialogUtils.sendUiEvent(uiEvent, frag.f)
            }
            frag.a()
            frag.p(1)
        } else {
            frag.n(null, false, false)
        }
    }

    /**
     * Leaves the fetch-required flag untouched, so the preference keeps its previous value.
     */
    override fun onFailure(e: OTResponse) {
        val frag = value as f_2
        frag.I?.a()
        OTLogger.b(6, "OTCMP", "Failed to fetch PC Data : $e")
    }

    /**
     * Sets failed so that onSuccess takes the reason-210 path.
     */
    constructor(
        value: Any?,
        kind: Int,
    ) {
        this.kind = kind
        this.failed = true
        this.value = value
    }

    constructor(kind: Int, ignored: Boolean) {
        this.kind = kind
    }

    fun onInit() {}

    fun onCleanup() {}

    fun reset() {
        failed = false
    }

    fun isFailed(): Boolean = failed

    /**
     * Kind 9 creates a main-looper Handler for dispatch; any other kind creates the
     * SparseBooleanArray that addKey fills.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            9 -> value = Handler(Looper.getMainLooper(), MessageCallback(1))
            else -> value = SparseBooleanArray()
        }
    }

    /**
     * Kind 7 selects the route text in toString; a null list becomes an empty list, and failed
     * carries supportsDynamicGroupRoute.
     */
    constructor(list: ArrayList<*>?, failed: Boolean) {
        this.kind = 7
        this.value = list ?: Collections.EMPTY_LIST
        this.failed = failed
    }

    /**
     * Requires failed to be true and throws otherwise; on success the extras replace whatever
     * value held.
     */
    fun setExtras(extras: ExtrasHolder) {
        if (!failed) {
            throw IllegalStateException("setExtras should only be called for an Activity that extends ComponentActivity")
        }
        this.value = extras
    }


    /**
     * append is fastest when keys rise, e.g. addKey(3) then addKey(7) gives {3=true, 7=true}.
     */
    fun addKey(key: Int) {
        Log2.check(!failed)
        (value as SparseBooleanArray).append(key, true)
    }


    /**
     * Setting failed makes any later addKey or build fail Log2.check until reset() clears it.
     */
    fun build(): Events {
        Log2.check(!failed)
        failed = true
        return Events(value as SparseBooleanArray)
    }

    /**
     * A dispatch already running on this object, or a binder call, posts the action as message 1
     * to the Handler. Otherwise it runs inline, with failed marking it as running. The lock is
     * reentrant, so a nested dispatch from run() is posted. If run() throws, failed stays true and
     * later actions are posted.
     */
    @Synchronized
    fun dispatch(dis: DeferredAction, fromBinderCall: Boolean) {
        if (failed || fromBinderCall) {
            fun handleDeferredAction() {
                (value as Handler).obtainMessage(1, dis).sendToTarget()
            }
            handleDeferredAction()
        } else {
            failed = true
            dis.run()
            failed = false
        }
    }

    /**
     * Bytes, shorts and ints are sign-extended to Long, so a byte of -1 is written as -1L.
     */
    fun write(
        byteValue: Byte,
    ) {
        (value as TreeWriter).writeLong(byteValue.toLong())
    }

    fun writeChar(charValue: Char) {
        (value as TreeWriter)?.writeChar(charValue)
    }

    fun writeInt(intValue: Int) {
        (value as TreeWriter)?.writeLong(intValue.toLong())
    }

    fun writeLong(longValue: Long) {
        (value as TreeWriter)?.writeLong(longValue)
    }

    fun writeString(string: String) {
        (value as TreeWriter)?.writeString(string)
    }

    fun writeShort(s: Short) {
        (value as TreeWriter)?.writeLong(s.toLong())
    }

    /**
     * The parameter shadows the field, so this.value names the writer.
     */
    fun writeText(value: String) {
        (this.value as TreeWriter)?.writeText(value)
    }


    /**
     * Every throwable from the logger is caught and logged, so a logging error never reaches the
     * caller.
     */
    fun logBillingEvent(event: zzji) {
        if (failed) {
            zzc.zzn("BillingLogger", "Skipping logging since initialization failed.")
            return
        }

        try {
            val priority: Priority = Priority.DEFAULT
            (value as g1_2)
                .u(Event(null, event, priority, null), ErrorSource(2))
        } catch (e: Throwable) {
            // If logging fails, we don't want to crash the app
            zzc.zzn("BillingLogger", "logging failed.")
            return
        }

    }

    /**
     * For kind 7, isValid is true only if every route is non-null and valid; an empty list gives
     * true, and [valid, null] gives false.
     */
    override fun toString(): String {
        when (kind) {
            7 -> {
                val sb:StringBuilder = StringBuilder().append(
                    "MediaRouteProviderDescriptor{ routes=" + Arrays.toString((value as List<*>).toTypedArray()) + ", isValid=",

                )
                val list = value as List<SessionEvent?>
                var valid = true
                var i = 0
                val size = list.size
                while (true) {
                    if (i >= size) {
                        break
                    }
                    val route = list[i]
                    if (route == null || !route.isValid()) {
                        valid = false
                        break
                    } else {
                        i++
                    }
                }
                return a_2.m(sb, valid, " }")
            }
            else -> return super.toString()
        }
    }

constructor(value1: Any?, value2: Boolean, kind: Int) {
    this.kind = kind
    this.value = value1
    this.failed = value2
}

/**
 * failed becomes the answer when no character decides the direction.
 */
constructor(value1: TextDirectionHeuristic, value2: Boolean): super() {
    kind = 5
    kind = 5
    this.value = value1
    this.failed = value2
}

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle?): ConsentCallbackHolder? {
            if (bundle == null) {
                return null
            }
            val parcelableArrayList = bundle.getParcelableArrayList<Bundle>("routes")
            var routes: ArrayList<SessionEvent?>? = null
            if (parcelableArrayList != null && !parcelableArrayList.isEmpty()) {
                val size = parcelableArrayList.size
                val list = ArrayList<SessionEvent?>(size)
                for (i in 0 until size) {
                    val routeBundle = parcelableArrayList[i]
                    list.add(if ((routeBundle != null)) SessionEvent(routeBundle) else null)
                }
                routes = list
            }
            val supportsDynamicGroupRoute = bundle.getBoolean("supportsDynamicGroupRoute", false)
            return ConsentCallbackHolder(routes, supportsDynamicGroupRoute)
        }
    }

    /**
     * Throws when length is negative or longer than the text. It scans the first length characters
     * and stops at the first strong one. L, LRE or LRO gives false, and R, AL, RLE or RLO gives
     * true. If none is found, failed is returned. For example, "12 a" returns false, and "123"
     * returns failed.
     */
    fun checkDirectionality(length: Int, charSequence: CharSequence?): Boolean{
        if (charSequence == null || length < 0 || charSequence.length - length < 0) {
            throw IllegalArgumentException()
        }
        val dir = value as TextDirectionHeuristic?
        if (dir == null) {
            // With no heuristic set, the answer is failed without scanning.
            return this.isFailed()
        }
        dir.javaClass
        var result = 2
        var index = 0
        while (true) {
            if (index >= length || result != 2) {
                break
            }
            // Java directionality codes: 0 is L, 1 is R, 2 is AL, 14 and 15 are LRE and LRO, and
            // 16 and 17 are RLE and RLO; any other code keeps result at 2 and scanning continues.
            val directionality: Int = Character.getDirectionality(charSequence[index]).toInt()
            val fallback = TextDirectionHeuristics.fallback
            result = if (directionality != 0) {
                if (directionality != 1) {
                    if (directionality != 2) {
                        when (directionality) {
                            14, 15 -> 1
                            16, 17 -> 0
                            else -> 2
                        }
                    } else {
                        0
                    }
                } else {
                    0
                }
            } else {
                1
            }
            index++
        }
        if (result == 0) {
            return true
        }
        return if (result != 1) {
            this.isFailed()
        } else {
            false
        }
    }

}
