package app.fonts

/**
 * What a location services request asks for; the settings check reads the ordinal: REFRESH checks
 * the settings, REQUEST checks them and lets the user turn the services on (only a REQUEST runs its
 * onSuccess or onFail), NONE checks nothing.
 */
enum class RequestMode {
    REFRESH,
    REQUEST,
    NONE,
}
