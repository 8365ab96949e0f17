/*
 * Converts the JSON response of GetScreenQuery into its Kotlin data classes and back. Data reads
 * the top-level screen key and passes its object to Screen, which passes the properties list to
 * Property and the widgets list to Widget; each Widget passes its own properties list to
 * Property1. Every fromJson reads keys in any order into local variables and builds its object
 * once selectName stops matching a listed key. Every toJson writes all keys in one fixed order,
 * nulls included.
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
import com.pl.library.cms.nam.data.GetScreenQuery

object GetScreenQuery_ResponseAdapter {
    object Data : Adapter<GetScreenQuery.Data> {
        val RESPONSE_NAMES: List<String> = listOf("screen")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetScreenQuery.Data {
            var _screen: GetScreenQuery.Screen? = null
            // selectName gives the index of the next key found in RESPONSE_NAMES; with only one
            // name, index 0 means screen and any other result ends the loop, leaving _screen null
            // if screen was not read.
            while (reader.selectName(RESPONSE_NAMES) == 0) {
                // obj() reads the nested JSON object through Screen, and nullable() checks for
                // JSON null first, so "screen": null gives null without calling Screen.
                _screen = Screen.obj().nullable().fromJson(reader, customScalarAdapters)
            }
            return GetScreenQuery.Data(
                    screen = _screen
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetScreenQuery.Data) {
            // Only the name and value are written here; the braces of the enclosing object are
            // left to whatever wraps this adapter, such as obj().
            writer.name("screen")
            Screen.obj().nullable().toJson(writer, customScalarAdapters, value.screen)
        }
    }

    object Screen : Adapter<GetScreenQuery.Screen> {
        /**
         * The position of each key fixes the index matched in fromJson: 0 id, 1 identifier, 2
         * properties, 3 widgets. Reordering this list means updating the when branches too.
         */
        val RESPONSE_NAMES: List<String> = listOf("id", "identifier", "properties", "widgets")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetScreenQuery.Screen {
            var _id: String? = null
            var _identifier: String? = null
            var _properties: List<GetScreenQuery.Property?>? = null
            var _widgets: List<GetScreenQuery.Widget?>? = null
            // Keys may arrive in any order, so the loop keeps matching until selectName returns a
            // value outside 0..3 and the else branch breaks out.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // id goes through the non-null StringAdapter; every other scalar here accepts
                    // JSON null.
                    0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _identifier = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // This is a nullable list of nullable objects: "properties": null gives null,
                    // and [ {…}, null ] gives a two-element list whose second entry is null.
                    2 -> _properties = Property.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                    3 -> _widgets = Widget.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // If id was never read, the !! throws NullPointerException and the whole parse fails;
            // the other fields simply stay null.
            return GetScreenQuery.Screen(
                    id = _id!!,
                    identifier = _identifier,
                    properties = _properties,
                    widgets = _widgets
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetScreenQuery.Screen) {
            // Keys are written in the same order as RESPONSE_NAMES, and null fields are written as
            // explicit nulls rather than left out.
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("identifier")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.identifier)
            writer.name("properties")
            Property.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.properties)
            writer.name("widgets")
            Widget.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.widgets)
        }
    }

    object Property : Adapter<GetScreenQuery.Property> {
        /**
         * This has the same keys and types as Property1. The two adapters differ only in the class
         * they build: this one for screen properties, Property1 for widget properties.
         */
        val RESPONSE_NAMES: List<String> = listOf("label", "name", "type", "value")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetScreenQuery.Property {
            var _label: String? = null
            var _name: String? = null
            var _type: String? = null
            var _value: String? = null
            // All four fields are nullable, so an object with none of these keys still yields a
            // Property whose fields are all null.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _label = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> _value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return GetScreenQuery.Property(
                    label = _label,
                    name = _name,
                    type = _type,
                    value = _value
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetScreenQuery.Property) {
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

    object Widget : Adapter<GetScreenQuery.Widget> {
        /**
         * Index 2, version, is the only integer field and is read with NullableIntAdapter.
         */
        val RESPONSE_NAMES: List<String> = listOf("id", "identifier", "version", "title", "properties")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetScreenQuery.Widget {
            var _id: String? = null
            var _identifier: String? = null
            var _version: Int? = null
            var _title: String? = null
            var _properties: List<GetScreenQuery.Property1?>? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _identifier = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _version = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    3 -> _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // Widget-level properties go through Property1, not Property, so the two
                    // property adapters are edited separately.
                    4 -> _properties = Property1.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // As in Screen, a widget with no id makes the !! throw, and the whole response parse
            // fails.
            return GetScreenQuery.Widget(
                    id = _id!!,
                    identifier = _identifier,
                    version = _version,
                    title = _title,
                    properties = _properties
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetScreenQuery.Widget) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("identifier")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.identifier)
            writer.name("version")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.version)
            writer.name("title")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
            writer.name("properties")
            // The same nullable list and obj wrapping used for reading is applied here, so null
            // entries keep their positions on a round trip.
            Property1.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.properties)
        }
    }

    object Property1 : Adapter<GetScreenQuery.Property1> {
        val RESPONSE_NAMES: List<String> = listOf("label", "name", "type", "value")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetScreenQuery.Property1 {
            var _label: String? = null
            var _name: String? = null
            var _type: String? = null
            var _value: String? = null
            // Reads the same four nullable keys as Property.fromJson.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _label = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> _value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return GetScreenQuery.Property1(
                    label = _label,
                    name = _name,
                    type = _type,
                    value = _value
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetScreenQuery.Property1) {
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
}
