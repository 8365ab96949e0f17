/*
 * Holds an access level, cnds list, title, category and default URL.
 */
package app.video.player

import app.event.AccessLevel

public data class LiveVideoFennovexPlayerEntity(
    val accessType: AccessLevel,
    val cnds: List<String>,
    val title: String,
    val category: String,
    val defaultUrl: String,
)
