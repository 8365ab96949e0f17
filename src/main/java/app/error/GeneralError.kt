package app.error

import app.orientation.mode.ErrorInfo

/** An error with nothing more known about it: the error screens' default. */
object GeneralError : ErrorInfo
