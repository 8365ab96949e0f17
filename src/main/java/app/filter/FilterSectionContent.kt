@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.filter

import app.event.EventEntity
import app.event.card.EventCardKt
import app.eventlist.EventClickLambda
import app.player.container.ActionLambda
import app.theme.AppColors
import com.fennovex.officialmotogp.common.base.filter.FilterInput
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import composejava.lowered
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.material3.HorizontalDivider
import androidx.compose.ui.unit.dp

// kind 0: sticky header of the filter list, kind 1: event card row of a lazy list
class FilterSectionContent private constructor(
    @JvmField val kind: Int,
    @JvmField val source: Any?,
    @JvmField val selected: Boolean,
    @JvmField val callback: Function,
) : Function4 {

    /**
     * Header form (kind 0): source holds the FilterInput and callback holds the dismiss action.
     */
    constructor(input: FilterInput, selected: Boolean, onDismiss: Function0<*>) : this(0, input, selected, onDismiss)

    /**
     * Row form (kind 1): source holds the list and callback receives the click for the row at the
     * given index.
     */
    constructor(selected: Boolean, items: List<*>, onItemClick: Function1<*, *>) : this(1, items, selected, onItemClick)

    override fun invoke(scopeArg: Any?, indexArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (kind) {
            0 -> {
                val filterInput = source as FilterInput
                val onDismiss = callback as Function0<*>
                val composer = composerArg as Composer
                val changed = changedArg as Int
                val composerImpl = composer as Composer
                // The body runs only when O returns true for bit 1 and the 0x81 test; otherwise
                // only R() is called and nothing is emitted.
                if (((changed and 0x81) != 128 || !composerImpl.skipping)) {
                    val columnPolicy = lowered(composer) { columnMeasurePolicy(Arrangement.Top, androidx.compose.ui.Alignment.Start) }
                    val keyHash = composerImpl.compoundKeyHash
                    val locals = composerImpl.currentCompositionLocalMap
                    val modifier = composer.materialize(Modifier)
                    val factory = ComposeUiNode.Constructor
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(locals, ComposeUiNode.SetResolvedCompositionLocals)
                    Updater<ComposeUiNode>(composer).set(keyHash, ComposeUiNode.SetCompositeKeyHash)
                    Updater<ComposeUiNode>(composer).set(modifier, ComposeUiNode.SetModifier)
                    // The stored action is rebuilt only when onDismiss has changed or the slot
                    // still holds Composer.Empty; otherwise the same instance is reused on later passes.
                    val dismissChanged = composerImpl.changed(onDismiss)
                    var dismissAction = composerImpl.rememberedValue()
                    if (dismissChanged || dismissAction === Composer.Empty) {
                        dismissAction = ActionLambda(7, onDismiss)
                        composerImpl.updateRememberedValue(dismissAction)
                    }
                    val isSelected = selected
                    lowered(composer) { com.bumptech.glide.UiHelperUtils.FilterHeaderBar(filterInput, isSelected, dismissAction as () -> Unit) }
                    // The divider colour follows selected: primaryDivider when true,
                    // secondaryDivider when false.
                    lowered(composer) { HorizontalDivider(thickness = 1.dp, color = if (isSelected) AppColors.primaryDivider else AppColors.secondaryDivider) }
                    composerImpl.endNode()
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val list = source as List<*>
                val onItemClick = callback as Function1<*, *>
                val index = indexArg as Int
                val composer = composerArg as Composer
                var changed = changedArg as Int
                // When bits 0x30 are not set by the caller, the index state is merged in: 32 when
                // d(index) is true, 16 otherwise.
                if ((changed and 0x30) == 0) {
                    changed = changed or if ((composer as Composer).changed(index)) 32 else 16
                }
                val composerImpl = composer as Composer
                if (((changed and 0x91) != 144 || !composerImpl.skipping)) {
                    // The index must lie within the list, and an element that is not an
                    // EventEntity fails the cast.
                    val eventEntity = list[index] as EventEntity
                    // Boolean or evaluates all three operands, so h, the 0x70 == 32 test and f all
                    // run even when an earlier one is true.
                    val invalid = composerImpl.changedInstance(list) or ((changed and 0x70) == 32) or composerImpl.changed(onItemClick)
                    var clickAction = composerImpl.rememberedValue()
                    if (invalid || clickAction === Composer.Empty) {
                        clickAction = EventClickLambda(index, list, onItemClick)
                        composerImpl.updateRememberedValue(clickAction)
                    }
                    EventCardKt.EventCardSection(selected, eventEntity, clickAction as Function0<*>, composer, 64)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
