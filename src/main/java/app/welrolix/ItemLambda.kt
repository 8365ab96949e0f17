/*
 * Renders a StoriesWidget for its CircleLabelListData inside a lazy list item, wrapping onClick in
 * AppLogger case 0 when caseIndex is 0 and case 12 for every other value.
 */
package app.welrolix

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import stories.StoriesWidget
import app.nam.widgets.CircleLabelListData

class ItemLambda(
    private val content: CircleLabelListData,
    private val onClick: (Any?) -> Any?,
    private val caseIndex: Int
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        when (caseIndex) {
            0 -> StoriesWidget(content as CircleLabelListData, AppLogger(onClick,0))
            else -> StoriesWidget(content as CircleLabelListData, AppLogger(onClick,12))
        }
    }
}
