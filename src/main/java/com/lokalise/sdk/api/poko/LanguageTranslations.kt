/*
 * Holds one language's translations as Gson reads them from JSON; the Expose flags let the fields
 * be read but never written back out.
 */
package com.lokalise.sdk.api.poko

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** Class describing the incoming json */
data class LanguageTranslations(

    @SerializedName("iso")
    @Expose(deserialize = true, serialize = false)
    val iso: String,

    @SerializedName("items")
    @Expose(deserialize = true, serialize = false)
    val translations: List<Translation>,

    @SerializedName("is_default")
    @Expose(deserialize = true, serialize = false)
    private val _default: Int

) {
    /**
     * Only the exact value 1 counts as default; 0, 2 or any other number gives false.
     */
    val isDefault: Boolean
        get() = _default == 1
}
