package app.workflow

import app.modifier.NodeInstance
import app.node.ElementSpec

class NodeElement(@JvmField val owner: PlayerItem) : ElementSpec() {

    override fun create(): NodeInstance {
        return NodeImpl(owner)
    }

    // Elements are only equal to themselves
    override fun equals(other: Any?): Boolean {
        return other === this
    }

    override fun update(node: NodeInstance) {
        // Nothing to update on the node.
    }

    /**
     * Hash follows owner; since equality is identity, equal elements always hash alike.
     */
    override fun hashCode(): Int {
        return owner.hashCode()
    }
}
