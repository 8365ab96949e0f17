package com.npaw.balancer.models.api

import ac0.f_2
import wg0.t_2
import yb0.c0_2
import yb0.j0_2
import yb0.r_2
import yb0.u_2
import yb0.w_2
import java.lang.reflect.Constructor

class LatencyProbeSettingsJsonAdapter(moshi: j0_2) : r_2<LatencyProbeSettings>() {

    private val options: u_2 = u_2.a(
        "callTimeoutMilliseconds", "timeBetweenCallsMilliseconds",
        "timeBetweenBurstsMilliseconds", "chunkExpirationProbingMs"
    )

    private val longAdapter: r_2<Long> =
        moshi.b(Long::class.javaPrimitiveType!!, t_2.a, "callTimeoutMilliseconds")

    private val nullableIntAdapter: r_2<Int?> =
        moshi.b(Int::class.javaObjectType, t_2.a, "chunkExpirationProbingMs")

    @Volatile
    private var constructorRef: Constructor<LatencyProbeSettings>? = null

    override fun fromJson(reader: w_2): LatencyProbeSettings {
        // Bits 1, 2, 4 and 8 track the four fields in declared order. A bit still set when the
        // object ends makes the constructor use that field's default.
        var mask = -1
        var callTimeoutMilliseconds = 0L
        var timeBetweenCallsMilliseconds = 0L
        var timeBetweenBurstsMilliseconds = 0L
        var chunkExpirationProbingMs: Int? = null
        reader.k()
        while (reader.hasNext()) {
            when (reader.P0(this.options)) {
                -1 -> {
                    reader.R0()
                    reader.r()
                }
                0 -> {
                    // A null for any Long field throws instead of using the default.
                    callTimeoutMilliseconds =
                        longAdapter.fromJson(reader) ?: throw f_2.l(
                            "callTimeoutMilliseconds",
                            "callTimeoutMilliseconds",
                            reader
                        )
                    mask = mask and 1.inv()
                }
                1 -> {
                    timeBetweenCallsMilliseconds =
                        longAdapter.fromJson(reader) ?: throw f_2.l(
                            "timeBetweenCallsMilliseconds",
                            "timeBetweenCallsMilliseconds",
                            reader
                        )
                    mask = mask and 2.inv()
                }
                2 -> {
                    timeBetweenBurstsMilliseconds =
                        longAdapter.fromJson(reader) ?: throw f_2.l(
                            "timeBetweenBurstsMilliseconds",
                            "timeBetweenBurstsMilliseconds",
                            reader
                        )
                    mask = mask and 4.inv()
                }
                3 -> {
                    // An explicit null is accepted and clears bit 8, so the result is null rather
                    // than the default, which here is also null.
                    chunkExpirationProbingMs = nullableIntAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
            }
        }
        reader.Y()
        // Clearing the low four bits of -1 gives -16, meaning every key was present and no default
        // is needed.
        if (mask == -16) return LatencyProbeSettings(
            callTimeoutMilliseconds, timeBetweenCallsMilliseconds,
            timeBetweenBurstsMilliseconds, chunkExpirationProbingMs
        )
        var constructor = constructorRef
        if (constructor == null) {
            // Kotlin's defaults constructor takes the four fields, then the Int mask, then a
            // trailing parameter that is passed null.
            constructor = LatencyProbeSettings::class.java.getDeclaredConstructor(
                Long::class.javaPrimitiveType,
                Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                Int::class.javaObjectType, Int::class.javaPrimitiveType, f_2.c
            )
            this.constructorRef = constructor
        }
        // Example: {"callTimeoutMilliseconds": 200} gives mask -2, so the result holds 200, 1000,
        // 5000 and null.
        return constructor!!.newInstance(
            callTimeoutMilliseconds, timeBetweenCallsMilliseconds,
            timeBetweenBurstsMilliseconds, chunkExpirationProbingMs, mask, null
        )
    }

    override fun toJson(writer: c0_2, value_: LatencyProbeSettings?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.k()
        writer.M0("callTimeoutMilliseconds")
        longAdapter.toJson(writer, value_.callTimeoutMilliseconds)
        writer.M0("timeBetweenCallsMilliseconds")
        longAdapter.toJson(writer, value_.timeBetweenCallsMilliseconds)
        writer.M0("timeBetweenBurstsMilliseconds")
        longAdapter.toJson(writer, value_.timeBetweenBurstsMilliseconds)
        writer.M0("chunkExpirationProbingMs")
        nullableIntAdapter.toJson(writer, value_.chunkExpirationProbingMs)
        writer.e0()
    }

    override fun toString(): String {
        // 42 = 21 for the prefix, 20 for the name, 1 for the bracket.
        return buildString(42) {
            append("GeneratedJsonAdapter(")
            append("LatencyProbeSettings")
            append(')')
        }
    }
}
