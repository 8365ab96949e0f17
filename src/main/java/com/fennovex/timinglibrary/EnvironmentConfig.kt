/*
 * Holds the mutable API and static base URLs, defaulting to production.
 */
package com.fennovex.timinglibrary

object EnvironmentConfig {
    var apiBaseUrl: String = ApiBaseUrl.API_PRODUCTION_BASE_URL.baseUrl
    var staticBaseUrl: String = StaticBaseUrl.STATIC_PRODUCTION_BASE_URL.baseUrl
}
