package app.imagedecode;

import android.graphics.ImageDecoder;
import android.os.Build;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;

import app.consent2.TaggedHolder;

import com.bumptech.glide.util.ByteBufferUtil;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;

import com.bumptech.glide.load.engine.Resource;

// kind 0 reads from a ByteBuffer, any other kind from an InputStream.
public final class ImageDecoderAdapter implements ResourceDecoder {
    public final int kind;
    public final TaggedHolder parsers;

    public ImageDecoderAdapter(TaggedHolder parsers, int kind) {
        this.kind = kind;
        this.parsers = parsers;
    }

    @Override
    public final Resource decode(Object obj, int outWidth, int outHeight, Options options) throws IOException {
        // Kind 0 expects a ByteBuffer and every other kind an InputStream; a mismatched object
        // throws ClassCastException.
        switch (this.kind) {
            case 0:
                ByteBuffer byteBuffer = (ByteBuffer) obj;
                return TaggedHolder.decodeAnimated(ImageDecoder.createSource(byteBuffer), outWidth, outHeight, options);
            default:
                InputStream inputStream = (InputStream) obj;
                // The stream is passed through ByteBufferUtil.fromStream before ImageDecoder.createSource is called.
                return TaggedHolder.decodeAnimated(ImageDecoder.createSource(ByteBufferUtil.fromStream(inputStream)), outWidth, outHeight, options);
        }
    }

    // Animated AVIF is only accepted from API 31 on.
    @Override
    public final boolean handles(Object obj, Options options) throws IOException {
        switch (this.kind) {
            case 0:
                ByteBuffer byteBuffer = (ByteBuffer) obj;
                // The holder's primary must be the parser list; anything else fails the cast.
                ArrayList arrayList = (ArrayList) this.parsers.primary;
                ImageHeaderParser.ImageType imageType = ImageHeaderParserUtils.getType(arrayList, byteBuffer);
                // Below API 31 animated AVIF gives false; animated WebP is accepted on every
                // version.
                if (Build.VERSION.SDK_INT >= 31 && imageType == ImageHeaderParser.ImageType.ANIMATED_AVIF) {
                    return true;
                }
                if (imageType == ImageHeaderParser.ImageType.ANIMATED_WEBP) {
                    return true;
                }
                return false;
            default:
                InputStream inputStream = (InputStream) obj;
                TaggedHolder taggedHolder = this.parsers;
                // The stream path also passes the holder's secondary as an ArrayPool, which the buffer path
                // never reads.
                ImageHeaderParser.ImageType imageType2 = ImageHeaderParserUtils.getType((ArrayList) taggedHolder.primary, inputStream, (ArrayPool) taggedHolder.secondary);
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
