package app.event.card

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import com.fennovex.officialmotogp.R
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import flags.FlagContent
import app.layout.z_2
import java.util.Locale
import app.event.EventEntity
import strings.UiText
import app.theme2.ThemeColors
import theme.ThemeFonts
import androidx.compose.ui.unit.sp
import androidx.compose.ui.graphics.Color
import composejava.lowered
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.material3.Text
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.ColumnScope

/**
 * Children are tagged with the same id strings given to EventCardConstraints, so both must be
 * built from one set of ids.
 */
class EventDetailsContent(
  val flagId: String,
  val dateId: String,
  val chipId: String,
  val gpNumberId: String,
  val titleId: String,
  val descriptionId: String,
  val data: EventEntity,
) : (Composer, Int) -> Unit {
  public override operator fun invoke(composer: Composer, changed: Int) {
    if ((changed and 3) == 2 && (composer as Composer).skipping) {
      (composer as Composer).skipToGroupEnd()
    } else {
      val composerImpl = composer as Composer
      composerImpl.startReplaceGroup(-1118525739)
      val companion = Modifier
      lowered(composer) { Card(z_2.m(companion, flagId), content = rememberComposableLambda(1301363399, true, FlagContent(data, 3)) as @Composable ColumnScope.() -> Unit) }
      val dateModifier = z_2.m(companion, dateId)
      val status = data.status
      val isCurrent = data.isCurrent
      val ordinal = status.ordinal
      val dateText: String
      // The first two statuses show a localized placeholder instead of the date.
      if (ordinal != 0) {
        // This relies on EventStatus declaration order. Any status past ordinal 1 shows dateLabel,
        // uppercased with Locale.ROOT.
        if (ordinal != 1) {
          composerImpl.startReplaceGroup(1626504384)
          composerImpl.endReplaceGroup()
          dateText = data.dateLabel.uppercase(Locale.ROOT)
        } else {
          composerImpl.startReplaceGroup(1626500918)
          dateText = UiText.of(stringResource(R.string.postponed_section_date)).resolve(composer)
          composerImpl.endReplaceGroup()
        }
      } else {
        composerImpl.startReplaceGroup(1626497488)
        dateText = UiText.of(stringResource(R.string.tbd_section_date)).resolve(composer)
        composerImpl.endReplaceGroup()
      }
      val titleFont = ThemeFonts.TitleFont
      val semiBold = FontWeight.Light
      val dateFontSize = 14.sp
      val dateLineHeight = 14.sp
      // Date, gp number and description use ColorSecondary for the current event and
      // ColorOnSurface otherwise.
      lowered(composer) { Text(dateText, modifier = dateModifier, color = Color((if (isCurrent) ThemeColors.ColorSecondary else ThemeColors.ColorOnSurface).toULong()), fontSize = dateFontSize, fontWeight = semiBold, fontFamily = titleFont, textAlign = TextAlign.Start, lineHeight = dateLineHeight, maxLines = 1) }
      // These zeros never reach the chip. With changed = 64, bit 1 is clear, so EventStatusChip
      // substitutes its own default for every one of them.
      EventStatusChip(
        (z_2.m(companion, chipId)).clip(Color.d(0.0f, 4.0f, 0.0f, 13)), data, false, false, 0L, 0L,
        0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, composer, 64,
      )
      val gpNumberModifier = z_2.m(companion, gpNumberId)
      val gpNumber = data.gpNumber
      // Locale.ROOT keeps the uppercase gp number and title the same under every device language.
      val locale = Locale.ROOT
      val gpNumberText = gpNumber.uppercase(locale)
      val gpNumberFontSize = 18.sp
      val gpNumberLineHeight = 18.sp
      lowered(composer) { Text(gpNumberText, modifier = gpNumberModifier, color = Color((if (isCurrent) ThemeColors.ColorSecondary else ThemeColors.ColorOnSurface).toULong()), fontSize = gpNumberFontSize, fontWeight = semiBold, fontFamily = titleFont, textAlign = TextAlign.Start, lineHeight = gpNumberLineHeight, overflow = TextOverflow.Ellipsis, maxLines = 1) }
      val titleModifier = z_2.m(companion, titleId)
      val titleText = data.title.uppercase(locale)
      val bold = FontWeight.Bold
      val titleFontSize = 18.sp
      val titleLineHeight = 18.sp
      // The title alone switches between ColorOnPrimary and ColorTertiary.
      lowered(composer) { Text(titleText, modifier = titleModifier, color = Color((if (isCurrent) ThemeColors.ColorOnPrimary else ThemeColors.ColorTertiary).toULong()), fontSize = titleFontSize, fontWeight = bold, fontFamily = titleFont, textAlign = TextAlign.Start, lineHeight = titleLineHeight, overflow = TextOverflow.Ellipsis, maxLines = 1) }
      val descriptionModifier = z_2.m(companion, descriptionId)
      val description = data.description
      val bodyFont = ThemeFonts.BodyFont
      val regular = FontWeight.Normal
      val descriptionFontSize = 16.sp
      val descriptionLineHeight = 16.sp
      lowered(composer) { Text(description, modifier = descriptionModifier, color = Color((if (isCurrent) ThemeColors.ColorSecondary else ThemeColors.ColorOnSurface).toULong()), fontSize = descriptionFontSize, fontWeight = regular, fontFamily = bodyFont, textAlign = TextAlign.Start, lineHeight = descriptionLineHeight, overflow = TextOverflow.Ellipsis, maxLines = 2, minLines = 2) }
      composerImpl.endReplaceGroup()
    }
  }
}
