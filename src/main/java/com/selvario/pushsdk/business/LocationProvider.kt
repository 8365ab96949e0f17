/*
 * Supplies the current location metadata, or null when it is unavailable.
 */
package com.selvario.pushsdk.business

import com.selvario.pushsdk.datasource.network.entity.Metadata

interface LocationProvider {
	suspend fun get(): Metadata.Location?
}
