/*
 * Success branch of SealedResult that carries an untyped, possibly null value.
 */
package app.error

data class BlazeInternalRemoteResponseSuccess (
    val value: Any?
) : SealedResult()
