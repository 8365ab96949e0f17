/*
 * Defines the GraphQL query that fetches one screen, with its properties and widgets, as an Apollo
 * Query. An instance holds the three query variables, and serializeVariables passes them to the
 * variables adapter to write the request. adapter() returns the response adapter that parses the
 * reply into Data, Screen, Widget and the property classes. language defaults to Optional.Absent,
 * so by default the variable is left out of the request.
 */
package com.pl.library.cms.nam.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.pl.library.cms.nam.data.adapter.GetScreenQuery_ResponseAdapter
import com.pl.library.cms.nam.data.adapter.GetScreenQuery_VariablesAdapter
import com.pl.library.cms.nam.data.selections.GetScreenQuerySelections
import com.pl.library.cms.nam.data.type.Query

/**
 * id and identifier are required, matching the ID! variables in the document, while language may
 * be absent or an explicit null.
 */
data class GetScreenQuery (val id: String, val identifier: String, val language: Optional<String?> = Optional.Absent) : com.apollographql.apollo3.api.Query<GetScreenQuery.Data> {
    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun id(): String = OPERATION_ID

    override fun adapter(): Adapter<GetScreenQuery.Data> = GetScreenQuery_ResponseAdapter.Data.obj()

    /**
     * Writes the variables from this instance, so changes to the constructor parameters must match
     * the variables adapter.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        GetScreenQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    data class Screen(
        val id: String,
        val identifier: String?,
        val properties: List<Property?>?,
        val widgets: List<Widget?>?
    ) {
        /**
         * Returns null when the list itself is null; otherwise it returns a list without null
         * entries, so [a, null, b] gives [a, b].
         */
        fun propertiesFilterNotNull() = properties?.filterNotNull()

        fun widgetsFilterNotNull() = widgets?.filterNotNull()
    }

    data class Data(val screen: Screen?) : com.apollographql.apollo3.api.Query.Data

    data class Property(val label: String?, val name: String?, val type: String?, val value: String?)

    /**
     * Holds the widgets' properties, with the same four fields as Property.
     */
    data class Property1(val label: String?, val name: String?, val type: String?, val value: String?)

    data class Widget(
        val id: String,
        val identifier: String?,
        val version: Int?,
        val title: String?,
        val properties: List<Property1?>?
    ){
        fun propertiesFilterNotNull() = properties?.filterNotNull()
    }

    companion object {
        const val OPERATION_ID: String = "b5282a381a7e906601083648ef0f0e43fdb7cc1fc4f82e3fafee156525ff22ec"

        const val OPERATION_NAME: String = "getScreen"

        /**
         * ${'$'} puts a literal dollar sign before each GraphQL variable name. The field
         * selections here must match the fields of Screen, Widget, Property and Property1.
         */
        val OPERATION_DOCUMENT: String
            get() = "query getScreen(${'$'}id: ID!, ${'$'}identifier: ID!, ${'$'}language: String) { screen(id: ${'$'}id, identifier: ${'$'}identifier, language: ${'$'}language) { id identifier properties { label name type value } widgets { id identifier version title properties { label name type value } } } }"
    }

    /**
     * Builds the root field from Query.type and the generated root selections, which describe the
     * same fields as the document.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = Query.type
    )
        .selections(selections = GetScreenQuerySelections.__root)
        .build()
}
