package com.pl.library.cms.nam.data

import com.pl.library.cms.nam.data.adapter.GetScreenLatestRevisionQuery_ResponseAdapter
import com.pl.library.cms.nam.data.adapter.GetScreenLatestRevisionQuery_VariablesAdapter
import com.pl.library.cms.nam.data.selections.GetScreenLatestRevisionQuerySelections
import com.pl.library.cms.nam.data.type.Query
import jc.a_2
import jc.c_2
import jc.f_2
import jc.i_2
import jc.r_2
import jc.v_2
import nc.e_2

/**
 * Both properties are non-null Strings because the document declares $id and $identifier as ID!.
 */
data class GetScreenLatestRevisionQuery(
    val id: String,
    val identifier: String
) : v_2<GetScreenLatestRevisionQuery.Data> {
    companion object {
        const val OPERATION_ID: String = "d2978ebc58606de29993041afabc2fd75d58f8161569f42850238dc89e861088"

        const val OPERATION_NAME: String = "getScreenLatestRevision"

        /**
         * The selected fields mirror the nested data classes: revision fields, then label, name,
         * type and value for each property list.
         */
        val OPERATION_DOCUMENT: String
            get() = "query getScreenLatestRevision(\$id: ID!, \$identifier: ID!) { screenLatestRevision(id: \$id, identifier: \$identifier) { id identifier properties { label name type value } widgets { id identifier version title properties { label name type value } } } }"
    }

    /**
     * Every instance returns the same constant; the variables never change it.
     */
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: e_2, customScalarAdapters: i_2) {
        GetScreenLatestRevisionQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): a_2<Data> = c_2.b(GetScreenLatestRevisionQuery_ResponseAdapter.Data)

    // Root "data" field of the Query type with no arguments
    fun rootField(): f_2 = f_2(
        "data",
        Query.type,
        emptyList(),
        GetScreenLatestRevisionQuerySelections.__root
    )

    /**
     * screenLatestRevision may be null, so callers must handle Data without a revision.
     */
    data class Data(
        val screenLatestRevision: ScreenLatestRevision?
    ) : r_2

    data class ScreenLatestRevision(
        val id: String,
        val identifier: String?,
        val properties: List<Property?>?,
        val widgets: List<Widget?>?
    ) {
        /**
         * Drops null entries but keeps a null list null, so absent and empty stay distinct: [p,
         * null] gives [p].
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
     * Same fields as Property, but a separate type, so the two are not interchangeable.
     */
    data class Property1(
        val label: String?,
        val name: String?,
        val type: String?,
        val value: String?
    )
}
