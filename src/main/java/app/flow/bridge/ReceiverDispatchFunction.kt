/*
 * Routes a two-argument call on a bound receiver to one of several behaviours, chosen by the kind
 * value fixed at construction. Kinds 0 and 8 inspect one element of a serialization descriptor and
 * record a flag on the receiver. Kinds 1 and 2 react to a change in active state by acquiring or
 * releasing a retained handle. Kinds 3 to 7 pass an entity and a map to a static injector or
 * mapper, and every other kind passes them to the receiver's PromoMapper. Each branch casts its
 * arguments and receiver to the types it expects, so a mismatched kind fails with a cast
 * exception.
 */
package app.flow.bridge

import app.account.SuspendBlock
import app.content4.ContentEntity
import app.content4.PromoEntity
import app.content4.VideoEntity
import app.coroutines.CoroutineBuilders
import app.dispatch4.MultiTaskFunction
import app.holder.NodeKeys
import app.holder.SuspendBlockHolder
import app.interaction.DetachHandler
import app.interaction.PendingHandler
import app.json.tree.JsonTreeOptions
import app.node.NodeUtils
import app.pin.Handle
import app.promo.mapping.PromoMapper
import app.state.ActiveState
import app.state.ActiveStateImpl
import app.tasks.ReadTaskFunction
import app.util.VideoMapper
import content.SponsorInjector
import focus.t_2
import kotlin.jvm.internal.Ref
import kotlinx.serialization.descriptors.SerialDescriptor

// Bound function reference; [kind] selects which receiver method is invoked.
class ReceiverDispatchFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int
) : kotlin.jvm.internal.i_2(arity, flags, owner, receiver, name, signature), nf0.n<Any?, Any?, Any?> {
    /**
     * The result is a Boolean for kinds 0 and 8 and Unit for kinds 1 and 2. For the other kinds it
     * is whatever the called injector or mapper returns.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> {
                val modifier = p1 as SerialDescriptor
                val index = (p2 as Number).toInt()
                val self = receiver as AppContext2
                // An optional element returns false without touching collectionFlag, so the
                // receiver keeps its earlier value.
                when {
                    modifier.isElementOptional(index) -> false
                    else -> {
                        val elementDescriptor = modifier.getElementDescriptor(index)
                        val elementKind = elementDescriptor.kind
                        when {
                            // The two kind constants are tested before b(). An element matching
                            // either one clears collectionFlag even if b() would also hold, and
                            // only the b() case sets the flag to true.
                            elementKind == sg0.k_2.d -> {
                                self.collectionFlag = false
                                true
                            }
                            elementKind == sg0.k_2.c -> {
                                self.collectionFlag = false
                                true
                            }
                            elementDescriptor.b() -> {
                                self.collectionFlag = true
                                true
                            }
                            else -> false
                        }
                    }
                }
            }
            1 -> {
                val oldValue = p1 as ActiveState
                val newValue = p2 as ActiveState
                val self = receiver as SuspendBlockHolder
                // While the holder is disabled, the change is ignored: no callback, handle or
                // listener work happens.
                if (!self.enabled) Unit else {
                    val newBool = (newValue as ActiveStateImpl).isActive()
                    val oldBool = (oldValue as ActiveStateImpl).isActive()
                    // Only a real transition acts. Going from active to active or from inactive to
                    // inactive does nothing.
                    if (newBool != oldBool) {
                        val onChange = self.callback
                        if (onChange != null) {
                            // The callback receives the new state before any handle or listener
                            // bookkeeping is done.
                            onChange.invoke(newBool)
                        }
                        val key = NodeKeys.KEY
                        if (newBool) {
                            CoroutineBuilders.launch(
                                self.scope(),
                                null,
                                null,
                                SuspendBlock(self, null, 8),
                                3
                            )
                            // The Ref is shared with the registered MultiTaskFunction and read
                            // back after registration. If it was filled, the handle is retained
                            // and stored; if not, self.handle becomes null.
                            val ref = Ref.ObjectRef<Handle?>()
                            NodeUtils.registerHandle(self, MultiTaskFunction(25, ref, self))
                            val handle = ref.element
                            if (handle != null) {
                                handle.retain()
                            }
                            self.handle = handle
                            val session = self.session
                            // Right after registering, the key is unregistered if the session's
                            // node is enabled and the holder is still enabled.
                            if (session != null && session.node().enabled && self.enabled) {
                                NodeUtils.unregisterHandle(self, key)
                            }
                        } else {
                            // Deactivation releases the handle retained on activation and clears
                            // it, so each retain is paired with one release across transitions.
                            val existing = self.handle
                            existing?.release()
                            self.handle = null
                            if (self.enabled) {
                                NodeUtils.unregisterHandle(self, key)
                            }
                        }
                        // Observers are notified only after the handle has been updated for the
                        // new state.
                        NodeUtils.notifyChanged(self)
                        val listener = self.listener
                        if (listener != null) {
                            // Activation first detaches any outstanding PendingHandler through a
                            // DetachHandler, then attaches a fresh one and remembers it. This
                            // keeps at most one pending handler tracked per listener.
                            if (newBool) {
                                val pending = self.pending
                                if (pending != null) {
                                    self.attach(listener, DetachHandler(pending))
                                    self.pending = null
                                }
                                val pendingHandler = PendingHandler()
                                self.attach(listener, pendingHandler)
                                self.pending = pendingHandler
                            } else {
                                // Deactivation only detaches the outstanding handler and does not
                                // attach a replacement.
                                val pending = self.pending
                                if (pending != null) {
                                    self.attach(listener, DetachHandler(pending))
                                    self.pending = null
                                }
                            }
                        }
                    }
                    Unit
                }
            }
            2 -> {
                val oldValue = p1 as ActiveState
                val newValue = p2 as ActiveState
                val self = receiver as t_2
                // Mirrors kind 1 without the callback, coroutine, notification or listener steps:
                // only the batch handle is retained on activation and released on deactivation.
                if (!self.enabled) Unit else {
                    val newBool = (newValue as ActiveStateImpl).isActive()
                    val oldBool = (oldValue as ActiveStateImpl).isActive()
                    if (newBool != oldBool) {
                        if (newBool) {
                            val ref = Ref.ObjectRef<Handle?>()
                            NodeUtils.registerHandle(self, ReadTaskFunction(6, ref, self))
                            val batch = ref.element
                            if (batch != null) {
                                batch.retain()
                            }
                            self.batch = batch
                        } else {
                            val currentBatch = self.batch
                            currentBatch?.release()
                            self.batch = null
                        }
                    }
                    Unit
                }
            }
            // Kinds 3 and 4 behave identically and ignore the bound receiver.
            3 -> {
                val entity = p1 as ContentEntity
                val rowMap = p2 as Map<*, *>
                SponsorInjector.applySponsor(entity, rowMap)
            }
            4 -> {
                val fragment = p1 as ContentEntity
                val config = p2 as Map<*, *>
                SponsorInjector.applySponsor(fragment, config)
            }
            // Kinds 5, 6 and 7 behave identically: each forwards the entity and the map to
            // VideoMapper.map and ignores the receiver.
            5 -> {
                val payload = p1 as VideoEntity
                val seenIds = p2 as Map<*, *>
                VideoMapper.map(payload, seenIds)
            }
            6 -> {
                val renderer = p1 as VideoEntity
                val extra = p2 as Map<*, *>
                VideoMapper.map(renderer, extra)
            }
            7 -> {
                val stateAssociation = p1 as VideoEntity
                val seenIds = p2 as Map<*, *>
                VideoMapper.map(stateAssociation, seenIds)
            }
            8 -> {
                val descriptor = p1 as SerialDescriptor
                val index = (p2 as Number).toInt()
                val self = receiver as JsonTreeOptions
                // Because of short-circuiting, the element descriptor is looked up only for
                // required elements, and optional ones yield false. Unlike kind 0, elementFlag is
                // overwritten on every call, including when the result is false.
                val flagged = !descriptor.isElementOptional(index) && descriptor
                    .getElementDescriptor(index)
                    .b()
                self.elementFlag = flagged
                flagged
            }
            // Kinds 9 and 10 and the else branch are identical. Any kind outside 0 to 10, for
            // example 11 or -1, maps a PromoEntity through the receiver exactly as kind 9 does.
            9 -> {
                val entity = p1 as PromoEntity
                val context = p2 as Map<*, *>
                val mapper = receiver as PromoMapper
                mapper.map(entity, context)
            }
            10 -> {
                val entity = p1 as PromoEntity
                val cache = p2 as Map<*, *>
                val mapper = receiver as PromoMapper
                mapper.map(entity, cache)
            }
            else -> {
                val entity = p1 as PromoEntity
                val cache = p2 as Map<*, *>
                val mapper = receiver as PromoMapper
                mapper.map(entity, cache)
            }
        }
    }
}
