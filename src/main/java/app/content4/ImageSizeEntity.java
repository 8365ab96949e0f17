/*
 * Immutable value holding an image's width, height and aspect ratio, with equality and hashing
 * over all three fields so instances can be compared or used as map keys. The aspect ratio is
 * stored as given and is not computed from width and height.
 */
package app.content4;

import app.collections.StringFormatter;

public final class ImageSizeEntity {
    public final int width;
    public final int height;
    public final float aspectRatio;

    public ImageSizeEntity(int width, int height, float aspectRatio) {
        this.width = width;
        this.height = height;
        this.aspectRatio = aspectRatio;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImageSizeEntity)) {
            return false;
        }
        ImageSizeEntity imageSizeEntity = (ImageSizeEntity) obj;
        // Float.compare is used instead of == so that two NaN ratios count as equal while 0.0f and
        // -0.0f do not, which keeps equals consistent with the Float.hashCode term in hashCode.
        return this.width == imageSizeEntity.width && this.height == imageSizeEntity.height && Float.compare(this.aspectRatio, imageSizeEntity.aspectRatio) == 0;
    }

    public final int hashCode() {
        return Float.hashCode(this.aspectRatio) + com.lansano.otpublishers.headless.Internal.Helper.g_2.c(this.height, Integer.hashCode(this.width) * 31, 31);
    }

    public final String toString() {
        return StringFormatter.startWithTwoInts("ImageSizeEntity(width=", this.width, ", height=", ", aspectRatio=", this.height)
                .append(this.aspectRatio).append(")").toString();
    }
}
