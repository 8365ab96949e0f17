/*
 * Describes the compiled response shape of the screen query as a tree of Apollo compiled fields
 * rooted at __root, which binds its id, identifier and language arguments to operation variables
 * of the same names. The Property field lists feed __widgets and __screen through selections, and
 * __screen feeds the root. Kotlin initializes these object properties in textual order, so each
 * list must stay declared after the lists it uses. The selected fields match those of the revision
 * query.
 */
package com.pl.library.cms.nam.data.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.pl.library.cms.nam.data.type.GraphQLID
import com.pl.library.cms.nam.data.type.GraphQLInt
import com.pl.library.cms.nam.data.type.GraphQLString
import com.pl.library.cms.nam.data.type.Property
import com.pl.library.cms.nam.data.type.Screen
import com.pl.library.cms.nam.data.type.Widget

object GetScreenQuerySelections{
	private val __properties = listOf(
		CompiledField.Builder("label", GraphQLString.type).build(),
		CompiledField.Builder("name", GraphQLString.type).build(),
		CompiledField.Builder("type", GraphQLString.type).build(),
		CompiledField.Builder("value", GraphQLString.type).build()
	)

	/**
	 * Widget-level Property fields, kept as a separate list from __properties though the contents
	 * are the same.
	 */
	private val __properties1 = listOf(
		CompiledField.Builder("label", GraphQLString.type).build(),
		CompiledField.Builder("name", GraphQLString.type).build(),
		CompiledField.Builder("type", GraphQLString.type).build(),
		CompiledField.Builder("value", GraphQLString.type).build()
	)

	private val __widgets = listOf(
		CompiledField.Builder("id", CompiledNotNullType(GraphQLID.type)).build(),
		CompiledField.Builder("identifier", GraphQLString.type).build(),
		CompiledField.Builder("version", GraphQLInt.type).build(),
		CompiledField.Builder("title", GraphQLString.type).build(),
		CompiledField.Builder("properties", Property.type.list()).selections(__properties1).build()
	)

	/**
	 * id is the only non-null field; properties and widgets are nullable lists whose items may
	 * also be null.
	 */
	private val __screen = listOf(
		CompiledField.Builder("id", CompiledNotNullType(GraphQLID.type)).build(),
		CompiledField.Builder("identifier", GraphQLString.type).build(),
		CompiledField.Builder("properties", Property.type.list()).selections(__properties).build(),
		CompiledField.Builder("widgets", Widget.type.list()).selections(__widgets).build()
	)

	/**
	 * Unlike GetScreenLatestRevisionQuerySelections, this root field carries three arguments
	 * rather than two.
	 */
	val __root: List<CompiledField> = listOf(
		CompiledField.Builder("screen", Screen.type)
			.arguments(listOf(
				CompiledArgument("id", CompiledVariable("id"), false),
				CompiledArgument("identifier", CompiledVariable("identifier"), false),
				CompiledArgument("language", CompiledVariable("language"), false)
			))
			.selections(__screen)
			.build()
	)
}
