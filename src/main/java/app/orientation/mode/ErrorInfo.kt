package app.orientation.mode

/**
 * What went wrong in a [Failure]; each kind of error (such as [ModeHolder]'s) implements it.
 */
interface ErrorInfo
