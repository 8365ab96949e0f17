/*
 * Declares a sealed class with no members and no cases of its own.
 */
package player

sealed class PlayerEventBase
