package focus

import modifier.ModifierNode
import node.NodeElement

internal object FocusProperties : NodeElement() {
    override fun update(
        node: ModifierNode
    ) {
        // Only verifies the node type; there is nothing to update
        node as FocusTargetNode
    }

    override fun create(): ModifierNode = FocusTargetNode()

    /**
     * There is a single instance, so a constant hash agrees with identity equality.
     */
    override fun hashCode(): Int = 1019320052

    override fun equals(other: Any?): Boolean = (other === this)
}
