package com.fennovex.officialmotogp.sso_domain.entity

/** What Facebook's sign-in hands the app: the user's access token. */
data class FacebookCredentials(val token: String)
