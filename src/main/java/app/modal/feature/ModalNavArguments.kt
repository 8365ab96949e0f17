/*
 * Pairs a nullable origin id with a nullable key. Either one may be absent.
 */
package app.modal.feature

data class ModalNavArguments(val originId: String?, val key: String?)
