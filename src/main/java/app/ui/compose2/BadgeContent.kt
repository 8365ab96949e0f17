/*
 * Composes a padded row that holds an optional icon followed by an optional text label, spaced 2
 * apart and vertically centred. It computes the measure policy, composition locals, key hash and
 * modifier, then emits the row's layout node by hand. Each child is composed inside its own
 * replaceable group before the node is closed. When the flags permit skipping, the whole body is
 * skipped and the previous output is kept.
 */
package app.ui.compose2

import foundationlayout.Arrangements
import foundationlayout.BadgeScope
import foundationlayout.PaddingValues
import foundationlayout.Paddings
import foundationlayout.RowMeasurePolicies
import foundationlayout.SizeModifiers
import app.coroutine3.IconComposable
import app.coroutine3.TextComposable
import resources.Painters
import runtime.Composer
import runtime.ComposerImpl
import runtime.Updater
import styles.TextStyles
import text.TextStyle
import ui.Alignments
import ui.ComposedModifiers
import ui.ModifierCompanion
import uinode.NodeUpdates

class BadgeContent(
    private val shape: PaddingValues,
    private val iconRes: Int?,
    private val iconSize: Float,
    private val label: String?,
    private val labelStyle: TextStyle,
) : (BadgeScope, Composer, Int) -> Unit {
    override fun invoke(scope: BadgeScope, composer: Composer, flags: Int) {
        val composerImpl = composer as ComposerImpl
        // The second argument is false only when bit 4 is set and bit 0 is clear: flags 16 gives
        // false, while flags 17 or 0 gives true.
        if (composerImpl.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
            val modifier = ModifierCompanion.INSTANCE
            val paddedModifier = Paddings.padding(modifier, shape)
            val measurePolicy = RowMeasurePolicies.rowMeasurePolicy(
                Arrangements.spacedBy(2),
                Alignments.CenterVertically,
                composer,
                54,
            )
            // These values are gathered before the node is started because the setters below apply
            // them to it.
            val compositeKeyHash = composerImpl.compoundKeyHash.hashCode()
            val localMap = composerImpl.currentCompositionLocalMap()
            val materializedModifier = ComposedModifiers.materialize(paddedModifier, composer)
            val factory = NodeUpdates.Constructor

            // Emits the row node and applies its policy, locals, key hash and modifier.
            composerImpl.startReusableNode()
            // A fresh node is created only while inserting; on recomposition the existing node is
            // reused and the setters update it.
            if (composerImpl.inserting) {
                composerImpl.createNode(factory)
            } else {
                composerImpl.useNode()
            }
            Updater.set(measurePolicy, NodeUpdates.SetMeasurePolicy, composer)
            Updater.set(localMap, NodeUpdates.SetResolvedCompositionLocals, composer)
            Updater.setCompositeKeyHash(composer, compositeKeyHash, NodeUpdates.SetCompositeKeyHash)
            Updater.init(composer, NodeUpdates.InitNode)
            Updater.set(materializedModifier, NodeUpdates.SetModifier, composer)

            val iconRes = this.iconRes
            if (iconRes != null) {
                // Each branch opens a group with its own key, so the single end(false) below
                // always closes exactly one group and the icon and no-icon cases stay distinct.
                composerImpl.startReplaceGroup(-1111993329)
                val iconModifier = SizeModifiers.size(modifier, iconSize)
                IconComposable.icon(
                    Painters.painterResource(iconRes, 0, composer),
                    null,
                    iconModifier,
                    0L,
                    composer,
                    56,
                    8,
                )
            } else {
                composerImpl.startReplaceGroup(-1118068926)
            }
            composerImpl.end(false)

            val label = this.label
            if (label != null) {
                // Same pattern as the icon: the label group is opened in both branches and closed
                // once afterwards.
                composerImpl.startReplaceGroup(-1111754288)
                TextComposable.text(
                    label, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                    TextStyles.resolve(labelStyle, composer), composer, 0, 0, 131070,
                )
            } else {
                composerImpl.startReplaceGroup(-1118068926)
            }
            composerImpl.end(false)
            // end(true) closes the node opened by startReusableNode, after both child groups have
            // been closed.
            composerImpl.end(true)
        } else {
            composerImpl.skipToGroupEnd()
        }
    }
}
