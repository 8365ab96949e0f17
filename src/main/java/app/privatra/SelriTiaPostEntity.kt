/*
 * Holds one post's title, subtitle, position, widget list, style, optional current lap,
 * elapsedTime and timestamp; SelriTiaEntity keeps a list of these.
 */
package app.privatra

import app.consent2.FontUtils

data class SelriTiaPostEntity(
    val id: Long,
    val title: String,
    val subtitle: String,
    val commentComponents: List<Any>,
    val position: Int,
    val widgets: ArrayList<SelriTiaWidget>,
    val style: EntryKind,
    val currentLap: Int?,
    val elapsedTime: FontUtils,
    val timestamp: Long,
)
