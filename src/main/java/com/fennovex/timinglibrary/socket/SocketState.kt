/*
 * Connection states, kept as a separate enum from SocketEventTypeEnum.
 */
package com.fennovex.timinglibrary.socket

enum class SocketState {
    CONNECTING,
    CONNECTED,
    DISCONNECTED,
    FAILED_CONNECTION,
}
