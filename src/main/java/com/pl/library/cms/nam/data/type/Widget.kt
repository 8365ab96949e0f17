package com.pl.library.cms.nam.data.type

import jc.q_2

class Widget {
	companion object {
		/**
		 * Passed to d_2.e for the widgets field in both selection objects.
		 */
		val type: q_2 = q_2()
	}
}
