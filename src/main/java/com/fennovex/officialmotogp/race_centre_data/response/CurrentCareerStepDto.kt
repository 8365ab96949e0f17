/*
 * Wraps a nullable TeamDto in a var with no default value.
 */
package com.fennovex.officialmotogp.race_centre_data.response

import kotlinx.serialization.Serializable

@Serializable
data class CurrentCareerStepDto(
    var team : TeamDto?
)
