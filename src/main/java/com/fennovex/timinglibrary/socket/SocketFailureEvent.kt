/*
 * Wraps a possibly null Throwable in an event typed FAILURE.
 */
package com.fennovex.timinglibrary.socket

data class SocketFailureEvent(
    val throwable: Throwable?,
) : SocketEvent(SocketEventTypeEnum.FAILURE) {
}
