/*
 * Event carrying a close code and optional reason, typed CLOSING.
 */
package com.fennovex.timinglibrary.socket

data class SocketClosingEvent(
    val code: Int,
    val reason: String?,
) : SocketEvent(SocketEventTypeEnum.CLOSING) {
}
