package app.settings

import android.os.Looper
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.compose.rememberNavController
import app.di2.appComponent
import app.di2.graphViewModelFactory
import com.fennovex.officialmotogp.main.MainActivity
import com.fennovex.officialmotogp.main.screen.MainViewModel
import locals.LocalNavController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    @Test
    fun theMainScreenShowsTheTabBarWithTheViewModelTheGraphBuildsAndADarkTabForcesTheDarkTheme() {
        // The app's activity: the tabs' screens take their view models from its Hilt factory.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // A screen's store whose default factory is the activity's graph factory, as the app's entries get it.
        val screen = object : ViewModelStoreOwner, HasDefaultViewModelProviderFactory, LifecycleOwner {
            override val viewModelStore = ViewModelStore()
            override val defaultViewModelProviderFactory = graphViewModelFactory(appComponent(), activity)
            override val defaultViewModelCreationExtras get() = activity.defaultViewModelCreationExtras
            override val lifecycle = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        }
        val view = ComposeView(activity).apply {
            setViewTreeLifecycleOwner(screen)
            setContent {
                CompositionLocalProvider(LocalViewModelStoreOwner provides screen, LocalNavController provides rememberNavController()) {
                    SettingsScreens.EventScreen(null, currentComposer, 0)
                }
            }
        }
        activity.setContentView(view)
        // The first frame sets the tabs' graph; the next ones show its start entry and the tab bar that follows it.
        repeat(3) { view.render() }

        val root = view.semanticsRoots().single()
        val tabs = listOf("HOME", "VIDEOS", "RACING", "RESULTS", "MORE")
        assertEquals(tabs, root.texts())
        // The scaffold's body is the tabs' NavHost, started on the home graph: its tab is the selected one.
        assertEquals(listOf("HOME"), root.selected().flatMap { it.texts() })
        // The screen took the graph's main view model (id 23) into its store (the factory here creates none).
        val viewModel = ViewModelProvider(screen.viewModelStore, ViewModelProvider.NewInstanceFactory())[MainViewModel::class.java]
        assertFalse(viewModel.screenState.isForcedDarkMode)

        // The videos tab is shown dark: choosing it forces the dark theme through the view model; home lifts it.
        choose(view, "VIDEOS")
        // The tab bar selects VIDEOS (the video hub shows its own selected tab above it).
        assertEquals(listOf("VIDEOS"), view.semanticsRoots().single().selected().flatMap { it.texts() }.filter { it in tabs })
        assertTrue(viewModel.screenState.isForcedDarkMode)
        choose(view, "HOME")
        assertFalse(viewModel.screenState.isForcedDarkMode)
    }

    private fun choose(view: ComposeView, tab: String) {
        val item = view.semanticsRoots().single().clickables().first { tab in it.texts() }
        item.config[SemanticsActions.OnClick].action!!.invoke()
        repeat(3) {
            view.render()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun SemanticsNode.clickables(): List<SemanticsNode> =
        (if (SemanticsActions.OnClick in config) listOf(this) else emptyList()) + children.flatMap { it.clickables() }

    private fun SemanticsNode.selected(): List<SemanticsNode> =
        (if (config.getOrNull(SemanticsProperties.Selected) == true) listOf(this) else emptyList()) + children.flatMap { it.selected() }

    private fun SemanticsNode.texts(): List<String> =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + children.flatMap { it.texts() }
}
