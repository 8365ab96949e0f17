/*
 * Mutable serializable promo link; parentId defaults to -1 and external to false when missing.
 */
package com.fennovex.officialmotogp.cms_data.response

import kotlinx.serialization.Serializable

@Serializable
data class PromoLinkDto(
    var parentId: Long = -1,
    var promoUrl: String? = null,
    var linkText: String? = null,
    var external: Boolean? = false,
)
