/*
 * Supplies many unrelated orderings through one Comparator class whose constructor argument kind
 * picks the rule that compare applies. Each branch casts both arguments to the type its rule
 * expects, so an argument of the wrong type throws ClassCastException. Kinds 5 and 8 build their
 * orderings by creating fresh instances of kinds 7 and 8, so those numbers must keep their
 * meaning. Any kind outside 0 to 27 falls into the cached-event rule at the end.
 */
package app.sorting2

import analytics.EventSorting
import app.crash.CrashReporter
import events.CachedEvent
import files.FileNames
import holders.CampaignHolder
import items.SortableItem
import keys.KeyEntry
import keys.KeyListener
import media.Format2
import metrics.WeightedEntry
import modal.FlowMode
import modal.ModalContentState
import ordering.ChainSupport
import ordering.CompareChain
import ordering.UrlBuilder
import queue.QueueEntry
import queue.QueuedTask
import ranking.RankedItem
import scoring.ScoredEntry
import views.CampaignView
import java.io.File
import java.util.Collections
import java.util.Comparator

/**
 * The kind is fixed at construction, so one instance always applies the same rule.
 */
class ComparatorByKind(@JvmField val kind: Int) : Comparator<Any?> {

    override fun compare(a: Any?, b: Any?): Int {
        when (kind) {
            // Higher rank sorts first: a of rank 2 against b of rank 5 gives 3, placing a after b.
            0 -> return (b as Format2).rank - (a as Format2).rank

            1 -> {
                val ma = a as Int
                val mb = b as Int
                return when {
                    // A value of -1 sorts ahead of every other value and ties with another -1; -1
                    // against 3 gives -1, while 7 against 3 gives 4.
                    ma == -1 -> if (mb == -1) 0 else -1
                    mb == -1 -> 1
                    else -> ma - mb
                }
            }

            // Every pair counts as equal, so a stable sort leaves the input order unchanged.
            2 -> return 0

            3 -> {
                val xs = a as List<*>
                val ys = b as List<*>
                // Only the first element of each list is compared, by ascending priority; an empty
                // list throws IndexOutOfBoundsException.
                val hx = xs[0] as InAppCampaign
                val hy = ys[0] as InAppCampaign
                return hx.priority.compareTo(hy.priority)
            }

            // Each list is reduced to its largest element by natural ordering, and the two maxima
            // are compared; Collections.max throws NoSuchElementException on an empty list.
            4 -> return (Collections.max(a as List<EventKind2>).compareWith(Collections.max(b as List<EventKind2>)))

            5 -> {
                val bx = a as List<TrackSelectionEntry>
                val by = b as List<TrackSelectionEntry>
                // The chain takes, in order, the kind 7 comparison of each list's best entry under
                // kind 7, then the list sizes, then each list's best entry under kind 8 compared
                // with kind 8.
                val sx = Collections.max(bx, ComparatorByKind(7))
                val sy = Collections.max(by, ComparatorByKind(7))

                val best = ChainSupport.fromResult(TrackSelectionEntry.compareEntries(sx, sy))
                var records = best.compareInts(bx.size, by.size)

                val a0 = Collections.max(bx, ComparatorByKind(8))
                val b0 = Collections.max(by, ComparatorByKind(8))
                records = records.compareWith(a0, b0, ComparatorByKind(8))

                return records.result()
            }

            6 -> {
                val aa = a as List<*>
                val ab = b as List<*>
                // Only the first candidate of each list is compared.
                return (aa[0] as TrackCandidate).compareWith(ab[0] as TrackCandidate)
            }

            7 -> return TrackSelectionEntry.compareEntries(a as TrackSelectionEntry, b as TrackSelectionEntry)

            8 -> {
                val aa = a as TrackSelectionEntry
                val ab = b as TrackSelectionEntry

                // Both orderings chosen here depend only on the first argument's flags and
                // settings.
                val c0: UrlBuilder =
                    if (aa.withinLimits && aa.supported) TrackSelector.ordering
                    else TrackSelector.ordering.reverse()

                val c1 = aa.rateValue
                val c2 = if (aa.settings.preferLowest) TrackSelector.ordering.reverse() else TrackSelector.secondaryOrdering

                // The chain compares rate with c2, then size with c0, then rate again with c0.
                val records = CompareChain.START
                    .compareWith(c1, ab.rateValue, c2)
                    .compareWith(aa.sizeValue, ab.sizeValue, c0)
                    .compareWith(c1, ab.rateValue, c0)

                return records.result()
            }

            9 -> {
                val aa = a as WeightedEntry
                val ab = b as WeightedEntry
                // Ascending index.
                return aa.index - ab.index
            }

            10 -> {
                val aa = a as WeightedEntry
                val ab = b as WeightedEntry
                // Ascending weight.
                return aa.weight.compareTo(ab.weight)
            }

            11 -> {
                val ma = a as RankedItem
                val mb = b as RankedItem
                // Descending rank.
                return mb.rank.compareTo(ma.rank)
            }

            12 -> {
                val sa = a as CampaignView
                val la = sa.layout.params
                val sb = b as CampaignView
                val lb = sb.layout.params

                val sv = la.zIndex
                val lv = lb.zIndex
                // A lower zIndex sorts first; an equal zIndex falls back to orderIndex, so views
                // on one layer follow their order index.
                return if (sv == lv) {
                    sa.orderIndex().compareTo(sb.orderIndex())
                } else sv.compareTo(lv)
            }

            13 -> {
                val ba = a as ByteArray
                val bb = b as ByteArray
                if (ba.size == bb.size) {
                    for (i in ba.indices) {
                        val va = ba[i]
                        val vb = bb[i]
                        // Arrays of equal length compare element by element as signed bytes, so
                        // [1, -1] sorts before [1, 2] because -1 minus 2 is -3. A shorter array
                        // sorts before any longer one, whatever its content.
                        if (va != vb) return va - vb
                    }
                    return 0
                }
                return ba.size - bb.size
            }

            14 -> {
                val ma = a as QueueEntry
                val mb = b as QueueEntry
                // Ascending priority of the wrapped item.
                return ma.item.priority.compareTo(mb.item.priority)
            }

            15 -> {
                val ma = a as QueuedTask
                val mb = b as QueuedTask
                // Oldest timestamp first.
                return ma.timestamp.compareTo(mb.timestamp)
            }

            16 -> {
                val ma = a as FlowMode
                val mb = b as FlowMode
                // Descending order value.
                return mb.order.compareTo(ma.order)
            }

            17 -> {
                val ma = a as ModalContentState
                val mb = b as ModalContentState
                return ma.index.compareTo(mb.index)
            }

            18 -> {
                val ma = a as File
                val mb = b as File
                // Most recently modified file first.
                return mb.lastModified().compareTo(ma.lastModified())
            }

            19 -> {
                val ka = a as KeyListener
                val kb = b as KeyListener
                // Each listener must also be a KeyEntry; keys compare in ascending order.
                return (ka as KeyEntry).key.compareTo((kb as KeyEntry).key)
            }

            20 -> {
                val ma = a as SortableItem
                val mb = b as SortableItem
                val c = ma.priority.compareTo(mb.priority)
                // Ascending priority, with ties broken by name.
                return if (c == 0) ma.name.compareTo(mb.name) else c
            }

            21 -> {
                val ma = a as ScoredEntry
                val mb = b as ScoredEntry
                // Highest secondary score first, then label and detail in ascending order.
                var c = mb.secondaryScore.compareTo(ma.secondaryScore)
                if (c != 0) return c
                c = ma.label.compareTo(mb.label)
                if (c != 0) return c
                return ma.detail.compareTo(mb.detail)
            }

            22 -> {
                val ma = a as ScoredEntry
                val mb = b as ScoredEntry
                // Unlike kind 21, every step here is descending: primary score, then label, then
                // detail.
                var c = mb.primaryScore.compareTo(ma.primaryScore)
                if (c != 0) return c
                c = mb.label.compareTo(ma.label)
                if (c != 0) return c
                return mb.detail.compareTo(ma.detail)
            }

            23 -> {
                val ma = a as CampaignHolder
                val mb = b as CampaignHolder
                return ma.order.compareTo(mb.order)
            }

            24 -> {
                val sa = a as String
                val sb = b as String
                val pa = sa.split(":")
                val pb = sb.split(":")
                // Only the text before the first colon counts, as an integer. "10:a" against "9:b"
                // gives 1, so 10 sorts after 9 where plain string order would put it first. A
                // prefix that is not a number throws NumberFormatException.
                return pa[0].toInt() - pb[0].toInt()
            }

            25 -> {
                val ma = a as Pair<*, *>
                val mb = b as Pair<*, *>
                // Orders pairs by span, second minus first, with the smallest span first: (2, 5)
                // has span 3 and (1, 10) has span 9, so the result is -6.
                return (ma.second as Number).toInt() -
                        (ma.first as Number).toInt() -
                        ((mb.second as Number).toInt() - (mb.first as Number).toInt())
            }

            26 -> {
                val ma = a as File
                val mb = b as File
                // File names in descending order.
                return mb.name.compareTo(ma.name)
            }

            27 -> {
                val ma = a as File
                val mb = b as File
                val fa = ma.name
                val fb = mb.name
                val clipped = FileNames.prefixLength
                // Only the first prefixLength characters of each name count. Names that share that
                // prefix compare equal, and a name shorter than it throws
                // StringIndexOutOfBoundsException.
                return fa.substring(0, clipped).compareTo(fb.substring(0, clipped))
            }

            else -> {
                val ma = a as CachedEvent
                val mb = b as CachedEvent

                // While event sorting is shielded, every pair compares equal.
                if (CrashReporter.isShielded(EventSorting::class.java)) return 0
                try {
                    // Events without a timestamp sort first; the rest newest first
                    val ta = ma.timestamp ?: return if (mb.timestamp == null) 0 else -1
                    // A null timestamp on the first event alone gives -1, on the second alone
                    // gives 1, and on both gives 0.
                    val tb = mb.timestamp ?: return 1
                    return tb.compareTo(ta)
                } catch (t: Throwable) {
                    // Any failure while comparing is reported, and the pair then counts as equal.
                    CrashReporter.reportCrash(EventSorting::class.java, t)
                }
                return 0
            }
        }
    }
}
