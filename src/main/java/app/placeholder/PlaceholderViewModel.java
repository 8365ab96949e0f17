/*
 * ViewModel that creates its StateHolder lazily via StateHolderFactory(7) and shuts it down when
 * it is cleared.
 */
package app.placeholder;

import androidx.lifecycle.ViewModel;

import app.config2.StateHolderFactory;
import app.state.StateHolder;
import app.unsigned.DeferredValue;
import app.util.ParcelUtils;

public final class PlaceholderViewModel extends ViewModel {
    public final DeferredValue stateHolder;

    public PlaceholderViewModel () {
        this.stateHolder = ParcelUtils.createUnsafeLazy(new StateHolderFactory(7));
    }

    @Override
    public final void onCleared () {
        // Builds the holder now if it was never accessed, then flags it cleared and inactive
        // before calling reset.
        StateHolder oldWalker = (StateHolder) this.stateHolder.getValue();
        oldWalker.cleared = true;
        oldWalker.active = false;
        oldWalker.reset();
    }
}
