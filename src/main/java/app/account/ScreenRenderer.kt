/*
 * A two-argument function object whose integer kind, fixed at construction, picks one of many
 * unrelated behaviours in invoke. Most kinds render a screen, widget, section or error through the
 * first argument cast to r1.l_2. Others join or merge cf0 context elements, compare two RankedItem
 * values, increment an Int or forward a Context to a OneSignal call. Each branch casts its
 * arguments to the types that kind expects, so a caller must pair every kind with matching
 * arguments or the cast fails. Branches that also take an Int run a check through r1.g0_2.O on its
 * low bits and call R when it fails.
 */
package app.account

import android.content.Context
import app.auth.AuthScreen
import app.auth.CreatePasswordScreen
import app.auth.LoginScreen
import app.auth.SignInScreen
import app.auth.SsoScreen
import app.auth.UseTheAppScreen
import app.designsystem.line
import app.dorrolin.DorroLinContent
import app.dorrolin.DorroLinFilters
import app.dorrolin.DorroLinHeader
import app.home.widgets.CircuitWidget
import app.home.widgets.EventWidget
import app.dorrolin.DorroLinWidget
import app.home.widgets.NamWidget
import app.home.widgets.TimingWidget
import app.profile.ProfileSection
import app.ranking.RankedItem
import app.routes.AccountRoute
import app.timing.TimingLiteScreen
import app.ui.error.FullScreenError
import com.fennovex.officialmotogp.R

/**
 * Implements a plain two-argument function type, so one instance can be passed wherever such a
 * lambda is expected; it holds no state beyond kind.
 */
class ScreenRenderer : (Any?, Any?) -> Any? {
    /**
     * Selects the branch on every invoke call; as a val it fixes one behaviour for the instance's
     * lifetime, and values outside 0 to 28 reach the final else branch.
     */
    val kind: Int

    constructor(marker: Byte, kind: Int) {
        this.kind = kind
    }

    /**
     * Always yields kind 1, the AccountSection branch, whatever Int is passed.
     */
    constructor(unused: Int) {
        this.kind = 1
        // Loads the route object before use.
        AccountRoute
    }

    constructor(unused: Int, kind: Int) {
        this.kind = kind
    }

    /**
     * Returns Unit from every rendering branch; only kinds 10, 11, 15, 16, 25 and the else branch
     * return a computed value.
     */
    override fun invoke(
        first: Any?,
        second: Any?,
    ): Any? {
        when (kind) {
            0 -> {
                val composer = first as r1.l_2
                val changed = second as Int
                val composerImpl = composer as r1.g0_2
                // The second argument is false only when the low two bits of changed equal 2:
                // changed 6 gives bits 2, bit 0 of 0 and false, while changed 7 gives bits 3, bit
                // 0 of 1 and true. The m1.r3_2.a call runs only when O returns true; otherwise
                // only R is called.
                if (composerImpl.O(changed and 1, (changed and 3) != 2)) {
                    // Passes the field a of the value composerImpl.j returns for m1.p0_2.a, cast
                    // to p2.s_2, together with a modifier built by l0.j2_2.l with 16.
                    m1.r3_2.a(
                        l0.j2_2.l(i2.p_2.a, 16),
                        (composerImpl.j(m1.p0_2.a) as p2.s_2).a,
                        2,
                        0L,
                        0,
                        0.0f,
                        composer,
                        390,
                        56,
                    )
                } else {
                    composerImpl.R()
                }
                return Unit
            }
            1 -> {
                // Touches AccountRoute before AccountSection runs, just as the single-Int
                // constructor does; this branch ignores second.
                AccountRoute
                AccountSection(r1.f_2.G(1), first as r1.l_2)
                return Unit
            }
            2 -> {
                val composer = first as r1.l_2
                val changed = second as Int
                val composerImpl = composer as r1.g0_2
                if (composerImpl.O(changed and 1, (changed and 3) != 2)) {
                    // Builds the ic_close drawable through fc.a_2.G and hands it to m1.k1_2.a,
                    // leaving the remaining parameters at null or zero.
                    m1.k1_2.a(fc.a_2.G(R.drawable.ic_close, 0, composer), null, null, 0L, composer, 56, 12)
                } else {
                    composerImpl.R()
                }
                return Unit
            }
            3 -> {
                // Unlike the other section and widget branches, this passes r1.f_2.G(7) instead of
                // r1.f_2.G(1).
                ProfileSection(r1.f_2.G(7), first as r1.l_2)
                return Unit
            }
            4 -> {
                val composer = first as r1.l_2
                val changed = second as Int
                val composerImpl = composer as r1.g0_2
                if (composerImpl.O(changed and 1, (changed and 3) != 2)) {
                    // The modifier is built inside out: l0.f_2.F wraps i2.p_2.a with 4 first, and
                    // then l0.j2_2.l applies 16 to that result.
                    val modifier: i2.s_2 = l0.j2_2.l(l0.f_2.F(i2.p_2.a, 0.0f, 0.0f, 4, 0.0f, 11), 16)
                    line(6, 0, (composerImpl.j(m1.m0_2.a) as m1.l0_2).a, modifier, composer)
                } else {
                    composerImpl.R()
                }
                return Unit
            }
            5 -> {
                // Kinds 5 to 9 each render one home widget with the same call shape and read only
                // the first argument.
                EventWidget(r1.f_2.G(1), first as r1.l_2)
                return Unit
            }
            6 -> {
                NamWidget(r1.f_2.G(1), first as r1.l_2)
                return Unit
            }
            7 -> {
                CircuitWidget(r1.f_2.G(1), first as r1.l_2)
                return Unit
            }
            8 -> {
                DorroLinWidget(r1.f_2.G(1), first as r1.l_2)
                return Unit
            }
            9 -> {
                TimingWidget(r1.f_2.G(1), first as r1.l_2)
                return Unit
            }
            10 -> {
                // Joins the context elements into one comma-separated text.
                val acc = first as String
                val element = second as cf0.g_2
                // An empty accumulator yields the element text alone. Folding A and then B from an
                // empty string gives "A" and then "A, B", with no leading separator.
                return if (acc.length == 0) {
                    element.toString()
                } else {
                    "$acc, $element"
                }
            }
            11 -> {
                // Adds an element to a context, keeping the interceptor outermost.
                val acc = first as cf0.i_2
                val element = second as cf0.g_2
                var result: cf0.i_2 = element
                // Dropping the element's key first means that an element with a duplicate key
                // replaces the old one instead of appearing twice.
                val removed = acc.minusKey(element.key)
                val empty = cf0.j_2.a
                // The check is by identity with the shared empty context; when removal leaves
                // nothing, result stays the bare element.
                if (removed !== empty) {
                    val interceptorKey = cf0.e_2.a
                    val interceptor = removed.get(interceptorKey) as cf0.f_2?
                    if (interceptor == null) {
                        // With no interceptor in what remains, the element is simply paired with
                        // the remainder.
                        result = cf0.c_2(element, removed)
                    } else {
                        val rest = removed.minusKey(interceptorKey)
                        result = if (rest === empty) {
                            cf0.c_2(interceptor, result)
                        } else {
                            cf0.c_2(interceptor, cf0.c_2(element, rest))
                        }
                    }
                }
                return result
            }
            12 -> {
                DorroLinHeader(r1.f_2.G(1), first as r1.l_2)
                return Unit
            }
            13 -> {
                DorroLinFilters(r1.f_2.G(1), first as r1.l_2)
                return Unit
            }
            14 -> {
                DorroLinContent(r1.f_2.G(1), first as r1.l_2)
                return Unit
            }
            15 -> {
                // Forwards the Context and the a90.c_2 argument to the OneSignal call and returns
                // whatever it produces.
                return com.onesignal.internal.f_2.i(first as Context, second as a90.c_2)
            }
            16 -> {
                // Items with a position below 1 go last; equal positions sort by time, latest first.
                val left = first as RankedItem
                val right = second as RankedItem
                // Starts at 1, so a left item below position 1 whose position differs from right's
                // sorts after it with no further checks.
                var result = 1
                val leftPosition = left.position
                val rightPosition = right.position
                if (leftPosition != rightPosition) {
                    if (leftPosition >= 1) {
                        // Worked cases: left 2 against right 0 gives -1; left 2 against right 5
                        // gives -1 through compareTo; left 0 against right 3 keeps 1.
                        result = if (rightPosition < 1) -1 else leftPosition.compareTo(rightPosition)
                    }
                } else {
                    // Negating the time comparison puts the later updatedAt first; equal times
                    // give 0.
                    result = -left.updatedAt.compareTo(right.updatedAt)
                }
                return result
            }
            17 -> {
                val composer = first as r1.l_2
                val changed = second as Int
                val composerImpl = composer as r1.g0_2
                if (composerImpl.O(changed and 1, (changed and 3) != 2)) {
                    // Kinds 17 to 22 share this shape and differ only in which auth screen is
                    // called with null and 0.
                    LoginScreen(null, composer, 0)
                } else {
                    composerImpl.R()
                }
                return Unit
            }
            18 -> {
                val composer = first as r1.l_2
                val changed = second as Int
                val composerImpl = composer as r1.g0_2
                if (composerImpl.O(changed and 1, (changed and 3) != 2)) {
                    SsoScreen(null, composer, 0)
                } else {
                    composerImpl.R()
                }
                return Unit
            }
            19 -> {
                val composer = first as r1.l_2
                val changed = second as Int
                val composerImpl = composer as r1.g0_2
                if (composerImpl.O(changed and 1, (changed and 3) != 2)) {
                    CreatePasswordScreen(null, composer, 0)
                } else {
                    composerImpl.R()
                }
                return Unit
            }
            20 -> {
                val composer = first as r1.l_2
                val changed = second as Int
                val composerImpl = composer as r1.g0_2
                if (composerImpl.O(changed and 1, (changed and 3) != 2)) {
                    UseTheAppScreen(null, composer, 0)
                } else {
                    composerImpl.R()
                }
                return Unit
            }
            21 -> {
                val composer = first as r1.l_2
                val changed = second as Int
                val composerImpl = composer as r1.g0_2
                if (composerImpl.O(changed and 1, (changed and 3) != 2)) {
                    SignInScreen(null, composer, 0)
                } else {
                    composerImpl.R()
                }
                return Unit
            }
            22 -> {
                val composer = first as r1.l_2
                val changed = second as Int
                val composerImpl = composer as r1.g0_2
                if (composerImpl.O(changed and 1, (changed and 3) != 2)) {
                    AuthScreen(null, composer, 0)
                } else {
                    composerImpl.R()
                }
                return Unit
            }
            23 -> {
                val composer = first as r1.l_2
                val changed = second as Int
                val composerImpl = composer as r1.g0_2
                if (composerImpl.O(changed and 1, (changed and 3) != 2)) {
                    // Passes 48 and 29 as the last two arguments, where the auth screens pass a
                    // single 0.
                    FullScreenError(null, 0L, 0L, 0L, false, composer, 48, 29)
                } else {
                    composerImpl.R()
                }
                return Unit
            }
            24 -> {
                val composer = first as r1.l_2
                val changed = second as Int
                val composerImpl = composer as r1.g0_2
                // Runs only the shared check and calls R when it fails; nothing is rendered when
                // it passes.
                if (!composerImpl.O(changed and 1, (changed and 3) != 2)) {
                    composerImpl.R()
                }
                return Unit
            }
            25 -> {
                // first must be an Int, and second is ignored; 4 returns 5.
                return (first as Int) + 1
            }
            26 -> {
                TimingLiteScreen(r1.f_2.G(1), first as r1.l_2)
                return Unit
            }
            27 -> {
                // Kinds 27 and 28 read neither argument and return Unit at once.
                return Unit
            }
            28 -> {
                return Unit
            }
            else -> {
                // Any kind not listed above casts second to f0.c2_2 and returns a.k() from it,
                // ignoring first.
                return (second as f0.c2_2).a.k()
            }
        }
    }
}
