/*
 * Maps GraphQL ID to kotlin.String; the selections wrap it in CompiledNotNullType.
 */
package com.pl.library.cms.nam.data.type

import com.apollographql.apollo3.api.CustomScalarType

class GraphQLID {
	companion object {
		val type: CustomScalarType = CustomScalarType("ID", "kotlin.String")
	}
}
