/*
 * Describes a purchasable package as Gson reads it from JSON, with every field optional.
 */
package com.fennovex.motogpapp.data.dto.purchase

import com.google.gson.annotations.SerializedName

/**
 * Each property is nullable, so any field absent from the JSON stays null and readers must check
 * each one.
 */
data class PackageDto(
    @SerializedName("header_image")
    val headerImage: String?=null,
    @SerializedName("features")
    val features: List<String>?=null,
    @SerializedName("more_info")
    val moreInfo: List<String>?=null,
    @SerializedName("sku")
    val sku: String?=null,
    @SerializedName("type")
    val type: String?=null,
    @SerializedName("date_end")
    val dateEnd: String?=null,
    @SerializedName("package_role")
    val packageRole: String?=null
)
