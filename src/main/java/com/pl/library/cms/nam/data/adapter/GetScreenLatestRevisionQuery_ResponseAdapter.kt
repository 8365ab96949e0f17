/*
 * Converts the JSON response of GetScreenLatestRevisionQuery to and from its Kotlin model, with
 * one adapter object per model type. Data reads the top-level screenLatestRevision field and hands
 * it to ScreenLatestRevision. ScreenLatestRevision passes its properties array to Property and its
 * widgets array to Widget, and Widget passes its own properties array to Property1. Each fromJson
 * gathers fields into local vars in whatever order the reader offers them and builds the model
 * only when no listed field remains. Each toJson writes every field name in a fixed order,
 * including fields whose value is null.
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



object GetScreenLatestRevisionQuery_ResponseAdapter {
    object Data : Adapter<GetScreenLatestRevisionQuery.Data> {
        /**
         * A name's position in this list is the index that selectName returns, so the list must
         * match the when branches; reordering one without the other would store values in the
         * wrong variables.
         */
        val RESPONSE_NAMES: List<String> = listOf("screenLatestRevision")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): GetScreenLatestRevisionQuery.Data {
            // Stays null if the response has no such field or gives it as JSON null.
            var screenLatestRevision: GetScreenLatestRevisionQuery.ScreenLatestRevision? = null
            // selectName matches by name rather than position, so fields may arrive in any order
            // and names not in RESPONSE_NAMES are skipped; once no listed name remains, the else
            // branch ends the loop.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj() opens and closes the nested JSON object around
                    // ScreenLatestRevision.fromJson, and nullable() turns a JSON null into null
                    // without calling it.
                    0 -> screenLatestRevision =
                        ScreenLatestRevision.obj().nullable()
                            .fromJson(
                                reader,
                                customScalarAdapters,
                            )
                    else -> break
                }
            }
            return com.pl.library.cms.nam.data.GetScreenLatestRevisionQuery.Data(
                screenLatestRevision = screenLatestRevision,
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetScreenLatestRevisionQuery.Data,
        ) {
            // Only the field name and its value are written here; this method does not write the
            // braces of the surrounding object.
            writer.name("screenLatestRevision")
            ScreenLatestRevision.obj().nullable().toJson(
                writer,
                customScalarAdapters,
                value.screenLatestRevision,
            )
        }
    }

    /**
     * Reads each element of ScreenLatestRevision.properties; Property1 has the same four fields
     * but builds a different model type for Widget.properties, so the two adapters stay separate.
     */
    object Property : Adapter<GetScreenLatestRevisionQuery.Property> {
        val RESPONSE_NAMES: List<String> =
            listOf(
                "label",
                "name",
                "type",
                "value",
            )

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): GetScreenLatestRevisionQuery.Property {
            // All four fields are optional: a missing or null field leaves its var null, and a
            // field that appears twice keeps its last value.
            var label: String? = null
            var name: String? = null
            var type: String? = null
            var value: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> label = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return com.pl.library.cms.nam.data.GetScreenLatestRevisionQuery.Property(
                label = label,
                name = name,
                type = type,
                value = value,
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetScreenLatestRevisionQuery.Property,
        ) {
            // All four names are always written, with JSON null for null values, so a null field
            // comes back as an explicit null rather than a missing key.
            writer.name("label")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.label)
            writer.name("name")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
            writer.name("type")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
            writer.name("value")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
        }
    }

    /**
     * Reads each element of Widget.properties, field for field like Property, but produces
     * Property1.
     */
    object Property1 : Adapter<GetScreenLatestRevisionQuery.Property1> {
        val RESPONSE_NAMES: List<String> =
            listOf(
                "label",
                "name",
                "type",
                "value",
            )

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): GetScreenLatestRevisionQuery.Property1 {
            var label: String? = null
            var name: String? = null
            var type: String? = null
            var value: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> label = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return com.pl.library.cms.nam.data.GetScreenLatestRevisionQuery.Property1(
                label = label,
                name = name,
                type = type,
                value = value,
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetScreenLatestRevisionQuery.Property1,
        ) {
            writer.name("label")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.label)
            writer.name("name")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
            writer.name("type")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
            writer.name("value")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
        }
    }

    /**
     * Reads the object behind Data.screenLatestRevision, which holds the screen's own fields plus
     * its properties and widgets arrays.
     */
    object ScreenLatestRevision : Adapter<GetScreenLatestRevisionQuery.ScreenLatestRevision> {
        val RESPONSE_NAMES: List<String> =
            listOf(
                "id",
                "identifier",
                "properties",
                "widgets",
            )

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): GetScreenLatestRevisionQuery.ScreenLatestRevision {
            // id is the only required field of this object; the other three may stay null.
            var id: String? = null
            var identifier: String? = null
            var properties: List<GetScreenLatestRevisionQuery.Property?>? = null
            var widgets: List<GetScreenLatestRevisionQuery.Widget?>? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // The !! rejects a null from nextString immediately, so a JSON null id fails
                    // here rather than when the model is built.
                    0 -> id = reader.nextString()!!
                    1 -> identifier = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // The chain reads from the outside in: the outer nullable allows the whole
                    // array to be null, list() walks the array, the inner nullable allows single
                    // null elements, and obj() parses each object. For example, [null,
                    // {"label":"a"}] gives a two-element list of null and Property(label = "a",
                    // name = null, type = null, value = null).
                    2 ->
                        properties =
                            Property.obj().nullable().list().nullable()
                                .fromJson(reader, customScalarAdapters) as List<GetScreenLatestRevisionQuery.Property?>?
                    3 ->
                        widgets =
                            Widget.obj().nullable().list().nullable()
                                .fromJson(reader, customScalarAdapters) as List<GetScreenLatestRevisionQuery.Widget?>?
                    else -> break
                }
            }
            // If the response had no id field at all, id is still null here and id!! throws
            // NullPointerException, so an object without an id is never produced.
            return com.pl.library.cms.nam.data.GetScreenLatestRevisionQuery.ScreenLatestRevision(
                id = id!!,
                identifier = identifier,
                properties = properties,
                widgets = widgets,
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetScreenLatestRevisionQuery.ScreenLatestRevision,
        ) {
            writer.name("id")
            // StringAdapter rather than NullableStringAdapter, because id is non-null in the
            // model.
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("identifier")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.identifier)
            writer.name("properties")
            // Writes null for a null list, and null for each null element inside a list, using the
            // same chain that fromJson reads with.
            Property.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.properties)
            writer.name("widgets")
            Widget.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.widgets)
        }
    }

    /**
     * Parsed once for each element of ScreenLatestRevision.widgets through the chain on the
     * widgets branch.
     */
    object Widget : Adapter<GetScreenLatestRevisionQuery.Widget> {
        val RESPONSE_NAMES: List<String> =
            listOf(
                "id",
                "identifier",
                "version",
                "title",
                "properties",
            )

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): GetScreenLatestRevisionQuery.Widget {
            // As in ScreenLatestRevision, only id must be present; missing optional fields stay
            // null, and a repeated field keeps its last value.
            var id: String? = null
            var identifier: String? = null
            var version: Int? = null
            var title: String? = null
            var properties: List<GetScreenLatestRevisionQuery.Property1?>? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Same rule as the screen's id: a null from nextString fails at once.
                    0 -> id = reader.nextString()!!
                    1 -> identifier = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // version is the only field not held as a String. It is read with NullableIntAdapter, and
                    // toJson writes it with the same NullableIntAdapter.
                    2 -> version = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    3 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // Widget properties use Property1, not Property, so they become
                    // GetScreenLatestRevisionQuery.Property1 elements.
                    4 ->
                        properties =
                            Property1.obj().nullable().list().nullable()
                                .fromJson(reader, customScalarAdapters) as List<GetScreenLatestRevisionQuery.Property1?>?
                    else -> break
                }
            }
            // id!! throws NullPointerException when the widget object had no id field.
            return com.pl.library.cms.nam.data.GetScreenLatestRevisionQuery.Widget(
                id = id!!,
                identifier = identifier,
                version = version,
                title = title,
                properties = properties,
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetScreenLatestRevisionQuery.Widget,
        ) {
            // The fields are written in the order of RESPONSE_NAMES, so a round trip gives the
            // same key order that fromJson's branches expect.
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("identifier")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.identifier)
            writer.name("version")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.version)
            writer.name("title")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
            writer.name("properties")
            // The same nullable list chain as in fromJson, so a null list and null elements are
            // written back as JSON null.
            Property1.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.properties)
        }
    }
}
