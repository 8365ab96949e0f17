/*
 * Immutable record holding the user UUID, bundle id and an optional last-known app version.
 */
package com.lokalise.sdk.storage.sqlite.model

internal data class SdkGlobalConfig(val userUUID: String, val bundleId: Long, val lastKnownAppVersion: String?)
