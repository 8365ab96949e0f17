/*
 * UI event asking to view a whole collection, with its title, default item count and type.
 */
package app.browse.config

import app.mvi.UiEvent
import com.fennovex.officialmotogp.common_domain.entity.CollectionType

data class ViewAllClick(
    val title: String,
    val defaultDetailItems: Int,
    val type: CollectionType) : ContentKind(), UiEvent
