/*
 * Holds one tyre record that Gson reads from JSON, linked to a racer through rid and carrying its
 * own id.
 */
package com.fennovex.timinglibrary.data.dto

import com.google.gson.annotations.SerializedName

/**
 * Fields split into an f group and an r group; the f group has two extra fields, fm and fsid, that
 * the r group lacks.
 */
data class RacerTyreDto(
    @SerializedName("id")
    val id: Int,
    @SerializedName("rid")
    val rid: Int,
    @SerializedName("fm")
    val fm: Boolean,
    @SerializedName("fsp")
    val fsp: String,
    @SerializedName("fsid")
    val fsid: String,
    @SerializedName("fsf")
    val fsf: String,
    @SerializedName("fc")
    val fc: String,
    @SerializedName("fa")
    val fa: Boolean,
    @SerializedName("rsp")
    val rsp: String,
    @SerializedName("rsf")
    val rsf: String,
    @SerializedName("rc")
    val rc: String,
    @SerializedName("ra")
    val ra: Boolean
)
