/*
 * Writes the variables of GetScreenQuery as JSON for the request. The adapter works in one
 * direction only, so fromJson always throws IllegalStateException.
 */
package com.pl.library.cms.nam.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.pl.library.cms.nam.data.GetScreenQuery

object GetScreenQuery_VariablesAdapter : Adapter<GetScreenQuery> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetScreenQuery {
        throw IllegalStateException("Input type used in output position")
    }

    /**
     * id and identifier are always written, each through the non-null StringAdapter.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetScreenQuery) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("identifier")
        StringAdapter.toJson(writer, customScalarAdapters, value.identifier)
        // The optional variable is only written when it was explicitly set
        if (value.language is Optional.Present) {
            writer.name("language")
            // Optional.Present(null) still writes "language": null, whereas Optional.Absent leaves
            // the key out entirely.
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.language.value)
        }
    }
}
