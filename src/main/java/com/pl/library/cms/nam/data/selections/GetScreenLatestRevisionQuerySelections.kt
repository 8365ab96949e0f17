/*
 * Describes, as a tree of Apollo compiled fields, the response shape of the screenLatestRevision
 * query: a Screen with its properties and widgets, and each widget with its own properties. The
 * leaf lists are built first and nested into their parents through selections, and only __root is
 * public. Kotlin initializes object properties in textual order, so each list must stay declared
 * after the lists it nests, or a parent would capture null.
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

object GetScreenLatestRevisionQuerySelections{
	/**
	 * Fields selected on each Property directly under the screen; all four are nullable strings.
	 */
	private val __properties = listOf(
		CompiledField.Builder("label", GraphQLString.type).build(),
		CompiledField.Builder("name", GraphQLString.type).build(),
		CompiledField.Builder("type", GraphQLString.type).build(),
		CompiledField.Builder("value", GraphQLString.type).build()
	)

	private val __properties1 = listOf(
		CompiledField.Builder("label", GraphQLString.type).build(),
		CompiledField.Builder("name", GraphQLString.type).build(),
		CompiledField.Builder("type", GraphQLString.type).build(),
		CompiledField.Builder("value", GraphQLString.type).build()
	)

	/**
	 * Only id is non-null here; properties is a nullable list of Property objects shaped by
	 * __properties1.
	 */
	private val __widgets = listOf(
		CompiledField.Builder("id", CompiledNotNullType(GraphQLID.type)).build(),
		CompiledField.Builder("identifier", GraphQLString.type).build(),
		CompiledField.Builder("version", GraphQLInt.type).build(),
		CompiledField.Builder("title", GraphQLString.type).build(),
		CompiledField.Builder("properties", Property.type.list()).selections(__properties1).build()
	)

	private val __screenLatestRevision = listOf(
		CompiledField.Builder("id", CompiledNotNullType(GraphQLID.type)).build(),
		CompiledField.Builder("identifier", GraphQLString.type).build(),
		CompiledField.Builder("properties", Property.type.list()).selections(__properties).build(),
		CompiledField.Builder("widgets", Widget.type.list()).selections(__widgets).build()
	)

	/**
	 * Both arguments are CompiledVariable values, so they are bound to the operation variables id
	 * and identifier when the query runs.
	 */
	val __root: List<CompiledField> = listOf(
		CompiledField.Builder("screenLatestRevision", Screen.type)
			.arguments(listOf(
				CompiledArgument("id", CompiledVariable("id"), false),
				CompiledArgument("identifier", CompiledVariable("identifier"), false)
			))
			.selections(__screenLatestRevision)
			.build()
	)
}
