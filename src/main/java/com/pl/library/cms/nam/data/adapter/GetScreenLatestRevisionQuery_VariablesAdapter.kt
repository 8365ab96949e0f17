/*
 * Serializes the GetScreenLatestRevisionQuery variables to JSON and works in one direction only.
 */
package com.pl.library.cms.nam.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.pl.library.cms.nam.data.GetScreenLatestRevisionQuery



object GetScreenLatestRevisionQuery_VariablesAdapter : Adapter<GetScreenLatestRevisionQuery> {
  /**
   * Query variables are only ever written, so any call to fromJson throws IllegalStateException
   * instead of building a query.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetScreenLatestRevisionQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetScreenLatestRevisionQuery,
  ) {
    // id and identifier are written in this order, both through StringAdapter.
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)

    writer.name("identifier")
    // identifier also goes through the non-null StringAdapter, so it is always written as a string
    // value and never as JSON null.
    StringAdapter.toJson(writer, customScalarAdapters, value.identifier)
  }
}
