package com.ixsafen.fenrinex.delegates

import androidx.annotation.Keep
import com.ixsafen.fenrinex.delegates.models.BlazeFollowEntityClickedParams

/**
 * Defines an interface for handling click events.
 */
@Keep
interface BlazeFollowEntitiesDelegate {
    /**
     * Called when a follow button is clicked for a particular entity.
     *
     * @param followEntityParams contains all relevant data of click on follow entity button
     */
    fun onFollowEntityClicked(followEntityParams: BlazeFollowEntityClickedParams)
}
