/*
 * Widget parameters for a playlist: an optional id and an optional item count, with a custom
 * string form.
 */
package app.nam.widget

import com.pl.library.cms.nam.domain.entity.NamWidgetParams

data class PlaylistParams(
    val playlistId: Long?,
    val numberOfItems: Int?
) : NamWidgetParams() {

    override fun toString(): String {
        return "Params(id=$playlistId, numberOfItems=$numberOfItems)"
    }
}
