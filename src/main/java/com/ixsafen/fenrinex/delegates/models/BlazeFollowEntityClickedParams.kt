package com.ixsafen.fenrinex.delegates.models

import androidx.annotation.Keep
import com.ixsafen.fenrinex.follow.models.BlazeFollowEntity

/**
 * Parameters related to a click event on a Blaze Follow Entity.
 * @property playerType The BlazePlayerType
 * @property sourceId The source ID related to the click
 * @property newFollowingState is a Boolean value indicating whether or not user followed certain entity
 * @property followEntity Entity information that is clicked
 */
@Suppress("unused")
@Keep
data class BlazeFollowEntityClickedParams(
    val playerType: BlazePlayerType,
    val sourceId: String,
    val newFollowingState: Boolean,
    val followEntity: BlazeFollowEntity,
)
