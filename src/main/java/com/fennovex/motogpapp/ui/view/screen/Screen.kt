/*
 * Builds navigation route strings from the screen names. invoke gives a pattern with one {name}
 * placeholder per declared argument, and withArgs fills the same slash-separated positions with
 * actual values.
 */
package com.fennovex.motogpapp.ui.view.screen

enum class Screen(private val args: List<String>? = null) {
    Account,
    CurrentSeason,
    Live,
    Search,
    Main,
    GPDetails(listOf("gpId", "gpNumber", "gpTitle")),
    Archive,
    ArchiveFilter(listOf("archiveFilterId", "archiveFilterOptionSelected", "archiveFilterQueryParam"));

    /**
     * Example: GPDetails() yields "GPDetails/{gpId}/{gpNumber}/{gpTitle}".
     */
    operator fun invoke(): String {
        return buildString {
            append(name)
            args?.forEach {
                append("/{$it}")
            }
        }
    }

    /**
     * Each value is appended as its string form, without checking it against the declared names.
     * For example, GPDetails.withArgs(7, 3, "Race") gives "GPDetails/7/3/Race", and a null
     * argument appears as "null".
     */
    fun withArgs(vararg args: Any?): String {
        return buildString {
            append(name)
            args.forEach { arg ->
                append("/$arg")
            }
        }
    }
}
