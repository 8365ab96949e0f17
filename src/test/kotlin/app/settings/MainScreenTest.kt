package app.settings

import androidx.lifecycle.ViewModelProvider
import com.fennovex.officialmotogp.main.MainActivity
import com.fennovex.officialmotogp.main.screen.MainViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.AppStart

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    @Test
    fun theMainScreenShowsTheTabBarWithTheViewModelTheGraphBuildsAndADarkTabForcesTheDarkTheme() = AppStart().use { app ->
        assertTrue(app.texts().containsAll(listOf("HOME", "VIDEOS", "RACING", "RESULTS", "MORE")))
        // The scaffold's body is the tabs' NavHost, started on the home graph: its tab is the selected one.
        assertEquals(listOf("HOME"), app.selectedTexts())
        // The main screen took the graph's main view model (id 23) into its entry's store (this factory creates none).
        val entry = (app.activity as MainActivity).modalNavController!!.currentBackStackEntry!!
        val viewModel = ViewModelProvider(entry.viewModelStore, ViewModelProvider.NewInstanceFactory())[MainViewModel::class.java]
        assertFalse(viewModel.screenState.isForcedDarkMode)

        // The videos tab is shown dark: choosing it forces the dark theme through the view model; home lifts it.
        app.chooseTab("VIDEOS")
        // The tab bar selects VIDEOS (the video hub shows its own selected tab above it).
        assertEquals(listOf("VIDEOS"), app.selectedTexts().filter { it in listOf("HOME", "VIDEOS", "RACING", "RESULTS", "MORE") })
        assertTrue(viewModel.screenState.isForcedDarkMode)
        app.chooseTab("HOME")
        assertFalse(viewModel.screenState.isForcedDarkMode)
    }
}
