/*
 * Lists the three selectable REST API base URLs, one per deployment environment.
 */
package com.fennovex.timinglibrary

enum class ApiBaseUrl(val baseUrl: String) {
    API_PRE_BASE_URL("https://apipre.racing.example/"),
    API_PRODUCTION_BASE_URL("https://api.racing.example/"),
    API_DEV_BASE_URL("https://apidev.racing.example/")
}
