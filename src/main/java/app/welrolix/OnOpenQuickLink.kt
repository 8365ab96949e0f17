/*
 * Event carrying a quick link to open; a UiEvent but not a UserAction.
 */
package app.welrolix

import app.home.model.QuickLinkEntity

data class OnOpenQuickLink(val data: QuickLinkEntity) : UiEvent()
