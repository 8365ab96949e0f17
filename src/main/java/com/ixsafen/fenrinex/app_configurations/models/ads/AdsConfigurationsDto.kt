/*
 * Gson reads each ads rule from the app configuration's JSON. The nested enums take their values
 * from the wire strings in their @SerializedName annotations, not from the constant names. Gson
 * reads a type or location string that matches none of those strings as null. Every field is
 * nullable or defaulted, so a rule with missing keys still parses and must be checked before use.
 */
package com.ixsafen.fenrinex.app_configurations.models.ads

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * One ads rule of the app configuration: where in a list of content ads go, and while when.
 */
@Keep
internal data class AdsConfigurationsDto(
    @SerializedName("isActive") val isActive: Boolean? = null,
    @SerializedName("type") val type: ConfigType? = null,
    @SerializedName("adsLocationType") val adsLocationType: AdsLocationType? = null,
    @SerializedName("adLocationsIndexes") val adLocationsIndexes: List<Int> = emptyList(),
    @SerializedName("interval") val interval: Int? = null,
    @SerializedName("startTime") val startTime: Long? = null,
    @SerializedName("endTime") val endTime: Long? = null,
    @SerializedName("distanceOfItemsToLoadAdsInAdvance") val distanceOfItemsToLoadAdsInAdvance: Int? = null,
) {
    /**
     * The kind of rule. The match is exact, so "ItemIndex" reads as ITEM_INDEX, while "itemIndex"
     * or "ITEM_INDEX" read as null.
     */
    enum class ConfigType {
        @SerializedName("Location") LOCATION,
        @SerializedName("ItemIndex") ITEM_INDEX,
        @SerializedName("Interval") INTERVAL,
    }

    /**
     * Changing one of these wire strings breaks parsing of rules that already use it. Renaming a
     * constant does not.
     */
    enum class AdsLocationType {
        @SerializedName("FirstIndex") FIRST_INDEX,
        @SerializedName("LastIndex") LAST_INDEX,
        @SerializedName("IndexList") INDEX_LIST,
        @SerializedName("BetweenItems") BETWEEN_ITEMS,
    }
}
