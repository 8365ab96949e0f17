/*
 * Holds one track record as Gson parses it from JSON. Each property is bound to its key by
 * @SerializedName, and every property is nullable, so a key missing from the payload leaves that
 * property null.
 */
package com.fennovex.motogpapp.data.dto.live

import com.google.gson.annotations.SerializedName

/**
 * Length, width, longest straight and corner counts arrive as strings, with their units in
 * separate nested objects, so any numeric use needs parsing first.
 */
data class TrackDto(
    @SerializedName("id") val id: String?,
    @SerializedName("first_grid") val firstGrid: String?,
    @SerializedName("box_entry") val boxEntry: Boolean?,
    @SerializedName("box_exit") val boxExit: Boolean?,
    @SerializedName("lenght") val lenght: String?,
    @SerializedName("lenght_units") val lenghtUnits: LenghtUnitsDto?,
    @SerializedName("width") val width: String?,
    @SerializedName("width_units") val widthUnits: WidthUnitsDto?,
    @SerializedName("longest_straight") val longestStraight: String?,
    @SerializedName("longest_straight_units") val longestStraightUnits: LongestStraightUnitsDto?,
    @SerializedName("left_corners") val leftCorners: String?,
    @SerializedName("right_corners") val rightCorners: String?,
    @SerializedName("is_active") val isActive: Boolean?,
    @SerializedName("timing_ids") val timingIds: List<TimingIdDto>?,
    @SerializedName("modification_date") val modificationDate: String?,
    @SerializedName("assets") val assets: AssetsDto?
)
