package app.transition

import animation.h0_2
import kotlin.Unit
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

class DispatchingLambda3(val target: Any?, val index: Int, val kind: Int) : Function3 {
    override fun invoke(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any {
        when (kind) {
            0 -> {
                val content = target as ComposableLambda
                val itemScope = scopeArg as d_2
                val composer = composerArg as Composer
                var changed = changedArg as Int
                // If bits 6 are unset, they are filled from the composer: 4 when f(itemScope)
                // returns true, otherwise 2.
                if ((changed and 6) == 0) {
                    changed = changed or (if ((composer as Composer).changed(itemScope)) 4 else 2)
                }

                // Skips unless bits 0x13 differ from 18. Only bits 0xe reach content.
                val shouldCompose = (changed and 0x13) != 18
                val composerImpl = composer as Composer
                if ((shouldCompose || !composerImpl.skipping)) {
                    content.invoke(
                        itemScope, index, composer,
                        changed and 0xe
                    )
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // Every kind other than 0 takes this branch. changedArg is cast but not otherwise
                // used.
                val boxScope = target as RowScopeInstance
                val visibilityScope = scopeArg as h0_2
                val composer = composerArg as Composer
                changedArg as Int
                val modifier = (boxScope.b(Modifier, Alignment.CenterVertically)).background(Color.LightGray, CircleShape)
                val color = im.a_2.a
                kw.s_2.e(index, 0, color, modifier, composer)
                return Unit
            }
        }
    }
}
