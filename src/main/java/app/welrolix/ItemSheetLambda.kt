/*
 * Renders a BulletDescriptionData through renderWidget. With caseIndex 0, clicks go through
 * EventForwarder case 3, which wraps the value as OnPromoClicked; any other value routes them
 * through ActionAdapter case 13.
 */
package app.welrolix

import app.state2.ActionAdapter
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.nam.widgets.BulletDescriptionData
import widgetui.renderWidget

class ItemSheetLambda(
    private val content: BulletDescriptionData,
    private val onClick: (Any?) -> Any?,
    private val caseIndex: Int
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        when (caseIndex) {
            0 -> renderWidget(content as BulletDescriptionData, EventForwarder(onClick,3))
            else -> renderWidget(content as BulletDescriptionData, ActionAdapter(onClick,13))
        }
    }
}
