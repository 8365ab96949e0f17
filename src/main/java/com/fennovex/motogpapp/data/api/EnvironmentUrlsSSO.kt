/*
 * Base URLs of the SSO host for the production, pre and dev environments.
 */
package com.fennovex.motogpapp.data.api

enum class EnvironmentUrlsSSO (val baseUrl: String){
    PRODUCTION_URLS(baseUrl = "https://sso.example/"),
    PRE_URLS(baseUrl = "https://sso-pre.example/"),
    DEV_URLS(baseUrl="https://sso-dev.example/");

}
