/*
 * Lays out the children of an event card in its scaled form: the flag, a date line, the status
 * chip, the gpNumber text, the title and the description. Each child is tagged with the id string
 * that EventCardConstraints uses to place it. Text colors switch on data.isCurrent, and the date
 * text switches on the status ordinal.
 */
package app.event.card

import b2.h_2
import com.fennovex.officialmotogp.R
import e4.k_2
import flags.FlagContent
import app.layout.z_2
import i2.p_2
import java.util.Locale
import app.event.EventEntity
import r1.g0_2
import r1.l_2
import s30.t1_2
import strings.UiText
import app.theme2.ThemeColors
import theme.ThemeFonts
import x3.u_2

class EventDetailsContent(
  val flagId: String,
  val dateId: String,
  val chipId: String,
  val gpNumberId: String,
  val titleId: String,
  val descriptionId: String,
  val data: EventEntity,
) : (l_2, Int) -> Unit {
  public override operator fun invoke(composer: l_2, changed: Int) {
    // The whole body is skipped only when (changed and 3) is 2 and A() returns true. Any other
    // value, such as 3, always draws.
    if ((changed and 3) == 2 && (composer as g0_2).A()) {
      (composer as g0_2).R()
    } else {
      val composerImpl = composer as g0_2
      composerImpl.X(-1118525739)
      val companion = p_2.a
      m1.s_2.c(z_2.m(companion, flagId), null, null, null, h_2.e(1301363399, composer, FlagContent(data, 3)), composer, 196608, 30)
      val dateModifier = z_2.m(companion, dateId)
      val status = data.status
      val isCurrent = data.isCurrent
      val ordinal = status.ordinal
      val dateText: String
      // The first two statuses show a localized placeholder instead of the date.
      if (ordinal != 0) {
        // Ordinal 0 shows tbd_section_date and ordinal 1 shows postponed_section_date. Ordinal 2
        // or higher shows the event's own dateLabel, uppercased with Locale.ROOT so it does not
        // vary with the device locale.
        if (ordinal != 1) {
          composerImpl.X(1626504384)
          composerImpl.p(false)
          dateText = data.dateLabel.uppercase(Locale.ROOT)
        } else {
          composerImpl.X(1626500918)
          dateText = UiText.of(fh0.b_2.U(R.string.postponed_section_date, composer)).resolve(composer)
          composerImpl.p(false)
        }
      } else {
        composerImpl.X(1626497488)
        dateText = UiText.of(fh0.b_2.U(R.string.tbd_section_date, composer)).resolve(composer)
        composerImpl.p(false)
      }
      val titleFont = ThemeFonts.TitleFont
      val semiBold = u_2.f
      val dateFontSize = z20.b_2.x(14)
      val dateLineHeight = z20.b_2.x(14)
      // Date, gpNumber and description use ColorSecondary for the current event and ColorOnSurface
      // otherwise. The title alone switches between ColorOnPrimary and ColorTertiary.
      t1_2.c(
        dateText, dateModifier, if (isCurrent) ThemeColors.ColorSecondary else ThemeColors.ColorOnSurface,
        dateFontSize, semiBold, titleFont, 0L, k_2(5), dateLineHeight, 0, false, 1, 0, null, null, false,
        composer, 199680, 3078, 252304,
      )
      // The zero styling values and changed = 64 send EventStatusChip into its defaults branch,
      // since 64 and 1 is 0. The chip therefore takes the fixed styling set there, and only its
      // modifier and data come from here.
      EventStatusChip(
        m2.g_2.b(z_2.m(companion, chipId), t0.g_2.d(0.0f, 4.0f, 0.0f, 13)), data, false, false, 0L, 0L,
        0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, composer, 64,
      )
      val gpNumberModifier = z_2.m(companion, gpNumberId)
      val gpNumber = data.gpNumber
      val locale = Locale.ROOT
      val gpNumberText = gpNumber.uppercase(locale)
      val gpNumberFontSize = z20.b_2.x(18)
      val gpNumberLineHeight = z20.b_2.x(18)
      t1_2.c(
        gpNumberText, gpNumberModifier, if (isCurrent) ThemeColors.ColorSecondary else ThemeColors.ColorOnSurface,
        gpNumberFontSize, semiBold, titleFont, 0L, k_2(5), gpNumberLineHeight, 2, false, 1, 0, null, null, false,
        composer, 199680, 3126, 250256,
      )
      val titleModifier = z_2.m(companion, titleId)
      val titleText = data.title.uppercase(locale)
      val bold = u_2.I
      val titleFontSize = z20.b_2.x(18)
      val titleLineHeight = z20.b_2.x(18)
      t1_2.c(
        titleText, titleModifier, if (isCurrent) ThemeColors.ColorOnPrimary else ThemeColors.ColorTertiary,
        titleFontSize, bold, titleFont, 0L, k_2(5), titleLineHeight, 2, false, 1, 0, null, null, false,
        composer, 199680, 3126, 250256,
      )
      // The description is passed unchanged, with the body font and regular weight. This sets it
      // apart from the three uppercased texts above, which use the title font.
      val descriptionModifier = z_2.m(companion, descriptionId)
      val description = data.description
      val bodyFont = ThemeFonts.BodyFont
      val regular = u_2.F
      val descriptionFontSize = z20.b_2.x(16)
      val descriptionLineHeight = z20.b_2.x(16)
      t1_2.c(
        description, descriptionModifier, if (isCurrent) ThemeColors.ColorSecondary else ThemeColors.ColorOnSurface,
        descriptionFontSize, regular, bodyFont, 0L, k_2(5), descriptionLineHeight, 2, false, 2, 2, null, null, false,
        composer, 199680, 27702, 233872,
      )
      // Closes the group that X opened at the start of the drawing branch.
      composerImpl.p(false)
    }
  }
}
