package app.content4

/**
 * Who may watch a video: everyone, registered users, or holders of a video pass.
 */
enum class VideoRestriction {
    FREE,
    REGISTER,
    PASS,
}
