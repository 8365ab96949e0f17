package config

/** The consent SDK's mode: the CMP flow (consent data fetched per domain) is the one this app uses. */
object CmpFlags {
    @JvmField
    var useCmpFlow: Boolean = true
}
