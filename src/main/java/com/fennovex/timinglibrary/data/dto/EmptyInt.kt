/*
 * Gson deserializer for Int fields that maps an empty JSON string to 0 and otherwise parses the
 * element as an Int.
 */
package com.fennovex.timinglibrary.data.dto

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

class EmptyInt : JsonDeserializer<Int> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Int {
        if (json == null || typeOfT == null) return 0
        // asString reads both number and string primitives, so 5 and "5" both yield 5, and ""
        // yields 0.
        return if (json.asString.isEmpty()) 0 else json.asInt
    }
}
