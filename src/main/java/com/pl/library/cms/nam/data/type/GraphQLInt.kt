/*
 * Maps the GraphQL Int scalar to kotlin.Int, used by widget version.
 */
package com.pl.library.cms.nam.data.type

import com.apollographql.apollo3.api.CustomScalarType

class GraphQLInt {
	companion object {
		val type: CustomScalarType = CustomScalarType("Int", "kotlin.Int")
	}
}
