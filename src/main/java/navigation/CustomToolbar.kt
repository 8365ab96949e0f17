package navigation

import androidx.compose.ui.graphics.Color
import app.modal.feature.ToolbarInfo
import app.placeholder.TextValue

/**
 * A toolbar whose look the destination sets: ComposeUtilsKt.buildToolbarConfig builds it from the entry's
 * "toolbar_*" arguments when "toolbar_type" is this class's name. A null value is one the destination left unset.
 */
data class CustomToolbar(
    val title: TextValue,
    val titleAlignment: TitleAlignment?,
    val titleColor: Color?,
    val backIcon: Int?,
    val actionIcon: Int?,
    val navigationColor: Color?,
    val actionColor: Color?,
    val backgroundColor: Color?,
    val enableAction: Boolean?,
    val showNavigationText: Boolean?,
) : ToolbarInfo()
