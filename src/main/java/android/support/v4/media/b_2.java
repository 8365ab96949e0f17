/*
 * Static helpers around the platform MediaDescription and its Builder. b creates an empty builder,
 * the setters j to p each write one field into it, and a builds the description, so a must come
 * after every setter whose value should appear. The getters c to i each read one field back from a
 * built description.
 */
package android.support.v4.media;

import android.graphics.Bitmap;
import android.media.MediaDescription;
import android.net.Uri;
import android.os.Bundle;

public abstract class b_2 {
    /**
     * Call this only after all setters, since the description is built from the fields set so far.
     */
    public static MediaDescription a(MediaDescription.Builder builder) {
        return builder.build();
    }

    public static MediaDescription.Builder b() {
        return new MediaDescription.Builder();
    }

    /**
     * The getters return whatever the description holds, which can be null for any field that was
     * never set.
     */
    @k.a_2
    public static CharSequence c(MediaDescription mediaDescription) {
        return mediaDescription.getDescription();
    }

    @k.a_2
    public static Bundle d(MediaDescription mediaDescription) {
        return mediaDescription.getExtras();
    }

    @k.a_2
    public static Bitmap e(MediaDescription mediaDescription) {
        return mediaDescription.getIconBitmap();
    }

    @k.a_2
    public static Uri f(MediaDescription mediaDescription) {
        return mediaDescription.getIconUri();
    }

    @k.a_2
    public static String g(MediaDescription mediaDescription) {
        return mediaDescription.getMediaId();
    }

    @k.a_2
    public static CharSequence h(MediaDescription mediaDescription) {
        return mediaDescription.getSubtitle();
    }

    @k.a_2
    public static CharSequence i(MediaDescription mediaDescription) {
        return mediaDescription.getTitle();
    }

    /**
     * Every setter returns nothing and changes the builder passed in, so the caller keeps that
     * builder for further setters and the final call to a.
     */
    public static void j(MediaDescription.Builder builder, @k.a_2 CharSequence charSequence) {
        builder.setDescription(charSequence);
    }

    public static void k(MediaDescription.Builder builder, @k.a_2 Bundle bundle) {
        builder.setExtras(bundle);
    }

    public static void l(MediaDescription.Builder builder, @k.a_2 Bitmap bitmap) {
        builder.setIconBitmap(bitmap);
    }

    public static void m(MediaDescription.Builder builder, @k.a_2 Uri uri) {
        builder.setIconUri(uri);
    }

    public static void n(MediaDescription.Builder builder, @k.a_2 String mediaId) {
        builder.setMediaId(mediaId);
    }

    public static void o(MediaDescription.Builder builder, @k.a_2 CharSequence charSequence) {
        builder.setSubtitle(charSequence);
    }

    public static void p(MediaDescription.Builder builder, @k.a_2 CharSequence charSequence) {
        builder.setTitle(charSequence);
    }
}
