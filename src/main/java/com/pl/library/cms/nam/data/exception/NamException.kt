/*
 * Defines a sealed RuntimeException hierarchy with network and unknown cases, so a when expression
 * over NamException can match both subtypes exhaustively.
 */
package com.pl.library.cms.nam.data.exception

sealed class NamException(
    message: String?,
    cause: Throwable?
) : RuntimeException(message, cause) {

    data class NamNetworkException(
        override val message: String?,
        override val cause: Throwable?
    ) : NamException(message, cause)

    data class NamUnknownException(
        override val message: String?,
        override val cause: Throwable?
    ) : NamException(message, cause)
}
