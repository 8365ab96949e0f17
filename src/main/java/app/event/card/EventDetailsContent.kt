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
import s30.t1_2
import strings.UiText
import app.theme2.ThemeColors
import theme.ThemeFonts
import androidx.compose.ui.unit.sp
import androidx.compose.ui.graphics.Color
import composejava.lowered
import androidx.compose.runtime.internal.rememberComposableLambda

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
      m1.s_2.c(z_2.m(companion, flagId), null, null, null, lowered(composer) { rememberComposableLambda(1301363399, true, FlagContent(data, 3)) }, composer, 196608, 30)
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
      val semiBold = FontWeight.Bold
      val dateFontSize = 14.sp
      val dateLineHeight = 14.sp
      // Date, gp number and description use ColorSecondary for the current event and
      // ColorOnSurface otherwise.
      t1_2.c(
        dateText, dateModifier, if (isCurrent) ThemeColors.ColorSecondary else ThemeColors.ColorOnSurface,
        dateFontSize, semiBold, titleFont, 0L, TextAlign.Start, dateLineHeight, 0, false, 1, 0, null, null, false,
        composer, 199680, 3078, 252304,
      )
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
      t1_2.c(
        gpNumberText, gpNumberModifier, if (isCurrent) ThemeColors.ColorSecondary else ThemeColors.ColorOnSurface,
        gpNumberFontSize, semiBold, titleFont, 0L, TextAlign.Start, gpNumberLineHeight, 2, false, 1, 0, null, null, false,
        composer, 199680, 3126, 250256,
      )
      val titleModifier = z_2.m(companion, titleId)
      val titleText = data.title.uppercase(locale)
      val bold = FontWeight.ExtraBold
      val titleFontSize = 18.sp
      val titleLineHeight = 18.sp
      // The title alone switches between ColorOnPrimary and ColorTertiary.
      t1_2.c(
        titleText, titleModifier, if (isCurrent) ThemeColors.ColorOnPrimary else ThemeColors.ColorTertiary,
        titleFontSize, bold, titleFont, 0L, TextAlign.Start, titleLineHeight, 2, false, 1, 0, null, null, false,
        composer, 199680, 3126, 250256,
      )
      val descriptionModifier = z_2.m(companion, descriptionId)
      val description = data.description
      val bodyFont = ThemeFonts.BodyFont
      val regular = FontWeight.Medium
      val descriptionFontSize = 16.sp
      val descriptionLineHeight = 16.sp
      t1_2.c(
        description, descriptionModifier, if (isCurrent) ThemeColors.ColorSecondary else ThemeColors.ColorOnSurface,
        descriptionFontSize, regular, bodyFont, 0L, TextAlign.Start, descriptionLineHeight, 2, false, 2, 2, null, null, false,
        composer, 199680, 27702, 233872,
      )
      composerImpl.endReplaceGroup()
    }
  }
}
