/*
 * Converts one resource holder into another according to kind. IDENTITY, with kind 0, returns the
 * holder it is given. Any other kind expects an AnimatedDrawable inside the holder and wraps the
 * bytes of its frame loader's decoder data in a new BytesHolder.
 */
package app.codec;

import app.load.BytesHolder;

import app.animated.AnimatedDrawable;
import app.animated.FrameLoader;

import app.buffers.BufferUtils;

import app.bytes.ArraySlice;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;

import app.options.Settings;

import app.resource.Holder;

public final class BufferConverter implements Transformer {
    /**
     * Shared instance with kind 0, so transform returns its input.
     */
    public static final BufferConverter IDENTITY = new BufferConverter(0);
    // Selects the conversion: 0 passes the holder through, any other value copies the animation bytes.
    public final int kind;

    public BufferConverter(int i) {
        this.kind = i;
    }

    @Override
    public final Holder transform(Holder holder, Settings settings) {
        switch (this.kind) {
            case 0:
                return holder;
            default:
                // Fails with ClassCastException unless the holder wraps an AnimatedDrawable whose
                // frame loader is a FrameLoader.
                ByteBuffer asReadOnlyBuffer = ((FrameLoader) ((AnimatedDrawable) holder.get()).state.frameLoader).decoder.data.asReadOnlyBuffer();
                AtomicReference bufferRef = BufferUtils.bufferRef;
                ArraySlice slice = null;
                // The backing array is considered for reuse only when the buffer is writable and
                // array-backed.
                if (!asReadOnlyBuffer.isReadOnly() && asReadOnlyBuffer.hasArray()) {
                    slice = new ArraySlice(asReadOnlyBuffer.array(), asReadOnlyBuffer.arrayOffset(), asReadOnlyBuffer.limit());
                }
                // The backing array is used directly only when the slice starts at offset 0 and
                // its limit equals the array length, so the result holds exactly the buffer's
                // bytes.
                byte[] array = (slice == null || (!(slice.offset == 0) || slice.limit != slice.data.length)) ? null : asReadOnlyBuffer.array();
                if (array == null) {
                    // Reading through a second view leaves the decoder buffer's position
                    // untouched. Rewinding to 0 copies all limit bytes, so a limit of 120 gives a
                    // 120-byte array.
                    ByteBuffer asReadOnlyBuffer2 = asReadOnlyBuffer.asReadOnlyBuffer();
                    array = new byte[asReadOnlyBuffer2.limit()];
                    asReadOnlyBuffer2.position(0);
                    asReadOnlyBuffer2.get(array);
                }
                return new BytesHolder(array);
        }
    }
}
