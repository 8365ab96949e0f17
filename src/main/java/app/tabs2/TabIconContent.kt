/*
 * Builds a column-scoped composable that draws one tab icon, tinted with one of two colours
 * depending on selection.
 */
package app.tabs2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme2.Dimens

/**
 * tabIndex goes straight to painterResource, so it must be a drawable resource id. The 16 dp
 * padding comes after size, so it shrinks the drawn icon by 32 dp on each axis. The icon has no
 * content description.
 */
internal fun TabIconContent(
    tabIndex: Int,
    selected: Boolean,
    selectedColor: Color,
    unselectedColor: Color
): @Composable ColumnScope.() -> Unit = {
    Icon(
        painter = painterResource(tabIndex),
        contentDescription = null,
        modifier = Modifier
            .size(Dimens.IconSize.dp).padding(16.dp),
        tint = if (selected) {
            selectedColor
        } else {
            unselectedColor
        }
    )
}
