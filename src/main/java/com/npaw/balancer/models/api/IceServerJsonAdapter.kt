/*
 * Converts IceServer to and from a JSON object with the keys urls, username and password. fromJson
 * collects the three keys into locals, requiring urls and allowing the other two to be null or
 * absent, then calls the constructor directly. toJson writes all three keys in that same order.
 */
package com.npaw.balancer.models.api

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader

class IceServerJsonAdapter(moshi: Moshi) : JsonAdapter<IceServer>() {

    /**
     * Indices 0 to 2 of this list select the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("urls", "username", "password")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "urls")

    /**
     * Shared by username and password; a JSON null or a missing key leaves the value null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "username")

    override fun fromJson(reader: JsonReader): IceServer {
        var urls: List<String>? = null
        var username: String? = null
        var password: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null for urls is rejected at once, since the list is not
                    // nullable.
                    urls = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "urls", "urls", reader
                    )
                }
                1 -> username = nullableStringAdapter.fromJson(reader)
                2 -> password = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // A missing urls key fails only after the object is closed, so every key has been
        // consumed; for example, an object with only username throws here.
        if (urls == null) throw Util.missingProperty("urls", "urls", reader)
        return IceServer(urls, username, password)
    }

    override fun toJson(writer: JsonWriter, value_: IceServer?) {
        // Null input throws instead of writing JSON null; nullSafe() is the way to allow it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("urls")
        listOfStringAdapter.toJson(writer, value_.urls)
        writer.name("username")
        nullableStringAdapter.toJson(writer, value_.username)
        writer.name("password")
        nullableStringAdapter.toJson(writer, value_.password)
        writer.endObject()
    }

    override fun toString(): String {
        // 31 matches the length of GeneratedJsonAdapter(IceServer).
        return buildString(31) {
            append("GeneratedJsonAdapter(")
            append("IceServer")
            append(')')
        }
    }
}
