/*
 * Wraps one captured state holder in a no-argument lambda whose invoke, chosen by variant, either
 * writes the holder or reads it. Writes clear it to an empty string, flip or set a boolean, or
 * null out a released player; reads return a list size, a wrapped callback, a player or a required
 * non-null value. Writing bodies return Unit, and reading bodies return the derived value. The
 * holder's content type is fixed only by the variant the caller picks, so a mismatch surfaces as
 * ClassCastException at the cast.
 */
package account;

import carousel.CarouselState;

import com.fennovex.videoplayerlibrary.view.VideoPlayerView;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.animation.i0_2;

import r1.l2_2;
import r1.v0_2;

/**
 * No-argument lambda that reads or writes one captured state; {@link #variant} selects the body.
 */
public final class StateLambda implements Function0 {
    public final int variant;
    public final v0_2 state;

    public StateLambda(v0_2 state, int variant) {
        this.variant = variant;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                // Writes an empty String, not null.
                this.state.setValue("");
                return Unit.INSTANCE;
            case 1:
                {
                    v0_2 state = this.state;
                    // Flips the stored Boolean, so true becomes false and false becomes true; a
                    // null value throws while unboxing.
                    state.setValue(!(Boolean) state.getValue());
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    // Variants 2 and 24, and any variant not listed (including negative ones),
                    // require a non-null value. On null, k0.a_2.d is called with the message and
                    // an aa0.t_2 built with 10 is thrown, so these bodies never return null.
                    g3.w_2 value = (g3.w_2) this.state.getValue();
                    if (value == null) {
                        k0.a_2.d("Required value was null.");
                        throw new aa0.t_2(10);
                    }
                    return value;
                }
            case 3:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 4:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 5:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 6:
                // Returns the item count boxed as an Integer; variants 7, 8 and 12 do the same for
                // other state types.
                return ((feed.FeedState) this.state.getValue()).items.size();
            case 7:
                return ((gallery.GalleryState) this.state.getValue()).items.size();
            case 8:
                return ((listing.ListingState) this.state.getValue()).items.size();
            case 9:
                // Unlike variant 2, this read returns null when the holder is empty.
                return (g3.w_2) this.state.getValue();
            case 10:
                // Wraps the stored Function1 in a new n0.j_2 on every call; variant 11 does the
                // same with o0.h_2.
                return new n0.j_2((Function1) this.state.getValue());
            case 11:
                return new o0.h_2((Function1) this.state.getValue());
            case 12:
                return ((CarouselState) this.state.getValue()).pages.size();
            case 13:
                // The stored Function0 is invoked on each call and its result returned, so the
                // result is not cached.
                return (i0_2) ((Function0) this.state.getValue()).invoke();
            case 14:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 15:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 16:
                {
                    v0_2 state = this.state;
                    // Releases the player if one is stored and then clears the holder, so the
                    // play, pause and release variants afterwards see null and do nothing.
                    VideoPlayerView value = (VideoPlayerView) state.getValue();
                    if (value != null) {
                        value.release();
                    }
                    state.setValue(null);
                    return Unit.INSTANCE;
                }
            case 17:
                {
                    VideoPlayerView value = (VideoPlayerView) this.state.getValue();
                    if (value != null) {
                        value.play();
                    }
                    return Unit.INSTANCE;
                }
            case 18:
                {
                    VideoPlayerView value = (VideoPlayerView) this.state.getValue();
                    if (value != null) {
                        value.pause();
                    }
                    return Unit.INSTANCE;
                }
            case 19:
                {
                    // Unlike variant 16, this releases the player without clearing the holder, so
                    // the released player stays readable.
                    VideoPlayerView value = (VideoPlayerView) this.state.getValue();
                    if (value != null) {
                        value.release();
                    }
                    return Unit.INSTANCE;
                }
            case 20:
                {
                    l2_2 state = this.state;
                    // A null holder yields null here instead of throwing, unlike the other bodies,
                    // which call getValue directly.
                    return state != null ? (List) state.getValue() : null;
                }
            case 21:
                {
                    Boolean value = (Boolean) this.state.getValue();
                    // The booleanValue call forces unboxing, so a null Boolean throws
                    // NullPointerException instead of being returned.
                    value.booleanValue();
                    return value;
                }
            case 22:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 23:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 24:
                {
                    g3.w_2 value = (g3.w_2) this.state.getValue();
                    if (value == null) {
                        k0.a_2.d("Required value was null.");
                        throw new aa0.t_2(10);
                    }
                    return value;
                }
            default:
                {
                    g3.w_2 value = (g3.w_2) this.state.getValue();
                    if (value == null) {
                        k0.a_2.d("Required value was null.");
                        throw new aa0.t_2(10);
                    }
                    return value;
                }
        }
    }
}
