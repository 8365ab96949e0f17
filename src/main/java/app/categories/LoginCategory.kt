package app.categories

import app.tracking.TrackingCategory

/**
 * Categories of the login routes.
 */
enum class LoginCategory : TrackingCategory {
    LOGIN,
    REPLAY_LOGIN,
    SIGN_UP,
}
