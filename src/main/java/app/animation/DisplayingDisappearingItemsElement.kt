/*
 * Provides the Compose modifier element that creates a DisplayingDisappearingItemsNode for an
 * animator. When the element arrives with a different animator, it resets the node's old animator
 * and moves the node onto the new one.
 */
package app.animation

import androidx.compose.ui.node.ModifierNodeElement

private data class DisplayingDisappearingItemsElement(
    private val animator: DisappearingItemsAnimator
) : ModifierNodeElement<DisplayingDisappearingItemsNode>() {

    override fun create(): DisplayingDisappearingItemsNode =
        DisplayingDisappearingItemsNode(animator)

    override fun update(node: DisplayingDisappearingItemsNode) {
        if (node.animator != animator) {
            // Only an attached node is switched. For a detached node, neither node.animator nor
            // the new animator's drawNode changes.
            if (node.isAttached) {
                node.animator.apply {
                    reset()
                    onChange = null
                    index = -1
                }
                animator.drawNode = node
                node.animator = animator
            }
        }
    }
}
