/*
 * Emits a full-width row layout node that holds spec's content, but only when the changed flags
 * call for a run; otherwise the whole group is skipped. Kind 0 gives the row a minimum height and
 * spacing taken from RowDefaults. Every other kind uses a fixed height and spacing from RowDimens,
 * and also runs an attach hook on the node. Both paths build the modifier, measure policy, key
 * hash and locals before the node is started. They then set these on the node, run the content
 * inside it, and end the node.
 */
package app.coroutine3

import blocks.SemanticsBlock
import dimens.RowDimens
import lambdas.TwoArgFunction
import layout.Arrangements
import layout.DefaultRowScope
import layout.Paddings
import layout.RowPolicies
import layout.Sizing
import node.NodeOps
import runtime.Emitter
import runtime.EmitterImpl
import runtime.RuntimeSupport
import semantics.SemanticsModifiers
import ui.Alignments
import ui.BaseModifier
import ui.ModifierMaterializer

/**
 * Emits a row node holding [spec]'s content; [kind] selects how the row is sized.
 */
class ComposableContent(val spec: RowSlot, val kind: Int) : TwoArgFunction {

  override fun invoke(first: Any?, second: Any?): Any? {
    val scope = DefaultRowScope.instance
    val modifier = BaseModifier.instance
    val composer = first as Emitter
    val changed = second as Int
    when (kind) {
      0 -> {
        // Running is forced unless the low two bits of changed equal 2. For example, changed 2
        // lets shouldRun decide, while 0 or 3 forces the group to run.
        val force = (changed and 3) != 2
        val emitter = composer as EmitterImpl
        if (emitter.shouldRun(changed and 1, force)) {
          val rowModifier = SemanticsModifiers.apply(
            Sizing.minSize(Paddings.apply(Sizing.fillWidth(modifier, 1.0f), spec.padding), 0.0f, RowDefaults.minHeight, 1),
            false,
            SemanticsBlock(3)
          )
          val arrangement = Arrangements.spaced(RowDefaults.spacing)
          val alignment = Alignments.centerVertical
          val content = spec.content
          val policy = RowPolicies.measurePolicy(arrangement, alignment, composer, 54)
          val keyHash = RuntimeSupport.currentKeyHash(composer)
          val locals = emitter.currentLocals()
          val materialized = ModifierMaterializer.materialize(rowModifier, composer)
          val factory = NodeOps.factory
          // startNode must come before the node is created or reused. A new node is built from the
          // factory only while inserting; otherwise the existing node is reused.
          emitter.startNode()
          if (emitter.inserting) {
            emitter.createNode(factory)
          } else {
            emitter.useNode()
          }
          RuntimeSupport.update(policy, NodeOps.policySetter, composer)
          RuntimeSupport.update(locals, NodeOps.localsSetter, composer)
          val keyHashSetter = NodeOps.keyHashSetter
          // The key hash is written only when inserting, or when the remembered value differs from
          // the current hash.
          if (emitter.inserting || emitter.rememberedValue() != keyHash) {
            com.lansano.otpublishers.headless.Internal.Helper.g_2.s(keyHash, emitter, keyHash, keyHashSetter)
          }
          RuntimeSupport.update(materialized, NodeOps.modifierSetter, composer)
          // The content runs between startNode and endNode, so whatever it emits becomes a child
          // of this row. 6 is passed as its changed flags.
          content.invoke(scope, composer, 6)
          emitter.endNode(true)
        } else {
          emitter.skipGroup()
        }
        return Unit
      }
      else -> {
        val force = (changed and 3) != 2
        val emitter = composer as EmitterImpl
        if (emitter.shouldRun(changed and 1, force)) {
          val rowModifier = SemanticsModifiers.apply(
            Sizing.height(Paddings.apply(Sizing.fillWidth(modifier, 1.0f), spec.padding), RowDimens.height),
            false,
            SemanticsBlock(3)
          )
          val arrangement = Arrangements.spaced(RowDimens.spacing)
          val alignment = Alignments.centerVertical
          val content = spec.content
          val policy = RowPolicies.measurePolicy(arrangement, alignment, composer, 54)
          // This path takes the hash of the emitter's compound key, rather than using
          // RuntimeSupport.currentKeyHash.
          val keyHash = emitter.compoundKey.hashCode()
          val locals = emitter.currentLocals()
          val materialized = ModifierMaterializer.materialize(rowModifier, composer)
          val factory = NodeOps.factory
          emitter.startNode()
          if (emitter.inserting) {
            emitter.createNode(factory)
          } else {
            emitter.useNode()
          }
          RuntimeSupport.update(policy, NodeOps.policySetter, composer)
          RuntimeSupport.update(locals, NodeOps.localsSetter, composer)
          RuntimeSupport.setKeyHash(composer, keyHash, NodeOps.keyHashSetter)
          // The attach hook runs only on this path, after the key hash is set and before the
          // modifier is applied.
          RuntimeSupport.runHook(composer, NodeOps.attachHook)
          RuntimeSupport.update(materialized, NodeOps.modifierSetter, composer)
          content.invoke(scope, composer, 6)
          emitter.endNode(true)
        } else {
          emitter.skipGroup()
        }
        return Unit
      }
    }
  }
}
