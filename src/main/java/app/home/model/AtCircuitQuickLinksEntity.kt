/*
 * Pairs a list of quick links with a count of items.
 */
package app.home.model

data class AtCircuitQuickLinksEntity constructor(val content: List<QuickLinkEntity>, val numberOfItems: Int)
