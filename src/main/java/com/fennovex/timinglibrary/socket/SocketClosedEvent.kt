/*
 * Event carrying a close code and optional reason, typed CLOSED.
 */
package com.fennovex.timinglibrary.socket

data class SocketClosedEvent(
    val code: Int,
    val reason: String?,
) : SocketEvent(SocketEventTypeEnum.CLOSED) {
}
