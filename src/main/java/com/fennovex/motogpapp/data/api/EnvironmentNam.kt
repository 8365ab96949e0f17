/*
 * Pairs each environment with a GraphQL endpoint and app ID; PRE and DEV share identical values.
 */
package com.fennovex.motogpapp.data.api

enum class EnvironmentNam (val baseUrl: String, val appID: String){
    PRODUCTION("https://api.content.example/graphql","<PRODUCTION_APP_ID>"),
    PRE("https://api.test.content.example/graphql","<TEST_APP_ID>"),
    DEV("https://api.test.content.example/graphql","<TEST_APP_ID>");

}
