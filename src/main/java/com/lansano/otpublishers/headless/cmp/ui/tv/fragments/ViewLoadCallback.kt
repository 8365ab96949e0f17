package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.view.View
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.Public.OTCallback
import com.lansano.otpublishers.headless.Public.Response.OTResponse

/**
 * The end of the TV preference centre's fetch of its data ([kind] 8): the screen fills its [view]
 * from what is kept, fetched or (when the fetch failed) as it was.
 */
class ViewLoadCallback(private val kind: Int, private val fragment: TvPreferenceCenterFragment, private val view: View) : OTCallback {
    override fun onSuccess(otSuccessResponse: OTResponse) = show()

    override fun onFailure(otErrorResponse: OTResponse) {
        OTLogger.log(6, "TVPreferenceCenter", "Failed to fetch PC data ($kind): ${otErrorResponse.responseMessage}")
        show()
    }

    private fun show() {
        fragment.activity?.runOnUiThread { if (fragment.isAdded) fragment.populateFields(view) }
    }
}
