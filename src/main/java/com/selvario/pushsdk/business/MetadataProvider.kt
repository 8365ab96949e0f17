/*
 * Declares the one call that assembles a device metadata snapshot.
 */
package com.selvario.pushsdk.business

import com.selvario.pushsdk.datasource.network.entity.Metadata

internal interface MetadataProvider {
    suspend fun get(): Metadata
}
