/*
 * Renders the video pass widget from a VideoPassWidgetState. VideoPassWidget branches on the type
 * of data.data. Data shows ActiveContent with the switch bound to its Boolean value, Empty shows
 * nothing, and Loading shows LoadingPlaceholder. The placeholder repeats the active layout's
 * switch row and adds a background image with a centred title, each marked with placeholder(true).
 * The switch is controlled: a toggle only reports the new value, and the shown state changes once
 * the caller supplies a new Data value.
 */
package app.ui.videopass

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.fennovex.officialmotogp.R
import com.pl.library.cms.nam.domain.entity.NamWidgetDataType
import app.ui.components.AppText
import app.ui.modifier.placeholder
import app.ui.text.videoPassTitle
import app.ui.theme.AppFontFamily
import app.ui.theme.PrimaryTextColor
import app.ui.theme.SwitchCheckedTrackColor
import app.ui.theme.SwitchUncheckedThumbColor
import app.ui.theme.SwitchUncheckedTrackColor
import app.videopass.VideoPassWidgetState

object VideoPassSection {

    @Composable
    fun LoadingPlaceholder() {
        // The Box stacks the title over the image, which is scaled by FillHeight; the image's
        // width can therefore overflow or fall short of the row depending on its aspect ratio. The
        // placeholder switch is fixed to unchecked and has a no-op handler, so taps never change
        // it. It also keeps the default switch colours, unlike ActiveContent.
        Column(
            modifier = Modifier.fillMaxWidth(),
            content = {
                Box(
                    modifier = Modifier.fillMaxWidth().placeholder(true),
                    content = {
                        Image(
                            painter = painterResource(id = R.drawable.ic_video_pass_background),
                            contentDescription = "",
                            modifier = Modifier.fillMaxWidth().placeholder(true),
                            contentScale = ContentScale.FillHeight
                        )
                        Text(
                            text = videoPassTitle(),
                            modifier = Modifier.padding(16.dp).align(Alignment.Center).placeholder(true),
                            color = PrimaryTextColor,
                            fontSize = 32.sp,
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.displayMedium
                        )
                    }
                )
                Row(
                    modifier = Modifier.align(Alignment.CenterHorizontally).padding(vertical = 16.dp),
                    content = {
                        Switch(
                            checked = false,
                            onCheckedChange = {},
                            modifier = Modifier.placeholder(true)
                        )
                        AppText(
                            text = stringResource(id = R.string.video_pass_set_default),
                            modifier = Modifier.padding(horizontal = 16.dp)
                                .align(Alignment.CenterVertically)
                                .placeholder(true),
                            color = PrimaryTextColor,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = AppFontFamily,
                            textAlign = TextAlign.Center
                        )
                    }
                )
            }
        )
    }

    /**
     * Holds no state of its own: the switch shows exactly enabled. If the caller ignores onToggle,
     * a tap passes the new value out but the switch stays where it was on the next recomposition.
     */
    @Composable
    fun ActiveContent(
        enabled: Boolean,
        onToggle: (Boolean) -> Unit,
    ) {
        // The Column holds a single Row, centred horizontally with 16dp vertical padding; the
        // label is padded 16dp on each side and centred vertically beside the switch.
        Column(
            modifier = Modifier.fillMaxWidth(),
            content = {
                Row(
                    modifier = Modifier.align(Alignment.CenterHorizontally).padding(vertical = 16.dp),
                    content = {
                        Switch(
                            checked = enabled,
                            onCheckedChange = { onToggle(it) },
                            colors = SwitchDefaults.colors(
                                checkedThumbColor = PrimaryTextColor,
                                checkedTrackColor = SwitchCheckedTrackColor,
                                uncheckedThumbColor = SwitchUncheckedThumbColor,
                                uncheckedTrackColor = SwitchUncheckedTrackColor
                            )
                        )
                        AppText(
                            text = stringResource(id = R.string.video_pass_set_default),
                            modifier = Modifier.padding(horizontal = 16.dp).align(Alignment.CenterVertically),
                            color = PrimaryTextColor,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = AppFontFamily,
                            textAlign = TextAlign.Center
                        )
                    }
                )
            }
        )
    }

    /**
     * Recomposes whenever data.data changes type or value. onVideoPassClick receives the requested
     * checked state, for example true when an unchecked switch is tapped.
     */
    @Composable
    fun VideoPassWidget(
        data: VideoPassWidgetState,
        onVideoPassClick: (Boolean) -> Unit,
    ) {
        // The subject is bound to postData, so the Data branch can read its value after the type
        // check.
        when (val postData = data.data) {
            is NamWidgetDataType.Data<*> -> {
                // Data's value must be a Boolean, because the unchecked cast fails for any other
                // value, including null.
                ActiveContent(
                    enabled = postData.value as Boolean,
                    onToggle = onVideoPassClick
                )
            }
            is NamWidgetDataType.Empty<*> -> {}
            // Loading is matched as a single object by equality; Empty, by contrast, emits nothing
            // and takes no space.
            NamWidgetDataType.Loading ->
                LoadingPlaceholder()
        }
    }
}
