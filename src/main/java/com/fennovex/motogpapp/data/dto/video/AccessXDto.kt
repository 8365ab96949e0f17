/*
 * Holds a Gson-parsed grant flag and access type; either may be null.
 */
package com.fennovex.motogpapp.data.dto.video

import com.google.gson.annotations.SerializedName

data class AccessXDto(
    @SerializedName("is_granted")
    val isGranted: Boolean?,
    @SerializedName("access_type")
    val accessType: String?
)
