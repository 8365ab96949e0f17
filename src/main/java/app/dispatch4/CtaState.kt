package app.dispatch4

/** Where the videos player's CTA is: shown, tapped, waiting to be hidden, or hidden. */
enum class CtaState {
    CTA_VISIBLE,
    CTA_TRIGGERED,
    CTA_SCHEDULED_TO_DISMISS,
    CTA_DISMISSED,
}
