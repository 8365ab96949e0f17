package app.error2

class MessageException : MultipartException {
    // kind does not change the resulting exception
    constructor(message: String, kind: Int) : super(message, null)
    /**
     * Unlike the other constructor, this one accepts a null message and a null cause.
     */
    constructor(message: String?, cause: Throwable?) : super(message, cause)
}
