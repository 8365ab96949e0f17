/*
 * Turns a results classification into table rows and column layouts for the standings screen.
 * columnLayouts picks column weights by whether the selected session has lap columns, and its
 * value column hosts tableHeader, which labels that column for test events or timed sessions.
 * rowItems filters and groups classification items by status, puts a DividerRow before each
 * labelled group and numbers RiderRows continuously across groups. rowPair fills each RiderRow's
 * primary and secondary text from the same event and session filters, so header and row values
 * follow the same cases.
 */
package app.results2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.event.ClassificationStatus
import app.event.GapEntity
import app.event.ResultsClassificationEntity
import app.event.ResultsClassificationItemEntity
import app.event.ResultsEntity
import app.sessions.hasLapColumns
import app.sessions.hasTimeColumns
import app.standings2.BaseDimens
import app.standings2.ColumnData
import app.standings2.DividerRow
import app.standings2.ItemWithSubtitle
import app.standings2.RiderRow
import com.fennovex.officialmotogp.R

/**
 * Statuses that get a time or gap outside test events; rowPair returns empty text for any other
 * status unless the event is a test.
 */
private val classifiedTypes = listOf(
    ClassificationStatus.CLASSIFIED,
    ClassificationStatus.NON_CLASSIFIED
)

@Composable
fun tableHeader(modifier: Modifier, state: ResultsStandingsUiState) {
    // A missing event filter or value counts as not a test, so the header then depends only on the
    // session having time columns; if neither holds, nothing is drawn.
    val testClassificationEvent = state.selectedEventFilter()?.value?.isTest == true
    if (testClassificationEvent) {
        ItemWithSubtitle(
            modifier = modifier,
            text1 = stringResource(R.string.results_standings_table_header_fastest_lap),
            subtitle1 = stringResource(R.string.results_standings_table_header_laps),
            horizontalArrangement = Arrangement.End,
            isBold = true
        )
    } else if (state.selectedSessionFilter()?.hasTimeColumns() == true) {
        ItemWithSubtitle(
            modifier = modifier,
            text1 = stringResource(R.string.results_standings_table_header_time),
            subtitle1 = stringResource(R.string.results_standings_table_header_gap),
            horizontalArrangement = Arrangement.End,
            isBold = true
        )
    }
}

/**
 * Column weights sum to 1.0 in both layouts (0.14 + 0.51 + 0.25 + 0.1 with lap columns, 0.14 +
 * 0.48 + 0.38 without), beside a fixed column as wide as the row height; only the last column of
 * the layout without lap columns has content, the header.
 */
fun ResultsStandingsUiState.columnLayouts(): List<ColumnData> {
    val hasLaps = selectedSessionFilter()?.hasLapColumns() == true
    val bike = if (hasLaps) 0.51f else 0.48f
    val firstHalf = listOf(
        ColumnData(weight = 0.14f, content = {}),
        ColumnData(width = BaseDimens.rowHeight.dp, content = {}),
        ColumnData(weight = bike, content = {})
    )
    val secondHalf = if (hasLaps) {
        listOf(ColumnData(weight = 0.25f, content = {}), ColumnData(weight = 0.1f, content = {}))
    } else listOf(ColumnData(weight = 0.38f, content = { tableHeader(Modifier, this@columnLayouts) }))

    return firstHalf + secondHalf
}

@Composable
fun ResultsEntity.rowItems(state: ResultsStandingsUiState): List<Any> {
    // Any results type other than a classification yields no rows.
    val standings = (this as? ResultsClassificationEntity)?.items ?: return emptyList()
    val isTestEvent =
        state.selectedEventFilter()?.value?.isTest == true

    // Items without a rider are dropped, and UNKNOWN status is kept only for test events, where it
    // still gets no divider.
    val filteredStandings = standings.filter {
        it.rider != null && (isTestEvent || it.status != ClassificationStatus.UNKNOWN)
    }

    // groupBy keeps statuses in the order they first appear in the list, so groups follow the item
    // order rather than enum order.
    val grouped = filteredStandings.groupBy {
        it.status
    }

    val processedList = mutableListOf<Any>()
    grouped.forEach { (status, items) ->
        val headerId = when (status) {
            ClassificationStatus.CLASSIFIED -> null
            ClassificationStatus.FINISHED_THROUGH_PITS -> R.string.results_standings_table_finished_through_pits_riders
            ClassificationStatus.OUT_OF_LAPS -> R.string.results_standings_table_out_of_laps_riders
            ClassificationStatus.NON_CLASSIFIED -> R.string.results_standings_table_non_classified_riders
            ClassificationStatus.NOT_STARTED -> R.string.results_standings_table_not_started_riders
            ClassificationStatus.NO_FIRST_LAP -> R.string.results_standings_table_no_first_lap_riders
            ClassificationStatus.DISQUALIFIED -> R.string.results_standings_table_disqualified_riders
            ClassificationStatus.RETIRED -> R.string.results_standings_table_retired_riders
            ClassificationStatus.UNKNOWN -> null
        }
        // CLASSIFIED and UNKNOWN groups get no divider; every other group is preceded by a
        // DividerRow with its label.
        headerId?.let {
            processedList.add(DividerRow(textId = stringResource(headerId)))
        }
        // Divider rows take no index, so numbering resumes after the last RiderRow already added:
        // with three classified rows at 0, 1, 2, the next group starts at 3.
        val lastRow = processedList.filterIsInstance<RiderRow>().lastOrNull()
        var ind = lastRow?.index ?: 0
        if (lastRow != null) { // continue numbering after the previous group
            ind++
        }
        // Riders are already non-null after filtering, so i has no gaps and indexes stay
        // contiguous within the group.
        val riderRows = items.mapIndexedNotNull { i, item ->
            val rider = item.rider ?: return@mapIndexedNotNull null
            val classificationStatus = item.status
            val gap = item.gap

            val stringPair = rowPair(item, classificationStatus, item.position, gap, state)

            RiderRow(
                index = i + ind, // need consume riders indexer after every divider row
                position = item.position,
                number = rider.number,
                color = p2.s_2.k,
                riderEntity = rider,
                teamName = item.teamName,
                points = item.points,
                status = classificationStatus,
                value = stringPair
            )
        }

        processedList.addAll(riderRows)
    }

    return processedList
}

/**
 * Returns the row's primary and optional secondary text from the first matching case: hidden
 * status, test event, lap-column session, time-column session, else empty. It is composable
 * because it reads string resources.
 */
@Composable
private fun rowPair(
    item: ResultsClassificationItemEntity,
    classificationStatus: ClassificationStatus,
    position: Int,
    gap: GapEntity?,
    state: ResultsStandingsUiState
): Pair<String, String?> {
    val isTestEvent =
        state.selectedEventFilter()?.value?.isTest == true

    return when {
        !isTestEvent && classificationStatus !in classifiedTypes -> "" to null
        isTestEvent -> {
            val laps = item.fastestLap ?: ""
            // Secondary text is "lapNumber / totalLaps", e.g. "7 / 20", only when both are
            // present; otherwise null.
            val otherText = "${item.fastestLapNumber} / ${item.totalLaps}".takeIf { item.fastestLapNumber != null && item.totalLaps != null }
            laps to otherText
        }
        state.selectedSessionFilter()?.hasLapColumns() == true -> {
            val lapsOrTime = item.time
            val gapLaps = gap?.laps?.toIntOrNull() ?: 0
            // Double.MIN_VALUE is the smallest positive double, so a missing or unparseable gap
            // still satisfies gapTime > 0 and reaches the branch that derives the gap from the
            // leader's time.
            val gapTime = gap?.first?.toDoubleOrNull() ?: Double.MIN_VALUE
            when {
                // Non-classified riders show only the lap gap followed by the laps label, or empty
                // text when laps is absent; the takeIf keeps a null from being printed as text.
                classificationStatus == ClassificationStatus.NON_CLASSIFIED -> {
                    ("${gap?.laps}".takeIf { gap?.laps != null }?.let {
                        "$it ${stringResource(R.string.results_standings_laps)}"
                    } ?: "") to null
                }
                // The leader shows its own total time with each colon turned into an apostrophe,
                // e.g. 41:12.345 becomes 41'12.345.
                position == 1 -> { // leader
                    lapsOrTime.orEmpty().replace(":", "'") to null
                }
                // A rider at least one lap down shows the lap count instead of a time gap.
                gapLaps > 0 -> {
                    ("${gap?.laps}".takeIf { gap?.laps != null }?.let {
                            "$it ${stringResource(R.string.results_standings_laps)}"
                        } ?: "") to null
                }
                gapTime > 0 -> {
                    val gapText =
                        (gap?.first?.toDoubleOrNull()?.takeIf { it >= 0 })?.let {
                            val minutes = (it / 60).toInt()
                            val seconds = it - (minutes * 60)
                            val stringSeconds = if (minutes > 0) {
                                "%d:%06.3f".format(minutes, seconds)
                            } else "%.3f".format(seconds)

                            "+${stringSeconds}"
                        } ?: run {
                            // No usable gap value: derive it from the leader's "m:ss.sss" time
                            val leaderTime = (state.results as? ResultsClassificationEntity)?.items
                                ?.firstOrNull { it.position == 1 }?.time
                            // Both times must parse as exactly two numeric parts around one colon;
                            // e.g. leader 1:59.000 and rider 2:01.000 give (1 - 59) * 1000 + (2 -
                            // 1) * 60000 = 2000 ms, shown as +2.000.
                            val leaderGap = if (leaderTime != null && lapsOrTime != null) {
                                val leaderParts = leaderTime.split(":")
                                    .mapNotNull { it.toDoubleOrNull() }
                                    .takeIf { it.size == 2 }
                                val riderParts = leaderParts?.let {
                                    lapsOrTime.split(":")
                                        .mapNotNull { it.toDoubleOrNull() }
                                        .takeIf { it.size == 2 }
                                }
                                if (leaderParts != null && riderParts != null) {
                                    val diffMillis = (riderParts[1] - leaderParts[1]) * 1000 +
                                        (riderParts[0] - leaderParts[0]) * 60000
                                    // A rider time below the leader's gives empty text rather than
                                    // a negative gap.
                                    if (diffMillis < 0) {
                                        ""
                                    } else {
                                        val minutes = (diffMillis / 60000).toInt()
                                        val seconds = (diffMillis - minutes * 60000) / 1000
                                        if (minutes > 0) {
                                            "+%d:%06.3f".format(minutes, seconds)
                                        } else "+%.3f".format(seconds)
                                    }
                                } else ""
                            } else null
                            // A missing leader or rider time also gives empty text.
                            leaderGap ?: ""
                        }

                    // The apostrophe swap matches the leader's format, so +1:15.500 shows as
                    // +1'15.500.
                    gapText.replace(":", "'") to null
                }
                else -> "" to null
            }
        }
        // Time-column sessions read bestLap rather than the total time used for lap-column
        // sessions.
        state.selectedSessionFilter()?.hasTimeColumns() == true -> {
            val timeOrLap = item.bestLap
            when (position) {
                1 -> { // leader
                    (timeOrLap?.time ?: "").replace(":", "'") to null
                }
                -1 -> {
                    // Position -1 shows the lap gap as primary text and the first and previous
                    // gaps as secondary text.
                    val laps = "${gap?.laps}".takeIf { gap?.laps != null }?.let {
                        "$it ${stringResource(R.string.results_standings_laps)}"
                    } ?: ""
                    val gapText = listOf(gap?.first, gap?.previous).joinToString(" / ")
                    laps to gapText
                }
                else -> {
                    val timeText = (timeOrLap?.time ?: "").replace(":", "'")
                    // Other riders show their best-lap time plus first and previous gaps joined
                    // with " / ", e.g. "+0.512 / +0.210".
                    val gapText = listOf(gap?.first, gap?.previous).joinToString(" / ")
                    timeText to gapText
                }
            }
        }
        else -> "" to null
    }
}
