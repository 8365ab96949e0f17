/*
 * Maps an integer type code, fixed at construction, to a preference-center action, so the action
 * can be passed wherever a no-argument function is expected. Codes 0, 1, 2 and any unknown code
 * forward a numeric action to the fragment's listener. Codes 3 and 4 close the consent UI with
 * default data, tagged as continue-without-accepting or as close.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import com.lansano.otpublishers.headless.UI.Helper.TvStyleUtils
import com.lansano.otpublishers.headless.UI.TVUI.datautils.TvDataUtils

class ActionInvoker(
    val type: Int,
    val fragment: TvPreferenceCenterFragment
) : Function0<Any?> {
    /**
     * Every branch returns true, even when the listener or the activity is null and nothing
     * happens.
     */
    override fun invoke(): Any? = when (type) {
        0 -> {
            fragment.listener?.onActionClicked(21)
            true
        }
        1 -> {
            fragment.listener?.onActionClicked(22)
            true
        }
        2 -> {
            fragment.listener?.onActionClicked(14)
            true
        }
        3 -> {
            fragment.activity?.let { activity ->
                TvStyleUtils.closeConsentUi(
                    activity,
                    fragment.sdk,
                    fragment.eventListener,
                    "PREFERENCE_CENTER_CONTINUE_WITHOUT_ACCEPTING",
                    TvDataUtils.getDefaults()
                )
            }
            true
        }
        4 -> {
            fragment.activity?.let { activity ->
                TvStyleUtils.closeConsentUi(
                    activity,
                    fragment.sdk,
                    fragment.eventListener,
                    "PREFERENCE_CENTER_CLOSE",
                    TvDataUtils.getDefaults()
                )
            }
            true
        }
        else -> {
            fragment.listener?.onActionClicked(23)
            true
        }
    }
}
