/*
 * Base socket event whose fixed type lets receivers tell subclasses apart.
 */
package com.fennovex.timinglibrary.socket

open class SocketEvent(val type: SocketEventTypeEnum) {
}
