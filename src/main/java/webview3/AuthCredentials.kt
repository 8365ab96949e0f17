package webview3

/** The basic authentication of a web page's host (in no file; written from its callers, the web view's extras and client). */
data class AuthCredentials(val username: String, val password: String)
