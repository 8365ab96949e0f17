/*
 * Defines three shared text styles and a composable close button drawn on a token-styled surface.
 */
package app.bridge

import androidx.compose.runtime.Composable
import app.codec2.ClickCallback
import app.font.CountWrapper
import app.theme2.FontFamilies
import app.material.Elevations
import app.material.SurfaceContainer
import app.material.colorFromToken
import app.material.shapeFromToken
import app.textsize.packSp
import app.textsize.validateUnit
import app.textsize.withFloatBits
import app.textunit.TimeValue
import app.tokens.SurfaceTokens
import app.ui.util.Modifier2

object TextStyles {
    @JvmField
    val titleStyle = ClickCallback(
        fontFamily = FontFamilies.DisplayFont,
        fontWeight = CountWrapper.displayWeight,
        fontSize = 18.packSp(),
    )

    @JvmField
    val subtitleStyle = ClickCallback(
        fontFamily = FontFamilies.TextFont,
        fontWeight = CountWrapper.textWeight,
        fontSize = 16.packSp(),
        lineHeight = 16.packSp().let {
            // The line height starts from the packed 16sp value. After validateUnit, withFloatBits
            // keeps the bits selected by the mask and replaces the number with 1.4 times the value
            // TimeValue.floatValue reads, so 16 becomes 22.4.
            validateUnit(it)
            withFloatBits(0xff00000000L and it, (TimeValue.floatValue(it) * 1.4).toFloat())
        },
    )

    @JvmField
    val captionStyle = ClickCallback(
        fontFamily = FontFamilies.TextFont,
        fontWeight = CountWrapper.textWeight,
        fontSize = 14.packSp(),
    )

    @JvmStatic
    @Composable
    fun closeButton(modifier: Modifier2 = Modifier2, onCloseClick: () -> Unit) {
        SurfaceContainer(
            modifier = modifier,
            shape = shapeFromToken(SurfaceTokens.containerShape),
            color = colorFromToken(SurfaceTokens.containerColor),
            elevation = Elevations.base,
        ) {
            CloseIcon(onCloseClick)
        }
    }
}
