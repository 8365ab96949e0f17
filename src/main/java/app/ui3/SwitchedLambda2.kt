@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui3

import app.ui3.c_2
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import io.ktor.client.engine.UtilsKt
import io.ktor.util.StringValuesKt

/**
 * Each kind selects one body. Kinds 3 and 4 differ from 5, 6 and the default only in the modifier
 * they build, and those last three are identical.
 */
class SwitchedLambda2(@JvmField val kind: Int, @JvmField val function: Function2) : Function2 {
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> {
            val saveScope = p1 as c_2
            // The result of function must be a List, or this cast throws ClassCastException.
            val result = function.invoke(saveScope, p2) as List<*>
            // Null items are skipped, and when saveScope.b is null no item is checked. A failed
            // check throws IllegalArgumentException naming the index and item, so a partly savable
            // list is never returned.
            result.forEachIndexed { index, item ->
                if (item != null) {
                    saveScope.b?.let { saver ->
                        require(saver.d(item)) {
                            "item at index $index can't be saved: $item"
                        }
                    }
                }
            }
            // An empty list yields null. A non-empty one is copied into a new ArrayList, so later
            // changes to result do not reach the caller.
            if (result.isNotEmpty()) ArrayList(result) else null
        }
        1 -> {
            val s = p1 as String
            @Suppress("UNCHECKED_CAST")
            val list = p2 as List<String>
            // The arguments are passed on in the order function, string, list.
            UtilsKt.b(function, s, list)
        }
        2 -> {
            val s = p1 as String
            @Suppress("UNCHECKED_CAST")
            val list = p2 as List<String>
            StringValuesKt.b(function, s, list)
        }
        3 -> {
            val c = p1 as Composer
            val i = p2 as Int
            val composer = c as Composer
            // The body runs only when O accepts the low bit of i and the flag that the low two
            // bits are not 2. Otherwise only R() is called.
            if (((i and 3) != 2 || !composer.skipping)) {
                // Case 3 builds its modifier from Modifier with m1.i_2.f and aligns it with M. Case 4
                // uses a weight with m1.i_2.h and aligns with L.
                val modifier = Modifier.padding(m1.i_2.f)
                val alignment = Alignment.CenterHorizontally
                val aligned = modifier.d(Modifier(alignment))
                val measurePolicy = androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.TopStart, false)
                val compositeKeyHash = c.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materialized = c.materialize(aligned)
                val factory = ComposeUiNode.Constructor
                // b0() comes before the k/l0 choice. When S is true, k receives factory; otherwise
                // l0 is called.
                composer.startReusableNode()
                if (composer.inserting) composer.createNode(factory) else composer.useNode()
                // The order is fixed: measure policy, local map, the conditional hash step, the
                // materialized modifier, the content, then p(true).
                Updater<ComposeUiNode>(c).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(c).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The hash step is skipped when S is false and L() already equals
                // compositeKeyHash, so an unchanged hash is not set again.
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    com.lansano.otpublishers.headless.Internal.Helper.g_2.s(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                Updater<ComposeUiNode>(c).set(materialized, ComposeUiNode.SetModifier)
                // The content always receives 0 as its second argument.
                function.invoke(c, 0)
                composer.endNode()
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        4 -> {
            val c = p1 as Composer
            val i = p2 as Int
            val composer = c as Composer
            if (((i and 3) != 2 || !composer.skipping)) {
                // A weight of 1.0f passes the positive check and is below Float.MAX_VALUE, so 1.0f
                // reaches i1 unchanged and nothing is thrown.
                val weight = 1.0f
                if (!(1.0f > 0.0)) {
                    throw IllegalArgumentException("invalid weight; must be greater than zero")
                }
                val modifier = (Modifier(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else weight, false)).padding(m1.i_2.h)
                val alignment = Alignment.Start
                val aligned = modifier.d(Modifier(alignment))
                val measurePolicy = androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.TopStart, false)
                val compositeKeyHash = c.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materialized = c.materialize(aligned)
                val factory = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) composer.createNode(factory) else composer.useNode()
                Updater<ComposeUiNode>(c).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(c).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    com.lansano.otpublishers.headless.Internal.Helper.g_2.s(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                Updater<ComposeUiNode>(c).set(materialized, ComposeUiNode.SetModifier)
                function.invoke(c, 0)
                composer.endNode()
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        5 -> {
            val c = p1 as Composer
            val i = p2 as Int
            val composer = c as Composer
            if (((i and 3) != 2 || !composer.skipping)) {
                // Kinds 5, 6 and the default add no modifier, so Modifier is materialized directly.
                val measurePolicy = androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.TopStart, false)
                val compositeKeyHash = c.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materialized = c.materialize(Modifier)
                val factory = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) composer.createNode(factory) else composer.useNode()
                Updater<ComposeUiNode>(c).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(c).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    com.lansano.otpublishers.headless.Internal.Helper.g_2.s(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                Updater<ComposeUiNode>(c).set(materialized, ComposeUiNode.SetModifier)
                function.invoke(c, 0)
                composer.endNode()
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        6 -> {
            val c = p1 as Composer
            val i = p2 as Int
            val composer = c as Composer
            if (((i and 3) != 2 || !composer.skipping)) {
                val measurePolicy = androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.TopStart, false)
                val compositeKeyHash = c.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materialized = c.materialize(Modifier)
                val factory = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) composer.createNode(factory) else composer.useNode()
                Updater<ComposeUiNode>(c).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(c).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    com.lansano.otpublishers.headless.Internal.Helper.g_2.s(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                Updater<ComposeUiNode>(c).set(materialized, ComposeUiNode.SetModifier)
                function.invoke(c, 0)
                composer.endNode()
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        else -> {
            val c = p1 as Composer
            val i = p2 as Int
            val composer = c as Composer
            if (((i and 3) != 2 || !composer.skipping)) {
                val measurePolicy = androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.TopStart, false)
                val compositeKeyHash = c.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materialized = c.materialize(Modifier)
                val factory = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) composer.createNode(factory) else composer.useNode()
                Updater<ComposeUiNode>(c).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(c).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    com.lansano.otpublishers.headless.Internal.Helper.g_2.s(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                Updater<ComposeUiNode>(c).set(materialized, ComposeUiNode.SetModifier)
                function.invoke(c, 0)
                composer.endNode()
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
    }
}
