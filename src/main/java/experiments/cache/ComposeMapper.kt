/*
 * Turns one value into another by a case number fixed when the mapper is built, so one function
 * type can serve many small conversions. Each call casts its argument to the type its case
 * expects, so a wrong argument type throws ClassCastException. Cases 24 and 25 ignore the
 * argument. The cases cover entry and label formatting, placeholder keys, a full-row grid span,
 * copies of account and profile screen states with flags changed, a transition, quoting and
 * capitalizing the first character.
 */
package experiments.cache

import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.ui.Alignment
import app.account.ChangePasswordScreenState
import app.account.ProfileScreenState
import app.criteria.Criterion
import app.navigation.destinations.NewsModalDestination
import app.news.NewsEntry
import com.ixsafen.fenrinex.data_source.BlazeDataSourcePersonalizedType
import com.ixsafen.fenrinex.data_source.BlazeWidgetLabel
import com.ixsafen.fenrinex.features.videos.models.ui.VideoModel

class ComposeMapper(private val caseId: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(arg: Any?): Any? = when (caseId) {
        // Formats a map entry as key and value joined by a colon, so "theme" to "dark" gives
        // "theme:dark". ExperimentsStringifyTask relies on this case.
        0 -> (arg as Map.Entry<String, String>).let { (k, v) -> "$k:$v" }
        1 -> BlazeDataSourcePersonalizedType.toContentMessagingPart(arg as Map.Entry<String, Any>)
        2 -> BlazeDataSourcePersonalizedType.dataSourcePersonalizedIdsMapper(arg as BlazeWidgetLabel)
        3 -> (arg as BlazeWidgetLabel).stringLabelExpression
        4, 5 -> (arg as Criterion).value()
        // Builds keys such as "initialPlaceholder2" for 2. Cases 7 to 9 share the
        // "appendPlaceholder" form instead.
        6 -> "initialPlaceholder%d".format(arg as Int)
        7, 8, 9 -> "appendPlaceholder%d".format(arg as Int)
        // Makes the item span the whole row, whatever the grid's current column count.
        10 -> GridItemSpan((arg as LazyGridItemSpanScope).maxLineSpan)
        // A null title becomes an empty string, and the content is passed through unchanged.
        11 -> (arg as NewsEntry).let { NewsModalDestination(it.title ?: "", it.content) }
        12 -> (arg as ChangePasswordScreenState).copy(errorMessage = null)
        13 -> (arg as ChangePasswordScreenState).copy(isLoading = true)
        14 -> (arg as ProfileScreenState).copy(loading = true)
        15 -> (arg as ProfileScreenState).copy(loading = false)
        16 -> (arg as ProfileScreenState).copy(error = null)
        17 -> (arg as ProfileScreenState).copy(saving = true, error = null)
        18 -> (arg as ProfileScreenState).copy(saving = false)
        19 -> (arg as ProfileScreenState).copy(loading = false, hasChanges = true)
        20, 21 -> (arg as ProfileScreenState).copy(hasChanges = false)
        22 -> (arg as ProfileScreenState).copy(dialogVisible = true)
        23 -> (arg as ProfileScreenState).copy(dialogVisible = false)
        // Returns Unit for any argument, including null.
        24 -> Unit
        // New content fades in and expands from the end edge, while old content fades out and
        // shrinks toward it.
        25 -> fadeIn() + expandHorizontally(expandFrom = Alignment.End) togetherWith fadeOut() + shrinkHorizontally(shrinkTowards = Alignment.End)
        26 -> (arg as String).let { "\"$it\"" }
        27 -> (arg as VideoModel).isRead
        28 -> (arg as VideoModel).serverIndex
        else -> (arg as String).replaceFirstChar { it.uppercase() }
    }
}
