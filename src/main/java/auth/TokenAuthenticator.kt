package auth

import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/**
 * Answers a 401 of the SDK's services: the API key is the only credential and can't be renewed,
 * so the request is not repeated and the 401 reaches the caller.
 */
class TokenAuthenticator : Authenticator {
    override fun authenticate(route: Route?, response: Response): Request? = null
}
