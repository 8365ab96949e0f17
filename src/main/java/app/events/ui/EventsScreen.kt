/*
 * Builds the events screen from RacingViewModel state. EventsRoute collects the state, creates a
 * pager only after loading ends, and keeps the pager page and selectedSession in step in both
 * directions. It also refreshes on resume and turns navigation effects into analytics and
 * navigation calls. ErrorDialogs shows a loading spinner until a pager exists, then a scaffold
 * with a top bar and an events pager.
 */
package app.events.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.analytics.LocalAnalytics
import app.flow.ObserveAsEvents
import app.lifecycle.LifecycleEffects
import app.mvi.UiIntent
import app.navigation.LocalNavigator
import app.ui.error.ProgressBox
import androidx.hilt.navigation.compose.hiltViewModel
import com.fennovex.officialmotogp.racing.screens.RacingAction
import com.fennovex.officialmotogp.racing.screens.RacingScreenState
import com.fennovex.officialmotogp.racing.screens.RacingViewModel

@Composable
internal fun EventsRoute(
	viewModel: RacingViewModel = hiltViewModel(),
) {
	val racingState by viewModel.uiState.collectAsState()

	// The pager only exists once loading has finished.
	val state = if (racingState.isLoading) {
		null
	} else {
		// The page count is read from events.size on each use, so it follows list changes without
		// rebuilding the pager.
		rememberPagerState(initialPage = racingState.selectedSession) {
			racingState.events.size
		}
	}

	val navigator = LocalNavigator.current
	val analytics = LocalAnalytics.current

	// Only NavigateToEventDetails is acted on; the event is tracked before navigating.
	ObserveAsEvents(viewModel.effect, null) { event, _ ->
		if (event is NavigateToEventDetails) {
			analytics.trackEventDetails(event.eventId)
			navigator.navigateToEventDetails(event.eventId)
		}
	}

	// Reloads data on every resume, not just the first one.
	LifecycleEffects(onResume = { viewModel.refresh() })

	// Keyed on the visible page, so a user swipe sends its index to the view model; nothing is
	// sent while loading.
	LaunchedEffect(state?.currentPage) {
		if (state != null) {
			viewModel.sendAction(RacingAction.SelectSession(state.currentPage))
		}
	}

	// Mirrors the other direction: selecting session 2 animates to page 2, and once there the
	// effect above reports 2 back.
	LaunchedEffect(racingState.selectedSession) {
		state?.animateScrollToPage(racingState.selectedSession)
	}

	ErrorDialogs(
		racingState,
		state,
		viewModel::sendAction
	)
}

@Composable
internal fun ErrorDialogs(
	screenState: RacingScreenState,
	state: PagerState?,
	onAction: (UiIntent) -> Unit,
) {

	// A null pager always means the data is still loading.
	if (state == null) {
		LoadingIndicator()
	} else {
		ContentScaffold(
			screenState,
			state,
			onAction
		)
	}
}

@Composable
private fun ContentScaffold(
	eventState: RacingScreenState,
	state: PagerState,
	onAction: (UiIntent) -> Unit,
) {
	Scaffold(
		modifier = Modifier.fillMaxSize(),
		topBar = {
			EventsTopBar(eventState, state, onAction)
		},
	) { innerPadding ->
		EventsPager(eventState, state, innerPadding)
	}
}

@Composable
internal fun EventsSectionHeader(
	visible: Boolean,
	onClick: () -> Unit,
	modifier: Modifier,
) {
	Box(modifier = modifier) {
		// Toggling visible animates the load-more control in or out instead of removing it
		// abruptly.
		AnimatedVisibility(visible = visible) {
			LoadMoreComposables(
				onClick = onClick
			)
		}
	}
}

@Composable
private fun LoadingIndicator() {
	// A full-size, non-blocking spinner with a transparent track.
	ProgressBox(
		Modifier.fillMaxSize(), isLoading = true, block = false,
		progressTrackColor = Color.Transparent,
		progressColor = MaterialTheme.colorScheme.primary,
	)
}
