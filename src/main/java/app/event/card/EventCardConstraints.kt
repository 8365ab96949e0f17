/*
 * Positions the six parts of an event card. Each id string becomes a g_2 reference; flag is
 * anchored to the parent, and date, chip and description each chain from an earlier element, while
 * gpNumber and title also take the event data.
 */
package app.event.card

import anchors.ConstrainToParent
import l4.g_2
import l4.q_2
import layout.ConstrainTo
import app.event.EventEntity
import positions.ConstrainBeside
import titles.ConstrainTitle

class EventCardConstraints(
  val flagId: String,
  val dateId: String,
  val gpNumberId: String,
  val titleId: String,
  val descriptionId: String,
  val chipId: String,
  val data: EventEntity,
) : (q_2) -> Unit {
  public override operator fun invoke(scope: q_2) {
    // The order of these six ids must match the index casts below, from flag at 0 to chip at 5, or
    // each element gets another element's placement.
    val refs = fh0.b_2.M(g_2(flagId), g_2(dateId), g_2(gpNumberId), g_2(titleId), g_2(descriptionId), g_2(chipId))
    val flag = refs[0] as g_2
    val date = refs[1] as g_2
    val gpNumber = refs[2] as g_2
    val title = refs[3] as g_2
    val description = refs[4] as g_2
    val chip = refs[5] as g_2
    scope.c(flag, ConstrainToParent(13))
    scope.c(date, ConstrainTo(flag, 13))
    scope.c(chip, ConstrainTo(date, 14))
    scope.c(gpNumber, ConstrainBeside(18, flag, data))
    scope.c(title, ConstrainTitle(flag, data, gpNumber, 12))
    scope.c(description, ConstrainTo(title, 15))
  }
}
