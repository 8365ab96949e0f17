package searchviewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.client.ServiceFactory
import app.error.BlazeInternalRemoteResponseSuccess
import app.network3.SafeApiCall
import com.ixsafen.fenrinex.data_source.BlazeDataSourceType
import com.ixsafen.fenrinex.features.moments.models.responses.MomentsResponse
import com.ixsafen.fenrinex.features.moments.models.ui.MomentModel
import com.ixsafen.fenrinex.features.moments.widgets.base.BlazeBaseMomentsWidget
import com.ixsafen.fenrinex.features.search.models.SearchResultItem
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The search screen's state. Before a query it lists the suggestions of [dataSource] (when the screen
 * has one); [search] asks the content service for the moments that match a query and lists them
 * instead. A blank query goes back to the suggestions.
 */
internal class SearchViewModel : ViewModel() {
    var dataSource: BlazeDataSourceType? = null

    var query by mutableStateOf("")
        private set

    /** The suggestions, or the results of the last query. */
    var items by mutableStateOf<List<SearchResultItem>>(emptyList())
        private set

    /** Whether the last fetch failed. */
    var failed by mutableStateOf(false)
        private set

    private var fetch: Job? = null

    /** Lists the suggestions of [dataSource]. */
    fun load() {
        val source = dataSource ?: return
        fetch?.cancel()
        fetch = viewModelScope.launch {
            val moments = ((BlazeBaseMomentsWidget.fetchMoments(source) as? BlazeInternalRemoteResponseSuccess)?.value as? List<*>)
                ?.filterIsInstance<MomentModel>()
            failed = moments == null
            items = moments.orEmpty().map { SearchResultItem(it, source) }
        }
    }

    fun onQueryChange(text: String) {
        query = text
    }

    /** Lists the moments that match [text], or the suggestions when it is blank. */
    fun search(text: String = query) {
        query = text
        if (text.isBlank()) {
            fetch?.cancel()
            items = emptyList()
            load()
            return
        }
        fetch?.cancel()
        fetch = viewModelScope.launch {
            val result = SafeApiCall.safeApiCall { ServiceFactory.sessionStore?.searchMoments(text.trim()) }
            val moments = ((result as? BlazeInternalRemoteResponseSuccess)?.value as? MomentsResponse)?.result
            failed = moments == null
            val found = moments.orEmpty().mapNotNull { MomentModel.from(it) }
            // The player goes on through the results, from the one chosen.
            val results = BlazeDataSourceType.Ids(found.map { it.id })
            items = found.map { SearchResultItem(it, results) }
        }
    }
}
