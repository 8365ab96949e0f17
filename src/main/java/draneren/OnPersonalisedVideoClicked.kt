/*
 * Effect for a personalised video tap, carrying the video id, any collection type and the source
 * application.
 */
package draneren

import com.fennovex.officialmotogp.common_domain.entity.CollectionType

data class OnPersonalisedVideoClicked(
    val videoId: Long,
    val type: CollectionType,
    val sourceApplication: String
): HubEffect()
