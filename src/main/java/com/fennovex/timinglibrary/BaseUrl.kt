/*
 * Lists the pre-release, production and development API root URLs, each ending with a slash.
 */
package com.fennovex.timinglibrary

enum class BaseUrl(val baseUrl: String) {
    PRE_BASE_URL("https://apipre.racing.example/"),
    PRODUCTION_BASE_URL("https://api.racing.example/"),
    DEV_BASE_URL("https://apidev.racing.example/")
}
