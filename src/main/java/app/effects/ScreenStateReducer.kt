/*
 * Packs many unrelated one-argument functions into one class, choosing the body by the kind fixed
 * at construction. Each branch casts its argument to the type it expects, so a wrong type throws
 * ClassCastException. Branches copy screen states with a field reset or replaced, return
 * constants, convert between packed offsets and vectors, wrap a value, or read LocalScope values
 * to build an edge-effect factory.
 */
package app.effects

import android.content.Context
import android.content.res.Resources
import androidx.compose.ui.platform.LocalContext
import app.animation.Vector2
import app.draw.VectorDefaults
import app.geometry.PackedOffset
import app.privatra.SelriTiaPostEntity
import app.node.LayoutInvalidator
import app.platform.PlatformLocals
import app.events.ui.RacingScreenState
import app.racing.StandingsClassification
import app.racing.StandingsSelection
import app.runtime.LocalScope
import app.runtime.RuntimeLocals
import app.semantics.SemanticsKeys
import app.semantics.SemanticsReceiver
import app.semantics.StateValues
import app.state.FlowModes
import app.ui.CharType
import app.ui.EdgeEffectFactory
import app.ui.OverscrollLocals
import app.ui.OverscrollSettings
import app.unit.ScreenDensity
import com.ixsafen.fenrinex.players.inline.BlazeBaseInlinePlayerContainer
import com.ixsafen.fenrinex.shared.results.BlazeResult

/** A single-argument function whose behaviour is selected by [kind]. */
class ScreenStateReducer(private val kind: Int) : (Any?) -> Any? {
    /**
     * Each branch returns directly. Any kind with no numbered branch, including negatives, falls
     * to the last branch.
     */
    override fun invoke(obj: Any?): Any? {
        when (kind) {
            // Kinds 0 and 1 give the same result: a copy with both form errors cleared and other
            // fields kept.
            0 -> {
                val sin = obj as ResetPasswordScreenState
                return sin.copy(resetPasswordFormErrors = ResetPasswordFormErrors(null, null))
            }
            1 -> {
                val sin = obj as ResetPasswordScreenState
                return sin.copy(resetPasswordFormErrors = ResetPasswordFormErrors(null, null))
            }
            // Kinds 2 and 3 both copy the social-registration state with loading switched off.
            2 -> {
                val sin = obj as SocialRegistrationState
                return sin.copy(isRegistrationLoading = false)
            }
            3 -> {
                val sin = obj as SocialRegistrationState
                return sin.copy(isRegistrationLoading = false)
            }
            // These kinds ignore the argument and return Unit, as do 9, 17 and 18; kinds 8 and 14
            // return true.
            4, 5, 6, 7 -> return Unit
            8 -> return true
            9 -> return Unit
            // Kinds 10 to 12 each pass the result to a different static on the player container
            // and return its value unchanged.
            10 -> return BlazeBaseInlinePlayerContainer.c(obj as BlazeResult)
            11 -> return BlazeBaseInlinePlayerContainer.b(obj as BlazeResult)
            12 -> return BlazeBaseInlinePlayerContainer.a(obj as BlazeResult)
            13 -> {
                val item = obj as SelriTiaPostEntity
                return item.id
            }
            14 -> return true
            15 -> {
                val resources = obj as Resources
                // Only the bits selected by 48 are compared. For example, uiMode 33 masks to 32
                // and gives true, while 17 masks to 16 and gives false.
                val mask = resources.configuration.uiMode and 48
                return mask == 32
            }
            16 -> {
                (obj as LayoutInvalidator).invalidate()
                return Unit
            }
            17, 18 -> return Unit
            19 -> {
                val scope = obj as LocalScope
                // The context and density casts are non-null, so a missing value throws. Settings
                // may be null, and then the branch returns null instead of a factory.
                val context = RuntimeLocals.read(scope, LocalContext) as Context
                val density = RuntimeLocals.read(scope, PlatformLocals.screenDensity) as ScreenDensity
                val settings = RuntimeLocals.read(scope, OverscrollLocals.settings) as OverscrollSettings?
                return if (settings != null) {
                    EdgeEffectFactory(context, density, settings.glowColor, settings.drawPadding)
                } else {
                    null
                }
            }
            20 -> {
                val receiver = obj as SemanticsReceiver
                receiver.set(SemanticsKeys.stateKey, StateValues.initial)
                return Unit
            }
            21 -> {
                val value = obj as Int
                return CharType(value)
            }
            22 -> {
                val offset = obj as PackedOffset
                // The high 32 bits hold x and the low 32 bits hold y as raw float bits; for
                // example, 0x3F80000040000000 decodes to (1.0, 2.0).
                val packed = offset.packedValue
                // Both coordinates NaN marks an unspecified offset.
                return if ((0x7fffffff7fffffffL and packed) != 9205357640488583168L) {
                    Vector2(
                        Float.fromBits((packed shr 32).toInt()),
                        Float.fromBits((0xffffffffL and offset.packedValue).toInt()),
                    )
                } else {
                    VectorDefaults.unspecified
                }
            }
            23 -> {
                val vector = obj as Vector2
                // Inverse of kind 22. Masking y keeps its sign extension out of the x half: -1.0
                // has bits 0xBF800000, which toLong widens to 0xFFFFFFFFBF800000, and the mask
                // cuts back to 0xBF800000.
                val packed = (vector.x.toRawBits().toLong() shl 32) or
                    (vector.y.toRawBits().toLong() and 0xffffffffL)
                return PackedOffset(packed)
            }
            24 -> {
                val map = obj as Map<*, *>
                return FlowModes(map)
            }
            25 -> return obj
            26 -> {
                val state = obj as RacingScreenState
                return state.copy(supportedLanguages = null)
            }
            27 -> {
                val state = obj as RacingScreenState
                return state.copy(supportedLanguagesCodes = null)
            }
            // Kinds 26 and 27 clear supportedLanguages and supportedLanguagesCodes. Kind 28 and
            // the fallback instead store a standings object in supportedLanguagesCodes.
            28 -> {
                val state = obj as RacingScreenState
                return state.copy(supportedLanguagesCodes = StandingsClassification)
            }
            else -> {
                val state = obj as RacingScreenState
                return state.copy(supportedLanguagesCodes = StandingsSelection)
            }
        }
    }
}
