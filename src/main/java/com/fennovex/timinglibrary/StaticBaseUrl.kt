/*
 * Lists the static-content base URLs, one entry per deployment environment.
 */
package com.fennovex.timinglibrary

enum class StaticBaseUrl(val baseUrl: String) {
    STATIC_PRE_BASE_URL("https://staticpre.racing.example/"),
    STATIC_PRODUCTION_BASE_URL("https://static.racing.example/"),
    STATIC_DEV_BASE_URL("https://staticpre.racing.example/")
}
