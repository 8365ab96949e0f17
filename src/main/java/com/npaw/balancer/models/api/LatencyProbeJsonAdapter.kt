/*
 * Converts LatencyProbe to and from JSON with Moshi, reading the three millisecond fields by name
 * and always writing all three back. While reading, a bitmask records which fields appeared, so
 * absent ones fall back to the class defaults. The fallback goes through Kotlin's synthetic
 * defaults constructor, which is looked up once by reflection and cached.
 */
package com.npaw.balancer.models.api

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class LatencyProbeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LatencyProbe>() {
    /**
     * The order of names fixes the indices selectName returns: 0, 1 and 2 map to the three fields
     * below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "callTimeoutMilliseconds",
            "timeBetweenCallsMilliseconds",
            "timeBetweenBurstsMilliseconds"
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "callTimeoutMilliseconds")

    /**
     * Cached reflective constructor; volatile so a lookup made on one thread is visible to others,
     * and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<LatencyProbe>? = null

    override fun toString(): String {
        val builder = StringBuilder(34).append("GeneratedJsonAdapter(").append("LatencyProbe").append(')')
        return builder.toString()
    }

    override fun fromJson(reader: JsonReader): LatencyProbe {
        var callTimeoutMilliseconds = 0L
        var timeBetweenCallsMilliseconds = 0L
        var timeBetweenBurstsMilliseconds = 0L
        // Each set bit means the matching field was not read; starting at -1 marks all of them as
        // missing.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    callTimeoutMilliseconds = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("callTimeoutMilliseconds",
                        "callTimeoutMilliseconds", reader)
                    // Clearing bit 0 marks callTimeoutMilliseconds as supplied; an explicit JSON
                    // null throws instead of falling back to the default.
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    timeBetweenCallsMilliseconds = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("timeBetweenCallsMilliseconds",
                        "timeBetweenCallsMilliseconds", reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    timeBetweenBurstsMilliseconds = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("timeBetweenBurstsMilliseconds",
                        "timeBetweenBurstsMilliseconds", reader)
                    mask0 = mask0 and 4.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only the low three bits are cleared when every field was read, so -1 with bits 0 to 2
        // cleared equals 0xfffffff8. For example, JSON with only callTimeoutMilliseconds leaves
        // mask0 at -2, so the defaults path runs.
        if (mask0 == 0xfffffff8.toInt()) {
            // All parameters present, call constructor directly
            return LatencyProbe(
                callTimeoutMilliseconds,
                timeBetweenCallsMilliseconds,
                timeBetweenBurstsMilliseconds
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            var localConstructor = constructorRef
            if (localConstructor == null) {
                // The trailing Int takes the mask, and the marker parameter sets this constructor
                // apart from the primary one.
                localConstructor = LatencyProbe::class.java.getDeclaredConstructor(
                    Long::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = localConstructor
            }
            // Fields whose bit is still set in mask0 get their declared default, such as 1000 for
            // timeBetweenCallsMilliseconds, instead of the zero placeholder passed here.
            return localConstructor.newInstance(
                callTimeoutMilliseconds,
                timeBetweenCallsMilliseconds,
                timeBetweenBurstsMilliseconds,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: LatencyProbe?) {
        // A null value cannot be written here; nullable use needs the nullSafe wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("callTimeoutMilliseconds")
        longAdapter.toJson(writer, value_.callTimeoutMilliseconds)
        writer.name("timeBetweenCallsMilliseconds")
        longAdapter.toJson(writer, value_.timeBetweenCallsMilliseconds)
        writer.name("timeBetweenBurstsMilliseconds")
        longAdapter.toJson(writer, value_.timeBetweenBurstsMilliseconds)
        writer.endObject()
    }
}
