/*
 * Represents a failed Result that holds only the ErrorInfo describing what went wrong.
 */
package app.orientation.mode

data class Failure(@JvmField val error: ErrorInfo) : Result<Nothing>()
