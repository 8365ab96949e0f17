/*
 * Describes a ContentNode through four references. create builds a fresh node from them, while
 * update rebinds an existing node: it moves the node from its old holder to this element's holder
 * and copies the other three values. Equality compares all four references by identity, and
 * hashCode folds their hashes together with a factor of 31.
 */
package app.coroutines

import app.lambdas.ScopeProvider
import app.text.FieldCallback
import app.text.FieldFlags
import app.ui.NodeElement
import app.ui.compose2.Node
import app.ui.widgets.Holder

/**
 * Element that creates a [ContentNode] and rebinds an existing one to its [holder].
 */
internal class ContentNodeElement(
    val holder: Holder,
    val scope: ScopeProvider,
    val flags: FieldFlags,
    val callback: FieldCallback,
) : NodeElement() {

    override fun create(): Node = ContentNode(holder, scope, flags, callback)

    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other is ContentNodeElement) {
                if (holder === other.holder && scope === other.scope && flags === other.flags && callback === other.callback) {
                    return true
                }
            }
            return false
        }
        return true
    }

    override fun update(node: Node) {
        node as ContentNode
        // Detach the node from its previous holder before binding the new one.
        node.holder.node = null
        val holder = this.holder
        node.holder = holder
        holder.node = node
        // The holder's state records whether the node was attached at the moment of the update.
        holder.errorState = if (node.attached) ActiveState.Attached else ActiveState.Detached
        node.scope = scope
        node.flags = flags
        node.callback = callback
    }

    override fun hashCode(): Int {
        // Identical references give identical hashes, so elements that are equal under equals also
        // hash equally.
        val holderHash = holder.hashCode() * 31
        val scopeHash = (scope.hashCode() + holderHash) * 31
        val flagsHash = (flags.hashCode() + scopeHash) * 31
        return callback.hashCode() + flagsHash
    }
}
