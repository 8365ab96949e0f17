package environmentswitcher

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Row
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import app.placeholder.TextValue
import buttons.PrimaryButton
import com.fennovex.officialmotogp.R
import com.fennovex.officialmotogp.environment_switcher.screen.EnvironmentSwitcherAction
import com.fennovex.officialmotogp.environment_switcher.screen.EnvironmentSwitcherEffect
import com.fennovex.officialmotogp.environment_switcher.screen.EnvironmentSwitcherViewModel
import locals.LocalNavController

/** The environment switcher's content (rennovan/NavigationLambda: the start of the graph nested in the more graph). */
object EnvironmentSwitcherContent {
    val screen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { EnvironmentSwitcherScreen(hiltViewModel(it)) }
}

/**
 * The environment switcher (the graph's id 9): the environments, the selected one marked, and the button that
 * switches to it, a progress indicator while it does (app/account/ComposeScreenLambda's case 16, a merged
 * lambda class that stays out, shows the same; its drop-down menu, EnvironmentSwitcherScreenKt, is in no file).
 */
@Composable
fun EnvironmentSwitcherScreen(viewModel: EnvironmentSwitcherViewModel) {
    val state by viewModel.uiState.collectAsState()
    val context = LocalContext.current
    val navController = LocalNavController.current
    LaunchedEffect(viewModel) {
        viewModel.effect.collect { if (it == EnvironmentSwitcherEffect.Close) navController.popBackStack() }
    }
    Column(Modifier.fillMaxWidth().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        for (item in state.content.items) {
            val onSelect = { viewModel.sendAction(EnvironmentSwitcherAction.EnvironmentSelected(item.environment)) }
            Row(Modifier.fillMaxWidth().selectable(item.isSelected, onClick = onSelect), verticalAlignment = Alignment.CenterVertically) {
                RadioButton(item.isSelected, onSelect)
                Text(item.environment.name)
            }
        }
        Spacer(Modifier.height(32.dp))
        if (!state.isLoading) {
            PrimaryButton(TextValue(resId = R.string.change_environment_cta), Modifier.fillMaxWidth().padding(horizontal = 24.dp)) {
                viewModel.sendAction(EnvironmentSwitcherAction.ConfirmSwitch(context))
            }
        } else {
            CircularProgressIndicator()
        }
    }
}
