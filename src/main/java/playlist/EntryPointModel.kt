package playlist

import models.ProgressionStart

/**
 * The entry point (widget or container, [sourceId]) that opened a player on the item [itemId], with
 * what started and ended the player's current item session.
 */
class EntryPointModel(val sourceId: String?, private val startItemId: String?) {
    var startProgressionTrigger: ProgressionStart? = null
    var endProgressionTrigger: ExitTrigger? = null

    fun itemId(): String? = startItemId
}
