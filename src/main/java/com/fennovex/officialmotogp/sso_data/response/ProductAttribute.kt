/*
 * Decodes an attribute name and value; a missing key leaves its field null.
 */
package com.fennovex.officialmotogp.sso_data.response

import kotlinx.serialization.Serializable

@Serializable
data class ProductAttribute(
    val attributeValue: String? = null,
    val attributeName: String? = null
)
