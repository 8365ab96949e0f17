package com.ixsafen.fenrinex.features.search.models

import androidx.annotation.Keep

import com.ixsafen.fenrinex.data_source.BlazeDataSourceType

/**
 * Data class representing the parameters for the search screen.
 *
 * @property suggestionsDataSource The data source for search suggestions displayed
 */
@Keep
data class BlazeSearchScreenParams(
    val suggestionsDataSource: BlazeDataSourceType
)
