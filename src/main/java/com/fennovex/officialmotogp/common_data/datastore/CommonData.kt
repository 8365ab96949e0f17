/*
 * Groups the environment, two request counts and the at-circuit flag into one serializable
 * DataStoreItem.
 */
package com.fennovex.officialmotogp.common_data.datastore

import com.fennovex.officialmotogp.datastore.DataStoreItem
import com.fennovex.officialmotogp.common_domain.entity.Environment
import kotlinx.serialization.Serializable

/**
 * No field has a default, so decoding fails if any field is missing.
 */
@Serializable
data class CommonData(
    val environment: Environment,
    val locationRequestCount: Int,
    val notificationRequestCount: Int,
    val atCircuitMode: Boolean
) : DataStoreItem
