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
import app.dialog.MessageDialog
import app.flow.ObserveAsEvents
import app.lifecycle.LifecycleEffects
import app.login.LoginResultHandler
import app.mvi.UiEvent
import app.navigation.LocalNavigator
import app.progress.ProgressBox
import app.text.resourceText
import app.text.stringText
import com.fennovex.officialmotogp.R
import org.koin.androidx.compose.koinViewModel

@Composable
internal fun EventsRoute(
	viewModel: RacingViewModel = koinViewModel(),
) {
	val racingState by viewModel.uiState.collectAsState()

	// The pager only exists once loading has finished.
	val state = if (racingState.isLoading) {
		null
	} else {
		// initialPage is used only when the pager state is first created; later index changes
		// arrive through the scroll effect below.
		rememberPagerState(initialPage = racingState.currentIndex) {
			racingState.events.size
		}
	}

	val navigator = LocalNavigator.current
	val analytics = LocalAnalytics.current

	LoginResultHandler(
		onBack = { navigator.navigateBack() },
		onResult = { loggedIn -> viewModel.onLoginResult(loggedIn) },
	)

	// Only NavigateToEventDetails is handled, and tracking happens before navigation.
	ObserveAsEvents(viewModel.events, null) { event, _ ->
		if (event is NavigateToEventDetails) {
			analytics.trackEventDetails(event.eventId)
			navigator.navigateToEventDetails(event.eventId)
		}
	}

	// Reloads on every resume, not just the first.
	LifecycleEffects(onResume = { viewModel.refresh() })

	// Keyed on the current page, so it also runs once when the pager first appears after loading.
	LaunchedEffect(state?.currentPage) {
		if (state != null) {
			viewModel.onPageSelected(state.currentPage)
		}
	}

	// Does nothing while loading, because there is no pager yet.
	LaunchedEffect(racingState.currentIndex) {
		state?.animateScrollToPage(racingState.currentIndex)
	}

	ErrorDialogs(
		racingState,
		state,
		viewModel::setAction
	)
}

@Composable
internal fun ErrorDialogs(
	screenState: RacingScreenState,
	state: PagerState?,
	onAction: (UiEvent) -> Unit,
) {

	// A null pager means loading has not finished.
	if (state == null) {
		LoadingIndicator()
	} else {
		ContentScaffold(
			screenState,
			state,
			onAction
		)
	}

	// Shown over either the spinner or the content. Confirming and dismissing both send
	// ErrorDismissed.
	screenState.error?.let {
		MessageDialog(
			message = stringText(it),
			dismissText = null,
			confirmText = resourceText(R.string.dialog_okay),
			onConfirm = { onAction(ErrorDismissed) },
			onDismissRequest = { onAction(ErrorDismissed) },
			buttonColor = MaterialTheme.colorScheme.primary,
		)
	}

	// The calendar needs a signed-in user.
	if (screenState.calendarStatus is LoginRequiredState) {
		// Confirm, negative button and outside dismissal each send a different action.
		MessageDialog(
			message = resourceText(R.string.racing_calendar_login_required_message),
			confirmText = resourceText(R.string.racing_calendar_login_required_positive_button),
			dismissText = resourceText(R.string.racing_calendar_login_required_negative_button),
			onConfirm = { onAction(LoginRequested) },
			onDismiss = { onAction(LoginCancelled) },
			onDismissRequest = { onAction(LoginDialogDismissed) },
			buttonColor = MaterialTheme.colorScheme.primary,
		)
	}
}

@Composable
private fun ContentScaffold(
	eventState: RacingScreenState,
	state: PagerState,
	onAction: (UiEvent) -> Unit,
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
		AnimatedVisibility(visible = visible) {
			LoadMoreComposables(
				onClick = onClick
			)
		}
	}
}

@Composable
private fun LoadingIndicator() {
	ProgressBox(
		backgroundColor = Color.Transparent,
		color = MaterialTheme.colorScheme.primary,
	)
}
