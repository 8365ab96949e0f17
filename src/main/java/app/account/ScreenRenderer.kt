@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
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
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.painterResource

/**
 * Each instance runs one body chosen by kind. Arguments must match the types that kind casts to,
 * or a ClassCastException is thrown.
 */
class ScreenRenderer : (Any?, Any?) -> Any? {
    val kind: Int

    /**
     * marker is never read; it only tells this overload apart from the (Int, Int) constructor.
     */
    constructor(marker: Byte, kind: Int) {
        this.kind = kind
    }

    /**
     * This constructor always sets kind 1, the account-section branch, whatever argument is
     * passed.
     */
    constructor(unused: Int) {
        this.kind = 1
        // Loads the route object before use.
        AccountRoute
    }

    /**
     * unused is never read; kind comes from the second argument.
     */
    constructor(unused: Int, kind: Int) {
        this.kind = kind
    }

    override fun invoke(
        first: Any?,
        second: Any?,
    ): Any? {
        // Kinds 0 to 28 each have a branch; any other value falls to else.
        when (kind) {
            0 -> {
                val composer = first as Composer
                val changed = second as Int
                val composerImpl = composer as Composer
                // The same guard repeats in every drawing branch; nothing is drawn when it fails,
                // and only the else call runs.
                if (((changed and 3) != 2 || !composerImpl.skipping)) {
                    m1.r3_2.a(
                        Modifier.size(16.dp),
                        (composerImpl.consume(m1.p0_2.a) as androidx.compose.ui.graphics.Color).value.toLong(),
                        2,
                        0L,
                        0,
                        0.0f,
                        composer,
                        390,
                        56,
                    )
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                // Touches the route object before the section is drawn, as the kind-1 constructor
                // does.
                AccountRoute
                AccountSection(updateChangedFlags(1), first as Composer)
                return Unit
            }
            2 -> {
                val composer = first as Composer
                val changed = second as Int
                val composerImpl = composer as Composer
                if (((changed and 3) != 2 || !composerImpl.skipping)) {
                    m1.k1_2.a(fc.a_2.G(R.drawable.ic_close, 0, composer), null, null, 0L, composer, 56, 12)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                ProfileSection(updateChangedFlags(7), first as Composer)
                return Unit
            }
            4 -> {
                val composer = first as Composer
                val changed = second as Int
                val composerImpl = composer as Composer
                if (((changed and 3) != 2 || !composerImpl.skipping)) {
                    val modifier: Modifier = (Modifier.padding(end = 4.dp)).size(16.dp)
                    line(6, 0, (composerImpl.consume(MaterialTheme.colorScheme) as ColorScheme).a, modifier, composer)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            5 -> {
                EventWidget(updateChangedFlags(1), first as Composer)
                return Unit
            }
            6 -> {
                NamWidget(updateChangedFlags(1), first as Composer)
                return Unit
            }
            7 -> {
                CircuitWidget(updateChangedFlags(1), first as Composer)
                return Unit
            }
            8 -> {
                DorroLinWidget(updateChangedFlags(1), first as Composer)
                return Unit
            }
            9 -> {
                TimingWidget(updateChangedFlags(1), first as Composer)
                return Unit
            }
            10 -> {
                // Joins the context elements into one comma-separated text.
                val acc = first as String
                val element = second as CoroutineContext.Element
                // An empty accumulator means this is the first element: "" then A gives "A", then
                // B gives "A, B".
                return if (acc.length == 0) {
                    element.toString()
                } else {
                    "$acc, $element"
                }
            }
            11 -> {
                // Adds an element to a context, keeping the interceptor outermost.
                val acc = first as CoroutineContext
                val element = second as CoroutineContext.Element
                var result: CoroutineContext = element
                // Dropping any element with the same key makes the new element replace it instead
                // of appearing twice.
                val removed = acc.minusKey(element.key)
                val empty = EmptyCoroutineContext.INSTANCE
                // When nothing else remains, the element alone is the result.
                if (removed !== empty) {
                    val interceptorKey = ContinuationInterceptor.Key
                    val interceptor = removed.get(interceptorKey) as ContinuationInterceptor?
                    if (interceptor == null) {
                        result = cf0.c_2(element, removed)
                    } else {
                        // The interceptor is taken out and re-wrapped as the outer node, so it
                        // stays outermost however many elements are added.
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
                DorroLinHeader(updateChangedFlags(1), first as Composer)
                return Unit
            }
            13 -> {
                DorroLinFilters(updateChangedFlags(1), first as Composer)
                return Unit
            }
            14 -> {
                DorroLinContent(updateChangedFlags(1), first as Composer)
                return Unit
            }
            15 -> {
                // The result comes straight from the called function; first must be a Context.
                return com.onesignal.internal.f_2.i(first as Context, second as a90.c_2)
            }
            16 -> {
                // Items with a position below 1 go last; equal positions sort by time, latest first.
                val left = first as RankedItem
                val right = second as RankedItem
                // The default of 1 covers differing positions where left is below 1, which places
                // left after right.
                var result = 1
                val leftPosition = left.position
                val rightPosition = right.position
                if (leftPosition != rightPosition) {
                    if (leftPosition >= 1) {
                        // Example: positions 3 and 0 give -1, 2 and 5 give -1, 0 and 3 give 1.
                        result = if (rightPosition < 1) -1 else leftPosition.compareTo(rightPosition)
                    }
                } else {
                    // Negated so that the later updatedAt sorts first when positions match.
                    result = -left.updatedAt.compareTo(right.updatedAt)
                }
                return result
            }
            17 -> {
                val composer = first as Composer
                val changed = second as Int
                val composerImpl = composer as Composer
                if (((changed and 3) != 2 || !composerImpl.skipping)) {
                    LoginScreen(null, composer, 0)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            18 -> {
                val composer = first as Composer
                val changed = second as Int
                val composerImpl = composer as Composer
                if (((changed and 3) != 2 || !composerImpl.skipping)) {
                    SsoScreen(null, composer, 0)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            19 -> {
                val composer = first as Composer
                val changed = second as Int
                val composerImpl = composer as Composer
                if (((changed and 3) != 2 || !composerImpl.skipping)) {
                    CreatePasswordScreen(null, composer, 0)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            20 -> {
                val composer = first as Composer
                val changed = second as Int
                val composerImpl = composer as Composer
                if (((changed and 3) != 2 || !composerImpl.skipping)) {
                    UseTheAppScreen(null, composer, 0)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            21 -> {
                val composer = first as Composer
                val changed = second as Int
                val composerImpl = composer as Composer
                if (((changed and 3) != 2 || !composerImpl.skipping)) {
                    SignInScreen(null, composer, 0)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            22 -> {
                val composer = first as Composer
                val changed = second as Int
                val composerImpl = composer as Composer
                if (((changed and 3) != 2 || !composerImpl.skipping)) {
                    AuthScreen(null, composer, 0)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            23 -> {
                val composer = first as Composer
                val changed = second as Int
                val composerImpl = composer as Composer
                if (((changed and 3) != 2 || !composerImpl.skipping)) {
                    FullScreenError(null, 0L, 0L, 0L, false, composer, 48, 29)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            24 -> {
                val composer = first as Composer
                val changed = second as Int
                val composerImpl = composer as Composer
                // This kind draws nothing; only a failed guard has any effect.
                if (!((changed and 3) != 2 || !composerImpl.skipping)) {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            25 -> {
                // Returns first plus one; at Int.MAX_VALUE the sum wraps to Int.MIN_VALUE.
                return (first as Int) + 1
            }
            26 -> {
                TimingLiteScreen(updateChangedFlags(1), first as Composer)
                return Unit
            }
            27 -> {
                // Kinds 27 and 28 ignore both arguments and return Unit.
                return Unit
            }
            28 -> {
                return Unit
            }
            else -> {
                // Reached only for kinds outside 0 to 28; first is ignored.
                return (second as f0.c2_2).a.k()
            }
        }
    }
}
