/*
 * Acts as a two-argument function whose behaviour is fixed by kind at construction, with each
 * branch casting p1 and p2 to its own types. Kind 0 folds the live slots of a slot table into a
 * map. Kinds 2 to 4 are fold steps over g_2 elements that count, select or collect a_2 instances.
 * Several kinds draw an icon or a whole screen through the composer and return Unit. Kinds 15 to
 * 24 forward to ktor functions, and every kind outside 0 to 28 falls to the results-screen branch.
 */
package app.ui3

import app.events.ui.EventsScreenKt
import app.fonts.PermissionState
import app.main.MainScreenKt
import app.results.ComposeScreensKt
import app.standings2.StandingsTableKt
import app.streamgallery.StreamGalleryKt
import app.timing.TimingLiteEntity
import app.ui.pass.PlanCardsKt
import app.ui.util.ArgumentResolver
import app.coroutines2.g_2
import com.fennovex.officialmotogp.R
import app.ui3.f_2
import app.ui3.h_2
import fg0.x_2
import ui.draggable.p0_2
import i2.p_2
import io.ktor.client.plugins.HttpRequestRetryConfig
import io.ktor.client.plugins.HttpRetryModifyRequestContext
import io.ktor.client.plugins.websocket.BuildersKt
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.HttpMethod
import io.ktor.http.URLBuilder
import io.ktor.http.cio.ConnectionOptions
import io.ktor.http.cio.HttpParserKt
import io.ktor.http.cio.internals.AsciiCharTree
import io.ktor.http.cio.internals.CharsKt
import jg0.a_2
import l0.j2_2
import app.coroutine3.k1_2
import app.coroutine3.l0_2
import app.coroutine3.m0_2
import app.functions.n
import p2.s_2
import r1.g0_2

/**
 * kind never changes after construction, so one instance always runs the same branch.
 */
class SwitchedDispatcher(@JvmField val kind: Int) : n {

    // The first argument is not used.
    @Suppress("UNUSED_PARAMETER")
    constructor(ignored: Int, kind: Int) : this(kind)

    /**
     * A caller must pair each kind with matching arguments; a wrong type or a null for a non-null
     * cast throws at the cast.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            // For each live slot, the key is removed from pair.a when the value's e() is empty,
            // and otherwise mapped to that result. The map is returned, or null if it ends up
            // empty.
            0 -> {
                val pair = p2 as f_2
                val data = pair.a
                val entry = pair.b
                val keys = entry.b
                val values = entry.c
                val metadata = entry.a
                var index = 0
                // The scan covers words 0 through size−2, so the final word is never read; with
                // one word, bodyLimit is −1 and no slot is visited.
                val bodyLimit = metadata.size - 2
                if (bodyLimit >= 0) {
                    // Scans the control bytes of the map; a byte below 0x80 marks a full slot.
                    while (true) {
                        var word = metadata[index]
                        // When this test equals the full mask, the whole word is skipped without
                        // reading any slot.
                        if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            // used is 8 for every word before bodyLimit and 7 at bodyLimit. At
                            // index == bodyLimit, (0).inv() is −1 and ushr 31 gives 1, so 8−1 = 7.
                            // Below bodyLimit the difference is negative, its inverse is
                            // non-negative, and the shift gives 0.
                            val used = 8 - ((index - bodyLimit).inv() ushr 31)
                            for (offset in 0 until used) {
                                if ((word and 255L) < 128L) {
                                    val base = index shl 3
                                    val key = keys[base + offset]
                                    val holder = (values[base + offset] as h_2).e()
                                    if (holder.isEmpty()) {
                                        data.remove(key)
                                    } else {
                                        data[key] = holder
                                    }
                                }
                                // Shifting right by one byte brings the next slot's control byte
                                // into the low 8 bits.
                                word = word shr 8
                            }
                            // A count below 8 happens only at bodyLimit, so this ends the scan
                            // after the last word.
                            if (used != 8) break
                        }
                        // Ends the scan when the last word failed the mask test, since the used
                        // check is not reached then.
                        if (index == bodyLimit) break
                        index++
                    }
                }
                if (data.isEmpty()) null else data
            }
            // Kind 1 returns its second argument unchanged and ignores the first.
            1 -> p2
            2 -> {
                // Kind 2 fold step. With p1 = 3 and an a_2 element it returns 4, and a non-Int p1
                // counts as 1, giving 2. Only p1 = 0 returns the element itself, and non-a_2
                // elements pass p1 through.
                val element = p2 as g_2
                if (element is a_2) {
                    val current = if (p1 is Int) p1 else 1
                    if (current == 0) {
                        element
                    } else {
                        current + 1
                    }
                } else {
                    p1
                }
            }
            3 -> {
                // Kind 3 keeps the first a_2 seen: a non-null accumulator is returned unchanged,
                // and a non-a_2 element yields null while none is held.
                val accumulator = p1 as a_2?
                val element = p2 as g_2
                accumulator ?: (element as? a_2)
            }
            4 -> {
                val holder = p1 as x_2
                val element = p2 as g_2
                if (element is a_2) {
                    // b and c are written at the same index d, which is incremented only after
                    // both writes; the arrays need room for every a_2 element or the store throws.
                    holder.b[holder.d] = element.g0(holder.a)
                    holder.c[holder.d++] = element
                }
                holder
            }
            5 -> {
                val c = p1 as r1.l_2
                val i = p2 as Int
                val composer = c as g0_2
                // The flags come from the low bits of i: i = 3 gives O(1, true) and i = 2 gives
                // O(0, false). When O returns false, R() is called and no icon is drawn.
                if (composer.O(i and 1, (i and 3) != 2)) {
                    // 20 is passed with p_2.a to build the icon's modifier, while kinds 10 and 25
                    // pass 24.
                    val modifier = j2_2.l(p_2.a, 20)
                    k1_2.a(
                        ArgumentResolver.loadPainter(R.drawable.ic_calendar_add, 0, c),
                        null,
                        modifier,
                        0L,
                        c,
                        440,
                        8
                    )
                } else {
                    composer.R()
                }
                Unit
            }
            6 -> {
                val c = p1 as r1.l_2
                // Kinds 6, 7, 11, 12, 13 and the fallback each call one screen function with
                // r1.f_2.G of a constant and return Unit; MainScreen gets 7 and the rest get 1.
                EventsScreenKt.EventsScreen(r1.f_2.G(1), c)
                Unit
            }
            7 -> {
                val c = p1 as r1.l_2
                PlanCardsKt.PlanCards(r1.f_2.G(1), c)
                Unit
            }
            8 -> {
                val holder = p2 as p0_2
                // Kind 8 returns the current value of holder.b.g; the cast throws if that value is
                // not a g1.q0_2.
                holder.b.g.value as g1.q0_2
            }
            // Kind 9 ignores both arguments.
            9 -> Unit
            10 -> {
                val c = p1 as r1.l_2
                val i = p2 as Int
                val composer = c as g0_2
                // Same low-bit check as kind 5; here the fourth icon argument is s_2.h where kind
                // 5 passes 0L.
                if (composer.O(i and 1, (i and 3) != 2)) {
                    val modifier = j2_2.l(p_2.a, 24)
                    k1_2.a(
                        ArgumentResolver.loadPainter(R.drawable.ic_share, 0, c),
                        null,
                        modifier,
                        s_2.h,
                        c,
                        3512,
                        0
                    )
                } else {
                    composer.R()
                }
                Unit
            }
            11 -> {
                val c = p1 as r1.l_2
                MainScreenKt.MainScreen(r1.f_2.G(7), c)
                Unit
            }
            12 -> {
                val c = p1 as r1.l_2
                StandingsTableKt.StandingsTable(r1.f_2.G(1), c)
                Unit
            }
            13 -> {
                val c = p1 as r1.l_2
                StreamGalleryKt.StreamGallery(r1.f_2.G(1), c)
                Unit
            }
            14 -> {
                val parentEntry = p2 as PermissionState
                // Kind 14 builds a new PermissionState from the parent's state rather than
                // returning the parent.
                PermissionState(parentEntry.state)
            }
            // Kinds 15 to 24 only cast both arguments and forward them to the named library
            // function, returning its result.
            15 -> HttpRequestRetryConfig.g(
                p1 as HttpRetryModifyRequestContext,
                p2 as HttpRequestBuilder
            )
            16 -> BuildersKt.b(
                p1 as URLBuilder,
                p2 as URLBuilder
            )
            17 -> BuildersKt.q(
                p1 as URLBuilder,
                p2 as URLBuilder
            )
            18 -> ConnectionOptions.a(
                p1 as Pair<*, *>,
                p2 as Int
            )
            19 -> ConnectionOptions.Companion.b(
                p1 as Char,
                p2 as Int
            )
            20 -> ConnectionOptions.Companion.a(
                p1 as Char,
                p2 as Int
            )
            21 -> HttpParserKt.a(
                p1 as Char,
                p2 as Int
            )
            22 -> HttpParserKt.b(
                p1 as Char,
                p2 as Int
            )
            23 -> {
                val sequence = p1 as CharSequence
                AsciiCharTree.Companion.b(p2 as Int, sequence)
            }
            24 -> CharsKt.a(
                p1 as HttpMethod,
                p2 as Int
            )
            25 -> {
                val c = p1 as r1.l_2
                val i = p2 as Int
                val composer = c as g0_2
                if (composer.O(i and 1, (i and 3) != 2)) {
                    val modifier = j2_2.l(p_2.a, 24)
                    val painter = ArgumentResolver.loadPainter(R.drawable.ic_right_arrow_long, 0, c)
                    // The icon's fourth argument is read through the composer with key m0_2.a,
                    // cast to l0_2, taking its q.
                    val colorsKey = m0_2.a
                    k1_2.a(
                        painter,
                        null,
                        modifier,
                        ((c as g0_2).j(colorsKey) as l0_2).q,
                        c,
                        440,
                        0
                    )
                } else {
                    composer.R()
                }
                Unit
            }
            26 -> {
                val c = p1 as r1.l_2
                val i = p2 as Int
                val composer = c as g0_2
                // Kinds 26 and 27 draw nothing; they only call R() when O returns false.
                if (!composer.O(i and 1, (i and 3) != 2)) {
                    composer.R()
                }
                Unit
            }
            27 -> {
                val c = p1 as r1.l_2
                val i = p2 as Int
                val composer = c as g0_2
                if (!composer.O(i and 1, (i and 3) != 2)) {
                    composer.R()
                }
                Unit
            }
            28 -> {
                val timings = p2 as TimingLiteEntity
                // Kind 28 maps a TimingLiteEntity to its id and ignores p1.
                timings.id
            }
            else -> {
                // Reached for any kind not matched above, such as 29 or a negative value.
                val c = p1 as r1.l_2
                ComposeScreensKt.ResultsScreen(r1.f_2.G(1), c)
                Unit
            }
        }
    }
}
