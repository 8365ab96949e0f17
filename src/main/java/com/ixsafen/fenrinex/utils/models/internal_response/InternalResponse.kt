package com.ixsafen.fenrinex.utils.models.internal_response

/** What the SDK's repositories answer: the content asked for, or why there is none. */
internal sealed class InternalResponse<out T>

/** The content asked for. */
internal data class SuccessWithContent<out T>(val data: T) : InternalResponse<T>()

/** Why the content could not be had: the remote error or the throwable that stopped it. */
internal data class Error(val message: String?, val cause: Throwable? = null) : InternalResponse<Nothing>() {
    fun errorMessage(): String = message ?: cause?.message ?: "Unknown error"
}
