/*
 * Dialog state that carries the URL for calendar sync.
 */
package app.events.ui

data class OnCalendarSyncClick(val url: String) : BaseDialogState2()
