/*
 * Mutable translation record with a key, a value, a numeric type and a language id, all defaulted
 * so it can be built empty and filled later.
 */
package com.lokalise.sdk.storage.sqlite.model

internal data class SdkTranslation(var key: String = "", var value: String = "", var type: Int = 0, var langId: String = "")
