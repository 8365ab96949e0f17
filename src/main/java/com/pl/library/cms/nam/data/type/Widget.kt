/*
 * Names the Widget object type, the element type of each widgets list.
 */
package com.pl.library.cms.nam.data.type

import com.apollographql.apollo3.api.ObjectType

class Widget {
	companion object {
		val type: ObjectType = ObjectType.Builder(name = "Widget").build()
	}
}
