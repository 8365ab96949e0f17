/*
 * Holds one rider's row of live timing data, mostly as display strings, and derives a few values
 * from it when built: whether lapDifference is positive, the current lap, and the lap time in
 * milliseconds. copy produces a new entity that differs only in lapDifference, which recomputes
 * those derived values. equals, hashCode and toString cover exactly the twenty constructor
 * properties, so two entities built from equal inputs compare equal.
 */
package app.timing

import java.util.concurrent.TimeUnit

class TimingLiteEntity(
    val order: Int,
    val color: String,
    val textColor: String,
    val riderId: Int,
    val position: Int,
    val riderNumber: String,
    val riderName: String,
    val riderSurname: String,
    val statusId: String,
    val status: RiderStatus,
    val lapTime: String,
    val lapNumber: Int,
    val lastLap: Int,
    val lastLapTime: String,
    val gapToFirst: String,
    val gapPrevious: String,
    val tracStatus: String,
    val riderUrl: String,
    val onPit: Boolean,
    val lapDifference: Int
) {
    /**
     * Derived once at construction; a lapDifference of 0 or below gives false.
     */
    val hasPositiveLapDifference: Boolean = lapDifference > 0

    val currentLap: Int = lapNumber

    /**
     * Computed once when the object is built; later reads never parse again.
     */
    val lapTimeMillis: Long = parseLapTimeMillis()

    // Lap time is "minutes:seconds.millis"; -1 when it can't be parsed.
    private fun parseLapTimeMillis(): Long {
        // Splitting on both ':' and '.' gives the pieces in order: "1:32.456" yields 1, 32 and
        // 456, so the result is 60000 + 32000 + 456 = 92456. The third piece counts as raw
        // milliseconds, so "1:32.45" gives 92045. Pieces beyond the third are ignored, and a
        // missing piece or a non-number, an empty string included, ends in the catch.
        return try {
            val parts = lapTime.split(":", ".")
            val minutes = parts[0].toLong()
            val seconds = parts[1].toLong()
            // Parsing through toInt limits the millisecond piece to the Int range; anything larger
            // throws and yields -1.
            val millis = parts[2].toInt().toLong()

            val minutesInMillis = TimeUnit.MINUTES.toMillis(minutes)
            val secondsInMillis = TimeUnit.SECONDS.toMillis(seconds)
            minutesInMillis + secondsInMillis + millis
        } catch (e: Exception) {
            -1L
        }
    }

    companion object {
        @JvmStatic
        fun copy(t: TimingLiteEntity, lapDifference: Int): TimingLiteEntity {
            return TimingLiteEntity(
                t.order, t.color, t.textColor,
                t.riderId, t.position, t.riderNumber, t.riderName, t.riderSurname,
                t.statusId, t.status, t.lapTime, t.lapNumber,
                t.lastLap, t.lastLapTime, t.gapToFirst, t.gapPrevious,
                t.tracStatus, t.riderUrl, t.onPit, lapDifference
            )
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TimingLiteEntity) return false
        if (order != other.order) return false
        if (color != other.color) return false
        if (textColor != other.textColor) return false
        if (riderId != other.riderId) return false
        if (position != other.position) return false
        if (riderNumber != other.riderNumber) return false
        if (riderName != other.riderName) return false
        if (riderSurname != other.riderSurname) return false
        if (statusId != other.statusId) return false
        if (status != other.status) return false
        if (lapTime != other.lapTime) return false
        if (lapNumber != other.lapNumber) return false
        if (lastLap != other.lastLap) return false
        if (lastLapTime != other.lastLapTime) return false
        if (gapToFirst != other.gapToFirst) return false
        if (gapPrevious != other.gapPrevious) return false
        if (tracStatus != other.tracStatus) return false
        if (riderUrl != other.riderUrl) return false
        if (onPit != other.onPit) return false
        if (lapDifference != other.lapDifference) return false
        return true
    }

    /**
     * Mixes the fields with a factor of 31, in the same order as equals, so equal entities get
     * equal hashes. Int fields are added directly, since their hash is their value.
     */
    override fun hashCode(): Int {
        var result = order.hashCode()
        result = 31 * result + color.hashCode()
        result = 31 * result + textColor.hashCode()
        result = 31 * result + riderId
        result = 31 * result + position
        result = 31 * result + riderNumber.hashCode()
        result = 31 * result + riderName.hashCode()
        result = 31 * result + riderSurname.hashCode()
        result = 31 * result + statusId.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + lapTime.hashCode()
        result = 31 * result + lapNumber
        result = 31 * result + lastLap
        result = 31 * result + lastLapTime.hashCode()
        result = 31 * result + gapToFirst.hashCode()
        result = 31 * result + gapPrevious.hashCode()
        result = 31 * result + tracStatus.hashCode()
        result = 31 * result + riderUrl.hashCode()
        result = 31 * result + onPit.hashCode()
        result = 31 * result + lapDifference.hashCode()
        return result
    }

    override fun toString(): String {
        return "TimingLiteEntity(order=$order, color=$color, textColor=$textColor, riderId=$riderId, position=$position, riderNumber=$riderNumber, riderName=$riderName, riderSurname=$riderSurname, statusId=$statusId, status=$status, lapTime=$lapTime, lapNumber=$lapNumber, lastLap=$lastLap, lastLapTime=$lastLapTime, gapToFirst=$gapToFirst, gapPrevious=$gapPrevious, tracStatus=$tracStatus, riderUrl=$riderUrl, onPit=$onPit, lapDifference=$lapDifference)"
    }
}
