/*
 * Maps GraphQL String to kotlin.String, the type of most selected leaf fields.
 */
package com.pl.library.cms.nam.data.type

import com.apollographql.apollo3.api.CustomScalarType

class GraphQLString {
	companion object {
		val type: CustomScalarType = CustomScalarType("String", "kotlin.String")
	}
}
