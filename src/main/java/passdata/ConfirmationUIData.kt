package passdata

import androidx.annotation.DrawableRes
import app.placeholder.TextValue

/** What a pass's confirmation screen shows: the pass's icon, its subtitle, the button's text and the background. */
data class ConfirmationUIData(
    @DrawableRes val passIcon: Int,
    val subtitle: TextValue,
    val buttonText: TextValue,
    @DrawableRes val background: Int,
)
