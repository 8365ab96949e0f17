/*
 * State kind for a view-all request, holding the title, detail item count and collection type.
 */
package app.browse.config

import com.fennovex.officialmotogp.common_domain.entity.CollectionType

data class OnViewAllClicked(
    val title: String,
    val defaultDetailItems: Int,
    val type: CollectionType
) : StateKind()
