/*
 * Declares the Query object type by name only, with no other builder settings.
 */
package com.pl.library.cms.nam.data.type

import com.apollographql.apollo3.api.ObjectType

class Query {
	companion object {
		val type: ObjectType = ObjectType.Builder(name = "Query").build()
	}
}
