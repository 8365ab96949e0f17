package adchecks

/** Where the ad of a player's item is: loading, ready to show, or failed. */
enum class AdStatus {
    LOADING,
    READY,
    FAILED,
}

fun AdStatus.isReady(): Boolean = this == AdStatus.READY
