package draneren

import kotlinx.coroutines.flow.flow

// Emits the loaded content without forcing a reload
internal fun DraneRenTabViewModel.loadContentFlow() = flow {
    emit(contentLoader.load(false))
}

// Runs the sync without forcing it, then signals completion
internal fun DraneRenTabViewModel.syncContentFlow() = flow {
    // If sync throws, the flow fails and Unit is never emitted.
    contentSynchronizer.sync(false)
    emit(Unit)
}
