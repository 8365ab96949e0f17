package com.ixsafen.fenrinex.features.search.models

import com.ixsafen.fenrinex.data_source.BlazeDataSourceType
import com.ixsafen.fenrinex.data_source.isValid
import com.ixsafen.fenrinex.features.moments.models.ui.MomentModel

/**
 * A moment that the search screen lists: a suggestion of the screen's data source, or a result of
 * a query. [source] is what the player goes on with after it: the suggestions' data source, or the
 * query's results by id.
 */
internal data class SearchResultItem(val moment: MomentModel, private val source: BlazeDataSourceType) {
    /** The moment that the player starts with. */
    val preferredId: String get() = moment.id

    /** The data source that the player plays from this moment on, or null when it names no content. */
    fun toContinuingDataSource(): BlazeDataSourceType? = source.takeIf { it.isValid() }
}
