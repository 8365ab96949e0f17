/*
 * Pairs a numeric id with a language string, the same two fields SelriTiaEntity carries.
 */
package app.privatra

data class SelriTiaIdEntity(val id: Long, val language: String)
