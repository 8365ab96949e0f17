/*
 * Holds literal text or a string resource id and turns it into a String. In every path, literal
 * text takes precedence over the id.
 */
package app.placeholder

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import app.network2.LokaliseResourcesHolder
import androidx.compose.ui.res.stringResource
import com.fennovex.officialmotogp.R

class TextValue(val text: String? = null, @StringRes val resId: Int? = null) : Placeholder {

    override fun resolve(resourceProvider: LokaliseResourcesHolder): String {
        // With neither text nor resId set, this returns an empty string rather than null.
        return text ?: resId?.let { resourceProvider.resources.getString(it) }.orEmpty()
    }

    override val value: Any
        get() = text ?: resId ?: R.string.empty

    @Composable
    override fun resolveComposable(): String {
        return text ?: stringResource(resId ?: R.string.empty)
    }
}
