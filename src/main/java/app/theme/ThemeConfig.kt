/*
 * Holds an optional image and title and body text colors, all nullable strings.
 */
package app.theme

class ThemeConfig(
    val image: String? = null,
    val titleTextColor: String? = null,
    val bodyTextColor: String? = null
)
