package models

/** What the app allows the player to do: play or stay paused, whatever the user does. */
sealed class PermissionKind

data object ForcedPlay : PermissionKind()

data object ForcedPause : PermissionKind()
