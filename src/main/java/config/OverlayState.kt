package config

/**
 * What the videos player shows over the video: its controls ([isVisible]), the CTA and the seek
 * bar, and whether the last video of the list has played to its end.
 */
data class OverlayState(
    val isVisible: Boolean,
    val shouldShowCta: Boolean,
    val shouldShowSeekbar: Boolean,
    val isLastVideoFinished: Boolean,
)
