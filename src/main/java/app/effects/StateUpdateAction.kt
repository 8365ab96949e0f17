/*
 * Function object holding a list of items whose kind selects one of five uses. Kind 0 joins the
 * items into the email error of a ResetPasswordScreenState, and kind 2 passes them with an
 * HttpResponse to ContentEncodingKt. Kinds 1, 3 and the else branch walk the items against a
 * g3.f1_2 value. Kind 1 and the else branch call f1_2.j or f1_2.o with each item and two zero
 * arguments, while kind 3 handles every entry of each AnimationItem with its stored offset.
 */
package app.effects

import app.consent.webview.ConsentTextUtils
import checks.Preconditions
import io.ktor.client.plugins.compression.ContentEncodingKt
import io.ktor.client.statement.HttpResponse
import ui.animation.AnimationItem
import units.TextUnitValue

class StateUpdateAction(
    private val items: ArrayList<*>,
    private val kind: Int,
) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                run {
                    val state = value as ResetPasswordScreenState
                    val formErrors = state.resetPasswordFormErrors
                    state.copy(
                        resetPasswordFormErrors = formErrors.copy(emailInputError = ConsentTextUtils.joinToText(items))
                    )
                }
            }
            1 -> {
                val scope = value as g3.f1_2
                var index = 0
                val size = items.size
                // An empty list does nothing; every element must be a g3.g1_2 or the cast throws.
                while (index < size) {
                    val placeable = items[index] as g3.g1_2
                    g3.f1_2.j(
                        scope,
                        placeable,
                        0,
                        0,
                    )
                    index++
                }
                Unit
            }
            2 -> {
                ContentEncodingKt.f(items, value as HttpResponse)
            }
            3 -> {
                val scope = value as g3.f1_2
                var index = 0
                val size = items.size
                while (index < size) {
                    val item = items[index] as AnimationItem
                    val placeables = item.placeables
                    val reverse = item.reversed
                    // Int.MIN_VALUE marks an item whose position has not been set; such an item
                    // fails the precondition before any of its entries are handled.
                    if (item.cachedPosition == Int.MIN_VALUE) {
                        Preconditions.fail("position() should be called first")
                    }

                    var placeableIndex = 0
                    val placeableSize = placeables.size
                    while (placeableIndex < placeableSize) {
                        val placeable = placeables[placeableIndex] as g3.g1_2
                        // offsets stores pairs flat, so entry i uses offsets[2i] and
                        // offsets[2i+1]; for example, entry 1 reads indices 2 and 3.
                        val offsets = item.offsets
                        val offsetX = offsets[placeableIndex * 2]
                        // The 4294967295L mask stops a negative y from sign-extending into the x
                        // half: x=3 and y=-1 pack to 0x00000003FFFFFFFF, which is then combined
                        // with item.origin.
                        val offsetY = offsets[placeableIndex * 2 + 1]
                        // x goes into the high 32 bits, y into the low 32 bits
                        val offset = TextUnitValue.combine(
                            ((offsetX.toLong() shl 32) or (offsetY.toLong() and 4294967295L)).toLong(),
                            item.origin,
                        )

                        // reversed picks f1_2.w over f1_2.s for every entry of this item.
                        if (reverse) {
                            g3.f1_2.w(scope, placeable, offset)
                        } else {
                            g3.f1_2.s(scope, placeable, offset)
                        }

                        placeableIndex++
                    }
                    index++
                }
                Unit
            }
            else -> {
                val scope = value as g3.f1_2
                var index = 0
                val size = items.size
                while (index < size) {
                    val placeable = items[index] as g3.g1_2
                    g3.f1_2.o(
                        scope,
                        placeable,
                        0,
                        0,
                    )
                    index++
                }
                Unit
            }
        }
    }
}
