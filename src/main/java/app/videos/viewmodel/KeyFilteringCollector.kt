package app.videos.viewmodel

import kotlinx.coroutines.flow.FlowCollector

// Forwards only values equal to the view model's current key.
class KeyFilteringCollector(private val downstream: FlowCollector<String>, private val viewModel: VideosViewModel) : FlowCollector<String> {
    
    /**
     * The current key is read per value, so a key change affects only later values.
     */
    override suspend fun emit(value: String) {
        if (value == viewModel.currentKey()) {
            downstream.emit(value)
        }
    }
}
