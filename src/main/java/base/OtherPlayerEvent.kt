package base

/** A player event that is neither a state change of the player nor a user's action on it. */
interface OtherPlayerEvent
