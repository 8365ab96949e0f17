/*
 * Supplies either a menu model or a text position for an in-app campaign, chosen by kind. Kinds 0
 * and 1 run their builder inside the owner's snapshot observer under a named key, with a change
 * callback, so the reads made while building are observed. Kind 1 does this around a kind-2
 * instance, which reads the coordinates directly.
 */
package app.ui.actions

import app.ui.Source2
import app.layout.PlayerItem
import kotlin.jvm.internal.Ref
import o2.PositionResult
import x0.MenuModel

class ResultSupplier(
    val owner: InAppCampaign,
    val source: Source2,
    val kind: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                val dataBuilder = SourceBuilder(source, 0)
                // The block returns nothing, so the built value leaves it through a Ref, and a
                // null value throws instead of being returned.
                val result = Ref.ObjectRef<Any?>()
                owner.snapshotObserver.observeReads("dataBuilder", owner.dataBuilderChanged) {
                    result.element = dataBuilder.invoke()
                }
                (result.element
                    ?: throw UninitializedPropertyAccessException("lateinit property result has not been initialized")) as MenuModel
            }
            1 -> {
                // The kind-2 supplier gives PositionResult.Empty when the coordinates are not
                // attached, and otherwise moves the text layout by the item's offset from the
                // root.
                val positioner = ResultSupplier(owner, source, 2)
                val result = Ref.ObjectRef<Any?>()
                owner.snapshotObserver.observeReads("positioner", owner.positionerChanged) {
                    result.element = positioner.invoke()
                }
                (result.element
                    ?: throw UninitializedPropertyAccessException("lateinit property result has not been initialized")) as PositionResult
            }
            else -> {
                (owner.coordinatesProvider.invoke() as PlayerItem)
                    .takeIf { it.isAttached() }
                    ?.let { source.getTextLayout(it).translate(it.localToRoot(0L)) }
                    ?: PositionResult.Empty
            }
        }
    }
}
