/*
 * Adapts values for a downstream collector according to switchIndex. Indices 0 and 1 forward only
 * true Booleans, 3 drops nulls and 4 wraps a Boolean in Success. Indices 5 and 6 turn packed sizes
 * into a zb.h_2 or drop them, 7 unwraps a state and any other index forwards VideoData.enabled.
 * Each branch casts the value to its expected type, so a mismatched index and value raises
 * ClassCastException.
 */
package app.listing.ui

import com.fennovex.officialmotogp.video_common_data.datastore.VideoData
import kotlin.coroutines.coroutineContext
import app.orientation.mode.Success

/**
 * Collector that filters or maps each value according to [switchIndex] before passing it to [upstream].
 */
class TransformingCollector(
    val upstream: cg0.n,
    val switchIndex: Int,
) : cg0.n {

    override suspend fun emit(value: Any?) {
        when (switchIndex) {
            0 -> {
                val keepAfterPrepend = value as Boolean
                if (keepAfterPrepend) {
                    upstream.emit(value)
                }
            }

            1 -> {
                val hasNext = value as Boolean
                if (hasNext) {
                    upstream.emit(value)
                }
            }

            2 -> {
                // This call on the current coroutine context runs before every forward, so the
                // value is emitted only if the call returns normally.
                zf0.f0_2.q(coroutineContext)
                upstream.emit(value)
            }

            3 -> {
                if (value != null) {
                    upstream.emit(value)
                }
            }

            4 -> {
                val success = value as Boolean
                upstream.emit(Success(success))
            }

            5 -> {
                val packed = (value as o2.e_2).a
                var size: zb.h_2? = null
                // Both packed dimensions are NaN
                if (packed == 9205357640488583168L) {
                    size = zb.h_2.c
                } else {
                    val scale: zb.e_2 = ob.w_2.b
                    // A size below 0.5 in either dimension emits nothing; for example, a width of
                    // 0.4 leaves size null. A finite dimension is converted with pf0.a_2.L, while
                    // an infinite or NaN one becomes zb.b_2.i.
                    if (o2.e_2.d(packed) >= 0.5 && o2.e_2.b(packed) >= 0.5) {
                        val x = o2.e_2.d(packed)
                        val width: tv.a_2 = if (!x.isInfinite() && !x.isNaN()) {
                            zb.a_2(pf0.a_2.L(o2.e_2.d(packed)))
                        } else {
                            zb.b_2.i
                        }
                        val y = o2.e_2.b(packed)
                        val height: tv.a_2 = if (!y.isInfinite() && !y.isNaN()) {
                            zb.a_2(pf0.a_2.L(o2.e_2.b(packed)))
                        } else {
                            zb.b_2.i
                        }
                        size = zb.h_2(width, height)
                    }
                }
                if (size != null) {
                    upstream.emit(size)
                }
            }

            6 -> {
                val packed = (value as f4.a_2).a
                var size: zb.h_2? = null
                val scale: zb.e_2 = ob.w_2.b
                // Decodes the packed bounds; nothing is emitted when either maximum is zero
                val format = (3L and packed).toInt()
                // The format comes from the low two bits. Format 0 gives shift 0, so width is 13
                // bits from bit 33 and height is 18 bits from bit 46. Format 3 gives shift 3+2=5,
                // so width is 18 bits and height is 13 bits from bit 51. Each check subtracts 1,
                // so a stored value of 1 blocks emission.
                val shift = ((format and 2) shr 1) * 3 + ((format and 1) shl 1)
                val widthIsZero =
                    (((packed shr 33).toInt() and ((1 shl (shift + 13)) - 1)) - 1) == 0
                val heightIsZero =
                    ((((1 shl (18 - shift)) - 1) and (packed shr (shift + 46)).toInt()) - 1) == 0
                if (!(widthIsZero || heightIsZero)) {
                    // Each dimension uses f4.a_2.h or f4.a_2.g when f4.a_2.d or f4.a_2.c reports
                    // true, and otherwise uses zb.b_2.i.
                    val width: tv.a_2 = if (f4.a_2.d(packed)) {
                        zb.a_2(f4.a_2.h(packed))
                    } else {
                        zb.b_2.i
                    }
                    val height: tv.a_2 = if (f4.a_2.c(packed)) {
                        zb.a_2(f4.a_2.g(packed))
                    } else {
                        zb.b_2.i
                    }
                    size = zb.h_2(width, height)
                }
                if (size != null) {
                    upstream.emit(size)
                }
            }

            7 -> {
                val state = value as x5.y0_2
                // A q0_2 state rethrows its stored exception, and only a d_2 reaches the emit. A
                // g0_2 or b1_2 raises IllegalStateException, and any other state throws aa0.t_2.
                if (state is x5.q0_2) {
                    throw state.b
                }
                if (state !is x5.d_2) {
                    if (state is x5.g0_2 || state is x5.b1_2) {
                        throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                    }
                    throw aa0.t_2(11)
                }
                upstream.emit(state.b)
            }

            else -> {
                val data = (value as VideoData).enabled
                upstream.emit(data)
            }
        }
    }
}
