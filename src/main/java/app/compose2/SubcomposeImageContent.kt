package app.compose2

import app.interop.CommonUtils
import composeerrors.unexpectedBranch
import app.functions.Function3
import graphics.PlaceholderShape
import imageloader.EmptyState
import imageloader.ErrorState
import imageloader.ImageContent
import imageloader.ImageScope
import imageloader.ImageState
import imageloader.LoadingState
import imageloader.SuccessState
import app.placeholder.ColorPlaceholder
import runtime.Composer
import runtime.CompositionComposer
import ui.Modifier2

/**
 * Content slot of an async image that renders according to the painter's current state.
 *
 * A loading state shows an optional placeholder, [ErrorState] draws the image content,
 * and the empty and success states show the fallback content. Each branch invokes its callback.
 *
 * @property onLoading Invoked when the loading state is rendered.
 * @property showContent Whether a placeholder is shown while loading.
 * @property useTransition Whether the loading placeholder is drawn with [placeholder].
 * @property request Supplies the placeholder color.
 * @property placeholder Shape used by the loading placeholder.
 * @property contentScale Modifier applied to the loading placeholder.
 * @property onError Invoked before the image content is drawn for [ErrorState].
 * @property painterRef Fallback content shown for the empty and success states.
 * @property onEmpty Invoked after the fallback is shown for the empty state.
 * @property onSuccess Invoked after the fallback is shown for the success state.
 */
class SubcomposeImageContent(
    val onLoading: () -> Unit,
    val showContent: Boolean,
    val useTransition: Boolean,
    val request: ColorPlaceholder,
    val placeholder: PlaceholderShape,
    val contentScale: Modifier2,
    val onError: () -> Unit,
    val painterRef: CommonUtils,
    val onEmpty: () -> Unit,
    val onSuccess: () -> Unit,
) : Function3<ImageScope, Composer, Int, Unit> {

    /**
     * Composable body for the image slot. `changed` carries the caller's change bits for `scope`,
     * and bit 1 forces the body to run.
     */
    override fun invoke(scope: ImageScope, composer: Composer, changed: Int) {
        var flags = changed
        // Neither "same" (2) nor "different" (4) is set for `scope`, so the composer compares it
        // here and records which one applies.
        if ((flags and 6) == 0) {
            flags = flags or if ((composer as CompositionComposer).changed(scope)) 4 else 2
        }
        // The body is skipped only when the masked bits equal 18, i.e. `scope` is reported
        // unchanged (2), bit 16 is set and bit 1 is clear. For example, 18 may skip, while 20
        // (changed) or 19 (forced) runs.
        val shouldCompose = (flags and 0x13) != 18
        val forceFlag = flags and 1
        val impl = composer as CompositionComposer
        if (impl.shouldRun(forceFlag, shouldCompose)) {
            // The state is read once, so every branch below renders from the same snapshot even if
            // the painter moves on during this pass.
            val snapshot = scope.painter.state.value as ImageState
            if (snapshot is LoadingState) {
                // Each branch and sub-branch opens a group with its own key, so switching between
                // states replaces the slot contents instead of reusing another branch's.
                impl.startGroup(854473748)
                onLoading()

                // With `showContent` false the group is still opened and closed empty, which keeps
                // the group structure identical across recompositions.
                if (!showContent) {
                    impl.startGroup(858850456)
                    impl.endGroup(false)
                } else if (useTransition) {
                    impl.startGroup(858852034)
                    createPlaceholder(request.color, placeholder, contentScale, composer, 0)
                    impl.endGroup(false)
                } else {
                    impl.startGroup(858858565)
                    createPlainPlaceholder(request.color, contentScale, composer, 0)
                    impl.endGroup(false)
                }
                impl.endGroup(false)
            } else if (snapshot is ErrorState) {
                impl.startGroup(854957193)
                onError()
                // Only bits 1 to 3 of `flags` are forwarded, so `ImageContent` gets the force bit
                // and the already-resolved change bits for `scope`.
                ImageContent(scope, null, null, null, null, 0.0f, false, composer, flags and 0xe)
                impl.endGroup(false)
            } else {
                // `EmptyState` is compared by equality, so it must be a single shared value, while
                // the other states are matched by type.
                val isEmpty = snapshot == EmptyState
                val fallback = painterRef
                if (isEmpty) {
                    impl.startGroup(855108380)
                    createImageContent(fallback, composer, 0)
                    onEmpty()
                    impl.endGroup(false)
                } else {
                    // Any state other than loading, error, empty or success ends composition with
                    // an exception rather than rendering nothing.
                    if (snapshot !is SuccessState) {
                        throw unexpectedBranch(impl, 858845190, false)
                    }
                    impl.startGroup(855275036)
                    // The success state draws the same fallback as the empty state, and its
                    // callback runs only after the content is emitted.
                    createImageContent(fallback, composer, 0)
                    onSuccess()
                    impl.endGroup(false)
                }
            }
        } else {
            impl.skipGroup()
        }
    }
}
