/*
 * Effect for a GP tap, carrying both titles, a by-playlist type and the child detail item, rail
 * and arrow defaults.
 */
package draneren

import com.fennovex.officialmotogp.common_domain.entity.CollectionType

data class OnGpClick(
    val title: String,
    val playlistTitle: String,
    val type: CollectionType.ByPlaylist,
    val defaultChildDetailItems: Int,
    val defaultChildDetailRails: Int,
    val defaultChildShowMoreArrow: Boolean,
) : HubEffect()
