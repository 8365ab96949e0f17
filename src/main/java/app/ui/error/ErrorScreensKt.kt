/*
 * Builds composable error and loading screens. GeneralErrorScreen and IpErrorScreen each report a
 * view to the analytics tracker taken from the composition local. Each then stacks a backdrop
 * layer, artwork and centred text in a Box whose size follows showHeader. ObservedProgressBox
 * holds a delayed visibility flag and hands it to ProgressBox, which draws the spinner over a
 * full-size box. defaultErrorColors supplies the ButtonColors whose container and content colours
 * GeneralErrorScreen reuses for its backdrop, icon and text.
 */
@file:JvmName("ErrorScreensKt")

package app.ui.error

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.analytics.LocalAnalyticsTracker
import buttons.PrimaryButton
import app.orientation.mode.ErrorInfo
import app.orientation.mode.ModeHolder
import app.compose2.clickableAction
import app.compose2.clickableHandler
import app.placeholder.TextValue
import app.theme.LightTextColor
import app.theme.ProgressColor
import app.tracking.TrackScreenComposable
import com.fennovex.officialmotogp.R
import kotlinx.coroutines.delay

/**
 * Shows the generic error with a retry button. buttonColors is never passed to PrimaryButton; its
 * container colour paints the backdrop, and its content colour tints the icon and both texts.
 */
@Composable
fun GeneralErrorScreen(
    errorInfo: ErrorInfo = ModeHolder.fifthMode,
    modifier: Modifier = Modifier,
    buttonColors: ButtonColors = defaultErrorColors(),
    showHeader: Boolean = true,
    onRetryClick: () -> Unit
) {
    val tracker = LocalAnalyticsTracker.current
    // TrackScreenComposable receives the tracking call as a lambda, so when and how often it fires
    // is decided there, not here.
    TrackScreenComposable(
        onTrack = { tracker.trackGeneralError() }
    )

    // With showHeader true the screen fills both axes. With false it fills only the width, and its
    // height comes from the column: the icon, two texts and button, plus 60 dp of spacers (20 + 16
    // + 24) and 32 dp of vertical padding.
    Box(
        modifier = modifier.then(if (showHeader) Modifier.fillMaxSize() else Modifier.fillMaxWidth()),
        contentAlignment = Alignment.Center
    ) {
        // Declared first, so Box draws it beneath the column. matchParentSize makes it take the
        // outer box's measured size without affecting that size. It carries the backdrop colour
        // and an empty clickableAction handler.
        Box(
            Modifier.matchParentSize()
                .background(buttonColors.containerColor)
                .clickableAction {}
        )
        Column(
            modifier = Modifier.padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(R.drawable.ic_alert),
                contentDescription = null,
                colorFilter = ColorFilter.tint(buttonColors.contentColor)
            )
            Spacer(Modifier.height(20.dp))
            Text(
                text = stringResource(R.string.general_error_title),
                color = buttonColors.contentColor,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.headlineSmall
            )
            Spacer(Modifier.height(16.dp))
            Text(
                text = stringResource(R.string.general_error_message),
                color = buttonColors.contentColor,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyLarge
            )
            Spacer(Modifier.height(24.dp))
            // The lambda forwards the click with no arguments; the label comes from a resource id
            // wrapped in TextValue.
            PrimaryButton(
                text = TextValue(resId = R.string.general_error_cta),
                onClick = { onRetryClick() }
            )
        }
    }
}

@Composable
fun IpErrorScreen(
    errorInfo: ErrorInfo,
    modifier: Modifier = Modifier,
    ipAddress: String?,
    showHeader: Boolean = true,
    onClose: () -> Unit
) {
    val tracker = LocalAnalyticsTracker.current

    TrackScreenComposable(
        onTrack = { tracker.trackIpError() }
    )

    Box(
        modifier = modifier.then(if (showHeader) Modifier.fillMaxSize() else Modifier.fillMaxWidth()),
        contentAlignment = Alignment.Center
    ) {
        // Bottom layer: it covers the whole area with an empty clickableAction handler and no
        // colour, so the image composed next sets the look.
        Box(Modifier.matchParentSize().clickableAction {})
        // Crop scales the artwork to cover the box and cuts off any overflow. The Darken blend
        // with 70 % opaque black keeps the darker of each pixel and the tint, dimming bright
        // areas.
        Image(
            painter = painterResource(R.drawable.ic_background_ip_address),
            contentDescription = null,
            modifier = Modifier.matchParentSize(),
            contentScale = ContentScale.Crop,
            colorFilter = ColorFilter.tint(Color.Black.copy(alpha = 0.7f), BlendMode.Darken)
        )
        // padding comes before size, so the 32 dp circle sits 16 dp in from the top and end edges
        // inside a 64 dp slot. The background is drawn in the circle shape before clip limits
        // later drawing to it.
        IconButton(
            onClick = { onClose() },
            modifier = Modifier
                .padding(16.dp)
                .size(32.dp)
                .background(Color.Black.copy(alpha = 0.8f), CircleShape)
                .clip(CircleShape)
                .align(Alignment.TopEnd)
        ) {
            Icon(
                imageVector = Icons.Default.Close,
                contentDescription = null,
                tint = Color.White
            )
        }
        Column(
            modifier = Modifier.padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(R.drawable.ic_mgp_videopass_white_red),
                contentDescription = null,
                modifier = Modifier.width(300.dp)
            )
            Spacer(Modifier.height(20.dp))
            Text(
                text = stringResource(R.string.ip_error_message),
                color = LightTextColor,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Center,
                lineHeight = 24.sp,
                style = MaterialTheme.typography.bodyLarge
            )
            Spacer(Modifier.height(24.dp))
        }
        // isNullOrEmpty hides the line for both null and an empty string. Otherwise the resource
        // prefix and the address are joined by plain concatenation, so any separating space must
        // be part of the resource.
        if (!ipAddress.isNullOrEmpty()) {
            Text(
                text = stringResource(R.string.current_ip_message) + ipAddress,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 24.dp),
                color = LightTextColor,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyLarge
            )
        }
    }
}

@Composable
@JvmName("ProgressBox")
fun ProgressBox(
    modifier: Modifier,
    isLoading: Boolean,
    progressColor: Color,
    progressTrackColor: Color,
    block: Boolean,
) {
    // The box always fills the available space and has an empty clickableAction. block and the
    // track colour go to clickableHandler, whose receiver lambda applies the background modifier.
    Box(
        modifier = modifier
            .fillMaxSize()
            .clickableAction {}
            .clickableHandler(block) { background(progressTrackColor) },
        contentAlignment = Alignment.Center
    ) {
        // Only the spinner depends on isLoading; the full-size box is composed either way.
        if (isLoading) {
            CircularProgressIndicator(
                color = progressColor
            )
        }
    }
}

/**
 * Delays the spinner's appearance. isLoading feeds ProgressBox's block argument, while whether the
 * spinner shows comes only from the timer.
 */
@Composable
@JvmName("ObservedProgressBox")
fun ObservedProgressBox(
    modifier: Modifier = Modifier,
    delayMillis: Long,
    progressColor: Color = ProgressColor,
    progressTrackColor: Color = MaterialTheme.colorScheme.background,
    isLoading: Boolean = true
) {
    // A zero delay starts visible, so no frame is drawn without the spinner. Otherwise it starts
    // hidden: delayMillis 500 gives 500 ms with only the box, then the spinner. remember has no
    // key, so once true the flag stays true even if delayMillis later changes.
    var showProgress by remember { mutableStateOf(delayMillis == 0L) }

    // The indicator only appears once the delay has passed.
    LaunchedEffect(delayMillis) {
        // Keyed on delayMillis, the effect restarts when the value changes and is cancelled when
        // the composable leaves composition, so the flag is not set after that. delay returns at
        // once for zero or negative values.
        delay(delayMillis)
        showProgress = true
    }

    ProgressBox(
        modifier = modifier,
        isLoading = showProgress,
        progressColor = progressColor,
        progressTrackColor = progressTrackColor,
        block = isLoading
    )
}

/**
 * Builds ButtonColors from three theme-derived defaults. Every other colour, such as disabled
 * content, keeps ButtonDefaults' own value.
 */
@Composable
@JvmName("defaultErrorColors")
fun defaultErrorColors(
    containerColor: Color = MaterialTheme.colorScheme.background,
    contentColor: Color = MaterialTheme.colorScheme.onBackground,
    disabledContainerColor: Color = MaterialTheme.colorScheme.primary
): ButtonColors {
    return ButtonDefaults.buttonColors(
        containerColor = containerColor,
        contentColor = contentColor,
        disabledContainerColor = disabledContainerColor
    )
}
