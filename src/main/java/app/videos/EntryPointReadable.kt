/*
 * Pairs an item id with its read flag for read-status reporting.
 */
package app.videos

data class EntryPointReadable(

    val id: String,

    val isRead: Boolean
)
