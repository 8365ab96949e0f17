/*
 * Acts as one shared click listener for many unrelated views and fragments. The constructor stores
 * an untyped target and an integer kind, and each click switches on kind, casts the target to the
 * type that branch expects and calls into it. Whoever builds the listener must pair kind and
 * target correctly, because a mismatch shows up as a ClassCastException only when the click
 * happens, not at construction. The branches range from plain dismissals to consent toggle updates
 * and media player track settings.
 */
package app.listeners

import android.graphics.Color
import android.view.View
import app.player.ClickableViewHolder
import animations.animateAndVibrate
import compat.ContextColors
import com.ixsafen.fenrinex.first_time_slide.ui.FirstTimeSlideCustomView
import com.fennovex.officialmotogp.R
import com.fennovex.timinglibrary.ui.view.header.HeaderView
import com.fennovex.timinglibrary.ui.view.intermediates.IntermediatesView
import com.fennovex.timinglibrary.ui.view.messages.MessagesView
import com.fennovex.videoplayerlibrary.view.autoplay.AutoPlayVideoCountdownView
import com.fennovex.videoplayerlibrary.view.autoplay.AutoPlayVideoView
import com.fennovex.videoplayerlibrary.view.videocollection.VideoMobileCollectionView
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.UI.TVUI.fragments.s0_2
import com.lansano.otpublishers.headless.cmp.ui.tv.fragments.g0_2
import controls.ControlsAnimator
import controls.PlayerControlsView
import controls.SettingViewHolder
import controls.TrackOptionsAdapter
import highlights.HighlightsView
import app.language.LanguageSelectorView
import video.options.VideoOptionsView

class ViewClickDispatcher: View.OnClickListener {

    /**
     * Untyped so one class can serve every branch; its runtime type must match the cast used by
     * the branch for this kind.
     */
    val target: Any?
    val kind: Int

    constructor(target: Any?, kind: Int) {
        this.target = target
        this.kind = kind
    }

    override fun onClick(view: View) {
        when (kind) {
            0 -> (target as ContentSheetFragment).onActionClick()
            1 -> {
                val holder = target as ClickableViewHolder
                // The stored action is cast to a one-argument function and called with the
                // holder's adapter position, which is read at click time.
                @Suppress("UNCHECKED_CAST")
                (holder.fallbackAction as Function1<Int, Any?>).invoke(holder.bindingAdapterPosition)
            }
            2 -> {
                val headerView = target as HeaderView
                HeaderView.dispatchMenuClick(headerView, view)
            }
            3 -> {
                val intermediatesView = target as IntermediatesView
                IntermediatesView.handleClick(intermediatesView, view)
            }
            4 -> {
                val messagesView = target as MessagesView
                MessagesView.onCloseClicked(messagesView, view)
            }
            5 -> {
                (target as com.google.android.material.datepicker.m_2).l()
            }
            6 -> (target as com.lansano.otpublishers.headless.UI.TVUI.fragments.o).o()
            7 -> (target as com.lansano.otpublishers.headless.UI.TVUI.fragments.v_2).dismiss()
            8 -> (target as s0_2).dismiss()
            9 -> {
                val fragment = target as com.lansano.otpublishers.headless.UI.fragment.g_2
                // The toggle's new checked state goes through updateVendorConsent for the
                // "general" category first, before the restyling and the event below.
                fragment.H.updateVendorConsent("general", fragment.N, fragment.J.isChecked)
                if (fragment.J.isChecked) {
                    fragment.l(fragment.J)
                } else {
                    // When unchecked, track and thumb take their tints from the stored colour
                    // strings, or from the light grey and content text resource colours when those
                    // strings are null.
                    val compat = fragment.J
                    if (fragment.T != null) {
                        compat.trackDrawable.setTint(Color.parseColor(fragment.T))
                    } else {
                        compat.trackDrawable.setTint(ContextColors.getColor(fragment.G, R.color.light_greyOT))
                    }
                    if (fragment.S != null) {
                        compat.thumbDrawable.setTint(Color.parseColor(fragment.S))
                    } else {
                        compat.thumbDrawable.setTint(ContextColors.getColor(fragment.G, R.color.contentTextColorOT))
                    }
                }
                // optString never returns null, so unlike branch 14 this branch always builds and
                // sends the event.
                val customId = fragment.I.optString("VendorCustomId")
                val event = com.lansano.otpublishers.headless.Internal.Event.b_2(15, 0)
                event.c = customId
                // The event carries 1 when checked and 0 when unchecked, together with the custom
                // id and the "general" category.
                event.b = if (fragment.J.isChecked) 1 else 0
                event.e = "general"
                val listener = fragment.a0
                // Without a listener, only the callback is skipped and an error is logged; the
                // consent update and the restyling have already happened.
                if (listener != null) {
                    listener.a(event)
                } else {
                    OTLogger.b(
                        6, "OneTrust",
                        "Error on sending UI events, listener set was found to be null.This could be because the activity has been recreated. \n Please set listener to get UI event callbacks."
                    )
                }
            }
            10 -> (target as com.lansano.otpublishers.headless.UI.fragment.s_2).dismiss()
            11 -> (target as com.lansano.otpublishers.headless.UI.fragment.t_2).dismiss()
            12 -> (target as com.lansano.otpublishers.headless.cmp.ucp.ui.fragments.a_2).dismiss()
            13 -> (target as com.lansano.otpublishers.headless.cmp.ucp.ui.fragments.b_2).dismiss()
            14 -> {
                val fragment = target as com.lansano.otpublishers.headless.cmp.ui.mobile.fragments.a_2
                val sdk = fragment.I
                // Unlike branch 9, the consent update is skipped when this object is null, and a
                // null id is passed on as an empty string.
                if (sdk != null) {
                    sdk.updateVendorConsent("general", fragment.O ?: "", fragment.K.isChecked)
                }
                if (fragment.K.isChecked) {
                    fragment.n(fragment.K)
                } else {
                    fragment.m(fragment.K)
                }
                val customId = fragment.J?.optString("VendorCustomId")
                // The event is built only when the lookup yields a value; otherwise the toggle is
                // restyled but nothing is sent or logged.
                if (customId != null) {
                    val event = com.lansano.otpublishers.headless.Internal.Event.b_2(15, 0)
                    event.c = customId
                    event.b = if (fragment.K.isChecked) 1 else 0
                    event.e = "general"
                    val listener = fragment.Y
                    if (listener != null) {
                        listener.a(event)
                    } else {
                        OTLogger.b(
                            6, "OneTrust",
                            "Error on sending UI events, listener set was found to be null.This could be because the activity has been recreated. \n Please set listener to get UI event callbacks."
                        )
                    }
                }
            }
            15 -> (target as com.lansano.otpublishers.headless.cmp.ui.tv.fragments.e_2).o()
            16 -> (target as com.lansano.otpublishers.headless.cmp.ui.tv.fragments.g_2).dismiss()
            17 -> (target as g0_2).dismiss()
            // The click is consumed without any further action.
            18 -> target as AutoPlayVideoCountdownView
            // The click is consumed without any further action.
            19 -> target as AutoPlayVideoView
            20 -> (target as VideoOptionsView).onScreenClosed.invoke()
            21 -> (target as LanguageSelectorView).onScreenClosed.invoke()
            22 -> {
                val slideView = target as FirstTimeSlideCustomView
                // The click plays the scale and vibrate feedback first, scaling from 1.03 to 1.08,
                // then calls the nullable function stored on the view if it is set.
                slideView.animateAndVibrate(startScale = 1.03f, endScale = 1.08f)
                slideView.b?.invoke()
            }
            23 -> (target as HighlightsView).onScreenClosed.invoke()
            // INVISIBLE hides the collection but keeps its layout space, so the surrounding views
            // do not shift.
            24 -> (target as VideoMobileCollectionView).visibility = View.INVISIBLE
            25 -> PlayerControlsView.handleClick(target as PlayerControlsView)
            26 -> {
                val controls = (target as TrackOptionsAdapter).controls
                val player = controls.player
                // Parameters change only when a player exists and reports command 29; otherwise
                // the click does nothing and the settings window stays open.
                if (player != null && player.hasCommand(29)) {
                    val parameters = player.currentTrackParameters()
                    // Reads the current track parameters, clears and re-applies them for type 1
                    // through the builder, and writes the result back to the player.
                    player.setTrackParameters(parameters.toBuilder().clearForType(1).applyForType(1).build())
                    val text = controls.resources.getString(R.string.exo_track_selection_auto)
                    @Suppress("UNCHECKED_CAST")
                    (controls.settingsAdapter.b as Array<String>)[1] = text
                    controls.settingsWindow.dismiss()
                }
            }
            27 -> {
                val holder = target as SettingViewHolder
                val controls = holder.controls
                val position = holder.bindingAdapterPosition
                val anchor = controls.anchorView
                // Row 0 opens the primary options and row 1 the track options, each anchored to
                // the same view; any other position closes the window, including a negative one
                // when the holder is no longer bound.
                if (position == 0) {
                    controls.showSettings(controls.primaryOptionsAdapter, anchor)
                } else if (position == 1) {
                    controls.showSettings(controls.trackOptionsAdapter, anchor)
                } else {
                    controls.settingsWindow.dismiss()
                }
            }
            28 -> {
                val controls = (target as TrackOptionsAdapter).controls
                val player = controls.player
                if (player != null && player.hasCommand(29)) {
                    val parameters = player.currentTrackParameters()
                    // For type 3, defaults are applied after clearing, whereas branch 26
                    // re-applies type 1.
                    player.setTrackParameters(parameters.toBuilder().clearForType(3).applyDefaults().build())
                    controls.settingsWindow.dismiss()
                }
            }
            else -> {
                // Any kind outside 0 to 28 ends up here, so such a listener must wrap a
                // ControlsAnimator.
                val animator = target as ControlsAnimator
                // Every click reports user interaction whatever the view is; only the two overflow
                // buttons also start an animation, and other ids do nothing more.
                animator.onUserInteraction()
                if (view.id == R.id.exo_overflow_show) {
                    animator.overflowShowAnimator.start()
                } else if (view.id == R.id.exo_overflow_hide) {
                    animator.overflowHideAnimator.start()
                }
            }
        }
    }
}
