package builders

import com.lansano.otpublishers.headless.Internal.Log.OTLogger

/** String building steps of the consent SDK's screens. */
object StringBuilderUtils {
    /** Logs [message] followed by [value] at [level] under [tag], and starts a builder with [prefix]. */
    @JvmStatic
    fun logAndCreate(level: Int, message: String, value: String?, tag: String, prefix: String): StringBuilder {
        OTLogger.log(level, tag, message + value)
        return StringBuilder(prefix)
    }
}
