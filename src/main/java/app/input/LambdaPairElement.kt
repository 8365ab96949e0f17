/*
 * Compose modifier element holding two optional key-event handlers. create puts them into a new
 * HeldCampaign node, and update copies them into an existing one, so the node always holds the
 * latest pair.
 */
package app.input

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.node.ModifierNodeElement

internal class LambdaPairElement(
    val first: ((KeyEvent) -> Boolean)?,
    val second: ((KeyEvent) -> Boolean)?,
) : ModifierNodeElement<Modifier.Node>() {

    override fun create(): Modifier.Node {
        val node = HeldCampaign()
        node.firstHandler = first
        node.secondHandler = second
        return node
    }

    /**
     * This cast holds only for nodes made by create.
     */
    override fun update(node: Modifier.Node) {
        val heldCampaign = node as HeldCampaign
        heldCampaign.firstHandler = first
        heldCampaign.secondHandler = second
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LambdaPairElement) return false
        // Handlers compare by identity, so a new lambda instance counts as a change even if its
        // code is the same.
        if (first !== other.first) return false
        return second === other.second
    }

    override fun hashCode(): Int {
        val result = first?.hashCode() ?: 0
        return 31 * result + (second?.hashCode() ?: 0)
    }
}
