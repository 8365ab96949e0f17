/*
 * Supplies item content for lazy paging lists as one four-argument function whose argument types
 * depend on kind. For kind 0 it treats the arguments as a grid scope, a PromoEntity, a composer
 * and change flags. It remembers a DeferredAction built from block and the promo, and hands it
 * with the image URL to ActionButton. For any other kind it treats them as an item scope and a
 * VideoRail. It skips the group when the composer reports nothing to run; otherwise it remembers
 * two callbacks built from block and renders the rail through NamWidgetSection. A remembered value
 * is rebuilt only when an input is reported changed or nothing is stored yet.
 */
package app.browse.config

import action.DeferredAction
import app.callbacks.CallbackLambda
import app.content4.PromoEntity
import app.functions.Function2
import app.functions.Function3
import app.functions.Function4
import app.lambdas.BoundCallback
import app.lazy.LazyPagingGridScope
import app.state.VideoRail
import app.transition.LazyItemScope
import app.video.ui.NamWidgetSection
import runtime.Composer
import runtime.ComposerEmpty
import runtime.ComposerImpl

// Shared item content: kind 0 renders a paging grid item, any other kind a paging column item.
class PagingContentLambda(private val block: (Any?) -> Unit, private val kind: Int) : Function4<Any, Any, Any, Any?, Unit> {
    /**
     * The arguments must match the types that the kind expects, or the casts throw
     * ClassCastException.
     */
    override fun invoke(p1: Any, p2: Any, p3: Any, p4: Any?) {
        when (kind) {
            0 -> {
                val scope = p1 as LazyPagingGridScope
                var promo = p2 as PromoEntity
                var composer = p3 as Composer
                var param = p4 as Int
                var imageUrl = promo.imageUrl
                var mutableState = composer
                var composer1 = mutableState as ComposerImpl
                var effect = block

                // A changed block forces the DeferredAction to be rebuilt even when the promo is
                // the same.
                var blockChanged = composer1.changed(effect)
                // For example, param 0x20 passes the second test, because 0x20 and 0x30 is 0x20.
                // The first test fails, because 0x20 xor 0x30 is 0x10. So the action is rebuilt
                // without asking the composer about the promo.
                var changedInstance = (((param and 0x70) xor 0x30) > 0x20 && composer1.changedInstance(promo) ||
                        (param and 0x30) == 0x20) or blockChanged
                var function0 = composer1.rememberedValue()
                // An EMPTY slot means nothing has been remembered yet, so the action is built
                // then.
                if (changedInstance || function0 === ComposerEmpty.EMPTY) {
                    function0 =
                            DeferredAction(
                                    16,
                                    effect,
                                    promo
                            )
                    composer1.updateRememberedValue(function0)
                }
                var function0Cast = function0 as () -> Unit

                ActionButton(imageUrl, function0Cast, mutableState, 0)
            }

            else -> {
                val scope = p1 as LazyItemScope
                var videoCard = p2 as VideoRail
                var composer = p3 as Composer
                var param = p4 as Int

                var mutableState = composer

                var composer1 = mutableState as ComposerImpl
                // When bits 0x30 are clear, the VideoRail's change state is worked out here. Bit
                // 0x40 picks changedInstance over changed, and the result sets 0x20 for changed or
                // 0x10 for unchanged.
                var it = param and 0x30
                if (it == 0) {
                    val changed = if ((param and 0x40) == 0) {
                        composer1.changed(videoCard)
                    } else {
                        composer1.changedInstance(videoCard)
                    }
                    param = param or (if (changed) 0x20 else 0x10)
                }
                // This is false only when the 0x91 bits equal 0x90. For example, 0x90 gives false,
                // while 0xA0 masks to 0x80 and gives true.
                val bool = (param and 0x91) != 0x90
                val isVisible = param and 0x1
                var proceed = composer1.shouldExecute(isVisible, bool)
                if (!proceed) {
                    // When shouldExecute is false, neither callback is remembered and nothing is
                    // rendered.
                    composer1.skipToGroupEnd()
                } else {
                    var effect = block

                    var handlerChanged = composer1.changed(effect)
                    var handler = composer1.rememberedValue()
                    if (handlerChanged || handler === ComposerEmpty.EMPTY) {
                        handler = CallbackLambda(effect, 1)
                        composer1.updateRememberedValue(handler)
                    }
                    val handlerCast = handler as Function3<Any?, Any?, Any?, Unit>

                    // The listener is checked against the same block, so both callbacks are
                    // rebuilt together whenever block changes.
                    var listenerChanged = composer1.changed(effect)
                    var listener = composer1.rememberedValue()
                    if (listenerChanged || listener === ComposerEmpty.EMPTY) {
                        listener = BoundCallback(effect, 7)
                        composer1.updateRememberedValue(listener)
                    }
                    val listenerCast = listener as Function2<Any?, Any?, Unit>

                    // Moves param's 0x70 bits down into 0x0e and sets 0x8. For example, 0x20
                    // becomes 0x4, then 0xC.
                    it = param shr 0x3 and 0xe or 0x8
                    NamWidgetSection.renderWidget(
                            videoCard,
                            handlerCast,
                            listenerCast,
                            mutableState,
                            it
                    )
                }
            }
        }
    }
}
