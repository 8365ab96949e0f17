/*
 * Sets the view model's selected index to the map value under its current key, or to null when no
 * key matches.
 */
package app.videos.viewmodel

import kotlinx.coroutines.flow.FlowCollector

class SelectedIndexLookup(private val viewModel: VideosViewModel) : FlowCollector<HashMap<String, Int>> {

    override suspend fun emit(value: HashMap<String, Int>) {
        viewModel.selectedIndex.value = value.entries.firstOrNull {
            it.key == viewModel.currentKey()
        }?.value
    }
}
