package com.pl.library.cms.nam.data.selections

import com.bumptech.glide.d_2
import com.pl.library.cms.nam.data.type.GraphQLID
import com.pl.library.cms.nam.data.type.GraphQLInt
import com.pl.library.cms.nam.data.type.GraphQLString
import com.pl.library.cms.nam.data.type.Property
import com.pl.library.cms.nam.data.type.Screen
import com.pl.library.cms.nam.data.type.Widget
import jc.b_2
import jc.f_2
import jc.g_2

/**
 * Nested lists are declared first because object properties initialize in order, and __root refers
 * to all of them.
 */
object GetScreenQuerySelections{
	private val __properties = listOf(
		f_2("label",GraphQLString.type, emptyList(), emptyList()),
		f_2("name",GraphQLString.type, emptyList(), emptyList()),
		f_2("type",GraphQLString.type, emptyList(), emptyList()),
		f_2("value",GraphQLString.type, emptyList(), emptyList())
	)

	/**
	 * Identical to __properties but a distinct list, referenced only from __widgets.
	 */
	private val __properties1 = listOf(
		f_2("label",GraphQLString.type, emptyList(), emptyList()),
		f_2("name",GraphQLString.type, emptyList(), emptyList()),
		f_2("type",GraphQLString.type, emptyList(), emptyList()),
		f_2("value",GraphQLString.type, emptyList(), emptyList())
	)

	private val __widgets = listOf(
		f_2("id",g_2(GraphQLID.type), emptyList(), emptyList()),
		f_2("identifier",GraphQLString.type, emptyList(), emptyList()),
		f_2("version",GraphQLInt.type, emptyList(), emptyList()),
		f_2("title",GraphQLString.type, emptyList(), emptyList()),
		f_2("properties",d_2.e(Property.type), emptyList(), __properties1)
	)

	private val __screen = listOf(
		f_2("id",g_2(GraphQLID.type), emptyList(), emptyList()),
		f_2("identifier",GraphQLString.type, emptyList(), emptyList()),
		f_2("properties",d_2.e(Property.type), emptyList(), __properties),
		f_2("widgets",d_2.e(Widget.type), emptyList(), __widgets)
	)

	/**
	 * Unlike GetScreenLatestRevisionQuerySelections, this root field carries three b_2 entries
	 * rather than two.
	 */
	val __root: List<f_2> = listOf(
		f_2(
			"screen",
			Screen.type,
			listOf(
				b_2(5),
				b_2(5),
				b_2(5)
			),
			__screen
		)
	)
}
