package app.ads.signals

/**
 * An interaction event as analytics records it: each event gives its kind and parameters through
 * [app.tabs.TabDestination].
 */
abstract class AdSignalUtils
