/*
 * Wraps source so that e builds a fresh EventType from it and h copies it onto an existing node.
 * Equality compares source by identity.
 */
package app.coroutines

import app.ui.gesture.q0_2

import i3.y0_2

internal class LazyNodeElement(val source: q0_2) : y0_2<EventType>() {

    override fun e() = EventType(source)

    override fun equals(other: Any?) = this === other || other is LazyNodeElement && this.source === other.source

    override fun hashCode() = source.hashCode()

    override fun h(node: EventType) {
        node.source = source
    }
}
