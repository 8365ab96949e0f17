package app.ui.actions

/**
 * A shown text context menu's session, held by the menu's populator and by the runnable that starts the
 * floating action mode: [close] ends it (the runnable closes it when no action mode could be started).
 */
interface HeldCampaign {
    fun close()
}
