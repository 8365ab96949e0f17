package moments3

import kotlinx.coroutines.flow.FlowCollector

class FilteringCollector(private val delegate: FlowCollector<String>, private val viewModel: MomentsViewModel) : FlowCollector<String> {

    // Passes on only the values equal to the view model's id.
    override suspend fun emit(value: String) {
        // id() is read again for each value, so a changed id applies at once.
        if (value == viewModel.id()) {
            delegate.emit(value)
        }
    }
}
