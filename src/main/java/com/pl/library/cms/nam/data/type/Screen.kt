/*
 * Names the Screen object type returned by both root query fields.
 */
package com.pl.library.cms.nam.data.type

import com.apollographql.apollo3.api.ObjectType

class Screen {
	companion object {
		val type: ObjectType = ObjectType.Builder(name = "Screen").build()
	}
}
