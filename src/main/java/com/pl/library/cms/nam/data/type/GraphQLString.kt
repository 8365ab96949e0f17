package com.pl.library.cms.nam.data.type

import jc.j_2

class GraphQLString {
	companion object {
		/**
		 * Type of the label, name, type, value, identifier and title fields.
		 */
		val type: j_2 = j_2()
	}
}
