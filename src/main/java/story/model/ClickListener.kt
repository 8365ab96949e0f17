/*
 * Routes a view click to one of several actions chosen by an integer code given at construction,
 * casting the stored target and item to the types that code expects. Codes 0 to 11 hand a value to
 * a callback, move a radio-style check, open a details dialog fragment with JSON, or apply one
 * checkbox state to a whole list. Code 12 and every other value post an analytics event for the
 * current playable and then start playback of the clicked item. Every branch casts without
 * checking, so a target or item of the wrong type for its code throws ClassCastException when the
 * click is handled.
 */
package story.model

import android.os.Bundle
import android.view.View

import androidx.fragment.app.BackStackRecord
import androidx.fragment.app.FragmentActivity

import com.ixsafen.fenrinex.analytics.enums.EventActionName
import com.ixsafen.fenrinex.delegates.models.BlazePlayerType
import com.ixsafen.fenrinex.features.videos.players.ui.VideosPlayerFragment
import com.ixsafen.fenrinex.shared.FenriNex
import com.ixsafen.fenrinex.style.players.IPlayerCustomActionButton
import com.lansano.otpublishers.headless.UI.adapter.b0_2
import com.lansano.otpublishers.headless.UI.adapter.c0_2
import com.lansano.otpublishers.headless.UI.adapter.e0_2
import com.lansano.otpublishers.headless.UI.adapter.k0_2
import com.lansano.otpublishers.headless.UI.adapter.m0_2

import playlist.MomentsItem
import playlist.PlayableItem

import animation.animateAndVibrate

import org.json.JSONArray
import org.json.JSONObject

import app.moments.ui.MomentsFragment
import app.moments.ui.IxneRenViewHolder

import app.player.ui2.ActionEvent

import callback.NotifCallback
import livedata.requireLiveDataValue
import analytics.MomentsViewModel
import ixneren.createIxneRenAdProps
import ixneren.createIxneRenProps
import ixneren.postAdEvent
import ixneren.postMomentEvent
import app.dispatch4.VideosPlayerViewModel
import videosplayer.createVideosPlayerProps
import videosplayer.postVideoEvent

// Click listener shared by several screens; [type] selects the action to run
class ClickListener(type: Int, target: Any?, item: Any?) : View.OnClickListener {

    /**
     * Action code fixed at construction; onClick matches 0 to 12 explicitly and sends every other
     * value, negative ones included, to the video branch.
     */
    val type: Int

    // Object the click is handed to
    val target: Any?

    // Value passed along with the click
    val item: Any?

    init {
        this.type = type
        this.target = target
        this.item = item
    }

    /**
     * v is only dereferenced in the two playback branches, which use v!! and so throw if the click
     * arrives with a null view.
     */
    override fun onClick(v: View?) {
        when (type) {
            // target must be a one-argument function; it receives the button's customParams, not
            // the button itself.
            0 -> (target as (Any?) -> Unit).invoke((item as IPlayerCustomActionButton).customParams)
            1, 2 -> {
                // Codes 1 and 2 run identical code: the callback is told action 3 before the flag
                // on the target is touched.
                val selfListener = target as com.lansano.otpublishers.headless.Internal.syncnotif.c_2
                (item as NotifCallback).onAction(3)

                // Only ever sets a to true, so repeated clicks leave it true and never reset it.
                if (!selfListener.a) selfListener.a = true
            }
            3 -> {
                val adapter = target as com.lansano.otpublishers.headless.UI.adapter.i_2
                val json = item as JSONObject
                val configuration = adapter.a_5
                // A fresh fragment is built on each click and given its arguments, the adapter's
                // configuration, the clicked JSON and adapter.G before being shown.
                val fragment = com.lansano.otpublishers.headless.UI.fragment.h_2()
                fragment.arguments = Bundle().apply {
                    // The same tag string is stored under the key "string" in the arguments and
                    // passed again as the tag at show time.
                    putString("string", "OT_IAB_ILLUSTRATION_DETAILS_TAG")
                }
                fragment.K = configuration
                fragment.O = json
                fragment.F = adapter.G
                if (!fragment.isAdded) {
                    // adapter.H is cast to FragmentActivity with no check, unlike code 11, which
                    // quietly skips showing when its context is not one.
                    val fm = (adapter.H as FragmentActivity).supportFragmentManager

                    // A BackStackRecord is created directly on the activity's fragment manager;
                    // k(fragment) is called on it before show receives this record and the tag.
                    BackStackRecord(fm).run {
                        k(fragment)
                        fragment.show(this, "OT_IAB_ILLUSTRATION_DETAILS_TAG")
                    }
                }
            }
            4 -> {
                val holder = target as c0_2
                val itemHolder = item as b0_2

                // Radio-style selection: the previously checked view is unchecked, then the
                // clicked item's view is checked and stored in holder.d, so only the latest click
                // through this path stays checked; on the first click d is null and nothing is
                // unchecked.
                val prev = holder.d
                prev?.isChecked = false
                itemHolder.b.isChecked = true
                holder.d = itemHolder.b
            }
            // Codes 5, 6 and 7 differ only in the target type and field name; each passes field a
            // of the item to the target's function.
            5 -> {
                (target as e0_2).e.invoke(
                    (item as com.lansano.otpublishers.headless.UI.DataModels.h_2).a
                )
            }
            6 -> {
                (target as k0_2).f.invoke(
                    (item as com.lansano.otpublishers.headless.UI.DataModels.h_2).a
                )
            }
            7 -> {
                (target as m0_2).e.invoke(
                    (item as com.lansano.otpublishers.headless.UI.DataModels.h_2).a
                )
            }
            8 -> {

                (target as com.lansano.otpublishers.headless.UI.fragment.f_2).apply {

                    val property = item as com.lansano.otpublishers.headless.UI.UIProperty.e_2
                    // Passes the fragment's context and property.l.e to the static helper f; the
                    // cast throws if that value is null or not a String.
                    com.lansano.otpublishers.headless.Internal.a_2.f(
                        requireContext(),
                        property.l.e as String
                    )
                }

            }
            9 -> {

                (target as com.lansano.otpublishers.headless.UI.fragment.q_2).apply {
                    val binding = item as com.lansano.otpublishers.headless.databinding.g_2
                    // The checkbox state is applied to every entry at once rather than toggled per
                    // entry.
                    val model = binding.f.isChecked
                    val vm = b.value
                    vm.run {
                        // Change state for all sdk
                        n_2.clear()
                        o.clear()
                        r.requireLiveDataValue().forEach {
                            n_2.add(it.a)
                            l.c(it.a)?.let { it1 ->
                                o.put(
                                    it1,
                                    n_2
                                )
                            }
                        }

                        // d is nullable; when it is null the update is skipped but f() still runs.
                        // The JSON array keeps the ids in the order they came from r.
                        d?.updateAllSDKConsentStatus(JSONArray().apply {
                            n_2.forEach {
                                put(it)
                            }
                        }, model)
                        f()
                    }
                }

            }

            10 -> {
                (target as com.lansano.otpublishers.headless.UI.fragment.b0_2).apply {
                    val binding = item as com.lansano.otpublishers.headless.databinding.h_2
                    // Same pattern as code 9 for the list in j: one checkbox state for all of it,
                    // and h() runs even when f is null.
                    val model = binding.c.isChecked
                    val vm = b.value
                    vm.run {
                        // Toggle all vendors
                        f?.updateAllVendorsConsentLocal(
                            j.requireLiveDataValue(),
                            model
                        )
                        h()
                    }
                }
            }

            11 -> {
                (target as com.lansano.otpublishers.headless.cmp.ui.mobile.adapters.f_2).run {

                    val json = item as JSONObject
                    val configuration = c
                    val pcData = d

                    // Mirrors code 3 with a different fragment type, except pcData goes into the
                    // static P of e_2, shared by all instances and overwritten on each click.
                    val fragment = com.lansano.otpublishers.headless.cmp.ui.mobile.fragments.e_2().apply {
                        arguments = Bundle().apply {
                            putString(
                                "string",
                                "OT_IAB_ILLUSTRATION_DETAILS_TAG"
                            )
                        }
                        K = configuration
                        N = json
                    }
                    com.lansano.otpublishers.headless.cmp.ui.mobile.fragments.e_2.P = pcData
                    fragment.F = e
                    // Returning here leaves the static P already set to this click's data.
                    if (fragment.isAdded) return

                    val context = b
                    // When b is not a FragmentActivity nothing is shown and no error is raised.
                    if (context is FragmentActivity) {
                        val fm = context.supportFragmentManager

                        BackStackRecord(fm).run {
                            k(fragment)
                            fragment.show(this, "OT_IAB_ILLUSTRATION_DETAILS_TAG")
                        }
                    }
                }
            }

            12 -> {
                // These casts sit outside any try, so a wrong target or item type still throws
                // despite the guards below.
                val holder = target as IxneRenViewHolder
                val itemBinding = item as MomentsItem

                // The animation runs before any analytics or playback.
                v!!.animateAndVibrate(scaleFrom = 1.03f, scaleTo = 1.08f)

                (holder.listener as MomentsFragment).apply {

                    // The outer try guards the view-model cast and playback; the inner try means
                    // an analytics failure is reported to globalThrowableCatcher and playback
                    // still starts.
                    try {

                        val viewModel = getViewModel() as MomentsViewModel

                        try {

                            // Only the view model's current playable is inspected, not
                            // itemBinding: a moment posts CTA_CLICK, an ad first calls
                            // seekTracker.onSeekStarted and then posts AD_CLICK, and any other
                            // kind posts nothing.
                            viewModel.currentItem()?.playable?.let {
                                when (it) {
                                    is PlayableItem.MomentPlayable -> {
                                        viewModel.createIxneRenProps(
                                            moment = it
                                        ).let {
                                            viewModel.postMomentEvent(
                                                action = EventActionName.CTA_CLICK,
                                                props = it
                                            )
                                        }
                                    }
                                    is PlayableItem.AdPlayable -> {
                                        viewModel.seekTracker.onSeekStarted()
                                        viewModel.createIxneRenAdProps(
                                            ad = it
                                        ).let { adSettings ->
                                            viewModel.postAdEvent(
                                                action = EventActionName.AD_CLICK,
                                                props = adSettings
                                            )
                                        }
                                    }
                                    else -> {}
                                }
                            }

                        } catch (ex: Throwable) {
                            FenriNex.globalThrowableCatcher(ex, null)
                        }

                        // Reached after the event was posted or after its failure was reported,
                        // and always uses the clicked item with the MOMENTS player type.
                        startPlayback(itemBinding, BlazePlayerType.MOMENTS)

                    } catch (ex: Throwable) {
                        FenriNex.globalThrowableCatcher(ex, null)
                    }

                }
            }

            else -> {
                // Any code outside 0 to 12 lands here, so an unknown code is handled as a video
                // CTA and needs an ActionEvent target and a MomentsItem item.
                val adapter = target as ActionEvent
                val itemBinding = item as MomentsItem

                v!!.animateAndVibrate(scaleFrom = 1.03f, scaleTo = 1.08f)

                (adapter.holder as VideosPlayerFragment).apply {

                    try {

                        val viewModel = getViewModel() as VideosPlayerViewModel

                        try {

                            val playable = viewModel.currentVideoItem()?.playable
                            // A null or non-video playable skips the event, but playback below
                            // still runs.
                            if (playable is PlayableItem.VideoPlayable) {
                                viewModel.createVideosPlayerProps(
                                    video = playable
                                ).let {
                                    viewModel.postVideoEvent(
                                        action = EventActionName.CTA_CLICK,
                                        props = it
                                    )
                                }
                            }

                        } catch (ex: Throwable) {
                            FenriNex.globalThrowableCatcher(ex, null)
                        }

                        // Same flow as code 12 without the ad case, using the VIDEOS player type.
                        startPlayback(itemBinding, BlazePlayerType.VIDEOS)

                    } catch (ex: Throwable) {
                        FenriNex.globalThrowableCatcher(ex, null)
                    }

                }
            }
        }
    }
}
