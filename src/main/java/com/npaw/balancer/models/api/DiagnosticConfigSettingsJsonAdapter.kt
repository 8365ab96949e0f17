package com.npaw.balancer.models.api

import ac0.f_2
import wg0.t_2
import yb0.c0_2
import yb0.j0_2
import yb0.r_2
import yb0.u_2
import yb0.w_2
import java.lang.reflect.Constructor

/**
 * The property reportTriggerTimeoutMilliseconds is read and written under the JSON key "timeout",
 * not under its own name.
 */
class DiagnosticConfigSettingsJsonAdapter(moshi: j0_2) : r_2<DiagnosticConfigSettings>() {

    private val options: u_2 = u_2.a(
        "balancerEnabled", "videoAnalyticsEnabled",
        "adAnalyticsEnabled", "appAnalyticsEnabled", "timeout"
    )

    private val booleanAdapter: r_2<Boolean> =
        moshi.b(Boolean::class.javaPrimitiveType!!, t_2.a, "balancerEnabled")

    private val longAdapter: r_2<Long> =
        moshi.b(Long::class.javaPrimitiveType!!, t_2.a, "reportTriggerTimeoutMilliseconds")

    @Volatile
    private var constructorRef: Constructor<DiagnosticConfigSettings>? = null

    override fun fromJson(reader: w_2): DiagnosticConfigSettings {
        // Each bit starts set and is cleared once its field is read: 1 balancerEnabled, 2 video, 4
        // ad, 8 app, 16 timeout. A bit still set makes the defaults constructor use that field's
        // default.
        var mask = -1
        var balancerEnabled = false
        var videoAnalyticsEnabled = false
        var adAnalyticsEnabled = false
        var appAnalyticsEnabled = false
        var reportTriggerTimeoutMilliseconds = 0L
        reader.k()
        while (reader.hasNext()) {
            // Indices 0–4 follow the order of names in options; reordering one without the other
            // sends values to the wrong fields.
            when (reader.P0(this.options)) {
                -1 -> {
                    reader.R0()
                    reader.r()
                }
                0 -> {
                    // An explicit JSON null throws here rather than falling back to a default.
                    balancerEnabled = booleanAdapter.fromJson(reader) ?: throw f_2.l(
                        "balancerEnabled",
                        "balancerEnabled",
                        reader
                    )
                    mask = mask and 1.inv()
                }
                1 -> {
                    videoAnalyticsEnabled =
                        booleanAdapter.fromJson(reader) ?: throw f_2.l(
                            "videoAnalyticsEnabled",
                            "videoAnalyticsEnabled",
                            reader
                        )
                    mask = mask and 2.inv()
                }
                2 -> {
                    adAnalyticsEnabled =
                        booleanAdapter.fromJson(reader) ?: throw f_2.l(
                            "adAnalyticsEnabled",
                            "adAnalyticsEnabled",
                            reader
                        )
                    mask = mask and 4.inv()
                }
                3 -> {
                    appAnalyticsEnabled =
                        booleanAdapter.fromJson(reader) ?: throw f_2.l(
                            "appAnalyticsEnabled",
                            "appAnalyticsEnabled",
                            reader
                        )
                    mask = mask and 8.inv()
                }
                4 -> {
                    reportTriggerTimeoutMilliseconds =
                        longAdapter.fromJson(reader) ?: throw f_2.l(
                            "reportTriggerTimeoutMilliseconds",
                            "timeout",
                            reader
                        )
                    mask = mask and 16.inv()
                }
            }
        }
        reader.Y()
        // Clearing all five low bits of -1 gives -32, so every key was present and the plain
        // constructor needs no defaults.
        if (mask == -32) return DiagnosticConfigSettings(
            balancerEnabled, videoAnalyticsEnabled,
            adAnalyticsEnabled, appAnalyticsEnabled, reportTriggerTimeoutMilliseconds
        )
        // The constructor is looked up once and cached. Concurrent first calls may each do the
        // lookup, and the volatile field makes the stored one visible to later reads.
        var constructor = constructorRef
        if (constructor == null) {
            constructor = DiagnosticConfigSettings::class.java.getDeclaredConstructor(
                Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, f_2.c
            )
            this.constructorRef = constructor
        }
        // Example: with only "timeout" present, mask is -1 and ~16 = -17, so the four booleans
        // take whatever defaults the class declares.
        return constructor!!.newInstance(
            balancerEnabled, videoAnalyticsEnabled,
            adAnalyticsEnabled, appAnalyticsEnabled,
            reportTriggerTimeoutMilliseconds, mask, null
        )
    }

    /**
     * All five keys are always written, in this order.
     */
    override fun toJson(writer: c0_2, value_: DiagnosticConfigSettings?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.k()
        writer.M0("balancerEnabled")
        booleanAdapter.toJson(writer, value_.balancerEnabled)
        writer.M0("videoAnalyticsEnabled")
        booleanAdapter.toJson(writer, value_.videoAnalyticsEnabled)
        writer.M0("adAnalyticsEnabled")
        booleanAdapter.toJson(writer, value_.adAnalyticsEnabled)
        writer.M0("appAnalyticsEnabled")
        booleanAdapter.toJson(writer, value_.appAnalyticsEnabled)
        writer.M0("timeout")
        longAdapter.toJson(writer, value_.reportTriggerTimeoutMilliseconds)
        writer.e0()
    }

    override fun toString(): String {
        // 46 is the exact length: 21 for the prefix, 24 for the name and 1 for the bracket.
        return buildString(46) {
            append("GeneratedJsonAdapter(")
            append("DiagnosticConfigSettings")
            append(')')
        }
    }
}
