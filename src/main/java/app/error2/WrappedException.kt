/*
 * Multipart failure that wraps another exception, which is passed on as its cause.
 */
package app.error2

class WrappedException(message: String, cause: Exception?) : MultipartException(message, cause)
