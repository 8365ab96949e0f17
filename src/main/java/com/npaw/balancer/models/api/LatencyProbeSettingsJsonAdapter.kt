/*
 * Converts LatencyProbeSettings to and from a JSON object whose keys match its four property
 * names. fromJson reads the keys into locals and records which ones appeared in a bit mask. If all
 * four appeared, it calls the constructor directly. Otherwise it calls Kotlin's default-argument
 * constructor, looked up once by reflection and cached in a volatile field, so missing keys take
 * the class defaults of 500, 1000, 5000 and null. toJson always writes all four keys.
 */
package com.npaw.balancer.models.api

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import java.lang.reflect.Constructor

class LatencyProbeSettingsJsonAdapter(moshi: Moshi) : JsonAdapter<LatencyProbeSettings>() {

    /**
     * A name's position in this list is the index that selectName returns and therefore the when
     * branch taken.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "callTimeoutMilliseconds", "timeBetweenCallsMilliseconds",
        "timeBetweenBurstsMilliseconds", "chunkExpirationProbingMs"
    )

    /**
     * Shared by the three Long timings.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "callTimeoutMilliseconds")

    /**
     * Uses the boxed Int type, so a JSON null reads as null instead of failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "chunkExpirationProbingMs")

    /**
     * Filled by the first call that needs defaults; concurrent first calls may each look the
     * constructor up and store the same one.
     */
    @Volatile
    private var constructorRef: Constructor<LatencyProbeSettings>? = null

    override fun fromJson(reader: JsonReader): LatencyProbeSettings {
        // All bits are set at the start; each key read clears its bit, and bits left set mark
        // parameters that get their defaults.
        var mask = -1
        var callTimeoutMilliseconds = 0L
        var timeBetweenCallsMilliseconds = 0L
        var timeBetweenBurstsMilliseconds = 0L
        var chunkExpirationProbingMs: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values; a repeated known key
                    // overwrites the earlier one.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for a Long timing throws, naming the property, rather than
                    // falling back to the default.
                    callTimeoutMilliseconds =
                        longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "callTimeoutMilliseconds",
                            "callTimeoutMilliseconds",
                            reader
                        )
                    mask = mask and 1.inv()
                }
                1 -> {
                    timeBetweenCallsMilliseconds =
                        longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "timeBetweenCallsMilliseconds",
                            "timeBetweenCallsMilliseconds",
                            reader
                        )
                    mask = mask and 2.inv()
                }
                2 -> {
                    timeBetweenBurstsMilliseconds =
                        longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "timeBetweenBurstsMilliseconds",
                            "timeBetweenBurstsMilliseconds",
                            reader
                        )
                    mask = mask and 4.inv()
                }
                3 -> {
                    // An explicit null still clears bit 3, so the null is taken as read rather
                    // than as the default, although both give null.
                    chunkExpirationProbingMs = nullableIntAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
            }
        }
        reader.endObject()
        // -16 is -1 with bits 0 to 3 cleared, meaning all four keys were present; for an object
        // with only callTimeoutMilliseconds 300, mask is -2, bits 1 to 3 stay set, and the result
        // is 300, 1000, 5000 and null.
        if (mask == -16) return LatencyProbeSettings(
            callTimeoutMilliseconds, timeBetweenCallsMilliseconds,
            timeBetweenBurstsMilliseconds, chunkExpirationProbingMs
        )
        var constructor = constructorRef
        if (constructor == null) {
            // The parameter types are three primitive longs, the boxed Int for the nullable
            // property, then the primitive Int mask and Moshi's marker type.
            constructor = LatencyProbeSettings::class.java.getDeclaredConstructor(
                Long::class.javaPrimitiveType,
                Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            this.constructorRef = constructor
        }
        // The trailing null fills the marker slot.
        return constructor!!.newInstance(
            callTimeoutMilliseconds, timeBetweenCallsMilliseconds,
            timeBetweenBurstsMilliseconds, chunkExpirationProbingMs, mask, null
        )
    }

    override fun toJson(writer: JsonWriter, value_: LatencyProbeSettings?) {
        // Null input throws; the adapter must be wrapped with nullSafe() to write JSON null.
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
        writer.name("chunkExpirationProbingMs")
        nullableIntAdapter.toJson(writer, value_.chunkExpirationProbingMs)
        writer.endObject()
    }

    override fun toString(): String {
        // 42 is the length of GeneratedJsonAdapter(LatencyProbeSettings).
        return buildString(42) {
            append("GeneratedJsonAdapter(")
            append("LatencyProbeSettings")
            append(')')
        }
    }
}
