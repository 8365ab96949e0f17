/*
 * Packs many one-argument callbacks into one function class, with invoke choosing the body by
 * kind. Kinds 0 to 3 return a modified copy of the screen state, kinds 6 to 11 test single
 * characters, and kinds 16 to 28 take ce.q_2 or ya.c_2 values. Most branches cast p1 first, so a
 * value of the wrong type throws ClassCastException.
 */
package app.welrolix.state

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.Log
import androidx.datastore.core.CorruptionException
import com.ixsafen.fenrinex.features.moments.widgets.row.BlazeMomentsWidgetRowView
import kotlinx.serialization.json.JsonBuilder

// Kinds 0-3 update the welcome screen state, the other kinds are small callbacks sharing this class.
class ScreenStateUpdater(@JvmField val kind: Int) : (Any?) -> Any? {

    /**
     * The owner argument is not stored. This constructor only fixes kind to 14, whose invoke
     * always throws.
     */
    constructor(owner: f4.e_2) : this(14)

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> (p1 as WelroLixWelcomeScreenState).copy(showNotAtTheCircuitDialog = false)
            1 -> (p1 as WelroLixWelcomeScreenState).copy(isLoading = true)
            2 -> (p1 as WelroLixWelcomeScreenState).copy(isLoading = false)
            3 -> (p1 as WelroLixWelcomeScreenState).copy(showNotAtTheCircuitDialog = true)
            // Ignores p1 and always returns true.
            4 -> true
            // Kinds 5, 12, 22, 24 and 27, and any kind not listed, only check p1's type and return
            // Unit.
            5 -> {
                p1 as BlazeMomentsWidgetRowView
                Unit
            }
            // Kinds 6 to 11 each return a Boolean for one character: 6 and 7 match '-', 8 matches
            // either case of T, and 9 and 10 match ':'.
            6 -> (p1 as Char) == '-'
            7 -> (p1 as Char) == '-'
            8 -> {
                val c = p1 as Char
                c == 'T' || c == 't'
            }
            9 -> (p1 as Char) == ':'
            10 -> (p1 as Char) == ':'
            // ':' follows '9' in ASCII, so this accepts exactly '0' through '9'; 'a' or '/' give
            // false.
            11 -> {
                val c = p1 as Char
                '0' <= c && c < ':'
            }
            12 -> {
                p1 as t3.j0_2
                Unit
            }
            13 -> {
                // This mutates the JsonBuilder passed in, so it has an effect only when invoked on
                // a live builder.
                val builder = p1 as JsonBuilder
                builder.c = true
                builder.b = true
                builder.d = true
                Unit
            }
            // This branch never returns normally; the thrown value comes from the call on p1.
            14 -> throw com.lansano.otpublishers.headless.Internal.Helper.g_2.i(p1)
            15 -> {
                val ex = p1 as CorruptionException
                // Logs the corruption as a warning and returns b50.l_2.b instead of rethrowing.
                Log.w("FirebaseSessions", "CorruptionException in session configs DataStore", ex)
                b50.l_2.b
            }
            16 -> p1 as ya.c_2
            // Kinds 17 to 20, 23, 25, 26 and 28 each pass a different field of the binding to
            // ge.v_2.n.
            17 -> {
                val binding = p1 as ce.q_2
                ge.v_2.n(binding.e)
                Unit
            }
            18 -> {
                val binding = p1 as ce.q_2
                ge.v_2.n(binding.v)
                Unit
            }
            19 -> {
                val binding = p1 as ce.q_2
                ge.v_2.n(binding.s)
                Unit
            }
            20 -> {
                val binding = p1 as ce.q_2
                ge.v_2.n(binding.u)
                Unit
            }
            21 -> {
                val binding = p1 as ce.q_2
                val r = binding.r
                // #66000000 is black with alpha 0x66, about 40% opaque.
                val parseColor = Color.parseColor("#66000000")
                val drawable = GradientDrawable()
                drawable.shape = GradientDrawable.RECTANGLE
                // The eight values are x and y radii for the four corners, so every corner is
                // rounded by 32 px.
                drawable.cornerRadii = floatArrayOf(32.0f, 32.0f, 32.0f, 32.0f, 32.0f, 32.0f, 32.0f, 32.0f)
                drawable.setColor(parseColor)
                // A stroke width of zero means no border is drawn around the background.
                drawable.setStroke(0, 0)
                r.background = drawable
                Unit
            }
            22 -> {
                p1 as ce.q_2
                Unit
            }
            23 -> {
                val binding = p1 as ce.q_2
                ge.v_2.n(binding.l)
                Unit
            }
            24 -> {
                p1 as ce.q_2
                Unit
            }
            25 -> {
                val binding = p1 as ce.q_2
                ge.v_2.n(binding.k)
                Unit
            }
            26 -> {
                val binding = p1 as ce.q_2
                ge.v_2.n(binding.r)
                Unit
            }
            27 -> {
                p1 as ce.q_2
                Unit
            }
            28 -> {
                val binding = p1 as ce.q_2
                ge.v_2.n(binding.h)
                Unit
            }
            else -> {
                p1 as ce.q_2
                Unit
            }
        }
    }
}
