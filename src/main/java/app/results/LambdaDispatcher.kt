/*
 * Packs many unrelated two-argument functions into one class, and the opId fixed at construction
 * chooses which body runs. Some branches compose sections or screens with the composer passed in
 * p1. Others compute layout offsets from a width, build list item keys, forward errors, or read
 * values out of state objects. Each branch reads p1 and p2 in its own way, so a caller must pass
 * the argument types that its opId expects.
 */
package app.results

import com.ixsafen.fenrinex.shared.FenriNex
import com.ixsafen.fenrinex.shared.results.d0_2
import com.pl.library.cms.nam.domain.entity.NamWidgetData
import f4.m_2
import app.util4.b_2
import app.ui.pass.PlanCardsKt
import app.layout.q0_2
import l0.e_2
import l0.k1_2
import l0.w2_2
import draneren.ContentSections
import app.coroutine3.i4_2
import app.coroutine3.j4_2
import app.coroutine3.t_2
import app.collections2.PrimarySections
import app.collections2.SecondarySections
import rennovan.PageSections
import app.transition.y_2
import app.functions.n
import renritra.ListSections
import r1.e1_2
import r1.f_2
import r1.g0_2
import r1.l_2
import app.player4.VideoScreensKt
import app.nam.widget2.NamWidgetDataExtractor

/**
 * Two-argument function whose behaviour is chosen by [opId].
 */
class LambdaDispatcher(@JvmField val opId: Int) : n {

    /**
     * The tag argument is ignored, so both constructors give the same behaviour for a given opId.
     */
    constructor(@Suppress("UNUSED_PARAMETER") tag: Int, opId: Int) : this(opId)

    /**
     * Each branch casts p1 and p2 to the types it needs, so wrong types for the chosen opId throw
     * ClassCastException. The composing branches return Unit, so every call still yields a value.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (opId) {
            0 -> {
                // Here and in ops 5, 21, 22, 25 and 27, p2 is ignored and the section is called
                // with f_2.G(1) and the value in p1.
                RiderProfileSections.RiderProfileSection(f_2.G(1), p1 as l_2)
                Unit
            }
            1 -> {
                val width = p1 as Int
                // Half the width, rounded: a width of 101 gives 50.5, which Math.round turns into
                // 51.
                Math.round((1 + 0.0f) * (width / 2.0f))
            }
            2 -> {
                val width = p1 as Int
                val layoutDirection = p2 as m_2
                // When the direction is not Ltr, the factor is 1 + 1 = 2, which gives the full
                // width (300 stays 300). For Ltr the factor is 1 - 1 = 0, which gives 0. Op 3
                // computes the same result.
                Math.round((1 + (if (layoutDirection != m_2.Ltr) -1f * -1 else -1.0f)) * ((width - 0) / 2.0f))
            }
            3 -> {
                val width = p1 as Int
                val layoutDirection = p2 as m_2
                Math.round((1 + (if (layoutDirection != m_2.Ltr) -1f * -1 else -1.0f)) * (width / 2.0f))
            }
            4 -> {
                val exception = p1 as Throwable
                val error = p2 as d0_2
                // Returns whatever FenriNex.o returns for the throwable and error.
                FenriNex.o(exception, error)
            }
            5 -> {
                ContentSections.ContentSection(f_2.G(1), p1 as l_2)
                Unit
            }
            6 -> {
                // Item key: hash of the widget's data plus its position
                val index = p1 as Int
                val item = p2 as NamWidgetData
                val value = NamWidgetDataExtractor.extractValue(item.data)
                "${value?.hashCode() ?: 0}-$index"
            }
            7, 8, 9, 10, 11, 12, 13, 20 -> {
                // Empty content: only skips the group when nothing has changed
                val composer = p1 as l_2
                val changed = p2 as Int
                val composerImpl = composer as g0_2
                // The first argument is the low bit of changed. The second is false only when the
                // low two bits of changed equal 2, as for changed = 2 or 6. R runs when O returns
                // false.
                if (!composerImpl.O(changed and 1, (changed and 3) != 2)) {
                    composerImpl.R()
                }
                Unit
            }
            14 -> {
                val composer = p1 as l_2
                val composerImpl = composer as g0_2
                // The X call and the p(false) call enclose the inset read. The returned value is
                // built from the insets and 48 before p(false) and returned after it.
                composerImpl.X(69134487)
                t_2.a
                w2_2.x
                val insets = e_2.e(composerImpl).l
                val sidedInsets = k1_2(insets, 48)
                composerImpl.p(false)
                sidedInsets
            }
            // Ops 15 to 18 each call a different method on p1 with the integer in p2 and return
            // its result.
            15 -> (p1 as q0_2).w(p2 as Int)
            16 -> (p1 as q0_2).I(p2 as Int)
            17 -> (p1 as q0_2).b(p2 as Int)
            18 -> (p1 as q0_2).F(p2 as Int)
            // p1 is ignored, and the result is read through the state held in p2.
            19 -> ((p2 as i4_2).c.g as e1_2).value as j4_2
            21 -> {
                PrimarySections.PrimarySection(f_2.G(1), p1 as l_2)
                Unit
            }
            22 -> {
                SecondarySections.SecondarySection(f_2.G(1), p1 as l_2)
                Unit
            }
            23, 24 -> {
                val composer = p1 as l_2
                val changed = p2 as Int
                val composerImpl = composer as g0_2
                // Ops 23, 24 and 28 and the else branch share this pattern: the content is
                // composed only when O returns true, and R is called otherwise.
                if (composerImpl.O(changed and 1, (changed and 3) != 2)) {
                    PlanCardsKt.PlanCards(0, composer)
                } else {
                    composerImpl.R()
                }
                Unit
            }
            25 -> {
                PageSections.PageSection(f_2.G(1), p1 as l_2)
                Unit
            }
            26 -> {
                val state = p2 as y_2
                val integers = arrayOf(state.e.b.k(), state.e.c.k())
                // p1 is ignored, and the two values read from the state go to b_2.M as one array.
                b_2.M(integers)
            }
            27 -> {
                ListSections.ListSection(f_2.G(1), p1 as l_2)
                Unit
            }
            28 -> {
                val composer = p1 as l_2
                val changed = p2 as Int
                val composerImpl = composer as g0_2
                if (composerImpl.O(changed and 1, (changed and 3) != 2)) {
                    VideoScreensKt.VideosScreen(null, composer, 0)
                } else {
                    composerImpl.R()
                }
                Unit
            }
            else -> {
                val composer = p1 as l_2
                val changed = p2 as Int
                val composerImpl = composer as g0_2
                if (composerImpl.O(changed and 1, (changed and 3) != 2)) {
                    VideoScreensKt.DraneRenScreen(null, composer, 0)
                } else {
                    composerImpl.R()
                }
                Unit
            }
        }
    }
}
