package app.imagedecode;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.m_2;

import app.support2.TaggedHandler;

import jj.c_2;
import jj.h_2;

import sj.e_2;

import ui.d_2;

import yi.u_2;
import yi.x_2;

import zi.a_2;

import com.lansano.otpublishers.headless.Internal.Event.b_2;

/**
 * Kind 0 wraps any Drawable; every other kind assumes the drawable is a c_2 and casts it.
 */
public final class DrawableResource implements x_2, u_2 {
    public final int kind;
    public final Drawable drawable;

    public DrawableResource(Drawable drawable, int kind) {
        this.kind = kind;
        // A null drawable is rejected here, so later methods never see null.
        e_2.c(drawable, "Argument must not be null");
        this.drawable = drawable;
    }

    private final void doNothing() {}

    @Override
    public final Class e() {
        switch(this.kind) {
            case 0:
                return this.drawable.getClass();
            default:
                return c_2.class;
        }
    }

    @Override
    public final int a() {
        switch(this.kind) {
            case 0:
                Drawable drawable = this.drawable;
                // Four bytes per pixel, e.g. 100x50 gives 20000. Intrinsic sizes can be 0 or -1,
                // so the floor keeps the result at least 1.
                return Math.max(1, drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight() * 4);
            default:
                h_2 loader = (h_2) ((c_2) this.drawable).a.b;
                d_2 decoder = loader.a;
                int length = decoder.d.limit();
                int length2 = decoder.i.length;
                // The int array counts 4 bytes per element and is summed with the buffer limit,
                // the byte array length and loader.o.
                return (decoder.j.length * 4) + length + length2 + loader.o;
        }
    }

    @Override
    public void b() {
        // Only kind 1 casts directly; the default branch checks the type, so kind 0 also handles a
        // c_2 or a BitmapDrawable.
        switch(this.kind) {
            case 1:
                ((h_2) ((c_2) this.drawable).a.b).m.prepareToDraw();
                break;
            default:
                Drawable drawable = this.drawable;
                if (drawable instanceof BitmapDrawable) {
                    ((BitmapDrawable) drawable).getBitmap().prepareToDraw();
                } else if (drawable instanceof c_2) {
                    ((h_2) ((c_2) drawable).a.b).m.prepareToDraw();
                }
                break;
        }
    }

    @Override
    public final void d() {
        switch(this.kind) {
            case 0:
                // Releasing kind 0 does nothing.
                break;
            default:
                c_2 gifDrawable = (c_2) this.drawable;
                // The animation stops first. Bitmaps, targets and arrays are then handed back and
                // each field is nulled, so no reference stays after release.
                gifDrawable.stop();
                gifDrawable.d = true;
                h_2 loader = (h_2) gifDrawable.a.b;
                m_2 manager = loader.d;
                loader.c.clear();
                Bitmap bitmap = loader.m;
                if (bitmap != null) {
                    loader.e.f(bitmap);
                    loader.m = null;
                }
                loader.f = false;
                jj.e_2 target = loader.j;
                if (target != null) {
                    // Each target is cleared through the manager before its field is nulled.
                    manager.k(target);
                    loader.j = null;
                }
                jj.e_2 target2 = loader.l;
                if (target2 != null) {
                    manager.k(target2);
                    loader.l = null;
                }
                jj.e_2 target3 = loader.n;
                if (target3 != null) {
                    manager.k(target3);
                    loader.n = null;
                }
                d_2 decoder = loader.a;
                TaggedHandler taggedHandler = decoder.c;
                decoder.l = null;
                byte[] bytes = decoder.i;
                if (bytes != null) {
                    // With no pool the arrays are just dropped.
                    b_2 pool = (b_2) taggedHandler.secondary;
                    if (pool != null) {
                        pool.i(bytes);
                    }
                }
                int[] ints = decoder.j;
                if (ints != null) {
                    b_2 pool2 = (b_2) taggedHandler.secondary;
                    if (pool2 != null) {
                        pool2.i(ints);
                    }
                }
                Bitmap bitmap2 = decoder.m;
                if (bitmap2 != null) {
                    ((a_2) taggedHandler.primary).f(bitmap2);
                }
                decoder.m = null;
                decoder.d = null;
                decoder.s = null;
                byte[] bytes2 = decoder.e;
                if (bytes2 != null) {
                    b_2 pool3 = (b_2) taggedHandler.secondary;
                    if (pool3 != null) {
                        pool3.i(bytes2);
                    }
                }
                // The flag is set only after every resource is released.
                loader.k = true;
                break;
        }
    }

    @Override
    public final Object get() {
        Drawable drawable = this.drawable;
        Drawable.ConstantState constantState = drawable.getConstantState();
        // A fresh drawable from the constant state keeps callers from sharing mutable state.
        // Without a constant state the same instance is returned.
        return constantState == null ? drawable : constantState.newDrawable();
    }
}
