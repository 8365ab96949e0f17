/*
 * Adapts a Drawable to Glide's Resource and Initializable contracts. kind chooses between a
 * plain-drawable mode and a GifDrawable mode for the resource class, the size, the warm-up and
 * recycling. get hands out a new drawable built from the constant state when the drawable has one,
 * and the wrapped drawable itself otherwise.
 */
package app.imagedecode;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.util.Preconditions;

/**
 * Kind 0 wraps any Drawable; every other kind assumes the drawable is a GifDrawable and casts it.
 */
public final class DrawableResource implements Resource, Initializable {
    public final int kind;
    public final Drawable drawable;

    public DrawableResource(Drawable drawable, int kind) {
        this.kind = kind;
        // A null drawable throws here, so every later method can dereference drawable without a
        // check.
        Preconditions.checkNotNull(drawable, "Argument must not be null");
        this.drawable = drawable;
    }

    private final void doNothing() {}

    @Override
    public final Class getResourceClass() {
        switch(this.kind) {
            case 0:
                return this.drawable.getClass();
            default:
                return GifDrawable.class;
        }
    }

    @Override
    public final int getSize() {
        switch(this.kind) {
            case 0:
                Drawable drawable = this.drawable;
                // Estimates the size in bytes as four per pixel, so a 100 by 50 drawable reports
                // 20000. A drawable without an intrinsic size reports -1 for that side, which
                // gives a product such as -1 * 50 * 4 = -200; that result is raised to the floor
                // of 1.
                return Math.max(1, drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight() * 4);
            default:
                return ((GifDrawable) this.drawable).getSize();
        }
    }

    @Override
    public void initialize() {
        // Only kind 1 casts directly; the default branch checks the type, so kind 0 also handles a
        // GifDrawable or a BitmapDrawable.
        switch(this.kind) {
            case 1:
                ((GifDrawable) this.drawable).getFirstFrame().prepareToDraw();
                break;
            default:
                Drawable drawable = this.drawable;
                if (drawable instanceof BitmapDrawable) {
                    ((BitmapDrawable) drawable).getBitmap().prepareToDraw();
                } else if (drawable instanceof GifDrawable) {
                    ((GifDrawable) drawable).getFirstFrame().prepareToDraw();
                }
                break;
        }
    }

    @Override
    public final void recycle() {
        switch(this.kind) {
            case 0:
                // Kind 0 leaves the drawable untouched on recycle.
                break;
            default:
                GifDrawable gifDrawable = (GifDrawable) this.drawable;
                // The animation stops first, then the drawable hands back its frames and arrays.
                gifDrawable.stop();
                gifDrawable.recycle();
                break;
        }
    }

    @Override
    public final Object get() {
        Drawable drawable = this.drawable;
        Drawable.ConstantState constantState = drawable.getConstantState();
        // A new instance built from the constant state lets each caller set its own bounds without
        // affecting other holders of the same resource.
        return constantState == null ? drawable : constantState.newDrawable();
    }
}
