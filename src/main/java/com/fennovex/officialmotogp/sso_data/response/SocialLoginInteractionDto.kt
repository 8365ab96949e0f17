/*
 * Decodes JSON "interaction_type" into interactionType, which stays null when the key is absent.
 */
package com.fennovex.officialmotogp.sso_data.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SocialLoginInteractionDto(
    @SerialName("interaction_type") val interactionType: String? = null
)
