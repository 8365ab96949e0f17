package com.fennovex.officialmotogp.live_blog_data.reponse

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * The [TagDto] data class that represents Tags.
 */
@Serializable
data class TagDto(
    val accountId: Long? = null,
    val groups: List<@Contextual Any?>? = null,
    val groupsIterator: List<@Contextual Any?>? = null,
    val groupsSize: Int? = null,
    val id: Long? = null,
    val label: String? = null,
    val setAccountId: Boolean? = null,
    val setGroups: Boolean? = null,
    val setId: Boolean? = null,
    val setLabel: Boolean? = null,
    val setVisibleByDefault: Boolean? = null,
    val visibleByDefault: Boolean? = null
)
