/*
 * Wraps a set of zero-argument actions in one function object whose classId picks the branch that
 * invoke runs against the bound receiver. Each branch casts that receiver to the type it expects,
 * so a classId paired with the wrong receiver fails with a ClassCastException. The branches close
 * the web view fallback screen with a slide-down animation, trigger a ScheduleTiming, map a target
 * to an EventKind2, and look up a view's content capture session. Others flush the pending
 * event-listener updates held by an EventUpdateManager, or test the current thread.
 */
package app.injection

import android.os.Build
import android.os.Looper
import android.view.View
import app.actions.ActionBase
import app.campaign.CampaignView
import app.campaign.CampaignViews
import app.campaign.TailNode
import app.capture.ViewApi29
import app.checks.Checks
import app.collection.NodeSet
import app.consent2.MutableValueStore
import app.dispatch5.TargetHolder
import app.events.EventKind2
import app.events.EventListenerNode
import app.events.EventOwner
import app.events.EventState
import app.events.EventUpdateManager
import app.schedule.ScheduleTiming
import app.text.StringExtensions
import app.ui.Source2
import app.viewapi.ViewApi30
import com.fennovex.officialmotogp.R
import com.fennovex.officialmotogp.webview.WebViewFallBackActivity
import com.lansano.otpublishers.headless.cmp.consent.a_2
import kotlin.jvm.internal.i_2

class ReceiverInvoker(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val classId: Int,
) : i_2(arity, flags, owner, boundReceiver, name, signature), Function0<Any?> {

    /**
     * Returns Unit for the side-effect branches, a Boolean for the thread checks, and otherwise
     * the looked-up value. For classId 4 that value may be null.
     */
    override fun invoke(): Any? {
        return when (classId) {
            0 -> {
                // Finishes before overriding the pending transition, so the idle/slide-down pair
                // applies to this activity's exit.
                val webViewFallBackActivity = receiver as WebViewFallBackActivity
                webViewFallBackActivity.setRequestedOrientation(1)
                webViewFallBackActivity.finish()
                webViewFallBackActivity.overridePendingTransition(R.anim.idle, R.anim.slide_down)
                Unit
            }
            // Branches 1 and 2 do the same thing and differ only in the classId that selects them.
            1 -> {
                (receiver as ScheduleTiming).trigger()
                Unit
            }
            2 -> {
                (receiver as ScheduleTiming).trigger()
                Unit
            }
            3 -> EventKind2.from((receiver as TargetHolder).target)
            4 -> {
                val view = receiver as View
                val sdkInt = Build.VERSION.SDK_INT
                // Content capture sessions exist only from API 29. So on API 29 the session lookup
                // runs without the API 30 preparation, and below API 29 the branch returns null.
                if (sdkInt >= 30) {
                    ViewApi30.prepare(view)
                }
                if (sdkInt >= 29) {
                    val session = ViewApi29.contentCaptureSession(view)
                    if (session != null) {
                        return MutableValueStore(18, session, view)
                    }
                }
                null
            }
            // Delivers the queued state changes to listeners, then resets the manager so a later
            // update can schedule it again. If the active target exists but is detached, no
            // listener is notified; only the root check and the reset run.
            5 -> {
                val manager = receiver as EventUpdateManager
                val targets: NodeSet = manager.targets
                val listeners: NodeSet = manager.listeners
                val owner: EventOwner = manager.owner
                val activeTarget = owner.activeTarget()
                if (activeTarget == null) {
                    // Walk the occupied slots of the listener set and mark each listener inactive.
                    val elements = listeners.elements
                    val metadata = listeners.metadata
                    // The metadata holds one Long per group of eight slots. The last Long is not
                    // scanned, so lastIndex is the final group scanned.
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var index = 0
                        while (true) {
                            var slot = metadata[index]
                            // Passes only when at least one byte in the group has its high bit
                            // clear, meaning an occupied slot. This lets fully empty or deleted
                            // groups be skipped whole.
                            if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                // Yields 8 for every group but the last and 7 for the last one
                                // (index == lastIndex gives inv of 0 = -1, ushr 31 = 1). For
                                // example, with 3 metadata Longs, group 0 scans 8 slots and group
                                // 1 scans 7.
                                val slotCount = 8 - ((index - lastIndex).inv() ushr 31)
                                for (offset in 0 until slotCount) {
                                    // A byte below 128 marks an occupied slot, and its element
                                    // sits at index*8 + offset. Shifting right by 8 then moves on
                                    // to the next slot's byte.
                                    if ((slot and 0xffL) < 128L) {
                                        (elements[(index shl 3) + offset] as EventListenerNode).onStateChanged(EventState.Inactive)
                                    }
                                    slot = slot shr 8
                                }
                                if (slotCount != 8) {
                                    break
                                }
                            }
                            if (index == lastIndex) {
                                break
                            }
                            index++
                        }
                    }
                } else if (activeTarget.isAttached) {
                    if (targets.contains(activeTarget)) {
                        activeTarget.invalidate()
                    }
                    // Read after the possible invalidate, so listeners receive the target's state
                    // as it stands after that call.
                    val previousFocusState = activeTarget.currentState()
                    if (!activeTarget.node.isAttached) {
                        Checks.fail("visitAncestors called on an unattached node")
                    }
                    // Notify pending listeners up the tree; below a second target they become ActiveParent.
                    var current: ActionBase? = activeTarget.node
                    var view: CampaignView? = CampaignViews.find(activeTarget)
                    var depth = 0
                    // Walks the node chain of each view upward, then continues from the tail node
                    // of the parent view's chain. Views whose head lacks the 0x1400 child bits are
                    // skipped without walking their nodes.
                    while (view != null) {
                        if (((view.chain.g as ActionBase).childKindSet and 0x1400) != 0) {
                            while (current != null) {
                                val kindSet = current.kindSet
                                if ((kindSet and 0x1400) != 0) {
                                    if ((kindSet and 0x400) != 0) {
                                        // The depth counts nodes carrying bit 0x400 seen so far,
                                        // including the current node. For example, with such nodes
                                        // A below B, listeners up to and including A (depth 1) get
                                        // the previous state, and listeners from B upward (depth 2
                                        // and above) get ActiveParent.
                                        depth++
                                    }
                                    if (current is EventListenerNode && listeners.contains(current)) {
                                        if (depth <= 1) {
                                            current.onStateChanged(previousFocusState)
                                        } else {
                                            current.onStateChanged(EventState.ActiveParent)
                                        }
                                        // Removing the listener ensures it is notified once, and
                                        // keeps it out of the leftover pass that marks unreached
                                        // listeners inactive.
                                        listeners.remove(current)
                                    }
                                }
                                current = current.parent
                            }
                        }
                        view = view.parentView()
                        val chain: a_2? = view?.chain
                        current = if (chain != null) chain.f as TailNode? else null
                    }
                    // Any listener left over becomes inactive.
                    val elements = listeners.elements
                    val metadata = listeners.metadata
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var index = 0
                        while (true) {
                            var slot = metadata[index]
                            if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                val slotCount = 8 - ((index - lastIndex).inv() ushr 31)
                                for (offset in 0 until slotCount) {
                                    if ((slot and 0xffL) < 128L) {
                                        (elements[(index shl 3) + offset] as EventListenerNode).onStateChanged(EventState.Inactive)
                                    }
                                    slot = slot shr 8
                                }
                                if (slotCount != 8) {
                                    break
                                }
                            }
                            if (index == lastIndex) {
                                break
                            }
                            index++
                        }
                    }
                }
                // Runs in every case, including a detached active target. It restores the root
                // when there is no active target or the root ended up inactive.
                if (owner.activeTarget() == null || owner.root.currentState() == EventState.Inactive) {
                    owner.restoreRoot()
                }
                // The sets are cleared only after all notifications, because the ancestor walk
                // tests membership in listeners.
                targets.clear()
                listeners.clear()
                manager.isScheduled = false
                Unit
            }
            6 -> {
                val name = Thread.currentThread().name
                // Gives true when the current thread's name begins with this prefix.
                StringExtensions.startsWith(name, "Firebase Background Thread #", false)
            }
            7 -> {
                val name2 = Thread.currentThread().name
                StringExtensions.startsWith(name2, "Firebase Blocking Thread #", false)
            }
            8 -> {
                val mainLooper = Looper.getMainLooper()
                // Gives true when called from any thread other than the main looper's thread.
                !mainLooper.isCurrentThread
            }
            else -> (receiver as Source2).getSpec()
        }
    }
}
