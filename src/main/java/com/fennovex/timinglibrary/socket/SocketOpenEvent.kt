package com.fennovex.timinglibrary.socket

import websocket.WebSocket

/**
 * The socket reference is nullable; check it before sending through it.
 */
data class SocketOpenEvent(
    val webSocket: WebSocket?,
) : SocketEvent(SocketEventTypeEnum.OPEN) {}
