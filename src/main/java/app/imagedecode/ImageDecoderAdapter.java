/*
 * Routes animated WebP and AVIF images to ImageDecoder. a reads the header type to accept or
 * reject the input. b wraps the input as an ImageDecoder source and hands it to
 * TaggedHolder.decodeAnimated with the requested size and options. Both methods switch on kind to
 * pick the input form and read the header parsers from parsers.primary; only the stream path also
 * passes parsers.secondary.
 */
package app.imagedecode;

import android.graphics.ImageDecoder;
import android.os.Build;

import com.bumptech.glide.load.ImageHeaderParser;
import com.lansano.otpublishers.headless.Internal.Event.b_2;

import app.util3.CommonUtils;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;

import app.consent2.TaggedHolder;

import sj.a_2;

import wi.h_2;
import wi.j_2;

import yi.x_2;

// kind 0 reads from a ByteBuffer, any other kind from an InputStream.
public final class ImageDecoderAdapter implements j_2 {
    public final int kind;
    public final TaggedHolder parsers;

    public ImageDecoderAdapter(TaggedHolder parsers, int kind) {
        this.kind = kind;
        this.parsers = parsers;
    }

    @Override
    public final x_2 b(Object obj, int outWidth, int outHeight, h_2 options) throws IOException {
        switch (this.kind) {
            case 0:
                ByteBuffer byteBuffer = (ByteBuffer) obj;
                return TaggedHolder.decodeAnimated(ImageDecoder.createSource(byteBuffer), outWidth, outHeight, options);
            default:
                InputStream inputStream = (InputStream) obj;
                // The stream first goes through a_2.b to produce something
                // ImageDecoder.createSource accepts; the ByteBuffer path needs no such step.
                return TaggedHolder.decodeAnimated(ImageDecoder.createSource(a_2.b(inputStream)), outWidth, outHeight, options);
        }
    }

    // Animated AVIF is only accepted from API 31 on.
    @Override
    public final boolean a(Object obj, h_2 options) throws IOException {
        switch (this.kind) {
            case 0:
                ByteBuffer byteBuffer = (ByteBuffer) obj;
                ArrayList arrayList = (ArrayList) this.parsers.primary;
                ImageHeaderParser.ImageType imageType = CommonUtils.getImageTypeFromBuffer(arrayList, byteBuffer);
                // On API 30 or lower an animated AVIF fails this test, falls through to the WebP
                // check and gets false.
                if (Build.VERSION.SDK_INT >= 31 && imageType == ImageHeaderParser.ImageType.ANIMATED_AVIF) {
                    return true;
                }
                if (imageType == ImageHeaderParser.ImageType.ANIMATED_WEBP) {
                    return true;
                }
                // Static images and every other type, including an unknown one, are rejected.
                return false;
            default:
                InputStream inputStream = (InputStream) obj;
                TaggedHolder taggedHolder = this.parsers;
                ImageHeaderParser.ImageType imageType2 = CommonUtils.getImageType((ArrayList) taggedHolder.primary, inputStream, (b_2) taggedHolder.secondary);
                if (Build.VERSION.SDK_INT >= 31 && imageType2 == ImageHeaderParser.ImageType.ANIMATED_AVIF) {
                    return true;
                }
                if (imageType2 == ImageHeaderParser.ImageType.ANIMATED_WEBP) {
                    return true;
                }
                return false;
        }
    }
}
