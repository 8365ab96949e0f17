/*
 * Answers one of three questions about a PermissionGroup, chosen by kind, and reads owner.states
 * again on every invoke.
 */
package app.permission

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class PermissionChecksLambda: Lambda<Any?>, Function0<Any?> {
    val owner: PermissionGroup
    val kind: Int
    constructor(
        owner: PermissionGroup,
        kind: Int

    ) : super(0) {
        this.owner = owner
        this.kind = kind
    }



    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                // Kind 0 treats an empty group as true; otherwise it is true when all states are
                // Granted or when deniedStates holds no entries.
                if (owner.states.isNotEmpty()) {
                    owner.states.all { it.status == Granted } || owner.deniedStates.value.isEmpty()
                } else {
                    true
                }
            }
            // Kind 1 returns the states that are not Granted, in their original order; kind 2 and
            // higher need at least one state whose status passes c_2.M.
            1 -> owner.states.filter { it.status != Granted }
            else -> {
                owner.states.isNotEmpty() && owner.states.any { com.bumptech.glide.c_2.M(it.status) }
            }
        }

    }
}
