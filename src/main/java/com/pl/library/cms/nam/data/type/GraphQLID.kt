package com.pl.library.cms.nam.data.type

import jc.j_2

class GraphQLID {
	companion object {
		/**
		 * In both selection objects, every id field wraps this type in g_2.
		 */
		val type: j_2 = j_2()
	}
}
