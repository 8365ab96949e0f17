/*
 * Draws one event card. EventCard chooses between a fixed loading card and the full card.
 * EventCardContent builds the full card from an EventCardConstraints block keyed on six element
 * ids plus the event, and EventStatusChip draws the status chip shown inside it. EventCardContent
 * and EventCardPlaceholder follow the same sequence: they remember the constraint block, tick,
 * content tracker, measurer and measure policy, always in that order, and then emit either a
 * scaled wrapper or the plain layout. Each function ends by giving the current scope an object
 * that holds its arguments.
 */
package app.event.card

import b2.g_2
import b2.h_2
import chips.ChipContent
import colors.BackgroundColorState
import com.fennovex.officialmotogp.R
import components.Chips
import f4.o
import app.layout.r0_2
import app.layout.z_2
import i2.p_2
import i2.s_2
import app.workflow.l1_2
import java.util.Locale
import l0.j2_2
import l0.q_2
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
import r1.e1_2
import r1.g0_2
import r1.k_2
import r1.l2_2
import r1.l_2
import r1.v0_2
import recompose.EventCardContentRestart
import restart.EventCardRestart
import shared.CardTransitionContent
import home.screen.FullWidthComposable
import app.codec2.m0_2
import app.theme2.ThemeColors
import theme.ThemeFonts
import app.compose2.ComposeUtilsKt
import utils.InvokeCallback
import x3.u_2

public val cardTransition: g_2 = g_2(CardTransitionContent(3), false, 574366538)

/**
 * Picks a color and a label from the event's isNext flag and status, then passes them with the
 * styling values to Chips.Chip. The twelve styling parameters are copied into locals because the
 * defaults branch can overwrite every one of them. Those locals, not the incoming values, go to
 * the chip and to the scope object at the end.
 */
public fun EventStatusChip(
  modifier: s_2,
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
  composer: l_2,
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
  val composerImpl = composer as g0_2
  composerImpl.Z(-261997696)
  val dirty = changed or (if (composerImpl.f(modifier)) 4 else 2) or (if (composerImpl.h(data)) 32 else 16) or 0x36c96d80
  if (composerImpl.O(dirty and 1, (0x12492493 and dirty) != 306783378)) {
    composerImpl.T()
    val chipFlags: Int
    // Keeps the caller's values only while the previous defaults are still valid.
    if ((changed and 1) != 0 && !composerImpl.y()) {
      composerImpl.R()
      chipFlags = dirty and 0x3f0000.inv()
    } else {
      // Fixed styling replaces whatever the caller passed. EventDetailsContent passes zeros with
      // changed = 64; 64 and 1 is 0, so this branch runs and, for example, backgroundColor 0L
      // becomes ColorSurface and minHeight 0.0f becomes 32.0f.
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
      // Assigned last so that it copies the new backgroundColor. Placed before backgroundColor is
      // assigned, it would keep the caller's value instead.
      disabledBackgroundColor = backgroundColor
    }
    composerImpl.q()
    val chipColor: Long
    // isNext wins over status, so a next event is always ColorPrimary. Otherwise ordinal 3 gives
    // ColorPrimary, ordinal 4 gives ColorTertiary and any other ordinal gives ColorSurface; for
    // example, ordinal 2 yields ColorSurface.
    if (isNext) {
      chipColor = ThemeColors.ColorPrimary
    } else {
      val ordinal = status.ordinal
      chipColor = if (ordinal != 3) (if (ordinal != 4) ThemeColors.ColorSurface else ThemeColors.ColorTertiary) else ThemeColors.ColorPrimary
    }
    val fontFamily = ThemeFonts.BodyFont
    val fontWeight = u_2.I
    val fontSize = z20.b_2.x(16)
    val lineHeight = z20.b_2.x(16)
    val textColor = ThemeColors.ColorOnPrimary
    val spacing = z20.b_2.t(0.02)
    z20.b_2.m(spacing)
    val letterSpacing = z20.b_2.B(spacing and 0xff00000000L, -o.c(spacing))
    val textStyle = ComposeUtilsKt.scaledTextStyle(
      m0_2(textColor, fontSize, fontWeight, null, fontFamily, letterSpacing, 0, lineHeight, null, 16645976),
      composerImpl,
    )
    val label: String
    // The checks run in this order. A current event shows the live label even when isNext is set,
    // and any event that is not upcoming shows finished whatever isNext says. Only an upcoming
    // next event gets up next, and an upcoming event that is not next gets an empty label.
    if (status == EventStatus.EVENT_CURRENT) {
      composerImpl.X(1623337867)
      // Only the live label is uppercased. Locale.ROOT keeps the result the same whatever the
      // device locale is.
      label = fh0.b_2.U(R.string.event_status_live, composerImpl).uppercase(Locale.ROOT)
      composerImpl.p(false)
    } else if (!RaceStatusChecks.isUpcoming(status)) {
      composerImpl.X(1623340129)
      label = fh0.b_2.U(R.string.finished, composerImpl)
      composerImpl.p(false)
    } else if (isNext) {
      composerImpl.X(1623342208)
      label = fh0.b_2.U(R.string.up_next, composerImpl)
      composerImpl.p(false)
    } else {
      composerImpl.X(-1215947458)
      composerImpl.p(false)
      label = ""
    }
    // The chip is disabled for exactly the case in which chipColor was forced to ColorPrimary by
    // isNext.
    val enabled = !isNext
    Chips.Chip(
      modifier, label, enabled, chipColor, outlined, false, elevated, null, null, backgroundColor,
      disabledBackgroundColor, textStyle, horizontalPadding, minHeight, verticalPadding, borderWidth, 0.0f,
      contentSpacing, shadowRadius, elevation, cornerRadius,
      h_2.e(1299840307, composerImpl, ChipContent(data, 1)), composerImpl,
      (chipFlags and 0xe) or 0x1b6000, 918777216, 54, 65920,
    )
  } else {
    composerImpl.R()
  }
  val scope = composerImpl.r()
  if (scope != null) {
    // Stores the locals as they are at this point, including any defaults applied above, together
    // with the original changed value.
    scope.d = EventStatusChipRestart(
      modifier, data, outlined, elevated, backgroundColor, disabledBackgroundColor, horizontalPadding, minHeight,
      verticalPadding, borderWidth, contentSpacing, shadowRadius, elevation, cornerRadius, changed,
    )
  }
}

/**
 * A loading entry that already has a description is still drawn as the real card. For example,
 * isLoading true with a zero-length description draws EventCardPlaceholder, while isLoading false
 * draws EventCardContent whatever the description holds.
 */
public fun EventCard(isLoading: Boolean, data: EventEntity, onClick: () -> Unit, composer: l_2, changed: Int) {
  val composerImpl = composer as g0_2
  composerImpl.Z(277131694)
  val dirty = (if (composerImpl.g(isLoading)) 4 else 2) or changed or (if (composerImpl.h(data)) 32 else 16) or
    (if (composerImpl.h(onClick)) 256 else 128)
  if (composerImpl.O(dirty and 1, (dirty and 0x93) != 146)) {
    // An empty entry still loading is shown as a placeholder card.
    if (isLoading && data.description.length == 0) {
      composerImpl.X(35591012)
      EventCardPlaceholder(0, composerImpl)
      composerImpl.p(false)
    } else {
      composerImpl.X(35592270)
      // Shifting by 3 moves data's 32/16 flags to 4/2 and onClick's 256/128 flags to 32/16. These
      // are the positions EventCardContent tests with changed and 6 and changed and 0x30. The
      // added 8 makes it compare data with h rather than f.
      val shifted = dirty shr 3
      EventCardContent(data, onClick, composerImpl, (shifted and 0x70) or ((shifted and 0xe) or 8))
      composerImpl.p(false)
    }
  } else {
    composerImpl.R()
  }
  val scope = composerImpl.r()
  if (scope != null) {
    scope.d = EventCardRestart(isLoading, data, onClick, changed, 11)
  }
}

/**
 * Builds the full card. It remembers the constraint block, the background state and the click
 * wrapper, then the measuring objects, and then lays out six children whose id strings are the
 * same ones the constraint block places.
 */
public fun EventCardContent(data: EventEntity, onClick: () -> Unit, composer: l_2, changed: Int) {
  val composerImpl = composer as g0_2
  composerImpl.Z(-298861540)
  val dataDirty: Int
  if ((changed and 6) == 0) {
    // This runs only when the caller set neither bit of changed and 6. With bit 8 clear the call
    // is f, otherwise h; a true result records 4, a false one records 2.
    dataDirty = (if (if ((changed and 8) == 0) composerImpl.f(data) else composerImpl.h(data)) 4 else 2) or changed
  } else {
    dataDirty = changed
  }
  // Same scheme for onClick, recording 32 or 16 unless the caller already set a bit of changed and
  // 0x30.
  val dirty = if ((changed and 0x30) == 0) dataDirty or (if (composerImpl.h(onClick)) 32 else 16) else dataDirty
  if (composerImpl.O(dirty and 1, (dirty and 0x13) != 18)) {
    // These six values go both to EventCardConstraints and to the child content, so each placement
    // and its tagged child share one string.
    val ids = fh0.b_2.M(
      "event_flag_id", "event_date_id", "event_gp_number_id", "event_title_id",
      "event_description_id", "event_chip_id",
    )
    val flagId = ids[0] as String
    val dateId = ids[1] as String
    val gpNumberId = ids[2] as String
    val titleId = ids[3] as String
    val descriptionId = ids[4] as String
    val chipId = ids[5] as String
    val idsChanged = composerImpl.f(flagId) or composerImpl.f(dateId) or composerImpl.f(gpNumberId) or
      composerImpl.f(titleId) or composerImpl.f(descriptionId) or composerImpl.f(chipId)
    // For example, changed = 2 makes dataDirty 2, so neither data test is true; with every id call
    // false, the block built on an earlier pass is kept.
    val constraintsInvalid = ((dirty and 0xe) == 4 || (dirty and 8) != 0 && composerImpl.h(data)) or idsChanged
    var rememberedConstraints = composerImpl.L()
    val empty = k_2.a
    // The comparison with empty lets the first pass build the block even when no input reports a
    // change.
    if (constraintsInvalid || rememberedConstraints === empty) {
      val constraints = EventCardConstraints(flagId, dateId, gpNumberId, titleId, descriptionId, chipId, data)
      composerImpl.i0(constraints)
      rememberedConstraints = constraints
    }
    val constraintSet = l4.s_2(rememberedConstraints as (l4.q_2) -> Unit)
    // This is keyed on data, so the background is rebuilt when data changes.
    val backgroundInvalid = composerImpl.h(data)
    var rememberedBackground = composerImpl.L()
    if (backgroundInvalid || rememberedBackground === empty) {
      // The card color is read from this state's value when cardModifier is built below, not taken
      // from a fixed theme color.
      rememberedBackground = r1.f_2.q(BackgroundColorState(data, 3))
      composerImpl.i0(rememberedBackground)
    }
    val background = rememberedBackground as l2_2
    val companion = p_2.a
    val fillWidth = j2_2.d(companion, 1.0f)
    // Only (dirty and 0x70) == 32 rebuilds the wrapper. A value of 16 keeps the InvokeCallback
    // built on an earlier pass.
    val onClickChanged = (dirty and 0x70) == 32
    var rememberedClick = composerImpl.L()
    if (onClickChanged || rememberedClick === empty) {
      rememberedClick = InvokeCallback(15, onClick)
      composerImpl.i0(rememberedClick)
    }
    val cardModifier = l0.f_2.F(
      f0.o.e(
        f0.o.j(fillWidth, false, null, rememberedClick as () -> Unit, 15),
        (background.value as p2.s_2).a,
        t0.g_2.b(10.0f),
      ),
      0.0f, 0.0f, 0.0f, 8.0f, 7,
    )
    composerImpl.X(-1998673515)
    var rememberedTick = composerImpl.L()
    if (rememberedTick === empty) {
      rememberedTick = c1_2(0L)
      composerImpl.i0(rememberedTick)
    }
    val tick = rememberedTick as c1_2
    // Created once and shared: the measure policy holds it, and in the plain branch
    // EventCardLayoutContent receives the same object.
    var rememberedContentTracker = composerImpl.L()
    if (rememberedContentTracker === empty) {
      val contentState = e1_2(Unit, r1.c_2.d)
      composerImpl.i0(contentState)
      rememberedContentTracker = contentState
    }
    val contentTracker = rememberedContentTracker as v0_2
    val density = composerImpl.j(l1_2.h) as f4.c_2
    // Built once from the density read on the first pass. Only the empty check guards it, so a
    // later density value does not replace it.
    var rememberedMeasurer = composerImpl.L()
    if (rememberedMeasurer === empty) {
      rememberedMeasurer = w_2(density)
      composerImpl.i0(rememberedMeasurer)
    }
    val measurer = rememberedMeasurer as w_2
    // The policy is rebuilt when h(measurer), f(constraintSet) or d(257) returns true, or on the
    // first pass. It bundles contentTracker, measurer and constraintSet, so both branches below
    // measure with the same objects.
    val policyChanged = composerImpl.h(measurer) or composerImpl.f(constraintSet) or composerImpl.d(257)
    var rememberedPolicy = composerImpl.L()
    if (policyChanged || rememberedPolicy === empty) {
      rememberedPolicy = ConstraintMeasurePolicy(contentTracker, measurer, constraintSet, 8)
      composerImpl.i0(rememberedPolicy)
    }
    val measurePolicy = rememberedPolicy as r0_2
    // A measurer with a scale factor wraps the layout in a scaled box.
    if (!measurer.h.isNaN()) {
      composerImpl.X(-1997256040)
      // One factor is applied to both axes, so the card keeps its proportions when scaled.
      val scale = measurer.h
      val scaledModifier = m2.g_2.h(cardModifier, scale, scale)
      val boxPolicy = q_2.d(i2.d_2.a, false)
      val compoundHash = composerImpl.T.hashCode()
      val locals = composerImpl.l()
      val materialized = i2.a_2.c(companion, composerImpl)
      val nodeFactory = i3.g_2.b
      composerImpl.b0()
      if (composerImpl.S) {
        composerImpl.k(nodeFactory)
      } else {
        composerImpl.l0()
      }
      r1.f_2.E(boxPolicy, i3.g_2.f, composerImpl)
      r1.f_2.E(locals, i3.g_2.e, composerImpl)
      val setCompoundHash = i3.g_2.g
      // Runs when S is true or the stored value differs from compoundHash, so an unchanged hash is
      // not written again.
      if (composerImpl.S || composerImpl.L() != compoundHash) {
        com.lansano.otpublishers.headless.Internal.Helper.g_2.s(compoundHash, composerImpl, compoundHash, setCompoundHash)
      }
      r1.f_2.E(materialized, i3.g_2.d, composerImpl)
      val measurerChanged = composerImpl.h(measurer)
      var rememberedSemantics = composerImpl.L()
      if (measurerChanged || rememberedSemantics === empty) {
        rememberedSemantics = ConstraintSemantics(measurer, 24)
        composerImpl.i0(rememberedSemantics)
      }
      // The scaled branch gives its children EventDetailsContent, which receives no
      // contentTracker. The plain branch below passes contentTracker into EventCardLayoutContent.
      z_2.a(
        q3.p_2.a(scaledModifier, false, rememberedSemantics as (Any?) -> Unit),
        h_2.e(1131308473, composerImpl, EventDetailsContent(flagId, dateId, chipId, gpNumberId, titleId, descriptionId, data)),
        measurePolicy, composerImpl, 48,
      )
      composerImpl.p(true)
      composerImpl.p(false)
    } else {
      composerImpl.X(-1996827620)
      val measurerChanged = composerImpl.h(measurer)
      var rememberedSemantics = composerImpl.L()
      if (measurerChanged || rememberedSemantics === empty) {
        rememberedSemantics = ConstraintSemantics(measurer, 25)
        composerImpl.i0(rememberedSemantics)
      }
      z_2.a(
        q3.p_2.a(cardModifier, false, rememberedSemantics as (Any?) -> Unit),
        h_2.e(
          -207512644, composerImpl,
          EventCardLayoutContent(contentTracker, flagId, dateId, data, chipId, gpNumberId, titleId, descriptionId),
        ),
        measurePolicy, composerImpl, 48,
      )
      composerImpl.p(false)
    }
    // Closes the group opened by X before rememberedTick, after each branch has closed its own
    // group.
    composerImpl.p(false)
  } else {
    composerImpl.R()
  }
  val scope = composerImpl.r()
  if (scope != null) {
    // Stores the original changed, not dirty, along with data and onClick.
    scope.d = EventCardContentRestart(data, onClick, changed, 13)
  }
}

/**
 * Draws a loading card with the same remember-and-measure sequence as EventCardContent, but with
 * three ids and no event data, so it looks the same for every entry.
 */
public fun EventCardPlaceholder(changed: Int, composer: l_2) {
  val composerImpl = composer as g0_2
  composerImpl.Z(1879123221)
  // EventCard calls this with changed = 0, which makes the second argument false and the first one
  // 0.
  if (composerImpl.O(changed and 1, changed != 0)) {
    val ids = fh0.b_2.M("event_title_id", "event_flag_id", "event_moto_id")
    val titleId = ids[0] as String
    val flagId = ids[1] as String
    val motoId = ids[2] as String
    val idsChanged = composerImpl.f(titleId) or composerImpl.f(flagId) or composerImpl.f(motoId)
    var rememberedConstraints = composerImpl.L()
    val empty = k_2.a
    // With no data parameter, the block is rebuilt only when an id call returns true, or on the
    // first pass.
    if (idsChanged || rememberedConstraints === empty) {
      rememberedConstraints = PlaceholderConstraints(1, titleId, flagId, motoId)
      composerImpl.i0(rememberedConstraints)
    }
    val constraintSet = l4.s_2(rememberedConstraints as (l4.q_2) -> Unit)
    val companion = p_2.a
    // The 1.0f, 127.0f and 5.0f values and ColorOnPrimary are constants, so nothing here depends
    // on the entry.
    val placeholderModifier = f0.o.e(
      j2_2.e(j2_2.d(companion, 1.0f), 127.0f),
      ThemeColors.ColorOnPrimary,
      t0.g_2.b(5.0f),
    )
    composerImpl.X(-1998673515)
    var rememberedTick = composerImpl.L()
    if (rememberedTick === empty) {
      rememberedTick = c1_2(0L)
      composerImpl.i0(rememberedTick)
    }
    val tick = rememberedTick as c1_2
    var rememberedContentTracker = composerImpl.L()
    if (rememberedContentTracker === empty) {
      val contentState = e1_2(Unit, r1.c_2.d)
      composerImpl.i0(contentState)
      rememberedContentTracker = contentState
    }
    val contentTracker = rememberedContentTracker as v0_2
    val density = composerImpl.j(l1_2.h) as f4.c_2
    var rememberedMeasurer = composerImpl.L()
    if (rememberedMeasurer === empty) {
      rememberedMeasurer = w_2(density)
      composerImpl.i0(rememberedMeasurer)
    }
    val measurer = rememberedMeasurer as w_2
    val policyChanged = composerImpl.h(measurer) or composerImpl.f(constraintSet) or composerImpl.d(257)
    var rememberedPolicy = composerImpl.L()
    if (policyChanged || rememberedPolicy === empty) {
      rememberedPolicy = ConstraintMeasurePolicy(contentTracker, measurer, constraintSet, 9)
      composerImpl.i0(rememberedPolicy)
    }
    val measurePolicy = rememberedPolicy as r0_2
    if (!measurer.h.isNaN()) {
      composerImpl.X(-1997256040)
      val scale = measurer.h
      val scaledModifier = m2.g_2.h(placeholderModifier, scale, scale)
      val boxPolicy = q_2.d(i2.d_2.a, false)
      val compoundHash = composerImpl.T.hashCode()
      val locals = composerImpl.l()
      val materialized = i2.a_2.c(companion, composerImpl)
      val nodeFactory = i3.g_2.b
      composerImpl.b0()
      if (composerImpl.S) {
        composerImpl.k(nodeFactory)
      } else {
        composerImpl.l0()
      }
      r1.f_2.E(boxPolicy, i3.g_2.f, composerImpl)
      r1.f_2.E(locals, i3.g_2.e, composerImpl)
      val setCompoundHash = i3.g_2.g
      if (composerImpl.S || composerImpl.L() != compoundHash) {
        com.lansano.otpublishers.headless.Internal.Helper.g_2.s(compoundHash, composerImpl, compoundHash, setCompoundHash)
      }
      r1.f_2.E(materialized, i3.g_2.d, composerImpl)
      val measurerChanged = composerImpl.h(measurer)
      var rememberedSemantics = composerImpl.L()
      if (measurerChanged || rememberedSemantics === empty) {
        rememberedSemantics = ConstraintSemantics(measurer, 26)
        composerImpl.i0(rememberedSemantics)
      }
      z_2.a(
        q3.p_2.a(scaledModifier, false, rememberedSemantics as (Any?) -> Unit),
        h_2.e(1131308473, composerImpl, PlaceholderContent(2, titleId, motoId, flagId)),
        measurePolicy, composerImpl, 48,
      )
      composerImpl.p(true)
      composerImpl.p(false)
    } else {
      composerImpl.X(-1996827620)
      val measurerChanged = composerImpl.h(measurer)
      var rememberedSemantics = composerImpl.L()
      if (measurerChanged || rememberedSemantics === empty) {
        rememberedSemantics = ConstraintSemantics(measurer, 27)
        composerImpl.i0(rememberedSemantics)
      }
      z_2.a(
        q3.p_2.a(placeholderModifier, false, rememberedSemantics as (Any?) -> Unit),
        h_2.e(-207512644, composerImpl, PlaceholderLayoutContent(contentTracker, titleId, motoId, flagId, 2)),
        measurePolicy, composerImpl, 48,
      )
      composerImpl.p(false)
    }
    composerImpl.p(false)
  } else {
    composerImpl.R()
  }
  val scope = composerImpl.r()
  if (scope != null) {
    // Unlike the other two functions, the object stored here is built from changed alone, since
    // this function takes no other input.
    scope.d = FullWidthComposable(changed)
  }
}
