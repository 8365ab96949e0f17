/*
 * Describes a GraphQL query that fetches the latest revision of a screen, selected by an id and an
 * identifier, along with its properties and widgets. Apollo calls id(), document() and name() to
 * describe the operation, serializeVariables() to write the two constructor values as variables,
 * and adapter() to parse the response into the nested Data, ScreenLatestRevision, Widget and
 * property classes. rootField() supplies the compiled selection set that starts at the root data
 * field.
 */
package com.pl.library.cms.nam.data

import com.pl.library.cms.nam.data.adapter.GetScreenLatestRevisionQuery_ResponseAdapter
import com.pl.library.cms.nam.data.adapter.GetScreenLatestRevisionQuery_VariablesAdapter
import com.pl.library.cms.nam.data.selections.GetScreenLatestRevisionQuerySelections
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * Both values fill the non-null ID variables of the document, so neither can be omitted.
 */
data class GetScreenLatestRevisionQuery(
    val id: String,
    val identifier: String
) : Query<GetScreenLatestRevisionQuery.Data> {
    companion object {
        const val OPERATION_ID: String = "d2978ebc58606de29993041afabc2fd75d58f8161569f42850238dc89e861088"

        const val OPERATION_NAME: String = "getScreenLatestRevision"

        /**
         * The field names here must match the selections and the response adapter, or parsing will
         * not line up with the returned JSON.
         */
        val OPERATION_DOCUMENT: String
            get() = "query getScreenLatestRevision(\$id: ID!, \$identifier: ID!) { screenLatestRevision(id: \$id, identifier: \$identifier) { id identifier properties { label name type value } widgets { id identifier version title properties { label name type value } } } }"
    }

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * The variables adapter writes this instance's id and identifier as the $id and $identifier
     * values.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        GetScreenLatestRevisionQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> = GetScreenLatestRevisionQuery_ResponseAdapter.Data.obj()

    // Root "data" field of the Query type with no arguments
    override fun rootField(): CompiledField = CompiledField.Builder(
        "data",
        com.pl.library.cms.nam.data.type.Query.type
    ).selections(GetScreenLatestRevisionQuerySelections.__root).build()

    /**
     * screenLatestRevision is null when the server returns no revision for the given pair.
     */
    data class Data(
        val screenLatestRevision: ScreenLatestRevision?
    ) : Query.Data

    data class ScreenLatestRevision(
        val id: String,
        val identifier: String?,
        val properties: List<Property?>?,
        val widgets: List<Widget?>?
    ) {
        /**
         * Returns null when properties is absent; otherwise it drops null entries, so [p, null]
         * becomes [p].
         */
        fun propertiesFilterNotNull(): List<Property>? = properties?.filterNotNull()

        fun widgetsFilterNotNull(): List<Widget>? = widgets?.filterNotNull()
    }

    data class Property(
        val label: String?,
        val name: String?,
        val type: String?,
        val value: String?
    )

    data class Widget(
        val id: String,
        val identifier: String?,
        val version: Int?,
        val title: String?,
        val properties: List<Property1?>?
    ) {
        fun propertiesFilterNotNull(): List<Property1>? = properties?.filterNotNull()
    }

    /**
     * Has the same fields as Property, but is a separate type because it is selected under widgets
     * rather than under the screen.
     */
    data class Property1(
        val label: String?,
        val name: String?,
        val type: String?,
        val value: String?
    )
}
