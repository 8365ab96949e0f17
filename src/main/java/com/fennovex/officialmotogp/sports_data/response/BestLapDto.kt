/*
 * Best lap number and time; both default to null when absent.
 */
package com.fennovex.officialmotogp.sports_data.response

import kotlinx.serialization.Serializable

@Serializable
data class BestLapDto(var number: Int? = null, var time: String? = null)
