/*
 * Converts DiagnosticConfigSettings to and from a JSON object with the keys balancerEnabled,
 * videoAnalyticsEnabled, adAnalyticsEnabled, appAnalyticsEnabled and timeout, where timeout holds
 * reportTriggerTimeoutMilliseconds. Reading walks the object once, stores each known key in a
 * local and clears that key's bit in a mask. It then builds the result through the plain
 * constructor when all five keys arrived. Otherwise it uses Kotlin's default-argument constructor,
 * found by reflection and cached in a volatile field shared across calls. Writing emits all five
 * keys in a fixed order.
 */
package com.npaw.balancer.models.api

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import java.lang.reflect.Constructor

class DiagnosticConfigSettingsJsonAdapter(moshi: Moshi) : JsonAdapter<DiagnosticConfigSettings>() {

    /**
     * selectName returns the index of the matched key, and the when branches in fromJson rely on
     * these indices, so inserting or reordering names shifts every branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "balancerEnabled", "videoAnalyticsEnabled",
        "adAnalyticsEnabled", "appAnalyticsEnabled", "timeout"
    )

    /**
     * One Boolean adapter serves all four flags; the string argument is only a label passed to
     * Moshi, not a tie to that single property.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "balancerEnabled")

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "reportTriggerTimeoutMilliseconds")

    /**
     * Holds the reflective constructor once it has been looked up; concurrent first calls may each
     * look it up and store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<DiagnosticConfigSettings>? = null

    override fun fromJson(reader: JsonReader): DiagnosticConfigSettings {
        // Starts with every bit set; bit i is cleared once key i is read, and a bit still set
        // tells the default-argument constructor to use that parameter's default.
        var mask = -1
        var balancerEnabled = false
        var videoAnalyticsEnabled = false
        var adAnalyticsEnabled = false
        var appAnalyticsEnabled = false
        var reportTriggerTimeoutMilliseconds = 0L
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // selectName does not consume an unknown name, so the name is skipped here
                    // before its value; a repeated known key simply overwrites the earlier value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for a primitive flag throws the error that
                    // Util.unexpectedNull builds, naming both the property and the key.
                    balancerEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "balancerEnabled",
                        "balancerEnabled",
                        reader
                    )
                    mask = mask and 1.inv()
                }
                1 -> {
                    videoAnalyticsEnabled =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "videoAnalyticsEnabled",
                            "videoAnalyticsEnabled",
                            reader
                        )
                    mask = mask and 2.inv()
                }
                2 -> {
                    adAnalyticsEnabled =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "adAnalyticsEnabled",
                            "adAnalyticsEnabled",
                            reader
                        )
                    mask = mask and 4.inv()
                }
                3 -> {
                    appAnalyticsEnabled =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "appAnalyticsEnabled",
                            "appAnalyticsEnabled",
                            reader
                        )
                    mask = mask and 8.inv()
                }
                4 -> {
                    // The JSON key is timeout but the property is
                    // reportTriggerTimeoutMilliseconds, so the error names both.
                    reportTriggerTimeoutMilliseconds =
                        longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "reportTriggerTimeoutMilliseconds",
                            "timeout",
                            reader
                        )
                    mask = mask and 16.inv()
                }
            }
        }
        reader.endObject()
        // -32 is -1 with the low five bits cleared, meaning every key was present; with only
        // balancerEnabled and timeout, mask is -1 and not 1 and not 16, which is -18, so bits 1 to
        // 3 stay set and those three flags take their defaults.
        if (mask == -32) return DiagnosticConfigSettings(
            balancerEnabled, videoAnalyticsEnabled,
            adAnalyticsEnabled, appAnalyticsEnabled, reportTriggerTimeoutMilliseconds
        )
        var constructor = constructorRef
        if (constructor == null) {
            // The signature is the five property types followed by the Int mask and Moshi's marker
            // type, matching Kotlin's default-argument constructor; getDeclaredConstructor throws
            // NoSuchMethodException if the class has no such constructor.
            constructor = DiagnosticConfigSettings::class.java.getDeclaredConstructor(
                Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            this.constructorRef = constructor
        }
        // The trailing null fills the marker slot, while mask tells the constructor which
        // parameters fall back to their defaults.
        return constructor!!.newInstance(
            balancerEnabled, videoAnalyticsEnabled,
            adAnalyticsEnabled, appAnalyticsEnabled,
            reportTriggerTimeoutMilliseconds, mask, null
        )
    }

    override fun toJson(writer: JsonWriter, value_: DiagnosticConfigSettings?) {
        // Null input throws rather than writing JSON null; wrapping the adapter with nullSafe()
        // handles null before this method is reached.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written, including ones equal to their defaults, and
        // reportTriggerTimeoutMilliseconds goes out under timeout so that fromJson can read it
        // back.
        writer.beginObject()
        writer.name("balancerEnabled")
        booleanAdapter.toJson(writer, value_.balancerEnabled)
        writer.name("videoAnalyticsEnabled")
        booleanAdapter.toJson(writer, value_.videoAnalyticsEnabled)
        writer.name("adAnalyticsEnabled")
        booleanAdapter.toJson(writer, value_.adAnalyticsEnabled)
        writer.name("appAnalyticsEnabled")
        booleanAdapter.toJson(writer, value_.appAnalyticsEnabled)
        writer.name("timeout")
        longAdapter.toJson(writer, value_.reportTriggerTimeoutMilliseconds)
        writer.endObject()
    }

    override fun toString(): String {
        // 46 is the exact length of the resulting text
        // GeneratedJsonAdapter(DiagnosticConfigSettings).
        return buildString(46) {
            append("GeneratedJsonAdapter(")
            append("DiagnosticConfigSettings")
            append(')')
        }
    }
}
