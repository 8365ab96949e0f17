@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.coroutine3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode

/**
 * Row content. The click modifier uses role q3.j_2(4), and the row fills the full width (1.0f).
 */
class ColumnLayoutContent(
    modifier: Modifier?,
    selected: Boolean,
    indication: u3_2?,
    enabled: Boolean,
    onClick: Function0<*>?,
    content: ComposableLambda?,
) : Function2 {
    @JvmField val modifier: Modifier? = modifier
    @JvmField val selected: Boolean = selected
    @JvmField val indication: f0.d1_2? = indication
    @JvmField val enabled: Boolean = enabled
    @JvmField val onClick: Function0<*>? = onClick
    @JvmField val content: ComposableLambda? = content

    override fun invoke(first: Any?, second: Any?): Any? {
        val composer = first as Composer
        val changed = second as Int
        // The body is skipped only when the low two bits of changed equal 2.
        val shouldRun = (changed and 3) != 2
        val skipFlag = changed and 1
        val composerImpl = composer as Composer
        if ((shouldRun || !composerImpl.skipping)) {
            val role = q3.j_2(4)
            val rowModifier = (s0.c_2.a(modifier, this.selected, null, this.indication, enabled, role, onClick)).fillMaxWidth(1.0f)
            val verticalAlignment = Alignment.CenterHorizontally
            // 54 is the changed flag passed along with the arrangement and alignment.
            val rowMeasurePolicy = composejava.lowered(composer) { androidx.compose.foundation.layout.columnMeasurePolicy(Arrangement.Center, verticalAlignment) }
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composerImpl.currentCompositionLocalMap
            val materialized = composer.materialize(rowModifier)
            val nodeConstructor = ComposeUiNode.Constructor
            composerImpl.startReusableNode()
            // Creates the node with k when S is set, otherwise calls l0. The key hash is written
            // only when S is set or it differs.
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeConstructor)
            } else {
                composerImpl.useNode()
            }
            Updater<ComposeUiNode>(composer).set(rowMeasurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                com.lansano.otpublishers.headless.Internal.Helper.g_2.s(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
            // content must be non-null here, or this throws. It receives ColumnScopeInstance as its scope and
            // 6 as its flags.
            content!!.invoke(ColumnScopeInstance, composer, 6)
            composerImpl.endNode()
        } else {
            composerImpl.skipToGroupEnd()
        }
        return Unit
    }
}
