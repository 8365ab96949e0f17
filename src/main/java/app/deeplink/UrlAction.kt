package app.deeplink

import com.ixsafen.fenrinex.shared.FenriNex

/**
 * kind picks the action: 0 hands url to FenriNex, 1 checks for an svg extension, any other checks
 * non-blank.
 */
class UrlAction(val url: String, val kind: Int) : Function0<Any> {
    override fun invoke(): Any {
        when (this.kind) {
            0 -> FenriNex.handleUniversalLink(this.url)
            1 -> return this.url.substringAfterLast(".").equals("svg", ignoreCase = true)
            else -> return !this.url.isBlank()
        }
        // Only kind 0 reaches here, so the link handoff yields Unit rather than a Boolean.
        return Unit
    }
}
