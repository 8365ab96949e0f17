/*
 * Wraps a non-null text payload in an event typed MESSAGE.
 */
package com.fennovex.timinglibrary.socket

data class SocketMessageEvent(
    val text: String,
) : SocketEvent(SocketEventTypeEnum.MESSAGE) {
}
