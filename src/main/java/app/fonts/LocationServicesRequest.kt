package app.fonts

/**
 * Only a REQUEST type runs onSuccess or onFail. The defaults do nothing.
 */
data class LocationServicesRequest(
    val type: CardStyle,
    val onSuccess: () -> Unit = {},
    val onFail: () -> Unit = {},
)
