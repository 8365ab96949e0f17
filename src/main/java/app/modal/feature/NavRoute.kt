/*
 * Turns a route and its parameters into three forms: a pattern with {name} placeholders for
 * registering the destination and its deep link, a concrete URL with encoded values for
 * navigating, and a list of named arguments with defaults. Each form merges params, extraParams
 * and a dark_mode_destination flag taken from isDarkMode.
 */
package app.modal.feature

import android.net.Uri
import androidx.navigation.navArgument

/**
 * Navigation destination described by a route and its query parameters.
 */
interface NavRoute {

    val route: String

    val params: Map<String, Any?>

    val extraParams: Map<String, Any?>? get() = null

    val isDarkMode: Boolean

    /** Route pattern with argument placeholders. */
    val routePattern: String get() = buildPattern(route)

    val deepLinkUri: String get() = buildPattern("motogp://$route")

    fun buildPattern(path: String): String {
        val allParams = buildMap<String, Any?> {
            putAll(params)
            extraParams?.let { putAll(it) }
            put("dark_mode_destination", isDarkMode)
        }

        // Every key becomes a placeholder, null-valued ones too. Since the flag is always present,
        // "?" is always appended. For example, route "news" with params {id=5} gives
        // "news?id={id}&dark_mode_destination={dark_mode_destination}".
        val query = allParams.entries.joinToString("&") { (k, _) ->
            "$k={$k}"
        }
        return path + query.takeIf(String::isNotBlank)?.let { "?$it" }.orEmpty()
    }

    val navigationUrl: String get() = appendQuery(route)

    fun appendQuery(path: String): String {
        val mergedParams = buildMap<String, Any?> {
            putAll(params)
            extraParams?.let { putAll(it) }
            put("dark_mode_destination", isDarkMode)
        }.filterValues { it != null }

        // Example: {id=5, title="a b"} with dark mode on becomes
        // "?id=5&title=a%20b&dark_mode_destination=true".
        val query = mergedParams.entries.joinToString("&") { (k, v) ->
            "$k=${Uri.encode(v.toString()).orEmpty()}"
        }
        return path + query.takeIf(String::isNotBlank)?.let { "?$it" }.orEmpty()
    }

    fun navArguments(includeExtraParams: Boolean) =
        buildMap<String, Any?> {
            putAll(params)
            put("dark_mode_destination", isDarkMode)
            // Here the flag is put before extraParams, so an included extra entry with the same
            // name replaces it.
            if (includeExtraParams) {
                extraParams?.let { putAll(it) }
            }
        }.let { allParams ->
            allParams.entries.mapTo(ArrayList(allParams.size)) { entry ->
                navArgument(entry.key) {
                    // A value that is null (an argument not given) makes the argument nullable.
                    if (entry.value == null) nullable = true
                    defaultValue = entry.value
                }
            }
        }

    companion object
}
