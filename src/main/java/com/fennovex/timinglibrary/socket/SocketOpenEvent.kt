/*
 * Carries a possibly null socket.io Socket in an event typed OPEN.
 */
package com.fennovex.timinglibrary.socket

import io.socket.client.Socket

data class SocketOpenEvent(
    val webSocket: Socket?,
) : SocketEvent(SocketEventTypeEnum.OPEN) {}
