/*
 * Track URL and string-keyed background map both default to null.
 */
package com.fennovex.timinglibrary.domain.entity

data class CircuitImages(val trackUrl: String? = null, val backgrounds: Map<String, String>? = null)
