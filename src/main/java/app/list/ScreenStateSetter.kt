/*
 * Builds the screen state from the given widgets through the view model, attaching an error only
 * when every widget is Empty with an error.
 */
package app.list

import app.orientation.mode.ErrorInfo
import com.pl.library.cms.nam.domain.entity.NamWidgetData
import com.pl.library.cms.nam.domain.entity.NamWidgetDataType

class ScreenStateSetter(private val viewModel: BaseWidgetViewModel, private val widgets: List<NamWidgetData>) :
    (ItemSource) -> ItemSource {
    override fun invoke(it: ItemSource): ItemSource {

        // the error is only shown when every widget is empty because of an error
        val error = widgets.takeIf {
            // An empty list gives no error; otherwise the first widget's error is used.
            it.isNotEmpty() && it.all { widget ->
                (widget.data as? NamWidgetDataType.Empty)?.error != null
            }
        }?.firstOrNull()?.let {
            (it.data as? NamWidgetDataType.Empty)?.error as? ErrorInfo
        }

        return viewModel.buildState(widgets, error)
    }
}
