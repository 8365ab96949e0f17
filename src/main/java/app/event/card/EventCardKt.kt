@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.event.card

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import chips.ChipContent
import colors.BackgroundColorState
import com.fennovex.officialmotogp.R
import components.Chips
import f4.o
import app.layout.r0_2
import app.layout.z_2
import app.workflow.l1_2
import java.util.Locale
import l4.w_2
import layout.ConstraintMeasurePolicy
import layout.ConstraintSemantics
import layout.EventCardLayoutContent
import app.event.EventEntity
import app.event.EventStatus
import app.event.RaceStatusChecks
import placeholder.PlaceholderConstraints
import placeholder.PlaceholderContent
import placeholder.PlaceholderLayoutContent
import r1.c1_2
import recompose.EventCardContentRestart
import restart.EventCardRestart
import shared.CardTransitionContent
import home.screen.FullWidthComposable
import androidx.compose.ui.text.TextStyle
import app.theme2.ThemeColors
import theme.ThemeFonts
import app.compose2.ComposeUtilsKt
import utils.InvokeCallback
import androidx.compose.ui.draw.scale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.sp
import composejava.lowered
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.unit.em
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.clickable

/**
 * cardTransition is built once at file level with a fixed key and false, and nothing in this file
 * reads it.
 */
public val cardTransition: ComposableLambda = ComposableLambda(CardTransitionContent(3), false, 574366538)

/**
 * Each styling argument is replaced by a fixed default unless bit 1 of changed is set and
 * composerImpl.defaultsInvalid is false. EventDetailsContent passes zeros with changed = 64, and 64 and 1 is
 * 0, so every one of those zeros is overwritten.
 */
public fun EventStatusChip(
  modifier: Modifier,
  data: EventEntity,
  outlined: Boolean,
  elevated: Boolean,
  backgroundColor: Long,
  disabledBackgroundColor: Long,
  horizontalPadding: Float,
  minHeight: Float,
  verticalPadding: Float,
  borderWidth: Float,
  contentSpacing: Float,
  shadowRadius: Float,
  elevation: Float,
  cornerRadius: Float,
  composer: Composer,
  changed: Int,
) {
  var outlined = outlined
  var elevated = elevated
  var backgroundColor = backgroundColor
  var disabledBackgroundColor = disabledBackgroundColor
  var horizontalPadding = horizontalPadding
  var minHeight = minHeight
  var verticalPadding = verticalPadding
  var borderWidth = borderWidth
  var contentSpacing = contentSpacing
  var shadowRadius = shadowRadius
  var elevation = elevation
  var cornerRadius = cornerRadius
  val isNext = data.isNext
  val status = data.status
  val composerImpl = composer as Composer
  composerImpl.startRestartGroup(-261997696)
  val dirty = changed or (if (composerImpl.changed(modifier)) 4 else 2) or (if (composerImpl.changedInstance(data)) 32 else 16) or 0x36c96d80
  // 306783378 is 0x12492492, the mask without bit 0, so the second argument is false only when bit
  // 0 of dirty is clear and every other mask bit is set.
  if (((0x12492493 and dirty) != 306783378 || !composerImpl.skipping)) {
    composerImpl.startDefaults()
    val chipFlags: Int
    // Keeps the caller's values only while the previous defaults are still valid.
    if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
      composerImpl.skipToGroupEnd()
      chipFlags = dirty and 0x3f0000.inv()
    } else {
      backgroundColor = ThemeColors.ColorSurface
      elevation = 2.0f
      shadowRadius = 3.0f
      cornerRadius = 12.0f
      verticalPadding = 0.0f
      minHeight = 32.0f
      horizontalPadding = 12.0f
      contentSpacing = 3.0f
      borderWidth = 0.0f
      outlined = true
      elevated = true
      chipFlags = dirty and 0x3f0000.inv()
      // This copies the background assigned just above, so the default disabled color always
      // equals ThemeColors.ColorSurface. Moving it above that assignment would copy the caller's
      // value instead.
      disabledBackgroundColor = backgroundColor
    }
    composerImpl.endDefaults()
    val chipColor: Long
    // A next event always gets ColorPrimary whatever its status. Otherwise the color hangs on
    // EventStatus ordinals 3 and 4, so reordering that enum changes chip colors.
    if (isNext) {
      chipColor = ThemeColors.ColorPrimary
    } else {
      val ordinal = status.ordinal
      chipColor = if (ordinal != 3) (if (ordinal != 4) ThemeColors.ColorSurface else ThemeColors.ColorTertiary) else ThemeColors.ColorPrimary
    }
    val fontFamily = ThemeFonts.BodyFont
    val fontWeight = FontWeight.Bold
    val fontSize = 16.sp
    val lineHeight = 16.sp
    val textColor = ThemeColors.ColorOnPrimary
    val spacing = 0.02.em
    check(!spacing.isUnspecified) { "Cannot perform operation for Unspecified type." }
    val letterSpacing = -spacing
    val textStyle = ComposeUtilsKt.scaledTextStyle(
      TextStyle(color = Color(textColor.toULong()), fontSize = fontSize, fontWeight = fontWeight, fontFamily = fontFamily, letterSpacing = letterSpacing, lineHeight = lineHeight),
      composerImpl,
    )
    val label: String
    // The order of checks matters. The current event is labelled live before isNext is looked at,
    // and any non-upcoming status reads as finished even when isNext is true. Locale.ROOT keeps
    // the uppercase form independent of the device language.
    if (status == EventStatus.EVENT_CURRENT) {
      composerImpl.startReplaceGroup(1623337867)
      label = stringResource(R.string.event_status_live).uppercase(Locale.ROOT)
      composerImpl.endReplaceGroup()
    } else if (!RaceStatusChecks.isUpcoming(status)) {
      composerImpl.startReplaceGroup(1623340129)
      label = stringResource(R.string.finished)
      composerImpl.endReplaceGroup()
    } else if (isNext) {
      composerImpl.startReplaceGroup(1623342208)
      label = stringResource(R.string.up_next)
      composerImpl.endReplaceGroup()
    } else {
      // An upcoming event that is not next gets an empty label.
      composerImpl.startReplaceGroup(-1215947458)
      composerImpl.endReplaceGroup()
      label = ""
    }
    // Only the next event's chip is passed enabled = false.
    val enabled = !isNext
    Chips.Chip(
      modifier, label, enabled, chipColor, outlined, false, elevated, null, null, backgroundColor,
      disabledBackgroundColor, textStyle, horizontalPadding, minHeight, verticalPadding, borderWidth, 0.0f,
      contentSpacing, shadowRadius, elevation, cornerRadius,
      lowered(composerImpl) { rememberComposableLambda(1299840307, true, ChipContent(data, 1)) }, composerImpl,
      (chipFlags and 0xe) or 0x1b6000, 918777216, 54, 65920,
    )
  } else {
    composerImpl.skipToGroupEnd()
  }
  // The restart receives the values after defaults were applied, together with the caller's
  // original changed.
  val scope = composerImpl.endRestartGroup()
  if (scope != null) {
    scope.updateScope(EventStatusChipRestart(
      modifier, data, outlined, elevated, backgroundColor, disabledBackgroundColor, horizontalPadding, minHeight,
      verticalPadding, borderWidth, contentSpacing, shadowRadius, elevation, cornerRadius, changed,
    ))
  }
}

public fun EventCard(isLoading: Boolean, data: EventEntity, onClick: () -> Unit, composer: Composer, changed: Int) {
  val composerImpl = composer as Composer
  composerImpl.startRestartGroup(277131694)
  val dirty = (if (composerImpl.changed(isLoading)) 4 else 2) or changed or (if (composerImpl.changedInstance(data)) 32 else 16) or
    (if (composerImpl.changedInstance(onClick)) 256 else 128)
  // 146 is 0x92, so the second argument is false only when dirty has 2, 16 and 128 set and bit 0
  // clear. For example, all three checks false with changed = 0 gives exactly 146.
  if (((dirty and 0x93) != 146 || !composerImpl.skipping)) {
    // An empty entry still loading is shown as a placeholder card.
    if (isLoading && data.description.length == 0) {
      composerImpl.startReplaceGroup(35591012)
      EventCardPlaceholder(0, composerImpl)
      composerImpl.endReplaceGroup()
    } else {
      composerImpl.startReplaceGroup(35592270)
      // Shifting by 3 moves the data bits (32/16) down to 4/2 and the onClick bits (256/128) down
      // to 32/16. Bit 8 is always added, which makes EventCardContent consult composerImpl.changedInstance(data)
      // before rebuilding constraints. Example: dirty 0x124 gives shifted 0x24 and an argument of
      // 0x2c.
      val shifted = dirty shr 3
      EventCardContent(data, onClick, composerImpl, (shifted and 0x70) or ((shifted and 0xe) or 8))
      composerImpl.endReplaceGroup()
    }
  } else {
    composerImpl.skipToGroupEnd()
  }
  val scope = composerImpl.endRestartGroup()
  if (scope != null) {
    scope.updateScope(EventCardRestart(isLoading, data, onClick, changed, 11))
  }
}

public fun EventCardContent(data: EventEntity, onClick: () -> Unit, composer: Composer, changed: Int) {
  val composerImpl = composer as Composer
  composerImpl.startRestartGroup(-298861540)
  val dataDirty: Int
  // Data and onClick are re-checked only when the caller's changed leaves their bits (6 and 0x30)
  // at zero. Bit 8 then selects h over f for data.
  if ((changed and 6) == 0) {
    dataDirty = (if (if ((changed and 8) == 0) composerImpl.changed(data) else composerImpl.changedInstance(data)) 4 else 2) or changed
  } else {
    dataDirty = changed
  }
  val dirty = if ((changed and 0x30) == 0) dataDirty or (if (composerImpl.changedInstance(onClick)) 32 else 16) else dataDirty
  // 18 is 0x12, so the second argument is false only when dirty has 2 and 16 set and bit 0 clear.
  if (((dirty and 0x13) != 18 || !composerImpl.skipping)) {
    // These id strings tag the children and also name the references in EventCardConstraints. Both
    // are built from the same values, so they always match.
    val ids = listOf(
      "event_flag_id", "event_date_id", "event_gp_number_id", "event_title_id",
      "event_description_id", "event_chip_id",
    )
    val flagId = ids[0] as String
    val dateId = ids[1] as String
    val gpNumberId = ids[2] as String
    val titleId = ids[3] as String
    val descriptionId = ids[4] as String
    val chipId = ids[5] as String
    val idsChanged = composerImpl.changed(flagId) or composerImpl.changed(dateId) or composerImpl.changed(gpNumberId) or
      composerImpl.changed(titleId) or composerImpl.changed(descriptionId) or composerImpl.changed(chipId)
    // Constraints are rebuilt when data's bits equal 4, when bit 8 is set and composerImpl.changedInstance(data)
    // is true, or when any id differs. A rebuild captures the new data used for the gp number and
    // title placement.
    val constraintsInvalid = ((dirty and 0xe) == 4 || (dirty and 8) != 0 && composerImpl.changedInstance(data)) or idsChanged
    var rememberedConstraints = composerImpl.rememberedValue()
    val empty = Composer.Empty
    if (constraintsInvalid || rememberedConstraints === empty) {
      val constraints = EventCardConstraints(flagId, dateId, gpNumberId, titleId, descriptionId, chipId, data)
      composerImpl.updateRememberedValue(constraints)
      rememberedConstraints = constraints
    }
    val constraintSet = l4.s_2(rememberedConstraints as (l4.q_2) -> Unit)
    // This is stored with no key, so the background comes from the first data only and is not
    // rebuilt when data changes later.
    var rememberedBackground = composerImpl.rememberedValue()
    if (rememberedBackground === empty) {
      rememberedBackground = derivedStateOf(BackgroundColorState(data, 3))
      composerImpl.updateRememberedValue(rememberedBackground)
    }
    val background = rememberedBackground as State<*>
    val companion = Modifier
    val fillWidth = companion.fillMaxWidth(1.0f)
    // The click wrapper is rebuilt only when onClick's bits equal 32, so an unchanged lambda keeps
    // the same wrapper.
    val onClickChanged = (dirty and 0x70) == 32
    var rememberedClick = composerImpl.rememberedValue()
    if (onClickChanged || rememberedClick === empty) {
      rememberedClick = InvokeCallback(15, onClick)
      composerImpl.updateRememberedValue(rememberedClick)
    }
    val cardModifier = ((fillWidth.clickable(onClick = rememberedClick as () -> Unit)).background(background.value as Color, RoundedCornerShape(10.0f.dp))).padding(bottom = 8.0f.dp)
    composerImpl.startReplaceGroup(-1998673515)
    var rememberedTick = composerImpl.rememberedValue()
    if (rememberedTick === empty) {
      rememberedTick = c1_2(0L)
      composerImpl.updateRememberedValue(rememberedTick)
    }
    val tick = rememberedTick as c1_2
    var rememberedContentTracker = composerImpl.rememberedValue()
    if (rememberedContentTracker === empty) {
      val contentState = MutableState(Unit, Composer.Empty)
      composerImpl.updateRememberedValue(contentState)
      rememberedContentTracker = contentState
    }
    val contentTracker = rememberedContentTracker as MutableState<*>
    // The measurer is created once from the density at first composition. A later density change
    // does not replace it.
    val density = composerImpl.consume(l1_2.h) as Density
    var rememberedMeasurer = composerImpl.rememberedValue()
    if (rememberedMeasurer === empty) {
      rememberedMeasurer = w_2(density)
      composerImpl.updateRememberedValue(rememberedMeasurer)
    }
    val measurer = rememberedMeasurer as w_2
    val policyChanged = composerImpl.changedInstance(measurer) or composerImpl.changed(constraintSet) or composerImpl.changed(257)
    var rememberedPolicy = composerImpl.rememberedValue()
    if (policyChanged || rememberedPolicy === empty) {
      rememberedPolicy = ConstraintMeasurePolicy(contentTracker, measurer, constraintSet, 8)
      composerImpl.updateRememberedValue(rememberedPolicy)
    }
    val measurePolicy = rememberedPolicy as r0_2
    // A measurer with a scale factor wraps the layout in a scaled box.
    if (!measurer.h.isNaN()) {
      composerImpl.startReplaceGroup(-1997256040)
      val scale = measurer.h
      val scaledModifier = cardModifier.scale(scale, scale)
      val boxPolicy = androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.TopStart, false)
      val compoundHash = composerImpl.compoundKeyHash
      val locals = composerImpl.currentCompositionLocalMap
      val materialized = composerImpl.materialize(companion)
      val nodeFactory = ComposeUiNode.Constructor
      composerImpl.startReusableNode()
      if (composerImpl.inserting) {
        composerImpl.createNode(nodeFactory)
      } else {
        composerImpl.useNode()
      }
      Updater<ComposeUiNode>(composerImpl).set(boxPolicy, ComposeUiNode.SetMeasurePolicy)
      Updater<ComposeUiNode>(composerImpl).set(locals, ComposeUiNode.SetResolvedCompositionLocals)
      val setCompoundHash = ComposeUiNode.SetCompositeKeyHash
      if (composerImpl.inserting || composerImpl.rememberedValue() != compoundHash) {
        com.lansano.otpublishers.headless.Internal.Helper.g_2.s(compoundHash, composerImpl, compoundHash, setCompoundHash)
      }
      Updater<ComposeUiNode>(composerImpl).set(materialized, ComposeUiNode.SetModifier)
      val measurerChanged = composerImpl.changedInstance(measurer)
      var rememberedSemantics = composerImpl.rememberedValue()
      if (measurerChanged || rememberedSemantics === empty) {
        rememberedSemantics = ConstraintSemantics(measurer, 24)
        composerImpl.updateRememberedValue(rememberedSemantics)
      }
      // The scaled branch lays out EventDetailsContent. The unscaled branch uses
      // EventCardLayoutContent, which also receives contentTracker.
      z_2.a(
        scaledModifier.semantics(false, rememberedSemantics as (Any?) -> Unit),
        lowered(composerImpl) { rememberComposableLambda(1131308473, true, EventDetailsContent(flagId, dateId, chipId, gpNumberId, titleId, descriptionId, data)) },
        measurePolicy, composerImpl, 48,
      )
      composerImpl.endNode()
      composerImpl.endReplaceGroup()
    } else {
      composerImpl.startReplaceGroup(-1996827620)
      val measurerChanged = composerImpl.changedInstance(measurer)
      var rememberedSemantics = composerImpl.rememberedValue()
      if (measurerChanged || rememberedSemantics === empty) {
        rememberedSemantics = ConstraintSemantics(measurer, 25)
        composerImpl.updateRememberedValue(rememberedSemantics)
      }
      z_2.a(
        cardModifier.semantics(false, rememberedSemantics as (Any?) -> Unit),
        lowered(composerImpl) { rememberComposableLambda(
          -207512644, true,
          EventCardLayoutContent(contentTracker, flagId, dateId, data, chipId, gpNumberId, titleId, descriptionId),
        ) },
        measurePolicy, composerImpl, 48,
      )
      composerImpl.endReplaceGroup()
    }
    composerImpl.endReplaceGroup()
  } else {
    composerImpl.skipToGroupEnd()
  }
  val scope = composerImpl.endRestartGroup()
  if (scope != null) {
    scope.updateScope(EventCardContentRestart(data, onClick, changed, 13))
  }
}

/**
 * Takes changed before composer, unlike the other functions here. EventCard calls it with 0.
 */
public fun EventCardPlaceholder(changed: Int, composer: Composer) {
  val composerImpl = composer as Composer
  composerImpl.startRestartGroup(1879123221)
  if ((changed != 0 || !composerImpl.skipping)) {
    // Placeholder constraints depend on no event data, so they are rebuilt only when these id
    // strings change.
    val ids = listOf("event_title_id", "event_flag_id", "event_moto_id")
    val titleId = ids[0] as String
    val flagId = ids[1] as String
    val motoId = ids[2] as String
    val idsChanged = composerImpl.changed(titleId) or composerImpl.changed(flagId) or composerImpl.changed(motoId)
    var rememberedConstraints = composerImpl.rememberedValue()
    val empty = Composer.Empty
    if (idsChanged || rememberedConstraints === empty) {
      rememberedConstraints = PlaceholderConstraints(1, titleId, flagId, motoId)
      composerImpl.updateRememberedValue(rememberedConstraints)
    }
    val constraintSet = l4.s_2(rememberedConstraints as (l4.q_2) -> Unit)
    val companion = Modifier
    // The color is always ThemeColors.ColorOnPrimary, not the per-event background that
    // EventCardContent uses.
    val placeholderModifier = ((companion.fillMaxWidth(1.0f)).height(127.0f.dp)).background(ThemeColors.ColorOnPrimary, RoundedCornerShape(5.0f.dp))
    composerImpl.startReplaceGroup(-1998673515)
    var rememberedTick = composerImpl.rememberedValue()
    if (rememberedTick === empty) {
      rememberedTick = c1_2(0L)
      composerImpl.updateRememberedValue(rememberedTick)
    }
    val tick = rememberedTick as c1_2
    var rememberedContentTracker = composerImpl.rememberedValue()
    if (rememberedContentTracker === empty) {
      val contentState = MutableState(Unit, Composer.Empty)
      composerImpl.updateRememberedValue(contentState)
      rememberedContentTracker = contentState
    }
    val contentTracker = rememberedContentTracker as MutableState<*>
    val density = composerImpl.consume(l1_2.h) as Density
    var rememberedMeasurer = composerImpl.rememberedValue()
    if (rememberedMeasurer === empty) {
      rememberedMeasurer = w_2(density)
      composerImpl.updateRememberedValue(rememberedMeasurer)
    }
    val measurer = rememberedMeasurer as w_2
    val policyChanged = composerImpl.changedInstance(measurer) or composerImpl.changed(constraintSet) or composerImpl.changed(257)
    var rememberedPolicy = composerImpl.rememberedValue()
    if (policyChanged || rememberedPolicy === empty) {
      rememberedPolicy = ConstraintMeasurePolicy(contentTracker, measurer, constraintSet, 9)
      composerImpl.updateRememberedValue(rememberedPolicy)
    }
    val measurePolicy = rememberedPolicy as r0_2
    if (!measurer.h.isNaN()) {
      composerImpl.startReplaceGroup(-1997256040)
      val scale = measurer.h
      val scaledModifier = placeholderModifier.scale(scale, scale)
      val boxPolicy = androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.TopStart, false)
      val compoundHash = composerImpl.compoundKeyHash
      val locals = composerImpl.currentCompositionLocalMap
      val materialized = composerImpl.materialize(companion)
      val nodeFactory = ComposeUiNode.Constructor
      composerImpl.startReusableNode()
      if (composerImpl.inserting) {
        composerImpl.createNode(nodeFactory)
      } else {
        composerImpl.useNode()
      }
      Updater<ComposeUiNode>(composerImpl).set(boxPolicy, ComposeUiNode.SetMeasurePolicy)
      Updater<ComposeUiNode>(composerImpl).set(locals, ComposeUiNode.SetResolvedCompositionLocals)
      val setCompoundHash = ComposeUiNode.SetCompositeKeyHash
      if (composerImpl.inserting || composerImpl.rememberedValue() != compoundHash) {
        com.lansano.otpublishers.headless.Internal.Helper.g_2.s(compoundHash, composerImpl, compoundHash, setCompoundHash)
      }
      Updater<ComposeUiNode>(composerImpl).set(materialized, ComposeUiNode.SetModifier)
      val measurerChanged = composerImpl.changedInstance(measurer)
      var rememberedSemantics = composerImpl.rememberedValue()
      if (measurerChanged || rememberedSemantics === empty) {
        rememberedSemantics = ConstraintSemantics(measurer, 26)
        composerImpl.updateRememberedValue(rememberedSemantics)
      }
      z_2.a(
        scaledModifier.semantics(false, rememberedSemantics as (Any?) -> Unit),
        lowered(composerImpl) { rememberComposableLambda(1131308473, true, PlaceholderContent(2, titleId, motoId, flagId)) },
        measurePolicy, composerImpl, 48,
      )
      composerImpl.endNode()
      composerImpl.endReplaceGroup()
    } else {
      composerImpl.startReplaceGroup(-1996827620)
      val measurerChanged = composerImpl.changedInstance(measurer)
      var rememberedSemantics = composerImpl.rememberedValue()
      if (measurerChanged || rememberedSemantics === empty) {
        rememberedSemantics = ConstraintSemantics(measurer, 27)
        composerImpl.updateRememberedValue(rememberedSemantics)
      }
      z_2.a(
        placeholderModifier.semantics(false, rememberedSemantics as (Any?) -> Unit),
        lowered(composerImpl) { rememberComposableLambda(-207512644, true, PlaceholderLayoutContent(contentTracker, titleId, motoId, flagId, 2)) },
        measurePolicy, composerImpl, 48,
      )
      composerImpl.endReplaceGroup()
    }
    composerImpl.endReplaceGroup()
  } else {
    composerImpl.skipToGroupEnd()
  }
  val scope = composerImpl.endRestartGroup()
  if (scope != null) {
    scope.updateScope(FullWidthComposable(changed))
  }
}
