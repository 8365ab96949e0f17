package app.input

import app.node.ActionBase
import app.tree.NodeElement

internal class LambdaPairElement(
    val first: Function1<*, *>?,
    val second: Function1<*, *>?,
) : NodeElement<ActionBase>() {

    override fun createNode(): ActionBase {
        val node = HeldCampaign()
        node.firstHandler = first
        node.secondHandler = second
        return node
    }

    /**
     * This cast holds only for nodes made by createNode.
     */
    override fun updateNode(node: ActionBase) {
        val heldCampaign = node as HeldCampaign
        heldCampaign.firstHandler = first
        heldCampaign.secondHandler = second
    }

    /**
     * Handlers are compared by reference, so a new lambda instance makes the elements unequal even
     * if its body is identical.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LambdaPairElement) return false
        if (first !== other.first) return false
        return second === other.second
    }

    /**
     * Identical references give identical hashes, so this agrees with the identity-based equals.
     */
    override fun hashCode(): Int {
        val result = first?.hashCode() ?: 0
        return 31 * result + (second?.hashCode() ?: 0)
    }
}
