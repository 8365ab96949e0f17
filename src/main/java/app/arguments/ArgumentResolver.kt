package app.arguments

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavGraph
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import app.modal.feature.ToolbarClickAction
import app.modal.feature.ToolbarController
import app.modal.feature.ToolbarElevation
import app.modal.feature.ToolbarState
import com.fennovex.officialmotogp.R

/**
 * A screen or sheet as analytics records it: each route gives its path through
 * [app.tabs.ScreenTrackable] and, for a sheet, its category through
 * [app.categories.TabCategorized].
 */
abstract class ArgumentResolver {
    companion object {
        /**
         * The top bar of [navController]'s screen (the main scaffold's topBar slot, app/animation/ComposeLambda
         * kind 1), as its destination's toolbar (app/modal/feature's ToolbarInfo, which the route carries as its
         * arguments: "toolbar_type", "toolbar_title", "toolbar_show_elevation") asks: the app's logo for a primary
         * screen (ToolbarElevation), with the at-the-circuit switch while [toolbarController]'s state shows it (a
         * flip goes to its onSwitchChanged); else the screen's title ("toolbar_title", which the screen may set in
         * its saved state, or its "param_title"), with a back arrow above the graph's first screen. A destination
         * without a toolbar has no bar.
         */
        @JvmStatic
        @Composable
        fun ModalContent(navController: NavHostController, toolbarController: ToolbarController) {
            val entry by navController.currentBackStackEntryAsState()
            val arguments = entry?.arguments ?: return
            val type = arguments.getString("toolbar_type") ?: return
            val toolbar by toolbarController.stateFlowWrapper.collectAsState()
            Surface(
                Modifier.fillMaxWidth().height(56.dp),
                color = MaterialTheme.colorScheme.surface,
                shadowElevation = if (arguments.getBoolean("toolbar_show_elevation")) 4.dp else 0.dp,
            ) {
                Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    if (type == ToolbarElevation::class.java.name) {
                        Image(painterResource(R.drawable.ic_mgp_logo_secondary_on_light), stringResource(R.string.toolbar_logo), Modifier.height(24.dp))
                        val state = toolbar as ToolbarState
                        if (state.showAtCircuitSwitch) {
                            Row(Modifier.align(Alignment.CenterEnd).padding(end = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                                Text(stringResource(R.string.toolbar_at_circuit), style = MaterialTheme.typography.labelSmall)
                                Switch(state.atCircuitSwitchOn, { on -> ToolbarClickAction(toolbarController, if (on) 0 else 1).invoke() })
                            }
                        }
                    } else {
                        val title = entry?.savedStateHandle?.get<String>("toolbar_title")
                            ?: arguments.getString("toolbar_title") ?: arguments.getString("param_title").orEmpty()
                        Text(title.uppercase(), fontWeight = FontWeight.ExtraBold, style = MaterialTheme.typography.titleMedium)
                        if (navController.previousBackStackEntry.let { it != null && it.destination !is NavGraph }) {
                            IconButton({ navController.popBackStack() }, Modifier.align(Alignment.CenterStart)) {
                                Icon(Icons.Filled.ArrowBack, stringResource(R.string.toolbar_back))
                            }
                        }
                    }
                }
            }
        }
    }
}
