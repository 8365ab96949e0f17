package app.snackbar

/**
 * The secondary error snackbar.
 *
 * @property message The message that it's gonna be shown in the snackbar.
 */
data class SecondaryErrorSnackBar(
  var message: String,
)
