package app.compose.util

import android.text.Html
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.placeholder.TextValue
import app.theme2.ThemeColors

object AppUtils {

    /**
     * A text block of a live blog post: the post's content is HTML cut at its widget comments, so the
     * block's markup is read as HTML and shown as its text, white on the post's dark card.
     */
    @JvmStatic
    @Composable
    fun StyledLabel(text: String) {
        Text(
            text = Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY).toString().trim(),
            color = Color(ThemeColors.ColorWhite.toULong()),
        )
    }

    /** The drawable [res] in its own colours, with [text] beside it. */
    @Composable
    fun IconWithLabelRow(modifier: Modifier, res: Int, text: TextValue) {
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(painter = painterResource(res), contentDescription = null, tint = Color.Unspecified)
            Text(text = text.resolveComposable(), color = Color(ThemeColors.ColorWhite.toULong()))
        }
    }
}
