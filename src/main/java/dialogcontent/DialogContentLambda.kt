package dialogcontent

import androidx.compose.runtime.Composer

/** dialogs.DialogRoute.DIALOG's content (rennovan/NavigationLambda case 6, kind 15): no file names it, so it shows nothing. */
class DialogContentLambda(private val kind: Int) : (Any?, Composer, Int) -> Unit {
    override fun invoke(entry: Any?, composer: Composer, changed: Int) = Unit
}
