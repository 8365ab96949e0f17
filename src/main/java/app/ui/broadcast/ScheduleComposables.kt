/*
 * Compose building blocks for a race-weekend schedule screen: day tabs, a time-mode toggle, status
 * icons, session cards and rows, a broadcast header, a thumbnail card and themed error and empty
 * wrappers. Data comes in as BroadcastEntity, FanScheduleEvent or ScheduleOptionsEntity values,
 * and user input leaves only through callbacks, mostly by wrapping a ScheduleAction and passing it
 * to the caller's action lambda. None of these functions holds remembered state, so what is shown
 * is always recomputed from the arguments on each composition. EventContent is the entry point for
 * one session: it sends live sessions to LiveEventItem under a forced dark theme and all others to
 * EventDetails, which puts StatusBadge at the start and a follow-live button or ResultsButtons at
 * the end. Status drives most visual choices, through BroadcastStatus.isCurrent or through
 * exhaustive whens over its three values.
 */
package app.ui.broadcast

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import com.fennovex.officialmotogp.R
import java.time.OffsetDateTime
import app.background.CardBackground
import app.event.BroadcastEntity
import app.event.BroadcastStatus
import app.event.ScheduleOptionsEntity
import app.event.SessionType
import buttons.PrimaryButton
import app.chip.LabelChip
import eventschedule.FanScheduleEvent
import app.helpers.RemoteImage
import app.helpers.fixedFontSize
import app.helpers.fixedFontStyle
import app.helpers.stringResources
import app.indicator.LiveIndicator
import app.locale.currentLocale
import com.fennovex.officialmotogp.event_alarm_domain.entity.EventAlarmType
import app.resources.textResource
import app.schedule.ScheduleAction
import com.fennovex.officialmotogp.race_centre.screens.details.schedule.ScheduleTabState
import com.fennovex.officialmotogp.race_centre.screens.details.schedule.TimeMode
import app.shapes.toggleShape
import app.text.AppText
import app.theme.AppColors
import app.theme.AppFonts
import app.typography.actionLabel
import app.ui.theme.AppTheme
import app.placeholder.TextValue
import app.placeholder.Placeholder
import app.util.isSameDay

/**
 * Takes a string resource id, not text, and upper-cases it with Kotlin's locale-independent
 * uppercase(). The Row exists only so the caller's modifier and vertical centering wrap the single
 * Text.
 */
@Composable
fun SectionTitle(
    title: Int,
    modifier: Modifier = Modifier,
    color: Color
) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        Text(
            text = stringResource(title).uppercase(),
            color = color,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.displayMedium
        )
    }
}

/**
 * The when has no else branch, so adding a BroadcastStatus value will not compile until this is
 * updated. NOT_STARTED deliberately draws nothing.
 */
@Composable
fun StatusIcon(
    modifier: Modifier,
    kind: BroadcastStatus
) {
    when (kind) {
        BroadcastStatus.CURRENT -> LiveIndicator(modifier = modifier)

        // The finished flag is always 14 dp and white whatever the theme, while the live case
        // leaves sizing entirely to the caller's modifier.
        BroadcastStatus.FINISHED -> Icon(
            painter = painterResource(R.drawable.ic_finished_flag),
            contentDescription = null,
            modifier = modifier.size(14.dp),
            tint = AppColors.white
        )

        BroadcastStatus.NOT_STARTED -> {}
    }
}

/**
 * Fills a fixed 64 dp slot at the start of a session card, so the text beside it lines up across
 * cards whatever icon is drawn. Statuses accepted by BroadcastStatus.isCurrent get the animated
 * live indicator. Any other status gets one of four drawables, chosen from the status, the alarm
 * settings and the alarm type, and is then tinted according to which drawable was picked.
 */
@Composable
internal fun StatusBadge(
    state: ScheduleTabState,
    broadcast: BroadcastEntity
) {
    Box(modifier = Modifier.width(64.dp), contentAlignment = Alignment.Center) {
        if (BroadcastStatus.isCurrent(broadcast.status)) {
            LiveIndicator(modifier = Modifier.width(16.dp))
        } else {
            // Sessions that haven't started show a reminder icon when reminders are possible
            val icon = if (broadcast.status == BroadcastStatus.NOT_STARTED) {
                // Reminder icons appear only when state.alarmsEnabled is true and
                // isDateStartLessThan15min is false; otherwise the plain not-started icon is used.
                // Example: alarms on, flag false and eventAlarmType EMPTY give ic_alarm_add, while
                // any other alarm type gives ic_alarm_added.
                if (state.alarmsEnabled && !broadcast.isDateStartLessThan15min) {
                    if (broadcast.eventAlarmType != EventAlarmType.EMPTY) {
                        R.drawable.ic_alarm_added
                    } else {
                        R.drawable.ic_alarm_add
                    }
                } else {
                    R.drawable.ic_not_started
                }
            } else {
                // Every non-current status other than NOT_STARTED lands here, so finished sessions
                // show ic_tab_racing in this badge, not a finished flag.
                R.drawable.ic_tab_racing
            }
            // Tint follows the chosen drawable rather than the status. A set reminder gets the
            // primary color, an unset reminder or a not-started icon gets the muted
            // onSurfaceVariant, and the racing icon gets full onSurface contrast.
            val tint = when (icon) {
                R.drawable.ic_not_started, R.drawable.ic_alarm_add -> MaterialTheme.colorScheme.onSurfaceVariant
                R.drawable.ic_tab_racing -> MaterialTheme.colorScheme.onSurface
                R.drawable.ic_alarm_added -> MaterialTheme.colorScheme.primary
                else -> MaterialTheme.colorScheme.onSurface
            }
            // FillHeight inside a 32 dp wide box scales each drawable by its height, so icons with
            // different aspect ratios end up the same height in the slot.
            Image(
                painter = painterResource(icon),
                contentDescription = "Status",
                modifier = Modifier.width(32.dp),
                contentScale = ContentScale.FillHeight,
                colorFilter = ColorFilter.tint(tint)
            )
        }
    }
}

/**
 * A simpler version of StatusBadge with no alarm logic. The caller supplies the tint, current
 * statuses get the live indicator, NOT_STARTED gets ic_not_started and every other status gets the
 * finished flag. ScheduleRow uses it for FanScheduleEvent data, which carries no alarm fields
 * here.
 */
@Composable
fun StatusLabel(
    kind: BroadcastStatus,
    color: Color
) {
    Box(modifier = Modifier.width(64.dp), contentAlignment = Alignment.Center) {
        if (BroadcastStatus.isCurrent(kind)) {
            LiveIndicator(modifier = Modifier.width(16.dp))
        } else {
            Image(
                painter = painterResource(
                    if (kind == BroadcastStatus.NOT_STARTED) R.drawable.ic_not_started else R.drawable.ic_finished_flag
                ),
                contentDescription = "Status",
                modifier = Modifier.width(24.dp),
                colorFilter = ColorFilter.tint(color)
            )
        }
    }
}

/**
 * Stacks a results link above a replay link, aligned to the end, with a short 1 by 16 dp rule
 * between them. Both rows keep their fixed 14 dp height whether or not their content is drawn, so
 * the column height and the rule's position are the same for every session passed in. Each row
 * reports its own ScheduleAction carrying the whole broadcast.
 */
@Composable
fun ResultsButtons(
    broadcast: BroadcastEntity,
    action: (ScheduleAction) -> Unit
) {
    // Read once into a local so the divider color and the replay row test the same value.
    val replayVideoId = broadcast.replayVideoId
    Column(horizontalAlignment = Alignment.End) {
        Row(
            modifier = Modifier
                .height(14.dp)
                .clickable { action(ScheduleAction.OpenResults(broadcast)) },
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (broadcast.hasResults) {
                Text(
                    text = stringResource(R.string.btn_results).uppercase(),
                    color = MaterialTheme.colorScheme.onSurface,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    minLines = 1,
                    style = MaterialTheme.typography.actionLabel
                )
                Spacer(modifier = Modifier.width(8.dp))
                Icon(
                    painter = painterResource(R.drawable.ic_right_chevron),
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.onSurface
                )
            }
        }
        // Divider only stands out when both results and replay are shown
        val dividerColor = if (broadcast.hasResults && replayVideoId != null) {
            MaterialTheme.colorScheme.outlineVariant
        } else {
            // Example: with results but no replay, the rule takes the overlay color, so a lone
            // results link doesn't look as if it is separated from a second entry.
            AppColors.overlay
        }
        Spacer(
            modifier = Modifier
                .padding(vertical = 10.dp)
                .height(1.dp)
                .width(16.dp)
                .background(dividerColor, RectangleShape)
        )
        Row(
            modifier = Modifier
                .height(14.dp)
                .clickable { action(ScheduleAction.OpenReplay(broadcast)) },
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (replayVideoId != null) {
                AppText(
                    text = stringResource(R.string.btn_replay).uppercase(),
                    color = MaterialTheme.colorScheme.onSurface,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.actionLabel
                )
                Spacer(modifier = Modifier.width(8.dp))
                Icon(
                    painter = painterResource(R.drawable.ic_right_chevron),
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.onSurface
                )
            }
        }
    }
}

/**
 * Draws one day as its number above its upper-cased weekday name in a 64 dp column. selected only
 * picks the text color and isCurrent bolds both lines and adds an underline bar. A tap hands the
 * same ScheduleOptionsEntity back through onClick.
 */
@Composable
internal fun DayTab(
    day: ScheduleOptionsEntity,
    isCurrent : Boolean,
    selected : Boolean,
    onClick: (ScheduleOptionsEntity) -> Unit
) {
    // The colors assume the strip DayTabs draws: white text on its black background when selected,
    // black text on its white background otherwise.
    val color = if (selected) AppColors.white else AppColors.black
    val fontWeight = if (isCurrent) FontWeight.Bold else FontWeight.Normal
    Box(modifier = Modifier.clickable { onClick(day) }) {
        Column(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .width(64.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            AppText(
                text = "${day.dayOfMonth}",
                color = color,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TextStyle(fontSize = 18.sp, fontWeight = fontWeight, fontFamily = AppFonts.primary)
            )
            AppText(
                text = day.dayOfWeekName.uppercase(),
                color = color,
                overflow = TextOverflow.Ellipsis,
                style = TextStyle(fontSize = 12.sp, fontWeight = fontWeight, fontFamily = AppFonts.secondary)
            )
            // Both branches add 13 dp below the labels: an 8 dp spacer plus the 5 dp bar for the
            // current day, or a single 13 dp spacer otherwise. This keeps every tab the same
            // height, so the row doesn't shift when the current day changes.
            if (isCurrent) {
                Spacer(modifier = Modifier.height(8.dp))
                // ContentScale.None draws the bar at its own size, centered and clipped to the 64
                // by 5 dp box, instead of stretching it.
                Image(
                    painter = painterResource(R.drawable.ic_tab_long_indicator),
                    contentDescription = null,
                    modifier = Modifier
                        .height(5.dp)
                        .width(64.dp),
                    contentScale = ContentScale.None,
                    colorFilter = ColorFilter.tint(color)
                )
            } else {
                Spacer(modifier = Modifier.height(13.dp))
            }
        }
    }
}

/**
 * The empty 30 dp box together with SpaceBetween pushes the logo to the far end of the 42 dp row.
 * An empty URL draws only that box, so the banner keeps its height either way.
 */
@Composable
internal fun SponsorBanner(
    sponsorUrl: String,
) {
    Row(
        modifier = Modifier
            .height(42.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Box(modifier = Modifier.size(30.dp))
        if (sponsorUrl.isNotEmpty()) {
            RemoteImage(
                url = sponsorUrl,
                modifier = Modifier
                    .height(42.dp)
                    .width(64.dp),
                contentScale = ContentScale.Fit
            )
        }
    }
}

/**
 * Places one DayTab per entry, in list order and 18 dp apart. The current-day mark comes from
 * comparing each dateStart with currentGpDay through isSameDay, so zero, one or several tabs can
 * be marked if entries share a day. isSelectedDay is passed to every tab as its selected flag and
 * also picks the strip background, which keeps text and background in contrast.
 */
@Composable
internal fun DayTabs(
    days: List<ScheduleOptionsEntity>,
    currentGpDay: OffsetDateTime,
    isSelectedDay: Boolean = false,
    onClick: (ScheduleOptionsEntity) -> Unit
) {
    // Start and top padding only, so the last tab can run to the right edge and the underline bars
    // sit flush with the bottom of the strip.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(if (isSelectedDay) AppColors.black else AppColors.white, RectangleShape)
            .padding(start = 16.dp, top = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(18.dp)
    ) {
        for (day in days) {
            DayTab(
                day,
                isCurrent = day.dateStart.isSameDay(currentGpDay),
                isSelectedDay,
                onClick = onClick
            )
        }
    }
}

/**
 * A two-option segmented control. Both buttons receive the same timeChosen, so at most one of
 * them, the one whose target equals it, is drawn as active. A tap reports the tapped mode even if
 * it is already active, and the highlight only moves when the caller passes the new mode back in
 * as timeChosen.
 */
@Composable
fun TimeToggle(
    timeChosen: TimeMode,
    onClick: (TimeMode) -> Unit,
    modifier: Modifier
) {
    Box(
        modifier = modifier.fillMaxWidth(),
    ) {
        // The rounded background with 4 dp of padding forms the track, and the active button's
        // fill sits inside it with a 4 dp inset.
        Row(
            modifier = Modifier
                .background(MaterialTheme.colorScheme.surfaceContainerHighest, MaterialTheme.shapes.toggleShape)
                .padding(4.dp)
        ) {
            TimeToggleButton(
                timeChosen,
                TimeMode.YOUR_TIME,
                stringResources(R.string.toggle_your_time),
                onClick
            )
            TimeToggleButton(
                timeChosen,
                TimeMode.TRACK_TIME,
                stringResources(R.string.toggle_track_time),
                onClick
            )
        }
    }
}

/**
 * Chooses the layout for one session. Statuses accepted by BroadcastStatus.isCurrent get
 * LiveEventItem wrapped in AppTheme with darkTheme forced to true, so its colorScheme lookups
 * resolve to dark-theme colors over the photo background. All other statuses go to EventDetails
 * under the caller's current theme.
 */
@Composable
internal fun EventContent(
    state: ScheduleTabState,
    data: BroadcastEntity,
    timing: TimeMode,
    action: (ScheduleAction) -> Unit
) {
    if (BroadcastStatus.isCurrent(data.status)) {
        AppTheme(darkTheme = true) {
            LiveEventItem(data, action)
        }
    } else {
        EventDetails(state, data, action)
    }
}

/**
 * An 88 dp card with rounded corners for one session. A tap on the card sends OpenEvent with both
 * the tab state and the broadcast. From start to end it holds StatusBadge, a column with the time
 * range, category and name, a weighted spacer, and a trailing control chosen by status.
 */
@Composable
fun EventDetails(
    state: ScheduleTabState,
    broadcast: BroadcastEntity,
    action: (ScheduleAction) -> Unit
) {
    val status = broadcast.status
    val category = broadcast.category
    Box(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .height(88.dp)
            .clip(RoundedCornerShape(5.dp))
            .clickable { action(ScheduleAction.OpenEvent(state, broadcast)) }
    ) {
        // For current statuses a cropped photo fills the card and the Row's overlay color is drawn
        // over it. Other statuses draw no image and use the opaque surface color.
        if (BroadcastStatus.isCurrent(status)) {
            Image(
                painter = painterResource(R.drawable.ic_pass_wall_option_background),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
        }
        val background = if (BroadcastStatus.isCurrent(status)) {
            AppColors.overlay
        } else {
            MaterialTheme.colorScheme.surface
        }
        Row(
            modifier = Modifier
                .fillMaxSize()
                .background(background, RectangleShape),
            verticalAlignment = Alignment.CenterVertically
        ) {
            StatusBadge(state, broadcast)
            Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The formatted range string is the animation key, so a cross-fade runs only
                    // when that string changes between compositions, not on every recomposition.
                    // This card formats dateStart and dateEnd, while BroadcastItem formats the Utc
                    // fields.
                    AnimatedContent(
                        targetState = BroadcastEntity.formatDateRange(
                            broadcast.dateStart.toZonedDateTime(),
                            broadcast.dateEnd.toZonedDateTime()
                        ),
                        transitionSpec = { fadeIn() togetherWith fadeOut() }
                    ) { time ->
                        AppText(text = time)
                    }
                    Spacer(
                        modifier = Modifier
                            .padding(start = 8.dp)
                            .width(0.5.dp)
                            .height(16.dp)
                            .background(MaterialTheme.colorScheme.onSurfaceVariant, RectangleShape)
                    )
                    // Bold only when the category name, lower-cased, equals a fixed lower-case
                    // literal, so any letter case matches. A null category gets normal weight and
                    // an empty label.
                    val categoryWeight = if (category != null && category.name.lowercase() == "motogp") {
                        FontWeight.Bold
                    } else {
                        FontWeight.Normal
                    }
                    AppText(
                        text = category?.name ?: "",
                        modifier = Modifier.padding(start = 10.dp),
                        color = MaterialTheme.colorScheme.onSurface,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = TextStyle(fontSize = 14.sp, fontWeight = categoryWeight, fontFamily = AppFonts.secondary)
                    )
                }
                Row(verticalAlignment = Alignment.CenterVertically) {
                    AppText(
                        text = broadcast.name,
                        color = MaterialTheme.colorScheme.onSurface,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = TextStyle(
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = AppFonts.secondary,
                            lineHeight = 22.sp
                        )
                    )
                    // The lap count appears only for RACE sessions with a non-null numLaps.
                    // Example: 22 gives "22 " followed by the localized laps string, muted unless
                    // the session is current.
                    val numLaps = broadcast.numLaps
                    if (numLaps != null && broadcast.kind == SessionType.RACE) {
                        Spacer(modifier = Modifier.width(16.dp))
                        val lapsColor = if (BroadcastStatus.isCurrent(status)) {
                            MaterialTheme.colorScheme.onSurface
                        } else {
                            MaterialTheme.colorScheme.onSurfaceVariant
                        }
                        AppText(
                            text = "$numLaps ${stringResource(R.string.results_standings_laps)}",
                            color = lapsColor,
                            style = TextStyle(
                                fontSize = 18.sp,
                                fontWeight = FontWeight.Normal,
                                fontFamily = AppFonts.secondary,
                                lineHeight = 22.sp
                            )
                        )
                    }
                }
            }
            // weight(1f) takes all the free width in the Row, which pins the trailing control and
            // the 14 dp end gap to the right edge.
            Spacer(modifier = Modifier.weight(1f))
            // NOT_STARTED gets no trailing control here. Its reminder state is shown only by
            // StatusBadge at the start of the card.
            if (BroadcastStatus.isCurrent(status)) {
                PrimaryButton(
                    text = textResource(R.string.btn_follow_live),
                    onClick = { action(ScheduleAction.FollowLive(broadcast)) }
                )
            } else if (status == BroadcastStatus.FINISHED) {
                ResultsButtons(broadcast, action)
            }
            Spacer(modifier = Modifier.width(14.dp))
        }
    }
}

/**
 * Draws the label upper-cased in a pill. When current equals target the pill gets the secondary
 * fill and onSecondary text; otherwise the fill is transparent, so TimeToggle's track shows
 * through. The clip comes before clickable so the press ripple stays inside the pill shape, and
 * the padding comes after it so the whole padded pill is the touch target.
 */
@Composable
fun TimeToggleButton(
    current: TimeMode,
    target : TimeMode,
    label: String,
    onClick: (TimeMode) -> Unit
) {
    val active = current == target
    val background = if (active) MaterialTheme.colorScheme.secondary else Color.Transparent
    val shape = MaterialTheme.shapes.toggleShape
    val textColor = if (active) MaterialTheme.colorScheme.onSecondary else MaterialTheme.colorScheme.onSurface
    AppText(
        text = label.uppercase(),
        modifier = Modifier
            .background(background, shape)
            .clip(MaterialTheme.shapes.toggleShape)
            .clickable { onClick(target) }
            .padding(horizontal = 12.dp, vertical = 8.dp),
        style = TextStyle(
            color = textColor,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = AppFonts.secondary,
            letterSpacing = 0.03.em
        )
    )
}

/**
 * Uses the same 88 dp rounded frame as EventDetails but for FanScheduleEvent data, with fixed
 * AppColors instead of theme colors and no click handling, so it only displays. It has three
 * lines: date and location, then the title, then the subtitle, each cut to one line with an
 * ellipsis.
 */
@Composable
internal fun ScheduleRow(
    data: FanScheduleEvent,
) {
    val status = data.status
    Box(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .height(88.dp)
            .clip(RoundedCornerShape(5.dp))
    ) {
        if (BroadcastStatus.isCurrent(status)) {
            Image(
                painter = painterResource(R.drawable.ic_pass_wall_option_background),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
        }
        // Non-current rows use cardBackground and draw no photo, while current rows tint the photo
        // with the overlay color.
        val background = if (BroadcastStatus.isCurrent(status)) AppColors.overlay else AppColors.cardBackground
        Row(
            modifier = Modifier
                .fillMaxSize()
                .background(background, RectangleShape)
                .padding(end = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The tint is always white because this row never switches theme.
            StatusLabel(status, AppColors.white)
            Column(verticalArrangement = Arrangement.Center) {
                Row {
                    AppText(
                        text = data.date,
                        color = AppColors.grey,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.SemiBold, fontFamily = AppFonts.primary)
                    )
                    Spacer(
                        modifier = Modifier
                            .padding(start = 12.dp, top = 2.dp, end = 12.dp)
                            .width(1.dp)
                            .height(16.dp)
                            .background(AppColors.grey, RectangleShape)
                    )
                    // orEmpty turns a null location into an empty label, so the grey divider still
                    // shows with nothing after it.
                    AppText(
                        text = data.location.orEmpty().uppercase(),
                        color = AppColors.grey,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.SemiBold, fontFamily = AppFonts.primary)
                    )
                }
                AppText(
                    text = data.title,
                    modifier = Modifier.padding(vertical = 2.dp),
                    color = AppColors.white,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Medium, fontFamily = AppFonts.secondary)
                )
                AppText(
                    text = data.subtitle,
                    color = AppColors.grey,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium, fontFamily = AppFonts.secondary)
                )
            }
        }
    }
}

/**
 * A header for one broadcast: a status chip and the time range on one row, with the title in
 * display type below. The caller's modifier applies only to the title text, not to the whole
 * block, and nothing here is clickable.
 */
@Composable
fun BroadcastItem(
    modifier: Modifier = Modifier,
    broadcastEntity: BroadcastEntity
){
    val status = broadcastEntity.status
    Column {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // These whens have no else branch, so a new BroadcastStatus value must be handled in each
            // one.
            val chipColor = when (status) {
                BroadcastStatus.CURRENT -> AppColors.liveRed
                BroadcastStatus.FINISHED, BroadcastStatus.NOT_STARTED -> Color(0xFF171C21)
            }
            val label = when (status) {
                BroadcastStatus.CURRENT -> R.string.live
                BroadcastStatus.FINISHED -> R.string.finished
                BroadcastStatus.NOT_STARTED -> R.string.up_next
            }
            val iconSize = when (status) {
                BroadcastStatus.CURRENT -> 13.dp
                BroadcastStatus.FINISHED, BroadcastStatus.NOT_STARTED -> 14.dp
            }
            // showIcon is false only for NOT_STARTED, the one status for which StatusIcon also
            // draws nothing.
            LabelChip(
                modifier = Modifier.height(32.dp),
                text = stringResource(label),
                showIcon = status != BroadcastStatus.NOT_STARTED,
                backgroundColor = chipColor,
                outlined = false,
                textStyle = TextStyle(
                    color = AppColors.white,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = AppFonts.secondary,
                    lineHeight = 19.sp
                ),
                iconSize = iconSize,
                horizontalPadding = 10.dp,
                topPadding = 3.dp,
                bottomPadding = 3.dp,
                iconTopPadding = 3.dp,
                iconSpacing = 6.dp,
                iconContainerSize = 20.dp
            ) {
                StatusIcon(Modifier, broadcastEntity.status)
            }
            // Unlike the session cards, this header formats the Utc start and end fields and shows
            // them without animation.
            AppText(
                text = BroadcastEntity.formatDateRange(
                    broadcastEntity.dateStartUtc.toZonedDateTime(),
                    broadcastEntity.dateEndUtc.toZonedDateTime()
                ),
                color = AppColors.grey,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TextStyle(
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = AppFonts.secondary,
                    lineHeight = 19.sp
                )
            )
        }
        // Category name prefixes the title unless it is blank
        val title = broadcastEntity.category?.name
            ?.takeUnless { it.isBlank() }
            ?.let { "$it ${broadcastEntity.name}" }
            ?: broadcastEntity.name
        // Example: category "Cat" and name "Race" give "CAT RACE", while a null or blank category
        // gives "RACE". At most two lines are drawn.
        AppText(
            text = title.uppercase(),
            modifier = modifier
                .fillMaxWidth()
                .padding(PaddingValues(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 24.dp)),
            maxLines = 2,
            style = MaterialTheme.typography.displayMedium
        )
    }
}

/**
 * A card used only for live sessions. It always draws the photo with the overlay over it, a LIVE
 * chip holding LiveIndicator, the time range, the category, the name, an optional lap count and a
 * follow-live button that sends FollowLive. Unlike EventDetails, the card itself has no click
 * handler and its content sits in two stacked rows. EventContent wraps it in a dark AppTheme, and
 * its colorScheme colors depend on that.
 */
@Composable
fun LiveEventItem(broadcast: BroadcastEntity, action: (ScheduleAction) -> Unit) {
    val category = broadcast.category
    Box(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .height(88.dp)
            .clip(RoundedCornerShape(5.dp))
    ) {
        Image(
            painter = painterResource(R.drawable.ic_pass_wall_option_background),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(AppColors.overlay, RectangleShape)
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // A letterSpacing of -0.02 em at 14 sp narrows each glyph gap by about 0.28 sp,
                // and lineHeight equals fontSize so the chip text takes no extra vertical room.
                LabelChip(
                    modifier = Modifier.height(32.dp),
                    text = stringResource(R.string.event_status_live).uppercase(),
                    showIcon = true,
                    outlined = false,
                    textStyle = fixedFontStyle(
                        TextStyle(
                            color = MaterialTheme.colorScheme.onPrimary,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = AppFonts.secondary,
                            letterSpacing = (-0.02).em,
                            lineHeight = 14.sp
                        )
                    ),
                    horizontalPadding = 8.dp,
                    iconStartPadding = 6.dp,
                    iconSpacing = 4.dp
                ) {
                    LiveIndicator(modifier = Modifier)
                }
                Spacer(modifier = Modifier.width(16.dp))
                // Keyed on the formatted range string, as in EventDetails, so it fades only when
                // the text changes.
                AnimatedContent(
                    targetState = BroadcastEntity.formatDateRange(
                        broadcast.dateStart.toZonedDateTime(),
                        broadcast.dateEnd.toZonedDateTime()
                    ),
                    transitionSpec = { fadeIn() togetherWith fadeOut() }
                ) { time ->
                    AppText(text = time)
                }
                Spacer(modifier = Modifier.width(1.dp))
                // Same case-insensitive category test as EventDetails, but categories that don't
                // match get Medium weight here instead of Normal.
                val categoryWeight = if (category != null && category.name.lowercase() == "motogp") {
                    FontWeight.Bold
                } else {
                    FontWeight.Medium
                }
                AppText(
                    text = category?.name ?: "",
                    modifier = Modifier.padding(start = 10.dp),
                    color = MaterialTheme.colorScheme.onSurface,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = TextStyle(fontSize = 14.sp, fontWeight = categoryWeight, fontFamily = AppFonts.secondary)
                )
            }
            Row(
                modifier = Modifier.padding(start = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                AppText(
                    text = broadcast.name,
                    color = MaterialTheme.colorScheme.onSurface,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = TextStyle(
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = AppFonts.secondary,
                        lineHeight = 22.sp
                    )
                )
                val numLaps = broadcast.numLaps
                // Same RACE and non-null rule as EventDetails, but with no status check the lap
                // text always uses the muted onSurfaceVariant color.
                if (numLaps != null && broadcast.kind == SessionType.RACE) {
                    Spacer(modifier = Modifier.width(16.dp))
                    AppText(
                        text = "$numLaps ${stringResource(R.string.results_standings_laps)}",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = TextStyle(
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = AppFonts.secondary,
                            lineHeight = 22.sp
                        )
                    )
                }
                // The weighted spacer pushes the follow-live button and its 14 dp gap to the end
                // of the second row.
                Spacer(modifier = Modifier.weight(1f))
                PrimaryButton(
                    text = textResource(R.string.btn_follow_live),
                    onClick = { action(ScheduleAction.FollowLive(broadcast)) }
                )
                Spacer(modifier = Modifier.width(14.dp))
            }
        }
    }
}

/**
 * A clickable card with a thumbnail drawn by the caller on the left, and centered title, optional
 * subtitle and small icon on the right. Title and subtitle are resolved through resolveComposable
 * and upper-cased with currentLocale() rules, unlike the locale-independent uppercase() used
 * elsewhere in this file. Font sizes and line heights go through fixedFontSize.
 */
@Composable
fun ThumbnailCard(
    title: Placeholder,
    iconRes: Int,
    onClick: () -> Unit,
    modifier: Modifier,
    subtitle: TextValue? = null,
    thumbnail: @Composable () -> Unit
) {
    Box(
        modifier = modifier
            .background(AppColors.overlay, RectangleShape)
            .clip(RoundedCornerShape(4.dp))
            .clickable { onClick() }
    ) {
        // matchParentSize sizes the background to the Box after the Row has been measured, so the
        // background never makes the card taller.
        CardBackground(modifier = Modifier.matchParentSize())
        Row(
            modifier = Modifier
                .padding(3.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The height is fixed and matchHeightConstraintsFirst derives the width from it: 84 ×
            // 16 / 9 ≈ 149.3 dp, whatever size the thumbnail content would prefer.
            Box(
                modifier = Modifier
                    .height(84.dp)
                    .aspectRatio(16f / 9f, matchHeightConstraintsFirst = true)
            ) {
                thumbnail()
            }
            // weight(1f) gives the text column all the width left after the thumbnail and the
            // Row's 3 dp padding, and its 16 dp horizontal padding keeps the text off both edges.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 16.dp)
                    .align(Alignment.CenterVertically),
                verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterVertically),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                AppText(
                    text = title.resolveComposable().toUpperCase(currentLocale()),
                    modifier = Modifier.fillMaxWidth(),
                    color = AppColors.white,
                    fontSize = fixedFontSize(12.sp),
                    fontWeight = FontWeight.Bold,
                    fontFamily = AppFonts.primary,
                    textAlign = TextAlign.Center,
                    lineHeight = fixedFontSize(14.sp),
                    maxLines = 2
                )
                // With a null subtitle only the title and icon are drawn, and spacedBy keeps them
                // centered with a 4 dp gap.
                if (subtitle != null) {
                    AppText(
                        text = (subtitle as Placeholder).resolveComposable().toUpperCase(currentLocale()),
                        modifier = Modifier.fillMaxWidth(),
                        color = AppColors.white,
                        fontSize = fixedFontSize(12.sp),
                        fontWeight = FontWeight.Bold,
                        fontFamily = AppFonts.secondary,
                        textAlign = TextAlign.Center,
                        lineHeight = fixedFontSize(14.sp),
                        maxLines = 2
                    )
                }
                Image(
                    painter = painterResource(iconRes),
                    contentDescription = null,
                    modifier = Modifier.height(11.dp),
                    contentScale = ContentScale.Fit
                )
            }
        }
    }
}

/**
 * Wraps ScheduleErrorView in AppTheme with its default arguments. The message is passed on
 * unchanged, null included, and onClick becomes the retry callback.
 */
@Composable
fun ThemedScheduleError(
    text: String?,
    onClick: () -> Unit,
    modifier: Modifier
) {
    AppTheme {
        ScheduleErrorView(message = text, onRetry = onClick, modifier = modifier)
    }
}

/**
 * Same pattern as ThemedScheduleError, but for ScheduleEmptyView, which receives onClick under the
 * same name.
 */
@Composable
fun ThemedScheduleEmpty(
    text: String?,
    onClick: () -> Unit,
    modifier: Modifier
) {
    AppTheme {
        ScheduleEmptyView(message = text, onClick = onClick, modifier = modifier)
    }
}
