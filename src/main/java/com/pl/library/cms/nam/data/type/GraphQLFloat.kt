/*
 * Maps the GraphQL Float scalar to kotlin.Double, not kotlin.Float.
 */
package com.pl.library.cms.nam.data.type

import com.apollographql.apollo3.api.CustomScalarType

class GraphQLFloat {
	companion object {
		val type: CustomScalarType = CustomScalarType("Float", "kotlin.Double")
	}
}
