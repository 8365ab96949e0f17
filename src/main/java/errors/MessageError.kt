package errors

import app.orientation.mode.ErrorInfo

/** An error that the screen tells with a message of its own (the player's: the address the stream is refused for). */
object MessageError : ErrorInfo
