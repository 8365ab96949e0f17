/*
 * Base URLs of the app host; AndroidApplication loads PRODUCTION_URLS into ApiConfig.
 */
package com.fennovex.motogpapp.data.api

// AppAPI
enum class EnvironmentUrls(val baseUrl: String) {
    PRODUCTION_URLS(baseUrl = "https://app.example/"),
    PRE_URLS(baseUrl = "https://app-pre.example/ ");
}
