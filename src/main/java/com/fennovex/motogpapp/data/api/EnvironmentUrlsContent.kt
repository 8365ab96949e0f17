/*
 * Base URLs of the content host, matching EnvironmentNam's hosts without the graphql path.
 */
package com.fennovex.motogpapp.data.api

enum class EnvironmentUrlsContent (val baseUrl: String){
    PRODUCTION_URLS(baseUrl = "https://api.content.example/"),
    PRE_URLS(baseUrl = "https://api.test.content.example/"),
    DEV_URLS(baseUrl="https://api.test.content.example/");

}
