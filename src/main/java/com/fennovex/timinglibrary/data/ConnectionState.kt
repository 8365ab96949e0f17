/*
 * Names the three states a connection can be in: connected, connecting or disconnected.
 */
package com.fennovex.timinglibrary.data

enum class ConnectionState {
    CONNECTED,
    CONNECTING,
    DISCONNECTED
}
