package com.pl.library.cms.nam.data.type

import jc.q_2

class Property {
	companion object {
		/**
		 * Passed to d_2.e for the properties field on screens and widgets.
		 */
		val type: q_2 = q_2()
	}
}
