/*
 * Builds ValueNode instances. e sets value and attaches a TraversableNode whose kind 0
 * SwitchInvoker reads node.value on each call, so h only needs to reassign value. Equality
 * compares value by identity.
 */
package app.coroutines

import app.account.ComposeLambda

import i3.y0_2

internal class ValueNodeElement(val value: ComposeLambda) : y0_2<ValueNode>() {

    override fun e(): ValueNode {
        val node = ValueNode()
        node.value = value
        // The delegated traversable node hands each scope on to the node's value.
        val traversable = TraversableNode()
        traversable.callback = SwitchInvoker(node, 0)
        node.R0(traversable)
        return node
    }

    override fun equals(other: Any?) = this === other || other is ValueNodeElement && this.value === other.value

    override fun hashCode() = value.hashCode()

    override fun h(node: ValueNode) {
        node.value = value
    }
}
