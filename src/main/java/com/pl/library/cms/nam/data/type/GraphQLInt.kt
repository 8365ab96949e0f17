package com.pl.library.cms.nam.data.type

import jc.j_2

class GraphQLInt {
	companion object {
		/**
		 * Used only for the widget version field in both selection objects.
		 */
		val type: j_2 = j_2()
	}
}
