/*
 * Builds the table's column layout and the per-rider row models for the standings table.
 * buildColumns returns four columns: three weighted and one fixed-width, each rendering an empty
 * Spacer. toRows maps the results to rows, formatting points and each rider's gap to the
 * position-1 rider.
 */
package app.ui.standings

import androidx.compose.foundation.layout.Spacer
import app.event.MotoGpStandingsAndFiltersEntity
import app.event.StandingsEntity
import app.standings2.ColumnData
import app.standings2.RiderRow
import app.standings2.StandingsDimens
import java.text.DecimalFormat
import p2.s_2

/**
 * In a Row, weights split the space left after the fixed-width number column; here 0.15 + 0.6 +
 * 0.25 = 1.0.
 */
public fun StandingsTabState.buildColumns(): List<ColumnData> = listOf(
    ColumnData(
        size = 0.15f,
        columnValue = { modifier -> Spacer(modifier) },
    ),
    ColumnData(
        width = StandingsDimens.riderNumberColumnWidth,
        columnValue = { modifier -> Spacer(modifier) },
    ),
    ColumnData(
        size = 0.6f,
        columnValue = { modifier -> Spacer(modifier) },
    ),
    ColumnData(
        size = 0.25f,
        columnValue = { modifier -> Spacer(modifier) },
    ),
)

public fun StandingsEntity.toRows(): List<RiderRow> {
    // Any entity other than this type produces no rows.
    val items = (this as? MotoGpStandingsAndFiltersEntity)?.results ?: return emptyList()
    // Without a leader the reference is so low that no rider gets a gap
    val leaderPoints = items.firstOrNull { it.position == 1 }?.points?.toInt() ?: -536870912
    return items.mapIndexedNotNull { index, item ->
        val rider = item.rider
        val points = item.points
        val team = item.teamName
        // Results without a rider or team are dropped, but id keeps the original index, so ids can
        // skip numbers.
        if (rider == null || team == null) {
            null
        } else {
            // "0.#" keeps at most one decimal: 150.0 gives "150", 12.5 gives "12.5".
            val pointsText = DecimalFormat("0.#").format(points)
            // Only riders behind the leader show their (negative) gap
            val advantage = (points.toInt() - leaderPoints)
                .takeIf { it < 0 }
                ?.toString()
            RiderRow(
                id = index,
                numberColor = s_2.k,
                position = item.position,
                riderNumber = rider.number,
                riderImageUrl = null,
                rider = rider,
                teamName = team,
                constructorImageUrl = null,
                points = pointsText to advantage
            )
        }
    }
}
