/*
 * Draws recorded layers of disappearing items beneath the node's own content. Attaching registers
 * the node as its animator's drawNode. Detaching resets the animator, clears onChange and sets
 * index to -1.
 */
package app.animation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.graphics.layer.drawLayer
import androidx.compose.ui.node.DrawModifierNode

internal data class DisplayingDisappearingItemsNode(
    var animator: DisappearingItemsAnimator
) : Modifier.Node(), DrawModifierNode {

    override fun onAttach() {
        animator.drawNode = this
    }

    override fun onDetach() {
        animator.apply {
            reset()
            onChange = null
            index = -1
        }
    }

    override fun ContentDrawScope.draw() {
        val items = animator.items
        for (item in items) {
            // Items with no recorded bounds are not drawn.
            val bounds = item.bounds ?: continue
            // Moves each layer from its bounds' top-left corner to the item's current offset. For
            // example, offset (10, 40) with bounds at (10, 100) gives dx 0 and dy -60.
            val dx = item.offset.x.toFloat() - bounds.topLeft.x.toFloat()
            val dy = item.offset.y.toFloat() - bounds.topLeft.y.toFloat()
            translate(dx, dy) {
                drawLayer(bounds)
            }
        }
        // Drawing the content after the items puts it on top of them.
        drawContent()
    }
}
