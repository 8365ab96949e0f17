/*
 * Runs one of several small jobs on stored arguments, chosen by kind when run is called. The two
 * constructors fill the same four fields. target is the object acted on and payload the data
 * handed to it. intArg is a number whose role depends on kind, and for some kinds -1 means none.
 * Each branch casts target and payload to what it expects, so mismatched arguments fail only when
 * run is called, not at construction. Any kind above 11 or below 0 forwards an error report.
 */
package app.tasks

import activity.AppContext2
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.util.Pair
import app.consent2.MultiHandler
import app.dispatch7.DispatchAdapter
import app.ui.helpers.ActionBase
import app.ui.helpers.BillingClientWrapper
import app.ui.helpers.PurchaseTask
import app.ui.helpers.PurchaseTracker
import com.lansano.otpublishers.headless.Internal.Event.b_2
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.UI.TVUI.adapter.k_2
import com.lansano.otpublishers.headless.UI.TVUI.fragments.i_2
import com.lansano.otpublishers.headless.UI.TVUI.fragments.t_2
import com.lansano.otpublishers.headless.cmp.ui.tv.fragments.b0_2
import com.lansano.otpublishers.headless.cmp.ui.tv.fragments.f_2
import consent.OTDialogUtils
import app.crash.CrashReporter
import errors.ErrorSeverity
import java.io.Serializable
import java.util.concurrent.CopyOnWriteArraySet
import kotlin.jvm.internal.Ref.ObjectRef
import labels.LabelProvider
import listeners.ListenerHolder
import listeners.Observer
import lists.ListController
import mediasession.MediaSessionStub
import org.json.JSONObject
import player.PlayerInfo
import reports.ErrorReport
import reports.ErrorSink
import session.SessionHolder

/**
 * Runnable whose work is picked by [kind].
 */
class DispatchTask : Runnable {

    /**
     * All four fields are set once by a constructor and only read by run.
     */
    @JvmField val kind: Int
    @JvmField val target: Any?
    @JvmField val intArg: Int
    @JvmField val payload: Any?

    constructor(target: Any?, intArg: Int, payload: Any?, kind: Int) {
        this.kind = kind
        this.target = target
        this.intArg = intArg
        this.payload = payload
    }

    /**
     * Sets the same fields as the first constructor, with payload and intArg swapped in the
     * signature so callers can use either argument order.
     */
    constructor(target: Any?, payload: Any?, intArg: Int, kind: Int) {
        this.kind = kind
        this.target = target
        this.payload = payload
        this.intArg = intArg
    }

    override fun run() {
        when (kind) {
            0 -> {
                ((target as Animator2).delegate as TaskHandler).dispatch(intArg, payload)
            }
            1 -> {
                val fragment = (target as k_2).e as t_2
                fragment.m(payload as JSONObject)
                val nextSlot = intArg
                // A value of -1 leaves the stored slot alone; any other value is written to both
                // k.d and fragment.V, but only when it differs from k.d.
                if (nextSlot != -1) {
                    val k = fragment.R
                    if (nextSlot != k.d) {
                        k.d = nextSlot
                        fragment.V = nextSlot
                    }
                }
            }
            2 -> {
                // Save consent from BG thread
                val ot = target as i_2
                val enabled = payload as String
                OTLogger.b(4, "OneTrust", "Saving Consent on BG thread")
                // Consent is saved before any event goes out. The first event carries code intArg,
                // and the second carries code 17 with the saved string.
                ot.e.saveConsent(enabled)
                OTDialogUtils.dispatchEvent(b_2(intArg, 0), ot.f)
                val evt = b_2(17, 0)
                evt.d = enabled
                OTDialogUtils.dispatchEvent(evt, ot.f)
            }
            3 -> {
                val fragment = (target as k_2).e
                (fragment as b0_2).q(payload as JSONObject, intArg)
            }
            4 -> {
                val ot = target as f_2
                val enabled = payload as String
                OTLogger.b(4, "OneTrust", "Saving Consent on BG thread")
                // Follows the same save-then-events order as kind 2, on the fields of f_2.
                ot.e!!.saveConsent(enabled)
                ot.G!!
                OTDialogUtils.dispatchEvent(b_2(intArg, 0), ot.f)
                val evt = b_2(17, 0)
                evt.d = enabled
                if (ot.G != null) {
                    OTDialogUtils.dispatchEvent(evt, ot.f)
                }
            }
            5 -> {
                // Deliver a result to its registered callback, or keep it pending
                val pager = target as AppContext2
                val result = (payload as DispatchAdapter).target as Serializable?
                val fragmentKey = pager.keyByRequestCode[intArg]
                // A request code with no registered key is dropped.
                if (fragmentKey != null) {
                    val launcher = pager.callbacks[fragmentKey]
                    // With no callback, the result is parked in parsedResults and its pending
                    // entry is cleared. With a callback, the result is delivered only if the key
                    // is still marked as launched. Removing that mark means running the task again
                    // delivers nothing.
                    if (launcher?.callback == null) {
                        pager.pendingResults.remove(fragmentKey)
                        pager.parsedResults[fragmentKey] = result
                    } else if (pager.launchedKeys.remove(fragmentKey)) {
                        launcher.callback.onResult(result)
                    }
                }
            }
            6 -> {
                // Report a failed IntentSender launch as a result
                val pager = target as AppContext2
                val error = payload as IntentSender.SendIntentException
                val intent = Intent()
                    .setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                    .putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", error)
                // Result code 0 is Activity.RESULT_CANCELED, so the exception reaches the receiver
                // as a cancelled result inside the intent extra.
                pager.dispatchResult(intArg, 0, intent)
            }
            7 -> {
                // Notify every listener that is not released
                @Suppress("UNCHECKED_CAST")
                val listeners = target as CopyOnWriteArraySet<ListenerHolder>
                val callback = payload as Observer
                // Iterating a CopyOnWriteArraySet walks a snapshot, so listeners added or removed
                // during the loop do not affect this pass.
                for (handle in listeners) {
                    if (!handle.released) {
                        // A value of -1 adds no flag; any other value is recorded before the
                        // listener is marked for update and called.
                        if (intArg != -1) {
                            handle.flags.add(intArg)
                        }
                        handle.needsUpdate = true
                        callback.invoke(handle.listener)
                    }
                }
            }
            8 -> {
                ListController.applyItems(target as ListController, payload as List<*>, intArg)
            }
            9 -> {
                val maybeSub = target as ObjectRef<*>
                val billingClientVersion = intArg
                val ctx = payload as Context
                // While purchase tracking is shielded, nothing is queried. Otherwise any failure,
                // including a wrong type in the reference, is reported instead of thrown.
                val shield = CrashReporter.isShielded(PurchaseTracker::class.java)
                if (!shield) {
                    try {
                        val client = maybeSub.element as BillingClientWrapper
                        // intArg is passed on as the billing client version.
                        client.queryPurchases(ActionBase.SUBS, PurchaseTask(billingClientVersion, 1, ctx))
                    } catch (any: Throwable) {
                        CrashReporter.reportCrash(PurchaseTracker::class.java, any)
                    }
                }
            }
            10 -> {
                val action = (target as MultiHandler).secondary
                // The pair's two values may be null and go to onEvent along with intArg unchanged.
                val args = payload as Pair<*, *>
                ((action as SessionHolder).listener as PlayerInfo)
                    .onEvent(args.first as Int?, args.second as ErrorSeverity?, intArg)
            }
            11 -> {
                val source = target as LabelProvider
                val items = payload as List<*>
                val stub = source.session as MediaSessionStub
                // A value of -1 appends the items at the end; any other value inserts them
                // starting at that index.
                if (intArg == -1) {
                    stub.controller.player.appendItems(items)
                } else {
                    stub.controller.player.insertItems(intArg, items)
                }
            }
            else -> {
                // Forwards the report's code and severity, plus intArg, to the sink.
                val reporter = target as ErrorReport
                val code = reporter.code
                val severity = reporter.severity
                (payload as ErrorSink).onError(code, severity, intArg)
            }
        }
    }
}
