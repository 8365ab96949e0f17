/*
 * Provides one Comparator whose ordering is fixed by the integer kind given at construction. The
 * orderings cover many unrelated element types: Comparable values, RecyclerView entries, dated
 * entities, JSON objects by name, views by top or depth, positions, ranks and scores. Each compare
 * call casts both arguments to the type its kind expects, so an element of another type throws
 * ClassCastException. The companion keeps shared instances for kinds 15 and 21.
 */
package app.sorting

import adaptive.AdaptiveContentEntity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.content4.PromoEntity
import app.event.BroadcastEntity
import app.event.ResultsEventEntity
import app.event.ResultsSessionEntity
import app.privatra.SelriTiaPostEntity
import app.util3.CommonUtils
import comparison.compareNullable
import language.FeedLanguage
import logger.LogWriter
import logging.LogUtils
import media.MediaItemEntity
import org.json.JSONException
import org.json.JSONObject
import ranking.Rank
import submedia.SubMediaItemEntity
import view.ViewDepth
import java.util.Comparator
import java.util.Locale

/**
 * Comparator whose ordering is selected by [kind].
 */
class ListComparator(val kind: Int) : Comparator<Any?> {

    /**
     * Kinds 3, 4, 5 and 18 pass their arguments to compareNullable in reverse order, so they give
     * the reverse of the order that the same call with first before second would give.
     */
    override fun compare(first: Any?, second: Any?): Int {
        // Kinds not listed, including negatives and values above 27, order SelriTiaPostEntity by
        // position.
        when (kind) {
            0 -> return (first as Comparable<Any?>).compareTo(second as Comparable<*>)
            // Ascending by field a through subtraction; the result is correct only while the
            // difference fits in an Int.
            1 -> return (first as androidx.recyclerview.widget.t_2).a - (second as androidx.recyclerview.widget.t_2).a
            2 -> {
                val task = first as androidx.recyclerview.widget.e0_2
                val other = second as androidx.recyclerview.widget.e0_2
                val view: RecyclerView? = task.d
                // Entries with a non-null d sort before those without one. When both or neither
                // have one, entries whose a is true come first, then higher b, then lower c.
                // Example: b values 5 and 2 give other.b - task.b = -3, so the b = 5 entry goes
                // first.
                if ((view == null) != (other.d == null)) {
                    // Entries without a view go last
                    if (view == null) {
                        return 1
                    }
                } else {
                    val flag = task.a
                    if (flag == other.a) {
                        var diff = other.b - task.b
                        if (diff != 0) {
                            return diff
                        }
                        diff = task.c - other.c
                        if (diff != 0) {
                            return diff
                        }
                        return 0
                    }
                    if (!flag) {
                        return 1
                    }
                }
                return -1
            }
            // Kinds 3 and 4 are identical, and both give the later startDate first.
            3 -> return compareNullable((second as BroadcastEntity).startDate, (first as BroadcastEntity).startDate)
            4 -> return compareNullable((second as BroadcastEntity).startDate, (first as BroadcastEntity).startDate)
            5 -> return compareNullable((second as ResultsSessionEntity).endDate, (first as ResultsSessionEntity).endDate)
            6 -> {
                val firstObject = first as JSONObject
                val secondObject = second as JSONObject
                // Both names start empty, so a JSONException leaves every side not yet read as an
                // empty string. That string sorts before any non-empty name: if only the second
                // object lacks "name", the first compares greater.
                var objectStr = ""
                var lOStr = ""
                try {
                    // Lowercasing with a fixed locale keeps the order case-insensitive whatever
                    // the device locale is.
                    objectStr = firstObject.getString("name").lowercase(Locale.ENGLISH)
                    lOStr = secondObject.getString("name").lowercase(Locale.ENGLISH)
                } catch (e: JSONException) {
                    LogUtils.logError("error while sorting VL json object lists,err : ", e, "TVGoogleVendors")
                }
                return objectStr.compareTo(lOStr)
            }
            7 -> {
                val firstObject = first as JSONObject
                val secondObject = second as JSONObject
                var objectStr = ""
                var lOStr = ""
                try {
                    // This kind reads the capitalised key "Name", whereas kinds 6 and 8 read
                    // "name".
                    objectStr = firstObject.getString("Name").lowercase(Locale.ENGLISH)
                    lOStr = secondObject.getString("Name").lowercase(Locale.ENGLISH)
                } catch (e: JSONException) {
                    LogUtils.logError("error while sorting VL json object lists,err : ", e, "TVSdkList")
                }
                return objectStr.compareTo(lOStr)
            }
            8 -> {
                val firstObject = first as JSONObject
                val secondObject = second as JSONObject
                var objectStr = ""
                var lOStr = ""
                try {
                    objectStr = firstObject.getString("name").lowercase(Locale.ENGLISH)
                    lOStr = secondObject.getString("name").lowercase(Locale.ENGLISH)
                } catch (e: JSONException) {
                    LogUtils.logError("error while sorting VL json object lists,err : ", e, "TVVendorlist")
                }
                return objectStr.compareTo(lOStr)
            }
            9 -> {
                val firstObject = first as JSONObject?
                val secondObject = second as JSONObject?
                var objectStr = ""
                var lOStr = ""
                try {
                    // Kinds 9 and 11 accept null objects and treat them as empty names, while
                    // kinds 6 to 8 and 10 fail on a null argument; these kinds log through
                    // LogWriter and lowercase with Locale.ROOT.
                    objectStr = (firstObject?.getString("name") ?: "").lowercase(Locale.ROOT)
                    lOStr = (secondObject?.getString("name") ?: "").lowercase(Locale.ROOT)
                } catch (e: JSONException) {
                    LogWriter.write("error while sorting VL json object lists,err : ", e, 6, "TVGoogleVendors")
                }
                return objectStr.compareTo(lOStr)
            }
            10 -> {
                val firstObject = first as JSONObject
                val secondObject = second as JSONObject
                var objectStr = ""
                var lOStr = ""
                try {
                    objectStr = firstObject.getString("name").lowercase(Locale.ROOT)
                    lOStr = secondObject.getString("name").lowercase(Locale.ROOT)
                } catch (e: JSONException) {
                    LogWriter.write("error while sorting VL json object lists,err : ", e, 6, "TVSdkList")
                }
                return objectStr.compareTo(lOStr)
            }
            11 -> {
                val firstObject = first as JSONObject?
                val secondObject = second as JSONObject?
                var objectStr = ""
                var lOStr = ""
                try {
                    objectStr = (firstObject?.getString("name") ?: "").lowercase(Locale.ROOT)
                    lOStr = (secondObject?.getString("name") ?: "").lowercase(Locale.ROOT)
                } catch (e: JSONException) {
                    LogWriter.write("error while sorting VL json object lists,err : ", e, 6, "TVVendorlist")
                }
                return objectStr.compareTo(lOStr)
            }
            // Ascending by weight.
            12 -> return compareNullable((first as FeedLanguage).weight, (second as FeedLanguage).weight)
            13 -> return compareNullable((first as ResultsEventEntity).startDate, (second as ResultsEventEntity).startDate)
            // Kinds 0 and 14 are the same natural ordering; both arguments must be non-null
            // Comparables.
            14 -> return (first as Comparable<Any?>).compareTo(second as Comparable<*>)
            15 -> {
                // Sorts items by their position in CommonUtils.INDEX_LIST
                val indexList = CommonUtils.INDEX_LIST
                // indexOf gives -1 for strings not in the list, so unlisted strings sort before
                // every listed one. Example: a string at index 0 against an unlisted one gives 0 -
                // (-1) = 1, which puts the unlisted string first.
                return indexList.indexOf(first as String?) - indexList.indexOf(second as String?)
            }
            // Ascending by top offset, so views higher in their parent come first.
            16 -> return (first as View).top - (second as View).top
            17 -> return (first as MediaItemEntity).position - (second as MediaItemEntity).position
            18 -> return compareNullable((second as PromoEntity).date, (first as PromoEntity).date)
            19 -> return (first as SubMediaItemEntity).position - (second as SubMediaItemEntity).position
            20 -> {
                val left = first as Rank
                val right = second as Rank
                com.google.android.gms.common.internal.j0_2.j(left)
                com.google.android.gms.common.internal.j0_2.j(right)
                // Ascending by primary, then by secondary. Example: primaries 2 and 5 return -1;
                // equal primaries with secondaries 4 and 4 return 0.
                if (left.primary != right.primary) {
                    if (left.primary >= right.primary) {
                        return 1
                    }
                } else {
                    if (left.secondary == right.secondary) {
                        return 0
                    }
                    if (left.secondary >= right.secondary) {
                        return 1
                    }
                }
                return -1
            }
            // Long.compare gives the sign without subtracting, so values far apart order
            // correctly; both arguments must be non-null Longs.
            21 -> return java.lang.Long.compare(first as Long, second as Long)
            // Unlike kinds 0 and 14, only first is cast, and its compareTo receives second as it
            // is.
            22 -> return (first as Comparable<Any?>).compareTo(second)
            // A null string becomes the text "null" through toString, so it sorts as that word:
            // null against "apple" puts "apple" first.
            23 -> return (first as String?).toString().compareTo((second as String?).toString())
            // Only index 0 of each array counts, and an empty array throws.
            24 -> return (first as IntArray)[0] - (second as IntArray)[0]
            25 -> {
                val content = first as AdaptiveContentEntity
                // Higher score first. Example: scores 3 (first) and 8 (second) return 8 - 3 = 5,
                // so the first item sorts after the second.
                return (second as AdaptiveContentEntity).computeContentScore() - content.computeContentScore()
            }
            // Identical to kind 13: ascending by startDate.
            26 -> return compareNullable((first as ResultsEventEntity).startDate, (second as ResultsEventEntity).startDate)
            27 -> {
                // Views with the greater depth come first
                val depth = ViewDepth.getDepth(first as View)
                val otherDepth = ViewDepth.getDepth(second as View)
                return if (depth > otherDepth) {
                    -1
                } else if (depth < otherDepth) {
                    1
                } else {
                    0
                }
            }
            else -> return compareNullable((first as SelriTiaPostEntity).position, (second as SelriTiaPostEntity).position)
        }
    }

    /**
     * compare reads only kind, so one shared instance can serve any number of sorts.
     */
    companion object {
        /**
         * Sorts items by their position in [CommonUtils.INDEX_LIST].
         */
        @JvmField
        val INDEX_ORDER = ListComparator(15)

        /**
         * Ascending order of boxed Long values.
         */
        @JvmField
        val LONG_ORDER = ListComparator(21)
    }
}
