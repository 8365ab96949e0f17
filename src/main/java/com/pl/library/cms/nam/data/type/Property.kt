/*
 * Names the Property object type, the element type of every properties list.
 */
package com.pl.library.cms.nam.data.type

import com.apollographql.apollo3.api.ObjectType

class Property {
	companion object {
		val type: ObjectType = ObjectType.Builder(name = "Property").build()
	}
}
