package com.pl.library.cms.nam.data.type

import jc.q_2

class Screen {
	companion object {
		/**
		 * Type of the root field in both screen selection objects.
		 */
		val type: q_2 = q_2()
	}
}
