/*
 * Adapts several comparison strategies to one Comparator by how it casts delegate. Kind 0 walks an
 * array of selectors. Kind 1 and any kind outside 0 to 3 call a two-argument function and convert
 * its Number result to Int. Kind 2 passes a shared ref and both byte arrays to Cbor.a. Kind 3
 * orders by descending priority from a PriorityLookup. A delegate of the wrong type for its kind
 * fails with ClassCastException at the first compare.
 */
package sorting

import androidx.credentials.webauthn.Cbor
import app.codec2.ComposeLambdaDispatcher
import app.util3.CommonUtils
import kotlin.jvm.internal.Ref
import ordering.ComparisonLambda
import ranking.PriorityLookup
import java.util.Comparator

// Several comparison strategies share this class; kind selects which one runs.
class ComparatorAdapter(
    @JvmField val delegate: Any?,
    @JvmField val kind: Int
) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = when (kind) {
        0 -> {
            @Suppress("UNCHECKED_CAST")
            val selectors = delegate as Array<Function1<Any?, Comparable<Any?>?>>
            // Starting at 0 means an empty selector array treats every pair as equal; the first
            // selector giving a non-zero result decides.
            var result = 0
            for (selector in selectors) {
                result = CommonUtils.compareNullable(selector.invoke(a), selector.invoke(b))
                if (result != 0) break
            }
            result
        }
        1 -> {
            val fn = delegate as ComparisonLambda
            (fn.invoke(a, b) as Number).toInt()
        }
        2 -> {
            @Suppress("UNCHECKED_CAST")
            val ref = delegate as Ref.ObjectRef<Any?>
            val lhs = a as ByteArray
            val rhs = b as ByteArray
            Cbor.a(ref, lhs, rhs)
        }
        3 -> {
            val pair = delegate as PriorityLookup
            // With priority 5 for a and 2 for b this gives 2 - 5 = -3, so higher priority sorts
            // first.
            pair.priorityOf(b) - pair.priorityOf(a)
        }
        else -> {
            val dispatcher = delegate as ComposeLambdaDispatcher
            (dispatcher.invoke(a, b) as Number).toInt()
        }
    }
}
