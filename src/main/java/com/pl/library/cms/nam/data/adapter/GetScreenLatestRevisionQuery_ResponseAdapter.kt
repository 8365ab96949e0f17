package com.pl.library.cms.nam.data.adapter

import com.pl.library.cms.nam.data.GetScreenLatestRevisionQuery

import jc.a_2
import jc.c_2
import jc.i_2

import nc.d_2
import nc.e_2

/**
 * Every nested adapter maps keys by their position in its RESPONSE_NAMES. Reordering that list
 * without reordering the when branches would put values into the wrong fields.
 */
object GetScreenLatestRevisionQuery_ResponseAdapter {
    object Data : a_2<GetScreenLatestRevisionQuery.Data> {
        val RESPONSE_NAMES: List<String> = listOf("screenLatestRevision")

        override fun fromJson(
            reader: d_2,
            customScalarAdapters: i_2,
        ): GetScreenLatestRevisionQuery.Data {
            var screenLatestRevision: GetScreenLatestRevisionQuery.ScreenLatestRevision? = null
            // The loop runs until A0 returns an index with no branch. Keys may come in any order.
            // A repeated key overwrites the earlier value, and an absent key leaves the field
            // null.
            while (true) {
                when (reader.A0(RESPONSE_NAMES)) {
                    0 -> screenLatestRevision =
                        c_2.a(c_2.b(ScreenLatestRevision))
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
            writer: e_2,
            customScalarAdapters: i_2,
            value: GetScreenLatestRevisionQuery.Data,
        ) {
            // The key is always written, even when screenLatestRevision is null, so serialized
            // Data always carries it.
            writer.V("screenLatestRevision")
            c_2.a(c_2.b(ScreenLatestRevision)).toJson(
                writer,
                customScalarAdapters,
                value.screenLatestRevision,
            )
        }
    }

    object Property : a_2<GetScreenLatestRevisionQuery.Property> {
        /**
         * Property1 lists the same four names but builds a distinct type, so edits here do not
         * carry over to it.
         */
        val RESPONSE_NAMES: List<String> =
            listOf(
                "label",
                "name",
                "type",
                "value",
            )

        override fun fromJson(
            reader: d_2,
            customScalarAdapters: i_2,
        ): GetScreenLatestRevisionQuery.Property {
            var label: String? = null
            var name: String? = null
            var type: String? = null
            var value: String? = null
            while (true) {
                when (reader.A0(RESPONSE_NAMES)) {
                    0 -> label = c_2.c.fromJson(reader, customScalarAdapters)
                    1 -> name = c_2.c.fromJson(reader, customScalarAdapters)
                    2 -> type = c_2.c.fromJson(reader, customScalarAdapters)
                    3 -> value = c_2.c.fromJson(reader, customScalarAdapters)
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
            writer: e_2,
            customScalarAdapters: i_2,
            value: GetScreenLatestRevisionQuery.Property,
        ) {
            writer.V("label")
            c_2.c.toJson(writer, customScalarAdapters, value.label)
            writer.V("name")
            c_2.c.toJson(writer, customScalarAdapters, value.name)
            writer.V("type")
            c_2.c.toJson(writer, customScalarAdapters, value.type)
            writer.V("value")
            c_2.c.toJson(writer, customScalarAdapters, value.value)
        }
    }

    object Property1 : a_2<GetScreenLatestRevisionQuery.Property1> {
        val RESPONSE_NAMES: List<String> =
            listOf(
                "label",
                "name",
                "type",
                "value",
            )

        override fun fromJson(
            reader: d_2,
            customScalarAdapters: i_2,
        ): GetScreenLatestRevisionQuery.Property1 {
            var label: String? = null
            var name: String? = null
            var type: String? = null
            var value: String? = null
            while (true) {
                when (reader.A0(RESPONSE_NAMES)) {
                    0 -> label = c_2.c.fromJson(reader, customScalarAdapters)
                    1 -> name = c_2.c.fromJson(reader, customScalarAdapters)
                    2 -> type = c_2.c.fromJson(reader, customScalarAdapters)
                    3 -> value = c_2.c.fromJson(reader, customScalarAdapters)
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
            writer: e_2,
            customScalarAdapters: i_2,
            value: GetScreenLatestRevisionQuery.Property1,
        ) {
            writer.V("label")
            c_2.c.toJson(writer, customScalarAdapters, value.label)
            writer.V("name")
            c_2.c.toJson(writer, customScalarAdapters, value.name)
            writer.V("type")
            c_2.c.toJson(writer, customScalarAdapters, value.type)
            writer.V("value")
            c_2.c.toJson(writer, customScalarAdapters, value.value)
        }
    }

    object ScreenLatestRevision : a_2<GetScreenLatestRevisionQuery.ScreenLatestRevision> {
        val RESPONSE_NAMES: List<String> =
            listOf(
                "id",
                "identifier",
                "properties",
                "widgets",
            )

        override fun fromJson(
            reader: d_2,
            customScalarAdapters: i_2,
        ): GetScreenLatestRevisionQuery.ScreenLatestRevision {
            var id: String? = null
            var identifier: String? = null
            var properties: List<GetScreenLatestRevisionQuery.Property?>? = null
            var widgets: List<GetScreenLatestRevisionQuery.Widget?>? = null
            while (true) {
                when (reader.A0(RESPONSE_NAMES)) {
                    // A null id fails here through !!, at the moment it is read, instead of being
                    // stored.
                    0 -> id = reader.a0()!!
                    1 -> identifier = c_2.c.fromJson(reader, customScalarAdapters)
                    2 ->
                        properties =
                            c_2.a(ig0.d_2(c_2.a(c_2.b(Property)), 3))
                                .fromJson(reader, customScalarAdapters) as List<GetScreenLatestRevisionQuery.Property?>?
                    3 ->
                        widgets =
                            c_2.a(ig0.d_2(c_2.a(c_2.b(Widget)), 3))
                                .fromJson(reader, customScalarAdapters) as List<GetScreenLatestRevisionQuery.Widget?>?
                    else -> break
                }
            }
            // id!! throws NullPointerException when the id key never appeared. Every other field
            // may stay null.
            return com.pl.library.cms.nam.data.GetScreenLatestRevisionQuery.ScreenLatestRevision(
                id = id!!,
                identifier = identifier,
                properties = properties,
                widgets = widgets,
            )
        }

        override fun toJson(
            writer: e_2,
            customScalarAdapters: i_2,
            value: GetScreenLatestRevisionQuery.ScreenLatestRevision,
        ) {
            writer.V("id")
            c_2.a.toJson(writer, customScalarAdapters, value.id)
            writer.V("identifier")
            c_2.c.toJson(writer, customScalarAdapters, value.identifier)
            writer.V("properties")
            // This adapter chain must match the one in fromJson, or written properties will not
            // read back as the same list.
            c_2.a(ig0.d_2(c_2.a(c_2.b(Property)), 3)).toJson(writer, customScalarAdapters, value.properties)
            writer.V("widgets")
            c_2.a(ig0.d_2(c_2.a(c_2.b(Widget)), 3)).toJson(writer, customScalarAdapters, value.widgets)
        }
    }

    object Widget : a_2<GetScreenLatestRevisionQuery.Widget> {
        val RESPONSE_NAMES: List<String> =
            listOf(
                "id",
                "identifier",
                "version",
                "title",
                "properties",
            )

        override fun fromJson(
            reader: d_2,
            customScalarAdapters: i_2,
        ): GetScreenLatestRevisionQuery.Widget {
            var id: String? = null
            var identifier: String? = null
            var version: Int? = null
            var title: String? = null
            var properties: List<GetScreenLatestRevisionQuery.Property1?>? = null
            while (true) {
                when (reader.A0(RESPONSE_NAMES)) {
                    // As in ScreenLatestRevision, a null id fails on read through !! rather than
                    // being kept.
                    0 -> id = reader.a0()!!
                    1 -> identifier = c_2.c.fromJson(reader, customScalarAdapters)
                    // version is the only field not held as a String. It is read with c_2.d, and
                    // toJson writes it with the same c_2.d.
                    2 -> version = c_2.d.fromJson(reader, customScalarAdapters)
                    3 -> title = c_2.c.fromJson(reader, customScalarAdapters)
                    4 ->
                        properties =
                            c_2.a(ig0.d_2(c_2.a(c_2.b(Property1)), 3))
                                .fromJson(reader, customScalarAdapters) as List<GetScreenLatestRevisionQuery.Property1?>?
                    else -> break
                }
            }
            // A missing id key throws NullPointerException here. version, title and properties may
            // all be null.
            return com.pl.library.cms.nam.data.GetScreenLatestRevisionQuery.Widget(
                id = id!!,
                identifier = identifier,
                version = version,
                title = title,
                properties = properties,
            )
        }

        override fun toJson(
            writer: e_2,
            customScalarAdapters: i_2,
            value: GetScreenLatestRevisionQuery.Widget,
        ) {
            writer.V("id")
            c_2.a.toJson(writer, customScalarAdapters, value.id)
            writer.V("identifier")
            c_2.c.toJson(writer, customScalarAdapters, value.identifier)
            writer.V("version")
            c_2.d.toJson(writer, customScalarAdapters, value.version)
            writer.V("title")
            c_2.c.toJson(writer, customScalarAdapters, value.title)
            writer.V("properties")
            // This chain must stay identical to the one used in fromJson for properties.
            c_2.a(ig0.d_2(c_2.a(c_2.b(Property1)), 3)).toJson(writer, customScalarAdapters, value.properties)
        }
    }
}
