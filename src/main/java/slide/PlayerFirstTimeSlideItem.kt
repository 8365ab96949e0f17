/*
 * An immutable value holding header and description text styles plus an icon integer.
 */
package slide

import com.ixsafen.fenrinex.style.players.BlazeFirstTimeSlideTextStyle

data class PlayerFirstTimeSlideItem(
    val header: BlazeFirstTimeSlideTextStyle,
    val description: BlazeFirstTimeSlideTextStyle,
    val icon: Int
)
