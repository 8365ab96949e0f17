package app.tabs

/**
 * The section of the app that a [BaseScreen] belongs to; [section] is the number that BaseScreen's
 * constructor takes (its first path segment and route name). Riders have no section of their own there
 * and fall under videos.
 */
enum class Tab(val section: Int) {
    videos(0),
    news(1),
    onboarding(2),
    profile(3),
    payment(4),
    results(5),
    sso(6),
    videopass(7),
    riders(8),
}
