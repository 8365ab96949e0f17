package databinding

import androidx.constraintlayout.widget.ConstraintLayout
import com.ixsafen.fenrinex.widgets.ui.WidgetItemCustomView

/**
 * The views of layout blaze_layout_item_widget (what view binding generates for it).
 */
class WidgetItemBinding(
    val root: ConstraintLayout,
    val widgetCustomView: WidgetItemCustomView,
    val container: ConstraintLayout,
)
