package com.pl.library.cms.nam.data.type

import jc.q_2

class Query {
	companion object {
		/**
		 * One shared instance, created when the companion object first loads.
		 */
		val type: q_2 = q_2()
	}
}
