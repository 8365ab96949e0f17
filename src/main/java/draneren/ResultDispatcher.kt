/*
 * Turns six untyped arguments into one click event and hands it to the callback, choosing the
 * event by kind. Kind 0 builds ViewAllGpClick and kind 1 builds GpClick, while every other value,
 * such as 2 or -1, builds ArchiveYearClick. Every path returns Unit after the callback runs.
 */
package draneren

import app.functions.Function6
import com.fennovex.officialmotogp.common_domain.entity.CollectionType

// kind selects which click event is built from the six arguments
final class ResultDispatcher(private val callback: Function1<Any, Unit>, val kind: Int) : Function6 {

    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?, arg4: Any?, arg5: Any?, arg6: Any?): Any {
        when (kind) {
            0 -> {
                // A null or wrongly typed argument throws from its cast before the callback runs,
                // so no event is sent.
                val title = arg1 as String
                // Any Number subtype is accepted, but toInt truncates: 2.9 becomes 2, and a Long
                // above Int.MAX_VALUE wraps.
                val defaultDetailItems = (arg2 as Number).toInt()
                val defaultChildDetailItems = (arg3 as Number).toInt()
                val numberOfChildRail = (arg4 as Number).toInt()
                val childShowMore = arg5 as Boolean
                val type = arg6 as CollectionType

                // Named arguments set the mapping, so arg2 becomes defaultDetailItems and arg4
                // becomes numberOfChildRail, whatever the constructor order.
                callback.invoke(ViewAllGpClick(
                    numberOfChildRail = numberOfChildRail,
                    defaultChildDetailItems = defaultChildDetailItems,
                    defaultDetailItems = defaultDetailItems,
                    type = type,
                    title = title,
                    defaultChildShowMoreArrow = childShowMore
                ))
                return Unit
            }
            1 -> {
                val title = arg1 as String
                val playlistTitle = arg2 as String
                // toLong keeps a Long id intact, and an Int id widens without loss.
                val playlistId = (arg3 as Number).toLong()
                val defaultChildDetailItems = (arg4 as Number).toInt()
                val defaultChildDetailRails = (arg5 as Number).toInt()
                val defaultChildShowMoreArrow = arg6 as Boolean

                callback.invoke(GpClick(
                    defaultChildDetailItems = defaultChildDetailItems,
                    defaultChildDetailRails = defaultChildDetailRails,
                    playlistId = playlistId,
                    title = title,
                    playlistTitle = playlistTitle,
                    defaultChildShowMoreArrow = defaultChildShowMoreArrow
                ))
                return Unit
            }
            else -> {
                val title = arg1 as String
                // In this branch arg2 must be a String year, not a number as in kind 0.
                val year = arg2 as String
                val numberOfDetails = (arg3 as Number).toInt()
                val numberOfChildDetails = (arg4 as Number).toInt()
                val numberOfChildRail = (arg5 as Number).toInt()
                val childShowMore = arg6 as Boolean

                callback.invoke(ArchiveYearClick(
                    numberOfChildRail = numberOfChildRail,
                    numberOfChildDetails = numberOfChildDetails,
                    numberOfDetails = numberOfDetails,
                    title = title,
                    year = year,
                    childShowMore = childShowMore
                ))
                return Unit
            }
        }
    }
}
