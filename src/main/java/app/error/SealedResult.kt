/*
 * Sealed root: success and RemoteError subclasses extend it, so a when over them can be
 * exhaustive.
 */
package app.error

sealed class SealedResult
