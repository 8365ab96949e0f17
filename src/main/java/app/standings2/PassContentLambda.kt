/*
 * Composes a ConstraintLayout scope with a count, a one-line title and an optional footer. It
 * first writes pageState. It then records the scope's helpersHashCode before resetting, so the
 * later comparison reflects only helpers built in this pass. Three references are created every
 * time, and the title's end constraint depends on showFooter. When the hash differs,
 * onLayoutChanged runs through SideEffect, only after the composition is applied.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.standings2

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.notifications.ConstraintBlock
import app.ui.helpers.ViewUtils

class PassContentLambda(
    private val pageState: MutableState<Unit>,
    private val constraintSet: ConstraintLayoutScope,
    private val onLayoutChanged: () -> Unit,
    private val count: Int,
    private val showFooter: Boolean,
    private val title: AnnotatedString,
    private val label: String
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        val p0 = this@PassContentLambda
        p0.pageState.value = Unit
        val previousHelpersHashCode = p0.constraintSet.helpersHashCode
        // reset clears the references and helpers from the previous pass, so createRefs starts
        // from a clean scope on every recomposition.
        p0.constraintSet.reset()
        with(p0.constraintSet) {
            // All three references exist even when showFooter is false, so labelRef is created but
            // never constrained in that case.
            val (countRef, titleRef, labelRef) = createRefs()
            Text(
                text = p0.count.toString(),
                modifier = Modifier.constrainAs(
                    countRef,
                    remember(titleRef) { ConstraintBlock(titleRef, 1) }
                ),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = ViewUtils.createCaptionTextStyle(MaterialTheme.typography)
            )
            // Keyed on all three inputs, so toggling showFooter yields a new lambda that switches
            // the title's end between labelRef and the parent.
            val titleConstraints = remember(countRef, p0.showFooter, labelRef) {
                PassConstraintLambda(countRef, p0.showFooter, labelRef)
            }
            Text(
                text = p0.title,
                modifier = Modifier.constrainAs(titleRef, titleConstraints),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = ViewUtils.createCaptionTextStyle(MaterialTheme.typography)
            )

            // Without the footer nothing is laid out at labelRef, and the title may run to the
            // parent's end before it ellipsizes.
            if (p0.showFooter) {
                PassFooter(
                    0,
                    Modifier.constrainAs(
                        labelRef,
                        remember(titleRef) { ConstraintBlock(titleRef, 2) }
                    ),
                    p0.label
                )
            }
        }
        // Notify once the pass is applied when the helpers changed during this composition
        if (p0.constraintSet.helpersHashCode != previousHelpersHashCode) {
            SideEffect(p0.onLayoutChanged)
        }
    }
}
