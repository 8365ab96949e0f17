package app.state2

import kotlin.jvm.functions.Function0

/**
 * Chooses the controller only when invoked, so the verified check reads currentState at that
 * moment, not when this is built.
 */
class EventStateSupplier(
    private val isTestEvent: Boolean,
    private val hasMedia: Boolean,
    private val action: BaseListener,
    private val viewModel: WelroLixViewModel
) : Function0<BaseController> {
    override fun invoke(): BaseController {
        // Non-test events open the live video or the race centre, test events go through the timing pass
        return when {
            !isTestEvent && hasMedia -> getLiveVideoController(action)
            !isTestEvent && !hasMedia -> getRaceCentreController(viewModel, action)
            else -> getRenriTraController(viewModel)
        }
    }

    // Every broadcast is media: open the live video
    private fun getLiveVideoController(event: BaseListener): BaseController {
        // Both non-test paths cast the action; anything but FollowLiveClicked throws
        // ClassCastException.
        return OpenLiveVideo((event as FollowLiveClicked).item)
    }

    private fun getRaceCentreController(
        viewModel: WelroLixViewModel,
        event: BaseListener
    ): BaseController {
        return OpenRaceCentre(
            viewModel.event.id,
            viewModel.event.shortName,
            (event as FollowLiveClicked).item
        )
    }

    // Verified users open the timing pass, everyone else the pass wall
    private fun getRenriTraController(viewModel: WelroLixViewModel): BaseController {
        // The cast throws unless currentState is a ScheduleTabScreenState.
        return when ((viewModel.currentState as ScheduleTabScreenState).user?.isVerified) {
            true -> OpenRenriTra(viewModel.event.yearTitle, viewModel.event.title)
            // A missing user gets the pass wall, the same as an unverified one.
            false, null -> OpenWelroLixBravaTor(
                viewModel.event.yearTitle,
                viewModel.event.title
            )
        }
    }
}
