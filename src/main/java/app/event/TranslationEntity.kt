/*
 * Holds one text value together with the language it is in.
 */
package app.event

data class TranslationEntity(
    val language: String,
    val value: String
)
