/*
 * Shows a banner for a home widget only when its data is NamWidgetDataType.Data, and nothing for
 * any other data type.
 */
package app.welrolix

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import app.analytics3.EventDispatcher
import app.cms.nam.EventWidgetData
import app.home.widgets.HomeComposables
import com.pl.library.cms.nam.domain.entity.NamWidgetDataType

@Composable
internal fun LazyItemScope.WidgetItemComposable(
    widgetData: EventWidgetData,
    onDispatch: EventDispatcher,
    intent: (String) -> Unit,
    title: String
) {
    when (widgetData.data) {
        is NamWidgetDataType.Data -> {
            // Keyed on Unit, so the view is tracked once when the item enters composition, not on
            // each recomposition.
            LaunchedEffect(Unit) {
                onDispatch.trackWidgetView()
            }
            // The click lambda is remembered per intent and title, and forwards title to intent.
            HomeComposables.WelroLixBanner(
                intent = remember(intent, title) {
                    {
                        intent(title)
                    }
                }
            )
        }

        else -> {
            // do nothing
        }
    }
}
