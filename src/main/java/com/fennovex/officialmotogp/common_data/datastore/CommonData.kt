package com.fennovex.officialmotogp.common_data.datastore

import datastore.DataStoreModel
import app.model.Environment
import kotlinx.serialization.Serializable

/**
 * No field has a default, so decoding fails if any stored key is missing.
 */
@Serializable
data class CommonData(
    val environment: Environment,
    val locationRequestCount: Int,
    val notificationRequestCount: Int,
    val atCircuitMode: Boolean
) : DataStoreModel
