/*
 * Picks one of two behaviours by variant. Variant 0 turns a center supplier into a platform
 * magnifier, or into NONE when magnifiers are unsupported. Variant 1 is the size callback handed
 * to that magnifier: it converts a packed float size to pixels and stores it as a packed int size
 * in the shared state cell.
 */
package app.ui.gesture;

import android.os.Build;
import app.dispatch5.MagnifierImpl;
import app.dispatch5.MagnifierMode;
import app.dispatch5.MagnifierSupport;
import app.runtime.StateCell;
import app.ui.ComposeTextDefaults;
import app.units.DensityScale;
import app.units.PackedFloats;
import app.units.PackedIntSize;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MagnifierFactory implements Function1 {
    public final int variant;
    public final DensityScale density;
    public final StateCell sizeState;

    public MagnifierFactory(DensityScale density, StateCell sizeState, int variant) {
        this.variant = variant;
        this.density = density;
        this.sizeState = sizeState;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.variant) {
            case 0:
                {
                    Function0 function0 = (Function0) p1;
                    // The center supplier is wrapped, and a sibling factory with variant 1 becomes
                    // the size callback, sharing the same density and state cell.
                    MagnifierFactoryB center = new MagnifierFactoryB(0, function0);
                    MagnifierFactory onSizeChanged = new MagnifierFactory(this.density, this.sizeState, 1);
                    // Below API 28 this returns NONE.
                    if (!MagnifierSupport.isSupported()) {
                        return ComposeTextDefaults.NONE;
                    }
                    // API level 28 gets its own mode; every other supported level uses the default
                    // mode.
                    MagnifierMode mode = Build.VERSION.SDK_INT == 28 ? MagnifierMode.API_28 : MagnifierMode.DEFAULT;
                    return MagnifierSupport.isSupported() ? new MagnifierImpl(center, onSizeChanged, mode) : ComposeTextDefaults.NONE;
                }
            default:
                {
                    PackedFloats size = (PackedFloats) p1;
                    float width = PackedFloats.getFirst(size.packed);
                    DensityScale density = this.density;
                    // Width goes into the high 32 bits and height into the low 32. Masking the low
                    // half keeps a negative height from filling the high bits with ones. For
                    // example, pixel values 20 and 40 pack as (20 << 32) | 40.
                    long packed = (long) density.toPx(width) << 32 | density.toPx(PackedFloats.getSecond(size.packed)) & 0xffffffffL;
                    PackedIntSize intSize = new PackedIntSize(packed);
                    // Writing the state cell lets readers of the size see the magnifier's new
                    // pixel size.
                    this.sizeState.setValue(intSize);
                    return Unit.INSTANCE;
                }
        }
    }
}
