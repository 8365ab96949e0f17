/*
 * Adds the media-URI field to the b_2 helpers: a reads it from a built description, and b writes
 * it into a builder.
 */
package android.support.v4.media;

import android.media.MediaDescription;
import android.net.Uri;

public abstract class c_2 {
    @k.a_2
    public static Uri a(MediaDescription mediaDescription) {
        return mediaDescription.getMediaUri();
    }

    public static void b(MediaDescription.Builder builder, @k.a_2 Uri uri) {
        builder.setMediaUri(uri);
    }
}
