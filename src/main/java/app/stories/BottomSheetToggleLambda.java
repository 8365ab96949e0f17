/*
 * Applies an emitted true/false flag to the stories fragment. True turns on swiping in its pager
 * and writes true to the bottom sheet behavior's K field, and false turns both off. In either case
 * a StoryPageCoroutine is then launched with the same flag. All work happens in invokeSuspend,
 * which returns Unit straight away and never suspends itself.
 */
package app.stories;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.coroutine.SuspendLambda;

import app.coroutines2.Continuation2;

import ce.StoriesBinding;

import app.functions.Function2;

import app.intrinsics.CoroutineSingletons;

import app.util2.CoroutineUtils;

import kotlin.Unit;

public final class BottomSheetToggleLambda extends SuspendLambda implements Function2 {
    public boolean Z$0;
    public final BlazeStoriesFragment this$0;

    public BottomSheetToggleLambda(BlazeStoriesFragment blazeStoriesFragment, Continuation2 continuation) {
        super(2, continuation);
        this.this$0 = blazeStoriesFragment;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        BottomSheetToggleLambda bottomSheetToggleLambda = new BottomSheetToggleLambda(this.this$0, continuation);
        // Unboxes the emitted Boolean; a null value would throw NullPointerException here, before
        // any UI change.
        bottomSheetToggleLambda.Z$0 = ((Boolean) obj).booleanValue();
        return bottomSheetToggleLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance through create, so two emissions never share one Z$0.
        BottomSheetToggleLambda bottomSheetToggleLambda = (BottomSheetToggleLambda) create(Boolean.valueOf(((Boolean) obj).booleanValue()), (Continuation2) obj2);
        return bottomSheetToggleLambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(obj);
        boolean z = this.Z$0;
        int i = BlazeStoriesFragment.requestCode;
        BlazeStoriesFragment blazeStoriesFragment = this.this$0;
        // While the fragment is not ready, nothing is changed and no coroutine is launched.
        if (!blazeStoriesFragment.isReady()) {
            return Unit.INSTANCE;
        }
        StoriesBinding storiesBinding = blazeStoriesFragment.binding;
        storiesBinding.viewPager.setUserInputEnabled(z);
        BottomSheetBehavior bottomSheetBehavior = blazeStoriesFragment.bottomSheetBehavior;
        // A null behavior skips only this step; the pager change and the launch still happen.
        if (bottomSheetBehavior != null) {
            bottomSheetBehavior.K = z;
        }
        blazeStoriesFragment.launch(new StoryPageCoroutine(blazeStoriesFragment, storiesBinding, z, null));
        return Unit.INSTANCE;
    }
}
