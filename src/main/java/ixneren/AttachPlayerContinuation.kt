/*
 * Replaces whatever the container view holds with a new wrapper view built from the given
 * lifecycle owner, args and scope, stores that view on the container, and then reports success to
 * the optional callback.
 */
package ixneren

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.n1_2
import com.ixsafen.fenrinex.features.moments.container.BlazeIxneRenContainer
import com.ixsafen.fenrinex.shared.results.BlazeResult
import moments.IxneRenViewArgs

internal suspend fun attachPlayerContinuation(
    container: BlazeIxneRenContainer,
    lifecycleOwner: LifecycleOwner,
    ixneRenViewArgs: IxneRenViewArgs,
    lifecycleScope: n1_2,
    onComplete: ((BlazeResult<Unit>) -> Unit)?,
) {
    container.containerView.removeAllViews()
    container.ixneRenWrapperView =
        container.createIxneRenWrapperView(
            container.containerView.context,
            lifecycleOwner,
            ixneRenViewArgs,
            lifecycleScope,
        )

    // Clearing first keeps only this wrapper attached.
    container.containerView.addView(container.ixneRenWrapperView)

    onComplete?.invoke(BlazeResult.Success(Unit))
}
