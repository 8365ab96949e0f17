/*
 * Mutable locale record with a language id and a default flag, both defaulted so it can be built
 * empty.
 */
package com.lokalise.sdk.storage.sqlite.model

internal data class SdkLocale(var langId: String = "", var isDefault: Boolean = false)
