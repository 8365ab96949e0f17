package app.bridge

import androidx.compose.runtime.Composer
import app.settings.SettingsScreens

/**
 * The root graph's start route's content (rennovan/NavigationLambda case 6, kind 22; bottomsheet.BottomSheetScreens
 * holds it once): the main screen, app/settings/SettingsScreens.EventScreen with the view model of the screen's store
 * (app/coroutine3/ComposableLambdaDispatcher's case 16 is the same body; that merged file is out).
 */
class ScreenContentLambda(private val kind: Int) : (Any?, Composer, Int) -> Unit {
    override fun invoke(entry: Any?, composer: Composer, changed: Int) = SettingsScreens.EventScreen(null, composer, 0)
}
