/*
 * Names each socket event kind that subclasses pass as SocketEvent.type.
 */
package com.fennovex.timinglibrary.socket

enum class SocketEventTypeEnum {
    OPEN,
    CLOSING,
    CLOSED,
    FAILURE,
    MESSAGE,
    CONNECTING,
}
