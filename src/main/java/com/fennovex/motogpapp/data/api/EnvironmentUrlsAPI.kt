/*
 * Base URLs of the API host for the production, pre and dev environments.
 */
package com.fennovex.motogpapp.data.api

enum class EnvironmentUrlsAPI (val baseUrl: String){
    PRODUCTION_URLS(baseUrl = "https://api.example/"),
    PRE_URLS(baseUrl = "https://api-pre.example/"),
    DEV_URLS(baseUrl="https://api-dev.example/");

}
