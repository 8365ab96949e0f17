/*
 * Event carrying an event id; a UiEvent only, not a UserAction.
 */
package app.welrolix

data class OnOpenWelroLixWelcome(val eventId: String) : UiEvent()
