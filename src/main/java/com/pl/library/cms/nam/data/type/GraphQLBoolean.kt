package com.pl.library.cms.nam.data.type

import jc.j_2

class GraphQLBoolean {
	companion object {
		/**
		 * One instance, created when the companion first loads; no selection here uses it.
		 */
		val type: j_2 = j_2()
	}
}
