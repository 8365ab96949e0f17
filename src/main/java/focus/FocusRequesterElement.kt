package focus

import modifier.ModifierNode
import node.NodeElement

internal object FocusRequesterElement : NodeElement() {
    override fun update(
        node: ModifierNode
    ) {
        // Only verifies the node type; there is nothing to update
        node as FocusRequesterNode
    }

    override fun create(): ModifierNode = FocusRequesterNode()

    /**
     * There is a single instance, so this constant hash stays consistent with identity equality.
     */
    override fun hashCode(): Int = -659549572

    override fun equals(other: Any?): Boolean = (other === this)
}
