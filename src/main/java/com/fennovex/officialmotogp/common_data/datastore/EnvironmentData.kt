/*
 * Wraps a single Environment value in a kotlinx-serializable class so it can be stored as a
 * DataStoreItem.
 */
package com.fennovex.officialmotogp.common_data.datastore

import com.fennovex.officialmotogp.common_domain.entity.Environment
import com.fennovex.officialmotogp.datastore.DataStoreItem
import kotlinx.serialization.Serializable

@Serializable
data class EnvironmentData(
    val environment: Environment,
) : DataStoreItem
