package app.eventdetails

class ScreenStateReducer(private val model: SessionViewModel2) : (EventDetailsScreenStateV2) -> EventDetailsScreenStateV2 {

    // Rebuilds from the model's current state rather than from the passed receiver.
    override fun invoke(state: EventDetailsScreenStateV2): EventDetailsScreenStateV2 {
        // The result never carries a pending sendNavigation value.
        return model.state.value.copy(sendNavigation = null)
    }
}
