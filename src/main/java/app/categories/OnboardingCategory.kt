package app.categories

import app.tracking.TrackingCategory

/**
 * Categories of the onboarding routes.
 */
enum class OnboardingCategory : TrackingCategory {
    ONBOARDING,
    SIGN_UP,
}
