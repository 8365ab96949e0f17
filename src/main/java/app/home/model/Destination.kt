package app.home.model

/**
 * Where the home event bar's link leads now (EventBarModel.resolveCurrentDestination): a
 * [GeneralDestination], or a [LiveNotCurrentDestination] while the event is live between sessions.
 */
sealed class Destination
