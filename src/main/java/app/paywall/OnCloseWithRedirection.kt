/*
 * Session action that carries a redirect Uri. Equality, hash and string form all depend only on
 * that Uri.
 */
package app.paywall

import android.net.Uri

class OnCloseWithRedirection(
    val redirectUri: Uri
) : SessionAction() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OnCloseWithRedirection) return false

        if (redirectUri != other.redirectUri) return false

        return true
    }

    override fun hashCode(): Int {
        return redirectUri.hashCode()
    }

    override fun toString(): String {
        return "OnCloseWithRedirection(redirectUri=$redirectUri)"
    }
}
