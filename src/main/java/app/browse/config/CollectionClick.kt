/*
 * UI event carrying a collection's title and numeric id, classed as a BlockKind.
 */
package app.browse.config

import app.mvi.UiEvent

data class CollectionClick(val title: String, val id: Long) : BlockKind(), UiEvent
