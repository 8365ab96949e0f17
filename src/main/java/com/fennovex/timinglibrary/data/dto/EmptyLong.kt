/*
 * Gson deserializer for Long fields, the Long twin of EmptyInt: an empty string becomes 0,
 * anything else is parsed as a Long.
 */
package com.fennovex.timinglibrary.data.dto

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

class EmptyLong : JsonDeserializer<Long> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Long {
        if (json == null || typeOfT == null) return 0
        // Both 1700 and "1700" parse to 1700 here, because asString accepts either primitive form.
        return if (json.asString.isEmpty()) 0 else json.asLong
    }
}
